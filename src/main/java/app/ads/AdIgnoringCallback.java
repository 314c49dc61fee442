package app.ads;

import com.facebook.ads.Ad;

import kotlin.Unit;
import p.q.a.l;
import p.q.b.g;
import p.q.b.h;

/**
 * Ad callback that accepts a non-null ad and otherwise ignores it.
 */
public final class AdIgnoringCallback extends h implements l<Ad, Unit> {
  public static final AdIgnoringCallback INSTANCE;

  static {
    INSTANCE = new AdIgnoringCallback();
  }

  public AdIgnoringCallback() {
    super(1);
  }

  @Override public final Unit g(Ad ad) {
    g.e(ad, "it");
    return Unit.INSTANCE;
  }
}
