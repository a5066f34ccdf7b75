package app.ringtone.ui;

import com.galsazo.ringtone.maker.caller.tone.HomeActivity;
import com.google.android.gms.ads.VideoController;

public class HomeAdCallback extends VideoController.VideoLifecycleCallbacks {
    /**
     * The activity argument is not kept, so this callback holds no activity reference.
     */
    public HomeAdCallback(HomeActivity activity){}
    @Override
    public void onVideoEnd() {
        // nothing to do when the ad video ends
    }
}
