/*
 * Exercises the voice recording screen and the trending tones list under Robolectric on a fixed
 * screen configuration. Every test starts from Host.newProcess, a media player shadow that reports
 * each source as 500 ms long, and a granted microphone permission. The recorded helper runs one
 * full record cycle. The first click starts the shadow recorder. The test then writes three bytes
 * to the recorder's output path, because the shadow produces no file. The second click stops the
 * recorder. Later tests build on that file to check playback, saving under a new name, discarding
 * on cancel or back, and ad loading.
 */
package com.galsazo.ringtone.maker.caller.tone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

/**
 * Pins the device configuration so layouts measure the same in every run; the dialog tests assert
 * that their buttons got a non-zero width before clicking them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class VoiceAndTrendingTest {

    @Before
    public void device() throws Exception {
        Host.newProcess();
        // MediaInfo(500, 0) gives every source a duration of 500 ms and no preparation delay, so
        // playback can start at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        shadowOf(Host.app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Controller of the activity last built by recorded(), kept so a test can drive that activity
     * through pause, stop and destroy.
     */
    private ActivityController<VoiceToneActivity> screen;

    // Records, with the microphone's sound written where the recorder was told to
    private VoiceToneActivity recorded() throws Exception {
        screen = Robolectric.buildActivity(VoiceToneActivity.class).setup();
        VoiceToneActivity voice = screen.get();
        Host.idle();
        voice.recordButton.performClick();
        // The shadow recorder writes nothing, so the test creates the file itself at the
        // recorder's output path; the save, rename and discard checks need a real file on disk.
        Files.write(new File(shadowOf(voice.recorder).getOutputPath()).toPath(), new byte[]{1, 2, 3});
        voice.recordButton.performClick();
        return voice;
    }

    @Test
    public void recordStartsAndStopsTheRecorder() throws Exception {
        VoiceToneActivity voice = Robolectric.buildActivity(VoiceToneActivity.class).setup().get();
        // Save cannot be clicked until something has been recorded.
        assertFalse(voice.saveButton.isClickable());
        voice.recordButton.performClick();
        assertEquals("Stop", voice.statusText.getText().toString());
        // The file name is voice_ followed by digits and .mp3.
        assertTrue(voice.fileName.matches("voice_\\d+\\.mp3"));
        ShadowMediaRecorder recorder = shadowOf(voice.recorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        // The output path is the recording folder and the file name joined by plain string
        // concatenation, the same way the later tests build their file paths.
        assertEquals(voice.recordingDir + voice.fileName, recorder.getOutputPath());
        voice.recordButton.performClick();
        assertEquals("Start", voice.statusText.getText().toString());
        assertTrue(voice.playButton.isClickable());
        assertTrue(voice.saveButton.isClickable());
        // After one recording the record button is disabled, so a screen records only once.
        assertFalse(voice.recordButton.isClickable());
    }

    @Test
    public void leavingWhileRecordingFreesTheMicrophone() {
        ActivityController<VoiceToneActivity> controller = Robolectric.buildActivity(VoiceToneActivity.class).setup();
        controller.get().recordButton.performClick();
        // Tearing the activity down in the middle of a recording must release the recorder.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(controller.get().recorder).getState());
    }

    @Test
    public void refusedMicrophoneIsExplained() {
        shadowOf(Host.app()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        VoiceToneActivity voice = Robolectric.buildActivity(VoiceToneActivity.class).setup().get();
        // 200 is the request code the screen uses to ask for the microphone; the same code is
        // passed back to it below.
        assertEquals(200, shadowOf(voice).getLastRequestedPermission().requestCode);
        // -1 is PackageManager.PERMISSION_DENIED; the single permission name is left null.
        voice.onRequestPermissionsResult(200, new String[1], new int[]{-1});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button of the explanation dialog closes the screen.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle();
        assertTrue(voice.isFinishing());
    }

    @Test
    public void recordingPlaysAtFullVolume() throws Exception {
        VoiceToneActivity voice = recorded();
        voice.playButton.performClick();
        android.media.MediaPlayer first = voice.mediaPlayer;
        // A second tap on play releases the first player and starts a new one instead of resuming
        // the old one.
        voice.playButton.performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(voice.mediaPlayer.isPlaying());
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(voice.mediaPlayer).getState());
        AudioManager audio = voice.getSystemService(AudioManager.class);
        // Playing the recording raises the music stream to its maximum volume, and that volume
        // stays after the screen is destroyed.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void saveRenamesTheRecordingAndLeaves() throws Exception {
        VoiceToneActivity voice = recorded();
        String recording = voice.fileName;
        voice.saveButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.editname);
        // The name field is filled in with the recorded file name minus its .mp3 extension.
        assertEquals(recording.replace(".mp3", ""), name.getText().toString());
        name.setText("Mom");
        Host.idle();
        // Host.idle lets the dialog lay out; the width check makes sure the OK button is really on
        // screen before it is clicked.
        assertTrue(dialog.findViewById(R.id.btn_okay).getWidth() > 0);
        dialog.findViewById(R.id.btn_okay).performClick();
        assertTrue(new File(voice.recordingDir + "Mom.mp3").exists());
        assertFalse(new File(voice.recordingDir + recording).exists());
        assertEquals("Audio file saved in My Name Ringtones List", ShadowToast.getTextOfLatestToast());
        assertTrue(voice.isFinishing());
        Host.idle();
        // Saving leaves adDisplayed false; the back path in the next test is the one that sets it.
        assertFalse(MyApplication.adDisplayed);

        VoiceToneActivity again = recorded();
        String second = again.fileName;
        again.saveButton.performClick();
        // Keeping the suggested name stores the file with 1 added before .mp3; for example,
        // voice_42.mp3 is saved as voice_421.mp3.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_okay).performClick();
        assertTrue(new File(again.recordingDir + second.replace(".mp3", "1.mp3")).exists());
    }

    @Test
    public void cancelOrBackDropsTheRecording() throws Exception {
        VoiceToneActivity voice = recorded();
        voice.saveButton.performClick();
        Host.idle();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).getWidth() > 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        // Cancel deletes the recording and closes the screen.
        assertFalse(new File(voice.recordingDir + voice.fileName).exists());
        assertTrue(voice.isFinishing());

        VoiceToneActivity back = recorded();
        // Back also deletes the recording, and this is the path that shows the interstitial ad.
        back.onBackPressed();
        assertFalse(new File(back.recordingDir + back.fileName).exists());
        assertTrue(MyApplication.adDisplayed);
    }

    @Test
    public void adsShowOnlineAndCollapseOffline() {
        VoiceToneActivity online = Robolectric.buildActivity(VoiceToneActivity.class).setup().get();
        Host.idle();
        assertNotNull(online.nativeAd);
        assertNotNull(online.interstitialAd);
        // After Host.offline, the next activity collapses its ad container to zero height instead
        // of loading ads.
        Host.offline();
        VoiceToneActivity offline = Robolectric.buildActivity(VoiceToneActivity.class).setup().get();
        assertEquals(0, offline.findViewById(R.id.relAds).getLayoutParams().height);
    }

    @Test
    public void trendingTonesOpenInThePlayer() {
        TrendingTonesActivity trending = Robolectric.buildActivity(TrendingTonesActivity.class).setup().get();
        RecyclerView list = trending.findViewById(R.id.trending_recycle);
        // The trending list holds three tones, and the first one is birthday_tune.mp3.
        assertEquals(3, list.getAdapter().getItemCount());
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_m);
        assertEquals("birthday_tune.mp3", first.getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linear_play).performClick();
        Intent play = shadowOf(trending).getNextStartedActivity();
        assertEquals(SongPlayActivity.class.getName(), play.getComponent().getClassName());
        // The player receives the chosen file name in the Name_File extra.
        assertEquals("birthday_tune.mp3", play.getStringExtra("Name_File"));
    }
}
