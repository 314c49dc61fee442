/*
 * Task that pops the top back-stack entry of the fragment's activity. It does so only if the
 * fragment still has an activity, the fragment manager's state is not saved and the stack has at
 * least one entry.
 */
package app.teldetra;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public final class BackStackPopper implements Runnable {
  public final PostDelayedPopAction action;

  public BackStackPopper(PostDelayedPopAction action) {
    this.action = action;
  }

  @Override public final void run() {
    FragmentActivity activity = action.fragment.getActivity();
    if (activity != null) {
      p.q.b.g.d(activity, "activity");
      if (activity.getSupportFragmentManager() != null) {
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        p.q.b.g.c(supportFragmentManager);
        p.q.b.g.d(supportFragmentManager, "activity.supportFragmentManager!!");
        // popBackStack throws IllegalStateException after state is saved, so the pop is skipped
        // instead of crashing when the delay outlasts the activity's active state.
        if (!supportFragmentManager.isStateSaved()) {
          FragmentManager manager = activity.getSupportFragmentManager();
          p.q.b.g.d(manager, "activity.supportFragmentManager");
          if (manager.getBackStackEntryCount() > 0) {
            activity.getSupportFragmentManager().popBackStack();
          }
        }
      }
    }
  }
}
