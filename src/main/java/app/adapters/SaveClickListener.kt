package app.adapters

import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import app.ads.facebook.AppUtils
import app.model.ImagesModel
import com.ralderio.statussaver.statusdownload.Activities.MainActivity
import com.ralderio.statussaver.statusdownload.Fragments.MainMenuFragment
import com.ralderio.statussaver.statusdownload.R

/**
 * Clicks on a status row: action 0 is the save icon, which copies the status into the app's
 * "New Status Saver" folder and marks the row saved; 1 is the thumbnail, which opens the full view
 * at position through the hosted MainMenuFragment.
 */
class SaveClickListener private constructor(
    private val action: Int,
    private val position: Int,
    private val file: ImagesModel,
    private val isVideo: Boolean,
    private val saveImage: ImageView,
    private val saveDoneImage: ImageView
) : View.OnClickListener {

    /**
     * Image rows build the listener with isVideo false, so a thumbnail click opens the image
     * detail.
     */
    constructor(action: Int, position: Int, holder: MediaViewHolder, file: ImagesModel) :
            this(action, position, file, false, holder.saveImage, holder.saveDoneImage)

    /**
     * Video rows set isVideo true, so a thumbnail click goes to openVideoDetail instead.
     */
    constructor(action: Int, position: Int, holder: VideoViewHolder, file: ImagesModel) :
            this(action, position, file, true, holder.saveImage, holder.saveDoneImage)

    override fun onClick(view: View) {
        // The cast throws unless the row is shown inside MainActivity; both actions need that
        // activity.
        val activity = view.context as MainActivity
        if (action == 0) {
            // From API 30 the status is read through its document uri, below that from its file.
            val saved = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // The target is named after the status file, so saving the same status again
                // overwrites the earlier copy.
                AppUtils.saveFromUri(activity, file.uri, AppUtils.savedFile(activity, file.name.name))
            } else {
                AppUtils.saveFile(activity, file.name)
            }
            if (saved) {
                // The row switches to its saved icon only when the copy exists; a failed save
                // leaves both icons as they were.
                saveImage.visibility = View.GONE
                saveDoneImage.visibility = View.VISIBLE
                activity.selectFragmentTab(position)
                Toast.makeText(activity, "Saved Successfully", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(activity, "Failed to save", Toast.LENGTH_SHORT).show()
            }
        } else {
            // Without the nav host fragment the click does nothing.
            val navHostFragment = activity.supportFragmentManager.findFragmentById(R.id.fragment) ?: return
            for (fragment in navHostFragment.childFragmentManager.fragments) {
                // Every MainMenuFragment child gets the call, so two such children would both open
                // the detail.
                if (fragment is MainMenuFragment) {
                    if (isVideo) fragment.openVideoDetail(position) else fragment.openImageDetail(position)
                }
            }
        }
    }
}
