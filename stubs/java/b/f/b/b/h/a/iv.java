// Minified name of Google Mobile Ads' internal video options parcel (stand-in): wraps the VideoOptions (s_2).
package b.f.b.b.h.a;

import b.f.b.b.a.s_2;

public final class iv {
    public iv(s_2 videoOptions) {
    }
}
