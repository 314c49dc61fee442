/*
 * Shows TranslationModel entries in a RecyclerView, where each model's type picks either a
 * translation row or a native-ad row. getItemViewType turns the type into a layout choice,
 * onCreateViewHolder inflates that layout, and onBindViewHolder either fills in the texts and
 * buttons or, in selection mode, loads an AdMob or Facebook native ad into the row. Speak, copy,
 * share and forward taps reach the ChatActionListener through ChatViewHolder.onClick, while delete
 * goes through DeleteClickListener. updateSelection changes the mode and position that ad binding
 * reads, then rebinds every row.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.ralderio.statussaver.statusdownload.R;

import java.util.List;

import app.ads.facebook.AppUtils;
import app.ads.facebook.FbChatListAdListener;
import app.model.ModelType;
import app.model.TranslationModel;
import kotlin.jvm.internal.Ref;
import p.q.b.g;

public final class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Read only when binding ad rows; while it is false, ad rows get no ad loaded.
   */
  public boolean inSelectionMode;
  /**
   * Every row button tap calls straight into this listener.
   */
  public ChatActionListener listener;
  public final Activity context;
  /**
   * Starts at -1. An ad row loads a Facebook ad when this is 0 and an AdMob ad for any other
   * value, -1 included.
   */
  public int selectedPosition;
  /**
   * The caller's list is kept as is, so changes made to it reach the screen only after the adapter
   * is notified.
   */
  public final List<TranslationModel> translations;

  @Override
  public final int getItemCount() {
    return translations.size();
  }

  @Override
  public final int getItemViewType(int i) {
    // Model ordinal 0 gives view type 1, the ad layout in onCreateViewHolder. Ordinal 1 gives view
    // type 0, the translation layout. Any other ordinal throws.
    switch (translations.get(i).modelType.ordinal()) {
      case 0:
        return 1;
      case 1:
        return 0;
      default:
        throw new kotlin.NoWhenBranchMatchedException();
    }
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    ChatViewHolder chatViewHolder = (ChatViewHolder) viewHolder;
    g.e(chatViewHolder, "holder");
    // Only translation rows get texts and buttons. The holder itself listens for speak, copy,
    // forward and share taps.
    if (translations.get(i).modelType == ModelType.EnumDictionary) {
      TranslationModel translationModel = translations.get(i);
      g.e(translationModel, "speakAndTranslate");
      ImageView imageView = (ImageView) chatViewHolder.itemView.findViewById(R.id.speakBtn);
      imageView.setOnClickListener(chatViewHolder);
      ImageView imageView2 = (ImageView) chatViewHolder.itemView.findViewById(R.id.copyBtn);
      imageView2.setOnClickListener(chatViewHolder);
      ImageView imageView3 = (ImageView) chatViewHolder.itemView.findViewById(R.id.deleteBtn);
      imageView3.setOnClickListener(chatViewHolder);
      ImageView imageView4 = (ImageView) chatViewHolder.itemView.findViewById(R.id.forwardBtn);
      imageView4.setOnClickListener(chatViewHolder);
      // Setting a second click listener on deleteBtn replaces the holder set just above, so delete
      // taps go to DeleteClickListener and its two-second disable.
      ImageView imageView5 = (ImageView) chatViewHolder.itemView.findViewById(R.id.deleteBtn);
      imageView5.setOnClickListener(new DeleteClickListener(chatViewHolder));
      ImageView imageView6 = (ImageView) chatViewHolder.itemView.findViewById(R.id.shareBtn);
      imageView6.setOnClickListener(chatViewHolder);
      View itemView = chatViewHolder.itemView;
      g.d(itemView, "this");
      // The input line shows translateFrom and the output line shows translateTo; every action
      // button uses translateTo.
      TextView textView = (TextView) itemView.findViewById(R.id.inputText);
      g.d(textView, "this.inputText");
      textView.setText(translationModel.translateFrom);
      TextView textView2 = (TextView) itemView.findViewById(R.id.outputText);
      g.d(textView2, "this.outputText");
      textView2.setText(translationModel.translateTo);
    } else if (inSelectionMode) {
      // With the initial selectedPosition of -1 this takes the AdMob branch, which fills the
      // adFrameList frame with the native media layout.
      if (selectedPosition != 0) {
        Activity context = this.context;
        View findViewById = chatViewHolder.itemView.findViewById(R.id.adFrameList);
        g.d(findViewById, "itemView.findViewById(R.id.adFrameList)");
        FrameLayout frameLayout = (FrameLayout) findViewById;
        String string = context.getString(R.string.admob_inner_screen_bottom_native);
        g.d(string, "context.getString(R.stri…ner_screen_bottom_native)");
        AppUtils.loadAdmobNativeAd(context, R.layout.chat_native_media_ad_layout, frameLayout, string);
      } else {
        Activity context2 = this.context;
        View view = chatViewHolder.itemView;
        String string2 = context2.getString(R.string.wa_fb_native_new);
        g.d(string2, "context.getString(R.string.wa_fb_native_new)");
        g.e(context2, "$this$loadFBNativeChatList");
        g.e(string2, "adId");
        // The ad sits in a Ref so that FbChatListAdListener, created before loading starts, holds
        // the same NativeAd along with the row view it will fill.
        Ref.ObjectRef adRef = new Ref.ObjectRef<>();
        NativeAdBase nativeAd = new NativeAd(context2, string2);
        adRef.element = nativeAd;
        FbChatListAdListener fbChatListAdListener = new FbChatListAdListener(context2, adRef, view);
        NativeAdBase.NativeAdLoadConfigBuilder buildLoadAdConfig = nativeAd.buildLoadAdConfig();
        g.c((Object) buildLoadAdConfig);
        nativeAd.loadAd(buildLoadAdConfig.withAdListener(fbChatListAdListener).build());
      }
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    g.e(viewGroup, "parent");
    LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
    View inflate;
    ChatViewHolder chatViewHolder;
    // Type 1 inflates the ad list layout. Type 0 and any unknown type inflate the translation row.
    // Passing the parent with false gives layout params without attaching the view.
    switch (i) {
      case 0:
        inflate = from.inflate(R.layout.chat_translator_recycler_item, viewGroup, false);
        g.d(inflate, "inflater.inflate(\n      …lse\n                    )");
        chatViewHolder = new ChatViewHolder(inflate);
        break;
      case 1:
        inflate = from.inflate(R.layout.chat_native_ad_list, viewGroup, false);
        g.d(inflate, "inflater.inflate(\n      …lse\n                    )");
        chatViewHolder = new ChatViewHolder(inflate);
        break;
      default:
        inflate = from.inflate(R.layout.chat_translator_recycler_item, viewGroup, false);
        g.d(inflate, "inflater.inflate(\n      …      false\n            )");
        chatViewHolder = new ChatViewHolder(inflate);
        break;
    }
    return chatViewHolder;
  }

  public ChatAdapter(Activity activity, List<TranslationModel> list, ChatActionListener chatActionListener) {
    g.e(activity, "context");
    g.e((Object) list, "translationsArrayList");
    this.context = activity;
    this.translations = list;
    this.listener=chatActionListener;
    selectedPosition = -1;
  }

  /**
   * Both fields are set before the notify, so the rebind of every row reads the new mode and
   * position.
   */
  public final void updateSelection(boolean inSelectionMode, int selectedPosition) {
    this.selectedPosition = selectedPosition;
    this.inSelectionMode = inSelectionMode;
    // notify the observers that the whole data set changed
    this.notifyDataSetChanged();
  }

  /**
   * Serves both row layouts. It is the click listener for the translation row's buttons and reads
   * the adapter's list and listener through its outer instance.
   */
  public final class ChatViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    // outer adapter, reached from DeleteClickListener
    final ChatAdapter adapter = ChatAdapter.this;

    @Override
    public final void onClick(View view) {
      Integer valueOf = view != null ? view.getId() : null;
      // A row being removed has no position (-1) any more, so its buttons do nothing.
      if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
      // Ids are tested in the order speak, copy, share, forward. Each sends the current row's
      // translateTo to the matching listener method, and any other id, delete included, returns
      // without action.
      if (valueOf == null || valueOf != R.id.speakBtn) {
        if (valueOf == null || valueOf != R.id.copyBtn) {
          if (valueOf == null || valueOf != R.id.shareBtn) {
            if (valueOf != null && valueOf == R.id.forwardBtn) {
              ChatActionListener chatActionListener = listener;
              g.c(chatActionListener);
              // getAdapterPosition() is the holder's current position, checked for -1 above.
              chatActionListener.onForward(((TranslationModel)translations.get(getAdapterPosition())).translateTo);
              return;
            }
            return;
          }
          ChatActionListener chatActionListener1 = listener;
          g.c(chatActionListener1);
          chatActionListener1.onShare(((TranslationModel)translations.get(getAdapterPosition())).translateTo);
          return;
        }
        ChatActionListener chatActionListener2 = listener;
        g.c(chatActionListener2);
        chatActionListener2.onCopy(((TranslationModel)translations.get(getAdapterPosition())).translateTo);
        return;
      }
      ChatActionListener chatActionListener3 = listener;
      g.c(chatActionListener3);
      chatActionListener3.onSpeak(((TranslationModel)translations.get(getAdapterPosition())).translateTo);
    }

    public ChatViewHolder(View view) {
      super(view);
      g.e(view, "itemView");
    }
  }
}
