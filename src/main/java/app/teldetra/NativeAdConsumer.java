package app.teldetra;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Stores each loaded native ad on the fragment as its back fallback ad, replacing any earlier one.
 */
public final class NativeAdConsumer extends Lambda<kotlin.Unit> implements Function1<InterstitialAd, kotlin.Unit> {
  public final TeldeTraFragment fragment;

  public NativeAdConsumer(TeldeTraFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override public final kotlin.Unit invoke(InterstitialAd ad) {
    InterstitialAd loadedAd = ad;
    // Throws on a null ad, so the field never receives null from here.
    p.q.b.g.e(loadedAd, "it");
    fragment.backFallbackAd = loadedAd;
    return kotlin.Unit.INSTANCE;
  }
}
