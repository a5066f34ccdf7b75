// Stand-in for Google Mobile Ads under the obfuscated names the app calls (no network, plain test ads).
package c.e.b.a.a;

import android.content.Context;
import com.google.android.gms.ads.AdSize;

/** AdSize. */
public class g extends AdSize {
    public g(int width, int height) {
        super(width, height);
    }

    /** getCurrentOrientationAnchoredAdaptiveBannerAdSize */
    public static g a(Context context, int width) {
        AdSize size = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, width);
        return new g(size.width, size.height);
    }
}
