/*
 * Load callback for SongPlayActivity's interstitial ad. A loaded ad is stored in
 * activity.interstitialAd and gets a full-screen callback, while a failed load logs the error
 * message and sets the field to null.
 */
package app.ringtone.ui;

import android.util.Log;

import com.galsazo.ringtone.maker.caller.tone.SongPlayActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final SongPlayActivity activity;
    public InterstitialLoadCallback(SongPlayActivity activity){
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
            // Passing this lets InterstitialCallback reach the same activity through
            // owner.activity once the ad is shown or dismissed.
            interstitialAd.setFullScreenContentCallback(new InterstitialCallback(this));
    }
}
