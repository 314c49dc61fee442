// Minified name of Google Mobile Ads' AdLoader (stand-in): a the request maker, b_4 the context, c the loader
// whose Z0 starts the load (see b.f.b.b.h.a.xu).
package b.f.b.b.a;

import android.content.Context;

import b.f.b.b.h.a.er;
import b.f.b.b.h.a.xu;

public final class e {
    public final er a;
    public final Context b_4;
    public final xu c;

    public e(Context context, xu loader, er requestMaker) {
        this.b_4 = context;
        this.c = loader;
        this.a = requestMaker;
    }
}
