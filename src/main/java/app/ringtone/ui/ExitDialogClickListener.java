/*
 * Handles a button of an exit dialog: it dismisses the dialog first and then finishes
 * HomeActivity, so one press closes the prompt and leaves the screen.
 */
package app.ringtone.ui;

import android.content.DialogInterface;

import com.galsazo.ringtone.maker.caller.tone.HomeActivity;

public class ExitDialogClickListener implements DialogInterface.OnClickListener {
    public final HomeActivity homeActivity;
    public ExitDialogClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        homeActivity.finish();

    }
}
