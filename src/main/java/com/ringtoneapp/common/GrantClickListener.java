/*
 * Works on the Permisonfordisplay it is given, whose grantPermissionDialog must exist before Grant
 * is tapped. The storage request's answer reaches that activity with request code 123.
 */
package com.ringtoneapp.common;

import android.view.View;

import androidx.core.app.ActivityCompat;

import com.torterio.notifyringtone.Permisonfordisplay;

/**
 * The grant dialog's Grant button: closes the dialog and asks for storage access again.
 */
public class GrantClickListener implements View.OnClickListener {
    public final Permisonfordisplay activity;

    public GrantClickListener(Permisonfordisplay activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.grantPermissionDialog.dismiss();
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 123);
    }
}
