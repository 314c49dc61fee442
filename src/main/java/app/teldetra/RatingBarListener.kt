/*
 * Reacts to a change on a rating dialog's RatingBar. After a 700 ms delay it records "ratingdone"
 * as true in PrefsManager and then branches on the rating at that moment. Below 4, it dismisses
 * the dialog and opens an email app with a feedback subject, but only if an app can handle it. At
 * 4 or more, it dismisses the dialog and opens the store listing for this app's package.
 * Exceptions are swallowed or only logged.
 */
package app.teldetra

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.widget.RatingBar
import app.ads.facebook.PrefsManager
import com.ralderio.statussaver.statusdownload.Fragments.Main_Viewpager_Fragment

class RatingBarListener(val fragment: Main_Viewpager_Fragment, val dialog: AlertDialog) :
    RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar, v: Float, b: Boolean) {
        try {
            // The no-argument Handler posts to the looper of the calling thread. The rating is
            // read when the delayed block runs, not taken from v, so a later change within the
            // delay is what counts.
            Handler().postDelayed({
                val rating = ratingBar.rating
                // Set before branching, so any rating marks the prompt as done.
                PrefsManager.getInstance(fragment.context).setBoolean("ratingdone", true)
                if (rating < 4) {
                    if (fragment.context != null) {
                        // Dismisses only while the host Activity is not finishing, and goes on
                        // only if the fragment still has a context.
                        if (!(fragment.context as Activity).isFinishing) {
                            dialog.dismiss()
                            try {
                                val TO = arrayOf("feedback@mail.example")
                                // SENDTO with a mailto: uri limits handlers to email apps, and the
                                // resolveActivity check skips the launch when none is installed.
                                val emailIntent = Intent(Intent.ACTION_SENDTO)
                                emailIntent.data = Uri.parse("mailto:")
                                emailIntent.putExtra(Intent.EXTRA_EMAIL, TO)
                                emailIntent.putExtra(
                                    Intent.EXTRA_SUBJECT,
                                    "Status Saver - Feedback"
                                )
                                if (emailIntent.resolveActivity(
                                        fragment.context?.packageManager!!
                                    ) != null
                                ) {
                                    fragment.startActivity(emailIntent)
                                }
                            } catch (ex: Exception) {
                            }
                        }
                    }
                } else if (rating >= 4) {
                    try {
                        // The listing uri is built from the fragment context's package name, so
                        // this app's own listing opens.
                        val goToMarket = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + fragment.context?.packageName)
                        )
                        if (fragment.context != null) {
                            if (!(fragment.context as Activity).isFinishing) {
                                dialog.dismiss()
                            }
                        }
                        if (fragment.context != null) {
                            // The store is opened whether or not the dialog was dismissed; a
                            // missing handler is caught and logged.
                            fragment.context?.startActivity(goToMarket)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }, 700)
        } catch (e: java.lang.Exception) {
        }
    }
}
