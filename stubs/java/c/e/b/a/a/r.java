// Stand-in for Google Mobile Ads under the obfuscated names the app calls (no network, plain test ads).
package c.e.b.a.a;

/** VideoController of an ad's media: the stand-in's ads hold no video. */
public class r {
    private a_2 callbacks;

    /** hasVideoContent */
    public boolean a() {
        return false;
    }

    /** setVideoLifecycleCallbacks */
    public void b(a_2 callbacks) {
        this.callbacks = callbacks;
    }

    /** VideoLifecycleCallbacks: a() video ended. */
    public abstract static class a_2 {
        public void a() {
        }
    }
}
