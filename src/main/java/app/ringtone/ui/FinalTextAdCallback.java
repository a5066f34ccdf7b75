package app.ringtone.ui;

import com.galsazo.ringtone.maker.caller.tone.FinalTextToneActivity;
import com.google.android.gms.ads.VideoController;

/**
 * The constructor ignores the activity, and onVideoEnd() does nothing.
 */
public class FinalTextAdCallback extends VideoController.VideoLifecycleCallbacks {

    public FinalTextAdCallback(FinalTextToneActivity activity) {
    }

    @Override
    public void onVideoEnd() {
    }

}
