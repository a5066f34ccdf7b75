/*
 * Negative-button handler for the delete confirmation dialog; it only closes the dialog.
 */
package app.ringtone.ui;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener(FileListAdapter adapter) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
