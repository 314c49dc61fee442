/*
 * Callback of arity zero that schedules a BackStackPopper for its fragment on the main thread one
 * second later and returns at once.
 */
package app.teldetra;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PostDelayedPopAction extends Lambda<Unit> implements Function0<Unit> {
  public final TeldeTraFragment fragment;

  public PostDelayedPopAction(TeldeTraFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override public final Unit invoke() {
    new Handler(Looper.getMainLooper()).postDelayed(new BackStackPopper(this), 1000L);
    return Unit.INSTANCE;
  }
}
