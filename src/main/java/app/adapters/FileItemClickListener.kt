/*
 * Turns a tap on a saved item into a request to show that item's detail. It looks up the
 * navigation host fragment in MainActivity and searches its child fragments for a
 * MainMenuFragment. Each match has openSavedDetail called with the position this listener was
 * built with.
 */
package app.adapters

import android.view.View
import app.model.ImagesModel
import com.ralderio.statussaver.statusdownload.Activities.MainActivity
import com.ralderio.statussaver.statusdownload.Fragments.MainMenuFragment
import com.ralderio.statussaver.statusdownload.R

/** Opens the media pager of the hosted MainMenuFragment at the clicked item's position. */
class FileItemClickListener(
    private val holder: SavedItemViewHolder,
    private val file: ImagesModel,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The cast runs outside the try, so a holder whose context is not a MainActivity throws
        // out of onClick.
        val context = holder.thumbnail.context as MainActivity
                try {
                    // The fragment with id R.id.fragment is the host, and its child fragment
                    // manager holds the fragments currently attached under it.
                    val navHostFragment = context?.supportFragmentManager?.findFragmentById(R.id.fragment)


                    if (navHostFragment != null && navHostFragment.childFragmentManager != null) {

                        val childFragmentManager = navHostFragment.childFragmentManager
                        val fragmentList = childFragmentManager.fragments
                        // Every attached MainMenuFragment gets the call, not just the first one
                        // found.
                        for (i in fragmentList.indices) {
                            when (val fragment = fragmentList[i]) {
                                is MainMenuFragment -> {

                                    fragment.openSavedDetail(position)
                                }
                            }
                        }

                    }

                } catch (e: Exception) {
                    // Failures are only printed, so the tap does nothing visible.
                    e.printStackTrace()
                }



    }

}
