// Stand-in for Google Mobile Ads' FullScreenContentCallback (not served by any registry): shown, dismissed and
// failed-to-show events.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
