/*
 * Typed holder for the home screen's views. bind looks up each required view by id in a fixed
 * order, stops at the first one missing and throws NullPointerException naming its resource. When
 * all are found, it casts the root to CoordinatorLayout and passes the views to the 26-argument
 * constructor, with null in every other slot. The constructor keeps only twelve of the arguments,
 * so a view not stored here has to be found through the root.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.material.navigation.NavigationView;
import com.ralderio.statussaver.statusdownload.R;

public final class HomeScreenBinding {
    /**
     * bind casts the view it is given to this type, so a root of any other type throws
     * ClassCastException there.
     */
    public final CoordinatorLayout rootLayout;
    public final FrameLayout adContainer;
    /**
     * Holds the iv_rate_us view found by bind.
     */
    public final ImageView imageView;
    public final DrawerLayout drawerLayout;
    public final ImageView menuIcon;
    /**
     * Positional mapping from bind: cardOne is ic_chat_translator, cardTwo ic_images, cardThree
     * ic_saved and cardFour ic_videos.
     */
    public final CardView cardOne;
    public final CardView cardTwo;
    public final CardView cardThree;
    public final CardView cardFour;
    public final LottieAnimationView animationView;
    public final NavigationView navigationView;
    public final RecyclerView recyclerView;

    /**
     * Only the twelve assigned parameters are used. The rest are discarded, which is why bind can
     * pass null for them.
     */
    public HomeScreenBinding(CoordinatorLayout rootLayout, FrameLayout frameLayout, ImageView imageView, ImageView imageView2, DrawerLayout drawerLayout, ImageView imageView3, CardView cardView, ImageView imageView4, CardView cardView2, CardView cardView3, CardView cardView4, ImageView imageView5, ImageView downloaded, ImageView favourite, ImageView feedbackIcon, ImageView inviteIcon, ImageView liked, ImageView saved, LottieAnimationView animationView, NativeAdLayout nativeAdLayout, CardView cardView5, NavigationView navigationView, RecyclerView recyclerView, ScrollView scrollView, ConstraintLayout nativeAds, ConstraintLayout constraintLayout) {
        this.rootLayout = rootLayout;
        this.adContainer = frameLayout;
        this.imageView = imageView;
        this.drawerLayout = drawerLayout;
        this.menuIcon = imageView3;
        this.cardOne = cardView;
        this.cardTwo = cardView2;
        this.cardThree = cardView3;
        this.cardFour = cardView4;
        this.animationView = animationView;
        this.navigationView = navigationView;
        this.recyclerView = recyclerView;
    }

    /**
     * Looks up the kept views of fragment_main_menu; the views the screen never reads are passed
     * as null.
     */
    public static HomeScreenBinding bind(View rootView) {
        // Updated before each lookup, so after a break it still holds the id of the view that was
        // missing.
        int id;
        // Labeled block: a missing view breaks out to the throw below, so reaching the return
        // means every listed view was found.
        missingId: {
            id = R.id.adFrame_Native_mainScreen;
            FrameLayout adFrame = rootView.findViewById(id);
            if (adFrame == null) {
                break missingId;
            }
            id = R.id.iv_rate_us;
            ImageView rateUs = rootView.findViewById(id);
            if (rateUs == null) {
                break missingId;
            }
            id = R.id.drawerlayout;
            DrawerLayout drawerLayout = rootView.findViewById(id);
            if (drawerLayout == null) {
                break missingId;
            }
            id = R.id.ic_btndrawer_menu;
            ImageView menuIcon = rootView.findViewById(id);
            if (menuIcon == null) {
                break missingId;
            }
            id = R.id.ic_chat_translator;
            CardView translatorCard = rootView.findViewById(id);
            if (translatorCard == null) {
                break missingId;
            }
            id = R.id.ic_images;
            CardView imagesCard = rootView.findViewById(id);
            if (imagesCard == null) {
                break missingId;
            }
            id = R.id.ic_saved;
            CardView savedCard = rootView.findViewById(id);
            if (savedCard == null) {
                break missingId;
            }
            id = R.id.ic_videos;
            CardView videosCard = rootView.findViewById(id);
            if (videosCard == null) {
                break missingId;
            }
            id = R.id.animationView;
            LottieAnimationView animationView = rootView.findViewById(id);
            if (animationView == null) {
                break missingId;
            }
            id = R.id.nav_view;
            NavigationView navigationView = rootView.findViewById(id);
            if (navigationView == null) {
                break missingId;
            }
            id = R.id.rv_main_buttons;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            // The arguments are positional, and neighbouring slots share types, such as the four
            // CardViews. A misordered argument can still compile and land in the wrong field.
            return new HomeScreenBinding((CoordinatorLayout) rootView, adFrame, rateUs, null, drawerLayout, menuIcon, translatorCard, null, imagesCard, savedCard, videosCard, null, null, null, null, null, null, null, animationView, null, null, navigationView, recyclerView, null, null, null);
        }
        // Converts the id to its resource name, so the message names the layout entry instead of a
        // raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means a layout that lacks any listed id crashes at bind time, not later
        // when the view is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
