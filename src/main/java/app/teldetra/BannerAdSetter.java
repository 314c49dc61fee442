package app.teldetra;

/**
 * Callback that stores the loaded ad on VideoFullFragment.rewardedAd.
 */
public final class BannerAdSetter extends p.q.b.h implements p.q.a.l<Object, kotlin.Unit> {
    public final VideoFullFragment fragment;

    @Override
    public kotlin.Unit g(Object value) {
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
