// Stand-in for Google Mobile Ads under the obfuscated names the app calls (no network, plain test ads).
package c.e.b.a.a.y;

/** OnInitializationCompleteListener. */
public interface c_2 {
    void a(b_2 status);
}
