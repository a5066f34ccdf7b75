/*
 * Saves the audio file named by activity.fileName under the name typed in the dialog. It renames
 * the file inside recordingDir to that name plus .mp3, shows a toast, leaves the activity and
 * cancels the dialog.
 */
package app.ringtone.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.galsazo.ringtone.maker.caller.tone.VoiceToneActivity;

import java.io.File;
import java.util.Objects;

public class RenameAudioListener implements View.OnClickListener {

    public final VoiceToneActivity activity;
    public final EditText input;
    public final Dialog dialog;

    public RenameAudioListener(VoiceToneActivity activity, EditText input, Dialog dialog) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        input.getText();
        Objects.requireNonNull(activity);
        // Renaming to the current name would change nothing, so that case gets a 1 appended. With
        // fileName tone.mp3, input tone gives tone1.mp3, while input ring gives ring.mp3.
        if (!(input.getText().toString() + ".mp3").equals(activity.fileName)) {
            new File(activity.recordingDir + activity.fileName).renameTo(new File(activity.recordingDir + input.getText().toString() + ".mp3"));
        } else {
            new File(activity.recordingDir + activity.fileName).renameTo(new File(activity.recordingDir + input.getText().toString() + "1" + ".mp3"));
        }
        Toast.makeText(activity, "Audio file saved in My Name Ringtones List", Toast.LENGTH_SHORT).show();
        activity.onBackPressed();
        dialog.cancel();
    }
}
