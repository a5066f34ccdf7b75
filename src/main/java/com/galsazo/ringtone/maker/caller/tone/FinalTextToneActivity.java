/*
 * Takes the text, file name, language, speech rate and pitch from the starting intent, then
 * creates a TextToSpeech engine; a successful init synthesizes the text into a WAV file. When
 * synthesis finishes, the tone list is rebuilt and the new file is played. After that, the play
 * icon toggles between pause and a fresh playback. An interstitial is loaded on start and shown,
 * if present, when the speech settings screen opens. The engine is static and the activity stores
 * itself in instance; both are released in onDestroy.
 */
package com.galsazo.ringtone.maker.caller.tone;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ringtone.ui.FileListAdapter;
import app.ringtone.ui.FinalTextAdLoader;
import app.ringtone.ui.FinalTextCompletionListener;
import app.ringtone.ui.FinalTextPreparedListener;
import app.ringtone.ui.TtsInitListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Speaks the text tone into DCIM/mynameringtonemaker/<fName>.wav once the speech engine is ready,
 * plays it, and lists the tones made so far.
 */
public class FinalTextToneActivity extends Activity {

    public static FinalTextToneActivity instance;
    public static TextToSpeech tts;

    public String finalText;
    public String fileName;
    public String language;
    public float speechRate;
    public float pitch;
    public File toneFile;

    public List<Object> fileList = new ArrayList<>();
    public RecyclerView toneList;
    public MediaPlayer mediaPlayer;
    public ImageView playIcon;
    public boolean unusedFlag = false;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_final_text_tone);
        finalText = getIntent().getStringExtra("FINAL_TEXT");
        fileName = getIntent().getStringExtra("fName");
        language = getIntent().getStringExtra("Language");
        // Rate and pitch default to 0.9 when the extras are missing, slightly below the 1.0 that
        // TextToSpeech treats as normal.
        speechRate = getIntent().getFloatExtra("SPEECH", 0.9f);
        pitch = getIntent().getFloatExtra("PITCH", 0.9f);

        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "mynameringtonemaker");
        folder.mkdirs();
        // A fileName of "hello" gives DCIM/mynameringtonemaker/hello.wav, so reusing a name
        // overwrites the earlier tone.
        toneFile = new File(folder, fileName + ".wav");

        toneList = findViewById(R.id.tone_list);
        toneList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Existing tones are listed at once, before any synthesis, so the list is filled even if
        // speech never starts.
        loadToneList();

        playIcon = findViewById(R.id.final_play);
        playIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A playing tone is paused; otherwise playTone builds a new player, so a paused
                // tone starts again from the beginning instead of resuming.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    playIcon.setBackgroundResource(R.drawable.btnsdplay);
                } else {
                    playTone();
                }
            }
        });
        findViewById(R.id.speech_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The settings screen receives the text, name and language, but not the rate or
                // pitch.
                startActivity(new Intent(FinalTextToneActivity.this, SpeechSettingsActivity.class)
                        .putExtra("FINAL_TEXT", finalText).putExtra("fName", fileName).putExtra("Language", language));
                // The interstitial is shown right after the settings activity starts, so it
                // appears over that screen; adDisplayed records that an ad is on screen.
                if (interstitialAd != null) {
                    interstitialAd.show(FinalTextToneActivity.this);
                    MyApplication.adDisplayed = true;
                }
            }
        });

        // The subclass runs TtsInitListener's own onInit first, and makeTone runs only on SUCCESS.
        tts = new TextToSpeech(this, new TtsInitListener(this) {
            @Override
            public void onInit(int status) {
                super.onInit(status);
                if (status == TextToSpeech.SUCCESS) {
                    makeTone();
                }
            }
        });

        // The load result goes to FinalTextAdLoader along with this activity; until interstitialAd
        // is assigned, the settings click shows no ad.
        InterstitialAd.load(this, getString(R.string.admob_interstitial_slashscreen),
                new AdRequest(new AdRequest.Builder()), new FinalTextAdLoader(this));
    }

    // Speaks the text into the tone file; when it is written, it is played and listed
    public void makeTone() {
        // Rate and pitch are set just before synthesis, so they apply to this utterance.
        tts.setSpeechRate(speechRate);
        tts.setPitch(pitch);
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onDone(String utteranceId) {
                // onDone arrives on a speech engine thread, so the list and player work is moved
                // to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadToneList();
                        playTone();
                    }
                });
            }

            @Override
            public void onError(String utteranceId) {
            }
        });
        // The file name also serves as the utterance id, and a null Bundle means default
        // parameters; the call only queues the work and returns.
        tts.synthesizeToFile(finalText, null, toneFile, fileName);
    }

    public void playTone() {
        // Called from the play icon before synthesis has finished, it does nothing because the
        // file does not exist yet.
        if (!toneFile.exists()) {
            return;
        }
        try {
            if (mediaPlayer != null) {
                // The old player is released before a new one is made, so only one player holds
                // the file and its native resources.
                mediaPlayer.release();
            }
            unusedFlag = false;
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(new FinalTextPreparedListener(this));
            mediaPlayer.setOnCompletionListener(new FinalTextCompletionListener(this));
            mediaPlayer.setDataSource(toneFile.getAbsolutePath());
            // prepareAsync returns at once; FinalTextPreparedListener receives the player once it
            // is ready.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Lists the files of DCIM/mynameringtonemaker, newest first
    public void loadToneList() {
        fileList.clear();
        File[] files = toneFile.getParentFile().listFiles();
        if (files != null) {
            // Sorted by modification time, newest first: a file modified at time 200 comes before
            // one modified at 100.
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
            for (File file : files) {
                // Subfolders are skipped, and only file names, not full paths, go into the list.
                if (file.isFile()) {
                    fileList.add(file.getName());
                }
            }
        }
        // A new adapter is set on every refresh instead of notifying the old one; the cast works
        // because fileList is created as an ArrayList.
        toneList.setAdapter(new FileListAdapter(this, (ArrayList<Object>) fileList));
    }

    @Override
    public void onDestroy() {
        // The player is released even if it is still playing, and nulling it prevents a second
        // release.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (tts != null) {
            // Shutting down the static engine also drops any synthesis still queued.
            tts.shutdown();
        }
        // instance is cleared only if it still points to this activity, so destroying an older
        // activity does not clear a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
