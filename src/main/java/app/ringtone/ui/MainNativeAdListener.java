/*
 * Receives each native ad loaded for MainActivity and shows it. Ads that arrive while the activity
 * is finishing, destroyed or recreating are destroyed unused. Otherwise the ad held before is
 * destroyed, and the new one is kept in mainActivity.nativeAd. A fresh ad_unified_custom view is
 * inflated, its asset views are registered through OutlineHelpers, and each asset is filled or
 * hidden depending on whether the ad supplies it. The view then replaces everything inside the
 * fl_adplaceholder frame.
 */
package app.ringtone.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.common.util.outline.OutlineHelpers;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.galsazo.ringtone.maker.caller.tone.MainActivity;
import com.galsazo.ringtone.maker.caller.tone.R;

public class MainNativeAdListener implements NativeAd.OnNativeAdLoadedListener {

    /**
     * This activity's lifecycle state, nativeAd field, inflater and placeholder frame are read or
     * changed on each load.
     */
    public final MainActivity mainActivity;

    public MainNativeAdListener(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Show the ad.
        if (mainActivity.isDestroyed() || mainActivity.isFinishing() || mainActivity.isChangingConfigurations()) {
            // An ad that arrives while the activity is closing or recreating is never attached;
            // destroy() is called on it and the method returns.
            nativeAd.destroy();
            return;
        }
        // The native ad is kept in the activity's nativeAd field. The one already held has
        // destroy() called on it before it is replaced.
        if (mainActivity.nativeAd != null) {
            mainActivity.nativeAd.destroy();
        }
        mainActivity.nativeAd = nativeAd;
        FrameLayout frameLayout = (FrameLayout) mainActivity.findViewById(R.id.fl_adplaceholder);
        // No parent is given here, so the view stays detached until it is added to the frame at
        // the end.
        NativeAdView adView = (NativeAdView)mainActivity.getLayoutInflater()
                .inflate(R.layout.ad_unified_custom, null);

        // register the media, headline, body and call-to-action views
        OutlineHelpers.setMainAssetViews(adView, (MediaView) adView.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);

        // register the icon, price, rating and store views
        OutlineHelpers.setExtraAssetViews(adView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);

        // This call binds the headline and looks up the advertiser view before getBody runs. A
        // null result makes the body INVISIBLE, so its space in the layout remains.
        if (OutlineHelpers.getBody(nativeAd, OutlineHelpers.bindHeadline(nativeAd, (TextView) OutlineHelpers.findAdvertiserView(adView, R.id.ad_advertiser), adView)) == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) OutlineHelpers.showBodyView(adView, 0)).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((Button) OutlineHelpers.showCallToActionView(adView, 0)).setText(nativeAd.getCallToAction());
        }


        // The icon alone is set to GONE instead of INVISIBLE, so an ad with no icon leaves no
        // empty slot.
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

        if(nativeAd.getAdvertiser() == null){
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        }
        else{
            OutlineHelpers.showAdvertiser(nativeAd, (TextView) adView.getAdvertiserView(), adView, 0);
        }
        // Binds the ad to the view once every asset view is registered and filled.
        adView.setNativeAd(nativeAd);
        VideoController vc = nativeAd.getMediaContent().getVideoController();
        // Video callbacks are set only for media with video; MainAdCallback ignores the end of
        // playback.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new MainAdCallback(mainActivity));
        }
        // The frame is emptied first so that it holds only the newest ad view rather than one view
        // per load.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
