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
        RingdroidEditActivity activity2 = this.activity;
        activity2.keepLoading = false;
        activity2.finishWhenLoaded = true;
    }
}
