// Stand-in for Google Mobile Ads under the obfuscated names the app calls (no network, plain test ads).
package c.e.b.a.e.a;

public class km {
    public final c.e.b.a.a.c_2 listener;

    public km(c.e.b.a.a.c_2 listener) {
        this.listener = listener;
    }
}
