package app.adapters;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralderio.statussaver.statusdownload.R;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ConcurrentMap;

import app.model.NamedItem;
import app.ui.MainButtonsItemBinding;
import p.q.b.g;

/**
 * Adapter for the main button grid. Items start empty and are read from the public list on each
 * bind.
 */
public final class MainButtonsAdapter extends RecyclerView.e<RecyclerView.z> {
  public p.q.a.l<? super NamedItem, p.l> callback;
  public ArrayList<NamedItem> items;

  @Override
  public final int a() {
    return items.size();
  }

  @Override
  public final void c(RecyclerView.z holder, int i) {
    g.e(holder, "holder");
    Object obj = items.get(i);
    g.d(obj, "list.get(position)");
    NamedItem namedItem = (NamedItem) obj;
    // Every holder from d is a MainButtonsViewHolder, so the check only guards against foreign
    // holders.
    if (holder instanceof MainButtonsViewHolder) {
      ((MainButtonsViewHolder) holder).bind(namedItem, callback);
    }
  }

  @Override
  public final RecyclerView.z d(ViewGroup viewGroup, int i) {
    g.e(viewGroup, "parent");
    // Inflated with no parent, so the root layout params from XML are dropped.
    View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.main_buttons_item, null, false);
    // i2 tracks the id of the last view looked up, so the exception names the first missing view.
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
            MainButtonsItemBinding binding = new MainButtonsItemBinding((ConstraintLayout) inflate, cardView, imageView, lottieAnimationView, textView);
            g.d(binding, "MainButtonsItemBinding.i…ter.from(parent.context))");
            return new MainButtonsViewHolder(binding);
          }
        }
      }
    }
    String resourceName = inflate.getResources().getResourceName(i2);
    // Fails fast when the layout lacks a required view instead of building a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public MainButtonsAdapter(p.q.a.l<? super NamedItem, p.l> callback) {
    g.e(callback, "callback");
    this.callback = callback;
    this.items = new ArrayList<>();
  }

  /**
   * Binds one button: its image, its "new" animation and its label.
   */
  public static final class MainButtonsViewHolder extends RecyclerView.z {
    public MainButtonsItemBinding binding;

    public MainButtonsViewHolder(MainButtonsItemBinding mainButtonsItemBinding) {
      super(mainButtonsItemBinding.rootLayout);
      g.e(mainButtonsItemBinding, "binding");
      binding = mainButtonsItemBinding;
    }

    public final void bind(NamedItem namedItem, p.q.a.l<? super NamedItem, p.l> callback) {
      g.e(namedItem, "model");
      g.e(callback, "callback");
      TextView textView = binding.textView;
      g.d(textView, "binding.textView");
      // The item's position field is passed as the image model, so it must be a drawable resource
      // id.
      b.d.a.i requestManager = b.d.a.b_2.d(textView.getContext());
      Integer image = namedItem.position;
      b.d.a.h drawableRequest = requestManager.i();
      b.d.a.h imageRequest = drawableRequest.w(image);
      Context context = drawableRequest.N;
      int signatureField = b.d.a.r.a.b_4;
      ConcurrentMap<String, b.d.a.m.k> packageKeys = b.d.a.r.b_2.a;
      String packageName = context.getPackageName();
      // app version key, cached per package name
      b.d.a.m.k versionKey = b.d.a.r.b_2.a.get(packageName);
      if (versionKey == null) {
        PackageInfo packageInfo;
        try {
          packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException exception) {
          Log.e("AppVersionSignature",
                  b.c.a.a.a.o("Cannot resolve info for").append(context.getPackageName()).toString(), exception);
          packageInfo = null;
        }
        // If the package info is missing, a random UUID is used, so the cached image is never
        // reused across processes.
        String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
        b.d.a.r.d versionSignature = new b.d.a.r.d(version);
        versionKey = b.d.a.r.b_2.a.putIfAbsent(packageName, versionSignature);
        if (versionKey == null) {
          versionKey = versionSignature;
        }
      }
      // 0x30 masks the night-mode bits of uiMode, so switching day and night loads the image
      // again.
      int nightMode = context.getResources().getConfiguration().uiMode & 0x30;
      b.d.a.r.a resourceSignature = new b.d.a.r.a(nightMode, versionKey);
      imageRequest.a((b.d.a.q.f) new b.d.a.q.f().k(resourceSignature)).v(binding.imageView);
      if (namedItem.selected) {
        ImageView imageView = binding.animationView;
        g.d(imageView, "binding.newAnim");
        // 0 is VISIBLE and 8 is GONE.
        imageView.setVisibility(0);
      } else {
        ImageView imageView2 = binding.animationView;
        g.d(imageView2, "binding.newAnim");
        imageView2.setVisibility(8);
      }
      TextView textView2 = binding.textView;
      g.d(textView2, "binding.textView");
      textView2.setText(namedItem.name);
      this.o.setOnClickListener(new ItemClickListener(callback, namedItem));
    }
  }
}
