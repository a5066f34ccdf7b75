package app.ads;

import android.util.Log;

import com.galsazo.ringtone.maker.caller.tone.MyApplication;
import com.torterio.notifyringtone.Acsvingvs;

/**
 * Stores a loaded interstitial on Acsvingvs, or clears it when loading fails.
 */
public class InterstitialLoadCallback extends c.e.b.a.a.a0.b_2 {
    public final Acsvingvs activity;

    public InterstitialLoadCallback(Acsvingvs activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.e.b.a.a.m loadAdError) {
        Log.i("interstitialAd==>", loadAdError.b);
        activity.mInterstitialAd = null;
    }

    @Override
    public void b(Object ad) {
        activity.mInterstitialAd = (c.e.b.a.a.a0.a_2) ad;
        activity.mInterstitialAd.b(new c.e.b.a.a.l() {
            @Override
            public void a() {
                activity.mInterstitialAd = null;
                MyApplication.adDisplayed = false;
            }

            @Override
            public void b(c.e.b.a.a.a_2 adError) {
                activity.mInterstitialAd = null;
            }
        });
    }
}
