/*
 * Tests the storage permission screen. Its start text requests the permission with code 123. Each
 * refusal reported back makes a hidden layout visible and shows a grant dialog that offers to ask
 * later or grant now. Pressing back on the screen asks for confirmation before finishing.
 */
package com.torterio.notifyringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import com.galsazo.ringtone.maker.caller.tone.Host;
import com.galsazo.ringtone.maker.caller.tone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class PermisonfordisplayTest {

    @Test
    public void refusedStorageOpensTheGrantDialog() {
        Permisonfordisplay screen = Robolectric.buildActivity(Permisonfordisplay.class).setup().get();
        // The layout stays hidden until the first refusal.
        assertEquals(View.GONE, screen.layout.getVisibility());
        screen.startText.performClick();
        assertEquals(123, shadowOf(screen).getLastRequestedPermission().requestCode);

        // -1 is PackageManager.PERMISSION_DENIED; the single permission name is left null.
        screen.onRequestPermissionsResult(123, new String[1], new int[]{-1});
        assertEquals(View.VISIBLE, screen.layout.getVisibility());
        assertTrue(screen.grantPermissionDialog.isShowing());
        Host.idle();
        assertTrue(screen.grantPermissionDialog.findViewById(R.id.laterGrant).getWidth() > 0);
        // Later only closes the dialog and asks for nothing.
        screen.grantPermissionDialog.findViewById(R.id.laterGrant).performClick();
        assertFalse(screen.grantPermissionDialog.isShowing());

        screen.onRequestPermissionsResult(123, new String[1], new int[]{-1});
        // The earlier request is kept so the test can show that grant issues a new one.
        Object request = shadowOf(screen).getLastRequestedPermission();
        Dialog grant = screen.grantPermissionDialog;
        Host.idle();
        assertTrue(grant.findViewById(R.id.doGrant).getWidth() > 0);
        grant.findViewById(R.id.doGrant).performClick();
        assertFalse(grant.isShowing());
        // doGrant closes the dialog and issues a new permission request, again with code 123.
        assertNotSame(request, shadowOf(screen).getLastRequestedPermission());
        assertEquals(123, shadowOf(screen).getLastRequestedPermission().requestCode);

        screen.onRequestPermissionsResult(123, new String[1], new int[]{-1});
        // A dialog treats back as pressed only when a key down is followed by a key up, so both
        // events are sent; back dismisses the grant dialog.
        screen.grantPermissionDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.grantPermissionDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(screen.grantPermissionDialog.isShowing());
    }

    @Test
    public void backAsksBeforeLeaving() {
        Permisonfordisplay screen = Robolectric.buildActivity(Permisonfordisplay.class).setup().get();
        // Back shows an exit confirmation instead of leaving, and the positive button finishes the
        // screen.
        screen.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure want to Exit ?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertTrue(screen.isFinishing());
    }
}
