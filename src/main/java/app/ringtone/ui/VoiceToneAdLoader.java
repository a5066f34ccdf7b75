/*
 * Handles the result of an interstitial ad load for VoiceToneActivity. A failure logs the message
 * and clears the activity's interstitialAd field, and a success stores the ad there.
 */
package app.ringtone.ui;

import android.util.Log;

import com.galsazo.ringtone.maker.caller.tone.VoiceToneActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class VoiceToneAdLoader extends InterstitialAdLoadCallback {

    public final VoiceToneActivity activity;

    public VoiceToneAdLoader(VoiceToneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("interstitialAd==>", loadAdError.getMessage());
        activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        Log.i("interstitialAd==>", "onAdLoaded");
        // VoiceToneInterstitialCallback gets this loader so it can reach the same activity field
        // and clear it when the ad is dismissed or fails to show.
        interstitialAd.setFullScreenContentCallback(new VoiceToneInterstitialCallback(this));
    }

}
