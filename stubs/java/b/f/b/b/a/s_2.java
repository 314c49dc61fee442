// Minified name of Google Mobile Ads' VideoOptions (stand-in); s_2.a its builder, field a start muted.
package b.f.b.b.a;

public final class s_2 {
    public final boolean a;

    public s_2(a builder) {
        this.a = builder.a;
    }

    public static final class a {
        public boolean a;
    }
}
