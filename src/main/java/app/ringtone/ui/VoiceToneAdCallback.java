package app.ringtone.ui;

import com.galsazo.ringtone.maker.caller.tone.VoiceToneActivity;

/**
 * The constructor ignores the activity, and a() does nothing.
 */
public class VoiceToneAdCallback extends c.e.b.a.a.r.a_2 {

    public VoiceToneAdCallback(VoiceToneActivity activity) {
    }

    @Override
    public void a() {
    }

}
