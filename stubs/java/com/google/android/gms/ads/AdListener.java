// Stand-in for Google Mobile Ads' AdListener (not served by any registry): the loaded and failed-to-load events (the stand-in loader reports loaded).
package com.google.android.gms.ads;

/**
 * Unlike Google Mobile Ads, this stub declares no opened, closed, clicked or impression callbacks.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
