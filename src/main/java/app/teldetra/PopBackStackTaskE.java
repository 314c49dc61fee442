package app.teldetra;

import java.util.Objects;

import n.o.c.b0;
import n.o.c.p_2;

/**
 * Pops one back-stack entry unless the manager has already saved its state, since a pop after
 * state is saved would throw.
 */
public final class PopBackStackTaskE implements Runnable {
    public final FragmentHolder fragment;

    public PopBackStackTaskE(FragmentHolder fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        p_2 activity = this.fragment.owner.G();
        if (activity != null) {
            if (activity.n() != null) {
                b0 supportFragmentManager = activity.n();
                Objects.requireNonNull(supportFragmentManager);
                if (!supportFragmentManager.S()) {
                    b0 manager = activity.n();
                    if (manager.I() > 0) {
                        activity.n().X();
                    }
                }
            }
        }

    }
}
