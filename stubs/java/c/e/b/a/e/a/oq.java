// Stand-in for an internal Google Mobile Ads class, under the obfuscated name the app calls (no network, plain test ads).
package c.e.b.a.e.a;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

/** AdLoader: each load delivers one plain native ad to the builder's listener. */
public class oq {
    private final pq builder;

    public oq(pq builder) {
        this.builder = builder;
    }

    public void load() {
        final NativeAd.OnNativeAdLoadedListener listener = builder.nativeListener;
        if (listener == null) return;
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                listener.onNativeAdLoaded(new a50("Test Ad", "A plain test ad.", "Open"));
            }
        });
    }
}
