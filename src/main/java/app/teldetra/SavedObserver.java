/*
 * A single observer class serves three Boolean LiveData streams of SavedStatusFragment, chosen by
 * type. Type 0 hides the saved list, type 1 reloads saved statuses, shows the list and redraws the
 * adapter, and type 2 reloads and redraws only if an adapter exists. A false value changes nothing
 * in any mode. The fragment is held as Object and cast on each use.
 */
package app.teldetra;

import androidx.lifecycle.Observer;

import java.util.Objects;

import app.adapters.ImageAdapter;

public final class SavedObserver<T> implements Observer {
    /**
     * Selects the mode: 0, 1 or 2 as set by SavedStatusFragment.
     */
    public final int type;
    /**
     * The target, held as Object and cast to SavedStatusFragment in every mode.
     */
    public final Object fragment;

    @Override
    public final void onChanged(Object value) {
        int kind = this.type;
        boolean flag;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    throw null;
                }

                Boolean it = (Boolean)value;
                flag = it;
                if (flag) {
                    ((SavedStatusFragment)this.fragment).getViewModel().loadSavedStatuses();
                    ImageAdapter currentAdapter = ((SavedStatusFragment)this.fragment).adapter;
                    if (currentAdapter != null) {
                        currentAdapter.notifyDataSetChanged();
                    }

                    return;
                }
            } else {
                Boolean it = (Boolean)value;
                flag = it;
                if (flag) {
                    ((SavedStatusFragment)this.fragment).getViewModel().loadSavedStatuses();
                    ((SavedStatusFragment)this.fragment).getSavedList().setVisibility(0);
                    ImageAdapter currentAdapter = ((SavedStatusFragment)this.fragment).adapter;
                    // Unlike mode 2, mode 1 requires the adapter; if it is null,
                    // NullPointerException is thrown here.
                    Objects.requireNonNull(currentAdapter);
                    currentAdapter.notifyDataSetChanged();
                }

                return;
            }
        } else {
            Boolean it = (Boolean)value;
            flag = it;
            if (flag) {
                ((SavedStatusFragment)this.fragment).getSavedList().setVisibility(8);
            }

            return;
        }
    }

    public SavedObserver(int type, Object fragment) {
        this.type = type;
        this.fragment = fragment;
    }
}
