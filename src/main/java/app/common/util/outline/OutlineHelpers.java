/*
 * Fills a NativeAdView in small steps, and most steps return the view or value the next step
 * needs: register asset views by id, then bind the headline, media, body and optional assets.
 * Registration must run before the show helpers, because those read the views back from the
 * NativeAdView and throw NullPointerException on a view that was never registered. Each show
 * helper sets the visibility passed in, and some also fill content.
 */
package app.common.util.outline;

import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * The steps of filling a native ad's view, shared by every screen that shows a native ad. The
 * visibility argument is the one each asset view gets once it is filled.
 */
public class OutlineHelpers {

    /**
     * Registers the media view directly and looks up headline, body and call-to-action by id
     * inside adView; an id missing from its layout registers null.
     */
    public static void setMainAssetViews(NativeAdView adView, MediaView mediaView, int headlineId, int bodyId, int callToActionId) {
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(headlineId));
        adView.setBodyView(adView.findViewById(bodyId));
        adView.setCallToActionView(adView.findViewById(callToActionId));
    }

    /**
     * Does the same lookup for the optional assets; like setMainAssetViews, it only registers
     * views and fills nothing.
     */
    public static void setExtraAssetViews(NativeAdView adView, int iconId, int priceId, int starsId, int storeId) {
        adView.setIconView(adView.findViewById(iconId));
        adView.setPriceView(adView.findViewById(priceId));
        adView.setStarRatingView(adView.findViewById(starsId));
        adView.setStoreView(adView.findViewById(storeId));
    }

    // Registers the advertiser view and returns the headline view for the next step
    public static View findAdvertiserView(NativeAdView adView, int advertiserId) {
        adView.setAdvertiserView(adView.findViewById(advertiserId));
        return adView.getHeadlineView();
    }

    /**
     * Sets the headline text and returns the registered media view, so the following getBody call
     * can hand it the media.
     */
    public static MediaView bindHeadline(NativeAd nativeAd, TextView headline, NativeAdView adView) {
        headline.setText(nativeAd.getHeadline());
        return adView.getMediaView();
    }

    // Hands the ad's media to its view and returns the body, null when the ad has none
    public static String getBody(NativeAd nativeAd, MediaView mediaView) {
        mediaView.setMediaContent(nativeAd.getMediaContent());
        return nativeAd.getBody();
    }

    /**
     * Sets visibility first and returns the body view so the caller can put the body text into it;
     * it needs setMainAssetViews to have registered that view.
     */
    public static View showBodyView(NativeAdView adView, int visibility) {
        adView.getBodyView().setVisibility(visibility);
        return adView.getBodyView();
    }

    /**
     * Follows the same pattern as showBodyView for the call-to-action view, which is also
     * registered by setMainAssetViews.
     */
    public static View showCallToActionView(NativeAdView adView, int visibility) {
        adView.getCallToActionView().setVisibility(visibility);
        return adView.getCallToActionView();
    }

    /**
     * Follows the same pattern for the price view; setExtraAssetViews must have run first or
     * getPriceView returns null.
     */
    public static View showPriceView(NativeAdView adView, int visibility) {
        adView.getPriceView().setVisibility(visibility);
        return adView.getPriceView();
    }

    /**
     * Follows the same pattern for the store view, also registered by setExtraAssetViews.
     */
    public static View showStoreView(NativeAdView adView, int visibility) {
        adView.getStoreView().setVisibility(visibility);
        return adView.getStoreView();
    }

    /**
     * The drawable goes to the icon argument while the visibility goes to the icon view registered
     * on adView, so passing a different view fills one and shows the other.
     */
    public static void showIcon(ImageView icon, Drawable drawable, NativeAdView adView, int visibility) {
        icon.setImageDrawable(drawable);
        adView.getIconView().setVisibility(visibility);
    }

    /**
     * Precondition: the ad has a star rating, because the Double from getStarRating is unboxed
     * with floatValue and a null would throw.
     */
    public static void showStarRating(NativeAd nativeAd, RatingBar ratingBar, NativeAdView adView, int visibility) {
        ratingBar.setRating(nativeAd.getStarRating().floatValue());
        adView.getStarRatingView().setVisibility(visibility);
    }

    /**
     * Writes the advertiser text and then sets visibility on the view that findAdvertiserView
     * registered.
     */
    public static void showAdvertiser(NativeAd nativeAd, TextView advertiser, NativeAdView adView, int visibility) {
        advertiser.setText(nativeAd.getAdvertiser());
        adView.getAdvertiserView().setVisibility(visibility);
    }

    /**
     * Fills a fresh DisplayMetrics from display and returns it; getMetrics writes into the object
     * passed in rather than returning one.
     */
    public static DisplayMetrics getDisplayMetrics(Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics;
    }
}
