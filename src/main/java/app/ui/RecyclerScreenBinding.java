/*
 * Holder for a list screen similar to ListScreenBinding, but with a different argument order: the
 * progress bar and content layout come last. The constructor takes fifteen views and keeps nine,
 * and it has no bind method. Callers must pass the views in the listed order.
 */
package app.ui;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.ads.NativeAdLayout;

public final class RecyclerScreenBinding {
    public final ConstraintLayout rootLayout;
    public final FrameLayout adContainer;
    public final RelativeLayout emptyLayout;
    /**
     * Filled from the fifth argument; the two ImageViews after it are discarded.
     */
    public final ImageView imageView;

    public final NativeAdLayout nativeAdLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final ProgressBar progressBar;
    public final ConstraintLayout contentLayout;

    /**
     * The two ConstraintLayouts stored as rootLayout and contentLayout are the first and last
     * arguments. The fourth and twelfth ConstraintLayouts are discarded, so misplacing one of them
     * compiles but stores the wrong layout.
     */
    public RecyclerScreenBinding(ConstraintLayout rootLayout, FrameLayout frameLayout, RelativeLayout relativeLayout, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, CardView cardView, NativeAdLayout nativeAdLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, ConstraintLayout constraintLayout2, TextView textView, ProgressBar progressBar, ConstraintLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.adContainer = frameLayout;
        this.emptyLayout = relativeLayout;
        this.imageView = imageView;
        this.nativeAdLayout = nativeAdLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
    }
}
