// Minified name of Kotlin's Function0 (a() is invoke); hands on to kotlin.jvm.functions.Function0.
package p.q.a;

import kotlin.jvm.functions.Function0;

public interface a<R> extends Function0<R> {
    R a();

    @Override
    default R invoke() {
        return a();
    }
}
