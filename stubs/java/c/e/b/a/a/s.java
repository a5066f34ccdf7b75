// Stand-in for Google Mobile Ads under the obfuscated names the app calls (no network, plain test ads).
package c.e.b.a.a;

/** VideoOptions. */
public class s {
    public final boolean startMuted;

    public s(a_2 builder) {
        this.startMuted = builder.a;
    }

    /** VideoOptions.Builder: a = start muted. */
    public static class a_2 {
        public boolean a;
    }
}
