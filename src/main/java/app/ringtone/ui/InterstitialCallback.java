/*
 * Full-screen callback for an interstitial ad held by SongPlayActivity. It reaches the activity
 * through the InterstitialLoadCallback that created it, and it clears activity.interstitialAd once
 * the ad is dismissed or fails to show.
 */
package app.ringtone.ui;

import android.util.Log;

import com.galsazo.ringtone.maker.caller.tone.MyApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback owner;
    public InterstitialCallback(InterstitialLoadCallback owner) {
        this.owner = owner;
    }
    @Override
    public void onAdDismissedFullScreenContent() {
        owner.activity.interstitialAd = null;
        // Only dismissal resets MyApplication.adDisplayed; a failure to show leaves that flag
        // unchanged.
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
        Log.d("interstitialAd==>", "The ad was shown.");
    }
}
