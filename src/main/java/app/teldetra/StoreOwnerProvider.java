package app.teldetra;

import androidx.activity.ComponentActivity;

import n.o.c.m_2;
import n.o.c.p_2;
import n.r.b0;

/**
 * Supplies the hosting activity as the ViewModel store owner, so the StatusViewModel is shared
 * across fragments of that activity.
 */
public final class StoreOwnerProvider extends p.q.b.h implements p.q.a.a {
    public final m_2 fragment;

    @Override
    public Object a() {
        ComponentActivity storeOwner = this.fragment.Q0();
        p_2 owner = this.fragment.Q0();
        b0 store = storeOwner.y();
        return new u.c.b.a.a(store, owner);
    }

    public StoreOwnerProvider(m_2 fragment) {
        super(0);
        this.fragment = fragment;
    }
}
