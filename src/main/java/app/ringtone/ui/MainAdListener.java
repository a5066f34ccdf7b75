package app.ringtone.ui;

import com.galsazo.ringtone.maker.caller.tone.MainActivity;

/**
 * The constructor keeps no reference to the activity, and c ignores the error it receives.
 */
public class MainAdListener extends c.e.b.a.a.c_2 {

    public MainAdListener(MainActivity mainActivity) {
    }

    @Override
    public void c(c.e.b.a.a.m error) {
    }
}
