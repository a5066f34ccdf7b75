package app.ringtone.ui;

import com.galsazo.ringtone.maker.caller.tone.LanguageActivity;
import com.google.android.gms.ads.VideoController;

public class LanguageAdCallback extends VideoController.VideoLifecycleCallbacks {
    /**
     * The activity argument is not kept, so this callback holds no activity reference.
     */
    public LanguageAdCallback(LanguageActivity activity){}
    @Override
    public void onVideoEnd() {
        // nothing to do when the ad video ends
    }
}
