package com.app.data;

import com.torterio.ringtonewalpy.Bg_selctos;

public class NativeVideoCallbacks extends c.e.b.a.a.r.a_2 {

    public NativeVideoCallbacks(Bg_selctos activity) {
    }

    @Override
    public void a() {
    }
}
