/*
 * Holds a static counter shared app-wide and the same network gate used before ad requests;
 * nothing here changes the counter.
 */
package app.core.util;

import android.content.Context;

import com.galsazo.ringtone.maker.caller.tone.MyApplication;

public class AdHelper {

    public static int counter = 0;

    // Ads are requested only with a network
    public static boolean canShowAds(Context context) {
        return MyApplication.isNetworkAvailable(context);
    }
}
