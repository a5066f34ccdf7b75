// Stand-in for Google Mobile Ads under the obfuscated names the app calls (no network, plain test ads).
package c.e.b.a.a.y;

/** AdapterStatus: a description, b latency. */
public interface a_2 {
    String a();

    int b();
}
