/*
 * Drives the ringtone editor from start to finish. Each test writes a sound file into the public
 * Music folder and opens it with an ACTION_EDIT intent whose data is the plain file path. The test
 * then waits for loading to finish, selects a span and saves it as the default ringtone. The
 * expected output is cut from the bytes the test wrote, so the boundaries can be checked exactly:
 * whole frames for MP3 and single samples for WAV. MediaStoreProvider records the rows the save
 * inserts, and write-settings access is granted so the default ringtone can change.
 */
package com.galsazo.ringtone.maker.caller.tone.callersetringtone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;

import app.ringtone.ui.edit.FileSaveDialog;

import com.galsazo.ringtone.maker.caller.tone.Host;
import com.galsazo.ringtone.maker.caller.tone.MediaStoreProvider;
import com.galsazo.ringtone.maker.caller.tone.R;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class RingdroidEditActivityTest {

    // MPEG-1 layer III, 128 kbit/s, 44100 Hz: 417-byte frames of 1152 samples
    private static final int FRAME = 417;

    /**
     * Fake media store registered before each test; its rows show what a save inserted.
     */
    private MediaStoreProvider media;
    private File music;

    @Before
    public void device() throws Exception {
        Host.newProcess();
        Host.writeSettings(true);
        media = MediaStoreProvider.register();
        music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        music.mkdirs();
    }

    private RingdroidEditActivity open(File song) throws Exception {
        // The path is parsed directly as a Uri, with no file scheme.
        Intent edit = new Intent(Intent.ACTION_EDIT, Uri.parse(song.getAbsolutePath()));
        RingdroidEditActivity editor = Robolectric.buildActivity(RingdroidEditActivity.class, edit).setup().get();
        // Polls up to 200 times, 10 ms apart (about two seconds in all), until the editor can
        // save, has closed, or has shown an error dialog; the sleeps give the file time to load,
        // and Host.idle lets the results reach the activity.
        for (int i = 0; i < 200 && !editor.saveButton.isEnabled() && !editor.isFinishing()
                && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            Thread.sleep(10);
            Host.idle();
        }
        return editor;
    }

    private File saveAsDefaultRingtone(RingdroidEditActivity editor, double start, double end) {
        // Bar positions are the times scaled by 1000, so 0.5 s becomes 500; the expected cuts in
        // the tests rely on this scale.
        editor.startBar.setProgress((int) (start * 1000));
        editor.endBar.setProgress((int) (end * 1000));
        editor.saveButton.performClick();
        FileSaveDialog dialog = (FileSaveDialog) ShadowDialog.getLatestDialog();
        // The save dialog starts with Ringtone selected as the type.
        assertEquals("Ringtone", dialog.typeSpinner.getSelectedItem());
        ((EditText) dialog.findViewById(R.id.filename)).setText("My Tone");
        Host.idle();
        assertTrue(dialog.findViewById(R.id.save_make_default).getWidth() > 0);
        dialog.findViewById(R.id.save_make_default).performClick();
        Host.idle();
        // The saved file goes to DCIM/Ringtone Maker/audio/ringtones, named with the typed name
        // plus the source file's extension.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Ringtone Maker/audio/ringtones");
    }

    @Test
    public void mp3PartIsSavedAsDefaultRingtoneInWholeFrames() throws Exception {
        // One hundred frames; only the first five bytes of each frame are set, and the rest stay
        // zero.
        byte[] song = new byte[100 * FRAME];
        for (int i = 0; i < 100; i++) {
            song[i * FRAME] = (byte) 0xFF;
            song[i * FRAME + 1] = (byte) 0xFB;
            song[i * FRAME + 2] = (byte) 0x90;
            song[i * FRAME + 3] = (byte) 0x64;
            // Each frame starts with the header bytes of the format described above; the fifth
            // byte is the frame index, so every frame is different and a cut at the wrong offset
            // fails the comparison.
            song[i * FRAME + 4] = (byte) i;
        }
        File file = new File(music, "Song.mp3");
        Files.write(file.toPath(), song);
        RingdroidEditActivity editor = open(file);
        // The duration is frames times samples per frame divided by the sample rate: 100 * 1152 /
        // 44100 ≈ 2.612 s.
        assertEquals(100 * 1152 / 44100.0, editor.soundData.duration, 1e-9);

        // Each frame lasts 1152 / 44100 ≈ 26.12 ms. Frame 20 starts at 0.522 s, the first start at
        // or after 0.5 s. Frame 57 starts at 1.489 s, the last start before 1.5 s. Frame 58 starts
        // at 1.515 s and is left out.
        File folder = saveAsDefaultRingtone(editor, 0.5, 1.5);
        byte[] saved = Files.readAllBytes(new File(folder, "My Tone.mp3").toPath());
        // frames 20 to 57 start within [0.5 s, 1.5 s)
        assertArrayEquals(Arrays.copyOfRange(song, 20 * FRAME, 58 * FRAME), saved);
        // The saved file is the first media store row, marked as a ringtone, and its content Uri
        // becomes the default ringtone.
        assertTrue(media.rows.get(0).getAsBoolean("is_ringtone"));
        assertEquals("content://media/external/audio/media/1",
                RingtoneManager.getActualDefaultRingtoneUri(editor, RingtoneManager.TYPE_RINGTONE).toString());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void wavPartIsCutBySamples() throws Exception {
        // One second of 16-bit mono PCM at 44100 Hz, 2 bytes per sample; each sample equals its
        // index mod 1000, so any position can be recognised.
        ByteBuffer pcm = ByteBuffer.allocate(2 * 44100).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < 44100; i++) {
            pcm.putShort((short) (i % 1000));
        }
        File file = new File(music, "Voice.wav");
        // SoundFile.wavBytes builds the WAV file from these samples, the rate and one channel.
        Files.write(file.toPath(), app.ringtone.ui.edit.soundfile.SoundFile.wavBytes(pcm.array(), 44100, 1));
        RingdroidEditActivity editor = open(file);

        File folder = saveAsDefaultRingtone(editor, 0.25, 0.5);
        ByteBuffer saved = ByteBuffer.wrap(Files.readAllBytes(new File(folder, "My Tone.wav").toPath())).order(ByteOrder.LITTLE_ENDIAN);
        // In the standard 44-byte WAV header, offset 24 holds the sample rate and offset 40 the
        // data size. The span 0.25 s to 0.5 s covers samples 11025 to 22049, which is 11025
        // samples or 22050 bytes.
        assertEquals(44100, saved.getInt(24));
        assertEquals(2 * 11025, saved.getInt(40));
        // The first saved sample is sample 11025 (value 25); the last one, at byte 44 + 2 * 11024,
        // is sample 22049 (value 49).
        assertEquals(11025 % 1000, saved.getShort(44));
        assertEquals((22049 % 1000), saved.getShort(44 + 2 * 11024));
    }

    @Test
    public void unsupportedFileShowsTheErrorAndClosesOnOk() throws Exception {
        File file = new File(music, "notes.txt");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        RingdroidEditActivity editor = open(file);
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        // An unknown extension is reported by name in an alert dialog, and OK closes the editor.
        assertEquals("Unsupported file type: txt", shadowOf(error).getMessage().toString());
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertTrue(editor.isFinishing());
    }
}
