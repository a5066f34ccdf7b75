// Stand-in for Google Mobile Ads under the obfuscated names the app calls (no network, plain test ads).
package c.e.b.a.a.a0;

import android.app.Activity;
import android.content.Context;
import c.e.b.a.a.f;
import c.e.b.a.a.l;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/** InterstitialAd. */
public class a_2 extends InterstitialAd {
    public a_2(String adUnitId) {
        super(adUnitId);
    }

    /** load */
    public static void a(Context context, String adUnitId, f request, b_2 callback) {
        InterstitialAd.load(context, adUnitId, request, callback);
    }

    /** setFullScreenContentCallback */
    public void b(l callback) {
        setFullScreenContentCallback(callback);
    }

    /** show */
    public void d(Activity activity) {
        show(activity);
    }
}
