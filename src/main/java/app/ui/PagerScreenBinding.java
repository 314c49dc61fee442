/*
 * Holder for a screen built around the app's CustomViewPager, with three tab layouts, a title, a
 * divider and ad containers. The constructor takes sixteen views and keeps eleven.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.ads.NativeAdLayout;
import com.ralderio.statussaver.statusdownload.Utils.CustomViewPager;

public final class PagerScreenBinding {
    public final ConstraintLayout rootLayout;
    public final FrameLayout adContainer;
    public final RelativeLayout emptyLayout;
    /**
     * Filled from the sixth argument; the LinearLayout just before it is discarded.
     */
    public final ImageView imageView;
    /**
     * tabOne to tabThree come from the second to fourth LinearLayout arguments, so the first
     * LinearLayout passed is not one of the tabs.
     */
    public final LinearLayout tabOne;
    public final LinearLayout tabTwo;
    public final LinearLayout tabThree;

    public final NativeAdLayout nativeAdLayout;
    /**
     * Filled from the fourteenth argument; the TextView in tenth place is discarded.
     */
    public final TextView titleView;
    public final View divider;
    public final CustomViewPager viewPager;

    /**
     * Views are matched by position alone; the several LinearLayout slots share a type, so an
     * ordering slip compiles and silently swaps tabs.
     */
    public PagerScreenBinding(ConstraintLayout rootLayout, FrameLayout frameLayout, RelativeLayout relativeLayout, ConstraintLayout constraintLayout, LinearLayout linearLayout, ImageView imageView, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, TextView textView, CardView cardView, NativeAdLayout nativeAdLayout, ConstraintLayout constraintLayout2, TextView titleView, View divider, CustomViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.adContainer = frameLayout;
        this.emptyLayout = relativeLayout;
        this.imageView = imageView;
        this.tabOne = linearLayout2;
        this.tabTwo = linearLayout3;
        this.tabThree = linearLayout4;
        this.nativeAdLayout = nativeAdLayout;
        this.titleView = titleView;
        this.divider = divider;
        this.viewPager = viewPager;
    }
}
