package app.ringtone.ui;

import com.galsazo.ringtone.maker.caller.tone.VoiceToneActivity;
import com.google.android.gms.ads.VideoController;

/**
 * The constructor ignores the activity, and onVideoEnd() does nothing.
 */
public class VoiceToneAdCallback extends VideoController.VideoLifecycleCallbacks {

    public VoiceToneAdCallback(VoiceToneActivity activity) {
    }

    @Override
    public void onVideoEnd() {
    }

}
