/*
 * A dialog button that sends the user to the system screen where this app can be granted the
 * write-settings permission. The screen is opened for a result with request code 5, so the result
 * reaches SongPlayActivity's onActivityResult under that code.
 */
package app.ringtone.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.galsazo.ringtone.maker.caller.tone.SongPlayActivity;

public class WriteSettingsClickListener implements DialogInterface.OnClickListener {
    public final SongPlayActivity activity;

    public WriteSettingsClickListener(SongPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // ACTION_MANAGE_WRITE_SETTINGS exists only from API 23, so on older versions the button
        // does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            StringBuilder sb = new StringBuilder();
            sb.append("package:");
            sb.append(activity.getApplicationContext().getPackageName());
            // The "package:" scheme followed by the app's package name points the screen at this
            // app.
            intent.setData(Uri.parse(sb.toString()));
            activity.startActivityForResult(intent, 5);
        }
    }
}
