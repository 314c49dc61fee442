package app.ads.facebook;

import android.content.DialogInterface;

/**
 * Reports confirmation by passing TRUE to the wrapped callback; the dialog is not dismissed here.
 */
public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final p.q.a.l listener;

    public ConfirmDialogListener(p.q.a.l listener) {
        this.listener = listener;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        p.q.b.g.e(dialogInterface, "dialogInterface");
        p.q.a.l callback = this.listener;
        Boolean bool = Boolean.TRUE;
        callback.g(bool);
    }
}
