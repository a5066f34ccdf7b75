package app.ringtone.ui;

import com.galsazo.ringtone.maker.caller.tone.LanguageActivity;

public class LanguageAdListener extends c.e.b.a.a.c_2 {
    /**
     * The activity argument is not kept, and the loadAdError passed to c is dropped.
     */
    public LanguageAdListener(LanguageActivity languageActivity){}
    @Override
    public void c(c.e.b.a.a.m loadAdError) {

    }
}
