// Minified name of Google Mobile Ads' NativeAd (stand-in, extends com.google.android.gms.ads.nativead.NativeAd):
// a() destroy; b_2.c the loaded listener (a(ad)), which also serves as the real OnNativeAdLoadedListener.
package b.f.b.b.a.b0;

import com.google.android.gms.ads.nativead.NativeAd;

public class b_2 extends NativeAd {
    public void a() {
        destroy();
    }

    public interface c extends NativeAd.OnNativeAdLoadedListener {
        void a(b_2 ad);

        @Override
        default void onNativeAdLoaded(NativeAd ad) {
            a((b_2) ad);
        }
    }
}
