/*
 * Lazily created singleton that loads Google Mobile Ads interstitials into its own ad slot,
 * separate from DownloadInterstitialManager. loadInterstitialAd sends a plain AdRequest and
 * returns at once. On success the ad is stored, passed to onAdLoaded, then given an
 * InterstitialCallback that reports show and dismissal and clears the slot. On failure the error
 * is logged and onFailedToLoad runs.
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

public final class InterstitialAdManager {
    /**
     * volatile lets the companion's unlocked read see a fully built instance published by another
     * thread.
     */
    public static volatile InterstitialAdManager instance;
    public static final Companion Companion = new Companion(null);

    public InterstitialAd interstitialAd;

    public static InterstitialAdManager getInstance() {
        // Delegates to the companion, which owns the creation logic.
        return Companion.getInstance();
    }

    /**
     * Unlike the download loader, the show callback comes before onDismissed here, and
     * InterstitialCallback receives them in that same order. Each call starts its own load, and a
     * later success overwrites the stored ad.
     */
    public final void loadInterstitialAd(final Context context, String adId, final Function0<?> onShowFullAd, final Function0<?> onDismissed, final Function0<?> onFailedToLoad, final Function1<? super InterstitialAd, Unit> onAdLoaded) {
        p.q.b.g.e(context, "context");
        p.q.b.g.e(adId, "AdId");
        p.q.b.g.e(onShowFullAd, "onShowFullAd");
        p.q.b.g.e(onDismissed, "onDismissed");
        p.q.b.g.e(onFailedToLoad, "onFailedtoLoad");
        p.q.b.g.e(onAdLoaded, "onAdLoaded");
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        InterstitialAd.load(context, adId, requestBuilder.build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError ad) {
                p.q.b.g.e(ad, "ad");
                Log.e("InterstatialAds", "FAIL to load setting back intersttaial -> " + ad.getMessage() + ", error code -> " + ad.getCode());
                onFailedToLoad.invoke();
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                p.q.b.g.e(ad, "ad");

                // Stored before onAdLoaded runs, so that callback can already reach the ad through
                // the manager.
                InterstitialAdManager.this.interstitialAd = ad;

                onAdLoaded.invoke(ad);
                // Re-reads the field, so if onAdLoaded cleared it, no full-screen callback is
                // attached.
                InterstitialAd currentAd = InterstitialAdManager.this.interstitialAd;
                if (currentAd != null) {
                    currentAd.setFullScreenContentCallback(new InterstitialCallback(InterstitialAdManager.this, onShowFullAd, onDismissed));
                }
                Log.e("InterstatialAds", " setting back intertatatial Ad loaded ....");
            }
        });
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final InterstitialAdManager getInstance() {
            InterstitialAdManager interstitialAdManager = InterstitialAdManager.instance;
            if (interstitialAdManager == null) {
                synchronized (this) {
                    // Re-checked under the lock, so two threads that both saw null still create
                    // only one manager.
                    InterstitialAdManager instance = InterstitialAdManager.instance;
                    if (instance == null) {
                        instance = new InterstitialAdManager();
                        InterstitialAdManager.instance = instance;
                    }
                    // Copies the locked result back, so the single return covers both the fast
                    // path and the creating path.
                    interstitialAdManager = instance;
                }
            }
            return interstitialAdManager;
        }
    }
}
