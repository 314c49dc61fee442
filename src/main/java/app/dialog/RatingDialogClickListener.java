/*
 * Handles taps on the exit dialog's buttons. Each instance is bound to one action number, the
 * hosting Main_Viewpager_Fragment and the dialog it closes.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralderio.statussaver.statusdownload.Fragments.Main_Viewpager_Fragment;

/**
 * Buttons of the exit rating dialog: 0 is "not now", 1 is exit, 2 is feedback by mail.
 */
public final class RatingDialogClickListener implements View.OnClickListener {
    public final int action;
    public final Main_Viewpager_Fragment fragment;
    public final AlertDialog dialog;

    public RatingDialogClickListener(int action, Main_Viewpager_Fragment fragment, AlertDialog dialog) {
        this.action = action;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed first for every action; action 0 does nothing more.
        dialog.dismiss();
        if (action == 1) {
            Activity activity = fragment.getActivity();
            // getActivity is null once the fragment is detached, and then exit only closes the
            // dialog.
            if (activity != null) {
                activity.finish();
            }
        } else if (action == 2) {
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Status Saver - Feedback");
            // Without an app for mailto:, startActivity throws ActivityNotFoundException. The
            // catch only prints it, so the tap does not crash.
            try {
                fragment.startActivity(emailIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
