package app.ads.facebook;

import com.facebook.ads.AdError;

/**
 * Callbacks of the translation interstitial: loaded, shown, dismissed, and an error.
 */
public interface AdEventListener {
    void onAdError(AdError adError);

    void onInterstitialLoaded(boolean isLoading);

    void onInterstitialShown(boolean isPlaying);

    void onInterstitialDismissed(boolean isReady);
}
