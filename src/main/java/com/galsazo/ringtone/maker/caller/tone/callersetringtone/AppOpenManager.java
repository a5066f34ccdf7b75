/*
 * Finds the moment the app comes to the foreground by counting activities between start and stop
 * across the whole application. At that moment it shows the held app-open ad, or starts a load if
 * none is held. The constructor registers these callbacks and begins the first load. A shown ad
 * gets an AppOpenCallback that holds this manager.
 */
package com.galsazo.ringtone.maker.caller.tone.callersetringtone;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.galsazo.ringtone.maker.caller.tone.MyApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ringtone.ui.edit.AppOpenCallback;

/**
 * Keeps one app-open ad loaded and shows it when the app comes to the foreground.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Static and read by every loadAd call, including the one in the constructor, so it must be
     * assigned before an AppOpenManager is built.
     */
    public static String adUnitId;
    /**
     * Checked before showing, so a foreground entry never shows an ad while this flag is true;
     * this class never sets it.
     */
    public static boolean isShowingAd = false;

    public final MyApplication application;
    public AppOpenAd appOpenAd;
    /**
     * It is 1 exactly when the app goes from no started activity to one, which is the only moment
     * an ad is considered.
     */
    private int startedActivities = 0;
    /**
     * True from the start of a load until onAdLoaded, so repeated loadAd calls do not start a
     * second request.
     */
    private boolean loading = false;

    public AppOpenManager(MyApplication application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        loadAd();
    }

    public void loadAd() {
        if (appOpenAd != null || loading) {
            return;
        }
        loading = true;
        AppOpenAd.load(application, adUnitId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                loading = false;
                appOpenAd = ad;
            }
        });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        // Example: A starts (1, ad considered), B opens over A (2, skipped), A stops (1), Home
        // pressed and B stops (0), return to B (1, considered again).
        if (startedActivities != 1) {
            return;
        }
        if (appOpenAd != null && !isShowingAd) {
            appOpenAd.setFullScreenContentCallback(new AppOpenCallback(this));
            appOpenAd.show(activity);
        } else {
            // With no ad held, or one already showing, this foreground entry only starts a load;
            // the ad can appear only at a later entry.
            loadAd();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
