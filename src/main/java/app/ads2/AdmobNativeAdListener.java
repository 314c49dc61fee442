/*
 * Listens to one Google Mobile Ads native ad request and unhides the FrameLayout it was built with
 * once the ad arrives. A failed load is only logged, so the container keeps whatever visibility it
 * already had.
 */
package app.ads2;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;


public final class AdmobNativeAdListener extends AdListener {
    /**
     * Container to reveal on load; it may be null, and then a successful load only writes the log
     * line.
     */
    public final FrameLayout adContainer;

    // Native ad failed to load
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        p.q.b.g.e(loadAdError, "loadAdError");
        Log.e("Native", "onAdLoaded: Main Ntive ad is failed to load ->  " + loadAdError.getMessage());
    }

    public AdmobNativeAdListener(FrameLayout frameLayout) {
        super();
        this.adContainer = frameLayout;
    }

    // Native ad loaded: reveal its container
    @Override
    public void onAdLoaded() {
        Log.e("Native", "onAdLoaded: Main Ntive ad is loaded ");
        FrameLayout frameLayout = this.adContainer;
        if (frameLayout != null) {
            frameLayout.setVisibility(View.VISIBLE);
        }
    }
}
