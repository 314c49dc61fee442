// Minified name of Google Mobile Ads' internal AdLoader-builder task (stand-in): d(context, false) gives the
// builder (vs) for the ad unit.
package b.f.b.b.h.a;

import android.content.Context;

public final class zr {
    private final String adUnitId;

    public zr(cs clientApi, Context context, String adUnitId, l60 adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public vs d(Context context, boolean unused) {
        return new vs(context, adUnitId);
    }
}
