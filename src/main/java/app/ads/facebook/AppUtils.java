/*
 * Gathers the static helpers the app's screens share. Ad loaders either build a Google Mobile Ads
 * AdLoader and fill an AdMob NativeAdView through populateAdView, or create a Facebook ads object.
 * Its listener then draws through drawFacebookNativeAd, or forwards events to the AdStateListener
 * and AdEventListener types and returns the interstitial for the caller to show later.
 * showInterstitialAd instead uses the interstitial held by FacebookInterstitialManager. Saving
 * runs through one path: saveFile and saveFromUri open a source stream, and copy writes it into
 * the folder that savedFile resolves. The remaining methods forward to Kotlin, coroutine and Koin
 * top-level functions, or wrap platform services for sharing, the clipboard, dialogs and
 * connectivity.
 */
package app.ads.facebook;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import com.ralderio.statussaver.statusdownload.Activities.MainActivity;
import com.ralderio.statussaver.statusdownload.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import app.ads2.AdmobNativeAdListener;
import app.ads2.FacebookInterstitialManager;
import app.ads2.NativeAdInflater;
import app.model.ImagesModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;
import org.koin.androidx.viewmodel.koin.KoinExtKt;
import org.koin.core.Koin;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.module.Module;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.time.MeasureKt;

/**
 * Shared helpers: hand-offs to Kotlin and Koin, the app's own file, share and dialog helpers, and
 * the ad helpers the screens call.
 */
public final class AppUtils {

    /**
     * The Facebook native ad of the splash and chat screens; their listeners draw an ad only while
     * it is still the one held here.
     */
    public static NativeAdBase nativeAd;

    /** The chat screen shows its translation interstitial when this flips back to 0. */
    public static int interstitialCounter;

    /** Ads are asked for only while the device is online; the app has nothing that turns ads off. */
    public static boolean canShowAds(Activity activity) {
        return isNetworkAvailable(activity);
    }

    /**
     * AdMob native ad: layoutId (a NativeAdView) is filled by populateAdView and put into the
     * container, which is then shown.
     */
    public static void loadNativeAd(Activity activity, int layoutId, FrameLayout container, String adUnitId) {
        // Each call builds a fresh AdLoader and request. NativeAdInflater gets an empty holder
        // plus the layout and container to fill. AdmobNativeAdListener reacts to load events on
        // the same container.
        new com.google.android.gms.ads.AdLoader.Builder(activity, adUnitId)
                .forNativeAd(new NativeAdInflater(activity, new Ref.ObjectRef<>(), layoutId, container))
                .withAdListener(new AdmobNativeAdListener(container))
                .build()
                .loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    /** The same, and the loading view is hidden once the ad is in. */
    public static void loadNativeAd(Activity activity, int layoutId, final FrameLayout container, String adUnitId, final View loadingView) {
        // Only onAdLoaded is overridden, so a failed load leaves the container's visibility
        // unchanged and the loading view up. loadingView may be null, and then only the container
        // is shown.
        new com.google.android.gms.ads.AdLoader.Builder(activity, adUnitId)
                .forNativeAd(new NativeAdInflater(activity, new Ref.ObjectRef<>(), layoutId, container))
                .withAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdLoaded() {
                        container.setVisibility(View.VISIBLE);
                        if (loadingView != null) {
                            loadingView.setVisibility(View.GONE);
                        }
                    }
                })
                .build()
                .loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    /**
     * loadNative, loadAdmobNativeAd and the AdMob overload of loadNativeBannerAd all forward
     * unchanged to the four-argument loadNativeAd.
     */
    public static void loadNative(Activity activity, int layoutId, FrameLayout container, String adUnitId) {
        loadNativeAd(activity, layoutId, container, adUnitId);
    }

    public static void loadAdmobNativeAd(Activity activity, int layoutId, FrameLayout container, String adUnitId) {
        loadNativeAd(activity, layoutId, container, adUnitId);
    }

    /**
     * This AdMob overload is chosen when the third argument is a FrameLayout. The Facebook
     * loadNativeBannerAd below is picked when it is a NativeAdLayout.
     */
    public static void loadNativeBannerAd(Activity activity, int layoutId, FrameLayout container, String adUnitId) {
        loadNativeAd(activity, layoutId, container, adUnitId);
    }

    /** Fills an AdMob NativeAdView (ad_headline, ad_body, ad_call_to_action) from the ad. */
    public static void populateAdView(com.google.android.gms.ads.nativead.NativeAd ad, com.google.android.gms.ads.nativead.NativeAdView adView) {
        // Each asset view is optional. A layout lacking one of these ids leaves that asset unset
        // instead of failing.
        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        TextView callToAction = adView.findViewById(R.id.ad_call_to_action);
        if (headline != null) {
            headline.setText(ad.getHeadline());
            adView.setHeadlineView(headline);
        }
        if (body != null) {
            body.setText(ad.getBody());
            adView.setBodyView(body);
        }
        if (callToAction != null) {
            callToAction.setText(ad.getCallToAction());
            adView.setCallToActionView(callToAction);
        }
        // setNativeAd comes last, so the headline, body and call-to-action views registered above
        // are already in place when the ad binds to the view.
        adView.setNativeAd(ad);
    }

    /**
     * Facebook native banner: once loaded it is drawn into the NativeAdLayout and the layout and
     * its wrapper are shown; failures are only logged.
     */
    public static void loadNativeBannerAd(final Activity activity, String placementId, final NativeAdLayout adLayout, final View wrapper) {
        // The listener captures bannerAd, and onAdLoaded draws it rather than the ad argument the
        // SDK passes in.
        final NativeAd bannerAd = new NativeAd(activity, placementId);
        bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // With no layout to draw into, a loaded ad is dropped and the wrapper keeps its
                // current visibility.
                if (adLayout == null) {
                    return;
                }
                if (wrapper != null) {
                    wrapper.setVisibility(View.VISIBLE);
                }
                adLayout.setVisibility(View.VISIBLE);
                drawFacebookNativeAd(activity, bannerAd, adLayout, R.layout.fb_native_banner_with_media);
            }

            @Override
            public void onError(Ad ad, AdError error) {
                // A failure is only logged; the wrapper and layout keep whatever visibility the
                // caller gave them.
                Log.d("AdsUtils", "onError: FB Native Banner Error " + (error != null ? error.getErrorMessage() : null));
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    /**
     * This and loadBannerAd below forward unchanged to the four-argument Facebook
     * loadNativeBannerAd.
     */
    public static void loadFacebookNativeBannerAd(Activity activity, String placementId, NativeAdLayout adLayout, View wrapper) {
        loadNativeBannerAd(activity, placementId, adLayout, wrapper);
    }

    public static void loadBannerAd(Activity activity, String placementId, NativeAdLayout adLayout, View wrapper) {
        loadNativeBannerAd(activity, placementId, adLayout, wrapper);
    }

    /** Facebook native banner drawn by FbBannerAdListener into the view's fb_banner_adview. */
    public static void loadBannerAd(Activity activity, View view, Callback callback, String placementId) {
        // The holder is filled before loadAd, so FbBannerAdListener already has the ad when the
        // first event arrives.
        Ref.ObjectRef<NativeAd> adHolder = new Ref.ObjectRef<>();
        NativeAd bannerAd = new NativeAd(activity, placementId);
        adHolder.element = bannerAd;
        bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(new FbBannerAdListener(activity, callback, adHolder, view)).build());
    }

    /** Draws the loaded Facebook native ad into the container's native_ad_container; no container, nothing drawn. */
    public static void showNativeAd(Activity activity, NativeAdBase ad, View container) {
        // With no ad or no container it returns early. A container without native_ad_container
        // also draws nothing, without error.
        if (container == null || ad == null) {
            return;
        }
        NativeAdLayout adLayout = container.findViewById(R.id.native_ad_container);
        if (adLayout != null) {
            drawFacebookNativeAd(activity, ad, adLayout, R.layout.fb_native_banner_with_media);
        }
    }

    /**
     * Redraws the ad into adLayout. The ad first drops its earlier view registration, then the
     * layout's children are replaced by one freshly inflated layoutId view, so repeated calls
     * never stack ad views.
     */
    private static void drawFacebookNativeAd(Activity activity, NativeAdBase ad, NativeAdLayout adLayout, int layoutId) {
        ad.unregisterView();
        // Inflated with adLayout as parent for its layout params but not attached, because it is
        // added only after the old children are removed.
        View adView = LayoutInflater.from(activity).inflate(layoutId, adLayout, false);
        adLayout.removeAllViews();
        adLayout.addView(adView);

        ViewGroup adChoicesContainer = adView.findViewById(R.id.fb_adChoicesContainer);
        if (adChoicesContainer != null) {
            // The ad-choices view goes in at index 0, ahead of any child the container already
            // has.
            adChoicesContainer.addView(new AdOptionsView(activity, ad, adLayout), 0);
        }
        TextView title = adView.findViewById(R.id.fb_native_ad_title);
        MediaView media = adView.findViewById(R.id.fb_native_ad_media);
        TextView socialContext = adView.findViewById(R.id.fb_native_ad_social_context);
        TextView body = adView.findViewById(R.id.mnative_ad_body);
        TextView callToAction = adView.findViewById(R.id.fb_native_ad_call_to_action);
        if (title != null) {
            title.setText(ad.getAdvertiserName());
        }
        if (body != null) {
            body.setText(ad.getAdBodyText());
        }
        if (socialContext != null) {
            socialContext.setText(ad.getAdSocialContext());
        }
        if (callToAction != null) {
            callToAction.setText(ad.getAdCallToAction());
            // The button stays in the layout but is hidden when the ad has no call to action.
            callToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.GONE);
        }
        // Only a full NativeAd registers for clicks, with the title and call-to-action as the
        // clickable views. Any other NativeAdBase is drawn, but no views are registered.
        if (ad instanceof NativeAd) {
            List<View> clickableViews = new ArrayList<>();
            if (title != null) {
                clickableViews.add(title);
            }
            if (callToAction != null) {
                clickableViews.add(callToAction);
            }
            ((NativeAd) ad).registerViewForInteraction(adView, media, clickableViews);
        }
    }

    /**
     * Facebook interstitial whose events go to the listener: load onAdLoaded(true), error
     * onAdFailure, shown onAdShown(true), dismissed onAdDismissed(false).
     */
    public static InterstitialAd loadInterstitial(Activity activity, String placementId, final AdStateListener listener) {
        // The ad object is returned at once, before loading ends. Showing it makes sense only
        // after the listener has received onAdLoaded(true).
        InterstitialAd interstitialAd = new InterstitialAd(activity, placementId);
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                listener.onAdLoaded(true);
            }

            @Override
            public void onError(Ad ad, AdError error) {
                // The SDK's error goes to the listener unchanged, and no new load is started.
                listener.onAdFailure(error);
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                listener.onAdShown(true);
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                listener.onAdDismissed(false);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
        return interstitialAd;
    }

    /**
     * This and createBackInterstitial forward unchanged to loadInterstitial, so each call builds
     * and starts loading a new ad object.
     */
    public static InterstitialAd loadFbInterstitial(Activity activity, String placementId, AdStateListener listener) {
        return loadInterstitial(activity, placementId, listener);
    }

    public static InterstitialAd createBackInterstitial(Activity activity, String placementId, AdStateListener listener) {
        return loadInterstitial(activity, placementId, listener);
    }

    /**
     * Facebook interstitial for the translations: load onInterstitialLoaded(false), error onAdError,
     * shown onInterstitialShown(true), dismissed onInterstitialDismissed(true) (the chat screen builds the
     * next one there).
     */
    public static InterstitialAd createTranslationInterstitial(Activity activity, String placementId, final AdEventListener listener) {
        // Built and loaded exactly like loadInterstitial; only the listener type and the flags it
        // receives differ. The caller holds the returned ad and shows it.
        InterstitialAd interstitialAd = new InterstitialAd(activity, placementId);
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                listener.onInterstitialLoaded(false);
            }

            @Override
            public void onError(Ad ad, AdError error) {
                listener.onAdError(error);
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                listener.onInterstitialShown(true);
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                listener.onInterstitialDismissed(true);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
        return interstitialAd;
    }

    /**
     * Shows the shared Facebook interstitial if it is loaded and runs the callback once it is
     * dismissed; otherwise the callback runs at once.
     */
    public static void showInterstitialAd(Activity activity, final Function0<Unit> callback) {
        // The ad comes from the FacebookInterstitialManager singleton, not from any ad this class
        // created.
        InterstitialAd interstitialAd = FacebookInterstitialManager.getInstance().interstitialAd;
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            // The dismiss hook clears itself before running the callback, so a later dismissal of
            // another ad shown through the manager does not run this callback again.
            FacebookInterstitialManager.setOnDismissed(() -> {
                FacebookInterstitialManager.setOnDismissed(null);
                return callback.invoke();
            });
            interstitialAd.show();
        } else {
            // A missing or not yet loaded ad never blocks: the callback runs synchronously here,
            // before this method returns.
            callback.invoke();
        }
    }

    /**
     * Kotlin's lazy without a mode is synchronized, so the initializer runs once even when several
     * threads read the value.
     */
    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static <T> Lazy<T> lazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }

    /**
     * Sorts the list in place by natural order.
     */
    public static <T extends Comparable<? super T>> void sort(List<T> list) {
        CollectionsKt.sort(list);
    }

    /** Newest first, by the file's last-modified time. */
    public static void sortList(List<ImagesModel> list) {
        // Sorts in place, descending. For files modified at 100 and 200, Long.compare(200, 100) is
        // positive, so the file at 200 comes first.
        CollectionsKt.sortWith(list, (first, second) -> Long.compare(second.name.lastModified(), first.name.lastModified()));
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase, int mask) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        // A null text gives false instead of throwing.
        return text != null && StringsKt.contains(text, other, ignoreCase);
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object unused) {
        // A null start falls back to CoroutineStart.DEFAULT, which schedules block on the given
        // context right away.
        return BuildersKt.launch(scope, context, start != null ? start : CoroutineStart.DEFAULT, block);
    }

    public static void throwOnFailure(Object result) {
        // Rethrows the exception held by a failed Result value, and returns normally for a
        // success.
        ResultKt.throwOnFailure(result);
    }

    public static double measureDuration(Function0<Unit> code) {
        return MeasureKt.measureDuration(code);
    }

    public static Module module(boolean createdAtStart, boolean override, Function1<? super Module, Unit> declaration, int mask) {
        // Builds a Koin module by running the declaration lambda, passing createdAtStart and
        // override through.
        return org.koin.dsl.ModuleKt.module(createdAtStart, override, declaration);
    }

    public static void addDefinition(HashSet<BeanDefinition<?>> definitions, BeanDefinition<?> definition) {
        org.koin.core.module.ModuleKt.addDefinition(definitions, definition);
    }

    public static void setIsViewModel(BeanDefinition<?> definition) {
        ModuleExtKt.setIsViewModel(definition);
    }

    public static Koin getKoin(ComponentCallbacks component) {
        return ComponentCallbackExtKt.getKoin(component);
    }

    public static <T extends ViewModel> T getViewModel(Koin koin, Qualifier qualifier, Function0 state, Function0<ViewModelOwner> owner, KClass<T> clazz, Function0<? extends DefinitionParameters> parameters) {
        // The cast is unchecked: whatever instance Koin resolves for clazz is returned as T.
        return (T) KoinExtKt.getViewModel(koin, qualifier, state, owner, clazz, parameters);
    }

    public static <T extends ViewModel> T getViewModelForFragment(Fragment fragment, Qualifier qualifier, Function0 state, Function0<ViewModelOwner> owner, KClass<T> clazz, Function0<? extends DefinitionParameters> parameters) {
        // Same lookup, with the fragment as the scope owner of the view model.
        return (T) FragmentExtKt.getViewModel(fragment, qualifier, state, owner, clazz, parameters);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when there is no default network, which counts as offline.
        // A network still connecting also counts as offline.
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static String replaceInPath(String text, String oldValue, String newValue) {
        // Every occurrence is replaced, case-sensitively. For example, replacing "a" by "c" in
        // "a/b/a" gives "c/b/c".
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static void shareText(Fragment fragment, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Wrapping the intent in a chooser makes the user pick the target app each time.
        fragment.startActivity(Intent.createChooser(intent, "Share via"));
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is fixed, whatever text is copied.
        clipboard.setPrimaryClip(ClipData.newPlainText("translation", text));
        Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
    }

    public static void setStatusBarColor(Activity activity, String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as a
        // hex value without its leading #.
        activity.getWindow().setStatusBarColor(Color.parseColor(color));
    }

    public static String formatDate(Context context, long time) {
        // Formats as a two-digit day, short month name and four-digit year, then a 12-hour time
        // with an AM/PM marker, in the default locale and time zone. A new formatter per call
        // means calls from several threads never share one.
        return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(new Date(time));
    }

    /** Explains the folder grant; OK hands (true, dialog) to the callback, Cancel closes it. */
    public static void showPermissionDialog(MainActivity activity, Function2<? super Boolean, ? super DialogInterface, Unit> callback) {
        // Not cancelable, so back presses and outside taps do not close it; only the two buttons
        // do.
        new AlertDialog.Builder(activity)
                .setTitle("Allow Permission!")
                .setMessage("To show the statuses, allow access to the '/WhatsApp/Media/' folder in the next screen.")
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, which) -> callback.invoke(true, dialog))
                .setNegativeButton("CANCEL", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /** Lets the user pick the app whose statuses are shown (1 WhatsApp … 5 Parallel Space 64-bit), stores it and hands it on. */
    public static void chooseCategory(MainActivity activity, Function1<? super Integer, Unit> callback) {
        // The three arrays are read by the same index, so their order and length must match. which
        // is zero-based and stored plus one: the second entry stores 2 and reads index 1 of each
        // array.
        String[] apps = {"WhatsApp", "WhatsApp Business", "GBWhatsApp", "Parallel Space", "Parallel Space 64 bit"};
        String[] packages = {"com.whatsapp", "com.whatsapp.w4b", "com.gbwhatsapp", "com.lbe.parallel.intl", "com.lbe.parallel.intl.arm64"};
        String[] folders = {"/WhatsApp/Media/.Statuses", "/WhatsApp Business/Media/.Statuses", "/GBWhatsApp/Media/.Statuses", "/WhatsApp/Media/.Statuses", "/WhatsApp/Media/.Statuses"};
        new AlertDialog.Builder(activity)
                .setTitle("Choose WhatsApp")
                .setItems(apps, (dialog, which) -> {
                    PrefsManager.getInstance(activity).setInt("defaultWhatsapp", which + 1);
                    WhatsAppShare.checkInstalledAndRemember(folders[which], activity, apps[which], packages[which]);
                    dialog.dismiss();
                    // The callback gets the same one-based number that was stored.
                    callback.invoke(which + 1);
                })
                .show();
    }

    /** Copies the file into the app's "New Status Saver" folder; true when the copy exists. */
    public static boolean saveFile(MainActivity activity, File source) {
        // The copy keeps the source's name, so saving the same file again overwrites the earlier
        // copy, since FileOutputStream truncates it.
        try (InputStream input = new FileInputStream(source)) {
            return copy(input, savedFile(activity, source.getName()));
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a missing source, is printed and reported as false instead of
            // thrown.
            return false;
        }
    }

    /** Copies what the content uri holds into the given file; true when the copy exists. */
    public static boolean saveFromUri(MainActivity activity, Uri uri, File target) {
        // openInputStream can return null. copy then throws on its first read, and the catch turns
        // that into false.
        try (InputStream input = activity.getContentResolver().openInputStream(uri)) {
            return copy(input, target);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean saveBitmap(File target, Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        try (OutputStream output = new FileOutputStream(target)) {
            // Returns what compress reports. quality runs from 0 to 100, and lossless formats such
            // as PNG ignore it.
            return bitmap.compress(format, quality, output);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static File savedFile(Context context, String name) {
        // The folder is the app-specific external files directory named New Status Saver. mkdirs
        // does nothing when it already exists.
        File folder = new File(String.valueOf(context.getExternalFilesDir("/New Status Saver/")));
        folder.mkdirs();
        return new File(folder, name);
    }

    /**
     * Streams in 8 KB chunks until read returns -1. The output is closed before the exists check
     * below.
     */
    private static boolean copy(InputStream input, File target) throws java.io.IOException {
        try (OutputStream output = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
        }
        // Success means only that the target exists, so an empty input still gives an empty file
        // and true.
        return target.exists();
    }
}
