// Stand-in for Meta Audience Network's NativeAd (not served by any registry): a NativeAdBase whose views can be
// registered (clicks lead nowhere).
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void registerViewForInteraction(View view, MediaView mediaView, List<View> clickableViews) {
    }
}
