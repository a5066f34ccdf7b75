// Stand-in for Google Mobile Ads under the obfuscated names the app calls (no network, plain test ads).
package c.e.b.a.a;

import com.google.android.gms.ads.FullScreenContentCallback;

/** FullScreenContentCallback: a() dismissed, b() failed to show, c() shown. */
public abstract class l extends FullScreenContentCallback {
    public void a() {
    }

    public void b(a_2 error) {
    }

    public void c() {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        c();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        a();
    }
}
