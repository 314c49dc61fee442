package app.teldetra;

/**
 * Callback that stores the loaded ad on SavedMediaFragment.bannerAd.
 */
public final class NativeAdSetter extends p.q.b.h implements p.q.a.l<Object, kotlin.Unit> {
    public final SavedMediaFragment fragment;

    @Override
    public kotlin.Unit g(Object value) {
        b.f.b.b.a.z.a ad = (b.f.b.b.a.z.a)value;
        SavedMediaFragment target = this.fragment;
        target.bannerAd = ad;
        return kotlin.Unit.INSTANCE;
    }

    public NativeAdSetter(SavedMediaFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
