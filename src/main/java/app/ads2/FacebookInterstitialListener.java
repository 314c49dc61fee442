package app.ads2;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import p.q.a.l;

/**
 * Forwards load, error and dismiss events to caller lambdas; click, impression and display events
 * are dropped.
 */
public final class FacebookInterstitialListener implements InterstitialAdListener {
    public final p.q.a.a<p.l> onDismissed;
    public final l<? super String, p.l> onError;
    public final l<? super Ad, p.l> onLoaded;

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        this.onLoaded.g(ad);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The error is null-checked and its message must be non-null, otherwise this throws before
        // reaching the caller.
        p.q.b.g.e(adError, "p1");
        String errorMessage = adError.getErrorMessage();
        p.q.b.g.d(errorMessage, "p1.errorMessage");
        this.onError.g(errorMessage);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The per-ad handler runs first, then the shared static hook on the manager, if one is
        // set; both fire on every dismissal.
        this.onDismissed.a();
        p.q.a.a<p.l> sharedOnDismissed = app.ads2.FacebookInterstitialManager.onDismissed;
        if (sharedOnDismissed != null) {
            sharedOnDismissed.a();
        }
    }

    public FacebookInterstitialListener(p.q.a.a<p.l> onDismissed, l<? super String, p.l> onError, l<? super Ad, p.l> onLoaded) {
        this.onDismissed = onDismissed;
        this.onError = onError;
        this.onLoaded = onLoaded;
    }
}
