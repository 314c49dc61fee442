/*
 * Holder for an image tile that looks up its thumbnail, save and save-done image views once at
 * creation. The file and selected fields start null and false and are left for binding code to
 * set.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralderio.statussaver.statusdownload.R;

import app.model.ImagesModel;
import p.q.b.g;

public final class MediaViewHolder extends RecyclerView.ViewHolder {
	public ImagesModel file;
	public ImageView saveImage;
	public ImageView saveDoneImage;
	public ImageView thumbnail;
	public boolean selected;
	public MediaViewHolder(View view) {
		super(view);
		g.e(view, "view");
		thumbnail = (ImageView)view.findViewById(R.id.iv_main_image);
		saveImage = (ImageView)view.findViewById(R.id.iv_save_image);
		saveDoneImage = (ImageView)view.findViewById(R.id.iv_save_done);
	}
}
