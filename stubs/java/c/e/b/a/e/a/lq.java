// Stand-in for an internal Google Mobile Ads class, under the obfuscated name the app calls (no network, plain test ads).
package c.e.b.a.e.a;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;

/** MediaContent without video. */
public class lq implements MediaContent {
    private final VideoController controller = new VideoController();

    @Override
    public VideoController getVideoController() {
        return controller;
    }

    @Override
    public boolean hasVideoContent() {
        return controller.hasVideoContent();
    }
}
