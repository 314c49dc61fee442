/*
 * Shows saved status videos in a three-column grid, loading them through a shared StatusViewModel
 * from a folder path and a content URI that are both read from preferences. onCreateView reads the
 * preferences and marks images or videos as loaded depending on storage permissions. The
 * FragmentObserver instances registered there react to those flags, and the videosList observer
 * fills the adapter. loadVideos runs again after the user picks a category. It loads only when the
 * package chosen in preferences is installed and permissions are held; otherwise it shows the
 * empty layout. onViewCreated wires the category and back buttons and picks a native ad source
 * from the remote settings.
 */
package app.teldetra

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ads.facebook.AppUtils
import app.ads.facebook.PrefsManager
import app.adapters.ImageAdapter
import app.adapters.SavedStatusAdapter
import app.model.ImagesModel
import app.permissions.PermissionUtils
import app.ui.FragmentVideoBinding
import app.viewmodel.StatusViewModel
import com.ralderio.statussaver.statusdownload.Activities.MainActivity
import com.ralderio.statussaver.statusdownload.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class VideoFragment : Fragment() {
    val viewModel: StatusViewModel by sharedViewModel()

    /**
     * Preference value that loadVideos maps to a package name; 1 to 5 are recognised and anything
     * else stops the reload.
     */
    private var defaultWhatsapp: Int? = 0
    /**
     * Status folder handed to loadStatusVideos; it stays null until onCreateView or loadVideos
     * sets it, and the !! at each use depends on that.
     */
    private var whatsAppPath: String? = null
    /**
     * Left non-private because FragmentObserver refreshes it after saved statuses reload.
     */
    var adapter: ImageAdapter? = null
    private var layoutManager: StaggeredGridLayoutManager? = null

    /**
     * Inflated on first access and then kept for the life of this fragment instance, so every view
     * creation returns the same root.
     */
    private val binding: FragmentVideoBinding by lazy { FragmentVideoBinding.inflate(layoutInflater) }

    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Enabled when opened into Framelayout (as a tab, back is the tabs screen's); it pops the
        // back stack only when there is an entry, otherwise the press does nothing.
        val callback = object : OnBackPressedCallback(id == R.id.Framelayout) {
            override fun handleOnBackPressed() {
                try {
                    activity?.apply {
                        if (supportFragmentManager.backStackEntryCount > 0) {
                            supportFragmentManager.popBackStack()
                        }
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        }
        // Passing the fragment as LifecycleOwner means the callback only receives presses while
        // the fragment is started, and it is removed when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(true)
        // The key is missing on first launch, so the default 0 applies; loadVideos then returns
        // before loading anything.
        defaultWhatsapp = PrefsManager.getInstance(context).prefs.getInt("defaultWhatsapp",0)

        val savedPath = PrefsManager.getInstance(activity).prefs.getString("WhatsApp_","")
        // An empty stored path counts as unset and falls back to the relative statuses folder.
        whatsAppPath = if (savedPath == "") {
            "/WhatsApp/Media/.Statuses"
        } else {
            savedPath
        }

        layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        binding.rvVideos.setHasFixedSize(true)
        binding.rvVideos.layoutManager = layoutManager
        if (PermissionUtils.hasPermissions(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE
            )
        ) {

            // The imagesLoaded observer registered below (index 1) starts the video load. The
            // observers are added after these calls, but LiveData still hands each new observer
            // the latest value once it becomes active, so the flag is not missed.
            viewModel.markImagesLoaded()
        } else {
            val imagesRecyclerView = view?.findViewById<RecyclerView>(R.id.rv_images)
            imagesRecyclerView?.visibility = View.GONE
            // Without permissions the videosLoaded observer (index 0) hides the grid and shows a
            // denial toast.
            viewModel.markVideosLoaded()
        }

        // The index picks which branch of FragmentObserver.onChanged handles each LiveData.
        viewModel.videosLoaded.observe(viewLifecycleOwner, FragmentObserver(0,this))
        viewModel.imagesLoaded.observe(viewLifecycleOwner,FragmentObserver(1,this))

        adapter = ImageAdapter()
        binding.rvVideos.adapter = adapter
        viewModel.statusUpdated.observe(viewLifecycleOwner,FragmentObserver(2,this))

        // Each emission replaces the whole adapter list, wrapping every model in
        // SavedStatusAdapter. An empty list hides the grid and shows the empty layout instead.
        viewModel.videosList.observe(viewLifecycleOwner, Observer {
            val statusesData = it as ArrayList<ImagesModel>
            binding.videoProgressBar.visibility = View.GONE
            if (statusesData.size > 0) {
                binding.rvVideos.visibility = View.VISIBLE
                binding.videosNotLayout.visibility = View.GONE
                adapter?.apply {
                    items.clear()
                    statusesData.forEach {
                        items.add(SavedStatusAdapter(it))
                    }
                    notifyDataSetChanged()
                }

            } else {
                binding.rvVideos.visibility = View.GONE
                binding.videosNotLayout.visibility = View.VISIBLE
            }
        })

        binding.swipeLayoutvideos.setOnRefreshListener {
            binding.videoProgressBar.visibility = View.VISIBLE
            // The content URI comes from the "PERMISSION_11" preference; when it is unset, an
            // empty string is parsed.
            viewModel.loadStatusVideos(
                whatsAppPath!!,
                Uri.parse(PrefsManager.getInstance(binding.btnback.context).prefs.getString("PERMISSION_11",""))
            )
            try {
                // The spinner is cleared after a fixed 600 ms whether or not the load has
                // finished. The progress bar is hidden separately by the videosList observer.
                Handler().postDelayed({ binding.swipeLayoutvideos.isRefreshing = false }, 600)
            }catch (e:Exception){}

        }
        return binding.root
    }

    /**
     * One Observer class serves three LiveData sources, dispatching on index. Each branch casts
     * the value to Boolean, so a null emission would throw, and only true triggers any action.
     */
    internal class FragmentObserver (private val index: Int, private val fragment: VideoFragment):
        Observer<Any?> {

        override fun onChanged(arg: Any?) {
            when (index) {
                0 -> {
                    if (arg as Boolean){
                        fragment.binding.rvVideos.visibility = View.GONE
                        Toast.makeText(fragment.binding.rvVideos.context,"Permission Denied",Toast.LENGTH_SHORT).show()
                    }
                }
                1 -> {
                    if (arg as Boolean) {
                        fragment.binding.videoProgressBar.visibility = View.VISIBLE
                        // Same load as the swipe refresh, but the grid is also made visible before
                        // any results arrive.
                        fragment.viewModel.loadStatusVideos(
                            fragment.whatsAppPath!!,
                            Uri.parse(PrefsManager.getInstance(fragment.binding.btnback.context).prefs.getString("PERMISSION_11",""))
                        )
                        fragment.binding.rvVideos.visibility = View.VISIBLE
                    }
                }
                2 -> {
                    if (arg as Boolean) {
                        // Saved statuses are reloaded, and the adapter is redrawn with its current
                        // items; new data reaches it through the videosList observer.
                        fragment.viewModel.loadSavedStatuses()
                        fragment.adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Re-reads both preferences and reloads only when the activity is alive, permissions are held
     * and the chosen package is installed. Any exception is swallowed, leaving the views as they
     * were.
     */
    fun loadVideos() {
        try {
            defaultWhatsapp =
                PrefsManager.getInstance(context).prefs.getInt("defaultWhatsapp", 0)

            if (activity != null) {
                if (!(activity as MainActivity).isFinishing) {
                    val savedPath = PrefsManager.getInstance(activity).prefs.getString(
                        "WhatsApp_",
                        ""
                    )
                    whatsAppPath =
                        if (savedPath == "") {
                            "/WhatsApp/Media/.Statuses"
                        } else {
                            savedPath
                        }
                    if (PermissionUtils.hasPermissions(
                            context as MainActivity,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.INTERNET,
                            Manifest.permission.ACCESS_NETWORK_STATE
                        )
                    ) {

                        var packageName = ""
                        // For example, a stored value of 2 selects "com.whatsapp.w4b". The else
                        // branch returns without touching any view, so an unset value of 0 leaves
                        // the screen unchanged.
                        when (defaultWhatsapp) {
                            1 -> {
                                packageName = "com.whatsapp"
                            }

                            2 -> {
                                packageName = "com.whatsapp.w4b"
                            }

                            3 -> {
                                packageName = "com.gbwhatsapp"
                            }

                            4 -> {
                                packageName = "com.lbe.parallel.intl"
                            }

                            5 -> {
                                packageName = "com.lbe.parallel.intl.arm64"
                            }

                            else -> return
                        }
                        // getPackageInfo throws NameNotFoundException for a package that is not
                        // installed, and that exception becomes false here.
                        val isWhatsAppInstalled =
                            try {
                                (context as MainActivity).packageManager.getPackageInfo(
                                    packageName,
                                    PackageManager.GET_ACTIVITIES
                                )
                                true
                            } catch (e: PackageManager.NameNotFoundException) {
                                e.printStackTrace()
                                false
                            }
                        if (isWhatsAppInstalled) {
                            binding.rvVideos.visibility = View.VISIBLE
                            binding.videosNotLayout.visibility = View.GONE
                            binding.videoProgressBar.visibility = View.VISIBLE
                            viewModel.loadStatusVideos(
                                whatsAppPath!!,
                                Uri.parse(
                                    PrefsManager.getInstance(binding.btnback.context).prefs.getString(
                                        "PERMISSION_11",
                                        ""
                                    )
                                )
                            )
                            // Returning here skips the empty-layout line below, which is reached
                            // only when the package is missing or permissions are absent.
                            return
                        } else {
                            binding.rvVideos.visibility = View.GONE
                        }
                    } else {
                        binding.rvVideos.visibility = View.GONE
                    }
                    binding.videosNotLayout.visibility = View.VISIBLE


                }
            }
        }catch (e:Exception){}

    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<ImageView>(R.id.btnchangeCategory)?.setOnClickListener {

            // Once a category is chosen, the callback runs loadVideos, which re-reads the
            // preferences it may have changed.
            AppUtils.chooseCategory(this.view?.findViewById<ImageView>(R.id.btnchangeCategory)?.context as MainActivity) {
               loadVideos()
            }
        }

        val getRemoteAdSettings = viewModel.getRemoteAdSettings()

        // The show flag decides whether any bottom ad loads. Priority 0 picks the AdMob native ad;
        // any other value picks the Facebook native banner.
        if (getRemoteAdSettings.admob_VideoScreen_bottom_banner.show){
            if (getRemoteAdSettings.admob_VideoScreen_bottom_banner.priority == 0){
                activity?.let {
                    AppUtils.loadAdmobNativeAd(it,R.layout.native_media_ad_layout,binding.adFrameNativeNotification,getString(R.string.admob_inner_screen_bottom_native))
                }
            }else{
                activity?.let {
                    AppUtils.loadFacebookNativeBannerAd(it, getString(R.string.wa_fb_Saved_Screen_Bottom_Native_banner), binding.nativeBannerAdContainerChat,binding.nativeBannerAd)}
            }
        }
        // Mirrors the back-press callback, but without its exception guard.
        view.findViewById<ImageView>(R.id.btnback)?.setOnClickListener {
            activity?.apply {
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack()
                }
            }

        }
    }


    override fun onDestroyView() {
        super.onDestroyView()


    }
}
