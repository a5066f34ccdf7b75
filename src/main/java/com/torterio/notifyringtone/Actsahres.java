/*
 * Shows a saved image passed in by path, lets the user share it through a system chooser or delete
 * it with its small companion file, and shows a native ad at the bottom when the device is online.
 * onCreate reads the "path" and "small_path" extras first, because the image view, the media store
 * lookup and both button handlers all read those fields later. The loaded native ad is held in one
 * field so that a newer ad, or onDestroy, can release the previous one. A shared counter in
 * AppUtils decides whether the rate dialog appears on this visit.
 */
package com.torterio.notifyringtone;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import c.e.b.a.a.x.a_2;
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

import com.torterio.ringtonewalpy.Bg_selctos;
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
import com.galsazo.ringtone.maker.caller.tone.R;
import app.common.util.outline.OutlineHelpers;
import com.ringtoneapp.common.AdVideoLifecycleCallbacks;
import com.ringtoneapp.common.AppUtils;

import rateus.dialog.RateUsDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Actsahres extends Activity {

    /**
     * Full image path from the "path" extra; the image view, the share handler and the delete
     * handler all read it.
     */
    public String imagePath;
    public String shareText;
    /**
     * Activities that accept an image send intent, reduced in onCreate to at most one entry per
     * package.
     */
    public List<ResolveInfo> shareTargets;
    public List<String> packageNames;
    public List<ResolveInfo> filteredTargets;
    /**
     * Rebuilt on each delete tap, so each confirmation dialog starts from a fresh builder.
     */
    public AlertDialog.Builder deleteDialogBuilder;
    /**
     * Path of the smaller companion file from the "small_path" extra; delete removes it together
     * with imagePath.
     */
    public String smallImagePath;

    /// ad
    public NativeAd nativeAd;

    /**
     * Prefix for the share text; onCreate appends this app's store page address, built from
     * getPackageName().
     */
    public String downloadPrefix="Download from : ";

    /**
     * Builds a native ad loader for the unit id in R.string.admob_native_slash, then adds a loaded
     * listener, muted-video options and a failure listener before requesting one ad. Each builder
     * step catches its own RemoteException and logs it, so one failed step does not stop the next
     * ones.
     */
    public final void loadNativeAd() {
        String admob_id=getResources().getString(R.string.admob_native_slash);

        a_2.e(this, "context cannot be null");
        on client = qn.a.c;
        y10 adapter = new y10();
        ho builder = (ho) new ln(client, this, admob_id, adapter).d(this, false);

        NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // An ad can arrive after the user has left or during a rotation; it is destroyed
                // at once so it is neither shown nor leaked.
                if (isDestroyed() || isFinishing() || isChangingConfigurations()) {
                    nativeAd.destroy();
                    return;
                }

                // Only one ad is kept: the earlier one is released before the field is
                // overwritten.
                if (Actsahres.this.nativeAd != null)
                    Actsahres.this.nativeAd.destroy();

                Actsahres.this.nativeAd = nativeAd;
                FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);

                // The ad layout is inflated without a parent because it is added to the
                // placeholder frame only after every asset is bound.
                NativeAdView adView =  (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_275_slash, null);

                OutlineHelpers.setMainAssetViews(adView, (MediaView) adView.findViewById(R.id.ad_media),
                        R.id.ad_headline,
                        R.id.ad_body,
                        R.id.ad_call_to_action
                );

                OutlineHelpers.setExtraAssetViews(adView,
                        R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);

                // The nested helper calls bind the headline and advertiser view first, then check
                // the body; with no body the body view is hidden, otherwise it is shown and given
                // the ad's text.
                if (OutlineHelpers.getBody(nativeAd, OutlineHelpers.bindHeadline(nativeAd,
                        (TextView) OutlineHelpers.findAdvertiserView(adView, R.id.ad_advertiser), adView)) == null) {
                    // Optional assets that are missing are hidden with INVISIBLE, which keeps the
                    // layout's spacing; only the icon below uses GONE and gives up its space.
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) OutlineHelpers.showBodyView(adView, 0)).setText(nativeAd.getBody());
                }

                if (nativeAd.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    ((Button) OutlineHelpers.showCallToActionView(adView, 0)).setText(nativeAd.getCallToAction());
                }


                if (nativeAd.getIcon() == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ImageView icon = ((ImageView) adView.getIconView());
                    OutlineHelpers.showIcon(icon, nativeAd.getIcon().getDrawable(), adView, 0);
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
                    RatingBar ratingBar=(RatingBar)adView.getStarRatingView();
                    OutlineHelpers.showStarRating(nativeAd, ratingBar, adView, 0);
                }

                if (nativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    OutlineHelpers.showAdvertiser(nativeAd, (TextView) adView.getAdvertiserView(), adView, 0);
                }

                // Registering the ad after all asset views are bound lets the view link each bound
                // view to the ad's assets.
                adView.setNativeAd(nativeAd);

                VideoController vc = nativeAd.getMediaContent().getVideoController();

                // Attach video lifecycle callbacks only when the ad has a video asset.
                if (vc.hasVideoContent()) {
                    vc.setVideoLifecycleCallbacks(new AdVideoLifecycleCallbacks(Actsahres.this));
                }

                // Clearing the frame first means a later ad replaces the old view instead of
                // stacking under it.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        };
        try {
            builder.Y2(new b50(loadedListener));
        } catch (RemoteException e) {
            a_2.E3("Failed to add google native ad listener", e);
        }

        // Video ads start muted; these options are wrapped into the native ad options set on the
        // builder below.
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.setStartMuted(true);
        VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder);
        try {
            builder.i3(new xt(4, false, -1, false, 1, new br(videoOptions), false, 0));
        } catch (RemoteException e) {
            a_2.E3("Failed to specify native ad options", e);
        }

        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
                String error = String.format("domain: %s, code: %d, message: %s", errorCode.getDomain(), errorCode.getCode(), errorCode.getMessage());

                Toast toast = Toast.makeText(Actsahres.this,"Failed to load native ad: " + error, Toast.LENGTH_SHORT);
                toast.show();
            }
        };
        try {
            builder.d1(new km(adListener));
        } catch (RemoteException e) {
            a_2.E3("Failed to set AdListener.", e);
        }

        AdLoader adLoader;
        // If building the loader fails, a loader built from fallback objects is created instead,
        // so the loadAd call below always has a loader.
        try {
            adLoader = new AdLoader(this, builder.b(), rm.a);
        } catch (RemoteException e) {
            a_2.p3("Failed to build AdLoader.", e);
            pq fallback = new pq();
            adLoader = new AdLoader(this, new oq(fallback), rm.a);
        }

        // The request builder gets one fixed string added to its list before the request is built
        // and sent.
        aq requestBuilder = new aq();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        adLoader.loadAd(new bq(requestBuilder));
    }


    /**
     * Sets up the screen: share text, optional ad loading, extras, the image preview, the media
     * store entry, the share target list, both buttons and the rate dialog.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actsahre);

        
// Any exception in this block is swallowed, so the screen still opens and later steps run with
// whatever fields were set before the failure.
try {
    
    shareText = downloadPrefix+"https://play.google.com/store/apps/details?id=" + getPackageName();
     

    // Mobile Ads initialization and the ad request run only when AppUtils reports the device
    // online; offline, the placeholder frame stays empty.
    if (AppUtils.isOnline(getApplicationContext())) {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        loadNativeAd();
    }


    //    initialise strings variable here
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
        imagePath = extras.getString("path"); //getting the string value
        smallImagePath = extras.getString("small_path"); //getting the string value
    }
} catch (Exception e) {
}

        ImageView imageView = findViewById(R.id.shareImgMain);

        // decodeFile reads the whole file at its full size; a path that cannot be decoded gives a
        // null bitmap and an empty image view.
        imageView.setImageBitmap(
                BitmapFactory.decodeFile(imagePath)
        );


        Uri uri_ShareIntent = null;
        Context context1 = getApplicationContext();
        File file1 = new File(imagePath);
        String filePath1 = file1.getAbsolutePath();
        ContentResolver cr = context1.getContentResolver();
        // Looks up the media store row whose data column equals the file's absolute path, asking
        // only for its id.
        Cursor c = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.MediaColumns._ID}, MediaStore.MediaColumns.DATA + "=? ", new String[]{filePath1}, null);

        if (c != null && c.moveToFirst()) {
            int id = c.getInt(c.getColumnIndex(MediaStore.MediaColumns._ID));
            // The content URI is the images collection with the row id appended; for example, id
            // 42 gives the collection URI followed by "/42".
            uri_ShareIntent = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
        } else if (file1.exists()) {

            // No row exists for a file that is on disk, so a new row holding only its path is
            // inserted, and the insert's returned URI is used.
            ContentValues values1 = new ContentValues();
            values1.put(MediaStore.Images.Media.DATA, filePath1);
            uri_ShareIntent = context1.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values1);

        }
        // The cursor is closed whether or not a row was found, and after any insert, so the query
        // never holds its resources open.
        if (c != null) {
            c.close();
        }


        PackageManager pm = getPackageManager();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri_ShareIntent);
        // Asks the package manager which activities can receive an image send intent carrying the
        // media store URI found above.
        shareTargets = pm.queryIntentActivities(shareIntent, 0);

        packageNames = new ArrayList<>();
        filteredTargets = new ArrayList<>();
        // Keeps the first activity of each package and skips later ones; for example, targets from
        // packages A, A, B become one from A and one from B.
        for (int i = 0; i < shareTargets.size(); i++) {
            ResolveInfo targetInfo = shareTargets.get(i);
            String packageName = targetInfo.activityInfo.packageName;
            if (!packageNames.contains(packageName)) {
                packageNames.add(packageName);
                filteredTargets.add(targetInfo);
            }
        }

        // The deduplicated targets are copied back into shareTargets, and the temporary lists are
        // cleared and set to null because nothing else uses them.
        shareTargets.clear();
        shareTargets.addAll(filteredTargets);

        packageNames.clear();
        filteredTargets.clear();

        packageNames = null;
        filteredTargets = null;

        ImageView share = findViewById(R.id.shareBtn1);
        share.setOnClickListener(new ShareClickListener());

        ImageView delete = findViewById(R.id.deleteBtn1);
        delete.setOnClickListener(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View arg0) {
                                          deleteDialogBuilder = new AlertDialog.Builder(Actsahres.this);

// set message
                                          deleteDialogBuilder.setMessage("Are you sure want to Delete ?");
                                          deleteDialogBuilder.setCancelable(true);
                                          deleteDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                              @SuppressLint("InlinedApi")
                                              @Override
                                              public void onClick(DialogInterface arg0, int arg1) {
                                              try{
                                                  // Both files are deleted only when both exist as
                                                  // regular files; if either is missing, nothing is
                                                  // deleted and no toast is shown.
                                                  if(
                                                  new File(imagePath).isFile()&&new File(smallImagePath).isFile())
                                                  {
                                                  new File(imagePath).delete();
                                                  new File(smallImagePath).delete();

                                                  // Media scan broadcasts for the deleted paths let
                                                  // the media store notice the files are gone.
                                                  sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                                          Uri.fromFile(new File(imagePath))));
                                                  sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                                          Uri.fromFile(new File(smallImagePath))));
                                                  
                                                  Toast.makeText(Actsahres.this, "Creation deleted.", Toast.LENGTH_SHORT).show();
                                                  }
                                                  // Whether or not anything was deleted, the dialog is
                                                  // closed, the adapter on Bg_selctos's static grid is
                                                  // set again, and the activity finishes; an exception
                                                  // anywhere in the block skips the steps after it.
                                                  arg0.cancel();
                                              
                                                  Bg_selctos.onlineDataGrid.setAdapter(Bg_selctos.adapter);
                                                  
                                                   finish();

                                              }catch (Exception e){}
                                              }
                                          });
                                          deleteDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                              @Override
                                              public void onClick(DialogInterface dialog, int id) {
                                                  dialog.cancel();
                                              }
                                          });
                                          deleteDialogBuilder.create().show();
                                      }
                                  }
        );


try{
// The counter lives in AppUtils, so it keeps counting across visits to this screen; the dialog
// shows only while it is at most 1 after the increment.
AppUtils.rateDialogCounter=AppUtils.rateDialogCounter+1;

if (AppUtils.rateDialogCounter <= 1) {


                        // The rate dialog gets its title, message, button labels, confirmation
                        // text, a grey color and 5, all passed as fixed values.
                        RateUsDialog.show(Actsahres.this,"Rate Us","Give rating so that we can evaluate our app.","Continue","Close","Your rating submitted to us successfully.",Color.parseColor("#616161"),5);

            }
            } catch (Exception e){
            }
    }
    

    /**
     * Releases the held native ad before the activity is torn down, since nothing else destroys
     * the last ad shown.
     */
    @Override
    public void onDestroy() {
        NativeAd ad = this.nativeAd;
        if (ad != null) {
            ad.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button acts like back; the superclass result is still returned for
        // every item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    

    /**
     * Shares the image at imagePath through a content URI from FileProvider under the authority in
     * R.string.file_provider_authority, together with the share text.
     */
    public class ShareClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent share = new Intent(android.content.Intent.ACTION_SEND);
            share.setType("image/*");

            // Any failure here, such as FileProvider rejecting a path outside its configured
            // roots, is swallowed and the click simply does nothing.
            try {
                share.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                share.putExtra(android.content.Intent.EXTRA_TEXT, shareText);
                share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(Actsahres.this, getString(R.string.file_provider_authority), new File(imagePath)));


                startActivity(Intent.createChooser(share, "Share via"));

            } catch (Exception e) {
            }
        }
    }


}
