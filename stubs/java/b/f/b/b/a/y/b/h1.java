// Minified name of Google Mobile Ads' internal logger (stand-in): k warns, h logs an error.
package b.f.b.b.a.y.b;

import android.util.Log;

public final class h1 {
    private h1() {
    }

    public static void k(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void h(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
