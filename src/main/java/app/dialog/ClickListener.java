package app.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ads.facebook.PrefsManager;

/**
 * Buttons of the rating dialog: 0 submits the rating and feedback by mail, 1 is "Maybe Later".
 * Both close the dialog; only a submit counts as rated.
 */
public final class ClickListener implements View.OnClickListener {
    public final int action;
    public final RateUsDialog dialog;

    public ClickListener(int action, RateUsDialog dialog) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            // Stored before the mail app opens, so the rating counts even if no mail app exists or
            // nothing is sent.
            PrefsManager.getInstance(view.getContext()).setBoolean("ratingdone", true);
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
            // getRating is a float, so four stars read as (4.0 stars).
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Status Saver - Feedback (" + dialog.getBinding().ratingBar.getRating() + " stars)");
            emailIntent.putExtra(Intent.EXTRA_TEXT, dialog.getBinding().editText.getText().toString());
            // With no app for mailto the exception is only printed, and the dialog still closes
            // below.
            try {
                dialog.startActivity(emailIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs for both actions.
        dialog.dismiss();
    }
}
