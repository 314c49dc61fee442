package app.ads;

import kotlin.Unit;
import p.q.b.h;

/**
 * Zero-argument action that does nothing, shared through one static instance.
 */
public final class NoOpAction extends h implements p.q.a.a<Unit> {
  public static final NoOpAction INSTANCE;

  static {
    INSTANCE = new NoOpAction();
  }

  public NoOpAction() {
    super(0);
  }

  @Override public final Unit a() {
    return Unit.INSTANCE;
  }
}
