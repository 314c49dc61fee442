// Minified name of kotlinx.coroutines' Dispatchers as the loaders use it: c is the IO dispatcher.
package q.a;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class a0 {
    public static final CoroutineDispatcher c = Dispatchers.getIO();

    private a0() {
    }
}
