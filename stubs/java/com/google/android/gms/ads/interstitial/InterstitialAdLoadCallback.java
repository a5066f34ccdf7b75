// Stand-in for Google Mobile Ads (not served by any registry here): no network, plain test ads.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {
    }

    /**
     * Never called by this stub's InterstitialAd.load, whereas real loads call it on failure.
     */
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
