package app.ringtone.ui;

import android.util.Log;

import com.galsazo.ringtone.maker.caller.tone.VoiceToneActivity;

/**
 * Stores a loaded ad on the activity, or clears the stored ad when loading fails.
 */
public class VoiceToneAdLoader extends c.e.b.a.a.a0.b_2 {

    public final VoiceToneActivity activity;

    public VoiceToneAdLoader(VoiceToneActivity activity) {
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
        // The ad is stored before the callback is attached. The callback reaches the activity
        // through this loader.
        interstitialAd.b(new VoiceToneInterstitialCallback(this));
    }

}
