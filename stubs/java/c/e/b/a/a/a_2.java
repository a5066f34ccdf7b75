// Stand-in for Google Mobile Ads under the obfuscated names the app calls (no network, plain test ads).
package c.e.b.a.a;

/** AdError: code, message, domain. */
public class a_2 {
    public int a;
    public String b;
    public String c_4;
}
