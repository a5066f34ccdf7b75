/*
 * Progress callback for file decoding that moves the activity's progress dialog and reports
 * whether loading should continue. Returning keepLoading lets a cancel stop the decoder.
 */
package app.ringtone.ui.edit;

import android.app.ProgressDialog;

import app.ringtone.ui.edit.soundfile.SoundFile;

import com.galsazo.ringtone.maker.caller.tone.callersetringtone.RingdroidEditActivity;

public class ProgressListener implements SoundFile.ProgressCallback {
    public final RingdroidEditActivity activity;

    public ProgressListener(RingdroidEditActivity ringdroidEditActivity) {
        this.activity = ringdroidEditActivity;
    }

    @Override
    public boolean reportProgress(double fractionComplete) {
        long now = this.activity.getCurrentTime();
        // Updates are throttled to one per 100 units of getCurrentTime. With a dialog maximum of
        // 100 and fractionComplete 0.42, the bar is set to 42.
        if (now - this.activity.lastProgressUpdate > 100) {
            ProgressDialog progressDialog = this.activity.progressDialog;
            progressDialog.setProgress((int) (progressDialog.getMax() * fractionComplete));
            this.activity.lastProgressUpdate = now;
        }
        return this.activity.keepLoading;
    }
}
