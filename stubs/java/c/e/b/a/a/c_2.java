// Stand-in for Google Mobile Ads under the obfuscated names the app calls (no network, plain test ads).
package c.e.b.a.a;

/** AdListener. */
public abstract class c_2 {
    /** onAdFailedToLoad: the stand-in's loads do not fail. */
    public void c(m error) {
    }
}
