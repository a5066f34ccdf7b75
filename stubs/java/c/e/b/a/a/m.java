// Stand-in for Google Mobile Ads under the obfuscated names the app calls (no network, plain test ads).
package c.e.b.a.a;

/** LoadAdError. */
public class m extends a_2 {
}
