package app.ads;

import android.util.Log;

import kotlin.Unit;
import p.q.a.l;
import p.q.b.g;
import p.q.b.h;

/**
 * Logs a string error message from an interstitial ad load under the tag FACEBOOK_ADS.
 */
public final class InterstitialErrorLogger extends h implements l<String, Unit> {
  public static final InterstitialErrorLogger INSTANCE;

  static {
    INSTANCE = new InterstitialErrorLogger();
  }

  public InterstitialErrorLogger() {
    super(1);
  }

  @Override public final Unit g(String str) {
    // Throws on a null message before anything is logged.
    g.e(str, "it");
    Log.e("FACEBOOK_ADS","loadFBSplahInterstatial: FB INterstatila error -> "+str);
    return Unit.INSTANCE;
  }
}
