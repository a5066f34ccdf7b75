package app.ringtone.ui;

import android.util.Log;

import com.galsazo.ringtone.maker.caller.tone.MyApplication;

public class MainInterstitialCallback extends c.e.b.a.a.l {
    public final MainInterstitialLoader loader;

    public MainInterstitialCallback(MainInterstitialLoader loader) {
        this.loader = loader;
    }

    /**
     * Dropping the stored ad on dismissal keeps it from being shown twice. adDisplayed is reset
     * only here, not when showing fails.
     */
    @Override
    public void a() {
        this.loader.activity.interstitialAd = null;
        MyApplication.adDisplayed = false;
        Log.d("interstitialAd==>", "The ad was dismissed.");
    }

    @Override
    public void b(c.e.b.a.a.a_2 adError) {
        this.loader.activity.interstitialAd = null;
        Log.d("interstitialAd==>", "The ad failed to show.");
    }

    @Override
    public void c() {
        Log.d("interstitialAd==>", "The ad was shown.");
    }
}
