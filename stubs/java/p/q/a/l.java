// Minified name of Kotlin's Function1 (g(x) is invoke); hands on to kotlin.jvm.functions.Function1.
package p.q.a;

import kotlin.jvm.functions.Function1;

public interface l<P, R> extends Function1<P, R> {
    R g(P value);

    @Override
    default R invoke(P value) {
        return g(value);
    }
}
