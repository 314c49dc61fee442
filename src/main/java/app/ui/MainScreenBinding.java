/*
 * Holder for a main screen's root, ad containers, Lottie animation, image and two spinners. Its
 * constructor takes twenty-one views but keeps seven, discarding the rest. No bind method appears
 * here, so the caller must pass the views in the listed order.
 */
package app.ui;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.NativeAdLayout;

public final class MainScreenBinding {
    public final ConstraintLayout rootLayout;
    /**
     * Filled from the third constructor argument; the RelativeLayout in second place is skipped.
     */
    public final FrameLayout adContainer;
    public final LottieAnimationView animationView;

    /**
     * Filled from the sixth argument, the second FrameLayout, not the first.
     */
    public final FrameLayout secondaryContainer;
    public final ImageView imageView;
    /**
     * The first Spinner argument becomes sortSpinner and the second becomes filterSpinner, purely
     * by position.
     */
    public final Spinner sortSpinner;
    public final Spinner filterSpinner;

    public MainScreenBinding(ConstraintLayout rootLayout, RelativeLayout relativeLayout, FrameLayout frameLayout, LottieAnimationView lottieAnimationView, ConstraintLayout constraintLayout, FrameLayout frameLayout3, ConstraintLayout constraintLayout2, ImageView imageView, NativeAdLayout nativeAdLayout, RelativeLayout relativeLayout2, ImageView imageView2, ImageView imageView3, ImageView imageView4, NativeAdLayout nativeAdLayout2, RecyclerView recyclerView, CardView cardView, CardView cardView2, Spinner spinner, Spinner spinner2, TextView textView, ConstraintLayout constraintLayout3) {
        this.rootLayout = rootLayout;
        this.adContainer = frameLayout;
        this.animationView = lottieAnimationView;
        this.secondaryContainer = frameLayout3;
        this.imageView = imageView;
        this.sortSpinner = spinner;
        this.filterSpinner = spinner2;
    }
}
