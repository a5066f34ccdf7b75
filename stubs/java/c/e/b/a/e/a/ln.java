// Stand-in for an internal Google Mobile Ads class, under the obfuscated name the app calls (no network, plain test ads).
package c.e.b.a.e.a;

import android.content.Context;

/** Makes the native ad loader's builder. */
public class ln {
    private final String adUnitId;

    public ln(on client, Context context, String adUnitId, y10 adapters) {
        this.adUnitId = adUnitId;
    }

    public Object d(Context context, boolean remote) {
        return new ho(context, adUnitId);
    }
}
