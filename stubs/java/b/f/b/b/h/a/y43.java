// Stand-in for the Play services Tasks helpers (com.google.android.gms.tasks.Tasks; not served by any registry)
// that the app reaches under this minified name: c = call, e = forResult. The tasks come back complete.
package b.f.b.b.h.a;

import b.f.b.b.l.i;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class y43 {
    private y43() {
    }

    /** Tasks.call(executor, callable); the callable runs at once on the calling thread. */
    public static <T> i<T> c(Executor executor, Callable<T> callable) {
        try {
            // Unlike Tasks.call, the executor goes unused.
            return new i<>(callable.call(), null);
        } catch (Exception e) {
            return new i<>(null, e);
        }
    }

    /** Tasks.forResult */
    public static <T> i<T> e(T result) {
        return new i<>(result, null);
    }
}
