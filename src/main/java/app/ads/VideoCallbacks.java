package app.ads;

import com.torterio.notifyringtone.Acsvingvs;

public class VideoCallbacks extends c.e.b.a.a.r.a_2 {

    public VideoCallbacks(Acsvingvs activity) {
    }

    @Override
    public void a() {
    }
}
