package app.core.util;

import com.torterio.notifyringtone.List_ringgerr;

public class VideoCallbacks extends c.e.b.a.a.r.a_2 {

    public VideoCallbacks(List_ringgerr activity) {
    }

    @Override
    public void a() {
    }
}
