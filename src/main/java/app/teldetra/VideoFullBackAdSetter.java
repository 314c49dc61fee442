/*
 * Kotlin one-argument callback that receives an interstitial ad and stores it in the full-screen
 * video fragment's rewardedAd field, returning Unit. Any argument that is not an InterstitialAd
 * throws ClassCastException.
 */
package app.teldetra;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VideoFullBackAdSetter extends Lambda<kotlin.Unit> implements Function1<Object, kotlin.Unit> {
    public final VideoFullFragment fragment;

    @Override
    public kotlin.Unit invoke(Object value) {
        InterstitialAd ad = (InterstitialAd)value;
        VideoFullFragment target = this.fragment;
        target.rewardedAd = ad;
        return kotlin.Unit.INSTANCE;
    }

    public VideoFullBackAdSetter(VideoFullFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
