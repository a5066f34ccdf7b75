/*
 * Ad listener for the main screen whose failed-load callback is empty, so load errors are ignored.
 */
package app.ringtone.ui;

import com.galsazo.ringtone.maker.caller.tone.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class MainAdListener extends AdListener {

    public MainAdListener(MainActivity mainActivity) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
