// Stand-in for Google Mobile Ads under the obfuscated names the app calls (no network, plain test ads).
package c.e.b.a.a.a0;

import c.e.b.a.a.m;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** InterstitialAdLoadCallback: a() failed, b() loaded. */
public abstract class b_2 extends InterstitialAdLoadCallback {
    public void a(m error) {
    }

    public void b(Object ad) {
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        b(ad);
    }
}
