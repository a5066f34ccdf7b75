package com.ringtoneapp.common;

import com.torterio.notifyringtone.Actsahres;

public class AdVideoLifecycleCallbacks extends c.e.b.a.a.r.a_2 {

    public AdVideoLifecycleCallbacks(Actsahres activity) {
    }

    @Override
    public void a() {
    }
}
