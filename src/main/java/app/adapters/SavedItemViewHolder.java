/*
 * Holder for a saved-file tile that looks up its thumbnail and play-icon views once so that
 * SavedFileItem.bind can set them directly.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralderio.statussaver.statusdownload.R;

public final class SavedItemViewHolder extends RecyclerView.ViewHolder {
	public ImageView playIcon;
	public ImageView thumbnail;
	public SavedItemViewHolder(View view) {
		super(view);
		thumbnail = (ImageView)view.findViewById(R.id.iv_main_image_saved);
		playIcon = (ImageView)view.findViewById(R.id.ic_saved_play);
	}
}
