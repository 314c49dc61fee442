// Minified name of Google Mobile Ads' internal request parcel maker (stand-in): a the instance; a(context, request)
// hands the request on.
package b.f.b.b.h.a;

import android.content.Context;

public final class er {
    public static final er a = new er();

    private er() {
    }

    public ou a(Context context, ou request) {
        return request;
    }
}
