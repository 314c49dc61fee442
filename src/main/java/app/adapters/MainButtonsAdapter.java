/*
 * Adapter for a list of NamedItem buttons. Each row comes from main_buttons_item through a
 * MainButtonsItemBinding built by hand. Binding loads the item's image with Glide, shows the
 * animation view only for selected items, sets the label and attaches an ItemClickListener that
 * hands the item to the adapter's callback.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;

import com.ralderio.statussaver.statusdownload.R;

import java.util.ArrayList;

import app.model.NamedItem;
import app.ui.MainButtonsItemBinding;

import kotlin.jvm.functions.Function1;

import p.q.b.g;

public final class MainButtonsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Passed to every row on bind, so taps on all rows reach this same function.
   */
  public Function1<? super NamedItem, ?> callback;
  /**
   * Starts empty; callers fill it, and rows change only after the adapter is notified.
   */
  public ArrayList<NamedItem> items;

  @Override
  public final int getItemCount() {
    return items.size();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
    g.e(holder, "holder");
    Object obj = items.get(i);
    g.d(obj, "list.get(position)");
    NamedItem namedItem = (NamedItem) obj;
    // Only MainButtonsViewHolder rows are bound, which is the only holder type onCreateViewHolder
    // creates.
    if (holder instanceof MainButtonsViewHolder) {
      ((MainButtonsViewHolder) holder).bind(namedItem, callback);
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    g.e(viewGroup, "parent");
    // The null parent means the root view gets no layout params from the RecyclerView at this
    // point.
    View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.main_buttons_item, null, false);
    // i2 always holds the id being looked up. If, say, iv_images is missing, i2 is R.id.iv_images
    // when the chain exits, and the exception names that id.
    int i2 = R.id.ic_images;

    CardView cardView = inflate.findViewById(R.id.ic_images);
    if (cardView != null) {
      i2 = R.id.iv_images;
      ImageView imageView = inflate.findViewById(R.id.iv_images);
      if (imageView != null) {
        i2 = R.id.newAnim;
        LottieAnimationView lottieAnimationView = inflate.findViewById(R.id.newAnim);
        if (lottieAnimationView != null) {
          i2 = R.id.textView;
          TextView textView = inflate.findViewById(R.id.textView);
          if (textView != null) {
            // The root is cast to ConstraintLayout, so the layout's root view must be one.
            MainButtonsItemBinding binding = new MainButtonsItemBinding((ConstraintLayout) inflate, cardView, imageView, lottieAnimationView, textView);
            g.d(binding, "MainButtonsItemBinding.i…ter.from(parent.context))");
            return new MainButtonsViewHolder(binding);
          }
        }
      }
    }
    // Reached only when one of the four views is absent; it reports the first one missing and
    // throws.
    String resourceName = inflate.getResources().getResourceName(i2);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public MainButtonsAdapter(Function1<? super NamedItem, ?> callback) {
    g.e(callback, "callback");
    this.callback = callback;
    this.items = new ArrayList<>();
  }

  public static final class MainButtonsViewHolder extends RecyclerView.ViewHolder {
    public MainButtonsItemBinding binding;

    public MainButtonsViewHolder(MainButtonsItemBinding mainButtonsItemBinding) {
      super(mainButtonsItemBinding.rootLayout);
      g.e(mainButtonsItemBinding, "binding");
      binding = mainButtonsItemBinding;
    }

    public final void bind(NamedItem namedItem, Function1<? super NamedItem, ?> callback) {
      g.e(namedItem, "model");
      g.e(callback, "callback");
      TextView textView = binding.textView;
      g.d(textView, "binding.textView");
      Integer image = namedItem.position;
      // The Integer stored in the item's position field is what Glide loads as the image.
      Glide.with(textView.getContext()).load(image).into(binding.imageView);
      // 0 is View.VISIBLE and 8 is View.GONE, so the animation shows only for selected items and
      // takes no space otherwise.
      if (namedItem.selected) {
        ImageView imageView = binding.animationView;
        g.d(imageView, "binding.newAnim");
        imageView.setVisibility(0);
      } else {
        ImageView imageView2 = binding.animationView;
        g.d(imageView2, "binding.newAnim");
        imageView2.setVisibility(8);
      }
      TextView textView2 = binding.textView;
      g.d(textView2, "binding.textView");
      textView2.setText(namedItem.name);
      // A new listener is set on every bind, so a recycled row always reports its current item.
      this.itemView.setOnClickListener(new ItemClickListener(callback, namedItem));
    }
  }
}
