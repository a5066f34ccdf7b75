/*
 * Robolectric tests for MainRingActivity, RingtoneConformPopUp and SavedRingtones. Each test
 * starts from a new Host process with storage granted and a MediaPlayer shadow that reports every
 * source as 500 ms. A MediaStoreProvider holds three Music files: Alpha.mp3 (185000 ms), beta
 * song.mp3 (62000 ms) and notes.txt. The tests drive screens through public fields and list rows,
 * and build each next activity by hand from its recorded Intent. They check toasts, visibility,
 * player state, the default ringtone and ad flags.
 */
package com.galsazo.ringtone.maker.caller.tone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ringtone.ui.SongListAdapter;
import app.ringtone.ui.SavedRingtonesAdapter;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The MediaStoreProvider.Scanner shadow applies to every test in this class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaStoreProvider.Scanner.class)
public class CutterTest {

    /**
     * media is the fake store the files are registered in; alpha holds Alpha.mp3's absolute path,
     * which the Intents are checked against.
     */
    private MediaStoreProvider media;
    private String alpha;

    @Before
    public void device() throws Exception {
        Host.newProcess();
        shadowOf(Host.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Every source reports 500 ms, so the lengths shown in the lists must come from the
        // MediaStore rows: 185000 ms appears as 03:05.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        media = MediaStoreProvider.register();
        File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        music.mkdirs();
        alpha = song(music, "Alpha.mp3", 185000);
        song(music, "beta song.mp3", 62000);
        // notes.txt is registered too, yet the list test expects two rows, so only the mp3 files
        // are listed.
        song(music, "notes.txt", 1000);
    }

    /**
     * Writes a three-byte file, registers its path in media with the given length and returns the
     * absolute path.
     */
    private String song(File folder, String name, long millis) throws Exception {
        File file = new File(folder, name);
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        media.addAudio(file.getAbsolutePath(), millis);
        return file.getAbsolutePath();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, and this
     * helper then throws NullPointerException.
     */
    private static View row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position, id)).getText().toString();
    }

    @Test
    public void listsTheDeviceMp3sWithTheirLengths() {
        MainRingActivity cutter = Robolectric.buildActivity(MainRingActivity.class).setup().get();
        RecyclerView list = cutter.songList;
        // Two rows from three files: notes.txt is not listed.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Alpha.mp3", text(list, 0, R.id.tv_songs_row));
        // 185000 ms is 3 min 5 s, shown as 03:05; 62000 ms gives 01:02.
        assertEquals("03:05", text(list, 0, R.id.mp3_duration));
        assertEquals("01:02", text(list, 1, R.id.mp3_duration));
        // The banner must sit directly inside ad_view_container.
        assertTrue(((View) cutter.bannerAd.getParent()).getId() == R.id.ad_view_container);
    }

    @Test
    public void withoutStoragePermissionThereIsNoList() {
        // Only READ is denied; WRITE stays granted from device().
        shadowOf(Host.app()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainRingActivity cutter = Robolectric.buildActivity(MainRingActivity.class).setup().get();
        assertEquals("No Storage Permission", ShadowToast.getTextOfLatestToast());
        // With no permission the adapter is never created, so songAdapter stays null.
        assertNull(cutter.songAdapter);
    }

    @Test
    public void searchFiltersByNameAndClearShowsAll() {
        MainRingActivity cutter = Robolectric.buildActivity(MainRingActivity.class).setup().get();
        // Matching ignores case: BETA and beta each leave one row.
        cutter.searchBox.setText("BETA");
        assertEquals(1, cutter.songList.getAdapter().getItemCount());
        cutter.searchBox.setText("beta");
        assertEquals(1, cutter.songList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, cutter.clearSearchButton.getVisibility());
        // The filter changed the adapter, so the list is measured and laid out again before row
        // 0's view holder can be read.
        cutter.songList.measure(0, 0);
        cutter.songList.layout(0, 0, 1000, 1000);
        assertEquals("beta song.mp3", text(cutter.songList, 0, R.id.tv_songs_row));
        // Clear restores both rows and hides its own button with INVISIBLE, not GONE.
        cutter.clearSearchButton.performClick();
        assertEquals(2, cutter.songList.getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, cutter.clearSearchButton.getVisibility());
    }

    @Test
    public void previewPlaysOneSongAtATimeAndStopsWhenLeaving() {
        ActivityController<MainRingActivity> controller = Robolectric.buildActivity(MainRingActivity.class).setup();
        MainRingActivity cutter = controller.get();
        RecyclerView list = cutter.songList;
        SongListAdapter adapter = cutter.songAdapter;
        // Play on row 0 starts adapter.player and swaps that row's play view for pause.
        row(list, 0, R.id.play).performClick();
        assertTrue(adapter.player.isPlaying());
        assertEquals(View.VISIBLE, row(list, 0, R.id.pause).getVisibility());
        row(list, 0, R.id.pause).performClick();
        assertFalse(adapter.player.isPlaying());

        // Playing after a pause releases the paused player (state END) and makes a new one.
        // Starting row 1 releases row 0's player the same way, so at most one song plays.
        android.media.MediaPlayer paused = adapter.player;
        row(list, 0, R.id.play).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(paused).getState());
        android.media.MediaPlayer first = adapter.player;
        row(list, 1, R.id.play).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        // Row 0 shows its play view again once another row takes over.
        assertEquals(View.VISIBLE, row(list, 0, R.id.play).getVisibility());
        assertTrue(adapter.player.isPlaying());
        // Pausing and stopping the activity releases the preview players, leaving secondaryPlayer
        // null.
        controller.pause().stop();
        assertNull(adapter.secondaryPlayer);
    }

    @Test
    public void setAsRingtoneConfirmsThroughThePopUp() {
        MainRingActivity cutter = Robolectric.buildActivity(MainRingActivity.class).setup().get();
        // The set-ringtone view opens RingtoneConformPopUp with the song's path in song_path, and
        // the popup is then built by hand from that Intent.
        row(cutter.songList, 0, R.id.tv_set_ringtone).performClick();
        Intent ask = shadowOf(cutter).getNextStartedActivity();
        assertEquals(RingtoneConformPopUp.class.getName(), ask.getComponent().getClassName());
        assertEquals(alpha, ask.getStringExtra("song_path"));

        RingtoneConformPopUp popUp = Robolectric.buildActivity(RingtoneConformPopUp.class, ask).setup().get();
        popUp.setRingtoneRow.performClick();
        assertEquals("Ringtone has been set successfully : Alpha.mp3", ShadowToast.getTextOfLatestToast());
        // The default becomes the song's MediaStore Uri as the fake store numbers it, here
        // media/4.
        assertEquals("content://media/external/audio/media/4",
                RingtoneManager.getActualDefaultRingtoneUri(popUp, RingtoneManager.TYPE_RINGTONE).toString());
        assertTrue(popUp.isFinishing());

        // a scan that gives the file no address leaves the ringtone as it was
        media.full = true;
        // A new popup is built from the same Intent, since the first one has finished.
        Robolectric.buildActivity(RingtoneConformPopUp.class, ask).setup().get().setRingtoneRow.performClick();
        assertEquals("content://media/external/audio/media/4",
                RingtoneManager.getActualDefaultRingtoneUri(popUp, RingtoneManager.TYPE_RINGTONE).toString());

        // Cancel also finishes the popup.
        RingtoneConformPopUp cancelled = Robolectric.buildActivity(RingtoneConformPopUp.class, ask).setup().get();
        cancelled.cancelRow.performClick();
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void withoutWriteSettingsItIsAskedForAndAskedAgain() {
        // With write-settings access off, set opens ACTION_MANAGE_WRITE_SETTINGS for a result. It
        // shows no toast and keeps the popup open.
        Host.writeSettings(false);
        RingtoneConformPopUp popUp = Robolectric.buildActivity(RingtoneConformPopUp.class,
                new Intent().putExtra("song_path", alpha)).setup().get();
        popUp.setRingtoneRow.performClick();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(popUp).getNextStartedActivityForResult().intent.getAction());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(popUp.isFinishing());

        // Returning from settings under request code 5, still without access, shows a dialog whose
        // positive button asks again. Host.idle lets that new request start before it is read.
        popUp.onActivityResult(5, Activity.RESULT_CANCELED, null);
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        Intent settings = shadowOf(popUp).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
    }

    @Test
    public void cutOpensTheEditorOnTheSong() {
        // Cut hands the song to RingdroidEditActivity as an ACTION_EDIT Intent whose data is the
        // plain file path, which the editor reads with getData().getPath().
        MainRingActivity cutter = Robolectric.buildActivity(MainRingActivity.class).setup().get();
        row(cutter.songList, 0, R.id.tv_cut_ringtone).performClick();
        Intent edit = shadowOf(cutter).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, edit.getAction());
        assertEquals("com.galsazo.ringtone.maker.caller.tone.callersetringtone.RingdroidEditActivity", edit.getComponent().getClassName());
        assertEquals(alpha, edit.getDataString());
    }

    @Test
    public void backShowsTheInterstitial() {
        MainRingActivity cutter = Robolectric.buildActivity(MainRingActivity.class).setup().get();
        Host.idle();
        // Back shows the interstitial, sets MyApplication.adDisplayed and finishes the screen;
        // once the queued work runs, the flag is false again.
        cutter.onBackPressed();
        assertTrue(MyApplication.adDisplayed);
        assertTrue(cutter.isFinishing());
        Host.idle();
        assertFalse(MyApplication.adDisplayed);
    }

    @Test
    public void savedRingtonesListPlaysAndSets() throws Exception {
        MainRingActivity cutter = Robolectric.buildActivity(MainRingActivity.class).setup().get();
        // The folder view opens SavedRingtones. The saved file is created only afterwards, before
        // the screen is built from the recorded Intent.
        cutter.findViewById(R.id.ringtone_folder).performClick();
        Intent open = shadowOf(cutter).getNextStartedActivity();
        assertEquals(SavedRingtones.class.getName(), open.getComponent().getClassName());

        // This is the folder RingdroidEditActivity writes type 3 saves to, so a ringtone saved in
        // the editor appears in this list.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Ringtone Maker/audio/ringtones");
        folder.mkdirs();
        String saved = song(folder, "Alpha ringtone.mp3", 5000);
        ActivityController<SavedRingtones> controller = Robolectric.buildActivity(SavedRingtones.class, open).setup();
        RecyclerView list = controller.get().ringtonesList;
        SavedRingtonesAdapter adapter = controller.get().ringtoneAdapter;
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Alpha ringtone.mp3", text(list, 0, R.id.tv_songs_row));
        // 5000 ms shows as 00:05.
        assertEquals("00:05", text(list, 0, R.id.mp3_duration));

        row(list, 0, R.id.play).performClick();
        assertTrue(adapter.player.isPlaying());
        row(list, 0, R.id.pause).performClick();
        assertFalse(adapter.player.isPlaying());
        // Left playing so the stop below shows that leaving releases it, leaving player null.
        row(list, 0, R.id.play).performClick();

        row(list, 0, R.id.tv_set_ringtone).performClick();
        Intent ask = shadowOf(controller.get()).getNextStartedActivity();
        // The set view passes the saved file's path, not the original song's.
        assertEquals(saved, ask.getStringExtra("song_path"));
        controller.pause().stop();
        assertNull(adapter.player);
    }
}
