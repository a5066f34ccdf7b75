// Stand-in for Google Mobile Ads under the obfuscated names the app calls (no network, plain test ads).
package c.e.b.a.a;

import android.content.Context;

/** AdView. */
public class i extends k {
    public i(Context context) {
        super(context);
    }

    /** loadAd */
    public void b(f request) {
        loadAd(request);
    }
}
