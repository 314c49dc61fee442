/*
 * Holds the card, title, subtitle and divider views of one card item. The image view and second
 * text view passed to the constructor are accepted but not kept.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardItemBinding {
    public final CardView cardView;
    public final View divider;
    public final TextView subtitleView;
    public final TextView titleView;

    public CardItemBinding(CardView cardView, TextView titleView, TextView subtitleView, ImageView imageView, TextView subtitleView2, View divider) {
        this.cardView = cardView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;

        this.divider = divider;
    }
}
