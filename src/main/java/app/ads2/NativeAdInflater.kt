package app.ads2

import android.app.Activity
import android.widget.FrameLayout
import app.ads.facebook.AppUtils
import b.f.b.b.a.b0.b_2
import com.google.android.gms.ads.nativead.NativeAdView
import kotlin.jvm.internal.Ref

class NativeAdInflater(
    private val activity: Activity,
    private val adRef: Ref.ObjectRef<b_2?>,
    private val layoutId: Int,
    private val container: FrameLayout
) : b_2.c {
    /**
     * Runs when a new ad is delivered. Whichever ad is not kept gets a() called on it, so at most
     * one ad is held in adRef at a time.
     */
    override fun a(unifiedNativeAd: b_2) {
        if (activity.isDestroyed) {
            unifiedNativeAd.a()
        } else {
            // Calls a() on the ad shown before, then keeps the new one, so the old ad is released
            // once it is replaced.
            adRef.element?.a()
            adRef.element = unifiedNativeAd

            val adView =
                activity.layoutInflater.inflate(layoutId , null) as NativeAdView
            AppUtils.populateAdView(unifiedNativeAd , adView)
            container.removeAllViews()
            container.addView(adView)
        }
    }

}
