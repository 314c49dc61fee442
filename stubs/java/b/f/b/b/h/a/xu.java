// Minified name of Google Mobile Ads' internal built AdLoader (stand-in): Z0(request) loads through the
// com.google.android.gms.ads.AdLoader stand-in, so the answer comes on the main looper. No network.
package b.f.b.b.h.a;

import com.google.android.gms.ads.AdLoader;

public final class xu {
    private final yu loader;

    public xu(yu loader) {
        this.loader = loader;
    }

    public void Z0(ou request) {
        new AdLoader.Builder(loader.context, loader.adUnitId)
                .forNativeAd(loader.nativeAdListener != null ? loader.nativeAdListener.a : null)
                .withAdListener(loader.adListener != null ? loader.adListener.a : null)
                .build()
                .loadAd(null);
    }
}
