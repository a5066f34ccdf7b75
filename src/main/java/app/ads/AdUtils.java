/*
 * A single static check that callers consult before requesting ads; it only forwards to
 * MyApplication.isNetworkAvailable.
 */
package app.ads;

import android.content.Context;

import com.galsazo.ringtone.maker.caller.tone.MyApplication;

public class AdUtils {

    // Ads are requested only with a network
    public static boolean canShowAds(Context context) {
        return MyApplication.isNetworkAvailable(context);
    }
}
