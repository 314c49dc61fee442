/*
 * Shows full-screen, zoomable images from a list of ImagesModel in a ViewPager and shares the
 * image at a given position. instantiateItem builds one page per position and loads the image with
 * Glide into a PhotoView. On Android R and later it uses the model's uri; on older versions it
 * builds a file Uri from name. The page's root view is also the key the pager keeps:
 * isViewFromObject matches it by identity and destroyItem removes it again. Because
 * getItemPosition returns POSITION_NONE, every page is rebuilt whenever the pager is told the data
 * changed.
 */
package app.adapters

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.viewpager.widget.PagerAdapter
import app.model.ImagesModel
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.github.chrisbanes.photoview.PhotoView
import com.ralderio.statussaver.statusdownload.R

class GalleryPagerAdapter(adapterList: ArrayList<ImagesModel>) : PagerAdapter() {
    /**
     * Holds the list passed in by the caller, not a copy, so changes to that list show up here
     * after the pager is refreshed.
     */
    private var images: ArrayList<ImagesModel>? = adapterList
    override fun getCount(): Int {
        return images?.size ?: 0
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val mLayoutInflater =
            container.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemView = mLayoutInflater.inflate(R.layout.full_img_adapter_item, container, false)

        val imageView = itemView.findViewById<PhotoView>(R.id.imageview)
        try {
            if (images != null && images?.size!! >= position) {
                if (images?.get(position)?.name != null) {
                    try {
                        var glide: RequestBuilder<Drawable>? = null
                        // API 30 (R) and later load the model's content uri; older versions wrap
                        // name, a File, with Uri.fromFile. DiskCacheStrategy.ALL caches both the
                        // source and the decoded image.
                        glide = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            Glide.with(container.context).load(images?.get(position)?.uri)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                        } else {
                            Glide.with(container.context)
                                .load(Uri.fromFile(images?.get(position)?.name))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                        }
                        glide.into(imageView)
                        // The page is added to the container only after the Glide request has been
                        // set up without throwing.
                        container.addView(itemView)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The inflated view is returned even when no image was set, and it serves as this page's
        // key.
        return itemView
    }

    /**
     * Picks the uri the same way as instantiateItem: the model's uri on R and later, otherwise a
     * FileProvider uri for the file. For FileProvider, the authority string must match one
     * declared in the manifest. A null context or a missing file or uri throws, and the catch
     * below only logs it, so nothing is shared.
     */
    fun shareImage(context: Context?, position: Int) {
        try {
            if (images != null && images?.size!! >= position) {
                val file = images?.get(position)?.name!!
                val imageUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    images?.get(position)?.uri!!
                } else {
                    FileProvider.getUriForFile(
                        context!!,
                        "com.ralderio.statussaver.statusdownload.provider",
                        file
                    )
                }

                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.type = "application/octet-stream"
                shareIntent.type = "*/*"
                // Lets the app that receives the share read the content uri in EXTRA_STREAM.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "Now you can save all WhatsApp status image and videos for free.\n Download it here: https://play.google.com/store/apps/details?id=com.example.statusapp"
                )
                // Opens a chooser so the user picks the target app instead of a default being
                // used.
                context!!.startActivity(Intent.createChooser(shareIntent, "send"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View?)
    }

    override fun getItemPosition(`object`: Any): Int {
        // Tells the pager that no page keeps its position, so it destroys and re-creates all of
        // them on notifyDataSetChanged.
        return POSITION_NONE
    }


}
