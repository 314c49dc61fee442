package app.teldetra;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stores each loaded AdMob interstitial on the fragment as its back fallback ad, replacing any earlier one.
 */
public final class TranslatorBackAdSetter extends Lambda<kotlin.Unit> implements Function1<InterstitialAd, kotlin.Unit> {
  public final TeldeTraFragment fragment;

  public TranslatorBackAdSetter(TeldeTraFragment fragment) {
    // Arity 1, as Function1 requires.
    super(1);
    this.fragment = fragment;
  }

  /**
   * Each call overwrites backFallbackAd, so only the latest loaded ad reference is kept.
   */
  @Override public final kotlin.Unit invoke(InterstitialAd ad) {
    InterstitialAd loadedAd = ad;
    // Throws on a null ad, so the field never receives null from here.
    p.q.b.g.e(loadedAd, "it");
    fragment.backFallbackAd = loadedAd;
    return kotlin.Unit.INSTANCE;
  }
}
