// Stand-in for an internal Google Mobile Ads class, under the obfuscated name the app calls (no network, plain test ads).
package c.e.b.a.e.a;

import com.google.android.gms.ads.VideoOptions;

/** Video options. */
public class br {
    public final VideoOptions options;

    public br(VideoOptions options) {
        this.options = options;
    }
}
