// Minified name of Kotlin's Intrinsics, as the first commit calls it; each helper hands on to kotlin.jvm.internal.Intrinsics.
package p.q.b;

import kotlin.jvm.internal.Intrinsics;

public final class g {
    private g() {
    }

    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void k(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
