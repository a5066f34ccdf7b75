/*
 * Discards the recording. It closes the dialog, deletes the file named by activity.fileName and
 * leaves the screen through onBackPressed.
 */
package app.ringtone.ui;

import android.app.Dialog;
import android.view.View;

import com.galsazo.ringtone.maker.caller.tone.VoiceToneActivity;

public class VoiceToneSaveDialogListener implements View.OnClickListener {

    public final VoiceToneActivity activity;
    public final Dialog dialog;

    public VoiceToneSaveDialogListener(VoiceToneActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Context.deleteFile resolves this bare name inside the app's private files directory.
        activity.deleteFile(activity.fileName);
        activity.onBackPressed();
    }
}
