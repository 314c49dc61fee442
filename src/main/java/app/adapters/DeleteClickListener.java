/*
 * Handles a delete tap on a chat row. It disables the delete button, reports the holder's current
 * adapter position to the adapter's listener, then re-enables the button two seconds later on the
 * main thread.
 */
package app.adapters;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.ralderio.statussaver.statusdownload.R;

import p.q.b.g;

public final class DeleteClickListener implements View.OnClickListener {
  public final ChatAdapter.ChatViewHolder viewHolder;

  public DeleteClickListener(ChatAdapter.ChatViewHolder viewHolder) {
    this.viewHolder = viewHolder;
  }

  @Override public final void onClick(View view) {
    ImageView imageView1 = (ImageView) viewHolder.itemView.findViewById(R.id.deleteBtn);
    g.d(imageView1, "itemView.deleteBtn");
    // Disabling first stops repeated taps within the two seconds from sending more delete calls
    // for the same row.
    imageView1.setEnabled(false);
    ChatActionListener chatActionListener = viewHolder.adapter.listener;
    g.c(chatActionListener);
    chatActionListener.onDelete(viewHolder.getAdapterPosition());
    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
      @Override public final void run() {
        ImageView imageView2 = (ImageView) viewHolder.itemView.findViewById(R.id.deleteBtn);
        g.d(imageView2, "itemView.deleteBtn");
        imageView2.setEnabled(true);
      }
    }, 2000L);
  }
}
