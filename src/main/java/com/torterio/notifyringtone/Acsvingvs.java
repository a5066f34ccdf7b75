/*
 * Lists the files in the app's tune folder and lets the user play, share or delete one through a
 * dialog. refreshSongs fills a SongAdapter with the folder's paths; tapping a row stores that file
 * in the static selectedFile and shows the dialog, whose twelve controls are all routed to
 * onClick. Playback state lives in mediaPlayer and isStopped, which the play branch toggles and
 * the close button, the dialog's back key handler and onWindowFocusChanged reset. onCreate also
 * posts a banner load until after layout, loads a native ad into the dialog when AdUtils allows
 * ads, and loads an interstitial that is tried once, after the first confirmed delete.
 */
package com.torterio.notifyringtone;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.ads.AdUtils;
import app.ads.InterstitialLoadCallback;
import app.ads.VideoCallbacks;

import c.e.b.a.e.a.aq;
import c.e.b.a.e.a.bq;
import c.e.b.a.e.a.br;
import c.e.b.a.e.a.xt;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.galsazo.ringtone.maker.caller.tone.MyApplication;
import com.galsazo.ringtone.maker.caller.tone.R;

import java.io.File;
import java.util.ArrayList;

public class Acsvingvs extends Activity implements View.OnClickListener {

    public NativeAd nativeAd;
    public SongAdapter adapter;
    public ImageView closeImageView;
    public RelativeLayout closeRelativeLayout;
    public Dialog dialog;
    public ImageView deleteImageView;
    public AlertDialog.Builder deleteDialogBuilder;

    public RelativeLayout deleteRelativeLayout;
    public TextView deleteTextView;
    public FrameLayout adContainerView;
    public AdView adView;
    public ListView lv;

    public MediaPlayer mediaPlayer;
    public ImageView playPauseImageView;
    public RelativeLayout playRelativeLayout;
    public TextView playTextView;

    public RelativeLayout shareRelativeLayout;
    public ImageView shareImageView;
    public TextView shareTextView;
    public TextView closeTextView;
    public ArrayList<String> songNames;
    public TextView txtSoundName;
    /**
     * Static, so it outlives this instance; a row tap sets it, and the play, share and delete
     * actions read it.
     */
    public static File selectedFile;
    /**
     * True while nothing is playing; the close button, the back key handler and the focus handler
     * all set it back to true.
     */
    public boolean isStopped = true;

    /**
     * Position of the last tapped row, used to index both that row's files array and songNames.
     */
    public int selectedIndex = 0;

    public InterstitialAd mInterstitialAd;

    /**
     * Allows a single interstitial attempt per activity instance; the first confirmed delete
     * consumes it.
     */
    public boolean canShowAd = true;

    /**
     * A fresh, empty adapter replaces the old one before filling, so calls from onCreate and every
     * onResume never pile up paths.
     */
    public void refreshSongs() {

        adapter = new SongAdapter(this);
        lv.setAdapter(adapter);

        try {

            File root;

            root = new File(MyApplication.getTuneMainFolder().getAbsolutePath());

            // listFiles returns null when the folder cannot be listed; the loop then throws and
            // the catch leaves the list empty.
            File[] list = root.listFiles();

            for (File file : list) {

                adapter.songPaths.add(file.getAbsolutePath());
            }

        } catch (Exception ee) {


        }
    }

    /**
     * Requests one native ad for the dialog; it is called from onCreate only after the dialog has
     * its content view, which the loaded callback depends on.
     */
    private void loadNativeAd() {

        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.admob_native_slash));

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                // A result that arrives while the activity is going away is destroyed at once
                // instead of being shown.
                if (isDestroyed() || isFinishing() || isChangingConfigurations()) {
                    unifiedNativeAd.destroy();
                    return;
                }
                // Only one native ad is held; the previous one is destroyed before the field is
                // overwritten, and onDestroy frees the last one.
                if (Acsvingvs.this.nativeAd != null) {
                    Acsvingvs.this.nativeAd.destroy();
                }
                Acsvingvs.this.nativeAd = unifiedNativeAd;
                // The placeholder is looked up in the dialog, not the activity layout, so the ad
                // appears inside the play dialog.
                FrameLayout frameLayout = (FrameLayout) Acsvingvs.this.dialog.findViewById(R.id.fl_adplaceholder);
                NativeAdView adView = (NativeAdView) Acsvingvs.this.getLayoutInflater().inflate(R.layout.ad_unified_banner, null);
                Acsvingvs.this.populateNativeAdView(unifiedNativeAd, adView);
                // Clearing first keeps the placeholder to a single ad view when a later ad
                // replaces an earlier one.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });

        // Video in the native ad starts muted.
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.setStartMuted(true);
        VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder);

        try {
            builder.b.i3(new xt(4, false, -1, false, 1, new br(videoOptions), false, 0));
        } catch (RemoteException e) {
            c.e.b.a.a.x.a_2.E3("Failed to specify native ad options", e);
        }
        // Load failures are ignored, leaving the placeholder as the layout defines it.
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
            }
        });
        AdLoader adLoader = builder.build();
        aq requestBuilder = new aq();
        requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
        adLoader.loadAd(new bq(requestBuilder));
    }

    /**
     * Every asset view is registered by id and filled or hidden before setNativeAd is called at
     * the end.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {

        // Register the view used for each individual asset.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Optional assets are hidden when the ad does not provide them.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            adView.getBodyView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            adView.getCallToActionView().setVisibility(View.VISIBLE);
        }

        // A missing icon uses GONE and frees its space; the other missing assets use INVISIBLE and
        // keep theirs.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            adView.getPriceView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            adView.getStoreView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);

        VideoController vc = nativeAd.getMediaContent().getVideoController();

        // Video lifecycle events go to VideoCallbacks only for ads that carry video.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoCallbacks(Acsvingvs.this));
        }
    }
    /**
     * Each action has an icon, a text and a surrounding layout, and a tap on any of the three
     * triggers it.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.relative_play || view.getId() == R.id.imgPLayPause || view.getId() == R.id.txtpaly) {
            // Because a start always builds a new player, pressing play after a pause restarts the
            // file from its beginning rather than resuming.
            if (isStopped) {
                isStopped = false;
                playPauseImageView.setImageResource(R.drawable.btn_pusicon);
                playTextView.setText("Pause");
                // Each start from the stopped state creates a player for selectedFile, and the
                // earlier one is released. Stream type 3 is AudioManager.STREAM_MUSIC.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                // MediaPlayer.create returns an already prepared player, so start can follow
                // without prepare.
                mediaPlayer = MediaPlayer.create(this, Uri.fromFile(selectedFile));
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setLooping(true);
                mediaPlayer.start();
            } else if (!isStopped) {
                // Pausing keeps the player allocated until the next play or a close path releases
                // it.
                isStopped = true;
                playPauseImageView.setImageResource(R.drawable.btn_plyicon);
                playTextView.setText("Play");
                mediaPlayer.pause();

            }

        } else if (view.getId() == R.id.relative_share || view.getId() == R.id.imgShare || view.getId() == R.id.txtshare) {

            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("audio/*");
            shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject Here");
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Best free sound for ringtone,notification,alarm click app link to download app\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
            // The file is passed as a FileProvider content URI, since a plain file URI cannot be
            // handed to other apps; the authority string must match the provider the app declares.
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getString(R.string.file_provider_authority), selectedFile));
            startActivity(Intent.createChooser(shareIntent, "Share via"));
        } else if (view.getId() == R.id.relative_delete || view.getId() == R.id.imgDelete || view.getId() == R.id.txtdelte) {
            // The delete waits for confirmation; No only dismisses the confirmation.
            deleteDialogBuilder = new AlertDialog.Builder(this);
            deleteDialogBuilder.setMessage("Are you sure want to Delete ?");
            deleteDialogBuilder.setCancelable(true);
            deleteDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                @SuppressLint("InlinedApi")
                public void onClick(DialogInterface dialog, int id) {
                    try {
                        // Only a regular file is deleted, and the scan broadcast tells the media
                        // store the path changed.
                        if (selectedFile.isFile()) {
                            selectedFile.delete();
                            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(selectedFile)));
                            Toast.makeText(Acsvingvs.this, "Ringtone Deleted.", Toast.LENGTH_SHORT).show();
                        }
                        // Both dialogs close and the list is rebuilt whether or not a file was
                        // removed; any exception here skips the remaining steps without a message.
                        Acsvingvs.this.dialog.cancel();
                        dialog.cancel();
                        refreshSongs();

                        if (canShowAd) {
                            canShowAd = false;
                            showInterstitialAd();
                        }

                    } catch (Exception e) {
                    }
                }
            });
            deleteDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            deleteDialogBuilder.create().show();
        } else if (view.getId() == R.id.relative_close || view.getId() == R.id.imgClose || view.getId() == R.id.txtclose) {
            if (mediaPlayer != null || mediaPlayer.isPlaying()) {
                mediaPlayer.release();
            }
            // Resetting isStopped makes the next play tap build a new player for whichever file is
            // then selected.
            isStopped = true;
            dialog.cancel();

        }

    }

    /**
     * Order matters here: lv must be found before refreshSongs, and the dialog and its views must
     * exist before loadNativeAd runs or any row can be tapped.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.songcrations);


        try {
            String sss = getPackageName();
            lv = findViewById(R.id.listCreation);
            refreshSongs();

        } catch (Exception e2) {
        }

        dialog = new Dialog(Acsvingvs.this, R.style.AppCompatAlertDialogStyle);
        dialog.setContentView(R.layout.ringdilog);
        dialog.setCanceledOnTouchOutside(true);
        // A starting player exists so mediaPlayer is non-null before the first play, which
        // releases and replaces it.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.reset();
        mediaPlayer.setVolume(100.0f, 100.0f);
        mediaPlayer.setLooping(true);

        txtSoundName = dialog.findViewById(R.id.txtSoundName);
        playPauseImageView = dialog.findViewById(R.id.imgPLayPause);
        closeImageView = dialog.findViewById(R.id.imgClose);
        shareImageView = dialog.findViewById(R.id.imgShare);
        deleteImageView = dialog.findViewById(R.id.imgDelete);
        playRelativeLayout = dialog.findViewById(R.id.relative_play);
        shareRelativeLayout = dialog.findViewById(R.id.relative_share);
        deleteRelativeLayout = dialog.findViewById(R.id.relative_delete);
        closeRelativeLayout = dialog.findViewById(R.id.relative_close);
        playTextView = dialog.findViewById(R.id.txtpaly);
        shareTextView = dialog.findViewById(R.id.txtshare);

        deleteTextView = dialog.findViewById(R.id.txtdelte);
        closeTextView = dialog.findViewById(R.id.txtclose);
        playPauseImageView.setOnClickListener(this);
        shareImageView.setOnClickListener(this);
        deleteImageView.setOnClickListener(this);
        closeImageView.setOnClickListener(this);
        playRelativeLayout.setOnClickListener(this);
        shareRelativeLayout.setOnClickListener(this);
        deleteRelativeLayout.setOnClickListener(this);
        closeRelativeLayout.setOnClickListener(this);
        playTextView.setOnClickListener(this);
        shareTextView.setOnClickListener(this);
        deleteTextView.setOnClickListener(this);
        closeTextView.setOnClickListener(this);

        try {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });

            // Request configuration with an empty test-device list.
            ArrayList<String> testDeviceIds = new ArrayList<>();
            MobileAds.setRequestConfiguration(new RequestConfiguration(-1, -1, null, testDeviceIds));

            adContainerView = findViewById(R.id.ad_view_container);

            // Since we're loading the banner based on the adContainerView size, we need to wait until this
            // view is laid out before we can get the width.
            adContainerView.post(new Runnable() {
                @Override
                public void run() {
                    loadBanner();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {


            RelativeLayout relAdsDialog = dialog.findViewById(R.id.relAds);

            // When ads are not allowed, the dialog's ad area is collapsed to zero height instead
            // of loading a native ad.
            if (AdUtils.canShowAds(getApplicationContext())) {
                MobileAds.initialize(this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });

                loadNativeAd();
            }else {

                relAdsDialog.getLayoutParams().height = 0;

            }

        } catch (Exception ignored){}


        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // InterstitialLoadCallback receives the load result; showInterstitialAd does nothing while
        // mInterstitialAd is still null.
        AdRequest.Builder builder1 = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder1);

        InterstitialAd.load(this, getResources().getString(R.string.admob_interstitial_slashscreen),
                adRequest, new InterstitialLoadCallback(this));

    }

    /**
     * Row adapter over songPaths; its constructor also replaces the activity's songNames, so each
     * refreshSongs starts both lists empty.
     */
    public class SongAdapter extends BaseAdapter {


        public LayoutInflater inflater;
        public ArrayList<String> songPaths = new ArrayList();

        public SongAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
            Acsvingvs.this.songNames = new ArrayList();

        }

        @Override
        public int getCount() {
            return songPaths.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        @SuppressLint("ViewHolder")
        public View getView(final int position, View convertView, ViewGroup parent) {


            View vi = this.inflater.inflate(R.layout.gridsongs, parent, false);
            TextView txtSongs = vi.findViewById(R.id.txtItemCreation);

            File root = MyApplication.getTuneMainFolder();
            final File[] files = root.listFiles();

            // Every call appends the whole listing to songNames again, but the first listing stays
            // at the front; with three files, after three rows songNames holds nine entries and
            // get(1) is still the second file's name.
            if (files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    Acsvingvs.this.songNames.add(files[i].getName());
                }
                txtSongs.setText(new StringBuilder().append("").append(Acsvingvs.this.songNames.get(position)).toString());
            }

            // The listener captures this call's files array and position, so the chosen file is
            // the one listed when the row was drawn.
            txtSongs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    selectedIndex = position;
                    selectedFile = files[selectedIndex];

                    txtSoundName
                            .setText(new StringBuilder().append("").append(Acsvingvs.this.songNames.get(Acsvingvs.this.selectedIndex)).toString());


                    // onKey returns true for every key code, so the dialog consumes all keys, and
                    // only Back acts by stopping playback, resetting the controls and closing it.
                    dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                if (mediaPlayer != null || mediaPlayer.isPlaying()) {
                                    mediaPlayer.release();
                                }
                                isStopped = true;
                                playPauseImageView.setImageResource(R.drawable.btn_plyicon);
                                playTextView.setText("Play");
                                dialog.cancel();
                            }
                            return true;
                        }
                    });

                    dialog.show();


                }
            });
            return vi;
        }
    }


    /**
     * Any earlier child of the container is removed, so only this new AdView is shown.
     */
    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.admob_banner_selectmassge));
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        // Determine the screen width (less decorations) to use for the ad width.
        // If the ad hasn't been laid out, default to the full screen width.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(requestBuilder);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }


    /**
     * The pixel width is divided by density because the adaptive size call takes dp; a 1080-pixel
     * width at density 2.625 gives 411 dp after truncation.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The container's pixel width, which is zero until it has been laid out.
        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The banner pauses with the activity; onResume resumes it after rebuilding the list.
     */
    @Override
    public void onPause() {
        try {
            if (adView != null) {
                adView.pause();
            }
        } catch (Exception e) {
        }

        super.onPause();
    }

    /**
     * Both ads are freed here, each in its own try, so one failure does not skip the other or
     * super.onDestroy.
     */
    @Override
    public void onDestroy() {
        try {
            if (nativeAd != null) {
                nativeAd.destroy();
            }
        } catch (Exception ignored) {
        }

        try {
            if (adView != null) {
                adView.destroy();
            }
        } catch (Exception ignored) {
        }


        super.onDestroy();
    }

    /**
     * The home (up) item behaves like Back; every other item goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() != android.R.id.home)
            return super.onOptionsItemSelected(item);
        else {
            super.onBackPressed();
            return true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The list is rebuilt on every resume, so files added or removed while away show up on
        // return.
        refreshSongs();

        try {
            if (adView != null) {
                adView.resume();
            }
        } catch (Exception e) {
        }


    }

    /**
     * Showing the dialog takes focus from the activity, and closing it hands focus back, so this
     * runs with the dialog hidden and releases the player and resets the controls to Play.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (!dialog.isShowing()) {
            if (mediaPlayer != null || mediaPlayer.isPlaying()) {
                mediaPlayer.release();
            }
            playPauseImageView.setImageResource(R.drawable.btn_plyicon);
            playTextView.setText("Play");
            isStopped = true;
        }
    }

    /**
     * MyApplication.adDisplayed is set only after show is called on a loaded ad; exceptions are
     * printed and ignored.
     */
    private void showInterstitialAd() {
        try {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(this);
                MyApplication.adDisplayed = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
