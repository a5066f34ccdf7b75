/*
 * Holds the Permisonfordisplay it was built with; Later requests nothing, so storage access stays
 * as it was.
 */
package com.ringtoneapp.common;

import android.view.View;

import com.torterio.notifyringtone.Permisonfordisplay;

/**
 * The grant dialog's Later button: closes the dialog.
 */
public class LaterGrantClickListener implements View.OnClickListener {
    public final Permisonfordisplay activity;

    public LaterGrantClickListener(Permisonfordisplay activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.grantPermissionDialog.dismiss();
    }
}
