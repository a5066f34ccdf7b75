package app.ringtone.ui;

import android.util.Log;

import com.galsazo.ringtone.maker.caller.tone.HomeActivity;

/**
 * Stores a loaded ad on HomeActivity, or clears the stored ad when loading fails.
 */
public class HomeAdLoader extends c.e.b.a.a.a0.b_2 {

    public final HomeActivity activity;

    public HomeAdLoader(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.e.b.a.a.m loadAdError) {
        Log.i("interstitialAd==>", loadAdError.b);
        activity.interstitialAd = null;
    }

    @Override
    public void b(Object loadedAd) {
        // b() receives an Object, so another type here throws ClassCastException.
        c.e.b.a.a.a0.a_2 interstitialAd = (c.e.b.a.a.a0.a_2) loadedAd;
        activity.interstitialAd = interstitialAd;
        Log.i("interstitialAd==>", "onAdLoaded");
        interstitialAd.b(new HomeInterstitialCallback(this));
    }

}
