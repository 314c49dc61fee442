package app.teldetra;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import p.q.b.h;

/**
 * Schedules the back-stack pop one second later on the main thread and returns at once.
 */
public final class PostDelayedPopAction extends h implements p.q.a.a<Unit> {
  public final TeldeTraFragment fragment;

  public PostDelayedPopAction(TeldeTraFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override public final Unit a() {
    // The delay is 1000 ms, and the Runnable only holds this action, which holds the fragment.
    new Handler(Looper.getMainLooper()).postDelayed(new BackStackPopper(this), 1000L);
    return Unit.INSTANCE;
  }
}
