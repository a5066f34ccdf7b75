/*
 * Ad video lifecycle callback built with an Actsahres; when the video ends it takes no further
 * action.
 */
package com.ringtoneapp.common;

import com.torterio.notifyringtone.Actsahres;
import com.google.android.gms.ads.VideoController;

public class AdVideoLifecycleCallbacks extends VideoController.VideoLifecycleCallbacks {

    public AdVideoLifecycleCallbacks(Actsahres activity) {
    }

    @Override
    public void onVideoEnd() {
    }
}
