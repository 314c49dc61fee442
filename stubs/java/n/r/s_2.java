// Minified name of AndroidX Observer (a is onChanged); hands on to androidx.lifecycle.Observer.
package n.r;

import androidx.lifecycle.Observer;

public interface s_2<T> extends Observer<T> {
    void a(T value);

    @Override
    default void onChanged(T value) {
        a(value);
    }
}
