package app.teldetra;

/**
 * Stores each loaded native ad on the fragment as its back fallback ad, replacing any earlier one.
 */
public final class NativeAdConsumer extends p.q.b.h implements p.q.a.l<b.f.b.b.a.z.a, kotlin.Unit> {
  public final TeldeTraFragment fragment;

  public NativeAdConsumer(TeldeTraFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override public final kotlin.Unit g(b.f.b.b.a.z.a ad) {
    b.f.b.b.a.z.a loadedAd = ad;
    // Throws on a null ad, so the field never receives null from here.
    p.q.b.g.e(loadedAd, "it");
    fragment.backFallbackAd = loadedAd;
    return kotlin.Unit.INSTANCE;
  }
}
