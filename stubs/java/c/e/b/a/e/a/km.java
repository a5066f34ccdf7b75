// Stand-in for an internal Google Mobile Ads class, under the obfuscated name the app calls (no network, plain test ads).
package c.e.b.a.e.a;

import com.google.android.gms.ads.AdListener;

public class km {
    public final AdListener listener;

    public km(AdListener listener) {
        this.listener = listener;
    }
}
