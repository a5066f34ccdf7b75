// Stand-in for Google Mobile Ads under the obfuscated names the app calls (no network, plain test ads).
package c.e.b.a.e.a;

public class b50 {
    public final c.e.b.a.a.c0.b_2.c_2 listener;

    public b50(c.e.b.a.a.c0.b_2.c_2 listener) {
        this.listener = listener;
    }
}
