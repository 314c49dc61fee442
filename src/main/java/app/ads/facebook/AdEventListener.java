package app.ads.facebook;

import com.facebook.ads.AdError;

/**
 * Ad event callbacks: an error plus changes in loading, playing and ready state.
 */
public interface AdEventListener {
    void onAdError(AdError adError);

    void onLoadingChanged(boolean isLoading);

    void onPlayingChanged(boolean isPlaying);

    void onReadyChanged(boolean isReady);
}
