/*
 * Shows a grid of wallpapers for one of five categories and opens the tapped one in another
 * screen. onCreate selects the Flower category by writing a JSON path and two folder paths into
 * static fields of AppUtils, creates the folders and calls loadWallpapers; each category image's
 * click handler rewrites those same fields and calls loadWallpapers again. When a network is
 * available, loadWallpapers runs LoadWallpapersTask, which fills the static WallpaperLists from
 * the remote JSON and then sets the grid adapter on the UI thread. When it is not, the lists are
 * filled at once from files already in the big folder. Tapping a tile calls back openWallpaper,
 * which starts Actsahres with a large and a small path; a native ad is requested into a
 * placeholder only when online.
 */
package com.torterio.ringtonewalpy;

import app.common.util.outline.OutlineHelpers;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.util.AppUtils;
import com.app.data.WallpaperAdapter;
import com.app.data.WallpaperClickListener;
import com.app.data.WallpaperLists;
import app.sticker.JsonFetcher;
import com.app.data.NativeVideoCallbacks;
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

import com.torterio.notifyringtone.Actsahres;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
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
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({ "UseValueOf", "SetJavaScriptEnabled" })
public class Bg_selctos extends Activity implements WallpaperClickListener {
    // Static so the task's onPostExecute and every loadWallpapers call reach the same grid; it
    // must be assigned in onCreate before the first loadWallpapers call, because both load paths
    // call setAdapter on it.
    public static GridView onlineDataGrid;
    // Replaced by a new adapter on every load, built from WallpaperLists.thumbnails with this
    // activity as the click listener, so tile taps arrive in openWallpaper.
    public static WallpaperAdapter adapter;
    // Holds the dialog from the latest loadWallpapers call; onPostExecute, the offline path and
    // onDestroy dismiss whatever it holds when they run.
    public ProgressDialog progressDialog;
    // The ad currently shown, if any; the load listener destroys the previous one before replacing
    // it, and onDestroy destroys the last one.
    public NativeAd nativeAd;
    // The five category selectors; all are given the same drawable at start and on every click.
    public ImageView bikeImage,carImage,flowerImage,loveImage,popularImage;
    @Override
    public void openWallpaper(String url) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Every "Big/" in the path becomes "Small/", e.g. ".../Flower/Big/a.jpg" gives
        // ".../Flower/Small/a.jpg". For offline files this matches the thumbnail path, which uses
        // the same name in smallFolder.
        String url2 = url.replace("Big/", "Small/");
        Intent intent = new Intent(this, Actsahres.class);
        intent.putExtra("path", "" + url);
        intent.putExtra("small_path", "" + url2);
        startActivity(intent);

    }
    // Downloads the category list off the UI thread, then builds the adapter on the UI thread; it
    // communicates only through the static WallpaperLists, never through its String result.
    public class LoadWallpapersTask extends AsyncTask<String, Void, String> {

        /**
         * Keeps the last parsed "Applications" array; it stays null when the fetch returned
         * nothing.
         */
        public JSONArray applications = null;
        @Override
        public void onPreExecute() {}

        @Override
        public String doInBackground(String... params) {
            try {
                JsonFetcher sh = new JsonFetcher();
                int i = AppUtils.mode;
                // The URL is the adapter's base URL plus the path chosen by the last category
                // click, e.g. base + "wallpaper_ringtone/bike.json".
                JSONObject jSONObject = sh.fetchJson(WallpaperAdapter.getBaseUrl("") + AppUtils.jsonPath);
                // Both lists are reset before parsing, so a null response leaves them empty, and a
                // JSONException part way through leaves only the entries added before it.
                WallpaperLists.thumbnails = new ArrayList();
                WallpaperLists.wallpapers = new ArrayList();
                if (jSONObject != null) {
                    // Each element needs string keys "Show" and "Use"; a missing key throws
                    // JSONException. Both lists grow together, so entry i of thumbnails and entry
                    // i of wallpapers come from the same element.
                    applications = jSONObject.getJSONArray("Applications");
                    for (int i2 = 0; i2 < applications.length(); i2++) {
                        JSONObject c = applications.getJSONObject(i2);
                        WallpaperLists.thumbnails.add(c.getString("Show"));
                        WallpaperLists.wallpapers.add(c.getString("Use"));
                    }
                    // Both exits return null; onPostExecute reads the static lists instead of its
                    // argument.
                    return null;
                }
                return null;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        @Override
        public void onPostExecute(String str) {
            try {
                adapter = new WallpaperAdapter(Bg_selctos.this, R.layout.item_txt, WallpaperLists.thumbnails, Bg_selctos.this);
                onlineDataGrid.setAdapter(adapter);
                // Dismisses whichever dialog the field holds at this point.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception ignored) {
            }
        }
    }

    // Needs onlineDataGrid and the AppUtils jsonPath, bigFolder and smallFolder already set for
    // the chosen category; every call shows a new wait dialog before taking one of the two
    // branches.
    public final void loadWallpapers() {

        progressDialog = new ProgressDialog(this, 2);
        progressDialog.setMessage("Please Wait....");
        // Not cancelable, so only the load paths or onDestroy close it.
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The online branch returns right away; the grid is filled later by onPostExecute, not by
        // the code below.
        if (AppUtils.isNetworkAvailable(getApplicationContext())) {
            new LoadWallpapersTask().execute(new String[0]);
            return;
        }
        // Offline: list the wallpapers already stored in the current big-image folder
        try {
            WallpaperLists.thumbnails = new ArrayList();
            WallpaperLists.wallpapers = new ArrayList();
            // listFiles returns null when the folder is missing or not a directory; the loop then
            // throws NullPointerException, the catch below takes it, and the grid is built from
            // empty lists. The order of entries is whatever listFiles returns.
            for (File file : new File(AppUtils.bigFolder + "/").listFiles()) {
                // The thumbnail is the file of the same name in the category's Small folder. The
                // second list keeps the unchanged path.
                WallpaperLists.thumbnails.add(new File(AppUtils.smallFolder, file.getName()).getAbsolutePath());
                System.out.println("hi-->" + file.getAbsolutePath());
                StringBuilder sb = new StringBuilder();
                sb.append("");
                sb.append(file.getAbsolutePath());
                WallpaperLists.wallpapers.add(sb.toString());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Same adapter setup as onPostExecute, but run synchronously because the lists are
            // already filled.
            adapter = new WallpaperAdapter(Bg_selctos.this, R.layout.item_txt, WallpaperLists.thumbnails,
                    Bg_selctos.this);
            onlineDataGrid.setAdapter(adapter);
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception ignored) {
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.bgselctore);
        // Container for the native ad; offline its height is set to 0 so it takes no space in the
        // layout.
        RelativeLayout lay = (RelativeLayout) findViewById(R.id.adviewNative);
        try {
            if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                // The completion listener does nothing and loadNativeAd is called straight after,
                // without waiting for initialization to finish.
                MobileAds.initialize(this, new OnInitializationCompleteListener() { public final void onInitializationComplete(InitializationStatus status) {} });
                loadNativeAd();
            }else{
                lay.getLayoutParams().height = 0;
            }
        }catch (Exception ignored){}

        // Flower is the starting category, set up the same way as the flower click handler, but
        // here both folders are created.
        AppUtils.jsonPath = "wallpaper_ringtone/flower.json";
        int i = MyApplication.savedNamesOpen;
        // Folders are <wallpaper folder>/Flower/Big and <wallpaper folder>/Flower/Small; offline
        // listing reads Big and thumbnails point into Small.
        AppUtils.bigFolder = new File(new File(MyApplication.getWallPaperFolder(this), "Flower"), "Big").getAbsolutePath();
        AppUtils.smallFolder = new File(new File(MyApplication.getWallPaperFolder(this), "Flower"), "Small").getAbsolutePath();

        File file = new File(AppUtils.bigFolder);
        // mkdirs results are not checked; if creation fails, the offline listing finds no folder
        // and shows an empty grid.
        if (!file.exists()) {
            file.mkdirs();
        }
        file = new File(AppUtils.smallFolder);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Must come before loadWallpapers, which sets the adapter on this grid.
        onlineDataGrid = (GridView) findViewById(R.id.gvOnlineData);
        loadWallpapers();

        bikeImage = (ImageView) findViewById(R.id.txtBike);
        carImage = (ImageView) findViewById(R.id.txtCar);
        flowerImage = (ImageView) findViewById(R.id.txtFlower);
        loveImage = (ImageView) findViewById(R.id.txtLove);
        popularImage = (ImageView) findViewById(R.id.txtPopular);
        bikeImage.setImageResource(R.drawable.appicon);
        carImage.setImageResource(R.drawable.appicon);
        flowerImage.setImageResource(R.drawable.appicon);
        loveImage.setImageResource(R.drawable.appicon);
        popularImage.setImageResource(R.drawable.appicon);

        // Each of the five handlers resets the images, rewrites the JSON path and both folders,
        // creates only the Big folder and reloads; they differ only in the JSON file name and the
        // category folder name.
        bikeImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                bikeImage.setImageResource(R.drawable.appicon);
                carImage.setImageResource(R.drawable.appicon);
                flowerImage.setImageResource(R.drawable.appicon);
                loveImage.setImageResource(R.drawable.appicon);
                popularImage.setImageResource(R.drawable.appicon);

                // Overwrites the shared path, so a load still running for an earlier category can
                // fill the lists after this one starts.
                AppUtils.jsonPath = "wallpaper_ringtone/bike.json";
                int i = MyApplication.savedNamesOpen;
                AppUtils.bigFolder = new File(new File(MyApplication.getWallPaperFolder(Bg_selctos.this), "Bike"), "Big").getAbsolutePath();
                AppUtils.smallFolder = new File(new File(MyApplication.getWallPaperFolder(Bg_selctos.this), "Bike"), "Small").getAbsolutePath();

                File file = new File(AppUtils.bigFolder);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // Each click shows a new wait dialog and starts a new load.
                loadWallpapers();
            }
        });
        carImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                bikeImage.setImageResource(R.drawable.appicon);
                carImage.setImageResource(R.drawable.appicon);
                flowerImage.setImageResource(R.drawable.appicon);
                loveImage.setImageResource(R.drawable.appicon);
                popularImage.setImageResource(R.drawable.appicon);

                AppUtils.jsonPath = "wallpaper_ringtone/car.json";
                int i = MyApplication.savedNamesOpen;
                AppUtils.bigFolder = new File(new File(MyApplication.getWallPaperFolder(Bg_selctos.this), "Car"), "Big").getAbsolutePath();
                AppUtils.smallFolder = new File(new File(MyApplication.getWallPaperFolder(Bg_selctos.this), "Car"), "Small").getAbsolutePath();

                File file = new File(AppUtils.bigFolder);
                if (!file.exists()) {
                    file.mkdirs();
                }
                loadWallpapers();
            }
        });
        flowerImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                bikeImage.setImageResource(R.drawable.appicon);
                carImage.setImageResource(R.drawable.appicon);
                flowerImage.setImageResource(R.drawable.appicon);
                loveImage.setImageResource(R.drawable.appicon);
                popularImage.setImageResource(R.drawable.appicon);

                AppUtils.jsonPath = "wallpaper_ringtone/flower.json";
                int i = MyApplication.savedNamesOpen;
                AppUtils.bigFolder = new File(new File(MyApplication.getWallPaperFolder(Bg_selctos.this), "Flower"), "Big").getAbsolutePath();
                AppUtils.smallFolder = new File(new File(MyApplication.getWallPaperFolder(Bg_selctos.this), "Flower"), "Small").getAbsolutePath();

                File file = new File(AppUtils.bigFolder);
                if (!file.exists()) {
                    file.mkdirs();
                }
                loadWallpapers();
            }
        });
        loveImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                bikeImage.setImageResource(R.drawable.appicon);
                carImage.setImageResource(R.drawable.appicon);
                flowerImage.setImageResource(R.drawable.appicon);
                loveImage.setImageResource(R.drawable.appicon);
                popularImage.setImageResource(R.drawable.appicon);

                AppUtils.jsonPath = "wallpaper_ringtone/love.json";
                int i = MyApplication.savedNamesOpen;
                AppUtils.bigFolder = new File(new File(MyApplication.getWallPaperFolder(Bg_selctos.this), "Love"), "Big").getAbsolutePath();
                AppUtils.smallFolder = new File(new File(MyApplication.getWallPaperFolder(Bg_selctos.this), "Love"), "Small").getAbsolutePath();

                File file = new File(AppUtils.bigFolder);
                if (!file.exists()) {
                    file.mkdirs();
                }
                loadWallpapers();
            }
        });
        popularImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                bikeImage.setImageResource(R.drawable.appicon);
                carImage.setImageResource(R.drawable.appicon);
                flowerImage.setImageResource(R.drawable.appicon);
                loveImage.setImageResource(R.drawable.appicon);
                popularImage.setImageResource(R.drawable.appicon);

                AppUtils.jsonPath = "wallpaper_ringtone/popular.json";
                int i = MyApplication.savedNamesOpen;
                AppUtils.bigFolder = new File(new File(MyApplication.getWallPaperFolder(Bg_selctos.this), "Popular"), "Big").getAbsolutePath();
                AppUtils.smallFolder = new File(new File(MyApplication.getWallPaperFolder(Bg_selctos.this), "Popular"), "Small").getAbsolutePath();

                File file = new File(AppUtils.bigFolder);
                if (!file.exists()) {
                    file.mkdirs();
                }
                loadWallpapers();
            }
        });
    }
    // Requests one native ad and, when it arrives, inflates, fills and shows it in
    // fl_adplaceholder. The loaded-ad listener, video options and failure listener are all
    // attached to adLoaderBuilder before the AdLoader is made from it and loadAd is called.
    public final void loadNativeAd()
    {
        // The ad unit id comes from a string resource, so it can be changed there without touching
        // this code.
        String adUnitId = getResources().getString(R.string.admob_native_slash);
        c.e.b.a.a.x.a_2.e(this, "context cannot be null");
        on builderFactory = qn.a.c;
        y10 adapterCreator = new y10();
        ho adLoaderBuilder = (ho) new ln(builderFactory, this, adUnitId, adapterCreator).d(this, false);

        // Shows the ad only while the activity is alive and not being recreated; otherwise the ad
        // is destroyed at once, since nothing would hold or display it.
        NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd unifiedNativeAd)
            {
                if (!isDestroyed() && !isFinishing() && !isChangingConfigurations())
                {
                    // Destroying the earlier ad before replacing it means only one ad is held at a
                    // time.
                    if (nativeAd != null){
                        nativeAd.destroy();
                    }
                    nativeAd = unifiedNativeAd;
                    FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
                    NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_188, null);
                    OutlineHelpers.setMainAssetViews(adView, (MediaView) adView.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body,
                            R.id.ad_call_to_action);
                    OutlineHelpers.setExtraAssetViews(adView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
                    // A missing body is made INVISIBLE, which keeps its space in the layout; a
                    // missing icon below is made GONE, which removes it from the layout.
                    if (OutlineHelpers.getBody(unifiedNativeAd, OutlineHelpers.bindHeadline(unifiedNativeAd, (TextView) OutlineHelpers.findAdvertiserView(adView, R.id.ad_advertiser), adView))
                            == null) {
                        adView.getBodyView().setVisibility(View.INVISIBLE);
                    } else {
                        ((TextView) OutlineHelpers.showBodyView(adView, 0)).setText(unifiedNativeAd.getBody());
                    }
                    if (unifiedNativeAd.getCallToAction() == null) {
                        adView.getCallToActionView().setVisibility(View.INVISIBLE);
                    } else {
                        ((Button) OutlineHelpers.showCallToActionView(adView, 0)).setText(unifiedNativeAd.getCallToAction());
                    }
                    if (unifiedNativeAd.getIcon() == null) {
                        adView.getIconView().setVisibility(View.GONE);
                    } else {
                        OutlineHelpers.showIcon((ImageView) adView.getIconView(), unifiedNativeAd.getIcon().getDrawable(), adView, 0);
                    }
                    if (unifiedNativeAd.getPrice() == null) {
                        adView.getPriceView().setVisibility(View.INVISIBLE);
                    } else {
                        ((TextView) OutlineHelpers.showPriceView(adView, 0)).setText(unifiedNativeAd.getPrice());
                    }
                    if (unifiedNativeAd.getStore() == null) {
                        adView.getStoreView().setVisibility(View.INVISIBLE);
                    } else {
                        ((TextView) OutlineHelpers.showStoreView(adView, 0)).setText(unifiedNativeAd.getStore());
                    }
                    if (unifiedNativeAd.getStarRating() == null) {
                        adView.getStarRatingView().setVisibility(View.INVISIBLE);
                    } else {
                        OutlineHelpers.showStarRating(unifiedNativeAd, (RatingBar) adView.getStarRatingView(), adView, 0);
                    }
                    if (unifiedNativeAd.getAdvertiser() == null) {
                        adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                    } else {
                        OutlineHelpers.showAdvertiser(unifiedNativeAd, (TextView) adView.getAdvertiserView(), adView, 0);
                    }
                    // Called after every asset view is filled, so the ad is tied to views already
                    // showing its content.
                    adView.setNativeAd(unifiedNativeAd);
                    VideoController vc = unifiedNativeAd.getMediaContent().getVideoController();
                    // Video callbacks are attached only when the media has video; image ads skip
                    // this.
                    if (vc.hasVideoContent())
                    {
                        vc.setVideoLifecycleCallbacks(new NativeVideoCallbacks(Bg_selctos.this));
                    }
                    // Clearing first keeps exactly one ad view in the placeholder when a new ad
                    // replaces an old one.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
                else
                {
                    unifiedNativeAd.destroy();
                }
            }
        };
        try {
            // A RemoteException is caught so the rest of the setup still runs; the same holds for
            // the two blocks below.
            adLoaderBuilder.Y2(new b50(nativeAdLoadedListener));
        } catch (RemoteException e) {
            c.e.b.a.a.x.a_2.E3("Failed to add google native ad listener", e);
        }

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Video ads start muted.
        videoOptionsBuilder.setStartMuted(true);
        VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder);
        try {
            adLoaderBuilder.i3(new xt(4, false, -1, false, 1, new br(videoOptions), false, 0));
        } catch (RemoteException e) {
            c.e.b.a.a.x.a_2.E3("Failed to specify native ad options", e);
        }

        // Reports a failed load as a short toast, e.g. "Failed to load native ad: domain: ...,
        // code: 3, message: ..."; the ad area stays as laid out.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                String error =
                        String.format(
                                "domain: %s, code: %d, message: %s",
                                loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
                Toast.makeText(
                        Bg_selctos.this, "Failed to load native ad: " + error, Toast.LENGTH_SHORT)
                        .show();
            }
        };
        try {
            adLoaderBuilder.d1(new km(adListener));
        } catch (RemoteException e) {
            c.e.b.a.a.x.a_2.E3("Failed to set AdListener.", e);
        }

        AdLoader ae;
        try {
            // If building throws, the catch still assigns ae, so the loadAd call below always has
            // a loader to use.
            ae = new AdLoader(this, adLoaderBuilder.b(), rm.a);
        } catch (RemoteException e) {
            c.e.b.a.a.x.a_2.p3("Failed to build AdLoader.", e);
            pq emptyLoader = new pq();
            ae = new AdLoader(this, new oq(emptyLoader), rm.a);
        }
        aq adRequest = new aq();
        adRequest.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        ae.loadAd(new bq(adRequest));

    }
    @Override
    public void onDestroy() {
        // The held ad is destroyed before super.onDestroy. Ads that arrive later are destroyed by
        // the check in the load listener. A wait dialog still up goes with the screen.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
