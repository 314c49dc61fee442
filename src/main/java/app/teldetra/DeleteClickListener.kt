package app.teldetra

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ads.facebook.ConfirmDialogListener
import app.ads.facebook.DismissDialogListener

/**
 * Asks for confirmation, then deletes the file shown at the fragment's current position.
 */
class DeleteClickListener(
    private val activity: FragmentActivity,
    private val fragment: SavedMediaFragment,
    private val anchor: View
) : View.OnClickListener {
    override fun onClick(view: View) {
        val onResult: (Boolean) -> Unit = { it: Boolean ->
            if (it) {
                // Delete file from mediaItems list
                val mediaItems = fragment.mediaItems
                val pos = fragment.position
                // The bounds check skips the delete when the list has shrunk below the index. The
                // entry leaves the list only when the file was deleted.
                if (mediaItems.size > pos) {
                    val fileToDelete = mediaItems[pos].name
                    if (fileToDelete.delete())
                        mediaItems.removeAt(pos)
                }

                // Navigate back or handle the fragment removal
                if (activity.supportFragmentManager.backStackEntryCount > 0) {
                    activity.supportFragmentManager.popBackStack()
                }
                // Notifies the shared view model so other screens reload their lists after the
                // delete.
                fragment.viewModel.markStatusUpdated()

            }
        }
        val builder = androidx.appcompat.app.AlertDialog.Builder(activity)
        builder.setMessage("Are you sure you want to delete?")
        builder.setNegativeButton("Cancel", DismissDialogListener.INSTANCE)
        builder.setPositiveButton("Delete", ConfirmDialogListener(onResult))
        val al = builder.create()
        al.show()

        // getButton returns the buttons only after show(), so the colours must be set after this
        // point.
        val nbu = al.getButton(androidx.appcompat.app.AlertDialog.BUTTON_NEGATIVE)
        nbu.setTextColor(android.graphics.Color.RED)
        val ybu = al.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE)
        ybu.setTextColor(android.graphics.Color.BLACK)
    }
}
