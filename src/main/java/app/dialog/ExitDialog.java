/*
 * Shows a bottom sheet whose tap-to-exit text closes the sheet and finishes the host activity.
 * BindingFactory inflates the layout and binds its views the first time the Lazy field is read.
 * onCreateView is the first to read it and returns the root view. onViewCreated then reads the
 * same binding to attach the click listener. Because inflation happens on that first read, the
 * layout must contain every required view, or opening the sheet throws.
 */
package app.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.ralderio.statussaver.statusdownload.R;

import app.ads.facebook.AppUtils;
import app.ui.HeaderBinding;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import p.q.b.g;

public final class ExitDialog extends BottomSheetDialogFragment {
    public final Lazy binding;

    // Inflates the exit sheet layout and binds its views on first use.
    public final class BindingFactory extends Lambda<HeaderBinding> implements Function0<HeaderBinding> {
        public BindingFactory() {
            super(0);
        }

        @Override
        public HeaderBinding invoke() {
            // Inflated with a null parent and attachToRoot false because the fragment returns the
            // root itself from onCreateView.
            View inflate = ExitDialog.this.getLayoutInflater().inflate(R.layout.exit_bottomsheet_dialog, (ViewGroup) null, false);
            // The layout root must be a ConstraintLayout, or this cast throws ClassCastException
            // before any lookup.
            ConstraintLayout rootView = (ConstraintLayout) inflate;
            // i always holds the ID of the view being looked up, so the error below names the
            // first view that is missing.
            int i = R.id.dialog_view;
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.dialog_view);
            if (constraintLayout != null) {
                i = R.id.tap_to_exit;
                TextView textView = (TextView) inflate.findViewById(R.id.tap_to_exit);
                if (textView != null) {
                    // The inflated root is passed twice, both as the binding's own root and as its
                    // rootView.
                    HeaderBinding headerBinding = new HeaderBinding((ConstraintLayout) inflate, rootView, constraintLayout, textView);
                    g.d(headerBinding, "ExitBottomsheetDialogBin…g.inflate(layoutInflater)");
                    return headerBinding;
                }
            }
            // This is reached only when one of the lookups returned null. For example, if
            // tap_to_exit is absent, i still holds its ID and the message names that resource.
            String resourceName = inflate.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Nothing is inflated here, because the factory needs getLayoutInflater(), which has to wait
     * for the fragment to be attached.
     */
    public ExitDialog() {
        binding = AppUtils.lazy(new BindingFactory());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        g.e(view, "view");
        TextView textView = ((HeaderBinding) this.binding.getValue()).titleView;
        // The listener is attached only if the binding's view is present.
        if (textView != null) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                    // getActivity() is null once the fragment is detached, so a tap arriving then
                    // does nothing.
                    Activity activity = ExitDialog.this.getActivity();
                    if (activity != null) {
                        g.d(activity, "it");
                        // A second tap while the activity is already finishing is ignored, so
                        // dismiss and finish run once per exit.
                        if (!activity.isFinishing()) {
                            ExitDialog.this.dismiss();
                            activity.finish();
                        }
                    }
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        g.e(layoutInflater, "inflater");
        // The inflater and container that are passed in go unused. The view comes from the lazily
        // built binding, so this call is what triggers inflation.
        return ((HeaderBinding) this.binding.getValue()).rootLayout;
    }
}
