/*
 * Row contract: a view type number, plus binding into a holder at a position.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ListItem {
  public abstract int getViewType();

  public abstract void bind(RecyclerView.ViewHolder holder, int position);
}
