package app.ads;

import p.l;
import p.q.b.h;

/**
 * Zero-argument action that does nothing, shared through one static instance.
 */
public final class NoOpAction extends h implements p.q.a.a<l> {
  public static final NoOpAction INSTANCE;

  static {
    INSTANCE = new NoOpAction();
  }

  public NoOpAction() {
    super(0);
  }

  @Override public final l a() {
    return l.a;
  }
}
