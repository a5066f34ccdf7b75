package app.ringtone.ui;

import com.galsazo.ringtone.maker.caller.tone.LanguageActivity;

public class LanguageAdCallback extends c.e.b.a.a.r.a_2 {
    /**
     * The activity argument is not kept, so this callback holds no activity reference.
     */
    public LanguageAdCallback(LanguageActivity activity){}
    @Override
    public void a() {
        // nothing to do when the ad video ends
    }
}
