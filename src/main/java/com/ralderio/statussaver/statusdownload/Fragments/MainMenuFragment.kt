/*
 * Home screen of the app: it fills a two-column grid of menu buttons, wires up a side drawer and
 * three cards, and adds image, video, saved or TeldeTraFragment screens on top of itself in the
 * Framelayout container. Each card first runs a TedPermission check, and the listener it names
 * decides what to open. On API levels above Q, the image and video paths also need a folder grant
 * stored under the "PERMISSION_11" preference. requestFolderPermission launches a document-tree
 * picker, and onActivityResult keeps the grant and opens whichever screen pendingImages or
 * pendingVideos asked for. Remote ad settings from StatusViewModel pick the native, banner and
 * interstitial ads, and loadingDialog covers the screen while an interstitial loads.
 */
package com.ralderio.statussaver.statusdownload.Fragments

import android.Manifest
import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.view.GravityCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ads.facebook.AppUtils
import app.ads.facebook.Callback
import app.ads.facebook.PrefsManager
import app.ads.facebook.StatusListHolder
import app.ads2.DownloadInterstitialManager
import app.ads2.FacebookInterstitialManager
import app.adapters.ImageItem
import app.adapters.MainButtonsAdapter
import app.adapters.SavedFileItem
import app.adapters.SavedStatusAdapter
import app.teldetra.TeldeTraFragment
import app.teldetra.ImagesFragment
import app.teldetra.ImageFullFragment
import app.teldetra.MenuItemClickHandler
import app.teldetra.SavedMediaFragment
import app.teldetra.SavedStatusFragment
import app.teldetra.VideoFragment
import app.teldetra.VideoFullFragment
import app.dialog.ExitDialog
import app.dialog.RateUsDialog
import app.model.ImagesModel
import app.model.NamedItem
import app.ui.HomeScreenBinding
import app.viewmodel.StatusViewModel
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermission
import com.ralderio.statussaver.statusdownload.Activities.MainActivity
import com.ralderio.statussaver.statusdownload.R
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Implements Callback only through an empty onResult, and uses its own findViewById cache for
 * views that are not reached through the binding.
 */
class MainMenuFragment : Fragment(), Callback {
    /**
     * Inflates fragment_main_menu with no parent on first access. The Lazy lives as long as the
     * fragment object, so a view recreated after onDestroyView gets the same binding and the same
     * view objects back.
     */
    private val bindingLazy = lazy {
          HomeScreenBinding.bind(layoutInflater.inflate(R.layout.fragment_main_menu, null, false))
    }
    private val binding: HomeScreenBinding by  bindingLazy

    /**
     * Maps a view id to the view found for it. It stays null until the first findViewById call and
     * is emptied in onDestroyView. A lookup that found nothing stores null, which reads as a miss,
     * so that id is looked up again on the next call.
     */
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Resolves StatusViewModel through Koin with this fragment as the owner, and passes no
     * qualifier or parameters. The first access happens in onViewCreated, and the instance is then
     * kept without synchronization.
     */
    private val viewModelLazy : Lazy<StatusViewModel> =
        lazy(LazyThreadSafetyMode.NONE) {
            getViewModel(
                null,
                null,
                { ViewModelOwner.from(this, this) },
                StatusViewModel::class,
                null
            )
        }
    /**
     * Created in onCreateView, so it exists before onViewCreated shows it. It is hidden through
     * dismissLoading by the interstitial callbacks and by onPause.
     */
    private var loadingDialog: Dialog? =null

    /**
     * Holds the document URI that requestFolderPermission offered as the picker's starting point.
     * It stays empty until the picker has been launched, and onActivityResult accepts a picked
     * folder only when it matches this value.
     */
    private var requestedUri: String = ""
    /**
     * Links the startActivityForResult call in requestFolderPermission to its check in
     * onActivityResult.
     */
    private val treeRequestCode = 12123
    /**
     * Tells onActivityResult which screen to open after a folder grant. The images and videos
     * listeners each set one flag and clear the other. cardOne and savedPermission clear both, so
     * at most one of the two is true.
     */
    var pendingImages = false
    var pendingVideos = false
    /**
     * Set by the first back press once rating is done, and cleared 2000 ms later. A second press
     * inside that window finishes the activity.
     */
    private var backPressed = false

    /**
     * Registers the back handler with this fragment as its lifecycle owner, so it only takes part
     * in back handling while the fragment is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                try {
                    // Checks run in this order: an open drawer is closed first. While the
                    // "ratingdone" preference is false, every press shows ExitDialog. The
                    // double-tap exit applies only once rating is done.
                    if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)){

                        binding.drawerLayout.closeDrawers()

                    }else {
                        if(!PrefsManager.getInstance(context).prefs.getBoolean("ratingdone",false)){
                            // If there is no fragment manager, the !! throws, and the surrounding
                            // catch only logs it.
                            val manager = fragmentManager
                            val dialog = ExitDialog()
                            dialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme)
                            dialog.show(manager!!,dialog.tag)
                        } else {
                            // Example: a press at 0 s shows the toast and a press at 1.5 s
                            // finishes the activity. A press at 2.5 s instead starts the window
                            // again, because the posted reset has already run.
                            if (backPressed) {
                                activity?.finish()
                                return
                            } else {
                                backPressed = true
                                Toast.makeText(activity, "Tap again to exit", Toast.LENGTH_SHORT).show()

                                // A Handler built with no argument uses the current thread's
                                // looper, so the reset runs on the main thread.
                                Handler().postDelayed({
                                    backPressed = false
                                }, 2000)
                            }
                        }
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        }


        activity?.onBackPressedDispatcher?.addCallback(this, callback)
    }

    /**
     * Result listener for the image card's permission check. When permission is granted, it opens
     * ImagesFragment either directly or after a folder grant, depending on the API level.
     */
    val imagesPermission = object : PermissionListener {
        override fun onPermissionDenied(deniedPermissions: List<String>) {
            context?.let { Toast.makeText(it, "Permission Denied", Toast.LENGTH_SHORT).show() }
        }

        override fun onPermissionGranted() {
            pendingImages = true
            pendingVideos = false

            // Only API levels above Q need the folder grant. At Q and below, the else branch opens
            // the images screen straight away.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
               val pref = PrefsManager.getInstance(binding.drawerLayout.context).prefs.getString("PERMISSION_11","")

                // A non-empty value means an earlier onActivityResult has already stored a granted
                // folder URI.
                if(pref != "") {
                    val activity = activity ?: return

                    val manager = activity.supportFragmentManager
                    val imagesFragment = ImagesFragment()

                    // The transaction is committed only while this fragment is attached. Using add
                    // rather than replace keeps the home screen underneath, and addToBackStack
                    // lets the back button remove the new screen.
                    if (isAdded) {
                        val transaction = manager.beginTransaction()
                        // openImageDetail looks the screen up by the "image_fragment" tag.
                        transaction.add(R.id.Framelayout, imagesFragment,"image_fragment")
                        transaction.addToBackStack(null)
                        transaction.commit()
                    }
                }else {
                    // Only a positive answer in the explanation dialog launches the folder picker.
                    // pendingImages, set above, then makes onActivityResult open the images screen
                    // once the folder is granted.
                    val pref = PrefsManager.getInstance(binding.drawerLayout.context).prefs.getString("PERMISSION_11","")
                    if(pref == "") {
                        // Casts the drawer's context to MainActivity, so the layout must have been
                        // inflated from that activity.
                        AppUtils.showPermissionDialog(binding.drawerLayout.context as MainActivity) { isPermitted, dialog ->
                            if (isPermitted) {
                                requestFolderPermission()
                                dialog.dismiss()
                            }
                        }
                    }
                    return
                }


            } else {
                val activity = activity ?: return
                pendingImages = true
                pendingVideos = false

                val manager = activity.supportFragmentManager
                val imagesFragment = ImagesFragment()

                if (isAdded) {
                    val transaction = manager.beginTransaction()
                    transaction.add(R.id.Framelayout, imagesFragment,"image_fragment")
                    transaction.addToBackStack(null)
                    transaction.commit()
                }
            }
        }
    }


    /**
     * Works the same way as imagesPermission, but for videos. It opens VideoFragment under the
     * "Video_fragment" tag, which openVideoDetail looks up.
     */
    val videosPermission : PermissionListener = object : PermissionListener {
        override fun onPermissionDenied(deniedPermissions: List<String>) {
            context?.let { Toast.makeText(it, "Permission Denied", Toast.LENGTH_SHORT).show() }
        }
        override fun onPermissionGranted() {
            pendingImages = false
            pendingVideos = true
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                val pref = PrefsManager.getInstance(binding.drawerLayout.context).prefs.getString("PERMISSION_11","")

                if(pref != "") {
                    val activity = activity ?: return

                    val manager = activity.supportFragmentManager
                    val videoFragment = VideoFragment()

                    if (isAdded) {
                        val transaction = manager.beginTransaction()
                        transaction.add(R.id.Framelayout, videoFragment, "Video_fragment")
                        transaction.addToBackStack(null)
                        transaction.commit()
                    }
                }else{
                    val pref = PrefsManager.getInstance(binding.drawerLayout.context).prefs.getString("PERMISSION_11","")
                    if(pref == "") {
                        AppUtils.showPermissionDialog(binding.drawerLayout.context as MainActivity) { isPermitted, dialog ->
                            if (isPermitted) {
                                requestFolderPermission()
                                dialog.dismiss()
                            }
                        }
                    }
                    return
                }
            } else {
                val activity = activity ?: return
                pendingImages = false
                pendingVideos = true

                val manager = activity.supportFragmentManager
                val videoFragment = VideoFragment()

                if (isAdded) {
                    val transaction = manager.beginTransaction()
                    transaction.add(R.id.Framelayout, videoFragment,"Video_fragment")
                    transaction.addToBackStack(null)
                    transaction.commit()
                }
            }
        }

    }

    /**
     * Has no folder-grant step on any API level. Once permission is granted, it clears both
     * pending flags and opens SavedStatusFragment under the "saved_fragment" tag, which
     * openSavedDetail looks up.
     */
    val savedPermission : PermissionListener = object : PermissionListener {
        override fun onPermissionDenied(deniedPermissions: List<String>) {
            context?.let { Toast.makeText(it, "Permission Denied", Toast.LENGTH_SHORT).show() }
        }

        override fun onPermissionGranted() {
            val activity = activity ?: return
            pendingImages = false
            pendingVideos = false

            val manager = activity.supportFragmentManager
            val statusFragment = SavedStatusFragment()

            if (isAdded) {
                val transaction = manager.beginTransaction()
                transaction.add(R.id.Framelayout, statusFragment, "saved_fragment")
                transaction.addToBackStack(null)
                transaction.commit()
            }
        }
    }


    /**
     * Hides the non-cancelable loading dialog whenever the fragment pauses, so it does not stay up
     * over another screen. The check on whether the activity is finishing sits inside
     * dismissLoading.
     */
    override fun onPause(){
        Log.e("OnPause", "onPause: on Pause is called" )
        super.onPause()
        try {
            if (!(binding.drawerLayout.context as MainActivity).isFinishing) {
                dismissLoading()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The ad setup runs inside a single try. An exception there skips the rest of the ad code, but
     * the click listeners below are still set because they come after the catch.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        try {

            viewModelLazy.value?.remoteAdSettings?.let { remoteAds ->
                if (remoteAds.admob_mainscreen_bottom_native?.show == true) {
                    // A priority of 0 loads a native ad into adContainer, with animationView
                    // passed along. Any other priority loads a banner instead.
                    if (remoteAds.admob_mainscreen_bottom_native.priority == 0){
                        activity?.let {
                            AppUtils.loadNativeAd(
                                it, R.layout.chat_screen_native_admob,
                                binding.adContainer, binding.cardTwo.context?.getString(R.string.admob_chat_translator_native),binding.animationView)
                        }
                    }
                    else {
                        activity?.let { AppUtils.loadBannerAd(it, view, this, getString(R.string.New_wa_fb_mainScreen_Bottom_Native)) }

                    }

                }
            }

        // Interstitials are only tried when the network is available. With priority 0, the loading
        // dialog is shown first. A finished load or a load error hides it, and the show callback
        // hides it and shows the ad on the activity.
        if (AppUtils.isNetworkAvailable(binding.drawerLayout.context)) {
            viewModelLazy.value?.remoteAdSettings?.let { remoteAds ->
                if (remoteAds.admob_splashInterstatial.show) {
                    if (remoteAds.admob_splashInterstatial.priority == 0){
                        if (!(binding.drawerLayout.context as MainActivity).isFinishing)
                            loadingDialog?.show()
                        val onLoadComplete:( () -> Unit )? = {
                            dismissLoading()
                        }
                        val onLoadError:( () -> Unit )? = {
                            dismissLoading()
                        }
                        val showCAllBack: ((InterstitialAd) -> Unit)? = {ad ->
                            dismissLoading()
                            ad.show(binding.drawerLayout.context as MainActivity)
                        }
                        val dismissCallback:( () -> Unit )? = {

                        }
                        DownloadInterstitialManager.getInstance().loadDownloadInterstitial(
                            binding.drawerLayout.context, binding.drawerLayout.context.getString(R.string.admob_splash_interstatial),
                            onLoadComplete, onLoadError, showCAllBack, dismissCallback
                        )
                    }

                    else {
                        // With any other priority, nothing is loaded here. An interstitial that
                        // the other manager has already loaded is shown, and when it is dismissed,
                        // that manager's observer is told.
                        activity?.let {

                            val onLoadComplete:( () -> Unit )? = {

                            }

                        val instance = FacebookInterstitialManager.getInstance()
                        val interstitialAd = instance.interstitialAd
                        if (interstitialAd != null) {
                            if (interstitialAd.isAdLoaded) {
                                interstitialAd.show()
                                FacebookInterstitialManager.setOnDismissed {
                                    instance.fbIntertstialAdObserver.get()?.onDismiss()
                                    onLoadComplete?.invoke()
                                }
                            }
                        }
                        }


                    }

                }
            }
        }


            } catch (e: Exception) {
          e.printStackTrace()
      }
        (findViewById(R.id.btngotowhatsapp) as ImageView?)?.setOnClickListener {
            try {
                val activity = binding.cardTwo.context as MainActivity
                val isAppInstalled: Boolean = try {
                    activity.packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
                    true
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }
                if (isAppInstalled) {
                    val i = (context as MainActivity).packageManager.getLaunchIntentForPackage("com.whatsapp")!!
                    startActivity(i)
                } else {
                    Toast.makeText(context, "Whatsapp is not installed", Toast.LENGTH_SHORT).show()
                }
            }catch (e: Exception){
                e.printStackTrace()
            }

        }


        // Clears both pending flags, so a folder result arriving later will not open images or
        // videos. Then it adds TeldeTraFragment under the "translator_fragment" tag.
        binding.cardOne.setOnClickListener {
            try {

          pendingImages = false
            pendingVideos = false
        val activity = binding.cardOne.context as MainActivity
         val manager = activity.supportFragmentManager
         val teldeTraFragment = TeldeTraFragment()
                if (isAdded) {
                    val transaction = manager.beginTransaction()
                    transaction.add(R.id.Framelayout, teldeTraFragment,"translator_fragment")
                    transaction.addToBackStack(null)
                    transaction.commit()
                }

            }catch (e : Exception){
             e.printStackTrace()
            }

        }

        // The result goes to imagesPermission. INTERNET and ACCESS_NETWORK_STATE are normal
        // permissions granted at install, so the storage permissions decide the outcome.
        binding.cardTwo.setOnClickListener {
            try {
                val builder = TedPermission.with(binding.cardTwo.context)
                builder.setPermissionListener(imagesPermission)
                builder.setDeniedTitle("Permission denied")
                builder.setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                builder.setGotoSettingButtonText("Setting")
                builder.setPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.INTERNET,
                    Manifest.permission.ACCESS_NETWORK_STATE
                )
                builder.check()

            }catch (e: Exception){
                e.printStackTrace()
            }
        }

        // Runs the same permission check as cardTwo, with videosPermission receiving the result.
        binding.cardFour.setOnClickListener {

            try {
                val builder = TedPermission.with(binding.cardFour.context)
                builder.setPermissionListener(videosPermission)
                builder.setDeniedTitle("Permission denied")
                builder.setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                builder.setGotoSettingButtonText("Setting")
                builder.setPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.INTERNET,
                    Manifest.permission.ACCESS_NETWORK_STATE
                )
                builder.check()

            }catch (e: Exception){
                e.printStackTrace()
            }
        }

        // Runs the same permission check, with savedPermission receiving the result.
        binding.cardThree.setOnClickListener {
            try {
            val builder = TedPermission.with(binding.cardThree.context)
              builder.setPermissionListener(savedPermission)
            builder.setDeniedTitle("Permission denied")
            builder.setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
            builder.setGotoSettingButtonText("Setting")
            builder.setPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE
            )

            builder.check()
        }catch (e : Exception){
           e.printStackTrace()
            }
        }

    }

    /**
     * Precondition: an ImagesFragment must be registered under "image_fragment". If the lookup
     * finds nothing, the non-null cast throws. The method reads that fragment's adapter to build
     * the arguments for ImageFullFragment.
     */
    fun openImageDetail(position: Int) {

        val imagesFragment = activity?.supportFragmentManager?.findFragmentByTag("image_fragment") as ImagesFragment

        val bundle = Bundle()
        val statusClass = StatusListHolder()

        val adapter = imagesFragment.imageAdapter
        statusClass.statusList = adapter?.files
        // If the adapter is null, each value below is null. Kotlin's toString on a null reference
        // gives the text "null", so in that case "fileUri" and "valueofcurrentUri" are stored as
        // "null".
        val currentFileFormat = adapter?.files?.get(position)?.name?.absolutePath
        bundle.putString("filepath", currentFileFormat)
        val currentUriFormat = adapter?.files?.get(position)?.uri
        bundle.putString("fileUri", currentUriFormat.toString())
        bundle.putInt("position", position)
        bundle.putString("valueofcurrentFile", adapter?.getFilePath(position))
        var uri : Uri? = null

// An item at the position that is not an ImageItem, or an index out of range, throws here. The
// empty catch then leaves uri null.
if (adapter != null) {
    try {
        uri = (adapter.items[position] as ImageItem).file.uri
    } catch (e: Exception) {
    }
}

        bundle.putString("valueofcurrentUri",uri.toString() )
        // The full-screen view is added through the images fragment's own activity, and only while
        // that fragment is added.
        if (imagesFragment.activity != null) {
            val manager = imagesFragment.activity!!.supportFragmentManager
            val imageFullFragment = ImageFullFragment()

            if (imagesFragment.isAdded) {
                imageFullFragment.arguments = bundle
                val transaction = manager.beginTransaction()
                transaction.add(R.id.Framelayout, imageFullFragment,"image_fragment")
                transaction.addToBackStack(null)
                transaction.commit()
            }
        }


    }







    /**
     * Only a successful result for treeRequestCode that carries data is handled. A cancelled
     * picker does nothing. The returned tree URI has "tree" replaced with "document" so it can be
     * compared with the document URI stored in requestedUri.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == treeRequestCode
            && data != null) {
            val uri = data.data

            val treeUri = AppUtils.replaceInPath(uri.toString(), "tree", "document")
            Log.e("Permission", "got uri: requestedUri: $requestedUri  :  $treeUri")
            // A match takes persistable read and write access, so the grant outlasts app restarts.
            // The stored preference value is the tree form of the URI, not the replaced form that
            // was compared.
            if (uri != null && requestedUri == treeUri.toString()
            ) {
                Log.e("Permission", "got uri: $treeUri")
                val takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                binding.drawerLayout.context.contentResolver.takePersistableUriPermission(uri, takeFlags)
                val prefsManager = PrefsManager.getInstance(binding.drawerLayout.context)
                val folderUri = uri.toString()

                try {
                    prefsManager.prefs.edit().putString("PERMISSION_11", folderUri).apply()
                }catch (e: Exception){

                }
                // Resumes whichever screen the permission listener asked for before the picker
                // opened. If neither flag is set, only the grant is saved.
                if (pendingImages) {
                    val activity = activity ?: return
                    pendingImages = true
                    pendingVideos = false

                    val manager = activity.supportFragmentManager
                    val imagesFragment = ImagesFragment()

                    if (isAdded) {
                        val transaction = manager.beginTransaction()
                        transaction.add(R.id.Framelayout, imagesFragment,"image_fragment")
                        transaction.addToBackStack(null)
                        transaction.commit()
                    }
                }
                else if (pendingVideos) {
                    val activity = activity ?: return

                    val manager = activity.supportFragmentManager
                    val videoFragment = VideoFragment()

                    if (isAdded) {
                        val transaction = manager.beginTransaction()
                        transaction.add(R.id.Framelayout, videoFragment,"Video_fragment")
                        transaction.addToBackStack(null)
                        transaction.commit()
                    }
                }
            } else {

                // A mismatch or a null URI shows a non-cancelable alert. OK opens the picker
                // again, and CANCEL only closes the alert.
                val mContext = binding.drawerLayout.context
                val alertDialog: android.app.AlertDialog = android.app.AlertDialog.Builder(mContext)
                    .setTitle("Allow Permission!")
                    .setCancelable(false)
                    .setMessage("Wrong folder selected. Please try again and select '/WhatsApp/Media/' folder")
                    .setPositiveButton("OK") { dialogInterface, i ->

                        requestFolderPermission()
                    }
                    .setNegativeButton("CANCEL") { dialogInterface, i ->

                    }.create()
                alertDialog.show()
                // AlertDialog creates its buttons when it is shown, so the text colours are set
                // after show.
                alertDialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE)
                    .setTextColor(Color.BLACK)
                alertDialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED)

            }
        }
    }


    /**
     * Gives the fragment id-based view lookup. It returns null while the fragment has no view, and
     * in that case nothing is cached.
     */
    fun findViewById(id: Int): View? {
        if (viewCache == null) viewCache =
            HashMap()
        var view = viewCache!![id]
        if (view == null) {
            // look the view up in this fragment's root view and cache the result
            val root = this.view ?: return null
            view = root.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    /**
     * After the cache is emptied, lookups query the current root view again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
    }

    /**
     * Precondition: a SavedStatusFragment must be registered under "saved_fragment", or the cast
     * throws. The list collects the file of each SavedFileItem in adapter order and skips other
     * item types. It stays null when there is no adapter.
     */
    fun openSavedDetail(position : Int) {

        val savedFragment = activity?.supportFragmentManager?.findFragmentByTag("saved_fragment") as SavedStatusFragment

        val statusClass = StatusListHolder()

        val adapter = savedFragment.adapter

        var list: ArrayList<ImagesModel>? = null
        if (adapter != null) {
            list = ArrayList()
            for (i in adapter.items.indices) {
                val item = adapter.items[i]
                if (item is SavedFileItem) {
                    list.add((item as SavedFileItem).file)
                }
            }
        }

        statusClass.statusList = list

        val bundle = Bundle()
        // position is passed on as the adapter index, not as an index into list. getFilePath is
        // read at that same adapter index.
        bundle.putInt("position", position)
        bundle.putString("valueofcurrentFile", adapter?.getFilePath(position))

        if (savedFragment.activity != null) {
            val manager = savedFragment.activity!!.supportFragmentManager
            val savedMediaFragment = SavedMediaFragment()

            savedMediaFragment.arguments = bundle
            val transaction = manager.beginTransaction()
            // The new screen is also tagged "saved_fragment", so it is found by later lookups of
            // that tag.
            transaction.add(R.id.Framelayout, savedMediaFragment,"saved_fragment")
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }

    /**
     * Precondition: a VideoFragment must be registered under "Video_fragment", or the cast throws.
     * The list collects the file of every adapter item that is a SavedStatusAdapter.
     */
    fun openVideoDetail(position : Int) {
        val videoFragment = activity?.supportFragmentManager?.findFragmentByTag("Video_fragment") as VideoFragment
        val bundle = Bundle()
        val adapter = videoFragment.adapter
        val path = adapter?.files?.get(position)?.name?.absolutePath
        bundle.putString("filepath", path)

        val statusClass = StatusListHolder()

        var list: ArrayList<ImagesModel>? = null
        if (adapter != null) {
            list = ArrayList()
            for (i in adapter.items.indices) {
                val item = adapter.items[i]
                if (item is SavedStatusAdapter) {
                    list.add((item as SavedStatusAdapter).file)
                }
            }
        }

        statusClass.statusList = list
        bundle.putInt("position", position)
        bundle.putString("valueofcurrentFile", adapter?.getFilePath(position))
        if (videoFragment.activity != null) {

            // The safe calls mean a missing manager skips the transaction without any error.
            val manager = videoFragment.activity?.supportFragmentManager
            val transaction = manager?.beginTransaction()
            val videoFullFragment = VideoFullFragment()

            videoFullFragment.arguments = bundle
            transaction?.add(R.id.Framelayout, videoFullFragment,"Video_fragment")
            transaction?.addToBackStack(null)
            transaction?.commit()
        }
    }

    /**
     * The first use of binding here inflates the layout, and the inflater and container parameters
     * are not used. The loading dialog is built before onViewCreated needs it. It cannot be
     * cancelled and has a transparent background, so only dismissLoading closes it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        loadingDialog = Dialog(binding.drawerLayout.context)
        loadingDialog?.setContentView(R.layout.ad_is_loading_dailog)
        loadingDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
         loadingDialog?.setCancelable(false)


        var itemsList = ArrayList<NamedItem>()

        itemsList.add(NamedItem("Image Status", R.drawable.ic_images_, false))
        itemsList.add(NamedItem("Video Status", R.drawable.ic_video, false))
        itemsList.add(NamedItem("Saved Status", R.drawable.ic_saved, false))
        itemsList.add(NamedItem("Chat Translator", R.drawable.ic_translation, false))

        // MenuItemClickHandler receives this fragment, and the grid's button taps go through it.
        val touchHelper = MenuItemClickHandler(this  )
        val itemAdapter = MainButtonsAdapter( touchHelper)
        // Replaces the adapter's list with the four fixed entries, in the order they are shown.
        itemAdapter.items.clear()
        itemAdapter.items = itemsList
        itemAdapter.notifyDataSetChanged()


    // Lays the buttons out in two columns that scroll vertically.
    val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

        binding.recyclerView.layoutManager = layoutManager


        binding.recyclerView.adapter = itemAdapter
        itemAdapter.notifyDataSetChanged()


        // Shows the usage guide full screen with a transparent window. The skip and cross views
        // both close it. If either view is missing, the safe calls simply leave it without a
        // listener.
        binding.navigationView.findViewById<LinearLayout>(R.id.drawer_how_to_use).setOnClickListener {
            binding.drawerLayout.closeDrawers()
            val activity = binding.cardTwo.context as MainActivity
            val dialog = Dialog(activity,android.R.style.Theme_Black_NoTitleBar)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(true)
            dialog.setContentView(R.layout.how_to_use)
            val dismiss = dialog.findViewById<ImageView>(R.id.btnCross)
            val skipBtn = dialog.findViewById<TextView>(R.id.skip_btn)
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            if (!dialog.isShowing) {
                dialog.show()
            }
            skipBtn?.setOnClickListener(View.OnClickListener {
                dialog.dismiss()
            })
            dismiss?.setOnClickListener(View.OnClickListener {
                dialog.dismiss()
            })
        }


        // The header image and the drawer entry below both open the same rating dialog through the
        // parent fragment manager.
        binding.imageView.setOnClickListener {
            val manager = fragmentManager
            val dialog = RateUsDialog()
            dialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme)
            dialog.show(manager!!,dialog.tag)

        }

        binding.navigationView.findViewById<LinearLayout>(R.id.btn_rate_us).setOnClickListener {
            binding.drawerLayout.closeDrawers()
            val manager = fragmentManager
            val dialog = RateUsDialog()
            dialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme)
            dialog.show(manager!!,dialog.tag)
        }

        // Opens the policy page in a browser. If no app can handle the intent, the exception is
        // caught and logged.
        binding.navigationView.findViewById<LinearLayout>(R.id.btn_privacy_drawer).setOnClickListener {
            try {
                binding.drawerLayout.closeDrawers()
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/policy"))
                startActivity(browserIntent)
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
        // The drawer is only closed after startActivity succeeds. If no app handles the intent,
        // the error is logged and the drawer stays open.
        binding.navigationView.findViewById<LinearLayout>(R.id.btn_feedback_us).setOnClickListener {
            try {

                val mailto = "mailto:" // Only email apps should handle this
                val address = arrayOf("feedback@mail.example")
                val emailIntent = Intent(Intent.ACTION_SENDTO)
                emailIntent.data = Uri.parse(mailto)
                emailIntent.putExtra(Intent.EXTRA_EMAIL, address)
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Status Saver - Feedback")
                startActivity(emailIntent)
                binding.drawerLayout.closeDrawers()
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("feedback", "onCreateView: Error in feedback -> ${e.message}")
            }
        }

        // Shares a fixed promotional text through AppUtils, and any error is ignored.
        binding.navigationView.findViewById<LinearLayout>(R.id.drawer_share).setOnClickListener {
            try {
                AppUtils.shareText(this ,"Now you can save all WhatsApp status images and videos for free.\n Download it here:\n https://play.google.com/store/apps/details?id=com.ralderio.statussaver.statusdownload")

                binding.drawerLayout.closeDrawers()
            }catch (e : Exception) {
            }
        }
        // menuIcon is nullable in the binding, so the drawer opener is attached only if that view
        // exists.
        binding.menuIcon?.setOnClickListener {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }

        return binding.rootLayout
    }

    /**
     * Skips the dismiss once the activity is finishing. It is shared by the ad callbacks and
     * onPause.
     */
    private fun dismissLoading(){
        if (!(binding.drawerLayout.context as MainActivity).isFinishing)
            loadingDialog?.dismiss()

    }

    /**
     * Precondition: API level Q or higher. Below that, the intent and uri both stay null and the
     * cast below throws. Every call site is either inside an above-Q branch or in the retry alert
     * that follows such a call.
     */
    private fun requestFolderPermission() {
        var uri: Uri? = null
        val storageManager =
            binding.drawerLayout.context.getSystemService(Context.STORAGE_SERVICE) as StorageManager

        var intent: Intent? = null
        // Choose the directory to grant permission to
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            intent = storageManager.primaryStorageVolume.createOpenDocumentTreeIntent()
        }
        if (intent != null) {
            uri = intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI)
        }

        // Turns the volume's starting URI from a root form into a document form and appends a
        // fixed folder suffix. The result is saved in requestedUri so onActivityResult can compare
        // the user's choice against it.
        var scheme = (uri as Uri).toString()
        scheme = AppUtils.replaceInPath(scheme, "/root/", "/document/")
        scheme += "%3AAndroid%2Fmedia"
        uri = Uri.parse(scheme)
        requestedUri = uri.toString()
        Log.e("Permission", "requested uri: $uri")
        intent?.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri)

        // The result comes back to onActivityResult under treeRequestCode.
        startActivityForResult(intent, treeRequestCode)

    }

    /**
     * Satisfies Callback. The result is ignored.
     */
    override fun onResult(result: Boolean) {

    }
}
