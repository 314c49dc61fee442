package app.ads2

import android.app.Activity
import android.widget.FrameLayout
import app.ads.facebook.AppUtils
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import kotlin.jvm.internal.Ref

class NativeAdInflater(
    private val activity: Activity,
    private val adRef: Ref.ObjectRef<NativeAd?>,
    private val layoutId: Int,
    private val container: FrameLayout
) : NativeAd.OnNativeAdLoadedListener {
    /**
     * Runs when a new ad is delivered. Whichever ad is not kept is destroyed, so at most
     * one ad is held in adRef at a time.
     */
    override fun onNativeAdLoaded(unifiedNativeAd: NativeAd) {
        if (activity.isDestroyed) {
            unifiedNativeAd.destroy()
        } else {
            // Destroys the ad shown before, then keeps the new one, so the old ad is released
            // once it is replaced.
            adRef.element?.destroy()
            adRef.element = unifiedNativeAd

            val adView =
                activity.layoutInflater.inflate(layoutId , null) as NativeAdView
            AppUtils.populateAdView(unifiedNativeAd , adView)
            container.removeAllViews()
            container.addView(adView)
        }
    }

}
