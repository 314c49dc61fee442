/*
 * Renders a loaded Facebook native ad into the banner ad layout of a chat-list view, using a
 * chat-screen variant of the inflated layout. An ad is drawn only when the loaded ad equals the
 * one stored in the shared holder. Drawing unregisters the earlier view, inflates the layout, adds
 * the options view, fills in the text and registers the click targets. Errors are only logged and
 * no caller is told of the result, and unlike the banner listener no container visibility is
 * changed.
 */
package app.ads.facebook

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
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

class FbChatListAdListener(private val activity: Activity, private val adHolder: Ref.ObjectRef<NativeAd?>, private val view: View?) : NativeAdListener {

    override fun onMediaDownloaded(ad: Ad?) {

    }

    override fun onError(ad: Ad?, error: AdError?) {
        // Nothing else reacts to the failure, so the ad layout keeps whatever it showed before.
        Log.d("AdsUtils", "onError: FB Ntive Ads Error code ${error?.errorMessage} ${error?.errorCode}")
    }

    override fun onAdLoaded(ad: Ad?) {
        Log.d("AdsUtils", "onAdLoaded: FB Native Ads loaded ")
        val nativeAd = adHolder.element
        // A load event for a NativeAd other than the one in the holder is ignored.
        if (nativeAd != null && nativeAd == ad) {
            // Unregister last ad
            nativeAd.unregisterView()

            val nativeAdLayout = view!!.findViewById<NativeAdLayout>(R.id.fb_banner_adview) as NativeAdLayout
            // Add the Ad view into the ad container.
            val inflater = LayoutInflater.from(
                activity
            )
            // Inflate the Ad view.
            val adView = inflater.inflate(R.layout.fb_native_banner_with_media_chatscreen_list, nativeAdLayout, false) as LinearLayout
            // The inflated layout is appended and earlier children stay, so each matching load
            // adds another child.
            nativeAdLayout.addView(adView)

            // Add the AdOptionsView
            val adChoicesContainer = adView.findViewById<LinearLayout>(R.id.fb_adChoicesContainer)
            val adOptionsView = AdOptionsView(activity, nativeAd, nativeAdLayout)
            adChoicesContainer?.addView(adOptionsView, 0)


            // Create native UI using the ad metadata.
            val nativeAdTitle: TextView? = adView.findViewById(R.id.fb_native_ad_title)
            val nativeAdMedia: MediaView? = adView.findViewById(R.id.fb_native_ad_media)
            val nativeAdSocialContext: TextView? = adView.findViewById(R.id.fb_native_ad_social_context)
            val nativeAdBody = adView.findViewById<TextView>(R.id.native_ad_body)
            val nativeAdCallToAction: TextView? = adView.findViewById(R.id.fb_native_ad_call_to_action)

            // Set the Text.
            nativeAdTitle?.text = nativeAd.advertiserName
            nativeAdBody?.text = nativeAd.adBodyText
            nativeAdSocialContext?.text = nativeAd.adSocialContext
            nativeAdCallToAction?.text = nativeAd.adCallToAction
            // The call-to-action is shown only when the ad reports one.
            nativeAdCallToAction?.visibility = if (nativeAd.hasCallToAction()) View.VISIBLE else View.GONE

            // Create a list of clickable views
            val clickableViews: MutableList<View> = ArrayList()
            clickableViews.add(nativeAdTitle!!)
            clickableViews.add(nativeAdMedia!!)
            clickableViews.add(nativeAdCallToAction!!)

            // The media view is passed both as the media slot and in the click list, so it serves
            // as both.
            nativeAd.registerViewForInteraction(adView, nativeAdMedia, clickableViews);
        }
    }

    override fun onAdClicked(ad: Ad?) {

    }

    override fun onLoggingImpression(ad: Ad?) {

    }

}
