// Stand-in for Google Mobile Ads (not served by any registry here): no network, plain test ads.
package com.google.android.gms.ads.nativead;

/** A loaded native ad; the ad's assets are read through the app's own ad classes. */
public abstract class NativeAd {
}
