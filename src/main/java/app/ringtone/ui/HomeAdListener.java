/*
 * Receives ad load events for HomeActivity; when a load fails, nothing is done, so no retry
 * follows.
 */
package app.ringtone.ui;

import com.galsazo.ringtone.maker.caller.tone.HomeActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class HomeAdListener extends AdListener {
    public HomeAdListener(HomeActivity activity){}
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {

    }
}
