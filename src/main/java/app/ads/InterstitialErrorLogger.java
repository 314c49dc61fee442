/*
 * Single shared callback of arity one that logs the error text it receives at error level under
 * the FACEBOOK_ADS tag, then returns Unit.
 */
package app.ads;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import p.q.b.g;

public final class InterstitialErrorLogger extends Lambda<Unit> implements Function1<String, Unit> {
  public static final InterstitialErrorLogger INSTANCE;

  static {
    INSTANCE = new InterstitialErrorLogger();
  }

  public InterstitialErrorLogger() {
    super(1);
  }

  @Override public final Unit invoke(String str) {
    g.e(str, "it");
    Log.e("FACEBOOK_ADS","loadFBSplahInterstatial: FB INterstatila error -> "+str);
    return Unit.INSTANCE;
  }
}
