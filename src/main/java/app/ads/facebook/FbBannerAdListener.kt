/*
 * Renders a loaded Facebook native ad into a banner slot inside a given view and reports whether
 * loading succeeded through the supplied callback. The ad is read from a shared reference holder,
 * so the caller must store its NativeAd there before loading, and only a load event for that same
 * ad is drawn. On load, the banner container is made visible and a fresh ad layout is inflated
 * into the NativeAdLayout. That layout is then filled with ad text and an options view, and its
 * title, media and call-to-action views are registered for clicks.
 */
package app.ads.facebook

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.ralderio.statussaver.statusdownload.R
import kotlin.jvm.internal.Ref

class FbBannerAdListener(private val activity: Activity, private val loadState: Callback, private val adHolder: Ref.ObjectRef<NativeAd?>, private val view: View?) : NativeAdListener {

    override fun onMediaDownloaded(ad: Ad?) {

    }

    override fun onError(ad: Ad?, error: AdError?) {
        // Failures are logged and reported to the callback.
        Log.d("AdsUtils", "onError: FB Ntive Ads Error code ${error?.errorMessage} ${error?.errorCode}")
        // Reporting false lets the caller react to a failed load, and nothing in the layout is
        // changed here.
        loadState.onResult(false)
    }

    override fun onAdLoaded(ad: Ad?) {
        Log.d("AdsUtils", "onAdLoaded: FB Native Ads loaded ")
        // The callback hears true before the holder check below, so it is told of success even
        // when the loaded ad is not the held one and nothing is drawn.
        loadState.onResult(true)
        val nativeAd = adHolder.element
        // Comparing with the held ad ignores load events for any other NativeAd, such as one the
        // holder has since replaced.
        if (nativeAd != null && nativeAd == ad) {
            if (view != null) {
                val fb_banner_layout = view.findViewById<RelativeLayout>(R.id.fb_banner_layout)
                fb_banner_layout.visibility = View.VISIBLE

                val adView_fb = view.findViewById<NativeAdLayout>(R.id.fb_banner_adview)
                // Only a GONE ad view is switched back, so an INVISIBLE one keeps its state.
                if (adView_fb != null && adView_fb.visibility == View.GONE) {
                    adView_fb.visibility = View.VISIBLE
                }
            }
            // Unregister last ad
            nativeAd.unregisterView()

            val nativeAdLayout = view!!.findViewById<NativeAdLayout>(R.id.fb_banner_adview) as NativeAdLayout
            // Add the Ad view into the ad container.
            val inflater = LayoutInflater.from(
                activity
            )
            // Inflate the Ad view.
            val adView = inflater.inflate(R.layout.fb_native_banner_with_media, nativeAdLayout, false) as LinearLayout
            // Earlier children of the ad layout are not removed, so each matching load appends
            // another inflated ad view.
            nativeAdLayout.addView(adView)

            // Add the AdOptionsView
            val adChoicesContainer = adView.findViewById<LinearLayout>(R.id.fb_adChoicesContainer)
            val adOptionsView = AdOptionsView(activity, nativeAd, nativeAdLayout)
            // Index 0 puts the options view first in its container, and if the inflated layout has
            // no such container the options view is not added.
            adChoicesContainer?.addView(adOptionsView, 0)


            // Create native UI using the ad metadata.
            val nativeAdTitle: TextView? = adView.findViewById(R.id.fb_native_ad_title)
            val nativeAdMedia: MediaView? = adView.findViewById(R.id.fb_native_ad_media)
            val nativeAdSocialContext: TextView? = adView.findViewById(R.id.fb_native_ad_social_context)
            val nativeAdBody = adView.findViewById<TextView>(R.id.mnative_ad_body)
            val nativeAdCallToAction: TextView? = adView.findViewById(R.id.fb_native_ad_call_to_action)

            // Set the Text.
            nativeAdTitle?.text = nativeAd.advertiserName
            nativeAdBody?.text = nativeAd.adBodyText
            nativeAdSocialContext?.text = nativeAd.adSocialContext
            nativeAdCallToAction?.text = nativeAd.adCallToAction
            // When the ad has no call to action the button is hidden, but it is still put in the
            // clickable list below.
            nativeAdCallToAction?.visibility = if (nativeAd.hasCallToAction()) View.VISIBLE else View.GONE

            // Create a list of clickable views
            val clickableViews: MutableList<View> = ArrayList()
            clickableViews.add(nativeAdTitle!!)
            clickableViews.add(nativeAdMedia!!)
            clickableViews.add(nativeAdCallToAction!!)

            // Register the title, media and CTA views to listen for clicks.
            nativeAd.registerViewForInteraction(adView, nativeAdMedia, clickableViews);
        }
    }

    override fun onAdClicked(ad: Ad?) {

    }

    override fun onLoggingImpression(ad: Ad?) {

    }

}
