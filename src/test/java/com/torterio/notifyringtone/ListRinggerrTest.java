/*
 * Tests the bundled sounds screen: a list of 59 raw resources, where each row opens a dialog to
 * preview the sound, save it, or set it as ringtone, alarm or notification. choose() simulates a
 * list item click at a position. raw() reads the expected bytes straight from the resource id in
 * soundResIds, so saved copies can be compared byte for byte. Setting a default goes through
 * MediaStoreProvider, whose rows and content files record each insert, and it needs write-settings
 * access; without that access the screen sends the user to the system settings page.
 */
package com.torterio.notifyringtone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galsazo.ringtone.maker.caller.tone.Host;
import com.galsazo.ringtone.maker.caller.tone.MediaStoreProvider;
import com.galsazo.ringtone.maker.caller.tone.MyApplication;
import com.galsazo.ringtone.maker.caller.tone.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListRinggerrTest {

    private List_ringgerr screen;

    @Before
    public void open() throws Exception {
        shadowOf(Host.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Host.newProcess();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        screen = Robolectric.buildActivity(List_ringgerr.class).setup().get();
        Host.idle();
    }

    private void choose(int position) {
        ListView list = screen.findViewById(R.id.listView1);
        // The same number is passed as position and id, and the row view is built fresh from the
        // adapter.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private byte[] raw(int position) throws Exception {
        // soundResIds holds boxed ids, hence the cast; try-with-resources closes the stream.
        try (InputStream in = screen.getResources().openRawResource((Integer) screen.soundResIds[position])) {
            return in.readAllBytes();
        }
    }

    @Test
    public void listsTheSoundsAndOpensTheChosenOneWithAnAd() {
        ListView list = screen.findViewById(R.id.listView1);
        // There are 59 sounds, and index 14 is cat.
        assertEquals(59, list.getAdapter().getCount());
        TextView row = (TextView) list.getAdapter().getView(14, null, list).findViewById(R.id.txtItemCreation);
        assertEquals("cat", row.getText().toString());
        choose(14);
        assertTrue(screen.dialog.isShowing());
        assertEquals("cat", screen.soundNameText.getText().toString());
        // The dialog's ad placeholder holds a native ad view as its first child, with the headline
        // Test Ad.
        NativeAdView ad = (NativeAdView) ((android.view.ViewGroup) screen.dialog.findViewById(R.id.fl_adplaceholder)).getChildAt(0);
        assertEquals("Test Ad", ((TextView) ad.getHeadlineView()).getText().toString());
        // The banner adView is attached inside ad_view_container.
        assertEquals(R.id.ad_view_container, ((android.view.View) screen.adView.getParent()).getId());
    }

    @Test
    public void previewLoopsUntilPausedAndCloseStopsIt() {
        choose(3);
        screen.playLayout.performClick();
        assertTrue(screen.player.isPlaying());
        // The preview loops, so it keeps playing until paused; closing the dialog releases the
        // player.
        assertTrue(screen.player.isLooping());
        assertEquals("Pause", screen.playPauseText.getText().toString());
        screen.playPauseText.performClick();
        assertFalse(screen.player.isPlaying());
        assertEquals("Play", screen.playPauseText.getText().toString());
        screen.playLayout.performClick();
        screen.closeButton.performClick();
        assertFalse(screen.dialog.isShowing());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(screen.player).getState());
    }

    @Test
    public void saveCopiesTheSoundIntoTheTunesFolder() throws Exception {
        choose(5);
        screen.saveLayout.performClick();
        // Saving copies the raw resource into the tune folder under its name plus .mp3; index 5 is
        // baby_music.
        File saved = new File(MyApplication.getTuneMainFolder(), "baby_music.mp3");
        assertArrayEquals(raw(5), Files.readAllBytes(saved.toPath()));
        assertEquals("save successfully.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setAsRingtoneAlarmAndNotificationRegistersTheSoundAsDefault() throws Exception {
        Host.writeSettings(true);
        MediaStoreProvider media = MediaStoreProvider.register();
        int[] types = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_ALARM, RingtoneManager.TYPE_NOTIFICATION};
        int[] rows = {R.id.setrington, R.id.setalarm, R.id.setnotifi};
        for (int i = 0; i < 3; i++) {
            // Positions 20, 21 and 22 are set as ringtone, alarm and notification in turn. Each
            // adds one media store row marked is_ringtone, holding the raw sound. The Uri of each
            // row ends in its row number, 1 to 3.
            choose(20 + i);
            screen.dialog.findViewById(rows[i]).performClick();
            assertEquals(i + 1, media.rows.size());
            assertTrue(media.rows.get(i).getAsBoolean("is_ringtone"));
            assertArrayEquals(raw(20 + i), Files.readAllBytes(media.contents.get(i).toPath()));
            Uri tone = RingtoneManager.getActualDefaultRingtoneUri(screen, types[i]);
            assertEquals("content://media/external/audio/media/" + (i + 1), tone.toString());
        }
        // Setting a default also leaves a copy in the tune folder, and easy_listening is one of
        // the three sounds just set.
        assertTrue(new File(MyApplication.getTuneMainFolder(), "easy_listening.mp3").exists());

        // a media store that takes no new item leaves the default ringtone as it was
        media.full = true;
        choose(23);
        screen.dialog.findViewById(R.id.setrington).performClick();
        assertEquals("content://media/external/audio/media/1",
                RingtoneManager.getActualDefaultRingtoneUri(screen, RingtoneManager.TYPE_RINGTONE).toString());
    }

    @Test
    public void withoutWriteSettingsTheUserIsSentToTheSettingsScreen() {
        Host.writeSettings(false);
        choose(0);
        screen.dialog.findViewById(R.id.setalarm).performClick();
        // This is the AppCompat AlertDialog, so its message is read from android.R.id.message
        // instead of through the framework alert shadow.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please enable settings to set alarm ringtone ?",
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // The positive button opens ACTION_MANAGE_WRITE_SETTINGS with this app's package URI.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        assertEquals("package:" + screen.getPackageName(), settings.getDataString());
    }
}
