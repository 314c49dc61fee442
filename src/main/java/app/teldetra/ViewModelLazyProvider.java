package app.teldetra;

import app.ads.facebook.AppUtils;
import app.viewmodel.StatusViewModel;
import n.o.c.m_2;

/**
 * Resolves StatusViewModel lazily. The qualifier, state and extras arguments are ignored; only
 * parameters is kept.
 */
public final class ViewModelLazyProvider extends p.q.b.h implements p.q.a.a {
    public final m_2 fragment;
    public final p.q.a.a parameters;

    @Override
    public Object a() {
        return AppUtils.resolveViewModel(this.fragment, null, null, this.parameters, p.q.b.j.a(StatusViewModel.class), null);
    }

    public ViewModelLazyProvider(m_2 fragment, u.c.c.l.a qualifier, p.q.a.a state, p.q.a.a parameters, p.q.a.a extras) {
        super(0);
        this.fragment = fragment;
        this.parameters = parameters;
    }
}
