/*
 * Long-click handler shared through INSTANCE that returns true, consuming the long press.
 * SavedFileItem sets it on thumbnails.
 */
package app.adapters;

import android.view.View;

public final class NoOpLongClickListener implements View.OnLongClickListener {
  public static final NoOpLongClickListener INSTANCE;

  static {
    NoOpLongClickListener noOpLongClickListener = new NoOpLongClickListener();

    INSTANCE = noOpLongClickListener;
  }

  public NoOpLongClickListener() {
  }

  @Override
  public final boolean onLongClick(View view) {
    return true;
  }
}
