package app.ringtone.ui;

import com.galsazo.ringtone.maker.caller.tone.HomeActivity;

public class HomeAdListener extends c.e.b.a.a.c_2 {
    public HomeAdListener(HomeActivity activity){}
    /**
     * The body is empty, so the loadAdError passed to c is dropped.
     */
    @Override
    public void c(c.e.b.a.a.m loadAdError) {

    }
}
