/*
 * Asks the system for the RECORD_AUDIO permission on behalf of the stored VoiceToneActivity when
 * the dialog button is clicked.
 */
package app.ringtone.ui;

import android.content.DialogInterface;

import com.galsazo.ringtone.maker.caller.tone.VoiceToneActivity;

import java.util.Objects;

public class RecordPermissionListener implements android.content.DialogInterface.OnClickListener {

    public final VoiceToneActivity activity;

    public RecordPermissionListener(VoiceToneActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Objects.requireNonNull(activity);
        // The activity's onRequestPermissionsResult receives this 200 as its request code, which
        // is how that answer is told apart from other permission requests.
        int REQUEST_EXTERNAL_AUDIO_RECORD_PERMISSION_RESULT = 200;
        androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{"android.permission.RECORD_AUDIO"}, REQUEST_EXTERNAL_AUDIO_RECORD_PERMISSION_RESULT);
    }
}
