package app.teldetra;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stores each loaded native ad on the fragment as its back fallback ad, replacing any earlier one.
 */
public final class NativeAdConsumer extends Lambda<kotlin.Unit> implements Function1<b.f.b.b.a.z.a, kotlin.Unit> {
  public final TeldeTraFragment fragment;

  public NativeAdConsumer(TeldeTraFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override public final kotlin.Unit invoke(b.f.b.b.a.z.a ad) {
    b.f.b.b.a.z.a loadedAd = ad;
    // Throws on a null ad, so the field never receives null from here.
    p.q.b.g.e(loadedAd, "it");
    fragment.backFallbackAd = loadedAd;
    return kotlin.Unit.INSTANCE;
  }
}
