/*
 * Full-screen callback that DownloadInterstitialManager attaches to each interstitial it loads. It
 * passes the show event to onAdShow and the dismissal to onDismissed. On dismissal it also clears
 * the manager's stored ad, so a shown ad is not kept as ready to show again.
 */
package app.ads2;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.functions.Function0;

public final class DownloadInterstitialCallback extends FullScreenContentCallback {
    public final DownloadInterstitialManager manager;
    public final Function0<?> onDismissed;
    public final Function0<?> onAdShow;

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    // Ad dismissed: drop it and notify the caller
    @Override
    public void onAdDismissedFullScreenContent() {
        Log.e("InterstatialAds_TAG", "Reloaded download intertatatial....");
        // The ad is cleared before onDismissed runs, so the caller already finds no stored ad when
        // it is told of the dismissal.
        manager.interstitialAd = null;
        onDismissed.invoke();
    }

    public DownloadInterstitialCallback(DownloadInterstitialManager manager, Function0<?> onDismissed, Function0<?> onAdShow) {
        super();
        this.manager = manager;
        this.onDismissed = onDismissed;
        this.onAdShow = onAdShow;
    }

    // Ad shown full screen
    @Override
    public void onAdShowedFullScreenContent() {
        // Runs when the SDK reports the ad on screen, before any dismissal.
        onAdShow.invoke();
    }
}
