/*
 * Full-screen callback for the interstitial held by the loader's MainRingActivity. Dismissal or a
 * show failure clears the activity's interstitialAd so a used ad is not shown again.
 */
package app.ringtone.ui;

import android.util.Log;

import com.galsazo.ringtone.maker.caller.tone.MyApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class RingInterstitialCallback extends FullScreenContentCallback {
    public final RingInterstitialLoader owner;

    public RingInterstitialCallback(RingInterstitialLoader ringInterstitialLoader) {
        this.owner = ringInterstitialLoader;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.owner.activity.interstitialAd = null;
        // MyApplication.adDisplayed is reset only on dismissal. A show failure leaves that flag
        // unchanged.
        MyApplication.adDisplayed = false;
        Log.d("interstitialAd==>", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        this.owner.activity.interstitialAd = null;
        Log.d("interstitialAd==>", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("interstitialAd==>", "The ad was shown.");
    }
}
