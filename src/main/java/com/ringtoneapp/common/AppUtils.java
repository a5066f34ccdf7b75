/*
 * isOnline forwards to MyApplication.isNetworkAvailable with the same context. rateDialogCounter
 * is a shared static counter that any class can change.
 */
package com.ringtoneapp.common;

import android.content.Context;

import com.galsazo.ringtone.maker.caller.tone.MyApplication;

public class AppUtils {

    // How many times the wallpaper viewer has opened in this process
    public static int rateDialogCounter = 0;

    public static boolean isOnline(Context context) {
        return MyApplication.isNetworkAvailable(context);
    }
}
