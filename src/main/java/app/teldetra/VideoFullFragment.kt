/*
 * Shows the saved status videos full screen in a swipeable pager and lets the user go back, save,
 * repost or share the video on screen. It also loads a bottom banner and a back-press
 * interstitial. onCreate registers the system back callback, and onCreateView returns the lazily
 * inflated binding. onViewCreated then loads the ads, reads the start index from the arguments,
 * takes the list from StatusListHolder and builds the pager. The field position is shared by all
 * of this: onPageSelected updates it, and the save, repost and share handlers read it. Both back
 * paths try the loaded Facebook interstitial first, then the AdMob one, and only then pop the back
 * stack; dismissing the Facebook ad pops through onAdDismissed after a delay.
 */
package app.teldetra

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.FileProvider
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ads.facebook.AdStateListener
import app.ads.facebook.AppUtils
import app.ads.facebook.PrefsManager
import app.ads.facebook.StatusListHolder
import app.ads.facebook.WhatsAppShare
import app.ads2.InterstitialAdManager
import app.adapters.FullVideoPagerAdapter
import app.model.ImagesModel
import app.ui.FragmentVideoFullBinding
import app.viewmodel.StatusViewModel
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.ralderio.statussaver.statusdownload.R
import com.ralderio.statussaver.statusdownload.Activities.MainActivity
import com.ralderio.statussaver.statusdownload.Utils.CustomViewPager
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.io.File
import com.google.android.gms.ads.interstitial.InterstitialAd as AdmobInterstitialAd

class VideoFullFragment : Fragment(), AdStateListener {
    /**
     * Null until onViewCreated builds it, so onPause and onDestroyView reach it only through safe
     * calls.
     */
    private var videoAdapter: FullVideoPagerAdapter? = null
    /**
     * AdMob interstitial checked on back when the Facebook one is not loaded. The dismiss lambda
     * given to InterstitialAdManager sets it back to null, so the next back pops the stack
     * instead.
     */
    @JvmField var rewardedAd: AdmobInterstitialAd? = null
    /**
     * Loaded only when the remote back-interstitial priority is not 0. Both back paths check it
     * first.
     */
    private var interstitialAd: InterstitialAd? = null

    /**
     * Empty until onViewCreated replaces it with the holder's list, so the save and repost size
     * checks return early before that.
     */
    private var videoList: ArrayList<ImagesModel> =ArrayList()
    /**
     * Index of the video on screen. It starts from the "position" argument, follows
     * onPageSelected, and is the index used for saving, reposting and sharing.
     */
    var position=0
    /**
     * Koin sharedViewModel scopes this to the host activity, so other fragments of that activity
     * see the same instance; it supplies remote ad settings and markStatusUpdated.
     */
    private val settings by sharedViewModel<StatusViewModel>()

    /**
     * Stores the playback offset in the adapter's savedPosition before pausing, so playback can
     * resume there. Any exception is swallowed and the pause still completes.
     */
    override fun onPause() {

        super.onPause()
        try {
            videoAdapter?.let {

                it.savedPosition = it.frameVideoView.currentPosition
                it.frameVideoView.pause()
            }

        }
        catch (e: Exception) {
        }
    }
    override fun onDestroyView() {


        try {

          // Runs before super so the adapter's view is still there: the video on screen stops and
          // its player is released. Failures are only printed so teardown goes on.
          videoAdapter?.frameVideoView?.stopPlayback()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onDestroyView()
    }
    /**
     * Returns at once when the fragment has no activity. Otherwise the order is: status bar color,
     * banner, interstitial, pager setup, then the four button listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        val activity = activity ?: return

        AppUtils.setStatusBarColor(activity, "#000000")
        val remoteSettings = settings.getRemoteAdSettings()

        // When show is false no banner loads. Priority 0 picks the AdMob native banner; any other
        // value loads the Facebook banner into its container.
        if (remoteSettings.admob_fullVideoScreen_bottom_banner.show) {
            if (remoteSettings.admob_fullVideoScreen_bottom_banner.priority == 0) {
                AppUtils.loadNativeBannerAd(
                    activity, R.layout.native_banner_ad_layout,
                    binding.adFrameNativeNotification, getString(R.string.admob_inner_screen_bottom_native)
                )
            } else {

                AppUtils.loadBannerAd(
                    activity,
                    getString(R.string.wa_fb_Saved_Screen_Bottom_Native_banner),
                    binding.nativeBannerAdContainerChat,
                    binding.bottomads
                )
            }
        }

        // Priority 0 loads the AdMob interstitial through InterstitialAdManager; any other value
        // loads the Facebook one with this fragment as its listener, so its dismissal reaches
        // onAdDismissed.
        if (settings.getRemoteAdSettings().fb_Full_VideoFragment_Back_Interstatial.priority == 0) {
            activity?.let {
                InterstitialAdManager.getInstance().loadInterstitialAd(
                    it,
                    getString(R.string.admob_Full_Videos_backscreen_Interstatial),
                    VideoFullDelayedPopAction(this),
                    // Once dismissed the ad is spent, so the next back pops.
                    { rewardedAd = null; Unit },
                    ImageFullFragment.Companion.EmptyCallback.INSTANCE2,
                    VideoFullBackAdSetter(this)
                )
            }
        }
        else
        {
            // The returned ad is kept so both back paths can check isAdLoaded before showing it.
            interstitialAd = AppUtils.loadFbInterstitial(
                activity,
                getString(R.string.wa_fb_splash_Interstatial),
                this
            )
        }

        // Any failure in this block, such as a missing list or an index outside it, is printed and
        // leaves the pager without an adapter; the buttons below are wired either way.
        try {
            arguments?.let {
                // Bundle.getInt gives 0 when the key is absent, so the pager then opens at the
                // first video. A missing filepath makes the !! throw, which jumps to the outer
                // catch.
                position = it.getInt("position")
                it.getString("filepath")!!
            }

            // The !! throws when the holder has no list, which skips the whole pager setup.
            videoList = StatusListHolder().statusList!!
            if (videoList.size > 0) {
                // On API 30 and above an entry's date comes from its content uri through
                // DocumentFile; on older versions it comes from the File held in name. Both are
                // formatted by AppUtils.formatDate.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    binding.tvDateTime.text = "" + binding.tvDateTime.context?.let {
                        DocumentFile.fromSingleUri(
                            binding.tvDateTime.context!!,
                            videoList!![position].uri!!
                        )!!
                            .let { it1 ->
                                AppUtils.formatDate(
                                    it,
                                    it1.lastModified()
                                )
                            }
                    }
                } else {
                    binding.tvDateTime.text =
                        "" + binding.tvDateTime.context?.let {
                            AppUtils.formatDate(
                                it,
                                videoList!![position].name.lastModified()
                            )
                        }
                }
            }
            videoList?.let {
                try {
                    // The adapter receives the list, the flag true, the starting index and this
                    // fragment.
                    videoAdapter = FullVideoPagerAdapter(it, true, position, this)
                    binding.viewpagerVideo.adapter = videoAdapter
                    // Keeps the field position in step with the visible page and refreshes the
                    // date label using the same API split as the initial label.
                    binding.viewpagerVideo.setOnPageChangeListener(object : CustomViewPager.OnPageChangeListener {
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {

                        }

                        override fun onPageSelected(position: Int) {
                            // Qualified because the parameter shadows the field of the same name.
                            this@VideoFullFragment.position = position
                            if (videoList!!.size > 0) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    binding.tvDateTime.text =
                                        "" + binding.tvDateTime.context?.let {
                                            DocumentFile.fromSingleUri(
                                                binding.tvDateTime.context!!,
                                                videoList!![position].uri!!
                                            )!!.lastModified().let { it1 ->
                                                AppUtils.formatDate(
                                                    it,
                                                    it1
                                                )
                                            }
                                        }
                                } else {
                                    binding.tvDateTime.text =
                                        "" + binding.tvDateTime.context?.let {
                                            AppUtils.formatDate(
                                                it,
                                                videoList!![position].name
                                                    .lastModified()
                                            )
                                        }
                                }
                            }
                        }

                        override fun onPageScrollStateChanged(state: Int) {

                        }
                    })
                    // Set after the adapter is attached so the pager opens at the tapped video
                    // instead of index 0.
                    binding.viewpagerVideo.currentItem = position
                    binding.viewpagerVideo.offscreenPageLimit = 0
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // All four buttons share one listener class, which picks its handler from the action code:
        // 0 back, 1 save, 2 repost, 3 share.
        binding.btnback.setOnClickListener(
            ActionClickListener(
                action = 0,
                hostActivity = activity,
                fragment = this
            )
        )

        binding.btnsavevideo.setOnClickListener(
            ActionClickListener(
                action = 1,
                hostActivity = activity,
                fragment = this
            )
        )

        binding.btnrepostvideo.setOnClickListener(
            ActionClickListener(
                action = 2,
                hostActivity = activity,
                fragment = this
            )
        )


        binding.btnsharevideo.setOnClickListener(
            ActionClickListener(
                action = 3,
                hostActivity = activity,
                fragment = this
            )
        )
    }

    /**
     * A nested class, so it can read the fragment's private fields through the fragment reference.
     * An action code outside 0 to 3 makes a click do nothing.
     */
    class ActionClickListener(
        private val action: Int,
        private val hostActivity: FragmentActivity,
        private val fragment: VideoFullFragment
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            when (action) {
                0 -> handleBack()
                1 -> handleSave()
                2 -> handleWhatsApp()
                3 -> handleShare()
            }
        }

        /**
         * Follows the same order as the back callback in onCreate. The status bar color is reset
         * on every branch, even when an ad is shown, and when there are no ads and the back stack
         * is empty nothing is popped.
         */
        private fun handleBack() {
            val currentInterstitial = fragment.interstitialAd
            if (currentInterstitial != null && currentInterstitial.isAdLoaded) {
                fragment.interstitialAd?.show()
            } else {
                val currentRewardedAd = fragment.rewardedAd
                if (currentRewardedAd != null) {
                    currentRewardedAd.show(hostActivity)
                } else if (hostActivity.supportFragmentManager.backStackEntryCount > 0) {
                    hostActivity.supportFragmentManager.popBackStack()
                }
            }
            AppUtils.setStatusBarColor(hostActivity, "#36b866")
        }

        /**
         * On API 30 and above, the current entry's uri is copied into a "New Status Saver" folder
         * in app-specific external storage, under the File's name; older versions pass the File to
         * AppUtils.saveFile. Both helpers return the Boolean that picks the toast. Either cast to
         * MainActivity throws if the button's context is another activity; that is caught and
         * printed, and no toast appears.
         */
        private fun handleSave() {
            try {
                // With an empty list the handler returns silently, with no toast.
                if (fragment.videoList.size <= 0) return
                // A position past the end of the list counts as a failed save
                val isSaved = if (fragment.videoList.size < fragment.position) {
                    false
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val context: Context? = fragment.binding.btnsavevideo.context
                    val file = File(
                        context?.getExternalFilesDir("/New Status Saver/").toString()
                    )
                    // The folder is created on the first save and reused afterwards.
                    if (!file.exists()) {
                        file.mkdirs()
                    }

                    val imageFileToSave = File(file, (fragment.videoList!!.get(fragment.position).name.name))
                    AppUtils.saveFromUri(
                        fragment.binding.btnsavevideo.context as MainActivity,
                        fragment.videoList!!.get(fragment.position).uri,
                        imageFileToSave
                    )
                } else {
                    AppUtils.saveFile(
                        fragment.binding.btnsavevideo.context as MainActivity,
                        fragment.videoList!!.get(fragment.position).name
                    )
                }
                if (isSaved) {
                    // Flags in the activity-scoped view model that the saved statuses changed.
                    fragment.settings.markStatusUpdated()
                    Toast.makeText(hostActivity, "Saved Successfully", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(hostActivity, "Failed to save", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Passes both the File and the uri of the current entry to WhatsAppShare.shareToApp with
         * type code 1. An empty list returns without sharing, and exceptions are printed.
         */
        private fun handleWhatsApp() {
            try {
                PrefsManager.getInstance(hostActivity).prefs
                    .getInt("defaultWhatsapp", 0)
                if (fragment.videoList!!.size <= 0) return

                val file = fragment.videoList!!.get(fragment.position).name
                WhatsAppShare.shareToApp(
                    1,
                    file,
                    hostActivity,
                    fragment.videoList!!.get(fragment.position).uri
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Exceptions from sharing are dropped here without any message.
         */
        private fun handleShare() {
            try {
                fragment.shareVideo(hostActivity, fragment.position)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Builds an ACTION_SEND intent with a read-uri grant, the video as EXTRA_STREAM and a text
     * line, and opens it through a chooser. API 30 and above share the entry's content uri as it
     * is; older versions wrap the File with FileProvider. The FileProvider authority must match a
     * provider declared in the manifest, or getUriForFile throws, which lands in the catch.
     */
    fun shareVideo(context: Context, position: Int) {
        try {
            // When position is greater than the list size nothing is sent; an exception from
            // indexing is caught and printed below.
            if (videoList!!.size >= position) {
                val intent: Intent
                var uri: Uri? = null
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    uri = videoList!![position].uri!!
                    intent = Intent("android.intent.action.SEND")
                    intent.type = "application/octet-stream"
                    intent.type = "*/*"
                    // We will grant read permission to the intent.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // This extra passes the uri of the file to share to the target application.
                    intent.putExtra(
                        Intent.EXTRA_STREAM,
                        uri
                    )
                    intent.putExtra(
                        Intent.EXTRA_TEXT,
                        "Now you can save all WhatsApp status image and videos for free.\n Download it here: https://play.google.com/store/apps/details?id=com.ralderio.statussaver.statusdownload"
                    )
                } else {
                    val file = videoList!![position].name
                    // The File is wrapped in a content uri because raw file uris cannot be handed
                    // to other apps on newer platforms.
                    uri = FileProvider.getUriForFile(
                        context,
                        "com.ralderio.statussaver.statusdownload.provider",
                        file!!
                    )


                    intent = Intent("android.intent.action.SEND")
                    intent.type = "application/octet-stream"
                    intent.type = "*/*"
                    // We will grant read permission to the intent.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // This extra passes the uri of the file to share to the target application.
                    intent.putExtra(
                        Intent.EXTRA_STREAM,
                        uri
                    )
                    intent.putExtra(
                        Intent.EXTRA_TEXT,
                        "Now you can save all WhatsApp status image and videos for free.\n Download it here: https://play.google.com/store/apps/details?id=com.ralderio.statussaver.statusdownload"
                    )
                }

                // Create the share chooser intent
                val shareIntent = Intent.createChooser(intent, "send")
                // Start the share intent
                context.startActivity(shareIntent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Registering the back callback with this fragment as lifecycle owner means it acts only while
     * the fragment is started and is removed when the fragment is destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Add callback to handle onBackPressed
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Handle back press event here
                try {

                    // Same priority as the back button: the loaded Facebook interstitial, then the
                    // AdMob ad, then a pop when the stack has entries.
                    if (interstitialAd != null && interstitialAd!!.isAdLoaded) {
                            interstitialAd!!.show()
                    } else  {
                        if (rewardedAd != null) {
                            activity?.let {
                                rewardedAd?.show(it)
                            }
                        } else {
                            activity?.let {
                                if (it.supportFragmentManager.backStackEntryCount > 0)
                                    it.supportFragmentManager.popBackStack()
                            }
                        }
                    }
                    // Reset after every branch, including when an ad is shown; exceptions are
                    // swallowed so the back press is still consumed.
                    activity?.let {
                        AppUtils.setStatusBarColor(it, "#36b866")
                    }
                }
                catch (exception:Exception){

                }
            }
        }

        // Register the callback with the OnBackPressedDispatcher
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            callback
        )

    }

    /**
     * The binding is cached by lazy, so each call for this fragment instance returns the same root
     * view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }
    override fun onStart() {

        super.onStart()
    }

    /**
     * Nothing happens when an ad is shown; after the Facebook ad, navigation waits for
     * onAdDismissed.
     */
    override fun onAdShown(isSaved: Boolean) {

    }


    /**
     * Inflated with the fragment's layoutInflater on first access, which onCreateView triggers, so
     * onViewCreated and the click handlers all use the same view tree.
     */
    private val binding by lazy {
        FragmentVideoFullBinding.inflate(layoutInflater)
    }

    /**
     * Loading needs no action here, because back presses check isAdLoaded directly.
     */
    override fun onAdLoaded(ready: Boolean) {
    }

    /**
     * Called when the Facebook interstitial closes, so leaving the screen waits for the ad. After
     * 1000 ms on the main thread it pops the back stack, but only if the activity still exists,
     * its state is not saved and the stack has entries. Popping after state is saved would throw
     * IllegalStateException.
     */
    override fun onAdDismissed(playing: Boolean) {

            Handler(Looper.getMainLooper()).postDelayed({
                activity?.let {
                    if (!it.supportFragmentManager.isStateSaved) {
                        if (it.supportFragmentManager.backStackEntryCount > 0)
                            it.supportFragmentManager.popBackStack()
                    }
                }

            }, 1000)

    }

    /**
     * A failed load leaves isAdLoaded false, so back presses skip this ad and fall through to the
     * AdMob ad or a pop.
     */
    override fun onAdFailure(type: AdError) {
    }

}
