/*
 * Cancel handler for the loading dialog of RingdroidEditActivity. Clearing keepLoading makes
 * ProgressListener return false to the loader. Setting finishWhenLoaded makes LoadAudioThread
 * close the activity if loading still completes.
 */
package app.ringtone.ui.edit;

import android.content.DialogInterface;

import com.galsazo.ringtone.maker.caller.tone.callersetringtone.RingdroidEditActivity;

public class EditCancelListener implements DialogInterface.OnCancelListener {
    public final RingdroidEditActivity activity;

    public EditCancelListener(RingdroidEditActivity ringdroidEditActivity) {
        this.activity = ringdroidEditActivity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.keepLoading = false;
        activity.finishWhenLoaded = true;
    }
}
