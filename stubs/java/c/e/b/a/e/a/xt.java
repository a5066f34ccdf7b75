// Stand-in for an internal Google Mobile Ads class, under the obfuscated name the app calls (no network, plain test ads).
package c.e.b.a.e.a;

/** Native ad options. */
public class xt {
    public final br videoOptions;

    public xt(int a, boolean b, int c, boolean d, int e, br videoOptions, boolean g, int h) {
        this.videoOptions = videoOptions;
    }
}
