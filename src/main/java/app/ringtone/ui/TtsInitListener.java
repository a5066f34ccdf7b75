/*
 * Sets the speech language of the static FinalTextToneActivity.tts once the engine reports
 * initialization, choosing the locale from the activity's language string.
 */
package app.ringtone.ui;

import android.speech.tts.TextToSpeech;

import com.galsazo.ringtone.maker.caller.tone.FinalTextToneActivity;

import java.util.Locale;

public class TtsInitListener implements TextToSpeech.OnInitListener {
    public final FinalTextToneActivity activity;

    public TtsInitListener(FinalTextToneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int status) {
        // After a failed init, no locale is set and the engine keeps its default language.
        if (status == TextToSpeech.ERROR) {
            return;
        }
        // Matching is exact and case-sensitive against six names. Any other string, such as
        // French, leaves the engine's default language in place.
        if (activity.language.equals("Hindi")) {
            FinalTextToneActivity.tts.setLanguage(new Locale("hi", "IN"));
        } else if (activity.language.equals("English")) {
            FinalTextToneActivity.tts.setLanguage(Locale.US);
        } else if (activity.language.equals("Japanese")) {
            FinalTextToneActivity.tts.setLanguage(Locale.JAPANESE);
        } else if (activity.language.equals("Korean")) {
            FinalTextToneActivity.tts.setLanguage(Locale.KOREAN);
        } else if (activity.language.equals("Chinese")) {
            FinalTextToneActivity.tts.setLanguage(Locale.CHINESE);
        } else if (activity.language.equals("Spanish")) {
            FinalTextToneActivity.tts.setLanguage(new Locale("spa", "MEX"));
        }

    }
}
