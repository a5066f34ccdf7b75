// Stand-in for Google Mobile Ads under the obfuscated names the app calls (no network, plain test ads).
package c.e.b.a.e.a;

import android.graphics.drawable.Drawable;

/** The stand-in's native ad: a headline, a body and a call to action, nothing else. */
public class a50 extends c.e.b.a.a.c0.b_2 {
    public Image c_4;
    private final String headline;
    private final String body;
    private final String callToAction;
    private final lq media = new lq();

    public a50(String headline, String body, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    public void a() {
    }

    public String b() {
        return null;
    }

    public String c() {
        return body;
    }

    public String d() {
        return callToAction;
    }

    public String e() {
        return headline;
    }

    public Object f() {
        return media;
    }

    public String g() {
        return null;
    }

    public Double h() {
        return null;
    }

    public String i() {
        return null;
    }

    /** An ad's icon. */
    public static class Image {
        public Drawable b;
    }
}
