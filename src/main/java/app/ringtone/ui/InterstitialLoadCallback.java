package app.ringtone.ui;

import android.util.Log;

import com.galsazo.ringtone.maker.caller.tone.SongPlayActivity;

public class InterstitialLoadCallback extends c.e.b.a.a.a0.b_2 {
    public final SongPlayActivity activity;
    public InterstitialLoadCallback(SongPlayActivity activity){
        this.activity = activity;
    }
    @Override
    public void a(c.e.b.a.a.m loadAdError) {
        // After a failed load, the activity holds no ad until the next load succeeds.
        Log.i("interstitialAd==>", loadAdError.b);
        activity.interstitialAd = null;
    }

        @Override
    public void b(Object ad) {

            // The loaded ad is stored on the activity and given a callback that clears it again.
            c.e.b.a.a.a0.a_2 interstitialAd = (c.e.b.a.a.a0.a_2) ad;
            activity.interstitialAd = interstitialAd;
            Log.i("interstitialAd==>", "onAdLoaded");
            interstitialAd.b(new InterstitialCallback(this));
    }
}
