// Minified name of Google Mobile Ads' internal mediation adapter creator (stand-in): holds nothing.
package b.f.b.b.h.a;

public final class l60 {
}
