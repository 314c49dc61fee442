/*
 * Inflates fragment_video_full without a parent and gathers the nine views the full-screen video
 * screen uses: the pager, the date label, the back button, the save, share and repost buttons and
 * the ad containers. inflate is the only caller of the private constructor. It checks each view in
 * field order and leaves a labeled block at the first one findViewById does not return, so a
 * binding never holds a null field. The outcome is either a complete binding rooted at the
 * layout's ConstraintLayout or a NullPointerException naming the missing ID.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.ads.NativeAdLayout;
import com.ralderio.statussaver.statusdownload.R;
import com.ralderio.statussaver.statusdownload.Utils.CustomViewPager;

/**
 * Views of fragment_video_full that the full-screen video reads through its binding.
 */
public final class FragmentVideoFullBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout adFrameNativeNotification;
    public final RelativeLayout bottomads;
    public final ImageView btnback;
    public final LinearLayout btnrepostvideo;
    public final LinearLayout btnsavevideo;
    public final LinearLayout btnsharevideo;
    public final NativeAdLayout nativeBannerAdContainerChat;
    public final TextView tvDateTime;
    /**
     * Its declared type is CustomViewPager, so the view at viewpager_video must be that class;
     * findViewById's generic result is cast on assignment, and a plain ViewPager there would fail
     * with ClassCastException.
     */
    public final CustomViewPager viewpagerVideo;

    private FragmentVideoFullBinding(ConstraintLayout rootView, FrameLayout adFrameNativeNotification, RelativeLayout bottomads, ImageView btnback, LinearLayout btnrepostvideo, LinearLayout btnsavevideo, LinearLayout btnsharevideo, NativeAdLayout nativeBannerAdContainerChat, TextView tvDateTime, CustomViewPager viewpagerVideo) {
        this.rootView = rootView;
        this.adFrameNativeNotification = adFrameNativeNotification;
        this.bottomads = bottomads;
        this.btnback = btnback;
        this.btnrepostvideo = btnrepostvideo;
        this.btnsavevideo = btnsavevideo;
        this.btnsharevideo = btnsharevideo;
        this.nativeBannerAdContainerChat = nativeBannerAdContainerChat;
        this.tvDateTime = tvDateTime;
        this.viewpagerVideo = viewpagerVideo;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentVideoFullBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_video_full, null, false);
        int id;
        // id is written before every lookup and read only after the block, so after a break it
        // holds the ID that failed; the nine checks run in the same order as the constructor's
        // arguments.
        missingId: {
            id = R.id.adFrame_Native_notification;
            FrameLayout adFrameNativeNotification = root.findViewById(id);
            if (adFrameNativeNotification == null) {
                break missingId;
            }
            id = R.id.bottomads;
            RelativeLayout bottomads = root.findViewById(id);
            if (bottomads == null) {
                break missingId;
            }
            id = R.id.btnback;
            ImageView btnback = root.findViewById(id);
            if (btnback == null) {
                break missingId;
            }
            id = R.id.btnrepostvideo;
            LinearLayout btnrepostvideo = root.findViewById(id);
            if (btnrepostvideo == null) {
                break missingId;
            }
            id = R.id.btnsavevideo;
            LinearLayout btnsavevideo = root.findViewById(id);
            if (btnsavevideo == null) {
                break missingId;
            }
            id = R.id.btnsharevideo;
            LinearLayout btnsharevideo = root.findViewById(id);
            if (btnsharevideo == null) {
                break missingId;
            }
            id = R.id.native_banner_ad_container_chat;
            NativeAdLayout nativeBannerAdContainerChat = root.findViewById(id);
            if (nativeBannerAdContainerChat == null) {
                break missingId;
            }
            id = R.id.tv_date_time;
            TextView tvDateTime = root.findViewById(id);
            if (tvDateTime == null) {
                break missingId;
            }
            id = R.id.viewpager_video;
            CustomViewPager viewpagerVideo = root.findViewById(id);
            if (viewpagerVideo == null) {
                break missingId;
            }
            // The root is cast rather than looked up, so the layout file's top element must be a
            // ConstraintLayout.
            return new FragmentVideoFullBinding((ConstraintLayout) root, adFrameNativeNotification, bottomads, btnback, btnrepostvideo, btnsavevideo, btnsharevideo, nativeBannerAdContainerChat, tvDateTime, viewpagerVideo);
        }
        String missingId = root.getResources().getResourceName(id);
        // A throw instead of a null result means a layout change that drops or renames one of
        // these IDs fails at inflation rather than later, at first use of the view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
