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
        long now = this.activity.getCurrentTime();
        RingdroidEditActivity actinstance = this.activity;
        // Posts at most one UI update per 5 units of getCurrentTime. The returned keepTiming
        // decides whether timing continues.
        if (now - actinstance.lastTimerUpdate > 5) {
            actinstance.elapsedTime = elapsedTime;
            actinstance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RingdroidEditActivity actis2 = ProgressTimeListener.this.activity;
                    int minutes = (int) (actis2.elapsedTime / 60.0d);
                    actis2.statusText.setText(String.format("%d:%05.2f", Integer.valueOf(minutes),
                            Float.valueOf((float) (ProgressTimeListener.this.activity.elapsedTime - minutes * 60))));
                }
            });
            this.activity.lastTimerUpdate = now;
        }
        return this.activity.keepTiming;
    }
}
