// Minified name of Google Play services' Preconditions (stand-in): i is checkNotNull.
package b.f.b.b.e;

public final class k {
    private k() {
    }

    public static <T> T i(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
