// Stand-in for Google Mobile Ads (not served by any registry here): no network, plain test ads.
package com.google.android.gms.ads;

public interface MediaContent {
    boolean hasVideoContent();

    VideoController getVideoController();
}
