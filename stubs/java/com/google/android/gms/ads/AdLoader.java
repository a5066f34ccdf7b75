// Stand-in for Google Mobile Ads (not served by any registry here): no network, plain test ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

import c.e.b.a.e.a.b50;
import c.e.b.a.e.a.bq;
import c.e.b.a.e.a.ho;
import c.e.b.a.e.a.km;
import c.e.b.a.e.a.oq;
import c.e.b.a.e.a.pq;
import c.e.b.a.e.a.rm;

public class AdLoader {
    private final oq loader;

    public AdLoader(Context context, oq loader, rm factory) {
        this.loader = loader;
    }

    /**
     * The request is ignored and nothing goes to the network, unlike the real AdLoader: every load
     * here hands one test native ad to the listener.
     */
    public void loadAd(bq request) {
        loader.load();
    }

    public static class Builder {
        public ho b;
        private final Context context;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.b = new ho(context, adUnitId);
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            try {
                b.Y2(new b50(listener));
            } catch (RemoteException e) {
                c.e.b.a.a.x.a_2.E3("Failed to add google native ad listener", e);
            }
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            try {
                b.d1(new km(listener));
            } catch (RemoteException e) {
                c.e.b.a.a.x.a_2.E3("Failed to set AdListener.", e);
            }
            return this;
        }

        public AdLoader build() {
            try {
                return new AdLoader(context, b.b(), rm.a);
            } catch (RemoteException e) {
                return new AdLoader(context, new oq(new pq()), rm.a);
            }
        }
    }
}
