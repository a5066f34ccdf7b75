// Stand-in for Google Mobile Ads (not served by any registry here): no network, plain test ads.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** The stand-in's loads do not fail. */
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
