// Stand-in for Google Mobile Ads' NativeAd (not served by any registry): plain placeholder assets, nothing fetched.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public String getHeadline() {
        return "Ad";
    }

    public String getBody() {
        return "Sponsored content";
    }

    public String getCallToAction() {
        return "Open";
    }

    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
