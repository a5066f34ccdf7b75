// Stand-in for Google Mobile Ads under the obfuscated names the app calls (no network, plain test ads).
package c.e.b.a.a;

import android.content.Context;
import android.os.RemoteException;
import c.e.b.a.e.a.b50;
import c.e.b.a.e.a.bq;
import c.e.b.a.e.a.ho;
import c.e.b.a.e.a.km;
import c.e.b.a.e.a.oq;
import c.e.b.a.e.a.rm;

/** AdLoader. */
public class e_2 {
    private final oq loader;

    public e_2(Context context, oq loader, rm factory) {
        this.loader = loader;
    }

    /** loadAd */
    public void b(bq request) {
        loader.load();
    }

    /** AdLoader.Builder */
    public static class a_2 {
        public ho b;
        private final Context context;

        public a_2(Context context, String adUnitId) {
            this.context = context;
            this.b = new ho(context, adUnitId);
        }

        /** forNativeAd */
        public a_2 b(c.e.b.a.a.c0.b_2.c_2 listener) {
            try {
                b.Y2(new b50(listener));
            } catch (RemoteException e) {
                c.e.b.a.a.x.a_2.E3("Failed to add google native ad listener", e);
            }
            return this;
        }

        /** withAdListener */
        public a_2 c(c_2 listener) {
            try {
                b.d1(new km(listener));
            } catch (RemoteException e) {
                c.e.b.a.a.x.a_2.E3("Failed to set AdListener.", e);
            }
            return this;
        }

        /** build */
        public e_2 a() {
            try {
                return new e_2(context, b.b(), rm.a);
            } catch (RemoteException e) {
                return new e_2(context, new oq(new c.e.b.a.e.a.pq()), rm.a);
            }
        }
    }
}
