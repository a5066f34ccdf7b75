/*
 * Video lifecycle callbacks whose constructor keeps nothing of the Bg_selctos it receives and
 * whose end-of-video handler does nothing.
 */
package com.app.data;

import com.torterio.ringtonewalpy.Bg_selctos;
import com.google.android.gms.ads.VideoController;

public class NativeVideoCallbacks extends VideoController.VideoLifecycleCallbacks {

    public NativeVideoCallbacks(Bg_selctos activity) {
    }

    @Override
    public void onVideoEnd() {
    }
}
