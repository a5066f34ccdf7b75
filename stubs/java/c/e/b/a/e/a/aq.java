// Stand-in for an internal Google Mobile Ads class, under the obfuscated name the app calls (no network, plain test ads).
package c.e.b.a.e.a;

import java.util.HashSet;
import java.util.Set;

/** Ad request data: d = test devices. */
public class aq {
    public final Set<String> d = new HashSet<>();
}
