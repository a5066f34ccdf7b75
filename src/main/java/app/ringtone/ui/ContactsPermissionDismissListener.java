/*
 * Once the dialog this listener is attached to is dismissed, however that happens, it asks for the
 * WRITE_CONTACTS permission through the activity, using activity.permissionRequestCode as the
 * request code.
 */
package app.ringtone.ui;

import android.content.DialogInterface;

import com.galsazo.ringtone.maker.caller.tone.SongPlayActivity;

public class ContactsPermissionDismissListener implements DialogInterface.OnDismissListener {
    public final SongPlayActivity activity;

    public ContactsPermissionDismissListener(SongPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.requestPermissions(new String[]{"android.permission.WRITE_CONTACTS"}, activity.permissionRequestCode);
    }
}
