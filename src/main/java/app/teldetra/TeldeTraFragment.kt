/*
 * Runs a two-way spoken translation chat. Each of two mic buttons opens the platform speech
 * recognizer in the language of one spinner, and onActivityResult sends the top hypothesis to
 * TranslationService, whose callback adds a TranslationModel to the shared chat list, speaks the
 * translation and scrolls the RecyclerView. Remote ad settings from StatusViewModel decide, across
 * onCreateView and onViewCreated, which Facebook and AdMob native, banner and interstitial ads
 * load. Back navigation from the dispatcher and from the on-screen button shows a ready back
 * interstitial first and otherwise pops the back stack. onCreateView must run before
 * onViewCreated, since it creates messageList and speechHelper, which the adapter and callbacks
 * use.
 */
package app.teldetra

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognizerIntent
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd as AdmobInterstitialAd
import com.google.gson.Gson
import com.ralderio.statussaver.statusdownload.R
import com.ralderio.statussaver.statusdownload.Model.SpinnerModelClass

import app.ads.facebook.AdEventListener
import app.ads.facebook.AdStateListener
import app.ads.facebook.AppUtils
import app.ads.facebook.Callback
import app.ads.facebook.FbBannerAdListener
import app.ads.facebook.FbNativeAdLoadListener
import app.ads.facebook.PrefsManager
import app.ads.facebook.TextToSpeechHelper
import app.ads.facebook.TranslationService
import app.ads2.InterstitialAdManager
import app.adapters.ChatActionListener
import app.adapters.ChatAdapter
import app.adapters.LanguageSpinnerAdapter
import app.model.ModelType
import app.model.TranslationModel
import app.ui.FragmentTeldeTraBinding
import app.viewmodel.StatusViewModel

import kotlin.jvm.internal.Ref

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The fragment is its own listener for chat row actions, view clicks and ad events, so ChatAdapter
 * and the ad helpers are all handed this same instance.
 */
class TeldeTraFragment : Fragment(), ChatActionListener, View.OnClickListener, AdStateListener, Callback,
    AdEventListener {
    /**
     * Filled from languages.json in onViewCreated. Reading it through getLanguages before then
     * throws, because it is lateinit.
     */
    private lateinit var languageList: List<SpinnerModelClass>
    /**
     * Created empty in onCreateView and passed to ChatAdapter. The translation callbacks then
     * change this same list object, and each change needs an adapter notify call to show.
     */
    private lateinit var messageList: MutableList<TranslationModel>

    private lateinit var translationService: TranslationService
    private lateinit var chatAdapter: ChatAdapter

    /**
     * Built in onCreateView. onDestroyView shuts down its tts engine, so a helper is only usable
     * between those two calls.
     */
    @JvmField var speechHelper: TextToSpeechHelper? = null
    private var resultCount = 0

    /**
     * Facebook back ad. The back callback and the back button show it only when isAdLoaded is
     * true.
     */
    private var backInterstitial: InterstitialAd? = null
    /**
     * Facebook ad shown on every second recognizer result. onInterstitialDismissed replaces it
     * with a fresh instance.
     */
    private var translationInterstitial: InterstitialAd? = null
    /**
     * AdMob back ad, set through TranslatorBackAdSetter and cleared in the dismiss callback passed
     * in onCreateView.
     */
    @JvmField var backFallbackAd: AdmobInterstitialAd? = null
    /**
     * Filled by the last callback in showBackInterstitial. It is used only when
     * translationInterstitial is null.
     */
    private var translationFallbackAd: AdmobInterstitialAd? = null
    /**
     * Kept so onDestroyView can destroy the banner together with the view.
     */
    private var bottomBanner: AdView? = null

    /**
     * Language codes handed to the recognizer and to translate. The swipe button swaps the two
     * values.
     */
    @JvmField var sourceLanguage = "hi"
    @JvmField var targetLanguage = "en"

    /**
     * Passed to startActivityForResult and matched in onActivityResult, so other results are
     * ignored.
     */
    private val speechRequestCode = 100
    /**
     * Records which mic button started recognition, so onActivityResult picks the matching
     * translation direction and sender order.
     */
    private var isMicInput = true

    /**
     * Sender ids stored in each TranslationModel. Input from the left mic puts leftSenderId first,
     * and input from the right mic puts rightSenderId first.
     */
    @JvmField var leftSenderId = 14
    @JvmField var rightSenderId = 1

    /**
     * Inflated on first access. onCreateView returns binding.root, so views found by binding and
     * by requireView().findViewById belong to the same tree.
     */
    val binding by lazy {
        FragmentTeldeTraBinding.inflate(layoutInflater)
    }
    /**
     * Koin-provided view model. getRemoteAdSettings is read once for each ad slot below.
     */
    private val remoteSettings: StatusViewModel by viewModel()

    companion object {
        /** The languages both spinners show, read from languages.json. */
        @JvmStatic
        fun getLanguages(fragment: TeldeTraFragment): List<SpinnerModelClass> = fragment.languageList
    }

    /**
     * Wires the four click targets, fills both spinners, attaches the chat list and adapter,
     * creates the TranslationService and then sets up the top native, list native and bottom
     * banner ads. It runs after onCreateView, so messageList already exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The ?. calls leave a button without a listener when its id is absent from the layout,
        // instead of throwing.
        requireView().findViewById<ImageView>(R.id.iv_micInput)?.setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_mic_output)?.setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_swipe)?.setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.btnBack_chatTransaltor)?.setOnClickListener(this)

        // The activity@ label lets inner blocks use the activity as Context, while
        // this@TeldeTraFragment is passed where a listener is needed.
        requireActivity().apply activity@{
            // Each spinner has its own try. A missing or malformed languages.json leaves that
            // spinner empty without stopping the chat setup below.
            try {
                languageList = loadLanguages()
                LanguageSpinnerAdapter(this, languageList).apply {
                    binding.spSpeechToTextLeft?.adapter = this
                    // Restores the saved left position from the "teldeTraLeft" key, or position 14
                    // when nothing is saved. The listener is attached only after this selection.
                    binding.spSpeechToTextLeft?.setSelection(
                        PrefsManager.getInstance(this@activity).prefs.getInt(
                            "teldeTraLeft", 14
                        )
                    )
                    binding.spSpeechToTextLeft?.onItemSelectedListener =
                        LeftLanguageSelectListener(this@activity, this@TeldeTraFragment)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                // The asset is read and parsed again, so the right spinner gets a separate adapter
                // over a freshly loaded list.
                languageList = loadLanguages()
                LanguageSpinnerAdapter(this, languageList).apply {
                    binding.spSpeechToTextRight?.adapter = this
                    // Saved right position from "teldeTraRight", or position 26 when absent.
                    binding.spSpeechToTextRight?.setSelection(
                        PrefsManager.getInstance(this@activity).prefs.getInt(
                            "teldeTraRight", 26
                        )
                    )
                    binding.spSpeechToTextRight?.onItemSelectedListener = RightLanguageSelectListener(this@TeldeTraFragment)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The chat list depends on this configured manager being set before the adapter below.
            val linearLayoutManager = LinearLayoutManager(this, 1, false)
            linearLayoutManager.stackFromEnd = true
            // With reverseLayout, adapter position 0 sits at the bottom edge and later positions
            // stack above it.
            linearLayoutManager.reverseLayout = true
            linearLayoutManager.orientation = 1

            requireView().findViewById<RecyclerView>(R.id.rv_chat)?.layoutManager = linearLayoutManager

            // The adapter receives the activity, the shared messageList and this fragment as its
            // ChatActionListener.
            chatAdapter = ChatAdapter(this, messageList, this@TeldeTraFragment)

            requireView().findViewById<RecyclerView>(R.id.rv_chat)?.adapter = chatAdapter

            // The callback of this service is replaced before every translate call in
            // onActivityResult, so it always reports to the branch that made the request.
            translationService = TranslationService(this)

            // Top full native ad. It loads only when the remote flag is on and a network is
            // available. Otherwise ad_layout is hidden.
            remoteSettings.getRemoteAdSettings().let { adSettings ->
                if (adSettings.fb_ChatScreenScreen_top_full_native.show) {
                    if (AppUtils.isNetworkAvailable(this)) {
                        // The ad is kept in the shared AppUtils.nativeAd slot and cast back from
                        // it for configuring and loading. FbNativeAdLoadListener gets the root
                        // view to place it.
                        AppUtils.nativeAd = NativeAd(this, getString(R.string.wa_fb_mainScreen_Bottom_Native))
                        (AppUtils.nativeAd as NativeAd).buildLoadAdConfig().withAdListener(
                            FbNativeAdLoadListener(
                                this, this@TeldeTraFragment, view
                            )
                        ).build()
                            .let { config ->
                                (AppUtils.nativeAd as NativeAd).loadAd(config)
                            }

                    } else {
                        requireView().findViewById<RelativeLayout>(R.id.ad_layout)?.visibility = View.GONE
                    }
                } else {
                    requireView().findViewById<RelativeLayout>(R.id.ad_layout)?.visibility = View.GONE
                }
            }

            // Tells the adapter whether list ads are shown: (true, 1) for priority 0, (true, 0)
            // for any other priority, and (false, -1) when the slot is off.
            remoteSettings.getRemoteAdSettings().let { adSettings ->
                if (adSettings.admob_chat_screen_list_native.show) {
                    if (adSettings.admob_chat_screen_list_native.priority == 0) {
                        chatAdapter.updateSelection(true, 1)
                    } else {
                        chatAdapter.updateSelection(true, 0)
                    }
                } else {
                    chatAdapter.updateSelection(false, -1)
                }
            }
            // Bottom slot: priority 0 loads an AdMob adaptive banner, priority 1 loads a Facebook
            // native ad shown by FbBannerAdListener, and any other priority loads nothing.
            remoteSettings.getRemoteAdSettings().let { adSettings ->
                if (adSettings.admob_ChatScreenScreen_bottom_banner.show) {
                    if (adSettings.admob_ChatScreenScreen_bottom_banner.priority == 0) {
                        requireActivity().let { act ->
                            val adSetting =
                                requireView().findViewById<FrameLayout>(R.id.ad_view_container_bottom_imagesfragment)
                            val adView = AdView(act)
                            bottomBanner = adView
                            adView.adUnitId = act.getString(R.string.admob_inner_screen_bottom_banner)
                            adSetting.addView(adView)

                            // setRequestConfiguration applies process-wide in MobileAds, so these
                            // test device ids affect every later AdMob request, not just this
                            // banner.
                            val testDeviceIds = ArrayList<String>()
                            val testDeviceId = "B3EEABB8EE11C2BE770B684D95219ECB"
                            testDeviceIds.add(testDeviceId)
                            val configuration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
                            MobileAds.setRequestConfiguration(configuration)

                            // getRealMetrics includes system bar areas. Example: 1080 px wide at
                            // density 2.75 gives 392.7, and toInt makes that a width of 392 dp.
                            val windowManager = act.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                            val display = windowManager.defaultDisplay
                            val outMetrics = DisplayMetrics()
                            display.getRealMetrics(outMetrics)

                            val density = outMetrics.density
                            val adWidthPixels = outMetrics.widthPixels.toFloat()
                            val adWidth = (adWidthPixels / density).toInt()

                            // Adaptive banner sized to the screen width in dp
                            val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(act, adWidth)
                            adView.adSize = adSize
                            val adRequest = AdRequest.Builder().build()
                            adView.loadAd(adRequest)
                        }
                    } else if (adSettings.admob_ChatScreenScreen_bottom_banner.priority == 1) {
                        activity?.let {
                            // The Ref holds the ad so FbBannerAdListener, built before loadAd
                            // runs, can reach the same NativeAd through element.
                            val nativeAd = Ref.ObjectRef<NativeAd?>()
                            NativeAd(it, getString(R.string.wa_fb_native_new))
                                .apply {
                                    nativeAd.element = this
                                }
                                .buildLoadAdConfig()
                                .withAdListener(
                                    FbBannerAdListener(it, this@TeldeTraFragment, nativeAd, view)
                                ).build().let { config ->
                                    (nativeAd.element as NativeAd).loadAd(config)
                                }
                        }
                    }
                }
            }
        }

    }

    /**
     * Creates the chat list, picks the back interstitial source, prepares the translation
     * interstitial and builds the speech helper, then returns the lazily inflated root.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // A new list per view creation, so each new view starts with an empty chat.
        messageList = mutableListOf()

        // Unlike the translation ad, this slot has no show check. Priority 0 loads AdMob through
        // InterstitialAdManager with a delayed pop action, and any other priority builds a
        // Facebook back interstitial.
        remoteSettings.getRemoteAdSettings().let { adSettings ->
            if (adSettings.fb_ChatScreenScreen_Back_Interstatial.priority == 0) {
                activity?.let {
                    InterstitialAdManager.getInstance().loadInterstitialAd(
                        it,
                        getString(R.string.admob_chatscreen_backscreen_Interstatial),
                        PostDelayedPopAction(this@TeldeTraFragment),
                        // Once dismissed the ad is spent, so the next back pops.
                        { backFallbackAd = null; Unit },
                        { },
                        TranslatorBackAdSetter(this@TeldeTraFragment)
                    )
                }
            } else {
                activity?.let {
                    backInterstitial = AppUtils.createBackInterstitial(
                        it, getString(R.string.wa_fb_splash_Interstatial),
                        this@TeldeTraFragment
                    )
                }
            }
        }

        // When shown, priority 0 calls showBackInterstitial, which loads an AdMob ad into
        // translationFallbackAd. Any other priority creates the Facebook translationInterstitial.
        remoteSettings.getRemoteAdSettings().let { adSettings ->
            if (adSettings.admob_chat_screen_translation_interstatial.show) {
                if (adSettings.admob_chat_screen_translation_interstatial.priority == 0) {
                    showBackInterstitial()
                } else {
                    activity?.let {
                        translationInterstitial = AppUtils.createTranslationInterstitial(
                            it, getString(R.string.wa_fb_splash_Interstatial),
                            this@TeldeTraFragment
                        )
                    }
                }
            }
        }

        // Uses the back button's context with an empty second argument. This helper is shut down
        // again in onDestroyView.
        speechHelper = TextToSpeechHelper(binding.btnBackChatTransaltor.context, "")
        return binding.root
    }

    /**
     * Reads the whole asset as text and lets Gson parse it as an array of SpinnerModelClass. A
     * missing file or bad JSON throws, and both callers catch that.
     */
    private fun loadLanguages(): List<SpinnerModelClass> {
        val json = requireActivity().application.assets.open("languages.json").bufferedReader().use { it.readText() }
        return Gson().fromJson(json, Array<SpinnerModelClass>::class.java).toList()
    }

    /**
     * Handles only this fragment's speech request with RESULT_OK and data present. A cancelled or
     * failed recognition changes nothing, including the interstitial counter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == speechRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            resultCount++
            data?.let { safeData ->
                val result = safeData.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                result?.let {
                    // The two branches differ only in sender order inside the stored message and
                    // in the order the language pair is passed to translate.
                    if (isMicInput) {
                        // result[0] is the recognizer's top hypothesis; RecognizerIntent orders
                        // EXTRA_RESULTS by confidence. The callback is assigned before translate is
                        // called, and each request keeps the callback set at that moment.
                        translationService.callback = object : TranslationService.TranslationCallback {
                            override fun onTranslationResult(translation: String, language: String) {
                                // The string "0" marks a failed translation. Any result exactly
                                // equal to "0" takes this branch, and no message is added.
                                if (translation == "0") {
                                    context?.let { Toast.makeText(it, "Network Issue", Toast.LENGTH_SHORT).show() }
                                    speechHelper?.speak("Network Issue")

                                    // Offline, the ad layout is hidden and the animation shown.
                                    // Online but failed, the ad layout is shown and the animation
                                    // is left as it was.
                                    if (!AppUtils.isNetworkAvailable(binding.btnBackChatTransaltor.context)) {
                                        if (view?.findViewById<RelativeLayout>(R.id.ad_layout)
                                                ?.isVisible == true
                                        ) {
                                            view?.findViewById<RelativeLayout>(R.id.ad_layout)?.visibility =
                                                View.GONE
                                        }
                                        binding.animationView.visibility = View.VISIBLE
                                    } else {
                                        view?.findViewById<RelativeLayout>(R.id.ad_layout)?.visibility =
                                            View.VISIBLE
                                    }
                                } else {
                                    // The new message records leftSenderId as speaker, the spoken
                                    // text, rightSenderId and the translation, plus both current
                                    // language codes.
                                    messageList.add(
                                        TranslationModel(
                                            leftSenderId,
                                            result[0],
                                            rightSenderId,
                                            translation,
                                            sourceLanguage,
                                            targetLanguage,
                                            "",
                                            ""
                                        )
                                    )
                                    // UI work runs only while the fragment is attached.
                                    // runOnUiThread runs the block at once on the main thread and
                                    // otherwise posts it there.
                                    activity?.let { safeContext ->
                                        if (isAdded) {
                                            safeContext.runOnUiThread {
                                                // Rebuilds the list in order, keeping only rows
                                                // whose modelType is ModelType.EnumDictionary, so
                                                // any other row, such as an earlier ad row, is
                                                // dropped before notifyDataSetChanged.
                                                val tempList = ArrayList<TranslationModel>()
                                                messageList.forEach { item ->
                                                    if (item.modelType == ModelType.EnumDictionary) {
                                                        tempList.add(item)
                                                    }
                                                }
                                                messageList.clear()
                                                messageList.addAll(tempList)

                                                chatAdapter.notifyDataSetChanged()

                                                speechHelper?.speak(translation)


                                                // Insert an ad row before the last message
                                                val index = messageList.size - 1
                                                // Example: with 3 rows left, index is 2, so the ad
                                                // row goes in at 2 and the last message moves to 3.
                                                // With an empty list no ad row is added.
                                                if (index >= 0) {
                                                    // The ad row copies the message fields and is marked
                                                    // ModelType.ADs, so the adapter can tell it apart
                                                    // from real messages.
                                                    val existingItem = TranslationModel(
                                                        leftSenderId,
                                                        result[0],
                                                        rightSenderId,
                                                        translation,
                                                        sourceLanguage,
                                                        targetLanguage,
                                                        "",
                                                        ""
                                                    )
                                                    existingItem.modelType = ModelType.ADs
                                                    messageList.add(index, existingItem)
                                                }

                                                // Scrolls to the newest index, which the reversed
                                                // layout draws farthest from the bottom.
                                                if (messageList.size > 0) {
                                                    view?.findViewById<RecyclerView>(R.id.rv_chat)
                                                        ?.scrollToPosition(messageList.size - 1)
                                                } else {
                                                    Log.e("TRANSLATE", "translationCompleted: Result is 0")
                                                }
                                            }
                                        }
                                    }

                                    // A success hides the ad layout and the animation; a failure
                                    // keeps what its branch showed.
                                    if (view?.findViewById<RelativeLayout>(R.id.ad_layout)?.isVisible == true) {
                                        view?.findViewById<RelativeLayout>(R.id.ad_layout)?.visibility = View.GONE
                                    }
                                    binding.animationView.visibility = View.GONE
                                }
                            }
                        }
                        // Called only after the callback above is assigned, so the result reaches
                        // this left-side handler.
                        translationService.translate(result[0], targetLanguage, sourceLanguage)
                    } else {
                        // Right-mic branch: same flow as above, but the stored message puts
                        // rightSenderId first. The ad row keeps the left-first order.
                        translationService.callback = object : TranslationService.TranslationCallback {
                            override fun onTranslationResult(translation: String, language: String) {
                                if (translation == "0") {
                                    context?.let { Toast.makeText(it, "Network Issue", Toast.LENGTH_SHORT).show() }
                                    speechHelper?.speak("Network Issue")

                                    if (!AppUtils.isNetworkAvailable(binding.btnBackChatTransaltor.context)) {
                                        if (view?.findViewById<RelativeLayout>(R.id.ad_layout)
                                                ?.isVisible == true
                                        ) {
                                            view?.findViewById<RelativeLayout>(R.id.ad_layout)?.visibility =
                                                View.GONE
                                        }
                                        binding.animationView.visibility = View.VISIBLE
                                    } else {
                                        view?.findViewById<RelativeLayout>(R.id.ad_layout)?.visibility =
                                            View.VISIBLE
                                    }
                                } else {
                                    // The speaker here is rightSenderId, and the translation is
                                    // shown for leftSenderId.
                                    messageList.add(
                                        TranslationModel(
                                            rightSenderId,
                                            result[0],
                                            leftSenderId,
                                            translation,
                                            sourceLanguage,
                                            targetLanguage,
                                            "",
                                            ""
                                        )
                                    )
                                    activity?.let { safeContext ->
                                        if (isAdded) {
                                            safeContext.runOnUiThread {
                                                val tempList = ArrayList<TranslationModel>()
                                                messageList.forEach { item ->
                                                    if (item.modelType == ModelType.EnumDictionary) {
                                                        tempList.add(item)
                                                    }
                                                }
                                                messageList.clear()
                                                messageList.addAll(tempList)

                                                chatAdapter.notifyDataSetChanged()

                                                speechHelper?.speak(translation)


                                                // Insert an ad row before the last message
                                                val index = messageList.size - 1
                                                if (index >= 0) {
                                                    val existingItem = TranslationModel(
                                                        leftSenderId,
                                                        result[0],
                                                        rightSenderId,
                                                        translation,
                                                        sourceLanguage,
                                                        targetLanguage,
                                                        "",
                                                        ""
                                                    )
                                                    existingItem.modelType = ModelType.ADs
                                                    messageList.add(index, existingItem)
                                                }

                                                if (messageList.size > 0) {
                                                    view?.findViewById<RecyclerView>(R.id.rv_chat)
                                                        ?.scrollToPosition(messageList.size - 1)
                                                } else {
                                                    Log.e("TRANSLATE", "translationCompleted: Result is 0")
                                                }
                                            }
                                        }
                                    }

                                    // As in the left branch, a successful translation ends with
                                    // both the ad layout and the animation hidden.
                                    if (view?.findViewById<RelativeLayout>(R.id.ad_layout)?.isVisible == true) {

                                        view?.findViewById<RelativeLayout>(R.id.ad_layout)?.visibility = View.GONE
                                    }
                                    binding.animationView.visibility = View.GONE
                                }
                            }
                        }
                        // The language pair is passed in the opposite order from the left-mic
                        // call.
                        translationService.translate(result[0], sourceLanguage, targetLanguage)
                    }
                }
            }

            // Show an interstitial on every second recognized phrase
            if (AppUtils.interstitialCounter == 0) {
                AppUtils.interstitialCounter = 1
            } else {
                AppUtils.interstitialCounter = 0
                // Facebook's translationInterstitial takes precedence. The AdMob fallback is tried
                // only when it is null, and with neither present nothing is shown.
                if (translationInterstitial != null) translationInterstitial?.show() else
                    if (translationFallbackAd != null) activity?.let {
                        translationFallbackAd?.show(
                            it
                        )
                    }
            }
        }
    }

    /**
     * Registers a back callback tied to this fragment's lifecycle, so it is active only while the
     * fragment is started and is removed when it is destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                try {
                    // isAdLoaded is compared with true, so a null or false value falls through to
                    // the AdMob fallback.
                    if (backInterstitial != null && backInterstitial!!.isAdLoaded == true) {
                        backInterstitial?.show()
                    } else
                        if (backFallbackAd != null) {
                            activity?.let { backFallbackAd?.show(it) }
                        } else {
                            // With an empty back stack the press is consumed and nothing happens,
                            // because this enabled callback handles it.
                            activity?.apply {
                                if (supportFragmentManager.backStackEntryCount > 0) {
                                    supportFragmentManager.popBackStack()
                                }
                            }
                        }
                } catch (_: Exception) {
                }
            }
        })
    }

    /**
     * Dispatches the four buttons wired in onViewCreated by view id.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnBack_chatTransaltor -> {
                // Same order as the back callback: loaded Facebook ad, then AdMob fallback, then a
                // back stack pop.
                if (backInterstitial != null && backInterstitial!!.isAdLoaded == true) {
                    backInterstitial?.show()
                } else if (backFallbackAd != null) {
                    activity?.let { backFallbackAd?.show(it) }
                } else {
                    activity?.apply {
                        if (supportFragmentManager.backStackEntryCount > 0) {
                            supportFragmentManager.popBackStack()
                        }
                    }
                }
            }

            R.id.iv_micInput -> {
                // The flag must be set before launching, because onActivityResult reads it to pick
                // the translation direction.
                isMicInput = true
                startSpeechRecognition(sourceLanguage, speechRequestCode)
            }

            R.id.iv_mic_output -> {
                isMicInput = false
                startSpeechRecognition(targetLanguage, speechRequestCode)
            }

            // Stops speech, then swaps spinner positions and language codes. Example: left at 14
            // and right at 26 become left 26 and right 14. The left position is read before it is
            // overwritten.
            R.id.iv_swipe -> {
                try {
                    speechHelper?.stopSpeaking()
                    val rightSpinnerSeleted = binding.spSpeechToTextLeft?.selectedItemPosition
                    binding.spSpeechToTextLeft?.apply {
                        // !! throws if either spinner or its position is null. The catch below
                        // then leaves the language codes unswapped.
                        setSelection(binding.spSpeechToTextRight?.selectedItemPosition!!)
                    }
                    binding.spSpeechToTextRight?.setSelection(rightSpinnerSeleted!!)

                    val temp = sourceLanguage
                    sourceLanguage = targetLanguage
                    targetLanguage = temp
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Empty text shows a toast and returns early. Otherwise a chooser opens for a plain-text send.
     */
    override fun onShare(outputText: String) {
        if (outputText.isEmpty()) {
            activity?.apply {
                Toast.makeText(
                    this, "No Text Found", Toast.LENGTH_LONG
                ).show()
            }
            return
        }
        activity?.apply {
            if (outputText.isNotEmpty()) {
                val intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, outputText)
                    type = "text/plain"
                }
                val shareIntent = Intent.createChooser(intent, "Share text to..")
                startActivity(shareIntent)
            } else {
                Toast.makeText(
                    this, "No Text Found", Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Copies non-empty text through AppUtils. Empty text shows a toast, and exceptions are only
     * printed.
     */
    override fun onCopy(outputText: String) {
        try {
            if (outputText.isNotEmpty()) {
                activity?.let {
                    AppUtils.copyToClipboard(it, outputText)
                }
            } else {
                Toast.makeText(
                    requireActivity(), "No Text Found", Toast.LENGTH_LONG
                ).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The trimmed text goes to a single fixed package through setPackage. If no activity handles
     * it, startActivity throws and the exception is only printed.
     */
    override fun onForward(outputText: String) {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_TEXT, outputText.trim())
            intent.setPackage("com.whatsapp")
            intent.type = "text/plain"
            binding.btnBackChatTransaltor.context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stops speech, removes the row from the adapter's translations and notifies that single
     * removal. A position out of range throws and is only printed.
     */
    override fun onDelete(position: Int) {
        try {
            speechHelper?.stopSpeaking()
            chatAdapter.translations.removeAt(position)
            chatAdapter.notifyItemRemoved(position)

            // Once no rows remain, an offline device shows the animation and hides the ad layout,
            // and an online device does the reverse.
            if (chatAdapter.translations.size <= 0) {
                if (!AppUtils.isNetworkAvailable(binding.btnBackChatTransaltor.context)) {
                    if (view?.findViewById<RelativeLayout>(R.id.ad_layout)?.isVisible == true) {
                        view?.findViewById<RelativeLayout>(R.id.ad_layout)?.visibility = View.GONE
                    }
                    binding.animationView.visibility = View.VISIBLE
                } else {
                    view?.findViewById<RelativeLayout>(R.id.ad_layout)?.visibility = View.VISIBLE
                    binding.animationView.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Releases view-bound resources: speech stops, the engine shuts down and the AdMob banner is
     * destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        speechHelper?.stopSpeaking()
        // The engine is released with the view; onCreateView builds a new helper.
        speechHelper?.tts?.shutdown()
        bottomBanner?.destroy()
    }

    /**
     * Speech is stopped before super.onPause, so no audio continues while the fragment is paused.
     */
    override fun onPause() {
        try {
            speechHelper?.stopSpeaking()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onPause()
    }

    /**
     * The interstitial load result is not acted on in this fragment.
     */
    override fun onInterstitialLoaded(value: Boolean) {

    }

    override fun onAdShown(value: Boolean) {
    }

    override fun onSpeak(textForSpeak: String) {
        try {
            speechHelper?.speak(textForSpeak)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads an AdMob interstitial whose ad is stored in translationFallbackAd. The second
     * callback, the slot that clears backFallbackAd in onCreateView, calls this method again, so a
     * dismissed ad is followed by a fresh load.
     */
    private fun showBackInterstitial() {
        activity?.let {
            InterstitialAdManager.getInstance().loadInterstitialAd(it,
                getString(R.string.admob_chatscreen_backscreen_Interstatial),
                {

                },
                {
                    showBackInterstitial()
                },
                {

                },
                { ad ->
                    translationFallbackAd = ad
                }
            )

        }
    }

    override fun onResult(value: Boolean) {
    }

    /**
     * Replaces translationInterstitial with a newly created Facebook ad, so the next second result
     * has one to show.
     */
    override fun onInterstitialDismissed(value: Boolean) {
        activity?.let {
            translationInterstitial = AppUtils.createTranslationInterstitial(
                it, getString(R.string.wa_fb_splash_Interstatial),
                this@TeldeTraFragment
            )
        }
    }

    override fun onInterstitialShown(value: Boolean) {
    }

    override fun onAdFailure(adError: AdError) {
    }

    /**
     * Pops the back stack one second after an ad is dismissed, on the main looper. The pop is
     * skipped if the activity is gone, its state is already saved or the stack is empty.
     */
    override fun onAdDismissed(value: Boolean) {
        Handler(Looper.getMainLooper()).postDelayed({
            activity?.apply {
                if (!supportFragmentManager.isStateSaved) {
                    if (supportFragmentManager.backStackEntryCount > 0) {
                        supportFragmentManager.popBackStack()
                    }
                }
            }
        }, 1000)
    }

    override fun onAdLoaded(value: Boolean) {

    }

    /**
     * Stops any ongoing speech, then asks the platform recognizer for free-form speech in the
     * given language code with a "Speak Now" prompt. Without a recognizer the launch throws, and a
     * toast is shown instead.
     */
    private fun startSpeechRecognition(speakingLanguage: String, requestCode: Int) {
        try {

            speechHelper?.stopSpeaking()
            val myIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            myIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            myIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, speakingLanguage)
            myIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak Now")
            startActivityForResult(myIntent, requestCode)
        } catch (e: Exception) {
            Toast.makeText(requireActivity(), "Speech Not supported", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Ad errors are ignored, and no retry or fallback starts from here.
     */
    override fun onAdError(adError: AdError) {

    }

}
