/*
 * Native ad listener that reports the load outcome through Callback and, on success, shows the ad
 * inside the given container view. The result is reported before the check that the loaded ad is
 * the one held in AppUtils.nativeAd. So the callback fires with true even for an ad that is then
 * not displayed. Click, impression and media events are ignored.
 */
package app.ads.facebook;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.ralderio.statussaver.statusdownload.R;

public final class FbNativeAdContainerListener implements NativeAdListener {
    public final Activity activity;
    public final Callback listener;
    public final View container;

    public FbNativeAdContainerListener(Activity activity, Callback listener, View container) {
        this.activity = activity;
        this.listener = listener;
        this.container = container;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Log.d("AdsUtils", "onError: FB Ntive Ads Error code " + (error != null ? error.getErrorMessage() : null) + ' ' + (error != null ? Integer.valueOf(error.getErrorCode()) : null));
        listener.onResult(false);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("AdsUtils", "onAdLoaded: FB Native Ads loaded ");

        listener.onResult(true);
        if (AppUtils.nativeAd == null || !AppUtils.nativeAd.equals(ad))
            return;


        // With no container the visibility step is skipped, but the ad is still handed to
        // AppUtils.showNativeAd.
        if (container != null) {

            FrameLayout adContainer = container != null ? (NativeAdLayout) container.findViewById(R.id.native_ad_container) : null;
            // The ad container is switched on only if it was GONE; an INVISIBLE container keeps
            // that state.
            if (adContainer.getVisibility() == View.GONE) {
                adContainer = container != null ? (NativeAdLayout) container.findViewById(R.id.native_ad_container) : null;
                adContainer.setVisibility(View.VISIBLE);
            }
        }

        AppUtils.showNativeAd(activity, AppUtils.nativeAd, container);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
