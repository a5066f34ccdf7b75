// Stand-in for Google Mobile Ads (not served by any registry here): no network, plain test ads.
package com.google.android.gms.ads;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
        /**
         * The request carries nothing in this stub, whereas the real builder adds keywords, extras
         * and other targeting.
         */
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
