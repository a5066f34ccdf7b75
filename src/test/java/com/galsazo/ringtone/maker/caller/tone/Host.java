/*
 * Stands in for the device around the app. It resets per-test process state, switches the network
 * off, sets the write-settings app-op, reports which screen an activity started and lets queued
 * and background work finish. All methods are static and act on the Robolectric application and
 * its shadows, so every change lasts until the test ends.
 */
package com.galsazo.ringtone.maker.caller.tone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Process;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** What the device does around the app in the tests: network, system settings, screens. */
public class Host {

    public static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    // Each test is a new process with its own shared storage, which holds the public folders
    // (DCIM, Music), as on a device; the app's static folder and FileProvider's roots follow it
    public static void newProcess() throws Exception {
        // External storage is pointed at the public directory root and marked mounted, so the
        // public folders sit under it.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(
                android.os.Environment.getExternalStoragePublicDirectory("").toPath());
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // FileProvider caches its path roots in a static map; clearing it by reflection makes the
        // next lookup rebuild the roots from this test's storage.
        java.lang.reflect.Field paths = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((java.util.Map<?, ?>) paths.get(null)).clear();
        // Static counters and flags in the app survive between tests in the same JVM, so each one
        // is reset here.
        MyApplication.savedNamesOpen = 0;
        com.ringtoneapp.common.AppUtils.rateDialogCounter = 0;
        MyApplication.adDisplayed = false;
        MyApplication.musicFolder = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_MUSIC), "mynameringtonemaker");
    }

    public static void offline() {
        // A null active network is how the app sees having no connection.
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    // Whether the user let the app change system settings (OP_WRITE_SETTINGS is op 23)
    public static void writeSettings(boolean allowed) {
        // The mode is set for this process's uid and package, the pair the app's own check
        // concerns; refusal uses MODE_ERRORED.
        shadowOf(app().getSystemService(AppOpsManager.class)).setMode(23, Process.myUid(), app().getPackageName(),
                allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    // The class name (or action) of the next screen the activity started, or null
    public static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Intents with no component return their action instead. Each call consumes the next
        // started intent, so a second call gives the one after.
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    // Lets background work (network, files) finish and its results reach the main thread
    public static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls every 10 ms up to 500 times (about five seconds), idling the main looper each
        // pass; the assert fails the test on timeout.
        for (int i = 0; !done.getAsBoolean(); i++) {
            org.junit.Assert.assertTrue("timed out", i < 500);
            Thread.sleep(10);
            idle();
        }
    }
}
