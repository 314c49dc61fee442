// Stand-in for Google Mobile Ads' AdSize (not served by any registry): the width asked for, a 50 dp high banner.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Google Mobile Ads derives an adaptive banner's height from the width and screen; here it is
     * always 50.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }
}
