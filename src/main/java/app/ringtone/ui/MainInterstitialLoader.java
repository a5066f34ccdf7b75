/*
 * Load callback for the main screen's interstitial ad. It stores a loaded ad on
 * MainActivity.interstitialAd, or sets that field to null when loading fails.
 */
package app.ringtone.ui;

import android.util.Log;

import com.galsazo.ringtone.maker.caller.tone.MainActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class MainInterstitialLoader extends InterstitialAdLoadCallback {
    public final MainActivity activity;

    public MainInterstitialLoader(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Log.i("interstitialAd==>", adError.getMessage());
        // Clearing the field on failure leaves no stale ad behind, so a null check on the activity
        // side is enough to tell whether an ad is ready.
        this.activity.interstitialAd = null;
    }

    /**
     * The ad's callback is attached right after it is stored on the activity.
     */
    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        this.activity.interstitialAd = interstitialAd;
        Log.i("interstitialAd==>", "onAdLoaded");
        // The full-screen callback receives this loader, which gives it a path back to the
        // activity that holds the ad.
        interstitialAd.setFullScreenContentCallback(new MainInterstitialCallback(this));
    }
}
