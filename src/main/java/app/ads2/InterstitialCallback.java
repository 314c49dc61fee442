package app.ads2;

import android.util.Log;

import b.f.b.b.a.l;

import kotlin.jvm.functions.Function0;

/**
 * Full-screen callbacks for an ad from InterstitialAdManager; show and dismiss go to the caller,
 * show errors are ignored.
 */
public final class InterstitialCallback extends l {
    public final InterstitialAdManager manager;
    public final Function0<?> onShowFullAd;
    public final Function0<?> onDismissed;

    @Override
    public void b(b.f.b.b.a.a error) {
    }

    // Ad dismissed: drop it and notify the caller
    @Override
    public void a() {
        // Clearing the manager's reference first means a shown ad is never offered again and the
        // dismiss handler can start a new load.
        manager.interstitialAd = null;
        onDismissed.invoke();
        Log.e("InterstatialAds", "Dissmissed setting back intertatatial....");
    }

    public InterstitialCallback(InterstitialAdManager manager, Function0<?> onShowFullAd, Function0<?> onDismissed) {
        super();
        this.manager = manager;
        this.onShowFullAd = onShowFullAd;
        this.onDismissed = onDismissed;
    }

    // Ad shown full screen
    @Override
    public void c() {
        this.onShowFullAd.invoke();
    }
}
