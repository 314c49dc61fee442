/*
 * Typed holder for a list screen with a refreshable RecyclerView, a progress bar and ad
 * containers. bind looks up eight ids in order and throws NullPointerException naming the first
 * one absent. Otherwise it casts the root to ConstraintLayout and builds the binding, with null in
 * the seven slots it does not fill. The constructor stores nine of its fifteen arguments.
 */
package app.ui;

import android.view.View;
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
import com.ralderio.statussaver.statusdownload.R;

public final class ListScreenBinding {
    /**
     * bind casts its argument to this type, so the layout's root must be a ConstraintLayout.
     */
    public final ConstraintLayout rootLayout;
    public final FrameLayout adContainer;
    /**
     * bind fills this with the bottomads RelativeLayout.
     */
    public final RelativeLayout emptyLayout;
    /**
     * bind fills this with the btnback view.
     */
    public final ImageView imageView;
    public final ProgressBar progressBar;
    /**
     * bind fills this with images_not_layout.
     */
    public final ConstraintLayout contentLayout;
    public final NativeAdLayout nativeAdLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The six unstored parameters are accepted only to be discarded; bind passes null in their
     * place.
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

    /**
     * Looks up the kept views of fragment_images; the views the screen never reads through the
     * binding are passed as null.
     */
    public static ListScreenBinding bind(View rootView) {
        // Holds the id being looked up, so the throw below can name the missing view.
        int id;
        // Any failed lookup breaks out to the throw below; falling through to the return means all
        // eight views exist.
        missingId: {
            id = R.id.adFrame_Native_notification;
            FrameLayout adFrame = rootView.findViewById(id);
            if (adFrame == null) {
                break missingId;
            }
            id = R.id.bottomads;
            RelativeLayout bottomAds = rootView.findViewById(id);
            if (bottomAds == null) {
                break missingId;
            }
            id = R.id.btnback;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.progress_images;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.images_not_layout;
            ConstraintLayout notFoundLayout = rootView.findViewById(id);
            if (notFoundLayout == null) {
                break missingId;
            }
            id = R.id.native_banner_ad_container_chat;
            NativeAdLayout nativeAdLayout = rootView.findViewById(id);
            if (nativeAdLayout == null) {
                break missingId;
            }
            id = R.id.rv_images;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.swipe_refresh_images;
            SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
            if (swipeRefresh == null) {
                break missingId;
            }
            // Positional arguments: three ConstraintLayout slots sit close together, so swapping
            // them compiles and stores the wrong view without any error.
            return new ListScreenBinding((ConstraintLayout) rootView, adFrame, bottomAds, null, backButton, null, progressBar, notFoundLayout, null, null, nativeAdLayout, recyclerView, swipeRefresh, null, null);
        }
        // The resource name makes the error show which id is missing instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
