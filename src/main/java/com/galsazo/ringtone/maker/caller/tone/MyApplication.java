/*
 * Application class that holds state shared by the activities as static fields: the running
 * instance, an interstitial-shown flag, a saved-names-open flag and the public music folder.
 * onCreate stores the first-launch time once, sets the app-open ad unit before building
 * AppOpenManager, and initializes MobileAds twice. The second initialization logs each adapter's
 * status. Static helpers build folder paths and check whether a network is up.
 */
package com.galsazo.ringtone.maker.caller.tone;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.galsazo.ringtone.maker.caller.tone.callersetringtone.AppOpenManager;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.File;
import java.util.Date;
import java.util.Map;

public class MyApplication extends MultiDexApplication {

    // The running application, for code that has no context of its own
    public static MyApplication instance;

    /**
     * Set to true by MainRingActivity after it shows an interstitial.
     */
    public static boolean adDisplayed = false;
    /**
     * 1 while SavedNameTonesActivity is open; set back to 0 by its onBackPressed.
     */
    public static int savedNamesOpen;
    /**
     * Music/mynameringtonemaker in public external storage, computed once when the class loads.
     */
    public static File musicFolder = new File(
            Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_MUSIC), "mynameringtonemaker");

    /**
     * True only when there is an active network that is connected or connecting; no active network
     * gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Only builds the tuneMain path under musicFolder; the folder is not created here.
     */
    public static File getTuneMainFolder() {

        File tuneMainFolder = new File(musicFolder, "tuneMain");

        return tuneMainFolder;

    }

    /**
     * Creates the app-specific external "mynameringtonemaker" directory if it is missing, then
     * returns its WallPaper child without creating that child.
     */
    public static File getWallPaperFolder(Context context) {

        ContextWrapper cw = new ContextWrapper(context);
        File directory = cw.getExternalFilesDir("mynameringtonemaker");

        String drra = directory.getAbsolutePath();

        File direPth = new File(drra);

        if (!direPth.exists()) {
            direPth.mkdirs();
        }
        String wallpster = directory.getAbsolutePath().toString();
        File file = new File(wallpster);
        File wallPaperFolder = new File(file, "WallPaper");

        return wallPaperFolder;

    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the extra dex files so classes outside the primary dex can load.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        SharedPreferences preferences = android.preference.PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The key is written only if absent, so it keeps the first launch's time in epoch
        // milliseconds across later launches.
        if (!preferences.contains("FIRST_LAUNCH")) {
            preferences.edit().putLong("FIRST_LAUNCH", new Date().getTime()).apply();
        }

        Context context = getApplicationContext();
        // The ad unit is assigned before AppOpenManager is constructed below.
        AppOpenManager.adUnitId = getResources().getString(R.string.admob_openads_id);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        new AppOpenManager(MyApplication.this);

        // Logs each mediation adapter's class name, description and latency once initialization
        // reports.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap =
                        initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
            }
        });

    }
}
