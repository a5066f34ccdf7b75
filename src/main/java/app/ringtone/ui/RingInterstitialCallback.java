package app.ringtone.ui;

import android.util.Log;

import com.galsazo.ringtone.maker.caller.tone.MyApplication;

public class RingInterstitialCallback extends c.e.b.a.a.l {
    public final RingInterstitialLoader owner;

    public RingInterstitialCallback(RingInterstitialLoader ringInterstitialLoader) {
        this.owner = ringInterstitialLoader;
    }

    /**
     * Clearing interstitialAd on dismissal prevents reuse of a shown ad. adDisplayed is cleared
     * only here, not after a failed show.
     */
    @Override
    public void a() {
        this.owner.activity.interstitialAd = null;
        MyApplication.adDisplayed = false;
        Log.d("interstitialAd==>", "The ad was dismissed.");
    }

    @Override
    public void b(c.e.b.a.a.a_2 adError) {
        this.owner.activity.interstitialAd = null;
        Log.d("interstitialAd==>", "The ad failed to show.");
    }

    @Override
    public void c() {
        Log.d("interstitialAd==>", "The ad was shown.");
    }
}
