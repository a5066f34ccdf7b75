// Stand-in for Google Mobile Ads under the obfuscated names the app calls (no network, plain test ads).
package c.e.b.a.a;

import com.google.android.gms.ads.AdRequest;

/** AdRequest. */
public class f extends AdRequest {
    public f(a_2 builder) {
    }

    /** AdRequest.Builder */
    public static class a_2 {
    }
}
