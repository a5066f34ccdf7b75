// Stand-in for Google Mobile Ads under the obfuscated names the app calls (no network, plain test ads).
package c.e.b.a.e.a;

import com.google.android.gms.ads.MobileAds;

/** AdLoader: each load delivers one plain native ad to the builder's listener. */
public class oq {
    private final pq builder;

    public oq(pq builder) {
        this.builder = builder;
    }

    public void load() {
        final c.e.b.a.a.c0.b_2.c_2 listener = builder.nativeListener;
        if (listener == null) return;
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                listener.a(new a50("Test Ad", "A plain test ad.", "Open"));
            }
        });
    }
}
