/*
 * Shows saved status images in a full-screen swipeable pager, with a date label for the current
 * page and buttons to go back, save, repost and share. onViewCreated takes the list from
 * StatusListHolder and reads the "position" and "valueofcurrentFile" arguments. It then wires the
 * pager, loads a bottom native ad and one of two back interstitials, and jumps to the page whose
 * file name matches. currentPosition is the shared state: the page listener and the name-matching
 * loop write it, and each ClickListener action reads it to pick an entry of imageList. A back
 * press or the back button shows whichever interstitial is available, or else pops the back stack;
 * ad dismissal pops the stack after one second.
 */
package app.teldetra

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.ralderio.statussaver.statusdownload.Activities.MainActivity
import com.ralderio.statussaver.statusdownload.R
import com.ralderio.statussaver.statusdownload.Utils.CustomImageViewPager
import app.ads.facebook.AdStateListener
import app.ads2.InterstitialAdManager
import app.adapters.GalleryPagerAdapter
import app.model.ImagesModel
import app.ads.facebook.AppUtils
import app.ads.facebook.StatusListHolder
import app.ads.facebook.WhatsAppShare
import app.viewmodel.StatusViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import com.google.android.gms.ads.interstitial.InterstitialAd as AdmobInterstitialAd

class ImageFullFragment : Fragment(), AdStateListener {

    /**
     * Index into imageList of the page on screen; save, repost and share all index the list with
     * it, and only the save action checks it against the list size.
     */
    var currentPosition: Int = 0
    private lateinit var galleryPagerAdapter: GalleryPagerAdapter
    /**
     * Facebook interstitial, assigned only when the remote back-interstitial priority is not 0;
     * the fragment is passed to its loader as the AdStateListener, so its events land in the onAd*
     * overrides below.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Receives the AdMob ad from the last callback of showInterstitialAd and is set back to null
     * by the dismissal callback, after which back presses fall through to popping the stack.
     */
    private var rewardedAd: AdmobInterstitialAd? = null
    /**
     * Maps view ids to found views and is created lazily by findCachedView; a null entry counts as
     * missing, so a failed lookup is tried again on the next call.
     */
    private var viewCache: HashMap<Int, View?>? = null

    var imageList = ArrayList<ImagesModel>()
    /**
     * String form of the "valueofcurrentFile" argument; a missing argument becomes the text
     * "null", because toString on a null String? returns that word.
     */
    var currentFileName = ""

    /**
     * Koin resolves this from the activity scope, so other fragments of the same activity share it
     * and see markStatusUpdated.
     */
    private val imageViewModel: StatusViewModel by sharedViewModel()

    // Updates the date label whenever another page is selected
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        // On API 30 and above the date comes from a DocumentFile built on the entry's uri; below
        // that it comes from the File in name. Any failure, such as a null uri, is only printed.
        override fun onPageSelected(position: Int) {
            try {
                currentPosition = position
                if (imageList.size > 0) {
                    // Leaves early if the label is not in the current view hierarchy, for example
                    // after the view is destroyed.
                    val tvDateTime = findCachedView(R.id.tv_date_time) as TextView? ?: return
                    // The builder starts empty, so the label ends up holding just the formatted
                    // date.
                    val s = StringBuilder().append("")
                    val tvDateTime1 = findCachedView(R.id.tv_date_time) as TextView?
                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        tvDateTime1?.context?.let { context ->
                            val originalFile = DocumentFile.fromSingleUri(
                                (findCachedView(R.id.tv_date_time) as TextView?)?.context!!,
                                imageList[currentPosition].uri!!
                            )
                            AppUtils.formatDate(context, originalFile!!.lastModified())
                        }
                    } else {
                        tvDateTime1?.context?.let {
                            AppUtils.formatDate(it, imageList[currentPosition].name.lastModified())
                        }
                    }).let { tvDateTime.text = s.append(it).toString() }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    /**
     * Registers the back handler with this fragment as the lifecycle owner, so the dispatcher
     * drops it when the fragment is destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                try {
                    val currentAd = interstitialAd
                    // The Facebook ad takes priority, then the AdMob ad, then a plain pop. Showing
                    // an ad does not pop here; for the Facebook ad the pop comes later from
                    // onAdDismissed.
                    if (currentAd != null && currentAd.isAdLoaded) {
                        interstitialAd?.show()
                    } else if (rewardedAd != null) {
                        // Check if activity is valid and not null before showing
                        activity?.let {
                            rewardedAd?.show(it)
                        }

                    } else if (activity != null && requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                        requireActivity().supportFragmentManager.popBackStack()
                    }
                    // Runs on every branch and restores the green status bar that onViewCreated
                    // replaced with black.
                    activity?.let { AppUtils.setStatusBarColor(it, "#36b866") }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        val activity = getActivity() as ComponentActivity?

        activity?.onBackPressedDispatcher?.addCallback(this, onBackPressedCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Black status bar for full-screen viewing; the back paths switch it back to green.
        activity?.let { AppUtils.setStatusBarColor(it, "#000000") }
        try {
            val statusListHolder = StatusListHolder()
            // If the holder returns null, this throws, and the empty catch skips the rest of this
            // try. The back button, the name match and the other buttons below are still wired.
            imageList = statusListHolder.getStatusList()!!
            // Example: position 3 makes the date below come from imageList[3]; the name-matching
            // loop may change it later.
            currentPosition = requireArguments().getInt("position")
            val dataRecieve = requireArguments().getString("valueofcurrentFile")
            currentFileName = dataRecieve.toString()

            // Same date logic as onPageSelected, applied once for the starting position because no
            // page-selected event fires for it.
            if (imageList.size > 0) {
                val tvDateTime = findCachedView(R.id.tv_date_time) as TextView?
                if (tvDateTime != null) {
                    val s = StringBuilder().append("")
                    val tvDateTime1 = findCachedView(R.id.tv_date_time) as TextView?
                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        tvDateTime1?.context?.let { context ->
                            val originalFile = DocumentFile.fromSingleUri(
                                (findCachedView(R.id.tv_date_time) as TextView?)?.context!!,
                                imageList[currentPosition].uri!!
                            )
                            AppUtils.formatDate(context, originalFile!!.lastModified())
                        }
                    } else {
                        tvDateTime1?.context?.let {
                            AppUtils.formatDate(it, imageList[currentPosition].name.lastModified())
                        }
                    }).let { tvDateTime.text = s.append(it).toString() }
                }
            }
            // Kept in its own try so that a pager failure does not skip the ad setup that follows.
            try {
                galleryPagerAdapter = GalleryPagerAdapter(imageList)
                val viewPager = findCachedView(R.id.viewpager) as CustomImageViewPager?
                viewPager?.setAdapter(galleryPagerAdapter)
                val viewPager1 = findCachedView(R.id.viewpager) as CustomImageViewPager?
                viewPager1?.addOnPageChangeListener(pageChangeListener)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // If the remote settings or this flag are null, the !! throws and the outer catch also
            // skips the interstitial setup below.
            if (imageViewModel?.getRemoteAdSettings()?.admob_fullImageScreen_bottom_banner?.show!! && activity != null) {
                requireActivity().let {
                    AppUtils.loadNative(
                        it, R.layout.native_banner_ad_layout,
                        findCachedView(R.id.adFrame_Native_notification_images) as FrameLayout,
                        getString(R.string.admob_inner_screen_bottom_native)
                    )
                }
            }
            val statusViewModel = imageViewModel
            // A priority of exactly 0 takes the AdMob path. Any other value, or missing settings
            // (the safe call then yields null, which is not 0), loads the Facebook interstitial
            // instead.
            if (statusViewModel?.getRemoteAdSettings()?.fb_Full_ImageFragment_Back_Interstatial?.priority == 0) {
                showInterstitialAd()
            } else {
                interstitialAd =
                    requireActivity().let { AppUtils.loadInterstitial(requireActivity(),getString(R.string.wa_fb_splash_Interstatial), this) }
            }
        } catch (e: Exception) {
        }
        // Wired outside the try so that back still works when the setup above failed.
        val btnback = findCachedView(R.id.btnback) as ImageView?
        btnback?.setOnClickListener(ClickListener(0, this))


        // Compares each File's toString, which is its path, with currentFileName. There is no
        // break, so with duplicates the last match wins. Example: [a.jpg, b.jpg] with
        // currentFileName ".../b.jpg" selects page 1 without animation.
        var i = 0
        for (imagesModel in this.imageList) {
            if (imagesModel.name.toString() == this.currentFileName) {
                if ((findCachedView(R.id.viewpager) as CustomImageViewPager?) != null) {
                    val viewPager2 = findCachedView(R.id.viewpager) as CustomImageViewPager?
                    viewPager2?.setCurrentItem(i, false)
                    currentPosition = i
                }
            }
            i++
        }
        (findCachedView(R.id.btnsaveimg) as LinearLayout?)?.setOnClickListener(
            ClickListener(
                1,
                this
            )
        )
        (findCachedView(R.id.btnrepost) as LinearLayout?)?.setOnClickListener(ClickListener(2, this))
        (findCachedView(R.id.btnshare) as LinearLayout?)?.setOnClickListener(ClickListener(3, this))
    }

    // Helper method to cache view references
    private fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![viewId]
        if (view == null) {
            // Returns null before onCreateView or after onDestroyView and caches nothing, so a
            // later call after the view exists still finds it.
            val rootView = getView() ?: return null
            view = rootView.findViewById(viewId)
            viewCache!![viewId] = view
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that a recreated view is never served views from the old hierarchy.
        viewCache?.clear()
    }

    /**
     * Passes four callbacks to the manager: the first schedules ShowAdAction after one second, the
     * second drops the spent ad, the third is a no-op, and the fourth stores the loaded ad in
     * rewardedAd.
     */
    fun showInterstitialAd() {
        activity?.let {
            InterstitialAdManager.getInstance()
                .loadInterstitialAd(
                    it,
                    getString(R.string.admob_Full_Image_backscreen_Interstatial),
                    {
                        // Waits 1000 ms before popping, and holds a strong reference to the
                        // fragment until then.
                        Handler(Looper.getMainLooper()).postDelayed(
                            ShowAdAction(this@ImageFullFragment),
                            1000
                        )
                    },
                    // Once dismissed the ad is spent, so the next back pops.
                    { this.rewardedAd = null; Unit },
                    EmptyCallback.INSTANCE2,
                    { ad ->
                        this.rewardedAd = ad
                    }
                )
        }
    }

    /**
     * Runs once the back interstitial is shown: pops this screen, as the video screen's
     * VideoFullPopBackStackTask does, unless state is saved or the stack is empty.
     */
    private class ShowAdAction(private val fragmentRef: ImageFullFragment) : Runnable {
        override fun run() {
            // The isStateSaved check matters because popping after state is saved makes
            // FragmentManager throw IllegalStateException. The count check skips the pop when
            // nothing is stacked.
            fragmentRef.activity?.supportFragmentManager?.let { if (!it.isStateSaved && it.backStackEntryCount > 0) it.popBackStack() }
        }
    }

    /**
     * Handles dismissal of the Facebook interstitial with the same guarded pop as ShowAdAction,
     * also delayed by one second.
     */
    override fun onAdDismissed(isPlaying: Boolean) {
        Handler(Looper.getMainLooper()).postDelayed({
            activity?.let { act ->
                if (act.supportFragmentManager.isStateSaved || act.supportFragmentManager.backStackEntryCount <= 0) {
                    // State already saved or nothing to pop.
                } else {
                    act.supportFragmentManager.popBackStack()
                }
            }
        }, 1000)
    }

    override fun onAdShown(isState: Boolean) {
    }

    override fun onAdLoaded(isReady: Boolean) {
    }

    /**
     * action picks the behaviour: 0 back, 1 save, 2 repost, 3 share. target is cast to
     * ImageFullFragment in every branch, and each branch catches its own exceptions, so a wrong
     * target does nothing visible except in save, which shows a failure toast.
     */
    class ClickListener(private val action: Int, private val target: Any) : View.OnClickListener {
        override fun onClick(view: View) {
            when (this.action) {
                // Same order as the back-press callback: a loaded Facebook ad first, then the
                // AdMob ad, else a pop when the stack is not empty.
                0 -> {
                    try {
                        val interstitialAd = (target as ImageFullFragment).interstitialAd
                        if (interstitialAd != null && interstitialAd.isAdLoaded) {
                            (target as ImageFullFragment).interstitialAd?.show()
                        } else if ((target as ImageFullFragment).rewardedAd == null) {
                            target.activity?.let { act ->
                                if (act.supportFragmentManager.backStackEntryCount > 0) {
                                    act.supportFragmentManager.popBackStack()
                                }
                            }
                        } else {
                            // Check if activity is valid and not null before showing
                            target.activity?.let { act ->
                                target.rewardedAd?.show(act)
                            }
                        }

                        target.activity?.let { AppUtils.setStatusBarColor(it, "#36b866") }
                    } catch (e: Exception) {
                    }
                }
                1 -> {
                    try {
                        val fragment = target as ImageFullFragment
                        var saved = false
                        // This bound allows currentPosition equal to the list size, in which case
                        // the index below throws and the catch shows the failure toast.
                        if (fragment.imageList.size > 0 && fragment.imageList.size >= fragment.currentPosition) {
                            // On API 30 and above, the image is decoded from its uri and written
                            // as a JPEG at quality 100 into the app-specific external "New Status
                            // Saver" directory. Below that, the File is handed to
                            // AppUtils.saveFile, which needs the button's context to be
                            // MainActivity. In both cases the boolean the helper returns becomes
                            // saved.
                            saved = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                val folder = File(
                                    (fragment.findCachedView(R.id.btnsaveimg) as LinearLayout?)?.context
                                        ?.getExternalFilesDir("/New Status Saver/").toString()
                                )
                                if (!folder.exists()) {
                                    folder.mkdirs()
                                }
                                // Keeps the source file's name, so saving the same image again
                                // targets the same file.
                                val file = File(folder, fragment.imageList[fragment.currentPosition].name.name)
                                val contentResolver =
                                    (fragment.findCachedView(R.id.btnsaveimg) as LinearLayout?)?.context?.contentResolver
                                AppUtils.saveBitmap(
                                    file,
                                    MediaStore.Images.Media.getBitmap(
                                        contentResolver,
                                        fragment.imageList[fragment.currentPosition].uri
                                    ),
                                    Bitmap.CompressFormat.JPEG,
                                    100
                                )
                            } else {
                                val activity = (fragment.findCachedView(R.id.btnsaveimg) as LinearLayout?)
                                    ?.context as MainActivity
                                AppUtils.saveFile(activity, fragment.imageList[fragment.currentPosition].name!!)
                            }
                        }
                        // Only a save reported as successful updates the shared view model; an
                        // exception above ends in the failure toast.
                        if (saved) {
                            // Tells the shared view model that the saved set changed, so other
                            // screens of the activity can refresh.
                            fragment.imageViewModel.markStatusUpdated()
                            val layout = fragment.findCachedView(R.id.btnsaveimg) as LinearLayout?
                            Toast.makeText(layout?.context, "Saved Successfully", 1).show()
                        } else {
                            val layout = fragment.findCachedView(R.id.btnsaveimg) as LinearLayout?
                            Toast.makeText(layout?.context, "Failed to save", 1).show()
                        }
                    } catch (e: Exception) {
                        Toast.makeText(view.context, "Failed to save", 1).show()
                    }
                }
                2 -> {
                    try {
                        // An empty list ends the click quietly; otherwise the entry at
                        // currentPosition is reposted.
                        if ((target as ImageFullFragment).imageList.size <= 0) {
                            return
                        }
                        val file = target.imageList[target.currentPosition].name
                        // The cast throws unless the button's context is MainActivity; that
                        // exception is only printed.
                        val context = target.findCachedView(R.id.btnrepost)
                            ?.context as MainActivity

                        val uri = target.imageList[target.currentPosition].uri
                        WhatsAppShare.shareToApp(1, file, context, uri)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Sharing is left to the pager adapter with the current page index. Any exception
                // is swallowed, including the one thrown when galleryPagerAdapter was never
                // initialised because setup failed.
                3 -> {
                    try {
                        val pagerAdapter = (target as ImageFullFragment).galleryPagerAdapter
                        val layout = target.findCachedView(R.id.btnshare) as LinearLayout?
                        pagerAdapter.shareImage(layout?.context, target.currentPosition)
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Failure is only logged; interstitialAd stays as it was, and the back paths use it only when
     * isAdLoaded is true.
     */
    override fun onAdFailure(adError: AdError) {
        Log.e(
            "statussaver",
            "onFacebookAdError: Fcaebook INtersttaial error " + adError.getErrorMessage()
        )
    }

    companion object {
        /**
         * No-op lambdas; INSTANCE2 fills the third callback slot of loadInterstitialAd in
         * showInterstitialAd.
         */
        object EmptyCallback {
            val INSTANCE: () -> Unit = {}
            val INSTANCE2: () -> Unit = {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated without attaching; every id passed to findCachedView lives in this layout.
        val inflate: View = inflater.inflate(R.layout.fragment_img_full, container, false)
        setHasOptionsMenu(true)

        return inflate
    }
}
