package app.teldetra;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Callback that stores the loaded ad on VideoFullFragment.rewardedAd.
 */
public final class BannerAdSetter extends Lambda<kotlin.Unit> implements Function1<Object, kotlin.Unit> {
    public final VideoFullFragment fragment;

    @Override
    public kotlin.Unit invoke(Object value) {
        b.f.b.b.a.z.a ad = (b.f.b.b.a.z.a)value;
        VideoFullFragment target = this.fragment;
        target.rewardedAd = ad;
        return kotlin.Unit.INSTANCE;
    }

    public BannerAdSetter(VideoFullFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
