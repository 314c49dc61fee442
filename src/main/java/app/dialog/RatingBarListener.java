/*
 * Shows the feedback field and the submit button when the star rating reaches 3, and hides both
 * below that. It reads the views through the dialog's shared binding.
 */
package app.dialog;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import p.q.b.g;

public final class RatingBarListener implements RatingBar.OnRatingBarChangeListener {
    public final RateUsDialog dialog;

    public RatingBarListener(RateUsDialog rateUsDialog) {
        this.dialog = rateUsDialog;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float f2, boolean z2) {
        g.d(ratingBar, "ratingBar");
        // The rating is read back from the bar rather than from the f2 argument. With this
        // threshold, 2.5 hides the views and 3.0 shows them.
        if (ratingBar.getRating() >= 3) {
            EditText editText = this.dialog.getBinding().editText;
            g.d(editText, "mBinding.etRateUs");
            // 0 is View.VISIBLE.
            editText.setVisibility(0);
            Button button = this.dialog.getBinding().button;
            g.d(button, "mBinding.btnSubmit");
            button.setVisibility(0);
            return;
        }
        EditText editText2 = this.dialog.getBinding().editText;
        g.d(editText2, "mBinding.etRateUs");
        // 8 is View.GONE, so the hidden views also give up their layout space.
        editText2.setVisibility(8);
        Button button2 = this.dialog.getBinding().button;
        g.d(button2, "mBinding.btnSubmit");
        button2.setVisibility(8);
    }
}
