/*
 * Groups the views of one main_buttons_item row; whoever looked them up fills it in through the
 * public constructor, since there is no inflate method or null check here.
 */
package app.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of one main_buttons_item, looked up by MainButtonsAdapter; the card is accepted but not
 * kept.
 */
public final class MainButtonsItemBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final LottieAnimationView animationView;
    public final TextView textView;

    /**
     * Callers must pass non-null views themselves; nothing here checks them.
     */
    public MainButtonsItemBinding(ConstraintLayout rootLayout, CardView cardView, ImageView imageView, LottieAnimationView animationView, TextView textView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.animationView = animationView;
        this.textView = textView;
    }
}
