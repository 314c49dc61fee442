/*
 * Shows a RecyclerView of mixed ListItem rows, where each row supplies its own view type and binds
 * itself. onCreateViewHolder maps types 1, 2 and 3 to the image, video and saved layouts and their
 * holders. onBindViewHolder hands each holder back to the row at that position. setData rebuilds
 * the list with image rows only and does not notify observers, so the caller has to refresh the
 * view afterwards.
 */
package app.adapters

import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.ImagesModel
import com.ralderio.statussaver.statusdownload.R

class ImageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Declared here but never read or written by this class.
     */
    private var selectedItems = SparseBooleanArray()
    private val viewTypeImage = 1
    private val viewTypeVideo = 2
    private val viewTypeSaved = 3

    // List that holds the item to show in recyclerview
    @JvmField
    var items = ArrayList<ListItem>()
    /**
     * Collects the models of ImageItem and SavedStatusAdapter rows in row order and skips all
     * other row types. The result is a new list built on each access.
     */
    val files: ArrayList<ImagesModel> get() {
        val imageFileArray = ArrayList<ImagesModel>()
        for (item in items) {
            if (item is ImageItem || item is SavedStatusAdapter) {
                if (item is ImageItem) {
                    imageFileArray.add(item.file)
                }
            }
            if (item is SavedStatusAdapter) {
                imageFileArray.add(item.file)
            }
        }
        return imageFileArray
    }

    /** Replaces the rows with one image row per file. */
    fun setData(files: ArrayList<ImagesModel>) {
        items.clear()
        files.forEach { items.add(ImageItem(it)) }
    }

    override fun getItemCount() = items.size
    /**
     * The value must be one of the three constants below. ImageItem, for example, returns 1, which
     * maps to image_viewholder.
     */
    override fun getItemViewType(position: Int) = items[position].viewType
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MediaViewHolder, is VideoViewHolder, is SavedItemViewHolder -> {
                // Holders of other types are left unbound.
                items[position].bind(holder, position)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val context = parent.context
        return when (viewType) {
            viewTypeImage -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.image_viewholder, parent, false)
                MediaViewHolder(view)
            }
            viewTypeVideo -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.video_viewholder, parent, false)
                VideoViewHolder(view)
            }
            viewTypeSaved -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.saved_viewholder, parent, false)
                SavedItemViewHolder(view)
            }
            else -> throw NullPointerException()
        }
    }

    /**
     * Returns the file name as text for an image row. Any other row type fails the cast, and an
     * index outside the list also throws; both give an empty string.
     */
    fun getFilePath(position: Int): String = try {
        val item = items[position] as ImageItem
        item.file.name.toString()

    } catch (e: Exception) {
        ""
    }
}
