package app.ringtone.ui.edit;

import app.ringtone.ui.edit.soundfile.SoundFile;

import com.galsazo.ringtone.maker.caller.tone.R;
import com.galsazo.ringtone.maker.caller.tone.callersetringtone.RingdroidEditActivity;

/**
 * Decodes the chosen file off the UI thread. Every UI change is posted back through handler or
 * runOnUiThread.
 */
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
            RingdroidEditActivity activity2 = this.activity;
            activity2.soundFile = SoundFile.create(activity2.file.getAbsolutePath(), this.listener);
            RingdroidEditActivity activity3 = this.activity;
            SoundFile soundFile = activity3.soundFile;
            // A null result becomes a file-type error. A name with no dot gives
            // no_extension_error. Otherwise it is bad_extension_error plus the lower-cased last
            // suffix; for example, "Song.MP3" ends in "mp3".
            if (soundFile == null) {
                activity3.progressDialog.dismiss();
                String[] split = this.activity.file.getName().toLowerCase().split("\\.");
                final String message = split.length < 2
                        ? this.activity.getResources().getString(R.string.no_extension_error)
                        : this.activity.getResources().getString(R.string.bad_extension_error) + " " + split[split.length - 1];
                this.activity.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LoadAudioThread.this.activity.showError(new Exception(), message);
                    }
                });
                return;
            }
            activity3.soundData = new SoundData(soundFile);
            this.activity.progressDialog.dismiss();
            RingdroidEditActivity activity4 = this.activity;
            // The result is handed to the UI only if loading was not cancelled. If cancelled with
            // finishWhenLoaded set, the activity finishes instead.
            if (activity4.keepLoading) {
                activity4.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LoadAudioThread.this.activity.onSoundFileLoaded();
                    }
                });
            } else if (activity4.finishWhenLoaded) {
                activity4.finish();
            }
        } catch (final Exception e2) {
            this.activity.progressDialog.dismiss();
            e2.printStackTrace();
            this.activity.errorText = e2.toString();
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RingdroidEditActivity activity5 = LoadAudioThread.this.activity;
                    activity5.statusText.setText(activity5.errorText);
                }
            });
            this.activity.handler.post(new Runnable() {
                @Override
                public void run() {
                    RingdroidEditActivity activity6 = LoadAudioThread.this.activity;
                    activity6.showError(e2, activity6.getResources().getText(R.string.read_error));
                }
            });
        }
    }
}
