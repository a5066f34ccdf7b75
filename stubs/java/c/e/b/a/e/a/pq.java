// Stand-in for an internal Google Mobile Ads class, under the obfuscated name the app calls (no network, plain test ads).
package c.e.b.a.e.a;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.nativead.NativeAd;

/** A native ad loader's builder; on its own (the fallback) it has no listener and loads nothing. */
public class pq {
    public NativeAd.OnNativeAdLoadedListener nativeListener;
    public AdListener adListener;
}
