// Minified name of Google Mobile Ads' internal ad request (stand-in): built from nu; nothing is sent.
package b.f.b.b.h.a;

public final class ou {
    public ou(nu builder) {
    }
}
