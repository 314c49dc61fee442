/*
 * Single shared callback of arity one that accepts an Ad and returns Unit without doing anything,
 * for places that require an ad callback.
 */
package app.ads;

import com.facebook.ads.Ad;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import p.q.b.g;

public final class AdIgnoringCallback extends Lambda<Unit> implements Function1<Ad, Unit> {
  public static final AdIgnoringCallback INSTANCE;

  static {
    INSTANCE = new AdIgnoringCallback();
  }

  public AdIgnoringCallback() {
    super(1);
  }

  @Override public final Unit invoke(Ad ad) {
    g.e(ad, "it");
    return Unit.INSTANCE;
  }
}
