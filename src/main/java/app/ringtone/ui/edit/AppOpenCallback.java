package app.ringtone.ui.edit;

import com.galsazo.ringtone.maker.caller.tone.callersetringtone.AppOpenManager;

public class AppOpenCallback extends c.e.b.a.a.l {
    public final AppOpenManager manager;

    public AppOpenCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    /**
     * After dismissal the used ad is dropped and loadAd requests another, so a fresh one is ready
     * next time.
     */
    @Override
    public void a() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }

    @Override
    public void b(c.e.b.a.a.a_2 adError) {
    }

    @Override
    public void c() {
        // Cleared on dismissal. A failed show never sets it.
        AppOpenManager.isShowingAd = true;
    }
}
