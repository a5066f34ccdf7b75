package app.ringtone.ui;

import android.util.Log;

import com.galsazo.ringtone.maker.caller.tone.MainActivity;

public class MainInterstitialLoader extends c.e.b.a.a.a0.b_2 {
    public final MainActivity activity;

    public MainInterstitialLoader(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void a(c.e.b.a.a.m adError) {
        Log.i("interstitialAd==>", adError.b);
        this.activity.interstitialAd = null;
    }

    /**
     * The loaded object is cast straight to a_2, so any other type throws ClassCastException. Its
     * callback is attached right after it is stored on the activity.
     */
    @Override
    public void b(Object ad) {
        c.e.b.a.a.a0.a_2 interstitialAd = (c.e.b.a.a.a0.a_2) ad;
        this.activity.interstitialAd = interstitialAd;
        Log.i("interstitialAd==>", "onAdLoaded");
        interstitialAd.b(new MainInterstitialCallback(this));
    }
}
