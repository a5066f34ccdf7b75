/*
 * Dismisses the dialog that reported the click. The HomeActivity passed in is ignored and not
 * kept.
 */
package app.ringtone.ui;

import android.content.DialogInterface;

import com.galsazo.ringtone.maker.caller.tone.HomeActivity;

public class HomeDismissListener implements android.content.DialogInterface.OnClickListener {
    public HomeDismissListener(HomeActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
