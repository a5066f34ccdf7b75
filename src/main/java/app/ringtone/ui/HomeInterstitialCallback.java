package app.ringtone.ui;

import android.util.Log;

import com.galsazo.ringtone.maker.caller.tone.MyApplication;

/**
 * Both a() and b() drop the activity's interstitialAd reference. Only a() resets
 * MyApplication.adDisplayed.
 */
public class HomeInterstitialCallback extends c.e.b.a.a.l {

    public final HomeAdLoader owner;

    public HomeInterstitialCallback(HomeAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        owner.activity.interstitialAd = null;
        MyApplication.adDisplayed = false;
        Log.d("interstitialAd==>", "The ad was dismissed.");
    }

    @Override
    public void b(c.e.b.a.a.a_2 adError) {
        owner.activity.interstitialAd = null;
        Log.d("interstitialAd==>", "The ad failed to show.");
    }

    @Override
    public void c() {
        Log.d("interstitialAd==>", "The ad was shown.");
    }
}
