package app.ringtone.ui;

import com.galsazo.ringtone.maker.caller.tone.MainActivity;
import com.google.android.gms.ads.VideoController;

public class MainAdCallback extends VideoController.VideoLifecycleCallbacks {
    /**
     * The activity argument is not kept, so this callback holds no activity reference.
     */
    public MainAdCallback(MainActivity mainActivity){}
    @Override
    public void onVideoEnd() {
        // nothing to do when the ad video ends
    }
}
