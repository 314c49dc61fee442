package app.teldetra;

import n.o.c.b0;
import n.o.c.p_2;

/**
 * Pops the top back-stack entry of the hosting activity's fragment manager, skipping the pop if
 * the fragment is detached, the state is saved, or the stack is empty.
 */
public final class BackStackPopper implements Runnable {
  public final PostDelayedPopAction fragment;

  public BackStackPopper(PostDelayedPopAction fragment) {
    this.fragment = fragment;
  }

  @Override public final void run() {
    p_2 activity1 = fragment.fragment.G();
    if (activity1 != null) {
      p.q.b.g.d(activity1, "activity");
      if (activity1.n() != null) {
        b0 activity = activity1.n();
        p.q.b.g.c(activity);
        p.q.b.g.d(activity, "activity.supportFragmentManager!!");
        // Popping after the state is saved throws, so a pop that arrives late is dropped.
        if (!activity.S()) {
          b0 activity2 = activity1.n();
          p.q.b.g.d(activity2, "activity.supportFragmentManager");
          if (activity2.I() > 0) {
            activity1.n().X();
          }
        }
      }
    }
  }
}
