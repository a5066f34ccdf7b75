/*
 * Handles full-screen events of the interstitial that VoiceToneAdLoader stored on its
 * VoiceToneActivity. It reaches that activity only through the loader and logs each event under
 * one tag.
 */
package app.ringtone.ui;

import android.util.Log;

import com.galsazo.ringtone.maker.caller.tone.MyApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Both dismissal and a failed show drop the activity's interstitialAd reference. Only dismissal
 * resets MyApplication.adDisplayed.
 */
public class VoiceToneInterstitialCallback extends FullScreenContentCallback {

    /**
     * The loader that attached this callback; its activity's interstitialAd field is the one
     * cleared below.
     */
    public final VoiceToneAdLoader owner;

    public VoiceToneInterstitialCallback(VoiceToneAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        owner.activity.interstitialAd = null;
        MyApplication.adDisplayed = false;
        Log.d("interstitialAd==>", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        owner.activity.interstitialAd = null;
        Log.d("interstitialAd==>", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Showing only logs, leaving the stored ad and MyApplication.adDisplayed as they were.
        Log.d("interstitialAd==>", "The ad was shown.");
    }
}
