/*
 * Hosts a three-page pager of images, videos and saved statuses with a side drawer, and routes
 * back presses, drawer buttons and a category chooser to those pages. onCreateView builds the
 * pager adapter with the pages at indexes 0, 1 and 2, and refreshCurrentTabItem, the back handler
 * and the category callback all reach pages by those indexes. The back handler sends the user to
 * page 0 from the other pages. From page 0 it closes the drawer, asks for a rating, or needs a
 * second press within two seconds to finish the activity.
 */
package com.ralderio.statussaver.statusdownload.Fragments

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.adapters.TabsPagerAdapter
import app.ads.facebook.AppUtils
import app.ads.facebook.PrefsManager
import app.dialog.RatingDialogClickListener
import app.teldetra.ImagesFragment
import app.teldetra.RatingBarListener
import app.teldetra.SavedStatusFragment
import app.teldetra.VideoFragment
import com.google.android.material.tabs.TabLayout
import com.ralderio.statussaver.statusdownload.Activities.MainActivity
import com.ralderio.statussaver.statusdownload.R
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class Main_Viewpager_Fragment : Fragment() {
    private lateinit var viewPager: ViewPager
    private lateinit var tabLayout: TabLayout
    private var adapter: TabsPagerAdapter? = null
    private var drawerLayout: DrawerLayout? = null
    private lateinit var menuButton: ImageView
    private lateinit var shareButton: LinearLayout
    private lateinit var rateUsButton: LinearLayout
    private lateinit var privacyButton: LinearLayout
    /**
     * Set by the first back press on page 0 once rating is done, and cleared by a delayed runnable
     * two seconds later; a press while it is true finishes the activity.
     */
    private var backPressedOnce = false

    private val viewPager1: ViewPager
        get() = this.viewPager

    /**
     * Rebinds one row in the list of the visible page after the status at position changes: page 0
     * uses the images list, page 1 the videos list, and page 2 is left alone. The page's view
     * model is marked updated first, then notifyItemRangeChanged(position, 1) redraws only that
     * row, e.g. position 4 rebinds item 4 alone. A page whose list adapter is still null is only
     * marked.
     */
    fun refreshCurrentTabItem(position: Int) {
        val intValue = this.viewPager.currentItem
        if (intValue == 0) {
            val tabsAdapter = this.adapter
            val imagesFragment = tabsAdapter!!.getItem(0) as ImagesFragment
            imagesFragment.viewModel.markStatusUpdated()
            val recyclerAdapter: RecyclerView.Adapter<*>? = imagesFragment.imageAdapter
            if (recyclerAdapter != null) {
                recyclerAdapter.notifyItemRangeChanged(position, 1)
            }
        } else if (intValue == 1) {
            val tabsAdapter = this.adapter
            val videoFragment = tabsAdapter!!.getItem(1) as VideoFragment
            videoFragment.viewModel.markStatusUpdated()
            val recyclerAdapter: RecyclerView.Adapter<*>? = videoFragment.adapter
            if (recyclerAdapter != null) {
                recyclerAdapter.notifyItemRangeChanged(position, 1)
            }
        }
    }


    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Created enabled and registered below with this fragment as lifecycle owner, so it takes
        // back presses only while the fragment is started and is removed when the fragment is
        // destroyed.
        val backCallback : OnBackPressedCallback = object : OnBackPressedCallback(true) {
             override fun handleOnBackPressed() {
                 try {
                     // Pages 1 and 2 return to page 0; only page 0 leads on to the drawer, rating
                     // or exit steps.
                     if (viewPager1.getCurrentItem() != 2 && viewPager1.getCurrentItem() != 1) {
                         // 8388611 is Gravity.START
                         val drawerOpen: Boolean? = drawerLayout?.let { drawer ->
                             drawer.isDrawerOpen(8388611)
                         }
                         // With the drawer closed, the rating dialog shows on each back press
                         // until the "ratingdone" preference, false by default, becomes true; only
                         // after that does the exit double-press apply.
                         if (drawerOpen!!) {
                             drawerLayout?.closeDrawers()
                         } else if (!PrefsManager.getInstance((context))
                                 .prefs.getBoolean("ratingdone", false)
                         ) {
                             showRatingDialog(this@Main_Viewpager_Fragment)
                         } else if (this@Main_Viewpager_Fragment.backPressedOnce) {
                             activity?.finish()
                         } else {
                             this@Main_Viewpager_Fragment.backPressedOnce = true
                             Toast.makeText(activity, "Tap again to exit", Toast.LENGTH_SHORT).show()
                             // Example: a press at 0 ms shows the toast and a second press before
                             // 2000 ms finishes the activity; after 2000 ms the flag is cleared
                             // and the next press shows the toast again.
                             Handler().postDelayed(
                                 {
                                     this@Main_Viewpager_Fragment.backPressedOnce = false
                                 },
                                 2000
                             )
                         }
                     } else {
                         viewPager1.setCurrentItem(0)
                     }
                 } catch (e: Exception) {
                     // Any exception in the handler is printed and the press still counts as
                     // handled, so the activity stays open.
                     e.printStackTrace()
                 }

             }
        }
        val activity: ComponentActivity? = this.activity
        if (activity != null) {
            activity.onBackPressedDispatcher.addCallback(this, backCallback)
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        val inflate = layoutInflater.inflate(R.layout.fragment_main__viewpager_, viewGroup, false)
        this.viewPager = inflate.findViewById(R.id.pager)
        this.tabLayout = inflate.findViewById(R.id.tab_layout)
        this.menuButton = inflate.findViewById(R.id.ic_btndrawer_menu)
        this.drawerLayout = inflate.findViewById(R.id.drawerlayout)
        this.shareButton = inflate.findViewById(R.id.drawer_share)
        this.rateUsButton = inflate.findViewById(R.id.btn_rate_us)
        this.privacyButton = inflate.findViewById(R.id.btn_privacy_drawer)
        val fragmentManager: FragmentManager = parentFragmentManager
        // The pages are added in this order so that indexes 0, 1 and 2 match the casts in
        // refreshCurrentTabItem and onViewCreated.
        this.adapter = TabsPagerAdapter(fragmentManager)
        val tabsPagerAdapter = this.adapter
        tabsPagerAdapter!!.addFragment(ImagesFragment(), "Images")
        this.adapter?.addFragment(VideoFragment(), "Videos")
        this.adapter?.addFragment(SavedStatusFragment(), "Saved")
        this.viewPager.adapter = this.adapter
        this.tabLayout.setupWithViewPager(this.viewPager)
        // Action codes: 0 opens the store page, 1 shares the app text, and 2 opens the drawer.
        this.rateUsButton.setOnClickListener(DrawerClickListener(0, this))


        this.privacyButton.setOnClickListener(PrivacyClickListener)

        this.shareButton.setOnClickListener(DrawerClickListener(1, this))
        this.menuButton.setOnClickListener(DrawerClickListener(2, this))
        return inflate
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    override fun onViewCreated(view: View, bundle: Bundle?) {
        // The listener is attached after the view exists, and the chooser is given the button's
        // context cast to MainActivity, so that context must be a MainActivity.
        getView()?.findViewById<ImageView>(R.id.btnchangeCategory)?.setOnClickListener {
            AppUtils.chooseCategory(getView()?.findViewById<ImageView>(R.id.btnchangeCategory)?.context as MainActivity) {
                // Only a chooser result equal to 1 reloads both the images page and the videos
                // page; any exception during the reload is printed and ignored.
                if (it.toInt() == 1) {
                    try {
                        if (adapter != null) {
                            (adapter!!.getItem(0) as ImagesFragment).refreshSwap()
                        }
                        if (adapter != null) {
                            (adapter!!.getItem(1) as VideoFragment).loadVideos()
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

    }

    /**
     * Maps one action code to a drawer button; the fragment passed in must be non-null when the
     * listener is constructed.
     */
    private class DrawerClickListener(
        position: Int,
        nstance: Main_Viewpager_Fragment?
    ) :
        View.OnClickListener {
        private val action: Int
        private val fragment: Main_Viewpager_Fragment = nstance!!

        init {
            this.action = position
        }


        override fun onClick(view: View) {
            when (this.action) {
                // If closing the drawer throws, the store link is not opened; a failure to start
                // the store activity, such as no app handling the link, is swallowed.
                0 -> {
                    try {
                        fragment.drawerLayout?.closeDrawers()
                    } catch (e: Exception) {
                        return
                    }
                    try {
                        fragment.startActivity(
                            Intent(
                                Intent.ACTION_VIEW, Uri.parse(
                                    "https://play.google.com/store/apps/developer?id=YOUR_DEVELOPER_ID"
                                )
                            )
                        )

                    } catch (e: Exception) {
                    }
                }
                // Sharing comes before closing the drawer, so if sharing throws, the drawer stays
                // open.
                1 -> {

                    try {
                        AppUtils.shareText(
                            fragment,
                            "Now you can save all WhatsApp status images and videos for free.\n Download it here: https://app.example/share"
                        )
                    } catch (e: Exception) {
                        return
                    }

                    try {
                        fragment.drawerLayout?.closeDrawers()
                    } catch (e: Exception) {

                    }
                }
                // Opens the drawer from the same start edge that the back handler checks.
                2 -> fragment.drawerLayout?.openDrawer(8388611)
                else -> throw NullPointerException()
            }
        }
    }

    private object PrivacyClickListener : View.OnClickListener {
        override fun onClick(view: View) {

        }
    }

    companion object {

        /**
         * Builds the exit rating dialog that the back handler shows on page 0. Touches outside do
         * not close it, and its transparent background is inset 45 pixels on each side, so the
         * dialog sits away from the screen edges.
         */
        fun showRatingDialog(fragment: Main_Viewpager_Fragment){
            val builder: AlertDialog.Builder = AlertDialog.Builder(fragment.context)
            val layoutInflater: LayoutInflater = fragment.layoutInflater
            val dialogView: View =
                layoutInflater.inflate(R.layout.exit_rating_dialog, null)
            builder.setView(dialogView)
            val dialog: AlertDialog = builder.create()
            dialog.setCanceledOnTouchOutside(false)
            val back = ColorDrawable(Color.TRANSPARENT)
            val inset = InsetDrawable(back, 45)
            dialog.window!!.setBackgroundDrawable(inset)
            dialog.show()
            // The not-now and exit views are looked up as nullable, so a layout without them gets
            // no listener for them, while the feedback view and the rating bar must be present.
            // The three text listeners get codes 0, 1 and 2 plus the dialog, and the rating bar
            // listener also gets the dialog.
            val llExit: TextView? = dialogView.findViewById(R.id.Exit) as TextView?
            val tvFeedBack: TextView = dialogView.findViewById(R.id.feedback) as TextView
            val tvNotNow: TextView? = dialogView.findViewById(R.id.not_now_rate) as TextView?
            val tvNotNow2: MaterialRatingBar =
                dialogView.findViewById(R.id.simpleRatingBar) as MaterialRatingBar
            tvNotNow?.setOnClickListener(
                RatingDialogClickListener(0, fragment, dialog)
            )
            llExit?.setOnClickListener(
                RatingDialogClickListener(1, fragment, dialog)
            )
            tvFeedBack.setOnClickListener(
                RatingDialogClickListener(2, fragment, dialog)
            )
            tvNotNow2.setOnRatingBarChangeListener(
                RatingBarListener(
                    fragment,
                    dialog
                )
            )
        }
    }



}
