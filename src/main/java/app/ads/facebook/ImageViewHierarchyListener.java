/*
 * Watches a view group for new children. Each added ImageView is set to keep its aspect ratio and
 * to fill its bounds by center-cropping; removals need no work.
 */
package app.ads.facebook;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class ImageViewHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    @Override // android.view.ViewGroup.OnHierarchyChangeListener
    public void onChildViewAdded(View parent, View child) {
        p.q.b.g.e(parent, "parent");
        p.q.b.g.e(child, "child");
        // Any exception while styling the child is swallowed, so adding the view to the group is
        // not interrupted.
        try {
            if (child instanceof ImageView) {
                ((ImageView) child).setAdjustViewBounds(true);
                ((ImageView) child).setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        } catch (Exception e) {
        }
    }

    @Override // android.view.ViewGroup.OnHierarchyChangeListener
    public void onChildViewRemoved(View view, View child) {
        p.q.b.g.e(view, "parent");
        p.q.b.g.e(child, "child");
    }
}
