/*
 * Inflates the fragment_video layout without a parent and collects the views the video list works
 * with, and refuses to build a binding if any of them is absent. The constructor is private, so
 * inflate is the only way to get an instance. It finds the eight views one by one in field order,
 * keeps the ID it is looking at in a local so a failure can name it, and casts the layout's root
 * to ConstraintLayout. Callers then read the views straight from the public final fields and the
 * root from getRoot.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.ads.NativeAdLayout;
import com.ralderio.statussaver.statusdownload.R;

/**
 * Views of fragment_video that the video status list reads through its binding.
 */
public final class FragmentVideoBinding {
    /**
     * Kept private and reached through getRoot; it is the same object as the inflated layout's top
     * view.
     */
    private final ConstraintLayout rootView;
    public final FrameLayout adFrameNativeNotification;
    public final ImageView btnback;
    public final RelativeLayout nativeBannerAd;
    public final NativeAdLayout nativeBannerAdContainerChat;
    public final RecyclerView rvVideos;
    public final SwipeRefreshLayout swipeLayoutvideos;
    public final ProgressBar videoProgressBar;
    public final ConstraintLayout videosNotLayout;

    private FragmentVideoBinding(ConstraintLayout rootView, FrameLayout adFrameNativeNotification, ImageView btnback, RelativeLayout nativeBannerAd, NativeAdLayout nativeBannerAdContainerChat, RecyclerView rvVideos, SwipeRefreshLayout swipeLayoutvideos, ProgressBar videoProgressBar, ConstraintLayout videosNotLayout) {
        this.rootView = rootView;
        this.adFrameNativeNotification = adFrameNativeNotification;
        this.btnback = btnback;
        this.nativeBannerAd = nativeBannerAd;
        this.nativeBannerAdContainerChat = nativeBannerAdContainerChat;
        this.rvVideos = rvVideos;
        this.swipeLayoutvideos = swipeLayoutvideos;
        this.videoProgressBar = videoProgressBar;
        this.videosNotLayout = videosNotLayout;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each step stores the ID before looking it up, so after a miss id names the first absent
     * view. For example, if btnback is missing the lookups stop there, and the six views after it
     * are never searched.
     */
    public static FragmentVideoBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_video, null, false);
        int id;
        missingId: {
            id = R.id.adFrame_Native_notification;
            FrameLayout adFrameNativeNotification = root.findViewById(id);
            if (adFrameNativeNotification == null) {
                break missingId;
            }
            id = R.id.btnback;
            ImageView btnback = root.findViewById(id);
            if (btnback == null) {
                break missingId;
            }
            id = R.id.native_banner_ad;
            RelativeLayout nativeBannerAd = root.findViewById(id);
            if (nativeBannerAd == null) {
                break missingId;
            }
            id = R.id.native_banner_ad_container_chat;
            NativeAdLayout nativeBannerAdContainerChat = root.findViewById(id);
            if (nativeBannerAdContainerChat == null) {
                break missingId;
            }
            id = R.id.rv_videos;
            RecyclerView rvVideos = root.findViewById(id);
            if (rvVideos == null) {
                break missingId;
            }
            id = R.id.swipeLayoutvideos;
            SwipeRefreshLayout swipeLayoutvideos = root.findViewById(id);
            if (swipeLayoutvideos == null) {
                break missingId;
            }
            id = R.id.videoProgressBar;
            ProgressBar videoProgressBar = root.findViewById(id);
            if (videoProgressBar == null) {
                break missingId;
            }
            id = R.id.videos_not_layout;
            ConstraintLayout videosNotLayout = root.findViewById(id);
            if (videosNotLayout == null) {
                break missingId;
            }
            // Reached only when all eight lookups succeeded; the cast throws ClassCastException if
            // the layout's root is not a ConstraintLayout.
            return new FragmentVideoBinding((ConstraintLayout) root, adFrameNativeNotification, btnback, nativeBannerAd, nativeBannerAdContainerChat, rvVideos, swipeLayoutvideos, videoProgressBar, videosNotLayout);
        }
        // getResourceName gives the full package:type/entry form, so the message reads like
        // Missing required view with ID: <package>:id/btnback.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
