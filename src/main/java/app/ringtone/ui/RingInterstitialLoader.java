package app.ringtone.ui;

import android.util.Log;

import com.galsazo.ringtone.maker.caller.tone.MainRingActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class RingInterstitialLoader extends InterstitialAdLoadCallback {
    public final MainRingActivity activity;

    public RingInterstitialLoader(MainRingActivity mainRingActivity) {
        this.activity = mainRingActivity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Log.i("interstitialAd==>", adError.getMessage());
        this.activity.interstitialAd = null;
    }

    /**
     * The ad is stored on the activity. Its callback is attached so the stored reference is cleared
     * on dismissal or failure.
     */
    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        this.activity.interstitialAd = interstitialAd;
        Log.i("interstitialAd==>", "onAdLoaded");
        interstitialAd.setFullScreenContentCallback(new RingInterstitialCallback(this));
    }
}
