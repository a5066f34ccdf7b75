/*
 * A dialog button that asks for read and write external storage permissions for HomeActivity; the
 * answer reaches the activity's permission result callback with request code 200.
 */
package app.ringtone.ui;

import android.content.DialogInterface;

import com.galsazo.ringtone.maker.caller.tone.HomeActivity;

public class StoragePermissionClickListener implements DialogInterface.OnClickListener {
    public final HomeActivity homeActivity;

    public StoragePermissionClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String[] strArr = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        androidx.core.app.ActivityCompat.requestPermissions(homeActivity, strArr, 200);
    }
}
