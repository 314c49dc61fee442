/*
 * Runnable posted by the saved-media delayed action. It removes the top back-stack entry of the
 * activity hosting that action's fragment.
 */
package app.teldetra;

import java.util.Objects;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public final class SavedMediaPopBackStackTask implements Runnable {
    public final SavedMediaDelayedPopAction action;

    public SavedMediaPopBackStackTask(SavedMediaDelayedPopAction action) {
        this.action = action;
    }

    @Override
    public final void run() {
        // The fragment may have been detached during the delay, so a null activity ends the task.
        FragmentActivity activity = this.action.fragment.getActivity();
        if (activity != null) {
            if (activity.getSupportFragmentManager() != null) {
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                Objects.requireNonNull(supportFragmentManager);
                // A pop after the manager has saved its state, for example once the app went to
                // the background during the delay, would throw IllegalStateException, so the task
                // is skipped.
                if (!supportFragmentManager.isStateSaved()) {
                    FragmentManager manager = activity.getSupportFragmentManager();
                    // With an empty back stack there is nothing to pop.
                    if (manager.getBackStackEntryCount() > 0) {
                        activity.getSupportFragmentManager().popBackStack();
                    }
                }
            }
        }

    }
}
