/*
 * Click handler that ignores the clicked view and passes the NamedItem captured at bind time to
 * the stored callback.
 */
package app.adapters;

import android.view.View;

import app.model.NamedItem;

import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements View.OnClickListener {
  public final Function1<? super NamedItem, ?> callback;
  public final NamedItem model;

  public ItemClickListener(Function1<? super NamedItem, ?> callback, NamedItem namedItem) {
    this.callback = callback;
    this.model = namedItem;
  }

  @Override public final void onClick(View view) {
    this.callback.invoke(this.model);
  }
}
