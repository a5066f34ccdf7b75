/*
 * Closes the dialog on any button press, whichever button it was; the activity passed to the
 * constructor is not stored.
 */
package app.ringtone.ui;

import android.content.DialogInterface;

import com.galsazo.ringtone.maker.caller.tone.SongPlayActivity;

public class DialogDismissListener implements DialogInterface.OnClickListener {

    public DialogDismissListener(SongPlayActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
