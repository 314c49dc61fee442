/*
 * Holds the root, button, text field, MaterialRatingBar and title of a rating layout. The inner
 * ConstraintLayout passed to the constructor is not kept.
 */
package app.ui;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class RatingLayoutBinding {
    public final ConstraintLayout rootLayout;
    public final Button button;
    public final EditText editText;
    public final MaterialRatingBar ratingBar;
    public final TextView titleView;

    /**
     * Arguments are positional; the dropped ConstraintLayout is the third one.
     */
    public RatingLayoutBinding(ConstraintLayout rootLayout, Button button, ConstraintLayout constraintLayout, EditText editText, MaterialRatingBar ratingBar, TextView titleView) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.editText = editText;
        this.ratingBar = ratingBar;
        this.titleView = titleView;
    }
}
