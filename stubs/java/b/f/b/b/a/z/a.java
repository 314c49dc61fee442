// Minified name of Google Mobile Ads' InterstitialAd (stand-in, extends
// com.google.android.gms.ads.interstitial.InterstitialAd): a(context, id, request, callback) load, answered on the
// main looper with a loaded ad; b(cb) setFullScreenContentCallback; d(activity) show. No network.
package b.f.b.b.a.z;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import b.f.b.b.a.f;
import b.f.b.b.a.l;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class a extends InterstitialAd {
    public static void a(Context context, String adUnitId, f request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.b(new a()));
    }

    public void b(l callback) {
        setFullScreenContentCallback(callback);
    }

    public void d(Activity activity) {
        show(activity);
    }
}
