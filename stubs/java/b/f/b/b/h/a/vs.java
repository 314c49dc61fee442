// Minified name of Google Mobile Ads' internal AdLoader builder (stand-in): S2 native ad listener, H2 native ad
// options, l3 ad listener, b() builds the loader (xu).
package b.f.b.b.h.a;

import android.content.Context;

public final class vs extends yu {
    public vs(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void S2(r90 listener) {
        this.nativeAdListener = listener;
    }

    public void H2(ky options) {
    }

    public void l3(vq listener) {
        this.adListener = listener;
    }

    public xu b() {
        return new xu(this);
    }
}
