// Minified name of Kotlin's Function2 (e(x, y) is invoke); hands on to kotlin.jvm.functions.Function2.
package p.q.a;

import kotlin.jvm.functions.Function2;

public interface p_2<A, B, R> extends Function2<A, B, R> {
    R e(A first, B second);

    @Override
    default R invoke(A first, B second) {
        return e(first, second);
    }
}
