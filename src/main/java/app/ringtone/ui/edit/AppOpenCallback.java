/*
 * Tracks the app-open ad's display through the static AppOpenManager.isShowingAd flag. Showing the
 * ad sets the flag. Dismissal drops the used ad, clears the flag and calls loadAd so another is
 * ready.
 */
package app.ringtone.ui.edit;

import com.galsazo.ringtone.maker.caller.tone.callersetringtone.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }
}
