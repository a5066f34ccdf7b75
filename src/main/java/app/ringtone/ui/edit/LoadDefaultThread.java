package app.ringtone.ui.edit;

import app.ringtone.ui.edit.soundfile.SoundFile;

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
            // wrapped in SoundData on the activity.
            this.activity.soundFile = SoundFile.record(this.listener);
            RingdroidEditActivity activity2 = this.activity;
            SoundFile soundFile = activity2.soundFile;
            if (soundFile == null) {
                throw null;
            }
            activity2.soundData = new SoundData(soundFile);
            throw null;
        } catch (Exception e2) {
            throw null;
        }
    }
}
