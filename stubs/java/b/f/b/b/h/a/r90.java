// Minified name of Google Mobile Ads' internal native ad listener wrapper (stand-in): a the wrapped listener.
package b.f.b.b.h.a;

import com.google.android.gms.ads.nativead.NativeAd;

public final class r90 {
    public final NativeAd.OnNativeAdLoadedListener a;

    public r90(NativeAd.OnNativeAdLoadedListener listener) {
        this.a = listener;
    }
}
