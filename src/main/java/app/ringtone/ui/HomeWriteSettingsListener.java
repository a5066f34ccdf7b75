/*
 * On a dialog click, sends the user to the system screen where this app can be allowed to modify
 * system settings, started for a result from HomeActivity.
 */
package app.ringtone.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.galsazo.ringtone.maker.caller.tone.HomeActivity;

import java.util.Objects;

public class HomeWriteSettingsListener implements android.content.DialogInterface.OnClickListener {
    public final HomeActivity activity;

    public HomeWriteSettingsListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Objects.requireNonNull(activity);
        // The settings action exists only from API level M, so on older versions the click does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
            // The package: URI narrows the settings screen to this app, and the result returns to
            // the activity's onActivityResult with request code 5.
            intent.setData(Uri.parse("package:" + activity.getApplicationContext().getPackageName()));
            activity.startActivityForResult(intent, 5);
        }
    }
}
