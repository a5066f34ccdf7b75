// Stand-in for Google Mobile Ads under the obfuscated names the app calls (no network, plain test ads).
package c.e.b.a.a;

import com.google.android.gms.ads.RequestConfiguration;
import java.util.List;

/** RequestConfiguration. */
public class p extends RequestConfiguration {
    public p(int childDirected, int underAge, String maxRating, List<String> testDeviceIds) {
        super(testDeviceIds);
    }
}
