// Stand-in for Google Mobile Ads under the obfuscated names the app calls (no network, plain test ads).
package c.e.b.a.e.a;

/** Video options. */
public class br {
    public final c.e.b.a.a.s options;

    public br(c.e.b.a.a.s options) {
        this.options = options;
    }
}
