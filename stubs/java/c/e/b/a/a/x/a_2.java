// Stand-in for an internal Google Mobile Ads class, under the obfuscated name the app calls (no network, plain test ads).
package c.e.b.a.a.x;

import android.util.Log;

/** The ad library's checks and logging. */
public class a_2 {
    public static void e(Object value, String message) {
        if (value == null) throw new NullPointerException(message);
    }

    public static void E3(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void p3(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
