/*
 * Holder for a video tile that caches its thumbnail, save and save-done views. The save-done view
 * uses iv_save_done_video rather than the image tile's id. The file and selected fields are left
 * for binding code to set.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralderio.statussaver.statusdownload.R;

import app.model.ImagesModel;
import p.q.b.g;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
	public ImagesModel file;
	public ImageView saveImage;
	public ImageView saveDoneImage;
	public ImageView thumbnail;
	public boolean selected;
	/**
	 * This field hides the inherited itemView but holds the same view passed to the constructor.
	 */
	public View itemView;
	public VideoViewHolder(View view) {
		super(view);
		g.e(view, "view");
		itemView = view;
		thumbnail = (ImageView)view.findViewById(R.id.iv_main_image);
		saveImage = (ImageView)itemView.findViewById(R.id.iv_save_image);
		saveDoneImage = (ImageView)itemView.findViewById(R.id.iv_save_done_video);
	}
}
