/*
 * Binds one saved status file to a VideoViewHolder in a RecyclerView list. It loads the thumbnail
 * with Glide and marks the item as saved when its file name is in the MainActivity's statusFiles.
 * It then installs click listeners, with the save button and the thumbnail both using
 * SaveClickListener and telling themselves apart by the first argument, 0 or 1.
 */
package app.adapters

import android.net.Uri
import android.os.Build
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.model.ImagesModel
import com.bumptech.glide.Glide
import com.ralderio.statussaver.statusdownload.Activities.MainActivity

/**
 * List item for a saved status file. Binds the thumbnail and the saved state to a VideoViewHolder
 *
 * It also sets the appropriate click listeners on bind.
 */

class SavedStatusAdapter(
    /**
     * File shown by this item
     */
    var file: ImagesModel
) : ListItem() {


    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast assumes the list built a VideoViewHolder for this item's view type.
        val viewholderVideo = holder as VideoViewHolder
        try {
            viewholderVideo.file = file
            val mContext = viewholderVideo.itemView.context as MainActivity

            // The thumbnail load is skipped once the activity is finishing.
            if(!mContext.isFinishing) {
                // On Android 11 and later the thumbnail loads from the model's content uri;
                // earlier versions build a file Uri from the File.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Glide
                        .with(viewholderVideo.itemView.context)
                        .load(file.uri)
                        .into(viewholderVideo.thumbnail)

                } else {
                    Glide
                        .with(viewholderVideo.itemView.context)
                        .load(Uri.fromFile(file.name))
                        .into(viewholderVideo.thumbnail)

                }
            }


            // statusFiles holds bare names compared against the File's last path segment, so
            // "abc.mp4" matches whatever directory it sits in.
            val values: Iterable<String?> = (viewholderVideo.thumbnail?.context as MainActivity).statusFiles
            viewholderVideo.selected = values.contains(viewholderVideo.file?.name?.name)


            // Exactly one of the two save icons is shown, and both branches set it, because a
            // recycled holder may still show the previous item's state.
            if (viewholderVideo.selected) {
                viewholderVideo.saveDoneImage!!.visibility = View.VISIBLE
                viewholderVideo.saveImage!!.visibility = View.GONE


            } else {
                viewholderVideo.saveDoneImage!!.visibility = View.GONE
                viewholderVideo.saveImage!!.visibility = View.VISIBLE


            }


            viewholderVideo.saveImage!!.setOnClickListener(
                SaveClickListener(
                    0,
                    position,
                    viewholderVideo,
                    file
                )
            )
            // The thumbnail uses the same listener class with 1 in place of 0, plus this item's
            // position and file.
            viewholderVideo.thumbnail!!.setOnClickListener(
                SaveClickListener(
                    1,
                    position,
                    viewholderVideo,
                    file
                )
            )
            viewholderVideo.thumbnail!!.setOnLongClickListener(ConsumingLongClickListener.INSTANCE)


        }
        catch (e:Exception){
            // Any failure, including a context that is not a MainActivity, is only printed and can
            // leave the holder partly bound.
            e.printStackTrace()
        }



    }


    override fun getViewType(): Int {
        // The list uses this number to decide which holder type to create for the item.
        return 2
    }
}
