// Minified name of Google Mobile Ads' internal client API handle (stand-in, see b.f.b.b.h.a.es): holds nothing.
package b.f.b.b.h.a;

public final class cs {
}
