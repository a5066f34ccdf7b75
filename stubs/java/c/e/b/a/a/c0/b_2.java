// Stand-in for Google Mobile Ads under the obfuscated names the app calls (no network, plain test ads).
package c.e.b.a.a.c0;

import com.google.android.gms.ads.nativead.NativeAd;

/** NativeAd: a destroy, b advertiser, c body, d call to action, e headline, f media, g price, h stars, i store. */
public abstract class b_2 extends NativeAd {
    public abstract void a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract String e();

    public abstract Object f();

    public abstract String g();

    public abstract Double h();

    public abstract String i();

    /** OnNativeAdLoadedListener */
    public interface c_2 {
        void a(b_2 ad);
    }
}
