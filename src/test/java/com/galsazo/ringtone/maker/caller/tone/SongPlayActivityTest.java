/*
 * Checks the player screen for a trending tone: copying the bundled asset into the tones folder
 * and playing it, setting it as ringtone and alarm, giving it to a contact, sharing, rating and
 * deleting. Each test starts a fresh process with write-settings allowed and gives every media
 * source a 500 ms length. It also registers MediaStoreProvider, whose Scanner shadow (enabled by
 * @Config) turns the app's scan into the media row the ringtone URIs point at. play() keeps the
 * ActivityController so a test can drive the rest of the lifecycle itself.
 */
package com.galsazo.ringtone.maker.caller.tone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaStoreProvider.Scanner.class)
public class SongPlayActivityTest {

    /** The device's contacts: one contact, whose ringtone can be changed. */
    public static class Contacts extends ContentProvider {
        public ContentValues updated;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{7, "Ann", 1, null});
            return cursor;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Only the last update's values are kept, and one row is always reported changed.
            updated = values;
            return 1;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    private MediaStoreProvider media;
    private File tone;

    @Before
    public void device() throws Exception {
        Host.newProcess();
        Host.writeSettings(true);
        // Each source is reported as 500 ms long with no preparation delay, so prepare completes
        // at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        media = MediaStoreProvider.register();
        // The player copies the asset into DCIM/mynameringtonemaker under the same file name.
        tone = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "mynameringtonemaker/birthday_tune.mp3");
    }

    private ActivityController<SongPlayActivity> screen;

    private SongPlayActivity play() {
        screen = Robolectric.buildActivity(SongPlayActivity.class,
                new Intent().putExtra("Name_File", "birthday_tune.mp3")).setup();
        Host.idle();
        return screen.get();
    }

    @Test
    public void trendingToneIsCopiedFromTheAppAndPlayed() throws Exception {
        SongPlayActivity player = play();
        try (InputStream asset = player.getAssets().open("trending/birthday_tune.mp3")) {
            // The copy must match the bundled asset byte for byte.
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(tone.toPath()));
        }
        assertTrue(player.mediaPlayer.isPlaying());
        player.playPauseButton.performClick();
        assertFalse(player.mediaPlayer.isPlaying());
        player.loopButton.performClick();
        assertTrue(player.mediaPlayer.isLooping());
        player.loopButton.performClick();
        assertFalse(player.mediaPlayer.isLooping());
        // Destroying the screen releases the player, which leaves it in the END state.
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player.mediaPlayer).getState());
    }

    @Test
    public void ringtoneRowSetsTheToneAsRingtoneAndAlarm() {
        SongPlayActivity player = play();
        // The ringtone row scans the copy, the Scanner inserts it as the first row with id 1, and
        // that URI becomes both the default ringtone and the alarm.
        player.ringLayout.performClick();
        Host.idle();
        Uri uri = RingtoneManager.getActualDefaultRingtoneUri(player, RingtoneManager.TYPE_RINGTONE);
        assertEquals(tone.getAbsolutePath(), media.rows.get(0).getAsString("_data"));
        assertEquals("content://media/external/audio/media/1", uri.toString());
        assertEquals(uri, RingtoneManager.getActualDefaultRingtoneUri(player, RingtoneManager.TYPE_ALARM));
        assertEquals("Tone changed successfully.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactRowGivesTheChosenContactThisRingtone() {
        // Registered under the contacts authority before the screen is built, so both the picker
        // result lookup and the update reach it.
        Contacts contacts = Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        SongPlayActivity player = play();
        player.contactLayout.performClick();
        // Without WRITE_CONTACTS the first tap only requests it; after it is granted, the second
        // tap opens the contact picker for a result.
        assertEquals(Manifest.permission.WRITE_CONTACTS, shadowOf(player).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(Host.app()).grantPermissions(Manifest.permission.WRITE_CONTACTS);
        player.contactLayout.performClick();
        Intent pick = shadowOf(player).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returning contact 7's URI leads to a query that yields the name Ann, then an update that
        // sets the contact's custom ringtone to the media URI from the scan.
        shadowOf(player).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        assertEquals("Ringtone assigned to: Ann", ShadowToast.getTextOfLatestToast());
        assertEquals("content://media/external/audio/media/1", contacts.updated.getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE));
    }

    @Test
    public void shareDeleteAndRate() {
        // savedNamesOpen is set to 1 before the screen is built; with it, deleting is expected to
        // start the home screen and finish this one.
        MyApplication.savedNamesOpen = 1;
        SongPlayActivity player = play();
        player.shareLayout.performClick();
        Intent share = shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("audio/*", share.getType());
        // The shared stream is a content URI from FileProvider, which depends on newProcess having
        // cleared its cached roots.
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        player.rateLayout.performClick();
        assertEquals("market://details?id=" + player.getPackageName(), shadowOf(player).getNextStartedActivity().getDataString());

        player.deleteLayout.performClick();
        assertFalse(tone.exists());
        assertEquals("Creation deleted.", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), Host.started(player));
        assertTrue(player.isFinishing());
    }
}
