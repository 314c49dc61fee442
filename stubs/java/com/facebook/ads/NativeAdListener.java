// Stand-in for Meta Audience Network's NativeAdListener (not served by any registry): adds media downloaded.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
