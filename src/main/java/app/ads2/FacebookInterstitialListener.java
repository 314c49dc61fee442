/*
 * Adapts the Audience Network interstitial listener to Kotlin functions. A load is passed to
 * onLoaded with the ad, and an error goes to onError as its message text. A dismissal runs
 * onDismissed, then the process-wide hook in FacebookInterstitialManager.onDismissed when one is
 * set. Clicks, impressions and the display event are ignored.
 */
package app.ads2;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FacebookInterstitialListener implements InterstitialAdListener {
    public final Function0<Unit> onDismissed;
    public final Function1<? super String, Unit> onError;
    public final Function1<? super Ad, Unit> onLoaded;

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Passes the SDK's Ad object through unchanged.
        this.onLoaded.invoke(ad);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        p.q.b.g.e(adError, "p1");
        String errorMessage = adError.getErrorMessage();
        p.q.b.g.d(errorMessage, "p1.errorMessage");
        // The caller gets only the message text; the error code is not forwarded.
        this.onError.invoke(errorMessage);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The per-listener callback always runs first; the shared static hook runs second and is
        // skipped when it is null.
        this.onDismissed.invoke();
        Function0<Unit> sharedOnDismissed = app.ads2.FacebookInterstitialManager.onDismissed;
        if (sharedOnDismissed != null) {
            sharedOnDismissed.invoke();
        }
    }

    public FacebookInterstitialListener(Function0<Unit> onDismissed, Function1<? super String, Unit> onError, Function1<? super Ad, Unit> onLoaded) {
        this.onDismissed = onDismissed;
        this.onError = onError;
        this.onLoaded = onLoaded;
    }
}
