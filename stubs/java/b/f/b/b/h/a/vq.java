// Minified name of Google Mobile Ads' internal AdListener wrapper (stand-in): a the wrapped listener.
package b.f.b.b.h.a;

public final class vq {
    public final b.f.b.b.a.c a;

    public vq(b.f.b.b.a.c listener) {
        this.a = listener;
    }
}
