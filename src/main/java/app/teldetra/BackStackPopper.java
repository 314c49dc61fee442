package app.teldetra;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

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
    FragmentActivity activity1 = fragment.fragment.getActivity();
    if (activity1 != null) {
      p.q.b.g.d(activity1, "activity");
      if (activity1.getSupportFragmentManager() != null) {
        FragmentManager activity = activity1.getSupportFragmentManager();
        p.q.b.g.c(activity);
        p.q.b.g.d(activity, "activity.supportFragmentManager!!");
        // Popping after the state is saved throws, so a pop that arrives late is dropped.
        if (!activity.isStateSaved()) {
          FragmentManager activity2 = activity1.getSupportFragmentManager();
          p.q.b.g.d(activity2, "activity.supportFragmentManager");
          if (activity2.getBackStackEntryCount() > 0) {
            activity1.getSupportFragmentManager().popBackStack();
          }
        }
      }
    }
  }
}
