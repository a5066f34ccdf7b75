// Stand-in for Google Mobile Ads under the obfuscated names the app calls (no network, plain test ads).
package c.e.b.a.e.a;

import com.google.android.gms.ads.MediaContent;

/** MediaContent without video. */
public class lq implements MediaContent {
    private final c.e.b.a.a.r controller = new c.e.b.a.a.r();

    public c.e.b.a.a.r a() {
        return controller;
    }

    @Override
    public boolean hasVideoContent() {
        return controller.a();
    }
}
