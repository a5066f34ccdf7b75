package app.ringtone.ui;

import com.galsazo.ringtone.maker.caller.tone.FinalTextToneActivity;

/**
 * The constructor ignores the activity, and a() does nothing.
 */
public class FinalTextAdCallback extends c.e.b.a.a.r.a_2 {

    public FinalTextAdCallback(FinalTextToneActivity activity) {
    }

    @Override
    public void a() {
    }

}
