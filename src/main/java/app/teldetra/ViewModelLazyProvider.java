package app.teldetra;

import app.ads.facebook.AppUtils;
import app.viewmodel.StatusViewModel;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;

/**
 * Resolves StatusViewModel lazily. The qualifier, state and extras arguments are ignored; only
 * parameters is kept.
 */
public final class ViewModelLazyProvider extends p.q.b.h implements p.q.a.a {
    public final Fragment fragment;
    public final p.q.a.a parameters;

    @Override
    public Object a() {
        return AppUtils.getViewModelForFragment(this.fragment, null, null, this.parameters, Reflection.getOrCreateKotlinClass(StatusViewModel.class), null);
    }

    public ViewModelLazyProvider(Fragment fragment, Qualifier qualifier, p.q.a.a state, p.q.a.a parameters, p.q.a.a extras) {
        super(0);
        this.fragment = fragment;
        this.parameters = parameters;
    }
}
