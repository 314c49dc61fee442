package app.ads.facebook;

import com.facebook.ads.AdError;

/**
 * Callbacks of a Facebook interstitial: loaded, shown, dismissed, and a load failure.
 */
public interface AdStateListener {
    void onAdFailure(AdError adError);

    void onAdDismissed(boolean isPlaying);

    void onAdLoaded(boolean isReady);

    void onAdShown(boolean state);
}
