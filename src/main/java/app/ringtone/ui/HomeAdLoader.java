/*
 * Handles the result of an interstitial ad load for HomeActivity. A success stores the ad in the
 * activity's interstitialAd field, and a failure logs the message and clears that field.
 */
package app.ringtone.ui;

import android.util.Log;

import com.galsazo.ringtone.maker.caller.tone.HomeActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class HomeAdLoader extends InterstitialAdLoadCallback {

    public final HomeActivity activity;

    public HomeAdLoader(HomeActivity activity) {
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
        // HomeInterstitialCallback gets this loader so it can reach the same activity field and
        // clear it once the ad is dismissed or fails to show.
        interstitialAd.setFullScreenContentCallback(new HomeInterstitialCallback(this));
    }

}
