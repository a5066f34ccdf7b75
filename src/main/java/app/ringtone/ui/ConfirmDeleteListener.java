/*
 * When the user confirms a delete, this listener removes the named tone file from the
 * mynameringtonemaker folder under DCIM and refreshes the tone list. It works only while
 * FinalTextToneActivity.instance is set. In that case it makes sure the folder exists, deletes the
 * file if present, drops the name from that activity's fileList and calls loadToneList. The dialog
 * is dismissed in every case.
 */
package app.ringtone.ui;

import android.content.DialogInterface;
import android.os.Environment;
import android.util.Log;

import com.galsazo.ringtone.maker.caller.tone.FinalTextToneActivity;

import java.io.File;

public class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    public final String fileName;

    public ConfirmDeleteListener(FileListAdapter adapter, String fileName) {
        this.fileName = fileName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FinalTextToneActivity finalTextToneActivity = FinalTextToneActivity.instance;
        if (finalTextToneActivity != null) {
            // If the folder is missing it is created first, so a missing folder never stops the
            // list update. A failed mkdirs is only logged.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "mynameringtonemaker");
            if (!file.exists()) {
                Log.d("TAG", "Folder doesn't exist, creating it...");
                boolean success = file.mkdirs();
                Log.d("TAG", "Folder creation " + (success ? "success" : "failed"));
            } else {
                Log.d("TAG", "Folder already exists.");
            }
            // The path is the folder, a separator, then fileName.
            StringBuilder sb = new StringBuilder();
            sb.append(file);
            sb.append(File.separator);
            sb.append(fileName);
            File file2 = new File(sb.toString());
            if (file2.exists()) {
                file2.delete();
            }
            // The list entry is removed even when no file was found on disk, so the screen and the
            // folder stay in step.
            finalTextToneActivity.fileList.remove(fileName);
            finalTextToneActivity.loadToneList();
        }
        dialog.dismiss();
    }
}
