/*
 * Progress callback for recording that shows elapsed time as minutes and seconds in the activity's
 * status text. Returning keepTiming lets the activity stop the recording.
 */
package app.ringtone.ui.edit;

import app.ringtone.ui.edit.soundfile.SoundFile;

import com.galsazo.ringtone.maker.caller.tone.callersetringtone.RingdroidEditActivity;

public class ProgressTimeListener implements SoundFile.ProgressCallback {
    public final RingdroidEditActivity activity;

    public ProgressTimeListener(RingdroidEditActivity ringdroidEditActivity) {
        this.activity = ringdroidEditActivity;
    }

    @Override
    public boolean reportProgress(double elapsedTime) {
        long now = activity.getCurrentTime();
        // Updates happen only after more than 5 units of getCurrentTime since the last one. The
        // value is stored on the activity so the posted Runnable reads it when it runs.
        if (now - activity.lastTimerUpdate > 5) {
            activity.elapsedTime = elapsedTime;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // For 75.5, minutes is 1 and seconds is 15.5, shown as "1:15.50". %05.2f pads
                    // short seconds, so 5.25 shows as "05.25".
                    int minutes = (int) (activity.elapsedTime / 60.0d);
                    activity.statusText.setText(String.format("%d:%05.2f", minutes,
                            (float) (activity.elapsedTime - minutes * 60)));
                }
            });
            this.activity.lastTimerUpdate = now;
        }
        return this.activity.keepTiming;
    }
}
