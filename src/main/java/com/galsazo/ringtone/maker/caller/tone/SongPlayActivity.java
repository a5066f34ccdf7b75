/*
 * Plays one tone file stored in the app's "mynameringtonemaker" folder under the public DCIM
 * directory, and offers actions on it: setting it as a tone through a media scan, assigning it to
 * a contact, sharing, deleting and rating the app. onCreate makes sure the folder exists and may
 * ask for write-settings access. It then starts a banner and an interstitial ad request and builds
 * filePath from the "Name_File" extra. If that file is missing, it is first copied from the
 * bundled "trending" assets, and either way preparePlayer builds the MediaPlayer and binds the
 * play/pause and loop buttons. isPlaying and isLooping are shared between those button handlers
 * and the player callbacks. The contact flow goes from pickContact to onActivityResult, which uses
 * findAudioUri to write the tone's MediaStore URI onto the picked contact.
 */
package com.galsazo.ringtone.maker.caller.tone;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.BaseColumns;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.ringtone.ui.ContactsPermissionDismissListener;
import app.ringtone.ui.DialogDismissListener;
import app.ringtone.ui.InterstitialLoadCallback;
import app.ringtone.ui.RingtoneScanListener;
import app.ringtone.ui.WriteSettingsClickListener;

import com.airbnb.lottie.LottieAnimationView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class SongPlayActivity extends Activity {

    public ImageView playPauseButton, loopButton;
    /**
     * Set true when onPrepared starts playback and flipped on each play/pause tap; the tap handler
     * reads it to choose between pause and start.
     */
    public boolean isPlaying;
    /**
     * Toggled only by the loop button and kept in step with MediaPlayer.setLooping; the completion
     * listener also reads it to pick the button icon.
     */
    public boolean isLooping = false;
    public MediaPlayer mediaPlayer;
    /**
     * fileName comes from the "Name_File" extra and filePath is that name inside the DCIM folder;
     * onCreate sets both before the player or any action row uses them.
     */
    public String fileName, filePath;
    public AdView adView;
    /**
     * onBackPressed shows this ad only when it is non-null.
     */
    public InterstitialAd interstitialAd;
    public FrameLayout adContainer;
    public LottieAnimationView playAnimation;

    /**
     * Matched in onRequestPermissionsResult so that only this WRITE_CONTACTS request reopens the
     * contact picker.
     */
    public int permissionRequestCode = 10002;

    /**
     * Request code for the contact picker; onActivityResult handles only results that carry it.
     */
    public int pickContactRequestCode = 10003;

    public LinearLayout ringLayout, notificationLayout, alarmLayout, contactLayout,
            shareLayout, deleteLayout, rateLayout;

    public static final int defaultIndex = 0;

    //method to find uri for the given song path
    public static Uri findAudioUri(Context ctx, String filePath) {
        // Looks up the MediaStore audio row whose DATA column equals filePath and returns that
        // row's content URI. When no row matches, it inserts a new row holding just the path and
        // returns the inserted URI, or null for an empty path.
        Uri newUri = null;
        Cursor c = ctx.getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{BaseColumns._ID}, MediaStore.Audio.Media.DATA + "=? ",
                new String[]{filePath}, null);
        // moveToFirst is false when no row matched; if several rows share the path, only the first
        // is used.
        if (c != null && c.moveToFirst()) {
            int id = c.getInt(c.getColumnIndex(BaseColumns._ID));
            c.close();
            // For example, a row with _ID 42 gives EXTERNAL_CONTENT_URI with "/42" appended.
            newUri = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, Integer.toString(id));
        } else {
            if (c != null) {
                c.close();
            }
            // An empty path returns null before any insert; the caller then fails on
            // newUri.toString() and shows the exception message in its catch block.
            if (filePath.isEmpty()) {
                return null;
            }

            ContentValues newValues = new ContentValues();
            newValues.put(MediaStore.Audio.Media.DATA, filePath);
            // The resolver returns the new row's URI, or null if the insert is refused, which the
            // caller handles as above.
            newUri = ctx.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, newValues);
        }
        return newUri;
    }

    /**
     * Copies the bundled asset "trending/<fileName>" to the same DCIM path that onCreate stored in
     * filePath. It then calls preparePlayer whether or not the copy succeeded, so a failed copy
     * surfaces as the "could not be played" toast.
     */
    public final void copyTrendingAsset() {
        // The folder must exist before the FileOutputStream below opens a file inside it, or the
        // open throws and the copy is skipped.
        File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "mynameringtonemaker");
        if (!appDir.exists()) {
            Log.d("TAG", "Folder doesn't exist, creating it...");
            boolean success = appDir.mkdirs();
            Log.d("TAG", "Folder creation " + (success ? "success" : "failed"));
        } else {
            Log.d("TAG", "Folder already exists.");
        }
        AssetManager assets = getAssets();
        InputStream in = null;
        FileOutputStream out = null;
        try {
            in = assets.open("trending/" + fileName);
            out = new FileOutputStream(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/mynameringtonemaker/" + fileName);
            // Copies in 5 KB chunks until read returns -1 at the end of the asset.
            byte[] buffer = new byte[5120];
            int read = in.read(buffer);
            while (read > 0) {
                out.write(buffer, 0, read);
                read = in.read(buffer);
            }
            // The streams are closed here only on success; the catch block closes whichever of
            // them was opened.
            in.close();
            out.flush();
            out.close();

        } catch (IOException ex) {
            // A failed copy is only logged, and any partly written file is left in place.
            Log.e("tag", "Failed to copy asset file: " + fileName, ex);
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
            }
        }
        // Runs after both success and failure, so a player is always attempted.
        preparePlayer();
    }

    public final void pickContact() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
        startActivityForResult(intent, pickContactRequestCode);
    }

    /**
     * Builds a new MediaPlayer for filePath, prepares it asynchronously and wires all listeners;
     * playback starts in onPrepared, not here. If setDataSource throws, the method returns before
     * the buttons get click listeners, so they stay inert.
     */
    public final void preparePlayer() {
        // Initialize MediaPlayer
        mediaPlayer = new MediaPlayer();
        // filePath has no scheme, so the parsed Uri has none either, and setDataSource with a
        // Context reads it as a plain file path.
        Uri uri = Uri.parse(filePath);
        // The stream type has to be set before preparing for the player to use it.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.setDataSource(getApplicationContext(), uri);
        } catch (IOException e1) {
            // A missing or unreadable file leaves the player unprepared, so play is not bound
            e1.printStackTrace();
            Toast.makeText(this, "This tone could not be played.", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mediaPlayer != null) {
            try {
                // prepareAsync returns at once; the prepared callback is delivered later through
                // the calling thread's looper, so the listener set just below is already in place
                // when it fires.
                mediaPlayer.prepareAsync();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            // This callback is where you would initialize any playback-related components
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Start playback when MediaPlayer is prepared
                mediaPlayer.start();
                // Marks the player as playing so the first tap on the button pauses it.
                isPlaying = true;
                playAnimation.playAnimation();
                playPauseButton.setBackgroundResource(R.drawable.btnpause);
            }
        });

        // On completion the play icon is shown and the animation paused, but the pause icon is
        // kept while isLooping is set.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Set the image when the song completes
                playPauseButton.setBackgroundResource(R.drawable.btnsdplay);
                playAnimation.pauseAnimation();
                if (isLooping) {
                    playPauseButton.setBackgroundResource(R.drawable.btnpause);
                    playAnimation.pauseAnimation();
                }
            }
        });

        playPauseButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // Each tap flips isPlaying and either pauses or starts the player, with the icon
                // and animation following; starting after completion plays the tone again from the
                // beginning.
                if (isPlaying) {
                    isPlaying = !isPlaying;
                    playPauseButton.setBackgroundResource(R.drawable.btnsdplay);
                    mediaPlayer.pause();
                    // Pause the animation together with the playback
                    playAnimation.pauseAnimation();

                } else {
                    isPlaying = !isPlaying;
                    playPauseButton.setBackgroundResource(R.drawable.btnpause);
                    mediaPlayer.start();
                    playAnimation.playAnimation();
                }
            }
        });

        //loop button
        loopButton.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View view) {
                // Turning looping on tints the button gray and turning it off tints it white; the
                // MULTIPLY mode blends the tint with the icon.
                if (isLooping) {
                    isLooping = !isLooping;
                    mediaPlayer.setLooping(false);
                    loopButton.setColorFilter(ContextCompat.getColor(SongPlayActivity.this, R.color.white), PorterDuff.Mode.MULTIPLY);

                } else {
                    isLooping = !isLooping;
                    mediaPlayer.setLooping(true);
                    loopButton.setColorFilter(ContextCompat.getColor(SongPlayActivity.this, R.color.gray), PorterDuff.Mode.MULTIPLY);
                }
            }
        });
    }

    /**
     * Asks the media scanner to index filePath and hands the outcome to RingtoneScanListener. It
     * returns true at once because the scan finishes asynchronously; the ring, notification and
     * alarm rows all call this same method.
     */
    public boolean scanMediaFile() {
        MediaScannerConnection.scanFile(SongPlayActivity.this, new String[]{filePath}, null, new RingtoneScanListener(this));
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Handles only the contact picker result. Every failure in this block lands in the catch
        // and is shown as a toast, including a cancelled pick with a null intent, a null cursor or
        // a null URI from findAudioUri.
        if (pickContactRequestCode == requestCode) {
            try {
                // get the contact
                Uri result = intent.getData();
                // The last path segment of the picked contact URI is stored below under
                // RAW_CONTACT_ID.
                final String id = result.getLastPathSegment();
                Cursor cursor =
                        getContentResolver().query(
                                result,
                                new String[]{ContactsContract.Contacts._ID,
                                        ContactsContract.Contacts.DISPLAY_NAME,
                                        ContactsContract.Contacts.HAS_PHONE_NUMBER,
                                        ContactsContract.Contacts.CUSTOM_RINGTONE},
                                null, null, null);
                cursor.moveToFirst();
                // The contact's _ID column (named lookupKey here) addresses the contacts row that
                // the update below writes to.
                String lookupKey = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                String name = cursor.getString(cursor.getColumnIndexOrThrow(
                        ContactsContract.Contacts.DISPLAY_NAME));
                cursor.close();
                Uri updateContactUri =
                        Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, lookupKey);
                //Set the ringntome to the contact...
                ContentValues values = new ContentValues();
                values.put(ContactsContract.Contacts.Photo.RAW_CONTACT_ID, id);
                File fileOpen = new File(filePath);
                String path = fileOpen.getAbsolutePath();

                // The tone's MediaStore URI, looked up or newly inserted, is what CUSTOM_RINGTONE
                // stores.
                Uri newUri = findAudioUri(this, path);
                values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, newUri.toString());
                getContentResolver().update(
                        updateContactUri, values, null, null);
                Toast.makeText(this, "Ringtone assigned to: " + name,
                        Toast.LENGTH_SHORT).show();
            } catch (Exception ex) {
                // Shows the exception's own message, which may be null.
                Toast.makeText(this, ex.getMessage(),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first; playback is then stopped and the interstitial shown
        // if one is held, with MyApplication.adDisplayed recording that it was shown.
        super.onBackPressed();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        try {
            if (interstitialAd != null) {
                interstitialAd.show(SongPlayActivity.this);
                MyApplication.adDisplayed = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song_play);


        //to create folder in mobile directory..
        File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "mynameringtonemaker");
        if (!appDir.exists()) {
            Log.d("TAG", "Folder doesn't exist, creating it...");
            boolean success = appDir.mkdirs();
            Log.d("TAG", "Folder creation " + (success ? "success" : "failed"));
        } else {
            Log.d("TAG", "Folder already exists.");
        }

        //set write setting permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and above, without the write-settings grant, a dialog sends OK to
            // WriteSettingsClickListener and Cancel to DialogDismissListener. onCreate carries on
            // without waiting for the user's answer.
            if (!Settings.System.canWrite(this)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SongPlayActivity.this);
                builder.setMessage("This permission is required to set ringtone..");
                builder.setTitle("Permission needed");
                builder.setPositiveButton(getString(R.string.ok), new WriteSettingsClickListener(SongPlayActivity.this));
                builder.setNegativeButton(getString(R.string.cancel), new DialogDismissListener(SongPlayActivity.this));
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        }

        //adView add
        try {
                // The banner setup is wrapped in try so that a failure there does not stop the
                // player and action rows below from being set up.
                MobileAds.initialize(SongPlayActivity.this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
                // The list of test devices is empty, so no device is marked as a test device.
                List<String> testDeviceIds = new ArrayList<>();
                RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
                MobileAds.setRequestConfiguration(configuration);

                adContainer =  findViewById(R.id.ad_view_container);
                // Posting defers the work until the container has been laid out, so its width can
                // be read.
                adContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        adView = new AdView(SongPlayActivity.this);
                        adView.setAdUnitId(getResources().getString(R.string.admob_banner_selectmassge));
                        adContainer.removeAllViews();
                        adContainer.addView(adView);
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        float density = displayMetrics.density;
                        float adWidthPixels = adContainer.getWidth();
                        // A width of 0 means layout had not set it yet, so the full screen width
                        // is used instead.
                        if (adWidthPixels == 0) {
                            adWidthPixels = displayMetrics.widthPixels;
                        }
                        // Converts pixels to dp for the adaptive size; for example, 1080 px at
                        // density 2.75 gives 392.
                        int adWidth = (int) (adWidthPixels / density);
                        // Get ad size.
                        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(SongPlayActivity.this, adWidth);

                        // Set the adaptive ad size on the ad view.
                        adView.setAdSize(adSize);

                        AdRequest.Builder builder = new AdRequest.Builder();
                        AdRequest adRequest = builder.build();
                        adView.loadAd(adRequest);
                    }
                });


        } catch (Exception e) {
            e.printStackTrace();
        }
        //interstitial ad
        MobileAds.initialize(SongPlayActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The interstitial load result goes to InterstitialLoadCallback.
        AdRequest.Builder builder1 = new AdRequest.Builder();
        AdRequest adRequest2 = builder1.build();
        InterstitialAd.load(SongPlayActivity.this, getResources().getString(R.string.admob_interstitial_saveringckpre), adRequest2, new InterstitialLoadCallback(SongPlayActivity.this));

        // These views have to be found before preparePlayer runs, because it binds their click
        // listeners and onPrepared updates them.
        playPauseButton = findViewById(R.id.play_pause);
        loopButton = findViewById(R.id.loop);
        playAnimation = findViewById(R.id.play_anim);

        // A missing extra leaves fileName null, and filePath then ends in "null".
        fileName = getIntent().getStringExtra("Name_File");
        filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/mynameringtonemaker/" + fileName;
        File file = new File(filePath);
        // A file not yet in the folder is treated as a bundled trending tone and copied first;
        // both branches end in preparePlayer.
        if (!file.exists()) {
            copyTrendingAsset();
        } else {
            preparePlayer();
        }

        //set ring tone code
        ringLayout = findViewById(R.id.set_ring);
        notificationLayout = findViewById(R.id.set_notification);
        alarmLayout = findViewById(R.id.set_alarm);
        contactLayout = findViewById(R.id.set_contact);
        shareLayout = findViewById(R.id.share_tone);
        deleteLayout = findViewById(R.id.delete_tone);
        rateLayout = findViewById(R.id.rate_tone);

        // The ring, notification and alarm rows all run the same scan; nothing in this class tells
        // them apart.
        ringLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scanMediaFile();
            }
        });

        notificationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scanMediaFile();
            }
        });

        alarmLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scanMediaFile();
            }
        });

        // assign the ringtone to a contact
        contactLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below API 23 the permission is granted at install time. Otherwise WRITE_CONTACTS
                // is checked first; when it is missing, a rationale dialog (whose dismissal goes
                // to ContactsPermissionDismissListener) or a direct request follows, and the
                // request's answer returns in onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    pickContact();
                } else if (ContextCompat.checkSelfPermission(SongPlayActivity.this, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    pickContact();
                } else {
                    final String perm = Manifest.permission.WRITE_CONTACTS;
                    final SongPlayActivity activity = SongPlayActivity.this;
                    final boolean shouldShowRequestPermissionRationale;
                    // Reached only on API 23 and above, so the rationale check runs here.
                    if (Build.VERSION.SDK_INT >= 23) {
                        shouldShowRequestPermissionRationale = activity.shouldShowRequestPermissionRationale(perm);
                    } else {
                        shouldShowRequestPermissionRationale = false;
                    }
                    if (shouldShowRequestPermissionRationale) {
                        // Show an explanation to the user *asynchronously* -- don't block
                        // this thread waiting for the user's response! After the user
                        // sees the explanation, try again to request the permission.
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle("Contacts access needed");
                        builder.setPositiveButton(android.R.string.ok, null);
                        builder.setMessage("please confirm Contacts access");
                        builder.setOnDismissListener(new ContactsPermissionDismissListener(activity));
                        builder.show();
                    } else {
                        // No explanation needed, we can request the permission.
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_CONTACTS}, permissionRequestCode);
                    }
                }
            }
        });


        //SHARE MUSIC INTENT
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the tone as audio together with a promotional text that contains the
                // app's store link built from its package name.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                File fileWithinMyDir = new File(filePath);
                shareIntent.setType("audio/*");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                        getString(R.string.app_name));
                shareIntent.putExtra(
                        android.content.Intent.EXTRA_TEXT,
                        getResources().getString(R.string.app_name)
                                + "\n\nNow Android App on Google Play Store"
                                + "\n\n\nhttps://play.google.com/store/apps/details?id="
                                + getPackageName());
                // FileProvider throws if the configured authority or paths do not cover filePath,
                // and that exception is not caught here.
                shareIntent.putExtra(Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(SongPlayActivity.this, getString(R.string.file_provider_authority), fileWithinMyDir));
                startActivity(Intent.createChooser(shareIntent,
                        "Share via"));
            }
        });

        //DELETE MUSIC FROM DIRECTORY
        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any exception during delete is swallowed, so nothing tells the user about a
                // failure.
                try {
                    File fileDelete = new File(filePath);
                    // Only a regular file at filePath is deleted; otherwise the tap does nothing.
                    if (fileDelete.isFile()) {
                        new File(filePath).delete();
                        File fromFile = new File(filePath);
                        // The scan broadcast lets the media index drop the deleted file.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(fromFile)));
                        // When opened from the saved list (flag 1), the user goes back to
                        // HomeActivity and the flag is reset to 0; otherwise the normal back path
                        // runs, which also stops playback.
                        if (MyApplication.savedNamesOpen == 1) {
                            Intent intent2 = new Intent(SongPlayActivity.this, HomeActivity.class);
                            startActivity(intent2);
                            MyApplication.savedNamesOpen = 0;
                            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                mediaPlayer.stop();
                            }
                            finish();
                        } else {
                            onBackPressed();
                        }
                        Toast.makeText(SongPlayActivity.this, "Creation deleted.", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                }
            }
        });


        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tries the store app's market URI first and falls back to the web page when no
                // app can handle it.
                if (MyApplication.isNetworkAvailable(getApplicationContext())) {
                    //if have connect internet
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    } catch (Exception e1) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please Connect Internet....", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Destroys the banner and releases the player; release also covers playback that
        // onBackPressed did not stop.
        try {
            if (adView != null) {
                adView.destroy();
            }
        } catch (Exception e) {
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home button takes the same path as Back, including the interstitial.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Pauses the banner together with the activity.
        try {
            if (adView != null) {
                adView.pause();
            }
        } catch (Exception e) {
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only one permission is requested, so only the first result is checked; a grant reopens
        // the picker and a denial does nothing.
        if (permissionRequestCode == requestCode) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickContact();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the banner after super.onResume.
        try {
            if (adView != null) {
                adView.resume();
            }
        } catch (Exception e) {
        }
    }

}
