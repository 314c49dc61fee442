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

/**
 * View holder for a list screen with pull to refresh, an empty layout and an ad slot.
 */
public final class ListScreenBinding {
    public final ConstraintLayout rootLayout;
    public final FrameLayout adContainer;
    public final RelativeLayout emptyLayout;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final ConstraintLayout contentLayout;
    public final NativeAdLayout nativeAdLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Of the two image views only the first is kept; the card, the second constraint layout and
     * the text view are dropped. Same-typed arguments are told apart only by position.
     */
    public ListScreenBinding(ConstraintLayout rootLayout, FrameLayout frameLayout, RelativeLayout relativeLayout, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ProgressBar progressBar, ConstraintLayout contentLayout, ImageView imageView3, CardView cardView, NativeAdLayout nativeAdLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, ConstraintLayout constraintLayout2, TextView textView) {
        this.rootLayout = rootLayout;
        this.adContainer = frameLayout;
        this.emptyLayout = relativeLayout;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.nativeAdLayout = nativeAdLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
