package app.teldetra

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ads.facebook.AppUtils
import app.ads.facebook.PrefsManager
import app.adapters.ImageAdapter
import app.model.ImagesModel
import app.ui.ListScreenBinding
import app.viewmodel.StatusViewModel
import com.gun0912.tedpermission.TedPermission
import com.ralderio.statussaver.statusdownload.Activities.MainActivity
import com.ralderio.statussaver.statusdownload.R
import com.ralderio.statussaver.statusdownload.remoteConfig.RemoteAdSettings
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.ArrayList
import java.util.HashMap

/**
 * Shows status images in a three-column staggered grid from the shared view model, with an ad slot
 * set by remote settings, swipe-to-refresh and a category switch that reloads after an
 * interstitial ad.
 */
class ImagesFragment : Fragment() {

    private var statusPath: String? = null
    var imageAdapter: ImageAdapter? = null
    var appChoice: Int? = 0
    /**
     * Koin's sharedViewModel takes the instance from the hosting activity, so other fragments of
     * the same activity see the same LiveData and load calls.
     */
    private val viewModelLazy: Lazy<StatusViewModel> = sharedViewModel<StatusViewModel>()
    /**
     * Inflated once per fragment instance on first access; onCreateView hands back this same root
     * every time it is called.
     */
    private val bindingLazy: Lazy<ListScreenBinding> = lazy { ListScreenBinding.bind(layoutInflater.inflate(R.layout.fragment_images, null, false)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press pops the fragment back stack of the hosting activity
        val backCallback = object : OnBackPressedCallback(id == R.id.Framelayout) {
            override fun handleOnBackPressed() {
                try {
                    activity?.let {
                        val fragmentManager = it.supportFragmentManager
                        // Popping is skipped on an empty back stack, so a press at the root does
                        // nothing here.
                        if (fragmentManager.backStackEntryCount > 0) {
                            it.supportFragmentManager.popBackStack()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Registering with the fragment as lifecycle owner keeps the callback active only while
        // the fragment is started and removes it when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, backCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.rootLayout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing key yields an empty string, which the step below turns into the default
        // relative status folder.
        statusPath = PrefsManager.getInstance(activity).prefs.getString("WhatsApp_", "")
        binding.recyclerView.setHasFixedSize(true)
        // Three spans; orientation 1 is vertical, so items fill columns top to bottom and scroll
        // vertically.
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(3,1)
        statusPath = if (statusPath.contentEquals("")){
            "/WhatsApp/Media/.Statuses"
        }else{
            statusPath
        }
        if (viewModel != null){
            val remoteAdSettings: RemoteAdSettings = viewModel.getRemoteAdSettings()
            // Ad placement: priority 0 loads a native ad into adContainer; any other priority
            // loads a banner into nativeAdLayout, but only with network, otherwise the empty
            // placeholder is hidden (8 is View.GONE).
            if (remoteAdSettings.fb_imageFragment_bottom_native.show) {
                if (remoteAdSettings.fb_imageFragment_bottom_native.priority == 0){
                    activity?.let {
                        AppUtils.loadNativeAd(it, R.layout.native_media_ad_layout, binding.adContainer, getString( R.string.admob_inner_screen_bottom_native))
                    }
                }else{
                    activity?.let {
                        if (AppUtils.isNetworkAvailable(it)) {
                            val fbBanner4 = this@ImagesFragment.getString(R.string.wa_fb_Saved_Screen_Bottom_Native_banner)
                            AppUtils.loadBannerAd(it, fbBanner4, binding.nativeAdLayout, binding.emptyLayout)
                        } else {
                            binding.emptyLayout.visibility = 8
                        }
                    }
                }
            }else{
                // With the placement switched off remotely, the placeholder is hidden so it takes
                // no space.
                binding.emptyLayout.visibility = 8
            }
        }
        // All four permissions must be granted; if any one is missing, the list is hidden and the
        // view model is told the other loaded state instead.
        if (TedPermission.isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)) {
            viewModel.markImagesLoaded()
        } else {
            binding.recyclerView.visibility = 8
            viewModel.markVideosLoaded()
        }
        // Type 0 reacts to the images-loaded flag by starting a load; type 1 reacts to status
        // updates by reloading saved statuses.
        viewModel.imagesLoaded.observe(viewLifecycleOwner, ImagesObserver(0,this@ImagesFragment))
        viewModel.statusUpdated.observe(viewLifecycleOwner, ImagesObserver(1,this@ImagesFragment))
        viewModel.imagesList.observe(viewLifecycleOwner, object : Observer<ArrayList<ImagesModel>> {
            override fun onChanged(imageItems: ArrayList<ImagesModel>) {
                Log.e("11STATUS", "onViewCreated: Retuen list of images -> " + imageItems.size)
                binding.progressBar.visibility = View.GONE
                // A non-empty list shows the grid and hides contentLayout; an empty list only
                // hides the grid, leaving contentLayout as it was.
                if (imageItems.size > 0){
                    binding.recyclerView.visibility = View.VISIBLE
                    // The adapter is created further down in this method; LiveData delivers only
                    // once the view lifecycle is started, which comes after onViewCreated returns,
                    // and the let skips the update if it is still null.
                    imageAdapter?.let {
                        it.setData(imageItems)
                        it.notifyDataSetChanged()
                    }
                    binding.contentLayout.visibility = View.GONE
                }else{
                    binding.recyclerView.visibility = View.GONE
                }
            }
        })

        binding.swipeRefresh.setOnRefreshListener(){
            binding.progressBar.visibility = View.VISIBLE
            // The permission string stored under PERMISSION_11 is parsed into a Uri and passed
            // with the status path on every load call in this class.
            viewModel.loadStatusImages(
                statusPath!!,
                Uri.parse(PrefsManager.getInstance(binding.imageView.context).prefs.getString("PERMISSION_11", ""))
            )
            // The spinner is stopped after a fixed 600 ms, whether or not loading has finished;
            // the check skips it once the activity is gone or finishing.
            Handler().postDelayed(object : Runnable {
                override fun run(){
                    if (activity != null && !(activity as Activity).isFinishing) {
                        binding.swipeRefresh.isRefreshing=false
                    }
                }
            }, 600)

        }

        imageAdapter = ImageAdapter()
        binding.recyclerView.adapter = imageAdapter

        // The button is looked up through the view cache; the interstitial is shown first and
        // refreshSwap runs in its completion callback.
        findCachedView(R.id.btnchangeCategory)?.setOnClickListener(){
            AppUtils.showInterstitialAd(
                findCachedView(
                    R.id.btnchangeCategory
                )?.context as MainActivity) {
                refreshSwap()
            }
        }
        binding.imageView.setOnClickListener(){
            activity?.let {
                val fragmentManager = it.supportFragmentManager
                // Same back-stack rule as the back-press callback: pop only when an entry exists.
                if (fragmentManager.backStackEntryCount > 0){
                    it.supportFragmentManager.popBackStack()
                }
            }
        }
    }

    /**
     * First access inflates the layout through bindingLazy; later accesses return the same
     * binding.
     */
    val binding: ListScreenBinding
        get() = bindingLazy.value
    /**
     * First access resolves the activity-scoped view model.
     */
    val viewModel: StatusViewModel
        get() = viewModelLazy.value

    // Views looked up by id, kept until the view is destroyed
    private var viewCache:HashMap<Int,View?>? = null
    /**
     * Example: the first call for an id finds the view under the current root and stores it, and
     * the next call returns the stored view without a lookup; a null result is stored too, but
     * since null counts as a miss it is looked up again next time.
     */
    fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cachedView = viewCache!![viewId]
        if (cachedView == null) {
            // Before onCreateView or after onDestroyView there is no root, so null is returned and
            // nothing is cached.
            val root = view ?: return null
            cachedView = root.findViewById(viewId)
            viewCache!![viewId] = cachedView
        }
        return cachedView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing drops views of the destroyed hierarchy, so lookups after the view is recreated
        // go to the new views.
        viewCache?.clear()
    }

    /**
     * Reloads images for the stored app choice 1 to 5, each tied to one package name; the choice
     * only decides which package must be installed, as every branch loads from the same
     * statusPath.
     */
    fun refreshSwap() {
        try {
            // Missing key gives 0, which matches no branch below, so nothing is reloaded.
            this@ImagesFragment.appChoice = PrefsManager.getInstance(
                this@ImagesFragment.context).prefs.getInt("defaultWhatsapp", 0)
            if (this@ImagesFragment.getActivity() != null) {
                // Any exception in this block, including a failed cast, is caught and logged at
                // the end.
                if (!(activity as MainActivity).isFinishing) {
                    statusPath  = PrefsManager.getInstance(
                        this@ImagesFragment.activity
                    ).prefs.getString("WhatsApp_", "")
                    // Re-read on each call so a path saved since the view was created is picked
                    // up.
                    statusPath = if ((this@ImagesFragment.statusPath == "")) {
                        "/WhatsApp/Media/.Statuses"
                    } else this@ImagesFragment.statusPath
                    // Example: choice 1 with its package installed hides grid and contentLayout,
                    // shows the spinner and loads; the list observer later hides the spinner and
                    // shows the grid.
                    if (appChoice != null && appChoice == 1) {
                        if (isAppInstalled("com.whatsapp", context as MainActivity)) {
                            Log.d(
                                "statussaver",
                                "refreshSwap: refresh swap location -> " + this@ImagesFragment.statusPath
                            )
                            binding.recyclerView.visibility = View.GONE
                            binding.contentLayout.visibility = View.GONE
                            binding.progressBar.visibility = View.VISIBLE

                            viewModel.loadStatusImages(
                                this@ImagesFragment.statusPath!!,
                                Uri.parse(
                                    PrefsManager.getInstance(
                                        this@ImagesFragment.binding.imageView.context
                                    ).prefs.getString("PERMISSION_11", "")
                                )

                            )
                            return
                        }
                        // Package for the choice not installed: the grid is hidden and
                        // contentLayout shown, and no load is started.
                        binding.recyclerView.visibility = View.GONE
                        binding.contentLayout.visibility = View.VISIBLE
                        return
                    } else if (appChoice != null && this@ImagesFragment.appChoice == 2) {
                        if (isAppInstalled("com.whatsapp.w4b", context as MainActivity)) {
                            binding.recyclerView.visibility = View.GONE
                            binding.contentLayout.visibility = View.GONE
                            binding.progressBar.visibility = View.VISIBLE
                            viewModel.loadStatusImages(
                                this@ImagesFragment.statusPath!!,
                                Uri.parse(
                                    PrefsManager.getInstance(
                                        this@ImagesFragment.binding.imageView.context
                                    ).prefs.getString("PERMISSION_11", "")
                                )

                            )
                            return
                        }
                        this@ImagesFragment.binding.recyclerView.visibility = View.GONE
                        this@ImagesFragment.binding.contentLayout.visibility = View.VISIBLE
                        return
                    } else if (appChoice != null && this@ImagesFragment.appChoice == 3) {
                        if (isAppInstalled("com.gbwhatsapp", context as MainActivity)) {
                            binding.recyclerView.visibility = View.GONE
                            binding.contentLayout.visibility = View.GONE
                            binding.progressBar.visibility = View.VISIBLE
                            viewModel.loadStatusImages(
                                this@ImagesFragment.statusPath!!,
                                Uri.parse(PrefsManager.getInstance(binding.imageView.context).prefs.getString(
                                    "PERMISSION_11", ""))
                            )
                            return
                        }
                        binding.recyclerView.visibility = View.GONE
                        binding.contentLayout.visibility = View.VISIBLE
                        return
                    } else if (appChoice != null && this@ImagesFragment.appChoice == 4) {
                        if (isAppInstalled("com.lbe.parallel.intl", context as MainActivity)) {
                            binding.recyclerView.visibility = View.GONE
                            binding.contentLayout.visibility = View.GONE
                            binding.progressBar.visibility = View.VISIBLE
                            viewModel.loadStatusImages(
                                this@ImagesFragment.statusPath!!,
                                Uri.parse(
                                    PrefsManager.getInstance(this@ImagesFragment.binding.imageView.context).prefs.getString(
                                        "PERMISSION_11",
                                        ""
                                    )
                                )
                            )
                            return
                        }
                        binding.recyclerView.visibility = View.GONE
                        binding.contentLayout.visibility = View.VISIBLE
                        return
                    } else if (appChoice != null && this@ImagesFragment.appChoice == 5) {
                        if (isAppInstalled("com.lbe.parallel.intl.arm64", context as MainActivity)) {
                            binding.recyclerView.visibility = View.GONE
                            binding.contentLayout.visibility = View.GONE
                            binding.progressBar.visibility = View.VISIBLE
                            viewModel.loadStatusImages(
                                this@ImagesFragment.statusPath!!,
                                Uri.parse(
                                    PrefsManager.getInstance(this@ImagesFragment.binding.imageView.context).prefs.getString(
                                        "PERMISSION_11",
                                        ""
                                    )
                                )
                            )
                            return
                        }
                        binding.recyclerView.visibility = View.GONE
                        binding.contentLayout.visibility = View.VISIBLE
                        return
                    } else {
                        return
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            e.printStackTrace()
            Log.e("statussaver", "refresh: REFRESH CRASH -> " + Unit)
        }
    }

    // Whether the app with the given package name is installed
    private fun isAppInstalled(url: String, context: Context): Boolean {
        val packageManager = context.packageManager
        // getPackageInfo throws NameNotFoundException for a package that is not installed, which
        // maps to false; other exceptions are not caught here and reach the caller.
        return try {
            packageManager.getPackageInfo(url, 1)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * One class serves both flags, picked by type; any type other than 0 or 1 is ignored.
     */
    inner class ImagesObserver(private val type: Int, private val fragment: ImagesFragment?) : Observer<Boolean?> {
        override fun onChanged(loaded: Boolean?) {
            when(type){
                0-> {
                    // Comparing with Boolean.TRUE treats null the same as false, so a null value
                    // hides the grid.
                    if (java.lang.Boolean.TRUE==loaded) {
                        // 0 is View.VISIBLE; the spinner stays up until the list observer receives
                        // a result.
                        binding.progressBar.visibility = 0
                        viewModel.loadStatusImages(
                            this@ImagesFragment.statusPath!!,
                            Uri.parse(
                                PrefsManager.getInstance(
                                    this@ImagesFragment.binding.imageView.context
                                ).prefs.getString("PERMISSION_11", "")
                            )
                        )
                        this@ImagesFragment.binding.recyclerView.visibility = View.VISIBLE
                    } else {
                        this@ImagesFragment.binding.recyclerView.visibility = View.GONE
                    }
                }
                1->{
                    // Only true triggers work; false or null leaves the list untouched.
                    if (java.lang.Boolean.TRUE==loaded) {

                        // The fragment passed in is this fragment, so its view model and adapter
                        // are the same ones used above.
                        fragment!!.viewModel.loadSavedStatuses()
                        fragment.imageAdapter?.notifyDataSetChanged()
                    }
                }
            }

        }
    }
}
