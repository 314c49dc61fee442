/*
 * Represents one image in ImageAdapter with view type 1, which makes the adapter create a
 * MediaViewHolder for it. bind stores the file in the holder and loads its thumbnail. It then
 * marks the row as saved when MainActivity's status files contain the file's name and shows either
 * the done icon or the save icon. The save icon gets a SaveClickListener with first argument 0,
 * and the thumbnail gets one with 1.
 */
package app.adapters

import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.model.ImagesModel
import com.bumptech.glide.Glide
import com.ralderio.statussaver.statusdownload.Activities.MainActivity

class ImageItem(val file: ImagesModel) : ListItem() {

    override fun getViewType(): Int = 1

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MediaViewHolder
        Log.d("statussaver", "bind: image file path -> ${file.uri}")

        viewHolder.file = file
        setThumbnail(viewHolder, file)
        // The holder's context must be a MainActivity, or the cast throws. The check compares the
        // File's bare name, not its full path.
        if ((viewHolder.saveImage?.context as MainActivity).getStatusFiles()
                .contains(viewHolder.file?.name?.name)
        ) {
            viewHolder.selected = true
        } else {
            viewHolder.selected = false
        }
        // Exactly one of the two icons is visible at a time, and both are reset on every bind
        // because holders get reused.
        if (viewHolder.selected) {
            viewHolder.saveDoneImage.visibility = View.VISIBLE
            viewHolder.saveImage.visibility = View.GONE
        } else {
            viewHolder.saveDoneImage.visibility = View.GONE
            viewHolder.saveImage.visibility = View.VISIBLE
        }

        viewHolder.saveImage.setOnClickListener(SaveClickListener(0, position, viewHolder, file))
        viewHolder.thumbnail.setOnClickListener(SaveClickListener(1, position, viewHolder, file))
    }

    private fun setThumbnail(holder: MediaViewHolder, file: ImagesModel) {
        // Uses the same version split as the gallery: the content uri on R and later, and a file
        // uri before that.
        val imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            file.uri
        } else {
            Uri.fromFile(file.name)
        }

        Glide.with(holder.thumbnail.context)
            .load(imageUri)
            .into(holder.thumbnail)
    }
}
