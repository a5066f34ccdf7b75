/*
 * Lists the device's MP3 files and lets the user search them by file name, play them through
 * SongListAdapter and open the saved-ringtones screen. onCreate queries MediaStore only when both
 * external-storage permissions are granted, so without them allSongPaths and songList stay null
 * and the filter does nothing. Each change to the search text rebuilds the adapter from
 * allSongPaths. A banner ad is sized and loaded once its container has been posted, and an
 * interstitial load starts in onCreate. On back and in onStop the current adapter's player is
 * stopped.
 */
package com.galsazo.ringtone.maker.caller.tone;

import app.common.util.outline.OutlineHelpers;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.ringtone.ui.SongListAdapter;
import app.ringtone.ui.RingInterstitialLoader;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class MainRingActivity extends AppCompatActivity {

    /**
     * Full paths of every MP3 that loadMp3Paths found. Filtering never changes this list, so each
     * search starts again from all songs.
     */
    public ArrayList<String> allSongPaths;

    public static final int defaultIndex = 0;
    public InterstitialAd interstitialAd;

    public AdView bannerAd;
    public FrameLayout adContainer;
    public EditText searchBox;
    public ImageView clearSearchButton;
    /**
     * Recreated on each filter call and handed to a new adapter, so it holds only the matches for
     * the latest search text.
     */
    public List<String> filteredSongs;
    /**
     * Replaced on every search, so onBackPressed and onStop stop the player of the adapter
     * currently on screen.
     */
    public SongListAdapter songAdapter;
    public RecyclerView songList;

    /**
     * Reads the DATA column of each external audio row and keeps paths containing ".mp3" anywhere,
     * case-sensitively. "/Music/a.mp3" is kept, "/Music/a.MP3" is dropped and "/x/a.mp3.bak" is
     * kept. A null cursor gives an empty list, and rows come in the provider's own order.
     */
    public ArrayList loadMp3Paths() {

        ArrayList songlistarray = new ArrayList();
        Log.e("directory : ",
                "directory : " + Environment.getExternalStorageDirectory().toString());
        Uri uri;
        // API 29 and later query the primary external volume by name; older versions use the
        // shared external audio URI.
        if (Build.VERSION.SDK_INT >= 29) {
            uri = MediaStore.Audio.Media.getContentUri("external_primary");
        } else {
            uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        }

        // Four columns are asked for, but only index 0 (the file path) is read below; there is no
        // selection, so every audio row is walked.
        Cursor cursor =
                getApplication().getContentResolver().query(
                        uri,

                        new String[]{MediaStore.MediaColumns.DATA, MediaStore.Audio.AudioColumns.ALBUM, MediaStore.Audio.AudioColumns.ARTIST, MediaStore.MediaColumns.MIME_TYPE}
                        ,
                        null,
                        null,
                        null
                );
        String filePath;

        if(cursor != null) {
            while (cursor.moveToNext()) {

                filePath = cursor.getString(0);
                if (filePath.contains(".mp3")) {
                    songlistarray.add(filePath);
                }
            }
            cursor.close();
        }

        return songlistarray;

    }

    /**
     * The back dispatch runs first, and only then is the preview stopped and the interstitial
     * shown if one is held. adDisplayed is set only after show returns without throwing.
     */
    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
        if (songAdapter != null) {
            songAdapter.stopPlayer(true);

        }
        // A failing show is printed and otherwise ignored, so back navigation is not interrupted.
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

        setContentView(R.layout.list_view);

        TextView headerTextView = findViewById(R.id.category_name);

        searchBox = findViewById(R.id.search_key);
        ImageView searchImageButton = findViewById(R.id.clear_text);
        clearSearchButton = findViewById(R.id.edit_text_clear);

        ImageView backToMainButton = findViewById(R.id.back_to_main);

        backToMainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Both the read and the write storage grants must be present; either one missing skips the
        // song list entirely and shows only the toast.
        boolean cameraPermission =
                androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

                        && androidx.core.content.ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (cameraPermission) {
            songList = findViewById(R.id.rv_songs);
            songList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

            allSongPaths = new ArrayList<>();
            System.out.println("songs paths : "+ allSongPaths.toString());
            // Replaces the empty list created above with the MediaStore result before the adapter
            // is built from it.
            allSongPaths = loadMp3Paths();
            songAdapter = new SongListAdapter(this, allSongPaths);
            songList.setAdapter(songAdapter);
        } else {
            Toast.makeText(this, "No Storage Permission", Toast.LENGTH_SHORT).show();
        }

        // Any exception while setting up the banner is printed and skipped, so the rest of
        // onCreate still runs.
        try {

            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            List<String> testDeviceIds = new ArrayList<>();

            MobileAds.setRequestConfiguration(new RequestConfiguration(-1, -1, null, testDeviceIds));

            adContainer = findViewById(R.id.ad_view_container);
            // Posting waits until the container is in the view hierarchy, so getWidth below can
            // return its laid-out width.
            adContainer.post(new Runnable() {
                @Override
                public void run() {
                    bannerAd = new AdView(MainRingActivity.this);
                    bannerAd.setAdUnitId(
                            getResources().getString(R.string.admob_banner_dflcutring));

                    adContainer.removeAllViews();
                    adContainer.addView(bannerAd);

// Ad width: the container's width, or the screen width while the container isn't laid out yet.
                    Display display = getWindowManager().getDefaultDisplay();
                    DisplayMetrics outMetrics = OutlineHelpers.getDisplayMetrics(display);
                    float widthPixels = outMetrics.widthPixels;
                    float density = outMetrics.density;

                    float adWidthPixels = adContainer.getWidth();
                    if (adWidthPixels == 0.0f) {
                        adWidthPixels = widthPixels;
                    }

                    // Pixels are turned into dp for the adaptive size: a 1080 px width at density
                    // 2.75 gives 392 dp, since the cast drops the fraction.
                    int adWidth = (int) (adWidthPixels / density);

// Get the adaptive ad size and set it on the ad view.
                    AdSize adSize =
                            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                                    MainRingActivity.this,
                                    adWidth);

                    bannerAd.setAdSize(adSize);
                    AdRequest.Builder builder = new AdRequest.Builder();
                    AdRequest adRequest = new AdRequest(builder);
                    bannerAd.loadAd(adRequest);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


        // This initialize and the interstitial load sit outside the try block, so an exception
        // here is not caught.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        // The interstitial result goes to a RingInterstitialLoader built around this activity.
        InterstitialAd.load(this,
                getResources().getString(R.string.admob_interstitial_defultringbckpre), adRequest,
                new RingInterstitialLoader(this));


        ImageView ringtoneFolderButton = findViewById(R.id.ringtone_folder);
        ringtoneFolderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent savedNames = new Intent(MainRingActivity.this, SavedRingtones.class);
                startActivity(savedNames);

            }
        });

        // Emptying the box triggers onTextChanged with "", and since every name contains "", the
        // full list comes back.
        clearSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchBox.setText("");
                clearSearchButton.setVisibility(View.INVISIBLE);
            }
        });

        searchBox.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear button shows while any text remains.
                if (charSequence.length()>0){
                    clearSearchButton.setVisibility(View.VISIBLE);
                }else {
                    clearSearchButton.setVisibility(View.INVISIBLE);
                }
                // Runs on every keystroke, so each character typed rebuilds the adapter.
                filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Releases the banner; any exception from destroy is swallowed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("OverrideMethods : ", "ALP onDestroy()");
        try {
            if (bannerAd != null) {
                bannerAd.destroy();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Pauses the banner while the activity is not in the foreground; resumed again in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.e("OverrideMethods : ", "ALP onPause()");
        try {
            if (bannerAd != null) {
                bannerAd.pause();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Log.e("OverrideMethods : ", "ALP onStart()");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("OverrideMethods : ", "ALP onResume()");
        try {
            if (bannerAd != null) {
                bannerAd.resume();
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("OverrideMethods : ", "ALP onStart()");
    }

    /**
     * Stops playback whenever the screen is no longer visible, including when the saved-ringtones
     * screen opens on top.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (songAdapter != null) {
            songAdapter.stopPlayer(true);
        }
        Log.e("OverrideMethods : ", "ALP onStop()");
    }

    /**
     * Matches the lowercased text against the lowercased part of each path after its last "/", so
     * folder names never match. For example "hel" matches "/storage/Music/Hello.mp3" but not
     * "/hello/song.mp3". The list is rebuilt even when the text is empty.
     */
    private void filter(String text){
        ArrayList<String> filteredlist = new ArrayList<>();
        filteredSongs = new ArrayList<>();

        // keep the paths whose file name contains the search text
        if (allSongPaths != null) {
            for(String songPath : allSongPaths) {
                // A path with no "/" gives lastIndexOf -1, so +1 keeps the whole path as the name.
                String songName = songPath.substring(songPath.lastIndexOf("/")+1);

                if(songName.toLowerCase().contains(text.toLowerCase())){
                    filteredSongs.add(songPath);
                }
            }


            //update recyclerview
            songAdapter = new SongListAdapter(this, filteredSongs);
            // The new adapter replaces the old one in songList, along with a fresh vertical layout
            // manager.
            songList.setAdapter(songAdapter);
            songList.setLayoutManager(new LinearLayoutManager(this,
                    LinearLayoutManager.VERTICAL, false));
            songAdapter.notifyDataSetChanged();

        }
    }
}
