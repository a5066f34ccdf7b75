/*
 * Runs the app's home screen. onCreate asks for storage permissions, starts mobile ads, a native
 * ad load and an interstitial load, fills the more-apps grid through JsonLoadTask when a network
 * is available, and routes taps on fifteen menu views to onClick. onClick branches by view id into
 * a ringtone chooser dialog, the ringtone cutter, saved creations, a share chooser or the Play
 * Store rating page, and several of these branches then call showInterstitialAd. This class never
 * assigns interstitialAd or nativeAd itself; both are public and are null-checked before use.
 * onRequestPermissionsResult follows up on the storage request with either a write-settings prompt
 * or a rationale dialog.
 */
package com.galsazo.ringtone.maker.caller.tone;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ringtone.ui.ExitDialogClickListener;
import app.ringtone.ui.HomeAdListener;
import app.ringtone.ui.HomeAdLoader;
import app.ringtone.ui.HomeDismissListener;
import app.ringtone.ui.HomeNativeAdListener;
import app.ringtone.ui.HomeWriteSettingsListener;
import app.ringtone.ui.StoragePermissionClickListener;
import app.sticker.JsonFetcher;
import app.sticker.MoreApps;
import app.sticker.StickerAdapter;
import app.sticker.StickerClickListener;

import c.e.b.a.e.a.aq;
import c.e.b.a.e.a.b50;
import c.e.b.a.e.a.bq;
import c.e.b.a.e.a.br;
import c.e.b.a.e.a.ho;
import c.e.b.a.e.a.km;
import c.e.b.a.e.a.ln;
import c.e.b.a.e.a.on;
import c.e.b.a.e.a.oq;
import c.e.b.a.e.a.pq;
import c.e.b.a.e.a.qn;
import c.e.b.a.e.a.rm;
import c.e.b.a.e.a.xt;
import c.e.b.a.e.a.y10;

import com.torterio.notifyringtone.List_ringgerr;
import com.galsazo.ringtone.maker.caller.tone.callersetringtone.Exitapps;
import com.tomorrow.app.store.json.Min_scollvr;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements StickerClickListener so the more-apps adapter can report a tapped entry back through
 * onStickerSelected, and View.OnClickListener so a single onClick serves every menu view.
 */
public class HomeActivity extends Activity implements StickerClickListener, View.OnClickListener {

    public static final int defaultIndex = 0;

    /**
     * Read only in onDestroy, where it is destroyed if non-null; nothing in this class sets it.
     */
    public NativeAd nativeAd;

    public ImageView shareAppImage;
    public ImageView rateImage;
    public TextView shareAppText;
    public TextView rateText;
    public LinearLayout creationLayout;
    /**
     * Views inside the ringtone option dialog; onClick reassigns them each time it builds that
     * dialog, so they always refer to the most recent one.
     */
    public RelativeLayout ringtoneOptionLayout;
    public RelativeLayout playLayout;
    public TextView playText;
    public TextView playPauseText;
    /**
     * Assigned only in JsonLoadTask.onPostExecute, so it stays null offline or until the more-apps
     * load finishes.
     */
    public Min_scollvr gridView;
    public TextView moreAppText;
    public View dividerView;
    public StickerAdapter adapter;

    /**
     * Shown by showInterstitialAd when non-null; until this public field is set, every call there
     * does nothing.
     */
    public InterstitialAd interstitialAd;
    public ImageView ringtoneImage;
    public ImageView creationImage;

    public ImageView ringtoneCutterImage;
    public LinearLayout ringtoneLayout;

    public LinearLayout shareAppLayout;
    public LinearLayout rateLayout;
    public LinearLayout ringtoneCutterLayout;
    public TextView ringtoneText;
    public TextView ringtoneCutterText;

    public TextView creationText;

    // Loads the icon and package lists shown in the "more apps" grid
    public class JsonLoadTask extends AsyncTask<String, Void, String> {

        /**
         * Holds the Applications array from the last fetch; it stays null when the fetch returned
         * null.
         */
        public JSONArray jsonArray = null;


        @Override
        public String doInBackground(String... params) {
            // Runs on a worker thread. The fetch happens first, then both MoreApps lists are
            // replaced with empty ones, so a null response leaves an empty grid rather than stale
            // entries. Each entry reads Icon and then Package before either add, so a
            // JSONException on a missing key stops the loop with the two lists still the same
            // length and index-aligned. For example, if the third of five entries lacks Package,
            // both lists hold two items. The return value is always null.
            try {
                JsonFetcher fetcher = new JsonFetcher();
                int ids=  MyApplication.savedNamesOpen;
                // The base URL comes from decrypt of a constant, with the file name appended as
                // plain text.
                JSONObject json = fetcher.fetchJson(decrypt("xlP10SR7eLUbn/XaGqzgBp5W6YYY4yXEpdEy64dbriFeRE+42by7BaTjAzwMYCKF")+"startads.json");

                MoreApps.icons = new ArrayList<>();
                MoreApps.links = new ArrayList<>();

                if (json != null) {
                    jsonArray = json.getJSONArray("Applications");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject item = jsonArray.getJSONObject(i);
                        String icons = item.getString("Icon");
                        String packages = item.getString("Package");
                        MoreApps.icons.add(icons);
                        MoreApps.links.add(packages);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onPostExecute(String result) {
            try {
                // Runs on the UI thread after doInBackground. The adapter receives only
                // MoreApps.icons, and this activity as its click listener. Any exception is
                // swallowed, which leaves the grid without an adapter.
                gridView = (Min_scollvr) findViewById(R.id.grid_viewjson);
                adapter = new StickerAdapter(HomeActivity.this, R.layout.ads_l1, MoreApps.icons, HomeActivity.this);
                gridView.setAdapter(adapter);
            } catch (Exception e) {
            }
        }

    }

    // Returns the DES-decrypted text, or the input itself when decryption fails
    public static String decrypt(String mStr) {
        String keyValue = "YOUR_DES_KEY";
        byte[] input = null;
        SecretKey key = null;
        String str = null;
        byte[] output = null;
        try {
            // Derives a DES key from the UTF-8 bytes of keyValue, Base64-decodes the input and
            // decrypts it with the provider's default DES transformation. The plaintext bytes are
            // turned into a String with the platform default charset.
            DESKeySpec keySpec = new DESKeySpec(keyValue.getBytes("UTF8"));
            key = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
            // A malformed Base64 input raises IllegalArgumentException, which is not among the
            // caught types and so propagates to the caller.
            input = Base64.decode(mStr, Base64.DEFAULT);
            Cipher decipher = Cipher.getInstance("DES");
            decipher.init(Cipher.DECRYPT_MODE, key);
            output = decipher.doFinal(input);
            str = new String(output);
            return str;
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        // Reached after any of the listed exceptions has been printed, so a caller gets its own
        // input back instead of null.
        return mStr;
    }

    @Override
    public void onStickerSelected(String url) {
        // Opens the URL with ACTION_VIEW. A missing handler produces a toast, and any other
        // failure, such as Uri.parse throwing on a null url, is silently ignored.
        try {
            Uri uri = Uri.parse(url);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
        }
    }

    public final void showInterstitialAd() {
        // MyApplication.adDisplayed is set only after show returns without throwing. A null
        // interstitialAd leaves the flag untouched.
        try {
            if (this.interstitialAd != null) {
                this.interstitialAd.show(HomeActivity.this);
                MyApplication.adDisplayed = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // With a network available, the activity goes to Exitapps and finishes itself. Offline, it
        // just finishes.
        if (MyApplication.isNetworkAvailable(getApplicationContext())) {

            Intent intent = new Intent(this, Exitapps.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onClick(View v) {
        // Each feature has three ids (row layout, image, text) so a tap anywhere on the row
        // reacts. The second branch is a negated test: it covers every id that is not a
        // ringtone-cutter id, so the final else branches are reached only for the three cutter
        // ids.
        final Dialog dialog;
        if ((v.getId() == R.id.linyer_ringtone) || (v.getId() == R.id.ringtone_imgview) || (v.getId() == R.id.ringtone_textview)) {
            // The dialog cannot be cancelled by back or outside taps, so only the four option
            // views below close it. The transparent window background lets the layout's own shape
            // show.
            dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.customringoneoption);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.show();
            // The views are looked up in the dialog's content after show() and stored in fields,
            // replacing references to any earlier dialog.
            this.playLayout = (RelativeLayout) dialog.findViewById(R.id.setpalyre);
            this.ringtoneOptionLayout = (RelativeLayout) dialog.findViewById(R.id.setrington);
            this.playPauseText = (TextView) dialog.findViewById(R.id.imgPLayPause);
            this.playText = (TextView) dialog.findViewById(R.id.txtpaly);


            // playLayout and playPauseText share one action: cancel the dialog, open
            // List_ringgerr, then try to show the interstitial.
            playLayout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    dialog.cancel();
                    Intent intent = new Intent(HomeActivity.this, List_ringgerr.class);
                    HomeActivity.this.startActivity(intent);
                    HomeActivity.this.showInterstitialAd();
                }
            });


            playPauseText.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    dialog.cancel();
                    Intent intent = new Intent(HomeActivity.this, List_ringgerr.class);
                    HomeActivity.this.startActivity(intent);
                    HomeActivity.this.showInterstitialAd();
                }
            });

            // ringtoneOptionLayout and playText open MainActivity only below API 30
            // (Build.VERSION_CODES.R). On API 30 and above they only show a toast, and the dialog
            // stays open because cancel is skipped.
            this.ringtoneOptionLayout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Toast.makeText(getApplicationContext(), "Sorry This app is not work andorid 30 Version... ", Toast.LENGTH_SHORT).show();
                    } else {
                        dialog.cancel();
                        Intent intent = new Intent(HomeActivity.this, MainActivity.class);
                        HomeActivity.this.startActivity(intent);
                    }
                }
            });

            this.playText.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Toast.makeText(getApplicationContext(), "Sorry This app is not work andorid 30 Version... ", Toast.LENGTH_SHORT).show();
                    } else {
                        dialog.cancel();
                        Intent intent = new Intent(HomeActivity.this, MainActivity.class);
                        HomeActivity.this.startActivity(intent);
                    }
                }
            });
        } else if ((v.getId() != R.id.linyer_ringtonecutter) && (v.getId() != R.id.ringtonecutter_imgview) && (v.getId() != R.id.ringtonecutter_textview)) {
            if ((v.getId() == R.id.creation_linyreview) || (v.getId() == R.id.creation_imgview) || (v.getId() == R.id.creation_textview)) {
                // Opens SavedNameTonesActivity first and then the interstitial, so the ad appears
                // over the new screen.
                startActivity(new Intent(this, SavedNameTonesActivity.class));

                HomeActivity.this.showInterstitialAd();

            } else if ((v.getId() == R.id.share_app_linreyview) || (v.getId() == R.id.share_app_imgview) || (v.getId() == R.id.share_app_textview)) {
                try {
                    // The shared text is the app name, a fixed line and a Play Store link built
                    // from getPackageName(). createChooser lets the user pick the target, and any
                    // failure is dropped.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    String shareBody = "-" + getResources().getString(R.string.app_name) + "\n" + "\n" + "Now Android App on Google Play Store" + "\n" + "\n" + "\n" + "https://play.google.com/store/apps/details?id=" + getPackageName();
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(shareIntent, "Share app using"));
                } catch (Exception ex) {
                }
            } else {
                if (v.getId() == R.id.rate_lineryvie || (v.getId() == R.id.rate_imgview) || (v.getId() == R.id.rate_textview)) {
                    int ids=  MyApplication.savedNamesOpen;
                    if ((((ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null) && ((ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo().isConnectedOrConnecting()) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    } else {
                        Toast.makeText(getApplicationContext(), "Please Connect Internet....", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // This else is reached only for the ringtone-cutter ids. Below API 30 it opens
            // MainRingActivity and then the interstitial.
            Toast.makeText(getApplicationContext(), "Sorry This app is not work andorid 30 Version... ", Toast.LENGTH_SHORT).show();
        } else {

            startActivity(new Intent(this, MainRingActivity.class));
            HomeActivity.this.showInterstitialAd();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Both storage permissions must already be granted. If either is missing, both are
        // requested together with request code 200, which onRequestPermissionsResult matches; the
        // array order fixes their result indexes.
        boolean isGranted = (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) && (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED);

        if (!isGranted) {
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
        }

        // The completion callback is empty, so the ad loads below start without waiting for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Native ad loader with its listeners, video options and ad listener
        final String adUnitId1 = getResources().getString(R.string.admob_native_slash);
        c.e.b.a.a.x.a_2.e(this, "context cannot be null");
        on clientProvider = qn.a.c;
        y10 adapterCreator = new y10();
        Objects.requireNonNull(clientProvider);
        ho loaderBuilder = (ho) new ln(clientProvider, this, adUnitId1, adapterCreator).d(this, false);
        // HomeNativeAdListener receives this activity; a RemoteException while registering it is
        // logged and setup carries on.
        HomeNativeAdListener nativeAdListener = new HomeNativeAdListener(this);
        try {
            loaderBuilder.Y2(new b50(nativeAdListener));
        } catch (RemoteException e) {
            c.e.b.a.a.x.a_2.E3("Failed to add google native ad listener", e);
        }
        // Native ad video is configured to start muted.
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.setStartMuted(true);
        VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder);
        try {
            loaderBuilder.i3(new xt(4, false, -1, false, 1, new br(videoOptions), false, 0));
        } catch (RemoteException e) {
            c.e.b.a.a.x.a_2.E3("Failed to specify native ad options", e);
        }
        // HomeAdListener gets this activity and receives the native loader's ad events.
        HomeAdListener adListener = new HomeAdListener(this);
        try {
            loaderBuilder.d1(new km(adListener));
        } catch (RemoteException e) {
            c.e.b.a.a.x.a_2.E3("Failed to set AdListener.", e);
        }
        AdLoader nativeAdLoader;
        try {
            // If building the loader throws RemoteException, a fallback AdLoader is constructed
            // instead, so nativeAdLoader is always assigned before loadAd is called.
            nativeAdLoader = new AdLoader(this, loaderBuilder.b(), rm.a);
        } catch (RemoteException e) {
            c.e.b.a.a.x.a_2.p3("Failed to build AdLoader.", e);
            pq fallbackBuilder = new pq();
            nativeAdLoader = new AdLoader(this, new oq(fallbackBuilder), rm.a);
        }
        aq nativeRequestBuilder = new aq();
        nativeRequestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");

        nativeAdLoader.loadAd(new bq(nativeRequestBuilder));

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The interstitial is requested with a default AdRequest; the load result goes to
        // HomeAdLoader, which is given this activity.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adRequestBuilder);
        InterstitialAd.load(
                this,
                this.getResources().getString(R.string.admob_interstitial_slashscreen),
                adRequest,
                new HomeAdLoader(this));

        try {
            this.dividerView = findViewById(R.id.viewlines);
            this.moreAppText = (TextView) findViewById(R.id.more_appjson);
            // The more-apps header and divider are shown only with a network, and only then does
            // JsonLoadTask start. Any exception here, such as a missing view, is swallowed and the
            // rest of onCreate still runs.
            if (MyApplication.isNetworkAvailable(getApplicationContext())) {
                new JsonLoadTask().execute();
                this.moreAppText.setVisibility(View.VISIBLE);
                this.dividerView.setVisibility(View.VISIBLE);
            } else {
                this.moreAppText.setVisibility(View.GONE);
                this.dividerView.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
        }

        // All fifteen menu views share this activity as their click listener, and onClick tells
        // them apart by id.
        this.ringtoneImage = (ImageView) findViewById(R.id.ringtone_imgview);
        this.ringtoneCutterImage = (ImageView) findViewById(R.id.ringtonecutter_imgview);
        this.creationImage = (ImageView) findViewById(R.id.creation_imgview);
        this.shareAppImage = (ImageView) findViewById(R.id.share_app_imgview);
        this.rateImage = (ImageView) findViewById(R.id.rate_imgview);

        this.ringtoneLayout = (LinearLayout) findViewById(R.id.linyer_ringtone);
        this.ringtoneCutterLayout = (LinearLayout) findViewById(R.id.linyer_ringtonecutter);
        this.creationLayout = (LinearLayout) findViewById(R.id.creation_linyreview);
        this.shareAppLayout = (LinearLayout) findViewById(R.id.share_app_linreyview);
        this.rateLayout = (LinearLayout) findViewById(R.id.rate_lineryvie);

        this.ringtoneText = (TextView) findViewById(R.id.ringtone_textview);
        this.ringtoneCutterText = (TextView) findViewById(R.id.ringtonecutter_textview);
        this.creationText = (TextView) findViewById(R.id.creation_textview);
        this.shareAppText = (TextView) findViewById(R.id.share_app_textview);
        this.rateText = (TextView) findViewById(R.id.rate_textview);

        this.ringtoneLayout.setOnClickListener(this);
        this.ringtoneCutterLayout.setOnClickListener(this);
        this.creationLayout.setOnClickListener(this);
        this.shareAppLayout.setOnClickListener(this);
        this.rateLayout.setOnClickListener(this);

        this.ringtoneImage.setOnClickListener(this);
        this.ringtoneCutterImage.setOnClickListener(this);
        this.creationImage.setOnClickListener(this);
        this.shareAppImage.setOnClickListener(this);
        this.rateImage.setOnClickListener(this);

        this.ringtoneText.setOnClickListener(this);
        this.ringtoneCutterText.setOnClickListener(this);
        this.creationText.setOnClickListener(this);
        this.shareAppText.setOnClickListener(this);
        this.rateText.setOnClickListener(this);

    }

    @Override
    public void onDestroy() {
        // Releases the native ad before super.onDestroy. Exceptions from destroy are ignored so
        // the superclass call always runs.
        try {
            if (this.nativeAd != null) {
                this.nativeAd.destroy();
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 200 from onCreate is handled. An empty grantResults array, which
        // Android delivers when the request is interrupted, leaves nothing to do.
        if (requestCode == 200) {
            if (grantResults.length > 0) {
                // The results follow the request order from onCreate: index 0 is read storage and
                // index 1 is write storage.
                boolean readAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean writeAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                if (readAccepted && writeAccepted) {
                    // When both are granted on API 23 or higher but the app cannot yet modify
                    // system settings, a dialog explains that setting a ringtone needs that
                    // permission. HomeWriteSettingsListener handles OK and HomeDismissListener
                    // handles Cancel.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!Settings.System.canWrite(this)) {
                            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
                            builder.setMessage("This permission is required to set ringtone..");
                            builder.setTitle("Permission needed");
                            builder.setPositiveButton(getString(R.string.ok), new HomeWriteSettingsListener(this)).
                                    setNegativeButton(getString(R.string.cancel), new HomeDismissListener(this));
                            builder.create().show();
                        }
                    }
                } else {
                    // If either permission is denied, the rationale dialog sends OK to
                    // StoragePermissionClickListener and Cancel to ExitDialogClickListener, both
                    // given this activity.
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
                    String message = getString(R.string.permission_request_msg);
                    builder.setMessage(message);
                    String title = getString(R.string.permission_request);
                    builder.setTitle(title);
                    builder.setPositiveButton(getString(R.string.ok), new StoragePermissionClickListener(this))
                            .
                                    setNegativeButton(getString(R.string.cancel), new ExitDialogClickListener(this));
                    builder.create().show();
                }
            }
        }
    }

}
