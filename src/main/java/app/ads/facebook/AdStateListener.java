package app.ads.facebook;

import com.facebook.ads.AdError;

/**
 * Ad lifecycle callbacks: a load failure plus changes in playing, ready and overall state.
 */
public interface AdStateListener {
    void onAdFailure(AdError adError);

    void onPlayingChanged2(boolean isPlaying);

    void onReadyChanged2(boolean isReady);

    void onStateChanged(boolean state);
}
