// Stand-in for Google Mobile Ads' FullScreenContentCallback (not served by any registry): shown and dismissed events.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
