/*
 * Dismisses the dialog and then finishes the stored VoiceToneActivity, so this button both removes
 * the prompt and closes that screen.
 */
package app.ringtone.ui;

import android.content.DialogInterface;

import com.galsazo.ringtone.maker.caller.tone.VoiceToneActivity;

public class ExitDialogListener implements DialogInterface.OnClickListener {

    public final VoiceToneActivity activity;

    public ExitDialogListener(VoiceToneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }

}
