// Stand-in for Google Mobile Ads' AdListener (not served by any registry): the loaded event the stand-in loader reports.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
