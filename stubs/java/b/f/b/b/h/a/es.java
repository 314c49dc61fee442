// Minified name of Google Mobile Ads' internal client registry (stand-in): a the instance, c its client API.
package b.f.b.b.h.a;

public final class es {
    public static final es a = new es();

    public final cs c = new cs();

    private es() {
    }
}
