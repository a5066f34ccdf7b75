/*
 * Background thread that decodes the activity's chosen file with SoundFile.create, reporting
 * progress through the given callback. A null result means the file type could not be read, and an
 * error naming the extension is shown. On success the result is wrapped in SoundData. The UI is
 * then told through the handler if loading was not cancelled, or the activity is finished if a
 * cancel asked for that. Any exception is recorded in errorText, shown in statusText and reported
 * with the read-error string.
 */
package app.ringtone.ui.edit;

import app.ringtone.ui.edit.soundfile.SoundFile;

import com.galsazo.ringtone.maker.caller.tone.R;
import com.galsazo.ringtone.maker.caller.tone.callersetringtone.RingdroidEditActivity;

public class LoadAudioThread extends Thread {
    public final RingdroidEditActivity activity;
    public final SoundFile.ProgressCallback listener;

    public LoadAudioThread(RingdroidEditActivity ringdroidEditActivity, SoundFile.ProgressCallback progressCallback) {
        this.activity = ringdroidEditActivity;
        this.listener = progressCallback;
    }

    @Override
    public void run() {
        try {
            this.activity.soundFile = SoundFile.create(this.activity.file.getAbsolutePath(), this.listener);
            if (this.activity.soundFile == null) {
                this.activity.progressDialog.dismiss();
                // The error text comes from the last dot-separated piece of the lowercased name.
                // For example, "Song.XYZ" splits into ["song","xyz"], giving the bad-extension
                // message followed by "xyz". "song" has one piece and gets the no-extension
                // message instead.
                String[] split = this.activity.file.getName().toLowerCase().split("\\.");
                final String message = split.length < 2
                        ? this.activity.getResources().getString(R.string.no_extension_error)
                        : this.activity.getResources().getString(R.string.bad_extension_error) + " " + split[split.length - 1];
                this.activity.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // No real exception exists for this case, so a fresh one is passed with
                        // the prepared message.
                        LoadAudioThread.this.activity.showError(new Exception(), message);
                    }
                });
                return;
            }
            this.activity.soundData = new SoundData(this.activity.soundFile);
            this.activity.progressDialog.dismiss();
            // keepLoading is false after EditCancelListener runs. The decoded data is then kept,
            // but onSoundFileLoaded is not posted.
            if (this.activity.keepLoading) {
                this.activity.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LoadAudioThread.this.activity.onSoundFileLoaded();
                    }
                });
            } else if (this.activity.finishWhenLoaded) {
                this.activity.finish();
            }
        } catch (final Exception e2) {
            this.activity.progressDialog.dismiss();
            e2.printStackTrace();
            this.activity.errorText = e2.toString();
            // The status text is set through runOnUiThread and the dialog error through the
            // handler, so both UI changes leave this worker thread.
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.statusText.setText(activity.errorText);
                }
            });
            this.activity.handler.post(new Runnable() {
                @Override
                public void run() {
                    activity.showError(e2, activity.getResources().getText(R.string.read_error));
                }
            });
        }
    }
}
