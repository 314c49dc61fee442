/*
 * Native ad listener for a container that holds a loading animation, an ad layout and a native ad
 * container. On failure the Callback gets false and the animation is hidden. On success it gets
 * true. If the loaded ad matches AppUtils.nativeAd, the ad layout is shown, the animation is
 * hidden and the ad is rendered through AppUtils.showNativeAd.
 */
package app.ads.facebook;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.ralderio.statussaver.statusdownload.R;

public final class FbNativeAdLoadListener implements NativeAdListener {
    public final Activity activity;
    public final Callback listener;
    public final View container;

    public FbNativeAdLoadListener(Activity activity, Callback listener, View container) {
        this.activity = activity;
        this.listener = listener;
        this.container = container;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Log.d("AdsUtils", "onError: FB Ntive Ads Error code " + (error != null ? error.getErrorMessage() : null) + ' ' + (error != null ? Integer.valueOf(error.getErrorCode()) : null));
        // A failed load is reported too, and the loading animation goes away.
        listener.onResult(false);
        // Without a container there is no animation to hide, so only the callback runs.
        if (container != null) {
            container.findViewById(R.id.animationView).setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {

        Log.d("AdsUtils", "onAdLoaded: FB Native Ads loaded ");

        // The callback fires before the identity check, so callers hear of a successful load even
        // when this ad is not the current one.
        listener.onResult(true);
        if (AppUtils.nativeAd == null || !AppUtils.nativeAd.equals(ad)) {
            return;
        }


        if (container != null) {
            RelativeLayout native_ad_layout = container != null ? container.findViewById(R.id.ad_layout) : null;
            native_ad_layout.setVisibility(View.VISIBLE);

            ImageView mLoadingView = container != null ? (LottieAnimationView) container.findViewById(R.id.animationView) : null;
            mLoadingView.setVisibility(View.GONE);

            FrameLayout adContainer = container != null ? (NativeAdLayout) container.findViewById(R.id.native_ad_container) : null;
            // Only a GONE ad container is made VISIBLE; other states are left alone.
            if (adContainer.getVisibility() == View.GONE) {
                adContainer = container != null ? (NativeAdLayout) container.findViewById(R.id.native_ad_container) : null;
                adContainer.setVisibility(View.VISIBLE);
            }
        }

        // Reached even when container is null, since only the visibility steps above are guarded
        // by that check.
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
