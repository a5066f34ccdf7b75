/*
 * Records one voice clip from the microphone into a folder under the public DCIM directory, plays
 * it back, and offers a rename dialog, while loading a native ad and an interstitial ad when a
 * network is available. onCreate wires the views, asks for RECORD_AUDIO, creates the folder and
 * sets recordingDir. startRecording, playFile and deleteRecording all build their paths as
 * recordingDir plus fileName. The record button toggles between starting and stopping the
 * recorder, then disables itself and enables play and save, which therefore act on the fileName
 * set by the recording. Pressing back deletes that file and shows the interstitial if one is held;
 * onDestroy releases the ad, player and recorder.
 */
package com.galsazo.ringtone.maker.caller.tone;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import c.e.b.a.e.a.aq;
import c.e.b.a.e.a.bq;
import c.e.b.a.e.a.br;
import c.e.b.a.e.a.xt;
import app.common.util.outline.OutlineHelpers;
import app.ringtone.ui.ExitDialogListener;
import app.ringtone.ui.RecordPermissionListener;
import app.ringtone.ui.RenameAudioListener;
import app.ringtone.ui.VoiceToneAdCallback;
import app.ringtone.ui.VoiceToneAdLoader;
import app.ringtone.ui.VoiceToneSaveDialogListener;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.io.File;
import java.io.IOException;

public class VoiceToneActivity extends Activity {

    /**
     * Label of the record control, switched to "Stop" while recording and back to "Start" after.
     */
    public TextView statusText;
    public Chronometer timer;
    public LinearLayout playButton;

    public LinearLayout saveButton;

    /**
     * Created anew by startRecording, stopped and released by the record button's stop branch, and
     * released again in onDestroy if still set.
     */
    public MediaRecorder recorder;
    /**
     * Set in onCreate with a trailing slash, so callers append a bare file name.
     */
    public String recordingDir;
    public MediaPlayer mediaPlayer;
    public LinearLayout recordButton;


    /**
     * Name of the latest recording, such as "voice_1234567.mp3"; null until the first recording
     * starts, which onBackPressed checks before deleting.
     */
    public String fileName;

    public InterstitialAd interstitialAd;

    /**
     * The native ad currently shown; the load callback destroys the previous one before replacing
     * it, and onDestroy destroys the last.
     */
    public NativeAd nativeAd;


    public LottieAnimationView micAnimation;
    public AudioManager audioManager = null;
    /**
     * True while the next record tap should start recording; flipped after a successful start and
     * again after the stop.
     */
    public boolean shouldStartRecording = true;
    /**
     * Set true when a start succeeds; the start branch skips startRecording while it is true.
     */
    public boolean isRecording = false;

    /**
     * Resolves the name against recordingDir and prints either the boolean result of the delete or
     * a not-found message; a missing file raises nothing.
     */
    public void deleteRecording(String filename) {
        File file = new File(recordingDir + filename);

        boolean exists = file.exists();
        if (exists) {
            System.out.println(file.delete());
        } else {
            System.out.println("file not Exists" + filename);
        }
    }


    /**
     * Any IOException from setDataSource or prepare propagates to the play button listener, which
     * only prints it; prepare is synchronous, so the file is ready when start runs.
     */
    public void playFile(String fileName) throws IOException {
        timer.setVisibility(View.INVISIBLE);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Raises the music stream to its maximum volume; the flags value 0 means no volume UI is
        // shown.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

        // A new player is built on every tap, so playback always restarts from the beginning of
        // the file; the earlier one is released above.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource(recordingDir + fileName);
        mediaPlayer.prepare();
        mediaPlayer.start();
        // The mic animation runs during playback, and the completion listener below pauses it when
        // the clip ends.
        micAnimation.playAnimation();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                micAnimation.pauseAnimation();
            }
        });
    }

    /**
     * Builds an AdLoader for the native ad unit read from resources; the loaded ad is inflated
     * into ad_unified_banner and placed in fl_adplaceholder, replacing whatever was there.
     */
    public final void loadNativeAd() {


        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.admob_native_voicerecord));
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // An ad that arrives after the activity started finishing or being recreated is
                // destroyed at once, so it is never attached to a dying window or left held.
                if (isDestroyed() || isFinishing() || isChangingConfigurations()) {
                    nativeAd.destroy();
                    return;
                }
                if (VoiceToneActivity.this.nativeAd != null) {
                    VoiceToneActivity.this.nativeAd.destroy();
                }
                VoiceToneActivity.this.nativeAd = nativeAd;
                FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
                NativeAdView adView = (NativeAdView) VoiceToneActivity.this.getLayoutInflater().inflate(R.layout.ad_unified_banner, null);
                MediaView mediaView = adView.findViewById(R.id.ad_media);
                OutlineHelpers.setMainAssetViews(adView, mediaView, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
                OutlineHelpers.setExtraAssetViews(adView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
                if (OutlineHelpers.getBody(nativeAd, OutlineHelpers.bindHeadline(nativeAd, (TextView) OutlineHelpers.findAdvertiserView(adView, R.id.ad_advertiser), adView)) == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) OutlineHelpers.showBodyView(adView, 0)).setText(nativeAd.getBody());
                }
                // Each optional asset follows one rule: when the ad lacks it, its view is hidden,
                // and otherwise the view is made visible and filled; INVISIBLE keeps the layout
                // space, while the icon alone uses GONE and gives its space up.
                if (nativeAd.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    ((Button) OutlineHelpers.showCallToActionView(adView, 0)).setText(nativeAd.getCallToAction());
                }
                if (nativeAd.getIcon() == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    OutlineHelpers.showIcon((ImageView) adView.getIconView(), nativeAd.getIcon().getDrawable(), adView, 0);
                }

                if (nativeAd.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) OutlineHelpers.showPriceView(adView, 0)).setText(nativeAd.getPrice());
                }
                if (nativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) OutlineHelpers.showStoreView(adView, 0)).setText(nativeAd.getStore());
                }

                if (nativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    OutlineHelpers.showStarRating(nativeAd, (RatingBar) adView.getStarRatingView(), adView, 0);
                }

                if (nativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    OutlineHelpers.showAdvertiser(nativeAd, (TextView) adView.getAdvertiserView(), adView, 0);
                }

                // Called after the asset views are registered and filled, so the SDK binds the ad
                // to views that already hold its content.
                adView.setNativeAd(nativeAd);
                VideoController videoController = nativeAd.getMediaContent().getVideoController();
                // Video lifecycle callbacks are attached only when the ad actually carries video.
                if (videoController.hasVideoContent()) {
                    videoController.setVideoLifecycleCallbacks(new VoiceToneAdCallback(VoiceToneActivity.this));
                }
                // Clearing the placeholder first makes a newly loaded ad replace the old view
                // instead of stacking beside it.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });
        VideoOptions.Builder builder2 = new VideoOptions.Builder();
        // Any video in the native ad starts muted.
        builder2.setStartMuted(true);
        // A RemoteException here is only logged; the loader is still built and the request still
        // sent below.
        try {
            builder.b.i3(new xt(4, false, -1, false, 1, new br(new VideoOptions(builder2)), false, 0));
        } catch (RemoteException e) {
            c.e.b.a.a.x.a_2.E3("Failed to specify native ad options", e);
        }
        // Load failures are ignored, so the placeholder keeps whatever it already showed, or stays
        // empty.
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
            }
        });
        AdLoader adLoader = builder.build();
        aq requestBuilder = new aq();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        adLoader.loadAd(new bq(requestBuilder));
    }


    public void startRecording() throws IOException {
        // The name uses whole seconds since the epoch, for example 1234567890 ms gives 1234567 and
        // "voice_1234567.mp3".
        fileName = "voice_" + Long.toString(System.currentTimeMillis() / 1000) + ".mp3";
        String state = android.os.Environment.getExternalStorageState();
        // Recording needs mounted external storage; any other state aborts with an IOException
        // that the record listener catches, so no recorder is created.
        if (!state.equals(android.os.Environment.MEDIA_MOUNTED)) {
            throw new IOException("SD Card is not mounted.  It is " + state + ".");
        }

        // The parent of the target path is the recordingDir folder itself, created here again if
        // onCreate's mkdirs failed or the folder was removed since.
        File directory = new File(recordingDir + fileName).getParentFile();
        if (!directory.exists() && !directory.mkdirs()) {
            throw new IOException("Path to file could not be created.");
        }

        // MediaRecorder must be configured in this order, source then output format then encoder
        // then output file, and prepared before start; calling these out of order throws
        // IllegalStateException.
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(recordingDir + fileName);

        recorder.prepare();
        recorder.start();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        if (fileName != null) {
            deleteRecording(fileName);
        }
        // Any exception from showing the interstitial is only printed, so leaving the screen is
        // never blocked by it.
        try {
            if (interstitialAd != null) {
                interstitialAd.show(this);
                MyApplication.adDisplayed = true;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_tone);

        timer = (Chronometer) findViewById(R.id.timer);


        // Ad setup sits in one try block; any exception skips the rest of it, leaving the screen
        // without ads, and onCreate continues.
        try {

            RelativeLayout adsLayout = (RelativeLayout) findViewById(R.id.relAds);
            // Without a network no ads are requested and the ad area is collapsed to zero height.
            if (MyApplication.isNetworkAvailable(getApplicationContext())) {


                MobileAds.initialize(this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
                // The native ad is requested right away rather than from the initialization
                // callback, which does nothing.
                loadNativeAd();
                String str = getResources().getString(R.string.admob_interstitial_myvoicebakpress);
                AdRequest adRequest = new AdRequest(new AdRequest.Builder());
                VoiceToneAdLoader interstitialAdLoadListener = new VoiceToneAdLoader(this);
                InterstitialAd.load(this, str, adRequest, interstitialAdLoadListener);
            } else {
                adsLayout.getLayoutParams().height = 0;

            }
        } catch (Exception e) {

        }


        micAnimation = findViewById(R.id.mike_anim);
        // Paused at start; the animation runs only while recording or playing.
        micAnimation.pauseAnimation();


        // Request code 200 is the one matched in onRequestPermissionsResult; onCreate goes on
        // without waiting for the user's answer.
        boolean hasRecordPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;

        if (!hasRecordPermission) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.RECORD_AUDIO}, 200);
        }

        //default file location
        recordingDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/mynameringtonemaker/";

        // The same folder as recordingDir; the mkdirs result is only logged, and startRecording
        // checks for the folder again.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "mynameringtonemaker");
        if (!folder.exists()) {
            Log.d("TAG", "Folder doesn't exist, creating it...");
            boolean success = folder.mkdirs();
            Log.d("TAG", "Folder creation " + (success ? "success" : "failed"));
        } else {
            Log.d("TAG", "Folder already exists.");
        }


        playButton = (LinearLayout) findViewById(R.id.play);
        statusText = (TextView) findViewById(R.id.sText);


        // Plays the file from the latest recording, named by fileName.
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    playFile(fileName);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });


        saveButton = (LinearLayout) findViewById(R.id.v_save);

        // Opens a rename dialog prefilled with the name minus ".mp3", e.g. "voice_1234567"; it
        // cannot be cancelled by back or outside taps, so only its two buttons close it.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(VoiceToneActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.cutsomdilogview);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                final EditText editText = (EditText) dialog.findViewById(R.id.editname);
                editText.setText(fileName.replace(".mp3", ""));
                Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
                btn_cancel.setOnClickListener(new VoiceToneSaveDialogListener(VoiceToneActivity.this, dialog));
                Button btn_ok = (Button) dialog.findViewById(R.id.btn_okay);
                btn_ok.setOnClickListener(new RenameAudioListener(VoiceToneActivity.this, editText, dialog));

                dialog.show();
            }
        });


        // Must come after the listeners are set, because setOnClickListener makes a view clickable
        // again; this keeps play and save inert until a recording is stopped.
        playButton.setClickable(false);
        saveButton.setClickable(false);
        recordButton = (LinearLayout) findViewById(R.id.recored);
        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First tap: start the timer and the recorder. If startRecording throws, the flag
                // is not flipped, so the button stays in start mode.
                if (shouldStartRecording) {
                    try {
                        if (!isRecording) {
                            timer.start();
                            startRecording();
                            statusText.setText("Stop");
                            micAnimation.playAnimation();
                            isRecording = true;
                        }
                    } catch (IOException e) {
                        // Nothing is recorded: the timer stops and the next tap tries again
                        e.printStackTrace();
                        timer.stop();
                        return;
                    }
                    // This flips once recording has started, so the next tap takes the stop
                    // branch.
                    shouldStartRecording = !shouldStartRecording;
                    return;
                }
                // Second tap: stop the timer, animation and recorder.
                timer.stop();
                micAnimation.pauseAnimation();
                statusText.setText("Start");
                if (recorder != null) {
                    try {
                        // MediaRecorder.stop throws a RuntimeException when stopped too soon after
                        // start with no valid data; it is ignored so the recorder is still
                        // released and the buttons still switch.
                        recorder.stop();
                    } catch (RuntimeException ignored) {
                    }
                    recorder.release();
                }
                // Only one recording per screen; playing and saving become available afterwards
                recordButton.setClickable(false);
                shouldStartRecording = !shouldStartRecording;
                playButton.setClickable(true);
                saveButton.setClickable(true);
            }
        });
    }

    @Override
    public void onDestroy() {
        // The held native ad, the player and the recorder (stopping a recording still running)
        // are released before the activity is torn down.
        try {
            if (nativeAd != null) {
                nativeAd.destroy();
            }
        } catch (Exception e) {

        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (recorder != null) {
            recorder.release();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 200:
                // An empty grantResults, as when the request is interrupted, counts as neither
                // granted nor denied, so no dialog appears.
                boolean permissionToRecordAccepted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (grantResults.length > 0 && !permissionToRecordAccepted) {
                    // On denial the dialog's OK button goes to RecordPermissionListener and Cancel
                    // to ExitDialogListener; without the permission the recorder cannot capture
                    // audio.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(getString(R.string.permission_request_msg));
                    builder.setTitle(getString(R.string.permission_request));
                    builder.setPositiveButton(getString(R.string.ok), new RecordPermissionListener(this));
                    builder.setNegativeButton(getString(R.string.cancel), new ExitDialogListener(this));
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
                break;
        }
    }
}
