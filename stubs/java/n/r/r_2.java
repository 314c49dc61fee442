// Minified name of AndroidX MutableLiveData (h setValue, i postValue, d observe); hands on to the real class.
package n.r;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class r_2<T> extends MutableLiveData<T> {
    public void h(T value) {
        setValue(value);
    }

    public void i(T value) {
        postValue(value);
    }

    public void d(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
