// Minified name of Google Mobile Ads' internal native ad listener wrapper (stand-in): a the wrapped listener.
package b.f.b.b.h.a;

import b.f.b.b.a.b0.b_2;

public final class r90 {
    public final b_2.c a;

    public r90(b_2.c listener) {
        this.a = listener;
    }
}
