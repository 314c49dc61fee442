/*
 * Bridges a dialog button to a Kotlin function: each click, whatever the button index, invokes the
 * stored function with true.
 */
package app.ads.facebook;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final Function1<? super Boolean, Unit> listener;

    public ConfirmDialogListener(Function1<? super Boolean, Unit> listener) {
        this.listener = listener;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        p.q.b.g.e(dialogInterface, "dialogInterface");
        Function1<? super Boolean, Unit> callback = this.listener;
        Boolean bool = Boolean.TRUE;
        // Because the index i is never inspected, every button given this listener reports the
        // same true value.
        callback.invoke(bool);
    }
}
