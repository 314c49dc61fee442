// Minified name of Google Mobile Ads' internal video options parcel (stand-in): wraps the VideoOptions.
package b.f.b.b.h.a;

import com.google.android.gms.ads.VideoOptions;

public final class iv {
    public iv(VideoOptions videoOptions) {
    }
}
