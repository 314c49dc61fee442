/*
 * Single shared callback of arity zero that does nothing and returns Unit.
 */
package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda<Unit> implements Function0<Unit> {
  public static final NoOpAction INSTANCE;

  static {
    INSTANCE = new NoOpAction();
  }

  public NoOpAction() {
    super(0);
  }

  @Override public final Unit invoke() {
    return Unit.INSTANCE;
  }
}
