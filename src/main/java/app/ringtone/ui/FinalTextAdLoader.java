/*
 * Receives the outcome of an interstitial ad load for a FinalTextToneActivity and keeps that
 * activity's interstitialAd field in step with it. A failure logs the message and clears the
 * field, and a success stores the ad there.
 */
package app.ringtone.ui;

import android.util.Log;

import com.galsazo.ringtone.maker.caller.tone.FinalTextToneActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class FinalTextAdLoader extends InterstitialAdLoadCallback {

    public final FinalTextToneActivity activity;

    public FinalTextAdLoader(FinalTextToneActivity activity) {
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
        // The attached InterstitialContentCallback reaches the activity through this loader, so
        // later dismiss and failed-show events clear the same field.
        interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(this));
    }

}
