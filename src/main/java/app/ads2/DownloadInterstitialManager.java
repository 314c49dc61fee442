/*
 * Lazily created singleton that loads Google Mobile Ads interstitials and keeps the latest loaded
 * one in a public field. loadDownloadInterstitial sends a plain AdRequest and returns at once; the
 * SDK answers through the anonymous load callback. On success the ad is stored, handed to
 * onAdLoaded, then given a DownloadInterstitialCallback that reports show and dismissal and clears
 * the field again. On failure the error is logged and onFailedToLoad runs. Anyone holding the
 * instance shares the field.
 */
package app.ads2;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DownloadInterstitialManager {
    /**
     * volatile lets getInstance's unlocked read see an instance that another thread has fully
     * built and published.
     */
    public static volatile DownloadInterstitialManager instance;
    /**
     * Holds no state or methods here; callers use the static getInstance on the class itself.
     */
    public static final Companion Companion = new Companion(null);

    public InterstitialAd interstitialAd;

    /**
     * Double-checked locking: the unlocked read skips the lock after the first creation, and the
     * re-read inside the lock stops two racing threads from each creating a manager.
     */
    public static DownloadInterstitialManager getInstance() {
        DownloadInterstitialManager manager = instance;
        if (manager == null) {
            synchronized (DownloadInterstitialManager.class) {
                manager = instance;
                if (manager == null) {
                    manager = new DownloadInterstitialManager();
                    instance = manager;
                }
            }
        }
        return manager;
    }

    /**
     * Each call starts an independent load; a later success overwrites interstitialAd, so only the
     * most recent ad is kept.
     */
    public final void loadDownloadInterstitial(final Context context, String adId, final Function0<?> onDismissed, final Function0<?> onFailedToLoad, final Function1<? super InterstitialAd, Unit> onAdLoaded, final Function0<?> onAdShow) {
        p.q.b.g.e(context, "context");
        p.q.b.g.e(adId, "AdId");
        p.q.b.g.e(onDismissed, "onDismissed");
        p.q.b.g.e(onFailedToLoad, "onFailedtoLoad");
        p.q.b.g.e(onAdLoaded, "onAdLoaded");
        p.q.b.g.e(onAdShow, "onAdShow");
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        InterstitialAd.load(context, adId, requestBuilder.build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError ad) {
                p.q.b.g.e(ad, "ad");
                Log.e("InterstatialAds_TAG", "FAIL to load download intyersttaial -> " + ad.getMessage() + ", error code -> " + ad.getCode());
                onFailedToLoad.invoke();
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                p.q.b.g.e(ad, "ad");

                // Stored before onAdLoaded runs, so that callback can already find this ad in the
                // manager.
                DownloadInterstitialManager.this.interstitialAd = ad;

                onAdLoaded.invoke(ad);
                // Reads the field again instead of using ad. If onAdLoaded cleared or replaced it,
                // the full-screen callback goes on what is stored now, or nowhere when it is null.
                InterstitialAd currentAd = DownloadInterstitialManager.this.interstitialAd;
                if (currentAd != null) {
                    currentAd.setFullScreenContentCallback(new DownloadInterstitialCallback(DownloadInterstitialManager.this, onDismissed, onAdShow));
                }
                Log.e("InterstatialAds_TAG", " download intertatatial Ad loaded ....");
            }
        });
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
