/*
 * Checks under Robolectric that tapping the splash screen's start button opens HomeActivity and
 * finishes the splash screen, so the splash screen does not stay on the back stack.
 */
package com.galsazo.ringtone.maker.caller.tone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashStartOpensHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.startButton.performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Drains the main looper after the asserts, so any work posted during the click runs
        // before the test ends.
        ShadowLooper.idleMainLooper();
    }
}
