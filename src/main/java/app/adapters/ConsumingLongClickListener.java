/*
 * Long-click handler shared through INSTANCE that returns true, which marks the long press as
 * consumed so no further long-click handling runs.
 */
package app.adapters;

import android.view.View;

public final class ConsumingLongClickListener implements View.OnLongClickListener {
  public static final ConsumingLongClickListener INSTANCE;

  static {
    ConsumingLongClickListener consumingLongClickListener = new ConsumingLongClickListener();

    INSTANCE = consumingLongClickListener;
  }

  public ConsumingLongClickListener() {
  }

  @Override
  public final boolean onLongClick(View view) {
    return true;
  }
}
