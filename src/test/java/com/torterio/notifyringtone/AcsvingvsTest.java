/*
 * Tests the saved tunes screen. Setup puts a three-byte cat.mp3 into the app's tune folder before
 * the activity is built, so the list shows exactly that one entry. Tapping the entry opens a
 * dialog, and its play, share, delete and close controls are exercised against a media player
 * shadow that reports 500 ms sources.
 */
package com.torterio.notifyringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import com.galsazo.ringtone.maker.caller.tone.Host;
import com.galsazo.ringtone.maker.caller.tone.MyApplication;
import com.galsazo.ringtone.maker.caller.tone.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AcsvingvsTest {

    /**
     * Captured in setup, after the tune folder has been filled.
     */
    private Acsvingvs screen;
    private ListView list;

    @Before
    public void open() throws Exception {
        Host.newProcess();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        File folder = MyApplication.getTuneMainFolder();
        folder.mkdirs();
        // The file is written before the activity is built, so the first listing already contains
        // it.
        Files.write(new File(folder, "cat.mp3").toPath(), new byte[]{1, 2, 3});
        screen = Robolectric.buildActivity(Acsvingvs.class).setup().get();
        Host.idle();
        list = screen.findViewById(R.id.listCreation);
    }

    private void tapFirstTune() {
        // Builds a fresh row view for position 0 from the adapter and clicks its text view rather
        // than performing a list item click.
        list.getAdapter().getView(0, null, list).findViewById(R.id.txtItemCreation).performClick();
    }

    @Test
    public void savedTuneIsListedAndPlaysInItsDialog() {
        assertEquals(1, list.getAdapter().getCount());
        tapFirstTune();
        assertTrue(screen.dialog.isShowing());
        assertEquals("cat.mp3", screen.txtSoundName.getText().toString());
        screen.playRelativeLayout.performClick();
        assertTrue(screen.mediaPlayer.isPlaying());
        assertEquals("Pause", screen.playTextView.getText().toString());
        // The first tap on the label pauses playback; the next tap releases the paused player and
        // starts a new one instead of resuming.
        screen.playTextView.performClick();
        assertFalse(screen.mediaPlayer.isPlaying());
        android.media.MediaPlayer paused = screen.mediaPlayer;
        screen.playTextView.performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(paused).getState());
        assertTrue(screen.mediaPlayer.isPlaying());
        screen.closeTextView.performClick();
        assertFalse(screen.dialog.isShowing());
    }

    @Test
    public void shareSendsTheTuneThroughTheFileProvider() {
        tapFirstTune();
        screen.shareImageView.performClick();
        // The share goes through a chooser, so the actual share intent is the EXTRA_INTENT of the
        // started activity.
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("audio/*", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The stream is a content Uri under the app's file provider authority, not a file path.
        assertEquals(screen.getString(R.string.file_provider_authority), stream.getAuthority());
    }

    @Test
    public void deleteAsksThenRemovesTheTuneAndReloads() {
        tapFirstTune();
        // An interstitial ad is loaded by the time the dialog is open.
        assertNotNull(screen.mInterstitialAd);
        screen.deleteTextView.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure want to Delete ?", shadowOf(confirm).getMessage().toString());
        // Confirming deletes the file, shows a toast, reloads the list to zero entries, closes the
        // dialog and clears the interstitial reference.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertFalse(new File(MyApplication.getTuneMainFolder(), "cat.mp3").exists());
        assertEquals("Ringtone Deleted.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ListView) screen.findViewById(R.id.listCreation)).getAdapter().getCount());
        assertFalse(screen.dialog.isShowing());
        assertNull(screen.mInterstitialAd);
    }
}
