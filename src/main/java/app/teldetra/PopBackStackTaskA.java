package app.teldetra;

import java.util.Objects;

import n.o.c.b0;
import n.o.c.p_2;

/**
 * Pops one back-stack entry unless state is already saved or the stack is empty.
 */
public final class PopBackStackTaskA implements Runnable {
    public final DelayedPopActionA action;

    public PopBackStackTaskA(DelayedPopActionA action) {
        this.action = action;
    }

    @Override
    public final void run() {
        p_2 activity = this.action.owner.G();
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
