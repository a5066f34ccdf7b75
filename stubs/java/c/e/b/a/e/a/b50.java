// Stand-in for an internal Google Mobile Ads class, under the obfuscated name the app calls (no network, plain test ads).
package c.e.b.a.e.a;

import com.google.android.gms.ads.nativead.NativeAd;

public class b50 {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public b50(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
