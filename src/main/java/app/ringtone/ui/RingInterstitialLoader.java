package app.ringtone.ui;

import android.util.Log;

import com.galsazo.ringtone.maker.caller.tone.MainRingActivity;

public class RingInterstitialLoader extends c.e.b.a.a.a0.b_2 {
    public final MainRingActivity activity;

    public RingInterstitialLoader(MainRingActivity mainRingActivity) {
        this.activity = mainRingActivity;
    }

    @Override
    public void a(c.e.b.a.a.m adError) {
        Log.i("interstitialAd==>", adError.b);
        this.activity.interstitialAd = null;
    }

    /**
     * The ad is cast to a_2 without a check, then stored on the activity. Its callback is attached
     * so the stored reference is cleared on dismissal or failure.
     */
    @Override
    public void b(Object ad) {
        c.e.b.a.a.a0.a_2 interstitialAd = (c.e.b.a.a.a0.a_2) ad;
        this.activity.interstitialAd = interstitialAd;
        Log.i("interstitialAd==>", "onAdLoaded");
        interstitialAd.b(new RingInterstitialCallback(this));
    }
}
