// Minified name of Google Mobile Ads' AdRequest (stand-in, see com.google.android.gms.ads.AdRequest); f.a its builder.
package b.f.b.b.a;

import com.google.android.gms.ads.AdRequest;

public class f extends AdRequest {
    public f(a builder) {
        super(builder);
    }

    public static class a extends AdRequest.Builder {
        public a() {
        }
    }
}
