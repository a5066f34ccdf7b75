/*
 * Dismisses whichever dialog delivered the button click. The RingtoneConformPopUp given to the
 * constructor is never stored, so the listener keeps no reference to it.
 */
package app.ringtone.ui;

import android.content.DialogInterface;

import com.galsazo.ringtone.maker.caller.tone.RingtoneConformPopUp;

public class ConformPopUpDismissListener implements android.content.DialogInterface.OnClickListener {
    public ConformPopUpDismissListener(RingtoneConformPopUp popUp) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
