package app.teldetra;

import androidx.fragment.app.Fragment;

/**
 * Holds the fragment whose back stack PopBackStackTask pops.
 */
public final class FragmentHolder {
    /**
     * Read only when a pop task runs, so it must still be the fragment to pop then.
     */
    public final Fragment owner;

    public FragmentHolder(Fragment owner) {
        this.owner = owner;
    }
}
