/*
 * Receives the result of an interstitial load and keeps Acsvingvs.mInterstitialAd in step with it.
 * The field is set on success and set to null when the load fails, when the ad is dismissed, or
 * when it fails to show. A null field therefore means no loaded ad is held. Dismissal also resets
 * MyApplication.adDisplayed, while a failed show leaves that flag as it is.
 */
package app.ads;

import android.util.Log;

import com.galsazo.ringtone.maker.caller.tone.MyApplication;
import com.torterio.notifyringtone.Acsvingvs;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Stores a loaded interstitial on Acsvingvs, or clears it when loading fails.
 */
public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Acsvingvs activity;

    public InterstitialLoadCallback(Acsvingvs activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("interstitialAd==>", loadAdError.getMessage());
        // Clearing also drops any earlier ad the field still held, so a failed reload leaves
        // nothing to show.
        activity.mInterstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        activity.mInterstitialAd = ad;
        // The content callback is attached only to ads that loaded, so every held ad clears the
        // field once it leaves the screen or cannot appear.
        activity.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                activity.mInterstitialAd = null;
                MyApplication.adDisplayed = false;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                activity.mInterstitialAd = null;
            }
        });
    }
}
