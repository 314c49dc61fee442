package app.adapters;

import android.view.View;

import app.model.NamedItem;

/**
 * Forwards a click to the callback with the item captured when the row was bound.
 */
public final class ItemClickListener implements View.OnClickListener {
  public final p.q.a.l<? super NamedItem, ?> callback;
  public final NamedItem model;

  public ItemClickListener(p.q.a.l<? super NamedItem, ?> callback, NamedItem namedItem) {
    this.callback = callback;
    this.model = namedItem;
  }

  @Override public final void onClick(View view) {
    // Passes the captured item, not the one the row shows now, so a recycled row must rebind to
    // get a new listener.
    this.callback.g(this.model);
  }
}
