// Stand-in for an internal Google Mobile Ads class, under the obfuscated name the app calls (no network, plain test ads).
package c.e.b.a.e.a;

import android.content.Context;
import android.os.RemoteException;

/** AdLoader builder: Y2 forNativeAd, i3 withNativeAdOptions, d1 withAdListener, b build. */
public class ho extends pq {
    public final Context context;
    public final String adUnitId;
    public xt options;

    public ho(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void Y2(b50 listener) throws RemoteException {
        nativeListener = listener.listener;
    }

    public void i3(xt options) throws RemoteException {
        this.options = options;
    }

    public void d1(km listener) throws RemoteException {
        adListener = listener.listener;
    }

    public oq b() throws RemoteException {
        return new oq(this);
    }
}
