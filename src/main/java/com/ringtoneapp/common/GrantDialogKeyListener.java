/*
 * Dismisses the grantPermissionDialog of the Permisonfordisplay it was built with, rather than the
 * dialog passed to onKey.
 */
package com.ringtoneapp.common;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.torterio.notifyringtone.Permisonfordisplay;

/**
 * Back on the grant dialog closes it.
 */
public class GrantDialogKeyListener implements DialogInterface.OnKeyListener {
    public final Permisonfordisplay activity;

    public GrantDialogKeyListener(Permisonfordisplay activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Acting only on ACTION_UP consumes the Back press once; the matching down event returns
        // false and is left to the dialog's own handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            activity.grantPermissionDialog.dismiss();
            return true;
        }
        return false;
    }
}
