/*
 * Shows saved statuses full screen in a swipeable pager, and wires up the back, delete, repost and
 * share buttons along with the screen's ads. onCreateView inflates the layout and binds the views.
 * onViewCreated then fills the pager from the shared status list, opens it at the position
 * argument, and loads ads according to remote settings. position, mediaItems, interstitialAd and
 * bannerAd are public so the click listeners can read and change them, and position follows the
 * selected page. The back button and system back both show a ready interstitial first and
 * otherwise pop the back stack, while onPause and onResume save and restore video playback through
 * the adapter.
 */
package app.teldetra

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import app.ads.facebook.AdStateListener
import app.ads.facebook.AppUtils
import app.ads.facebook.StatusListHolder
import app.adapters.MediaPagerAdapter
import app.ads2.InterstitialAdManager
import app.model.ImagesModel
import app.viewmodel.StatusViewModel
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.NativeAdLayout
import com.ralderio.statussaver.statusdownload.R
import com.ralderio.statussaver.statusdownload.Utils.CustomViewPager
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SavedMediaFragment : Fragment(), AdStateListener {
    private lateinit var viewPager: CustomViewPager
    /**
     * Index of the page on screen: taken from the arguments, then updated by onPageSelected, and
     * read by the listeners to pick the item to repost, share or delete.
     */
    var position = 0
    private lateinit var backButton: ImageView
    private lateinit var nativeAdFrame: FrameLayout
    /**
     * Set only when remote settings choose the Facebook back interstitial; back handling shows it
     * once isAdLoaded is true.
     */
    var interstitialAd: InterstitialAd? = null

    /**
     * Koin scopes this to the host activity, so other fragments of that activity that obtain it
     * get the same instance that markStatusUpdated is called on.
     */
    val viewModel: StatusViewModel by sharedViewModel()
    
    private var adapter: MediaPagerAdapter? = null
    private lateinit var deleteButton: LinearLayout
    private lateinit var repostButton: LinearLayout
    private lateinit var shareButton: LinearLayout
    /**
     * Replaced in onViewCreated by the list from StatusListHolder, and that same reference is
     * handed to the adapter; DeleteClickListener removes entries from it directly.
     */
    var mediaItems = ArrayList<ImagesModel>() // Track media items
    private var viewCache: HashMap<Int, View?>? = null // Cache for view lookups
    /**
     * Despite the name, this is a Google Mobile Ads interstitial. It is reset to null on
     * dismissal, so back handling falls through to a pop once the ad has been used.
     */
    @JvmField var bannerAd: com.google.android.gms.ads.interstitial.InterstitialAd? = null

    override fun onPause() {
        super.onPause()
        try {
            // Stores the video's offset in the adapter before pausing so onResume can seek back to
            // it; any exception here is swallowed.
            adapter?.let { adapter ->
                adapter.getVideoView()?.let { mVideoView ->
                    adapter.setSavedPosition(mVideoView.currentPosition)
                    mVideoView.pause()
                }
            }
        } catch (ignored: java.lang.Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            adapter?.let { adapter ->
                adapter.getVideoView()?.let { mVideoView ->
                    mVideoView.seekTo(adapter.getSavedPosition())
                    mVideoView.start()
                }
                var videoThumbnailView: ImageView? = adapter.getThumbnailView()
                var ivPlay: ImageView? = adapter.getOverlayView()
                // Once playback restarts, the thumbnail and play overlay are both hidden whenever
                // either is still visible.
                if ((videoThumbnailView != null && videoThumbnailView.visibility == View.VISIBLE) || (ivPlay != null && ivPlay.visibility == View.VISIBLE)) {
                    if (ivPlay != null) ivPlay.visibility = View.GONE
                    if (videoThumbnailView != null) videoThumbnailView.visibility = View.GONE
                }
            }
        } catch (ignored: java.lang.Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        // All setup runs only while attached to an activity, and this non-null activity is the one
        // passed to the ad loaders and listeners.
        activity?.let { activity -> // Use lifecycle-aware scope

            AppUtils.setStatusBarColor(activity, "#000000")

            try {
                arguments?.let {
                    // getInt returns 0 when the key is absent, so the pager then opens at the
                    // first item.
                    position = it.getInt("position")
                }


                // Get media items list
                mediaItems = StatusListHolder().getStatusList()!!

                // If the holder returned null, the !! above throws and the catch below prints it,
                // leaving the pager without an adapter.
                adapter = MediaPagerAdapter(mediaItems)
                viewPager.setOffscreenPageLimit(0)
                viewPager.adapter = adapter


                // The date for this starting page is filled in directly below, because the
                // page-change listener is attached only afterwards.
                viewPager.setCurrentItem(position)

                if (mediaItems!!.isNotEmpty()) {
                    (findViewCached(R.id.tv_date_time) as TextView?)?.let { dateTextView ->
                        dateTextView.text = "" + AppUtils.formatDate(
                            dateTextView.context,
                            mediaItems!![position]!!.name.lastModified()
                        )
                    }
                }

                // Keeps position in step with the visible page, so the repost, share and delete
                // listeners act on the item the user is looking at.
                viewPager.setOnPageChangeListener(object : CustomViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int, positionOffset: Float, positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageSelected(position: Int) {
                        // The qualified this is needed because the parameter shadows the
                        // fragment's field.
                        this@SavedMediaFragment.position = position


                        // Update date text only

                        if (mediaItems!!.size > 0) {
                            (findViewCached(R.id.tv_date_time) as TextView?)?.let { dateTextView ->
                                dateTextView.text = "" + AppUtils.formatDate(
                                    dateTextView.context,
                                    mediaItems!![position]!!.name.lastModified()
                                )
                            }
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {}
                })

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

            // These remote settings decide both the bottom ad and the back interstitial. Because
            // this is outside the try above, a null result makes the !! throw here.
            val mSettings = viewModel.getRemoteAdSettings()
            if (mSettings!!.admob_fullSavedScreen_bottom_banner.show) {
                // Priority 0 loads the Google native ad into nativeAdFrame; any other value loads
                // the Facebook native banner into its container inside bottomads.
                if (mSettings!!.admob_fullSavedScreen_bottom_banner.priority == 0) {
                    AppUtils.loadNativeAd(
                        activity,
                        R.layout.native_banner_ad_layout,
                        nativeAdFrame,
                        getString(R.string.admob_inner_screen_bottom_native)
                    )
                } else {
                    AppUtils.loadNativeBannerAd(
                        activity,
                        getString(R.string.wa_fb_Saved_Screen_Bottom_Native_banner),
                        view.findViewById<NativeAdLayout>(R.id.native_banner_ad_container_chat),
                        view.findViewById<RelativeLayout>(R.id.bottomads)
                    )
                }
            }

            // Which back-interstitial loads decides which field back handling later checks: AdMob
            // fills bannerAd through SavedMediaBackAdSetter, and Facebook fills interstitialAd.
            if (mSettings!!.fb_Full_SavedFragment_Back_Interstatial.priority == 0) {
                activity?.let {
                    InterstitialAdManager.getInstance().loadInterstitialAd(
                        it,
                        getString(R.string.admob_Full_saved_backscreen_Interstatial),
                        SavedMediaDelayedPopAction(this@SavedMediaFragment),
                        // Once dismissed the ad is spent, so the next back pops.
                        { bannerAd = null; Unit },
                        ImageFullFragment.Companion.EmptyCallback.INSTANCE2,
                        SavedMediaBackAdSetter(this@SavedMediaFragment)
                    )
                }

            } else {
                // Passing this registers the fragment as the AdStateListener, so onAdDismissed
                // pops the screen once this ad closes.
                interstitialAd = AppUtils.loadInterstitial(
                    activity, getString(R.string.wa_fb_splash_Interstatial), this
                )
            }

            // Action code 0 makes the on-screen back button follow the same ad-then-pop order as
            // the system back callback in onCreate.
            backButton.setOnClickListener(
                ActionClickListener(
                    0,
                    activity,
                    this@SavedMediaFragment,
                    view
                )
            )

            // DeleteClickListener asks for confirmation, deletes the file at position, pops the
            // screen and marks the status list updated.
            deleteButton.setOnClickListener(
                DeleteClickListener(
                    activity,
                    this@SavedMediaFragment,
                    view
                )
            )

            // Codes 1 and 2 select the repost and share branches of the same listener class.
            repostButton.setOnClickListener(
                ActionClickListener(
                    1,
                    activity,
                    this@SavedMediaFragment,
                    view
                )
            )

            shareButton.setOnClickListener(
                ActionClickListener(
                    2,
                    activity,
                    this@SavedMediaFragment,
                    view
                )
            )

        }
    }

    /** Cached findViewById to avoid repeated lookups */
    private fun findViewCached(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        var view = viewCache?.get(id)
        // Looks up through getView, so it returns null before onCreateView or after the view is
        // destroyed. Null results are not cached, so a later call tries again.
        if (view == null) {
            view = getView()?.findViewById(id)
            if (view != null) viewCache?.put(id, view)
        }
        return view
    }

    fun shareMedia(context: Context, position: Int) {
        try {
            if (mediaItems!!.size >= position) {
                val mediaItem = mediaItems!![position]
                // The authority must match a FileProvider declared in the manifest; otherwise
                // getUriForFile throws, and the empty catch below drops the share silently.
                val fileUri: Uri = FileProvider.getUriForFile(
                    context,
                    "com.ralderio.statussaver.statusdownload.provider",
                    mediaItem!!.name
                )
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "application/octet-stream"
                    // This second assignment overwrites the first, so the intent carries the
                    // wildcard type.
                    type = "*/*"
                    // Grants the chosen app read access to the content URI it receives in
                    // EXTRA_STREAM.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    putExtra(Intent.EXTRA_STREAM, fileUri)
                    putExtra(
                        Intent.EXTRA_TEXT,
                        "Now you can save all WhatsApp status image and videos for free.\n Download it here: https://play.google.com/store/apps/details?id=com.ralderio.statussaver.statusdownload"
                    )
                }
                context.startActivity(
                    Intent.createChooser(
                        shareIntent,
                        "send"
                    )
                )
            }
        } catch (ex: java.lang.Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with this fragment as its lifecycle owner, so it only takes back presses
        // while the fragment is at least started and is removed when the fragment is destroyed.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                try {
                    // Same order as action 0 in ActionClickListener: a loaded Facebook ad, then a
                    // ready Google ad, then a plain pop when the back stack has entries.
                    if (interstitialAd != null && interstitialAd!!.isAdLoaded) {
                        interstitialAd!!.show()
                    } else if (bannerAd != null) {
                        val activ = activity
                        activ?.let { bannerAd?.show(it) }
                    } else {
                        val act = getActivity()
                        if (act != null) if (act.supportFragmentManager.backStackEntryCount > 0) act.supportFragmentManager.popBackStack()
                    }

                    // Resets the status bar colour that onViewCreated set to black, on every path
                    // including when an ad is shown.
                    if (activity != null) activity?.let {
                        AppUtils.setStatusBarColor(it, "#36b866")
                    }
                } catch (ignored: java.lang.Exception) {
                }
            }
        }
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            callback
        )

    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
    }

    override fun onAdShown(value: Boolean) {
    }

    override fun onAdDismissed(value: Boolean) {
        // Waits one second before popping, and skips the pop when the fragment manager's state is
        // saved, since popBackStack would then throw IllegalStateException.
        Handler(Looper.getMainLooper()).postDelayed({
            val activity = activity
            if (activity != null && !activity.supportFragmentManager.isStateSaved) {

                if (activity.supportFragmentManager.backStackEntryCount > 0) activity.supportFragmentManager.popBackStack()
            }
        }, 1000)
    }

    override fun onAdFailure(adError: AdError) {
    }

    override fun onAdLoaded(value: Boolean) {


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, since the fragment framework adds the returned view to
        // container itself.
        val view = inflater.inflate(R.layout.fragment_saved_full, container, false)

        // Initialize UI components
        deleteButton = view.findViewById(R.id.btndeletesaved)
        repostButton = view.findViewById(R.id.btnrepostsaved)
        shareButton = view.findViewById(R.id.btnsharesaved)
        backButton = view.findViewById(R.id.btnback)
        // These lateinit views must be bound here, before onViewCreated reads them; touching them
        // earlier would throw.
        viewPager = view.findViewById(R.id.viewpager_saved)
        val videoViewLayout = view.findViewById<ConstraintLayout>(R.id.videoView_layout_saved)
        nativeAdFrame = view.findViewById(R.id.adFrame_Native_notification)
        return view
    }
}
