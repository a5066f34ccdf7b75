/*
 * Shows a list of bundled sound clips and, when a row is tapped, opens a dialog that can play the
 * clip, save it, or make it the device's default ringtone, alarm or notification sound. The list
 * click stores the row position in selectedIndex, and every dialog action reads soundNames and
 * soundResIds at that index. The three set-default actions check the write-settings permission,
 * copy the raw resource to savePath/<name>.mp3, register it with MediaStore, and pass the
 * resulting Uri to RingtoneManager. The play control creates or pauses the shared player and
 * tracks its state in isStopped. A native ad is loaded into the dialog and an adaptive banner into
 * the activity layout; the lifecycle callbacks pause, resume and destroy them.
 */
package com.torterio.notifyringtone;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.core.util.AdHelper;
import app.core.util.RingtoneAdapter;
import app.core.util.VideoCallbacks;
import app.common.util.outline.OutlineHelpers;
import c.e.b.a.e.a.aq;
import c.e.b.a.e.a.bq;
import c.e.b.a.e.a.br;
import c.e.b.a.e.a.xt;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.galsazo.ringtone.maker.caller.tone.MyApplication;
import com.galsazo.ringtone.maker.caller.tone.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class List_ringgerr extends Activity implements View.OnClickListener {
    /**
     * Assigned 0 in the static initializer; it is only read into a local inside the banner setup
     * runnable.
     */
    public static final int DEFAULT_STATE;
    /**
     * The native ad currently shown in the dialog. A newly loaded ad destroys and replaces it, and
     * onDestroy destroys it.
     */
    public NativeAd nativeAd;
    /**
     * Created inside the runnable posted to adContainer, so it is null until that runnable runs;
     * the lifecycle methods null-check it for that reason.
     */
    public AdView adView;
    public FrameLayout adContainer;
    public RingtoneAdapter adapter;
    public ImageView alarmButton;
    public RelativeLayout alarmLayout;
    public TextView alarmText;
    public ImageView closeButton;
    public Dialog dialog;
    /**
     * True when no clip is playing. The play control toggles it, and it is set back to true
     * whenever the dialog is closed or the window focus handler resets playback.
     */
    public boolean isStopped = true;
    public ListView listView;
    public ImageView notificationButton;
    public RelativeLayout notificationLayout;
    public TextView notificationText;
    /**
     * Created empty in onCreate, then replaced with a new MediaPlayer from MediaPlayer.create each
     * time playback starts.
     */
    public MediaPlayer player;
    public ImageView playButton;
    public RelativeLayout playLayout;
    public TextView playPauseText;
    public TextView playText;
    public ImageView ringtoneButton;
    public RelativeLayout ringtoneLayout;
    public ImageView saveButton;
    public RelativeLayout saveLayout;
    public TextView saveText;
    /**
     * Position of the last tapped list row, set before the dialog is shown. Every dialog action
     * uses it to index both soundNames and soundResIds.
     */
    public int selectedIndex = 0;
    /**
     * Row labels, dialog title and base file name, matched by position with soundResIds; for
     * example, index 0 is saved as a_lot_of_birds.mp3. Adding or reordering an entry here requires
     * the same change in soundResIds.
     */
    public String[] soundNames = {"a_lot_of_birds", "air_raid_siren", "alarm_msg", "attention_please", "baby_loughing", "baby_music", "battery_low", "beach_party", "beautiful_evening", "bell_telephone", "best_alarm", "birds_ringtone", "blackbird_sound", "car_engine", "cat", "cuckoo_clock_2", "dog_melody_funny_loop", "drive", "drunk_smurf", "ducks", "easy_listening", "energy", "fire_siren", "flute", "formula_1", "fox_sound", "fur_elise", "general_lee_horn", "happiness", "happy_days", "hawk_sound", "i_love_u_sweetie", "i_love_you_baby", "iphone_alarm", "kissesss", "koyal", "lion_sms", "loud_instrumental", "naghty_message", "nice_msg_tone", "party_chicken", "perfect_beeping", "piano_version_in_c", "ringmo", "school_bell", "sms_popcorn", "successful_business", "sunrise", "sunset", "text_msg", "time_traveler", "tot_n_roll", "wah_wah_wah", "warning_girlfriend", "water_drop", "wife_is_calling_alert", "winter", "wow_sound", "you_are_sweet"};
    /**
     * Raw audio resources in the same order as soundNames. Each set or save action opens the entry
     * at selectedIndex and copies it out.
     */
    public Integer[] soundResIds = {R.raw.a_lot_of_birds, R.raw.air_raid_siren, R.raw.alarm_msg, R.raw.attention_please, R.raw.baby_loughing, R.raw.baby_music, R.raw.battery_low, R.raw.beach_party, R.raw.beautiful_evening, R.raw.bell_telephone, R.raw.best_alarm, R.raw.birds_ringtone, R.raw.blackbird_sound, R.raw.car_engine, R.raw.cat, R.raw.cuckoo_clock_2, R.raw.dog_melody_funny_loop, R.raw.drive, R.raw.drunk_smurf, R.raw.ducks, R.raw.easy_listening, R.raw.energy, R.raw.fire_siren, R.raw.flute, R.raw.formula_1, R.raw.fox_sound, R.raw.fur_elise, R.raw.general_lee_horn, R.raw.happiness, R.raw.happy_days, R.raw.hawk_sound, R.raw.i_love_u_sweetie, R.raw.i_love_you_baby, R.raw.iphone_alarm, R.raw.kissesss, R.raw.koyal, R.raw.lion_sms, R.raw.loud_instrumental, R.raw.naghty_message, R.raw.nice_msg_tone, R.raw.party_chicken, R.raw.perfect_beeping, R.raw.piano_version_in_c, R.raw.ringmo, R.raw.school_bell, R.raw.sms_popcorn, R.raw.successful_business, R.raw.sunrise, R.raw.sunset, R.raw.text_msg, R.raw.time_traveler, R.raw.tot_n_roll, R.raw.wah_wah_wah, R.raw.warning_girlfriend, R.raw.water_drop, R.raw.wife_is_calling_alert, R.raw.winter, R.raw.wow_sound, R.raw.you_are_sweet};
    /**
     * Absolute path of the folder returned by MyApplication.getTuneMainFolder, read once in
     * onCreate. All copies go to <savePath>/<name>.mp3.
     */
    public String savePath;
    public TextView soundNameText;

    static {
        // The only assignment of DEFAULT_STATE; it is a compile-time-free static final, so its
        // value is fixed here at class initialization.
        DEFAULT_STATE = 0;
    }

    /**
     * Resets playback whenever the activity window's focus changes while the dialog is hidden, for
     * example after the dialog is closed. The player is released here, and the next start builds a
     * fresh one, so this release does not block later playback.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!this.dialog.isShowing()) {
            if (this.player != null || this.player.isPlaying()) {
                this.player.release();
            }
            // Puts the control back into its Play appearance so that it matches isStopped being
            // true.
            this.playButton.setImageResource(R.drawable.playtomos);
            this.playPauseText.setText("Play");
            this.isStopped = true;
        }
    }

    /**
     * Each ad is destroyed in its own try block, so an exception from one does not skip the other
     * or the call to super.onDestroy.
     */
    @Override
    public void onDestroy() {
        try {
            NativeAd ad = this.nativeAd;
            if (ad != null) {
                ad.destroy();
            }
        } catch (Exception e) {
        }
        try {
            BaseAdView banner = this.adView;
            if (banner != null) {
                banner.destroy();
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    /**
     * The banner is paused before the activity pauses; any exception is swallowed so that
     * super.onPause still runs.
     */
    @Override
    public void onPause() {
        try {
            BaseAdView banner = this.adView;
            if (banner != null) {
                banner.pause();
            }
        } catch (Exception e) {
        }
        super.onPause();
    }

    /**
     * The banner is resumed only after super.onResume, mirroring the order used in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            BaseAdView banner = this.adView;
            if (banner != null) {
                banner.resume();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Called from onCreate only when AdHelper.canShowAds returns true. The load is asynchronous,
     * and the listener below renders the result into the dialog's ad placeholder.
     */
    public final void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.admob_native_selecsongdilog));
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd ad) {
                // An ad can arrive after the activity has started closing. It is destroyed at once
                // in that case, because nothing else would release it later.
                if (List_ringgerr.this.isDestroyed() || List_ringgerr.this.isFinishing() || List_ringgerr.this.isChangingConfigurations()) {
                    ad.destroy();
                    return;
                }
                // Only one native ad is kept at a time, so the previous one is destroyed before
                // the field is overwritten.
                if (List_ringgerr.this.nativeAd != null) {
                    List_ringgerr.this.nativeAd.destroy();
                }
                List_ringgerr.this.nativeAd = ad;
                // The placeholder belongs to the dialog's layout, not the activity's, so the
                // lookup goes through dialog.
                FrameLayout frameLayout = (FrameLayout) List_ringgerr.this.dialog.findViewById(R.id.fl_adplaceholder);
                // Inflated without a parent; it is attached to the placeholder only at the end,
                // after all assets are bound.
                NativeAdView nativeAdView = (NativeAdView) List_ringgerr.this.getLayoutInflater().inflate(R.layout.ad_unified_banner, null);
                // The ids passed here and on the next line must exist in ad_unified_banner,
                // because each is looked up in the inflated view.
                OutlineHelpers.setMainAssetViews(nativeAdView, (MediaView) nativeAdView.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
                OutlineHelpers.setExtraAssetViews(nativeAdView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
                // Each optional asset follows the same rule: when the ad has no value, its view is
                // hidden; otherwise it is shown and filled. INVISIBLE keeps the view's space in
                // the layout.
                if (OutlineHelpers.getBody(ad, OutlineHelpers.bindHeadline(ad, (TextView) OutlineHelpers.findAdvertiserView(nativeAdView, R.id.ad_advertiser), nativeAdView)) == null) {
                    nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) OutlineHelpers.showBodyView(nativeAdView, 0)).setText(ad.getBody());
                }
                // A missing call-to-action hides the button but leaves its space.
                if (ad.getCallToAction() == null) {
                    nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    ((Button) OutlineHelpers.showCallToActionView(nativeAdView, 0)).setText(ad.getCallToAction());
                }
                // The icon uses GONE instead of INVISIBLE, so a missing icon frees its space in
                // the layout.
                if (ad.getIcon() == null) {
                    nativeAdView.getIconView().setVisibility(View.GONE);
                } else {
                    OutlineHelpers.showIcon((ImageView) nativeAdView.getIconView(), ad.getIcon().getDrawable(), nativeAdView, 0);
                }
                // A missing price hides the price view but keeps its space.
                if (ad.getPrice() == null) {
                    nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) OutlineHelpers.showPriceView(nativeAdView, 0)).setText(ad.getPrice());
                }
                // A missing store name hides the store view but keeps its space.
                if (ad.getStore() == null) {
                    nativeAdView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) OutlineHelpers.showStoreView(nativeAdView, 0)).setText(ad.getStore());
                }
                // A missing rating hides the stars but keeps their space.
                if (ad.getStarRating() == null) {
                    nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    OutlineHelpers.showStarRating(ad, (RatingBar) nativeAdView.getStarRatingView(), nativeAdView, 0);
                }
                // A missing advertiser hides that view but keeps its space.
                if (ad.getAdvertiser() == null) {
                    nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    OutlineHelpers.showAdvertiser(ad, (TextView) nativeAdView.getAdvertiserView(), nativeAdView, 0);
                }
                // Registers the ad with its view after every asset view has been filled in.
                nativeAdView.setNativeAd(ad);
                // Lifecycle callbacks are attached only when the media content actually contains
                // video.
                VideoController videoController = ad.getMediaContent().getVideoController();
                if (videoController.hasVideoContent()) {
                    videoController.setVideoLifecycleCallbacks(new VideoCallbacks(List_ringgerr.this));
                }
                // Clearing the placeholder first means that a later ad replaces the earlier view
                // rather than stacking beside it.
                frameLayout.removeAllViews();
                frameLayout.addView(nativeAdView);
            }
        });
        // Video in the native ad starts with its sound muted.
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.setStartMuted(true);
        VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder);
        // A RemoteException from this options call is only logged; the loader is still built and
        // the load still starts.
        try {
            builder.b.i3(new xt(4, false, -1, false, 1, new br(videoOptions), false, 0));
        } catch (RemoteException e) {
            c.e.b.a.a.x.a_2.E3("Failed to specify native ad options", e);
        }
        // Load failures are ignored, so the placeholder keeps whatever it held before, which is
        // nothing on the first load.
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
            }
        });
        AdLoader adLoader = builder.build();
        aq requestBuilder = new aq();
        requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
        adLoader.loadAd(new bq(requestBuilder));
    }

    /**
     * Builds the list, the action dialog and the player, wires every clickable dialog view to
     * onClick, and then starts the ad loads. The dialog is created once here and reused for every
     * row tap.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.rings_list);
        // Read once; every later copy uses this path, so a folder change at runtime is not picked
        // up until the activity is recreated.
        this.savePath = MyApplication.getTuneMainFolder().getAbsolutePath().toString();
        this.adapter = new RingtoneAdapter(this, this.soundNames);
        this.listView = (ListView) findViewById(R.id.listView1);
        // The adapter receives only the names; the row position is the link to soundResIds.
        this.listView.setAdapter(this.adapter);
        this.dialog = new Dialog(this);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Because the dialog is not cancelable, outside taps and Back do not close it by
        // themselves. Back is handled by the key listener installed on each row click, and closing
        // otherwise goes through btn_close.
        this.dialog.setCancelable(false);
        this.dialog.setContentView(R.layout.selectsongdilog);
        // A transparent background lets the custom layout's own shape show through.
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // A placeholder player exists from the start so that the focus and close handlers have an
        // object to release before anything has played.
        this.player = new MediaPlayer();
        this.player.reset();
        this.player.setVolume(100.0f, 100.0f);
        this.player.setLooping(true);
        // All of these views live in the dialog layout, so they are looked up through dialog and
        // not through the activity.
        this.soundNameText = (TextView) this.dialog.findViewById(R.id.txtSoundName);
        this.closeButton = (ImageView) this.dialog.findViewById(R.id.btn_close);
        this.saveButton = (ImageView) this.dialog.findViewById(R.id.btn_savering);
        this.ringtoneButton = (ImageView) this.dialog.findViewById(R.id.btn_ringtone);
        this.alarmButton = (ImageView) this.dialog.findViewById(R.id.btn_alarm);
        this.notificationButton = (ImageView) this.dialog.findViewById(R.id.btn_notification);
        this.playButton = (ImageView) this.dialog.findViewById(R.id.btn_palytone);
        this.ringtoneLayout = (RelativeLayout) this.dialog.findViewById(R.id.setrington);
        this.alarmLayout = (RelativeLayout) this.dialog.findViewById(R.id.setalarm);
        this.notificationLayout = (RelativeLayout) this.dialog.findViewById(R.id.setnotifi);
        this.saveLayout = (RelativeLayout) this.dialog.findViewById(R.id.setsave);
        this.playLayout = (RelativeLayout) this.dialog.findViewById(R.id.setpalyre);
        this.playText = (TextView) this.dialog.findViewById(R.id.txtpaly);
        this.alarmText = (TextView) this.dialog.findViewById(R.id.txtalarm);
        this.notificationText = (TextView) this.dialog.findViewById(R.id.txtnotification);
        this.saveText = (TextView) this.dialog.findViewById(R.id.txtsaver);
        this.playPauseText = (TextView) this.dialog.findViewById(R.id.imgPLayPause);
        // Every button, row layout and label is routed to the single onClick below, which chooses
        // the action by view id; icon, label and row for one action must map to the same branch
        // there.
        this.saveButton.setOnClickListener(this);
        this.ringtoneButton.setOnClickListener(this);
        this.alarmButton.setOnClickListener(this);
        this.notificationButton.setOnClickListener(this);
        this.ringtoneLayout.setOnClickListener(this);
        this.alarmLayout.setOnClickListener(this);
        this.notificationLayout.setOnClickListener(this);
        this.saveLayout.setOnClickListener(this);
        this.playText.setOnClickListener(this);
        this.alarmText.setOnClickListener(this);
        this.notificationText.setOnClickListener(this);
        this.saveText.setOnClickListener(this);
        this.playLayout.setOnClickListener(this);

        this.playButton.setOnClickListener(this);
        this.playPauseText.setOnClickListener(this);
        try {
            // relAds wraps the dialog's native ad area. When ads are not allowed, its height is
            // forced to 0 so the area takes no space.
            RelativeLayout ads = (RelativeLayout) this.dialog.findViewById(R.id.relAds);
            // Only the native ad load depends on this check; the banner setup in the next block
            // runs either way.
            if (AdHelper.canShowAds(getApplicationContext())) {
                MobileAds.initialize(this, new OnInitializationCompleteListener() {
                    @Override // OnInitializationCompleteListener
                    public void onInitializationComplete(InitializationStatus status) {
                    }
                });
                loadNativeAd();
            } else {
                ads.getLayoutParams().height = 0;
            }
        } catch (Exception e) {
        }
        // Banner setup. MobileAds is initialized here a second time, independently of the block
        // above.
        try {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override // OnInitializationCompleteListener
                public void onInitializationComplete(InitializationStatus status) {
                }
            });
            ArrayList<String> arrayList = new ArrayList<>();
            MobileAds.setRequestConfiguration(new RequestConfiguration(-1, -1, null, arrayList));
            // ad_view_container is in the activity layout, so this banner shows beneath the list,
            // not in the dialog.
            this.adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
            // The work is posted so that it runs after the container has been measured. Before
            // layout, getWidth returns 0, and the code below then falls back to the screen width.
            this.adContainer.post(new Runnable() {
                @Override
                public void run() {
                    int defaultState = List_ringgerr.DEFAULT_STATE;
                    // The AdView is built inside the posted runnable, so adView stays null until
                    // it has run.
                    List_ringgerr.this.adView = new AdView(List_ringgerr.this);
                    List_ringgerr.this.adView.setAdUnitId(List_ringgerr.this.getResources().getString(R.string.admob_banner_rintoneselect));
                    // Clearing the container keeps only one banner in it if this setup ever runs
                    // again.
                    List_ringgerr.this.adContainer.removeAllViews();
                    List_ringgerr.this.adContainer.addView(List_ringgerr.this.adView);
                    DisplayMetrics metrics = OutlineHelpers.getDisplayMetrics(List_ringgerr.this.getWindowManager().getDefaultDisplay());
                    float density = metrics.density;
                    // Example: with the container still 0 px wide on a 1080 px screen at density
                    // 2.75, the width passed is (int)(1080 / 2.75) = 392 dp; a 720 px container at
                    // density 2 gives 360 dp.
                    float width = List_ringgerr.this.adContainer.getWidth();
                    // Banner width in dp, falling back to the screen width before layout
                    AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(List_ringgerr.this, (int) ((width == 0.0F ? metrics.widthPixels : width) / density));
                    List_ringgerr.this.adView.setAdSize(adSize);
                    // A default request with no extra targeting; the load runs asynchronously.
                    AdRequest.Builder requestBuilder = new AdRequest.Builder();
                    AdRequest request = new AdRequest(requestBuilder);
                    List_ringgerr.this.adView.loadAd(request);
                }
            });
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // Stops playback and closes the dialog. The play control's appearance is reset by
        // onWindowFocusChanged when the activity window regains focus.
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MediaPlayer mediaPlayer = List_ringgerr.this.player;
                if (mediaPlayer != null || mediaPlayer.isPlaying()) {
                    List_ringgerr.this.player.release();
                }
                List_ringgerr.this.isStopped = true;
                List_ringgerr.this.dialog.cancel();
            }
        });
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                // The index is stored before the dialog opens, so every action triggered from the
                // dialog acts on this row.
                List_ringgerr.this.selectedIndex = i;
                List_ringgerr.this.soundNameText.setText(List_ringgerr.this.soundNames[i]);
                // The key listener is replaced on each row click. It returns true for every key,
                // so the dialog consumes all key events while it is showing.
                List_ringgerr.this.dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                        // 4 is KeyEvent.KEYCODE_BACK. Back stops playback, resets the Play control
                        // and closes the dialog; no other key has any effect.
                        if (i == 4) {
                            MediaPlayer mediaPlayer = List_ringgerr.this.player;
                            if (mediaPlayer != null || mediaPlayer.isPlaying()) {
                                List_ringgerr.this.player.release();
                            }
                            List_ringgerr.this.isStopped = true;
                            List_ringgerr.this.playButton.setImageResource(R.drawable.playtomos);
                            List_ringgerr.this.playPauseText.setText("Play");
                            List_ringgerr.this.dialog.cancel();
                        }
                        return true;
                    }
                });
                // The same dialog instance is reused, so text set on earlier rows is overwritten
                // by the line above.
                List_ringgerr.this.dialog.show();
            }
        });
    }

    /**
     * Takes the extension from the path and looks up its MIME type; for example, a path ending in
     * cat.mp3 gives mp3, which MimeTypeMap maps to audio/mpeg. Returns null when the lookup finds
     * no type.
     */
    public static String getMimeType(String path) {
        String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(path);
        if (fileExtensionFromUrl != null) {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
        }
        return null;
    }

    /**
     * Opens the system screen where the user grants this package permission to modify system
     * settings, which RingtoneManager.setActualDefaultRingtoneUri needs on API 23 and later. The
     * data Uri has the form package:<this package name>.
     */
    public void openWriteSettings() {
        Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        StringBuilder sb = new StringBuilder();
        sb.append("package:");
        sb.append(getPackageName());
        intent.setData(Uri.parse(sb.toString()));
        startActivity(intent);
    }

    /**
     * Dispatches by view id into five branches: set ringtone, set alarm, set notification, save
     * only, and play or pause. The three set branches repeat the same steps and differ only in
     * toast text, dialog message and the RingtoneManager type they set.
     */
    @Override
    public void onClick(View view) {
        // Set-as-ringtone branch, ending in RingtoneManager.TYPE_RINGTONE.
        if (view.getId() == R.id.setrington || view.getId() == R.id.btn_savering || view.getId() == R.id.txtpaly) {
            // Below API 23 no runtime check is needed. Otherwise the branch runs only when
            // write-settings access has already been granted, and the else branch below asks the
            // user to grant it.
            if (Build.VERSION.SDK_INT < 23 || Settings.System.canWrite(this)) {
                // These locals are filled by the copy step and read by the registration step, so
                // they are declared outside the first try block.
                byte[] bArr = null;
                String filePath = null;
                String displayName = null;
                File file = null;
                try {
                    // Copies the selected raw clip into savePath as <name>.mp3, overwriting any
                    // earlier copy of the same clip. For example, index 14 becomes
                    // <savePath>/cat.mp3.
                    InputStream openRawResource = getResources().openRawResource(this.soundResIds[this.selectedIndex]);
                    File folder = new File(this.savePath);
                    // The result of mkdirs is only logged. If the folder still does not exist, the
                    // FileOutputStream below throws and the error toast is shown.
                    if (!folder.exists()) {
                        Log.d("TAG", "Folder doesn't exist, creating it...");
                        boolean mkdirs = folder.mkdirs();
                        StringBuilder sb = new StringBuilder();
                        sb.append("Folder creation ");
                        sb.append(mkdirs ? "success" : "failed");
                        Log.d("TAG", sb.toString());
                    } else {
                        Log.d("TAG", "Folder already exists.");
                    }
                    // File names come straight from soundNames, so two sounds with the same name
                    // would overwrite each other's file.
                    filePath = folder + "/" + this.soundNames[this.selectedIndex] + ".mp3";
                    displayName = this.soundNames[this.selectedIndex] + ".mp3";
                    file = new File(filePath);
                    // The parent is the same savePath folder, so this mkdirs only matters if the
                    // folder-creation attempt above did not take effect.
                    File parentFile = file.getParentFile();
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    OutputStream fileOutputStream = new FileOutputStream(file);
                    // The copy is done in 1024-byte chunks until read returns -1 at the end of the
                    // resource.
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int read = openRawResource.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        fileOutputStream.write(buffer, 0, read);
                    }
                    openRawResource.close();
                    fileOutputStream.close();
                    // This toast appears as soon as the file copy finishes, before the MediaStore
                    // row is created or the default is changed.
                    Toast.makeText(this, "Set as ringtone...", Toast.LENGTH_LONG).show();
                } catch (IOException unused) {
                    Toast.makeText(this, "error...try again", Toast.LENGTH_LONG).show();
                }
                // Reads the whole clip a second time into bArr; only the branch for versions below
                // 29 uses these bytes.
                InputStream resourceStream = getBaseContext().getResources().openRawResource(this.soundResIds[this.selectedIndex]);
                try {
                    bArr = new byte[resourceStream.available()];
                    resourceStream.read(bArr);
                    resourceStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Android 10+ registers the tone through MediaStore; older versions by file path
                if (Build.VERSION.SDK_INT >= 29) {
                    // The scan request passes the plain path; the MediaStore insert that follows
                    // is what creates the entry used as the default.
                    sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse(filePath)));
                    File sourceFile = new File(filePath);
                    // The keys are MediaStore audio column names. The row is flagged as ringtone,
                    // notification, alarm and music all at once, whichever action was chosen.
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("_display_name", displayName);
                    contentValues.put("mime_type", "audio/mp3");
                    contentValues.put("title", displayName);
                    // relative_path places the MediaStore copy under
                    // Music/mynameringtonemaker/tuneMain in shared storage, separate from the file
                    // already written to savePath.
                    contentValues.put("relative_path", "Music/mynameringtonemaker/tuneMain");
                    contentValues.put("is_ringtone", true);
                    contentValues.put("is_notification", true);
                    contentValues.put("is_alarm", true);
                    contentValues.put("is_music", true);
                    Uri contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    ContentResolver contentResolver = getContentResolver();
                    // Each tap inserts a new row; nothing here looks for an earlier entry of the
                    // same sound. When insert returns null, the byte copy is skipped, and the
                    // default tone is changed only once the copy has finished.
                    Uri insert = contentResolver.insert(contentUri, contentValues);
                    if (insert != null) {
                        try {
                            // A null stream skips both the copy and the change of the default,
                            // leaving only the new empty row.
                            OutputStream openOutputStream = contentResolver.openOutputStream(insert);
                            if (openOutputStream != null) {
                                // The source is the file written to savePath above, not the raw
                                // resource.
                                FileInputStream fileInputStream = new FileInputStream(sourceFile);
                                byte[] buffer = new byte[1024];
                                while (true) {
                                    int read = fileInputStream.read(buffer);
                                    if (read == -1) {
                                        break;
                                    }
                                    openOutputStream.write(buffer, 0, read);
                                }
                                fileInputStream.close();
                                openOutputStream.close();
                                // The default is set to the content Uri returned by insert, not to
                                // the file path in savePath.
                                RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, insert);
                            }
                        } catch (FileNotFoundException e2) {
                            e2.printStackTrace();
                        } catch (IOException e3) {
                            e3.printStackTrace();
                        }
                    }
                } else {
                    // Before Android 10 the bytes read into bArr are written over the copied file,
                    // and the row points at that file through the _data column.
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        fileOutputStream.write(bArr);
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + filePath)));
                        File savedFile = new File(filePath);
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("_data", savedFile.getAbsolutePath());
                        // The title column receives the full path, for example <savePath>/cat.mp3,
                        // not just the name.
                        contentValues.put("title", filePath);
                        // For a .mp3 path this yields audio/mpeg from getMimeType.
                        contentValues.put("mime_type", getMimeType(savedFile.getAbsolutePath()));
                        contentValues.put("artist", "tonemaker");
                        contentValues.put("is_ringtone", true);
                        contentValues.put("is_notification", true);
                        contentValues.put("is_alarm", true);
                        contentValues.put("is_music", true);
                        // getContentUriForPath picks the internal or external audio table from the
                        // path. The Uri returned by insert, if any, becomes the default ringtone.
                        Uri savedUri = getContentResolver().insert(MediaStore.Audio.Media.getContentUriForPath(savedFile.getAbsolutePath()), contentValues);
                        if (savedUri != null) {
                            RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, savedUri);
                        }
                    } catch (IOException unused2) {
                    }
                }
            } else {
                // Write-settings access is missing. The dialog offers to open the permission
                // screen; nothing is copied or set, so the user has to tap the action again after
                // granting access.
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
                builder.setMessage("Please enable settings to set ringtone ?");
                builder.setCancelable(true);
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    @SuppressLint({"InlinedApi"})
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Only opens the settings screen; no callback here retries the action
                        // afterwards.
                        List_ringgerr.this.openWriteSettings();
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Declining simply closes the prompt, leaving the selection dialog open.
                        dialogInterface.cancel();
                    }
                });
                builder.create().show();
            }
        } else if (view.getId() == R.id.setalarm || view.getId() == R.id.btn_alarm || view.getId() == R.id.txtalarm) {
            // The same permission rule as for the ringtone: required from API 23, otherwise the
            // prompt below is shown.
            if (Build.VERSION.SDK_INT < 23 || Settings.System.canWrite(this)) {
                byte[] bArr = null;
                String filePath = null;
                String displayName = null;
                File file = null;
                try {
                    // Writes the same <savePath>/<name>.mp3 file as the other branches, so setting
                    // one clip as both alarm and ringtone reuses one file.
                    InputStream openRawResource = getResources().openRawResource(this.soundResIds[this.selectedIndex]);
                    File folder = new File(this.savePath);
                    if (!folder.exists()) {
                        Log.d("TAG", "Folder doesn't exist, creating it...");
                        boolean mkdirs = folder.mkdirs();
                        StringBuilder sb = new StringBuilder();
                        sb.append("Folder creation ");
                        sb.append(mkdirs ? "success" : "failed");
                        Log.d("TAG", sb.toString());
                    } else {
                        Log.d("TAG", "Folder already exists.");
                    }
                    filePath = folder + "/" + this.soundNames[this.selectedIndex] + ".mp3";
                    displayName = this.soundNames[this.selectedIndex] + ".mp3";
                    file = new File(filePath);
                    File parentFile = file.getParentFile();
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    OutputStream fileOutputStream = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int read = openRawResource.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        fileOutputStream.write(buffer, 0, read);
                    }
                    openRawResource.close();
                    fileOutputStream.close();
                    // Shown once the file copy completes, before the alarm default is set.
                    Toast.makeText(this, "Set as alarm...", Toast.LENGTH_LONG).show();
                } catch (IOException unused) {
                    Toast.makeText(this, "error...try again", Toast.LENGTH_LONG).show();
                }
                // The bytes are read again here for the branch for versions below 29.
                InputStream resourceStream = getBaseContext().getResources().openRawResource(this.soundResIds[this.selectedIndex]);
                try {
                    bArr = new byte[resourceStream.available()];
                    resourceStream.read(bArr);
                    resourceStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Android 10 and later register the copy through MediaStore using relative_path;
                // older versions register it through the _data path.
                if (Build.VERSION.SDK_INT >= 29) {
                    sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse(filePath)));
                    File sourceFile = new File(filePath);
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("_display_name", displayName);
                    contentValues.put("mime_type", "audio/mp3");
                    contentValues.put("title", displayName);
                    contentValues.put("relative_path", "Music/mynameringtonemaker/tuneMain");
                    contentValues.put("is_ringtone", true);
                    contentValues.put("is_notification", true);
                    contentValues.put("is_alarm", true);
                    contentValues.put("is_music", true);
                    Uri contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    ContentResolver contentResolver = getContentResolver();
                    // Each tap inserts a new MediaStore row for the clip, as in the ringtone
                    // branch.
                    Uri insert = contentResolver.insert(contentUri, contentValues);
                    if (insert != null) {
                        try {
                            OutputStream openOutputStream = contentResolver.openOutputStream(insert);
                            if (openOutputStream != null) {
                                FileInputStream fileInputStream = new FileInputStream(sourceFile);
                                byte[] buffer = new byte[1024];
                                while (true) {
                                    int read = fileInputStream.read(buffer);
                                    if (read == -1) {
                                        break;
                                    }
                                    openOutputStream.write(buffer, 0, read);
                                }
                                fileInputStream.close();
                                openOutputStream.close();
                                // Only the alarm default changes, even though the row is flagged
                                // for all four audio types.
                                RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM, insert);
                            }
                        } catch (FileNotFoundException e2) {
                            e2.printStackTrace();
                        } catch (IOException e3) {
                            e3.printStackTrace();
                        }
                    }
                } else {
                    // Rewrites the copied file from bArr before registering it by path.
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        fileOutputStream.write(bArr);
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + filePath)));
                        File savedFile = new File(filePath);
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("_data", savedFile.getAbsolutePath());
                        contentValues.put("title", filePath);
                        contentValues.put("mime_type", getMimeType(savedFile.getAbsolutePath()));
                        contentValues.put("artist", "tonemaker");
                        contentValues.put("is_ringtone", true);
                        contentValues.put("is_notification", true);
                        contentValues.put("is_alarm", true);
                        contentValues.put("is_music", true);
                        Uri savedUri = getContentResolver().insert(MediaStore.Audio.Media.getContentUriForPath(savedFile.getAbsolutePath()), contentValues);
                        if (savedUri != null) {
                            // Sets the alarm default only when the insert returned a Uri.
                            RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM, savedUri);
                        }
                    } catch (IOException unused2) {
                    }
                }
            } else {
                // The prompt shown when write-settings access is missing for the alarm action.
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
                builder.setMessage("Please enable settings to set alarm ringtone ?");
                builder.setCancelable(true);
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    @SuppressLint({"InlinedApi"})
                    public void onClick(DialogInterface dialogInterface, int i) {
                        List_ringgerr.this.openWriteSettings();
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });
                builder.create().show();
            }
        } else if (view.getId() == R.id.setnotifi || view.getId() == R.id.btn_notification || view.getId() == R.id.txtnotification) {
            // The permission rule is the same as in the other two set branches.
            if (Build.VERSION.SDK_INT < 23 || Settings.System.canWrite(this)) {
                byte[] bArr = null;
                String filePath = null;
                String displayName = null;
                File file = null;
                try {
                    // Copies the selected clip to <savePath>/<name>.mp3, replacing any earlier
                    // copy.
                    InputStream openRawResource = getResources().openRawResource(this.soundResIds[this.selectedIndex]);
                    File folder = new File(this.savePath);
                    if (!folder.exists()) {
                        Log.d("TAG", "Folder doesn't exist, creating it...");
                        boolean mkdirs = folder.mkdirs();
                        StringBuilder sb = new StringBuilder();
                        sb.append("Folder creation ");
                        sb.append(mkdirs ? "success" : "failed");
                        Log.d("TAG", sb.toString());
                    } else {
                        Log.d("TAG", "Folder already exists.");
                    }
                    filePath = folder + "/" + this.soundNames[this.selectedIndex] + ".mp3";
                    displayName = this.soundNames[this.selectedIndex] + ".mp3";
                    file = new File(filePath);
                    File parentFile = file.getParentFile();
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    OutputStream fileOutputStream = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int read = openRawResource.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        fileOutputStream.write(buffer, 0, read);
                    }
                    openRawResource.close();
                    fileOutputStream.close();
                    // Shown after the file copy, before the notification default is set.
                    Toast.makeText(this, "Set as notification...", Toast.LENGTH_LONG).show();
                } catch (IOException unused) {
                    Toast.makeText(this, "error...try again", Toast.LENGTH_LONG).show();
                }
                // bArr feeds only the branch for versions below 29.
                InputStream resourceStream = getBaseContext().getResources().openRawResource(this.soundResIds[this.selectedIndex]);
                try {
                    bArr = new byte[resourceStream.available()];
                    resourceStream.read(bArr);
                    resourceStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // On API 29 and later the copy is registered through a new MediaStore row and byte
                // stream.
                if (Build.VERSION.SDK_INT >= 29) {
                    sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse(filePath)));
                    File sourceFile = new File(filePath);
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("_display_name", displayName);
                    contentValues.put("mime_type", "audio/mp3");
                    contentValues.put("title", displayName);
                    contentValues.put("relative_path", "Music/mynameringtonemaker/tuneMain");
                    contentValues.put("is_ringtone", true);
                    contentValues.put("is_notification", true);
                    contentValues.put("is_alarm", true);
                    contentValues.put("is_music", true);
                    Uri contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    ContentResolver contentResolver = getContentResolver();
                    // A null Uri from insert skips the copy and leaves the notification default
                    // unchanged.
                    Uri insert = contentResolver.insert(contentUri, contentValues);
                    if (insert != null) {
                        try {
                            OutputStream openOutputStream = contentResolver.openOutputStream(insert);
                            if (openOutputStream != null) {
                                FileInputStream fileInputStream = new FileInputStream(sourceFile);
                                byte[] buffer = new byte[1024];
                                while (true) {
                                    int read = fileInputStream.read(buffer);
                                    if (read == -1) {
                                        break;
                                    }
                                    openOutputStream.write(buffer, 0, read);
                                }
                                fileInputStream.close();
                                openOutputStream.close();
                                // Only the notification default is changed here.
                                RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION, insert);
                            }
                        } catch (FileNotFoundException e2) {
                            e2.printStackTrace();
                        } catch (IOException e3) {
                            e3.printStackTrace();
                        }
                    }
                } else {
                    // On older versions the row references the file through _data.
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        fileOutputStream.write(bArr);
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + filePath)));
                        File savedFile = new File(filePath);
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("_data", savedFile.getAbsolutePath());
                        contentValues.put("title", filePath);
                        contentValues.put("mime_type", getMimeType(savedFile.getAbsolutePath()));
                        contentValues.put("artist", "tonemaker");
                        contentValues.put("is_ringtone", true);
                        contentValues.put("is_notification", true);
                        contentValues.put("is_alarm", true);
                        contentValues.put("is_music", true);
                        Uri savedUri = getContentResolver().insert(MediaStore.Audio.Media.getContentUriForPath(savedFile.getAbsolutePath()), contentValues);
                        if (savedUri != null) {
                            // Sets the notification default only when the insert returned a Uri.
                            RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION, savedUri);
                        }
                    } catch (IOException unused2) {
                    }
                }
            } else {
                // The prompt shown when write-settings access is missing for the notification
                // action.
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
                builder.setMessage("Please enable settings to set notification ringtone ?");
                builder.setCancelable(true);
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    @SuppressLint({"InlinedApi"})
                    public void onClick(DialogInterface dialogInterface, int i) {
                        List_ringgerr.this.openWriteSettings();
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });
                builder.create().show();
            }
        } else if (view.getId() == R.id.setsave || view.getId() == R.id.btn_ringtone || view.getId() == R.id.txtsaver) {
            try {
                // The same chunked copy as in the set branches, overwriting an existing file with
                // the same name.
                InputStream openRawResource = getResources().openRawResource(this.soundResIds[this.selectedIndex]);
                File folder = new File(this.savePath);
                if (!folder.exists()) {
                    Log.d("TAG", "Folder doesn't exist, creating it...");
                    boolean mkdirs = folder.mkdirs();
                    StringBuilder sb = new StringBuilder();
                    sb.append("Folder creation ");
                    sb.append(mkdirs ? "success" : "failed");
                    Log.d("TAG", sb.toString());
                } else {
                    Log.d("TAG", "Folder already exists.");
                }
                String filePath = folder + "/" + this.soundNames[this.selectedIndex] + ".mp3";
                File file = new File(filePath);
                File parentFile = file.getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                OutputStream fileOutputStream = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = openRawResource.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                openRawResource.close();
                fileOutputStream.close();
                // This success toast is the only feedback; the file is not announced to the media
                // scanner here.
                Toast.makeText(this, "save successfully.", Toast.LENGTH_LONG).show();
            } catch (IOException unused) {
                Toast.makeText(this, "error...try again", Toast.LENGTH_LONG).show();
            }
        } else if (view.getId() == R.id.setpalyre || view.getId() == R.id.btn_palytone || view.getId() == R.id.imgPLayPause) {
            // Starting always builds a new player from the selected resource, so a pause followed
            // by play restarts from the beginning rather than resuming. The earlier player is
            // released first.
            if (this.isStopped) {
                // The state and the control's appearance switch to Pause before the new player is
                // created.
                this.isStopped = false;
                this.playButton.setImageResource(R.drawable.pauseicontomos);
                this.playPauseText.setText("Pause");
                if (this.player != null) {
                    this.player.release();
                }
                // MediaPlayer.create both loads and prepares the resource, so start can be called
                // right away.
                this.player = MediaPlayer.create(this, this.soundResIds[this.selectedIndex]);
                this.player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // Looping means the clip repeats until it is paused, the dialog is closed or focus
                // handling releases the player.
                this.player.setLooping(true);
                this.player.start();
            } else if (!this.isStopped) {
                // Pausing keeps the player object; it is released at the next start, when the
                // dialog closes, or in the focus handler.
                this.isStopped = true;
                this.playButton.setImageResource(R.drawable.playtomos);
                this.playPauseText.setText("Play");
                this.player.pause();
            }
        }
    }

    /**
     * Reads AdHelper.counter and then performs the normal back navigation; any exception thrown
     * during it is printed instead of ending the activity with a crash.
     */
    @Override
    public void onBackPressed() {
        try {
            int count = AdHelper.counter;
            super.onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
