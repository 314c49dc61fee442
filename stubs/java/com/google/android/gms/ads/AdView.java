// Stand-in for Google Mobile Ads' AdView (not served by any registry): a plain FrameLayout; loadAd fetches nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * Unlike Google Mobile Ads, setting the ad unit id a second time does not throw.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    // No ad listener can be set on this stand-in, so a load has nobody to report to; no network.
    public void loadAd(AdRequest request) {
    }

    // A stand-in banner holds no ad resources, so there is nothing to release.
    public void destroy() {
    }
}
