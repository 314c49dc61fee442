package app.ads2;

import android.util.Log;

import b.f.b.b.a.l;

/**
 * Full-screen callbacks for a download interstitial; show errors are ignored.
 */
public final class DownloadInterstitialCallback extends l {
    public final DownloadInterstitialManager manager;
    public final p.q.a.a<p.l> onDismissed;
    public final p.q.a.a<p.l> onAdShow;

    @Override
    public void b(b.f.b.b.a.a error) {
    }

    // Ad dismissed: drop it and notify the caller
    @Override
    public void a() {
        Log.e("InterstatialAds_TAG", "Reloaded download intertatatial....");
        // Dropped before the caller's handler runs, so a dismissed ad cannot be shown twice and a
        // reload there starts clean.
        manager.interstitialAd = null;
        onDismissed.a();
    }

    public DownloadInterstitialCallback(DownloadInterstitialManager manager, p.q.a.a<p.l> onDismissed, p.q.a.a<p.l> onAdShow) {
        super();
        this.manager = manager;
        this.onDismissed = onDismissed;
        this.onAdShow = onAdShow;
    }

    // Ad shown full screen
    @Override
    public void c() {
        onAdShow.a();
    }
}
