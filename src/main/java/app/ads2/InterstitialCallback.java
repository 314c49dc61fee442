/*
 * Full-screen callback that InterstitialAdManager attaches to each ad it loads. It forwards the
 * show event to onShowFullAd. On dismissal it clears the manager's ad, so the shown ad is not
 * offered again, and then notifies onDismissed.
 */
package app.ads2;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.functions.Function0;

public final class InterstitialCallback extends FullScreenContentCallback {
    public final InterstitialAdManager manager;
    public final Function0<?> onShowFullAd;
    public final Function0<?> onDismissed;

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    // Ad dismissed: drop it and notify the caller
    @Override
    public void onAdDismissedFullScreenContent() {
        // Cleared before onDismissed runs, so the caller sees an empty slot when it is told of the
        // dismissal.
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
    public void onAdShowedFullScreenContent() {
        this.onShowFullAd.invoke();
    }
}
