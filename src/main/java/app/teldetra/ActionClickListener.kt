/*
 * Handles clicks on the full-screen viewer's buttons, with the behaviour chosen by the action code
 * fixed at construction: 0 runs back handling, 1 reposts the current item through WhatsAppShare,
 * and 2 shares it through the fragment. Every branch reads state that SavedMediaFragment keeps
 * public, such as position, mediaItems and the two interstitial fields.
 */
package app.teldetra

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ads.facebook.AppUtils
import app.ads.facebook.PrefsManager
import app.ads.facebook.WhatsAppShare
import com.ralderio.statussaver.statusdownload.Activities.MainActivity

class ActionClickListener(
    private val action: Int,
    private val activity: FragmentActivity,
    private val fragment: SavedMediaFragment,
    private val anchor: View
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // The order is a loaded Facebook interstitial, then a ready Google interstitial,
                // and only then a plain pop. On the ad paths, popping is left to the dismissal
                // callbacks the fragment registered when it loaded the ads.
                if (fragment.interstitialAd != null && fragment.interstitialAd!!.isAdLoaded) {
                    fragment.interstitialAd!!.show()
                } else if (fragment.bannerAd != null) {

                    fragment.bannerAd!!.show(activity)

                } else {
                    if (activity.supportFragmentManager.backStackEntryCount > 0) activity.supportFragmentManager.popBackStack()
                }
                // This runs on every branch, including when an ad is shown, and undoes the black
                // status bar set in onViewCreated.
                AppUtils.setStatusBarColor(activity, "#36b866")
            }

            1 -> try {
                val prefsManager = PrefsManager.getInstance(activity)
                prefsManager.prefs.getInt("defaultWhatsapp", 0)
                if (fragment.mediaItems.size > 0) {
                    // position is the page index that onPageSelected keeps current. The size check
                    // only guards against an empty list.
                    val file = fragment.mediaItems[fragment.position].name
                    // The cast needs the fragment's context to be MainActivity; otherwise the
                    // ClassCastException is caught and printed below.
                    WhatsAppShare.shareFile(
                        1,
                        file,
                        fragment.context as MainActivity,
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            2 -> try {
                fragment.shareMedia(activity, fragment.position)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

            else -> throw NullPointerException()
        }
    }
}
