package app.ads2;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import b.f.b.b.a.m_2;

/**
 * Listener for one native ad slot; it only logs failures and reveals the given container once an
 * ad arrives.
 */
public final class NativeAdListener2 extends b.f.b.b.a.c {
    public final FrameLayout adContainer;

    // Native ad failed to load
    @Override
    public void c(m_2 loadAdError) {
        // Throws if the error object is null, before the message field is read.
        p.q.b.g.e(loadAdError, "loadAdError");
        Log.e("Native", "onAdLoaded: Main Ntive ad is failed to load ->  " + loadAdError.b_4);
    }

    public NativeAdListener2(FrameLayout frameLayout) {
        super();
        this.adContainer = frameLayout;
    }

    // Native ad loaded: reveal its container
    @Override
    public void e() {
        Log.e("Native", "onAdLoaded: Main Ntive ad is loaded ");
        FrameLayout frameLayout = this.adContainer;
        // The container may be null, in which case a loaded ad is just logged and nothing is
        // shown.
        if (frameLayout != null) {
            frameLayout.setVisibility(View.VISIBLE);
        }
    }
}
