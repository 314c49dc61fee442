// Stand-in for Google Mobile Ads' InterstitialAd (not served by any registry): show() reports shown then dismissed,
// on the main looper, to the registered FullScreenContentCallback; an ad is shown once, as with the real one, and a
// later show() reports a failure to show. Loading is b.f.b.b.a.z.a.a (the app's only caller).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        boolean spent = shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (callback != null && spent) {
                callback.onAdFailedToShowFullScreenContent(new b.f.b.b.a.a(1, "This ad was shown already"));
            } else if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
