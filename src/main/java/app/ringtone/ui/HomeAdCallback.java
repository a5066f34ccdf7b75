package app.ringtone.ui;

import com.galsazo.ringtone.maker.caller.tone.HomeActivity;

public class HomeAdCallback extends c.e.b.a.a.r.a_2 {
    /**
     * The activity argument is not kept, so this callback holds no activity reference.
     */
    public HomeAdCallback(HomeActivity activity){}
    @Override
    public void a() {
        // nothing to do when the ad video ends
    }
}
