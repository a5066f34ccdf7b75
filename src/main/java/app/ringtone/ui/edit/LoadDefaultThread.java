/*
 * Background thread that records sound and hands the result to RingdroidEditActivity. It dismisses
 * the progress dialog either way. On success it posts onSoundFileLoaded through the activity's
 * handler, and on any exception it posts showError with the read-error string.
 */
package app.ringtone.ui.edit;

import app.ringtone.ui.edit.soundfile.SoundFile;

import com.galsazo.ringtone.maker.caller.tone.R;
import com.galsazo.ringtone.maker.caller.tone.callersetringtone.RingdroidEditActivity;

public class LoadDefaultThread extends Thread {
    public final RingdroidEditActivity activity;
    public final SoundFile.ProgressCallback listener;

    public LoadDefaultThread(RingdroidEditActivity ringdroidEditActivity, SoundFile.ProgressCallback progressCallback) {
        this.activity = ringdroidEditActivity;
        this.listener = progressCallback;
    }

    @Override
    public void run() {
        try {
            // Records through SoundFile.record with the given callback. A non-null result is
            // wrapped in SoundData on the activity and handed to the UI; a null one ends in the
            // error below.
            this.activity.soundFile = SoundFile.record(this.listener);
            if (activity.soundFile == null) {
                // throw null raises a NullPointerException, which the catch below turns into the
                // same read error as any other failure.
                throw null;
            }
            activity.soundData = new SoundData(activity.soundFile);
            activity.progressDialog.dismiss();
            activity.handler.post(new Runnable() {
                @Override
                public void run() {
                    LoadDefaultThread.this.activity.onSoundFileLoaded();
                }
            });
        } catch (final Exception e2) {
            this.activity.progressDialog.dismiss();
            this.activity.handler.post(new Runnable() {
                @Override
                public void run() {
                    activity.showError(e2, activity.getResources().getText(R.string.read_error));
                }
            });
        }
    }
}
