/*
 * Runnable that removes the top back-stack entry of the activity hosting the holder's owner
 * fragment. It does nothing when the fragment has no activity, when the fragment manager has
 * already saved its state, or when the back stack is empty.
 */
package app.teldetra;

import java.util.Objects;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public final class PopBackStackTask implements Runnable {
    public final FragmentHolder fragment;

    public PopBackStackTask(FragmentHolder fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FragmentActivity activity = this.fragment.owner.getActivity();
        if (activity != null) {
            if (activity.getSupportFragmentManager() != null) {
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                Objects.requireNonNull(supportFragmentManager);
                // A pop after the manager has saved its state would throw IllegalStateException,
                // so the task is skipped instead.
                if (!supportFragmentManager.isStateSaved()) {
                    FragmentManager manager = activity.getSupportFragmentManager();
                    // The empty-stack check stops the pop from acting when no entry was added.
                    if (manager.getBackStackEntryCount() > 0) {
                        activity.getSupportFragmentManager().popBackStack();
                    }
                }
            }
        }

    }
}
