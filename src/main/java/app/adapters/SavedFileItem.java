/*
 * List entry for one saved file, shown in a SavedItemViewHolder. Binding loads the file's
 * thumbnail with Glide and shows the play icon unless the path ends in .png or .jpg. It then
 * attaches a FileItemClickListener that carries the holder, model and position, and a long-click
 * handler that consumes the press.
 */
package app.adapters;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.File;

import app.ads.facebook.AppUtils;
import app.model.ImagesModel;
import p.q.b.g;

public final class SavedFileItem extends ListItem {
	public ImagesModel file;
	@Override // app.adapters.ListItem
	public void bind(RecyclerView.ViewHolder holder, int position) {
		g.e(holder, "holder");
		// The cast requires the adapter to create a SavedItemViewHolder for this entry's view
		// type.
		SavedItemViewHolder savedHolder = (SavedItemViewHolder)holder;
		ImagesModel imagesModel = file;
		g.e(imagesModel, "file");
		String absolutePath = imagesModel.name.getAbsolutePath();
		g.c((Object)absolutePath);
		// Both branches load the same file into the thumbnail. They differ only in the play icon,
		// which is shown (0) for paths not ending in .png or .jpg and gone (8) otherwise.
		if (!AppUtils.endsWith(absolutePath, ".png", false, 2) && !AppUtils.endsWith(absolutePath, ".jpg",false,2)) {
			ImageView imageView = savedHolder.thumbnail;
			g.d(imageView, "saved_thumbnail");
			RequestManager requestManager = Glide.with(imageView.getContext());
			File file2 = imagesModel.name;
			g.c(file2);
			requestManager.load(file2.getAbsoluteFile()).into(savedHolder.thumbnail);
			ImageView imageView2 = savedHolder.playIcon;
			g.d(imageView2, "ic_saved_play");
			imageView2.setVisibility(0);
		} else {
			ImageView imageView3 = savedHolder.thumbnail;
			g.d(imageView3, "saved_thumbnail");
			RequestManager requestManager2 = Glide.with(imageView3.getContext());
			File file3 = imagesModel.name;
			g.c(file3);
			requestManager2.load(file3.getAbsoluteFile()).into(savedHolder.thumbnail);
			ImageView imageView4 = savedHolder.playIcon;
			g.d(imageView4, "ic_saved_play");
			imageView4.setVisibility(8);
		}
		savedHolder.thumbnail.setOnClickListener(new FileItemClickListener(savedHolder, imagesModel, position));
		// Consuming the long press keeps a long touch on the thumbnail from triggering any other
		// long-click handling.
		savedHolder.thumbnail.setOnLongClickListener(NoOpLongClickListener.INSTANCE);
	}

	@Override // app.adapters.ListItem
	public int getViewType() {
		// The owning adapter must map view type 3 to a SavedItemViewHolder, since bind casts to
		// it.
		return 3;
	}

	public SavedFileItem(ImagesModel imagesModel) {
		g.e(imagesModel, "file");
		this.file = imagesModel;
	}
}
