/*
 * Video lifecycle callbacks whose constructor keeps nothing of the Acsvingvs it receives and whose
 * end-of-video handler does nothing.
 */
package app.ads;

import com.torterio.notifyringtone.Acsvingvs;
import com.google.android.gms.ads.VideoController;

public class VideoCallbacks extends VideoController.VideoLifecycleCallbacks {

    public VideoCallbacks(Acsvingvs activity) {
    }

    @Override
    public void onVideoEnd() {
    }
}
