/*
 * Keeps only the root layout and title text of a header; the other two layouts passed in are
 * dropped.
 */
package app.ui;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class HeaderBinding {
    public final ConstraintLayout rootLayout;
    public final TextView titleView;

    public HeaderBinding(ConstraintLayout rootLayout, ConstraintLayout constraintLayout, ConstraintLayout backLayout, TextView titleView) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }
}
