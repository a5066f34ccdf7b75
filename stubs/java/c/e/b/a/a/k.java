// Stand-in for Google Mobile Ads under the obfuscated names the app calls (no network, plain test ads).
package c.e.b.a.a;

import android.content.Context;
import com.google.android.gms.ads.BaseAdView;

/** BaseAdView: a destroy, c pause, d resume. */
public class k extends BaseAdView {
    public k(Context context) {
        super(context);
    }

    public void a() {
        destroy();
    }

    public void c() {
        pause();
    }

    public void d() {
        resume();
    }
}
