/*
 * Drives the home screen under Robolectric and checks what the user meets there. It covers the
 * storage permission request and its rationale dialogs, the write-settings prompt, the tiles that
 * share, rate and open other screens behind an interstitial ad, the back-press exit flow and the
 * native ad. Each test builds a fresh activity through home(), which runs the full lifecycle and
 * then drains the main looper, so posted work such as ad loading has already run before the
 * assertions. Storage permissions are granted before every test, so a test that wants the request
 * path must deny them itself. Host supplies the network, settings and started-screen helpers.
 */
package com.galsazo.ringtone.maker.caller.tone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galsazo.ringtone.maker.caller.tone.callersetringtone.AppOpenManager;
import com.galsazo.ringtone.maker.caller.tone.callersetringtone.Exitapps;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.torterio.notifyringtone.List_ringgerr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * JUnit makes a new instance for each test, so this is the application Robolectric set up for
     * that test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void grantStorage() {
        // Granting both storage permissions up front lets most tests reach the home screen's
        // content without the request dialog; the refusal test denies them again.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private HomeActivity home() {
        // setup() runs create, start, post-create, resume and visible, and the looper is then
        // idled so callbacks posted during creation have run.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return home;
    }

    @Test
    public void applicationRecordsFirstLaunchAndShowsAppOpenAdWhenAppComesToFront() {
        // The preference is already present before any activity is built, so it is written when
        // the application object is created.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).contains("FIRST_LAUNCH"));
        ShadowLooper.idleMainLooper();
        // Starting the splash screen brings the app to the front: the app-open ad shows right
        // after start and is cleared once the looper delivers its dismissal.
        Robolectric.buildActivity(SplashActivity.class).create().start();
        assertTrue(AppOpenManager.isShowingAd);
        ShadowLooper.idleMainLooper();
        assertFalse(AppOpenManager.isShowingAd);
    }

    @Test
    public void missingStoragePermissionIsRequestedAndRefusalExplained() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = home();
        // 200 is the storage request code; the results below are fed back with that same code.
        assertEquals(200, shadowOf(home).getLastRequestedPermission().requestCode);

        int denied = PackageManager.PERMISSION_DENIED;
        // One granted and one denied entry is enough to bring up the rationale dialog; the names
        // array holds two nulls, and only the grant results vary between calls.
        home.onRequestPermissionsResult(200, new String[2], new int[]{PackageManager.PERMISSION_GRANTED, denied});
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first request is kept so the check below can tell that accepting the rationale made
        // a new request, rather than leaving the first one as the last.
        Object firstRequest = shadowOf(home).getLastRequestedPermission();
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertNotSame(firstRequest, shadowOf(home).getLastRequestedPermission());
        assertEquals(200, shadowOf(home).getLastRequestedPermission().requestCode);

        // With both entries refused, the dialog's negative button finishes the home screen.
        home.onRequestPermissionsResult(200, new String[2], new int[]{denied, denied});
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void grantedStorageWithoutWriteSettingsOffersTheSettingsScreen() {
        // Storage is granted by the @Before method but writing settings is refused, so an
        // all-granted result leads to the settings dialog.
        Host.writeSettings(false);
        HomeActivity home = home();
        // 0 is PERMISSION_GRANTED for both entries.
        home.onRequestPermissionsResult(200, new String[2], new int[]{0, 0});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Permission needed", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        // The settings screen must be started for a result, with a package: URI naming this app
        // and request code 5.
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, request.intent.getAction());
        assertEquals("package:" + app.getPackageName(), request.intent.getDataString());
        assertEquals(5, request.requestCode);
    }

    @Test
    public void tilesShareRateAndOpenScreensWithTheInterstitial() {
        HomeActivity home = home();
        assertNotNull(home.interstitialAd);

        home.findViewById(R.id.share_app_linreyview).performClick();
        // Sharing goes through a chooser; the share intent with the text and store link is wrapped
        // in its EXTRA_INTENT.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("My Name Ringtone Maker"));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));

        home.findViewById(R.id.rate_imgview).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());

        // The creations tile shows the interstitial before opening saved tones. The ad flag is set
        // while the ad shows, is cleared after the looper runs, and the used ad reference is
        // dropped.
        home.findViewById(R.id.creation_textview).performClick();
        assertEquals(SavedNameTonesActivity.class.getName(), Host.started(home));
        assertTrue(MyApplication.adDisplayed);
        ShadowLooper.idleMainLooper();
        assertFalse(MyApplication.adDisplayed);
        assertNull(home.interstitialAd);

        // The cutter tile starts no screen and only shows the version toast.
        home.findViewById(R.id.ringtonecutter_imgview).performClick();
        assertEquals("Sorry This app is not work andorid 30 Version... ", ShadowToast.getTextOfLatestToast());
        assertNull(Host.started(home));

        // With no active network, the rate tile only shows a toast.
        Host.offline();
        home.findViewById(R.id.rate_textview).performClick();
        assertEquals("Please Connect Internet....", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ringtoneTileOptionDialogOpensTheSoundList() {
        HomeActivity home = home();
        home.findViewById(R.id.ringtone_imgview).performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        // The set-ringtone option only toasts and keeps the dialog open, while the play option
        // closes it and opens the sound list.
        options.findViewById(R.id.setrington).performClick();
        assertEquals("Sorry This app is not work andorid 30 Version... ", ShadowToast.getTextOfLatestToast());
        assertTrue(options.isShowing());
        options.findViewById(R.id.setpalyre).performClick();
        assertFalse(options.isShowing());
        assertEquals(List_ringgerr.class.getName(), Host.started(home));
    }

    @Test
    public void backOpensExitScreenOnlineAndFinishesOffline() {
        HomeActivity home = home();
        // Online, back starts the exit screen and finishes home.
        home.onBackPressed();
        Intent exit = shadowOf(home).getNextStartedActivity();
        assertEquals(Exitapps.class.getName(), exit.getComponent().getClassName());
        assertTrue(home.isFinishing());

        // The same intent builds the exit screen twice, because "no" (back to home) and "yes"
        // (finish) each end their own instance.
        Exitapps exitScreen = Robolectric.buildActivity(Exitapps.class, exit).setup().get();
        exitScreen.findViewById(R.id.exit_no).performClick();
        assertEquals(HomeActivity.class.getName(), Host.started(exitScreen));
        Exitapps again = Robolectric.buildActivity(Exitapps.class, exit).setup().get();
        again.findViewById(R.id.exit_yes).performClick();
        assertTrue(again.isFinishing());

        // Offline, back finishes the screen and starts nothing.
        Host.offline();
        HomeActivity offlineHome = home();
        offlineHome.onBackPressed();
        assertNull(Host.started(offlineHome));
        assertTrue(offlineHome.isFinishing());
    }

    @Test
    public void nativeAdIsBoundAndMoreAppsGridStaysEmpty() throws Exception {
        HomeActivity home = home();
        FrameLayout placeholder = home.findViewById(R.id.fl_adplaceholder);
        // The loaded native ad is inflated into the placeholder as its first child, and the view
        // holds the same ad object as the activity.
        NativeAdView adView = (NativeAdView) placeholder.getChildAt(0);
        assertEquals("Test Ad", ((TextView) adView.getHeadlineView()).getText().toString());
        assertEquals("Open", ((TextView) adView.getCallToActionView()).getText().toString());
        assertEquals(home.nativeAd, adView.getNativeAd());

        // The grid adapter is set by background work, so this polls up to 100 times at 20 ms
        // (about two seconds), idling the looper each pass so that results posted to the main
        // thread arrive.
        for (int i = 0; i < 100 && home.adapter == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(0, home.gridView.getAdapter().getCount());
    }
}
