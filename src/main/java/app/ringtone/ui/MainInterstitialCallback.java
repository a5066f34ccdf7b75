/*
 * Full-screen callbacks that clear loader.activity.interstitialAd after the ad leaves the screen,
 * whether it was dismissed or failed to show. Each event is logged under the interstitialAd==>
 * tag.
 */
package app.ringtone.ui;

import android.util.Log;

import com.galsazo.ringtone.maker.caller.tone.MyApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class MainInterstitialCallback extends FullScreenContentCallback {
    public final MainInterstitialLoader loader;

    public MainInterstitialCallback(MainInterstitialLoader loader) {
        this.loader = loader;
    }

    /**
     * Dropping the stored ad on dismissal keeps it from being shown twice. adDisplayed is reset
     * only here, not when showing fails.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        this.loader.activity.interstitialAd = null;
        MyApplication.adDisplayed = false;
        Log.d("interstitialAd==>", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show drops the ad as well, so the same ad is not tried again and a later show
        // needs a fresh load.
        this.loader.activity.interstitialAd = null;
        Log.d("interstitialAd==>", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("interstitialAd==>", "The ad was shown.");
    }
}
