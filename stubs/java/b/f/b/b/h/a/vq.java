// Minified name of Google Mobile Ads' internal AdListener wrapper (stand-in): a the wrapped listener.
package b.f.b.b.h.a;

import com.google.android.gms.ads.AdListener;

public final class vq {
    public final AdListener a;

    public vq(AdListener listener) {
        this.a = listener;
    }
}
