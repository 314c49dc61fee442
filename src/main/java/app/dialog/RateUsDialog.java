/*
 * Runs a rate-us dialog built from a lazily inflated binding that holds a submit button, a
 * feedback field, a star bar and a "Maybe Later" link. onCreateView first removes the window
 * title, then returns the binding root. onViewCreated underlines the link text and wires the
 * button, the link and the star bar to their listeners. RatingBarListener reaches the same views
 * through getBinding, so every listener works on one shared set of views. onStart runs after the
 * dialog window exists and sizes it to 85% of the screen width, with a height that wraps the
 * content.
 */
package app.dialog;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.ralderio.statussaver.statusdownload.R;

import app.ads.facebook.AppUtils;
import app.ui.RatingLayoutBinding;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import p.q.b.g;

public final class RateUsDialog extends DialogFragment {
    public final Lazy binding;
    public static final int STYLE_NORMAL = 0;

    // Inflates the rating layout and binds its views on first use.
    public final class BindingFactory extends Lambda<RatingLayoutBinding> implements Function0<RatingLayoutBinding> {
        public BindingFactory() {
            super(0);
        }

        @Override
        public RatingLayoutBinding invoke() {
            View inflate = RateUsDialog.this.getLayoutInflater().inflate(R.layout.dialog_rate_us, (ViewGroup) null, false);
            // i follows the lookup order: btn_submit, cl_star, et_rate_us, ratingBar,
            // tv_may_be_later. When a lookup fails, i holds that view's ID for the error message.
            int i = R.id.btn_submit;
            Button button = (Button) inflate.findViewById(R.id.btn_submit);
            if (button != null) {
                i = R.id.cl_star;
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.cl_star);
                if (constraintLayout != null) {
                    i = R.id.et_rate_us;
                    EditText editText = (EditText) inflate.findViewById(R.id.et_rate_us);
                    if (editText != null) {
                        i = R.id.ratingBar;
                        MaterialRatingBar materialRatingBar = (MaterialRatingBar) inflate.findViewById(R.id.ratingBar);
                        if (materialRatingBar != null) {
                            i = R.id.tv_may_be_later;
                            TextView textView = (TextView) inflate.findViewById(R.id.tv_may_be_later);
                            if (textView != null) {
                                // The views are passed to the binding in the same order they were
                                // found, after the root.
                                RatingLayoutBinding ratingLayoutBinding = new RatingLayoutBinding((ConstraintLayout) inflate, button, constraintLayout, editText, materialRatingBar, textView);
                                g.d(ratingLayoutBinding, "DialogRateUsBinding.inflate(layoutInflater)");
                                return ratingLayoutBinding;
                            }
                        }
                    }
                }
            }
            // Only a null lookup reaches this point. It throws with the resource name of the first
            // missing view.
            String resourceName = inflate.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public RateUsDialog() {
        binding = AppUtils.lazy(new BindingFactory());
    }

    /**
     * This accessor is public so that RatingBarListener can toggle views. Whichever caller reads
     * it first triggers inflation.
     */
    public final RatingLayoutBinding getBinding() {
        return (RatingLayoutBinding) this.binding.getValue();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        Resources resources = getResources();
        g.d(resources, "resources");
        // The width is truncated to an int. On a 1080 px wide screen this gives (int) 918.0 = 918
        // px.
        int i = (int) (resources.getDisplayMetrics().widthPixels * 0.85d);
        Resources resources2 = getResources();
        g.d(resources2, "resources");
        resources2.getDisplayMetrics();
        Dialog dialog = this.getDialog();
        g.c(dialog);
        g.d(dialog, "dialog!!");
        Window window = dialog.getWindow();
        // getWindow() can return null, and in that case the default size is kept.
        if (window != null) {
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so only the width is fixed and the height
            // follows the content.
            window.setLayout(i, -2);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        g.e(view, "view");
        SpannableString spannableString = new SpannableString("Maybe Later");
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, and the span covers every character, 0 to 11, so
        // the whole label is underlined.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 33);
        TextView textView = getBinding().titleView;
        g.d(textView, "mBinding.tvMayBeLater");
        textView.setText(spannableString);
        // One listener class serves both the button and the link. The two are told apart only by
        // the first constructor argument, 0 or 1.
        getBinding().button.setOnClickListener(new ClickListener(0, this));
        getBinding().titleView.setOnClickListener(new ClickListener(1, this));
        // Each change to the star rating is handed to RatingBarListener, which shows or hides the
        // feedback views.
        getBinding().ratingBar.setOnRatingBarChangeListener(new RatingBarListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        g.e(layoutInflater, "inflater");
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // 1 is Window.FEATURE_NO_TITLE. Android accepts requestFeature only before content
                // is added, so it is called here, ahead of returning the view.
                window.requestFeature(1);
            }
        }
        ConstraintLayout constraintLayout = getBinding().rootLayout;
        g.d(constraintLayout, "mBinding.root");
        return constraintLayout;
    }
}
