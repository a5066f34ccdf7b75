// Stand-in for an internal Google Mobile Ads class, under the obfuscated name the app calls (no network, plain test ads).
package c.e.b.a.e.a;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

/** The stand-in's native ad: a headline, a body and a call to action, nothing else. */
public class a50 extends NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final lq media = new lq();

    public a50(String headline, String body, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    @Override
    public void destroy() {
    }

    @Override
    public String getAdvertiser() {
        return null;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public String getCallToAction() {
        return callToAction;
    }

    @Override
    public String getHeadline() {
        return headline;
    }

    @Override
    public Image getIcon() {
        return null;
    }

    @Override
    public MediaContent getMediaContent() {
        return media;
    }

    @Override
    public String getPrice() {
        return null;
    }

    @Override
    public Double getStarRating() {
        return null;
    }

    @Override
    public String getStore() {
        return null;
    }
}
