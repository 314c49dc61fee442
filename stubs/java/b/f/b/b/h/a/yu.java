// Minified name of Google Mobile Ads' internal empty AdLoader (stand-in): with nothing set, a load reports nothing.
package b.f.b.b.h.a;

import android.content.Context;

public class yu {
    Context context;
    String adUnitId;
    r90 nativeAdListener;
    vq adListener;
}
