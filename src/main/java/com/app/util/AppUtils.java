/*
 * Holds the wallpaper category in static fields shared across screens, plus a network check that
 * forwards to MyApplication.
 */
package com.app.util;

import android.content.Context;

import com.galsazo.ringtone.maker.caller.tone.MyApplication;

/**
 * The wallpaper screen's current category: its feed (jsonPath, relative to the server) and its
 * folders of saved images.
 */
public class AppUtils {

    public static int mode = 0;
    public static String jsonPath;
    /**
     * WallpaperAdapter saves full-size downloads under bigFolder and thumbnails under smallFolder.
     */
    public static String bigFolder;
    public static String smallFolder;

    public static boolean isNetworkAvailable(Context context) {
        return MyApplication.isNetworkAvailable(context);
    }
}
