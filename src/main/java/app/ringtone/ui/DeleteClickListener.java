/*
 * Handles a tap on a row's delete button by asking for confirmation. The file name is read from
 * the adapter at the captured position. YES passes that name to ConfirmDeleteListener, which
 * deletes the file, and NO closes the dialog through DismissClickListener.
 */
package app.ringtone.ui;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

public class DeleteClickListener implements View.OnClickListener {
    public final FileListAdapter adapter;
    public final int position;

    public DeleteClickListener(FileListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position was fixed at bind time, so the name is looked up in adapter.files only when
        // the tap happens.
        String fileName = adapter.files.get(this.position).toString();
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        builder.setTitle("Confirm Delete");
        StringBuilder sb = new StringBuilder();
        sb.append("Are you sure you want to delete the file:");
        sb.append(fileName);
        String message = sb.toString();
        builder.setMessage(message);
        Log.d("delete", "deletemains" + fileName);
        builder.setPositiveButton("YES", new ConfirmDeleteListener(adapter, fileName));
        builder.setNegativeButton("NO", new DismissClickListener(adapter));
        AlertDialog alert = builder.create();
        alert.show();
    }
}
