/*
 * Holds the root, image, Lottie animation and text views of an empty-state layout. The CardView
 * passed to the constructor is not stored, so it can only be reached by a lookup from the root.
 */
package app.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class EmptyStateBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final LottieAnimationView animationView;
    public final TextView textView;

    public EmptyStateBinding(ConstraintLayout rootLayout, CardView cardView, ImageView imageView, LottieAnimationView animationView, TextView textView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.animationView = animationView;
        this.textView = textView;
    }
}
