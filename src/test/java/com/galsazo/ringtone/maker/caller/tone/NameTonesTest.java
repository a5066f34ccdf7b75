/*
 * Walks the name-ringtone flow from start to end. It checks the main screen leading to the
 * language, voice and trending screens, building the spoken text from a name and prefix,
 * synthesizing it into a WAV file that is played and listed, the speech settings presets and the
 * saved-creations list. The @Before method gives each test a fresh process through Host.newProcess
 * and fixes the DCIM folder the tones are written to. speak() starts the final screen with the
 * extras it reads and makes the text-to-speech shadow report success, so the file exists before
 * the test looks for it.
 */
package com.galsazo.ringtone.maker.caller.tone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Environment;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;


import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class NameTonesTest {

    private File tones;

    @Before
    public void device() throws Exception {
        Host.newProcess();
        // Tones are expected under the DCIM public folder, not the music folder that newProcess
        // sets on MyApplication.
        tones = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "mynameringtonemaker");
    }

    @Test
    public void mainScreenLeadsToLanguageVoiceAndTrending() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle();
        assertNotNull(main.nativeAd);
        assertNotNull(main.interstitialAd);
        main.findViewById(R.id.text_tone).performClick();
        // Host.started consumes each started intent, so every click is checked against its own
        // screen.
        assertEquals(LanguageActivity.class.getName(), Host.started(main));
        main.findViewById(R.id.voice_tone).performClick();
        assertEquals(VoiceToneActivity.class.getName(), Host.started(main));
        main.findViewById(R.id.trending_tone).performClick();
        assertEquals(TrendingTonesActivity.class.getName(), Host.started(main));
    }

    @Test
    public void textToneInTheChosenLanguageBuildsTheSpokenText() {
        LanguageActivity languages = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        languages.findViewById(R.id.lang_english).performClick();
        Intent chosen = shadowOf(languages).getNextStartedActivity();
        // The chosen language travels as the LANGUAGE extra and is passed on to the tone screen as
        // Language.
        assertEquals("English", chosen.getStringExtra("LANGUAGE"));

        TextToneActivity text = Robolectric.buildActivity(TextToneActivity.class, chosen).setup().get();
        Button next = text.findViewById(R.id.prefix_next);
        // With an empty name, next sets the error and starts nothing.
        next.performClick();
        assertEquals("Please enter a valid Name.", text.nameLayout.getError().toString());
        assertTrue(shadowOf(text).getNextStartedActivity() == null);

        text.nameLayout.getEditText().setText("Sam");
        next.performClick();
        Intent tone = shadowOf(text).getNextStartedActivity();
        assertEquals(FinalTextToneActivity.class.getName(), tone.getComponent().getClassName());
        // The spoken text is two spaces, the prefix, two spaces, the name, two spaces, then the
        // fixed sentence. Picking the first list item below gives an empty prefix, leaving four
        // spaces before the name.
        assertEquals("  Hey  Sam  Your Phone is ringing , Please answer the phone", tone.getStringExtra("FINAL_TEXT"));
        assertEquals("Sam", tone.getStringExtra("fName"));
        assertEquals("English", tone.getStringExtra("Language"));

        ListView prefixes = text.findViewById(R.id.prefix_list);
        prefixes.performItemClick(null, 0, 0);
        next.performClick();
        assertEquals("    Sam  Your Phone is ringing , Please answer the phone",
                shadowOf(text).getNextStartedActivity().getStringExtra("FINAL_TEXT"));

        android.widget.SeekBar volume = text.findViewById(R.id.volume_contrl);
        // The seek bar sets the music stream volume straight to its progress, so 3 means volume 3.
        volume.setProgress(3);
        assertEquals(3, text.getSystemService(AudioManager.class).getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    private FinalTextToneActivity speak(String text, String name, String language, float rate) {
        Intent intent = new Intent().putExtra("FINAL_TEXT", text).putExtra("fName", name)
                .putExtra("Language", language).putExtra("SPEECH", rate).putExtra("PITCH", 0.9f);
        FinalTextToneActivity tone = Robolectric.buildActivity(FinalTextToneActivity.class, intent).setup().get();
        // the speech engine is ready, and completes what it is asked to write
        shadowOf(FinalTextToneActivity.tts).simulateSynthesizeToFileResult(TextToSpeech.SUCCESS);
        // tts is a static field on the activity, so it is the engine of the screen built just
        // above.
        shadowOf(FinalTextToneActivity.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        Host.idle();
        return tone;
    }

    @Test
    public void finalToneIsSpokenIntoAFilePlayedAndListed() {
        FinalTextToneActivity tone = speak("  Hi  Ann  ", "Ann", "Japanese", 0.4f);
        ShadowTextToSpeech engine = shadowOf(FinalTextToneActivity.tts);
        // Japanese selects Locale.JAPANESE, and the file is the given name plus .wav.
        assertEquals(Locale.JAPANESE, engine.getCurrentLanguage());
        assertEquals("  Hi  Ann  ", engine.getLastSynthesizeToFileText());
        assertEquals(new File(tones, "Ann.wav"), engine.getLastSynthesizeToFile());
        assertTrue(new File(tones, "Ann.wav").exists());
        assertTrue(tone.mediaPlayer.isPlaying());
        assertTrue(tone.unusedFlag);
        assertEquals("Ann.wav", tone.fileList.get(0));
        // pause while it plays, then play again
        tone.playIcon.performClick();
        assertFalse(tone.mediaPlayer.isPlaying());
        assertEquals(R.drawable.btnsdplay, shadowOf(tone.playIcon.getBackground()).getCreatedFromResId());
        tone.playIcon.performClick();
        Host.idle();
        assertTrue(tone.mediaPlayer.isPlaying());

        RecyclerView list = tone.toneList;
        // The RecyclerView has no window in the test, so it is measured and laid out by hand to
        // create its view holders.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_m).performClick();
        Intent play = shadowOf(tone).getNextStartedActivity();
        assertEquals(SongPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("Ann.wav", play.getStringExtra("Name_File"));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_m).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Delete asks for confirmation first; the message joins text and file name with no space,
        // and the positive button removes both the file and the list row.
        assertEquals("Are you sure you want to delete the file:Ann.wav", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertFalse(new File(tones, "Ann.wav").exists());
        assertEquals(0, tone.toneList.getAdapter().getItemCount());
    }

    @Test
    public void speechSettingsPresetIsSentOnNext() {
        FinalTextToneActivity tone = speak("  Hi  Ann  ", "Ann", "English", 0.9f);
        tone.findViewById(R.id.speech_settings).performClick();
        Intent settings = shadowOf(tone).getNextStartedActivity();
        SpeechSettingsActivity speech = Robolectric.buildActivity(SpeechSettingsActivity.class, settings).setup().get();
        // The Japan preset is highlighted in white and the USA one reset to black. Next sends rate
        // 0.4, keeps the 0.9 pitch and passes the original text back to the final screen.
        speech.japanButton.performClick();
        assertEquals(speech.getColor(R.color.white), speech.japanButton.getCurrentTextColor());
        assertEquals(speech.getColor(R.color.black_text), speech.usaButton.getCurrentTextColor());
        speech.findViewById(R.id.speech_next).performClick();
        Intent again = shadowOf(speech).getNextStartedActivity();
        assertEquals(FinalTextToneActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(0.4f, again.getFloatExtra("SPEECH", 0), 0);
        assertEquals(0.9f, again.getFloatExtra("PITCH", 0), 0);
        assertEquals("  Hi  Ann  ", again.getStringExtra("FINAL_TEXT"));
    }

    @Test
    public void creationsListTheSavedTonesOrSayThereAreNone() throws Exception {
        SavedNameTonesActivity empty = Robolectric.buildActivity(SavedNameTonesActivity.class).setup().get();
        // With the tones folder empty, the empty message is shown.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.empty_msg).getVisibility());

        // A one-byte file is enough for it to be listed.
        Files.write(new File(tones, "Ann.wav").toPath(), new byte[]{1});
        SavedNameTonesActivity saved = Robolectric.buildActivity(SavedNameTonesActivity.class).setup().get();
        RecyclerView list = saved.findViewById(R.id.tList);
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linear_play).performClick();
        assertEquals(SongPlayActivity.class.getName(), Host.started(saved));
        // Playing a creation opens the player and finishes the list screen.
        assertTrue(saved.isFinishing());
    }
}
