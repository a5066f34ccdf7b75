// Stand-in for Google Mobile Ads under the obfuscated names the app calls (no network, plain test ads).
package c.e.b.a.e.a;

/** A native ad loader's builder; on its own (the fallback) it has no listener and loads nothing. */
public class pq {
    public c.e.b.a.a.c0.b_2.c_2 nativeListener;
    public c.e.b.a.a.c_2 adListener;
}
