/*
 * Callbacks fired by chat rows: copy, forward, share and speak receive text, and delete receives
 * the row position.
 */
package app.adapters;

public interface ChatActionListener {
  void onCopy(String str);

  void onDelete(int position);

  void onForward(String str);

  void onShare(String str);

  void onSpeak(String str);
}
