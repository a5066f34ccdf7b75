// Stand-in for Google Mobile Ads under the obfuscated names the app calls (no network, plain test ads).
package c.e.b.a.a.y;

import java.util.Map;

/** InitializationStatus: a() the adapters' states. */
public interface b_2 {
    Map<String, a_2> a();
}
