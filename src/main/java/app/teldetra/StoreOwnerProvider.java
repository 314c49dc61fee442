/*
 * Supplies the owner for a lazily created view model: the hosting activity's ViewModelStore paired
 * with that activity in a Koin ViewModelOwner, so the model belongs to the activity rather than to
 * the fragment. requireActivity throws IllegalStateException if this runs while the fragment is
 * not attached.
 */
package app.teldetra;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.androidx.viewmodel.ViewModelOwner;

public final class StoreOwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        ComponentActivity storeOwner = this.fragment.requireActivity();
        FragmentActivity owner = this.fragment.requireActivity();
        ViewModelStore store = storeOwner.getViewModelStore();
        return new ViewModelOwner(store, owner);
    }

    public StoreOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
