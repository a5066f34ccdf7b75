/*
 * Video lifecycle callbacks whose constructor keeps nothing of the List_ringgerr it receives and
 * whose end-of-video handler does nothing.
 */
package app.core.util;

import com.torterio.notifyringtone.List_ringgerr;
import com.google.android.gms.ads.VideoController;

public class VideoCallbacks extends VideoController.VideoLifecycleCallbacks {

    public VideoCallbacks(List_ringgerr activity) {
    }

    @Override
    public void onVideoEnd() {
    }
}
