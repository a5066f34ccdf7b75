/*
 * Editor that loads the file at the launching intent's data path, then lets the user pick start
 * and end positions on two millisecond seek bars. onCreate shows a cancelable progress dialog and
 * starts LoadAudioThread with a ProgressListener; both receive this activity and work through its
 * public fields. onSoundFileLoaded needs soundData filled, and saving needs soundFile.
 * FileSaveDialog replies with a Message carrying name, type and default flag to saveRingtone.
 * saveRingtone writes the span, adds it to MediaStore and may make it a system default.
 */
package com.galsazo.ringtone.maker.caller.tone.callersetringtone;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.galsazo.ringtone.maker.caller.tone.R;

import java.io.File;

import app.ringtone.ui.edit.EditCancelListener;
import app.ringtone.ui.edit.FileSaveDialog;
import app.ringtone.ui.edit.LoadAudioThread;
import app.ringtone.ui.edit.ProgressListener;
import app.ringtone.ui.edit.SoundData;
import app.ringtone.ui.edit.soundfile.SoundFile;

/**
 * Opens a song, lets the user choose its start and end, and saves that part as a ringtone,
 * alarm, notification or music file, optionally made the default of its type.
 */
public class RingdroidEditActivity extends Activity {

    // The type index of FileSaveDialog's answer (arg1): music, alarm, notification, ringtone
    public static final String[] TYPE_FOLDERS = {"music", "alarms", "notifications", "ringtones"};

    public boolean keepLoading;
    public boolean finishWhenLoaded;
    public boolean keepTiming;
    public SoundFile soundFile;
    public SoundData soundData;
    public File file;
    public ProgressDialog progressDialog;
    public Handler handler;
    public String errorText;
    public TextView statusText;
    /**
     * Milliseconds from getCurrentTime, seeded just before the load thread starts.
     */
    public long lastProgressUpdate;
    public long lastTimerUpdate;
    public double elapsedTime;

    /**
     * Both bars count milliseconds from the start of the file; their max becomes the file length
     * in onSoundFileLoaded. The two bars are independent of each other.
     */
    public SeekBar startBar;
    public SeekBar endBar;
    public TextView startText;
    public TextView endText;
    public Button saveButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        statusText = findViewById(R.id.edit_status);
        startBar = findViewById(R.id.edit_start);
        endBar = findViewById(R.id.edit_end);
        startText = findViewById(R.id.edit_start_text);
        endText = findViewById(R.id.edit_end_text);
        saveButton = findViewById(R.id.edit_save);
        // Saving needs soundFile and the bar ranges, so the button stays disabled until
        // onSoundFileLoaded enables it.
        saveButton.setEnabled(false);
        handler = new Handler();
        // The intent must carry a data Uri whose path is a file path; with no data Uri, getData()
        // returns null and this line throws.
        file = new File(getIntent().getData().getPath());

        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle(file.getName());
        progressDialog.setCancelable(true);
        // Cancelling the progress dialog runs EditCancelListener with this activity.
        progressDialog.setOnCancelListener(new EditCancelListener(this));
        progressDialog.show();

        keepLoading = true;
        finishWhenLoaded = false;
        lastProgressUpdate = getCurrentTime();
        new LoadAudioThread(this, new ProgressListener(this)).start();
    }

    /**
     * Monotonic milliseconds: 2,500,000,000 ns divided by 1,000,000 gives 2500. Unlike wall-clock
     * time, it does not jump when the device clock is changed.
     */
    public long getCurrentTime() {
        return System.nanoTime() / 1000000;
    }

    public void onSoundFileLoaded() {
        // duration is in seconds: 185.0 s rounds to 185000 ms. That count becomes both bars' max,
        // so the bars move in 1 ms steps.
        int length = (int) Math.round(soundData.duration * 1000);
        statusText.setText(file.getName() + "  " + formatTime(length));
        // One listener serves both bars and rebuilds both labels from the bars' current positions,
        // whichever bar moved.
        SeekBar.OnSeekBarChangeListener showTimes = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                startText.setText("Start " + formatTime(startBar.getProgress()));
                endText.setText("End " + formatTime(endBar.getProgress()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        // The max is set before progress, so setProgress(length) is not clamped to SeekBar's
        // default max of 100.
        startBar.setMax(length);
        endBar.setMax(length);
        startBar.setOnSeekBarChangeListener(showTimes);
        endBar.setOnSeekBarChangeListener(showTimes);
        // startBar is already at 0, so this fires no callback. Moving endBar to length does fire
        // one, and that single call fills both labels. For a zero-length file neither label is
        // filled.
        startBar.setProgress(0);
        endBar.setProgress(length);
        saveButton.setEnabled(true);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSaveDialog();
            }
        });
    }

    /**
     * Formats as minutes:seconds.tenths, cutting rather than rounding: 185432 ms gives 185 s, so
     * 3:05.4, and 62000 gives 1:02.0.
     */
    public static String formatTime(int millis) {
        int seconds = millis / 1000;
        return String.format("%d:%02d.%d", seconds / 60, seconds % 60, millis % 1000 / 100);
    }

    public void openSaveDialog() {
        // Strips only the last extension: "beta song.mp3" becomes "beta song" and "a.b.mp3"
        // becomes "a.b". A name without a dot stays whole.
        String title = file.getName().replaceFirst("\\.[^.]*$", "");
        // FileSaveDialog answers by sending this Message. Its Handler, created on the current
        // thread, reads obj as the name, arg1 as the TYPE_FOLDERS index and arg2 == 7 as the
        // make-default flag.
        Message answer = Message.obtain(new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                saveRingtone(msg.obj.toString(), msg.arg1, msg.arg2 == 7);
                return true;
            }
        }));
        new FileSaveDialog(this, getResources(), title, answer).show();
    }

    // Writes the chosen part into DCIM/Ringtone Maker/audio/<type>/ and registers it
    public void saveRingtone(String name, int type, boolean makeDefault) {
        // Type 3 gives DCIM/Ringtone Maker/audio/ringtones. An arg1 outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException here.
        File folder = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                "Ringtone Maker/audio"), TYPE_FOLDERS[type]);
        folder.mkdirs();
        // The extension comes from soundFile.fileType, so saving "Alpha" from an mp3 source gives
        // Alpha.mp3.
        File outFile = new File(folder, name + "." + soundFile.fileType);
        try {
            // Bar positions are milliseconds, divided by 1000.0 into seconds: 5000 and 30500
            // become 5.0 and 30.5.
            soundFile.writeFile(outFile, startBar.getProgress() / 1000.0, endBar.getProgress() / 1000.0);
        } catch (Exception e) {
            // Any write failure ends the save here with the read_error text, before anything is
            // added to MediaStore.
            showError(e, getResources().getText(R.string.read_error));
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, outFile.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, name);
        // Every file type other than mp3 is labelled audio/wav.
        values.put(MediaStore.MediaColumns.MIME_TYPE, soundFile.fileType.equals("mp3") ? "audio/mpeg" : "audio/wav");
        // Exactly one IS_ flag is true, matching the TYPE_FOLDERS index.
        values.put(MediaStore.Audio.Media.IS_MUSIC, type == 0);
        values.put(MediaStore.Audio.Media.IS_ALARM, type == 1);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, type == 2);
        values.put(MediaStore.Audio.Media.IS_RINGTONE, type == 3);
        // The new row's Uri is what becomes the system default below.
        Uri uri = getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        Toast.makeText(this, "Saved to " + outFile.getAbsolutePath(), Toast.LENGTH_SHORT).show();

        // Type 0 (music) has no system default, so the flag is ignored for it and index 0 of
        // defaults is never read.
        if (makeDefault && type > 0) {
            // Without WRITE_SETTINGS access the user is sent to the system page with request code
            // 5. The method returns before finish(), so the file stays saved and registered but no
            // default is set.
            if (!Settings.System.canWrite(this)) {
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                        .setData(Uri.parse("package:" + getPackageName())), 5);
                return;
            }
            // Indexed by type like TYPE_FOLDERS: 1 alarm, 2 notification, 3 ringtone.
            int[] defaults = {0, RingtoneManager.TYPE_ALARM, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_RINGTONE};
            RingtoneManager.setActualDefaultRingtoneUri(this, defaults[type], uri);
        }
        // Reached after a save with or without a new default; only the write-settings branch keeps
        // the editor open.
        finish();
    }

    /**
     * The message goes both to the status line and to a dialog that cannot be cancelled. The only
     * way out is OK, which finishes the editor.
     */
    public void showError(Exception e, CharSequence message) {
        statusText.setText(message);
        new AlertDialog.Builder(this)
                .setTitle(file.getName())
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }
}
