/*
 * Lazy initializer that obtains a StatusViewModel for the fragment through AppUtils. It passes the
 * fragment, the stored parameters function and StatusViewModel's Kotlin class, with null in the
 * other positions. A Lazy calls it once, on its first getValue.
 */
package app.teldetra;

import app.ads.facebook.AppUtils;
import app.viewmodel.StatusViewModel;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class ViewModelLazyProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    /**
     * In SavedStatusFragment this is a StoreOwnerProvider, which makes the resolved model belong
     * to the hosting activity.
     */
    public final Function0 parameters;

    @Override
    public Object invoke() {
        return AppUtils.getViewModelForFragment(this.fragment, null, null, this.parameters, Reflection.getOrCreateKotlinClass(StatusViewModel.class), null);
    }

    public ViewModelLazyProvider(Fragment fragment, Qualifier qualifier, Function0 state, Function0 parameters, Function0 extras) {
        super(0);
        this.fragment = fragment;
        this.parameters = parameters;
    }
}
