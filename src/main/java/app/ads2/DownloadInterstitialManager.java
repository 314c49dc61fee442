package app.ads2;

import android.content.Context;
import android.util.Log;

import b.f.b.b.a.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Same load flow as InterstitialAdManager but kept separately, so this ad and its handlers never
 * share state with that one.
 */
public final class DownloadInterstitialManager {
    public static volatile DownloadInterstitialManager instance;
    public static final Companion Companion = new Companion(null);

    public b.f.b.b.a.z.a interstitialAd;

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
     * All six arguments must be non-null; pass empty lambdas when a step needs no action.
     */
    public final void loadDownloadInterstitial(final Context context, String adId, final Function0<?> onDismissed, final Function0<?> onFailedToLoad, final Function1<? super b.f.b.b.a.z.a, Unit> onAdLoaded, final Function0<?> onAdShow) {
        p.q.b.g.e(context, "context");
        p.q.b.g.e(adId, "AdId");
        p.q.b.g.e(onDismissed, "onDismissed");
        p.q.b.g.e(onFailedToLoad, "onFailedtoLoad");
        p.q.b.g.e(onAdLoaded, "onAdLoaded");
        p.q.b.g.e(onAdShow, "onAdShow");
        b.f.b.b.a.f.a requestBuilder = new b.f.b.b.a.f.a();
        b.f.b.b.a.z.a.a(context, adId, new b.f.b.b.a.f(requestBuilder), new b.f.b.b.a.z.b_2() {
            @Override
            public void a(m_2 ad) {
                p.q.b.g.e(ad, "ad");
                Log.e("InterstatialAds_TAG", "FAIL to load download intyersttaial -> " + ad.b_4 + ", error code -> " + ad.c());
                // On failure any earlier stored ad is kept; only the caller is told.
                onFailedToLoad.invoke();
            }

            @Override
            public void b(Object loadedAd) {
                b.f.b.b.a.z.a ad = (b.f.b.b.a.z.a) loadedAd;
                p.q.b.g.e(ad, "ad");

                // Stored before onAdLoaded runs so that callback can already find the ad on the
                // manager.
                DownloadInterstitialManager.this.interstitialAd = ad;

                onAdLoaded.invoke(ad);
                // Read again because onAdLoaded may have changed the field; the callback is
                // attached only if an ad is still stored.
                b.f.b.b.a.z.a currentAd = DownloadInterstitialManager.this.interstitialAd;
                if (currentAd != null) {
                    currentAd.b(new DownloadInterstitialCallback(DownloadInterstitialManager.this, onDismissed, onAdShow));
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
