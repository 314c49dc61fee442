/*
 * Shows saved media one page at a time in a ViewPager. File paths ending in .png or .jpg load
 * through Glide into a zoomable PhotoView. Any other file plays in a VideoView with a
 * MediaController and play, pause and replay overlay icons. instantiateItem wires each page's
 * listeners to that page's own local views, while setPrimaryItem points the shared fields at the
 * visible page, pausing the previous video and starting the new one. savedPosition is a single
 * value for all pages: a pause tap writes it, a play tap reads it, and callers can read or set it
 * too.
 */
package app.adapters

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.MediaController
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import app.model.ImagesModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.github.chrisbanes.photoview.PhotoView
import com.ralderio.statussaver.statusdownload.R

/**
 * Pages over itemList, each showing either an image in a PhotoView or a video in a VideoView. Each
 * page's listeners act on its own views; the view fields point at the views of the page on screen
 * (setPrimaryItem).
 */
class MediaPagerAdapter(private val itemList: ArrayList<ImagesModel>) : PagerAdapter() {
    private var videoView: VideoView? = null
    private var photoView: PhotoView? = null
    /**
     * Milliseconds from VideoView.currentPosition at the last pause tap; it starts at 0, and every
     * page reads the same value.
     */
    private var savedPosition = 0
    private var playIcon: ImageView? = null
    private var playAfterCompleteIcon: ImageView? = null
    private var pauseIcon: ImageView? = null
    /**
     * The no-argument Handler binds to the looper of the thread that builds the adapter.
     */
    val handler = Handler()


    /**
     * Returns null until the first setPrimaryItem; on an image page it returns that page's hidden
     * VideoView.
     */
    fun getVideoView(): VideoView? = videoView

    fun getSavedPosition(): Int = savedPosition

    fun setSavedPosition(position: Int) {
        savedPosition = position
    }

    /** The replay icon, shown over a video that has ended. */
    fun getThumbnailView(): ImageView? = playAfterCompleteIcon

    /** The play icon, shown over a paused video. */
    fun getOverlayView(): ImageView? = playIcon

    override fun getCount(): Int {
        return itemList.size
    }

    /**
     * The page object returned by instantiateItem is the inflated layout itself.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object` as View
    }

    override fun getItemPosition(`object`: Any): Int {
        // With POSITION_NONE the pager rebuilds every page on notifyDataSetChanged, so changes to
        // itemList always show, at the cost of recreating pages.
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val context = container.context
        val inflater = context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        val layout =
            inflater.inflate(R.layout.saved_adapter_layout, container, false) as View

        val videoView: VideoView? = layout.findViewById(R.id.saved_video_view)
        val playIcon: ImageView? = layout.findViewById(R.id.playicon_saved)
        val playAfterCompleteIcon: ImageView? = layout.findViewById(R.id.playaftercomplete)
        val pauseIcon: ImageView? = layout.findViewById(R.id.pauseicon)

        val imagesModel = itemList[position]
        val videoView_layout = layout.findViewById<ConstraintLayout>(R.id.videoView_layout_saved)
        // The photoView field is overwritten by each page as it is built, so it holds the most
        // recently instantiated page's PhotoView.
        photoView = layout.findViewById(R.id.saved_photoView)

        // The suffix test is case-sensitive: "a.JPG" or "a.jpeg" takes the video branch.
        if ( imagesModel.name.absolutePath.endsWith(".png") || imagesModel.name.absolutePath.endsWith(
                ".jpg"
            )
        ) {


            Log.d("Media_Controller","instantiate Item: type is image")
            photoView!!.visibility = View.VISIBLE
            videoView_layout!!.visibility = View.GONE

            try {

                // An exception from the image load is swallowed, leaving the PhotoView empty.
                setPagerImage(container.context,photoView!!,imagesModel)


            }
            catch (e:java.lang.Exception){

            }
        } else {

            Log.d("Media_Controller", "instantiate Item: type is Video")
            photoView!!.visibility = View.GONE
            videoView_layout!!.visibility = View.VISIBLE

            // The false argument leaves out the fast-forward and rewind buttons.
            val mediaController = MediaController(videoView?.context, false)
            videoView?.setMediaController(mediaController)
            mediaController.setAnchorView(videoView)
            // The page starts playing once it is on screen (setPrimaryItem).
            videoView?.setVideoURI(Uri.parse(imagesModel.name.toString()))
            // Seeking to 1 ms gives the view a frame to show before playback begins.
            videoView?.seekTo(1)
            videoView?.requestFocus()

            // r hides the pause icon; touches post it with a 3 s delay and a pause tap cancels it.
            val r = Runnable {
                pauseIcon?.visibility = View.GONE
            }

            // Replay sets the URI again because the completion listener has already called
            // stopPlayback, then starts from the beginning with the controller shown.
            playAfterCompleteIcon?.setOnClickListener {
                try {
                    playIcon?.visibility = View.GONE
                    pauseIcon?.visibility = View.GONE
                    playAfterCompleteIcon?.visibility = View.GONE
                    mediaController.visibility = View.VISIBLE
                    mediaController.show()

                    videoView?.setVideoURI(Uri.parse(imagesModel.name.toString()))
                    videoView?.seekTo(1)
                    videoView?.requestFocus()
                    videoView?.start()
                } catch (e: Exception) {

                }
            }
            pauseIcon?.setOnClickListener {
                // The position is recorded before pausing so the play tap can resume there.
                savedPosition = videoView?.currentPosition!!
                videoView?.pause()
                playIcon?.visibility = View.VISIBLE
                pauseIcon?.visibility
                // The play icon was just made visible, so whenever it exists this branch runs,
                // cancelling a pending r and hiding the pause icon at once.
                if (playIcon?.visibility == View.VISIBLE) {
                    handler.removeCallbacks(r)
                    pauseIcon?.visibility = View.GONE
                }
            }
            playIcon?.setOnClickListener {
                try {

                    playIcon?.visibility = View.GONE
                    pauseIcon?.visibility = View.VISIBLE
                    playAfterCompleteIcon?.visibility = View.GONE

                    // The pause icon shows for 1 s after play; this lambda is not r, so
                    // removeCallbacks(r) does not cancel it.
                    handler.postDelayed({ pauseIcon?.visibility = View.GONE }, 1000)
                    // For example, a pause at 12000 ms followed by a play tap seeks back to 12000
                    // ms.
                    videoView?.seekTo(savedPosition)
                    videoView?.requestFocus()
                    videoView?.start()
                } catch (e: Exception) {

                }
            }
            // At the end only the replay icon shows; stopPlayback releases the player, which is
            // why replay must set the URI again.
            videoView?.setOnCompletionListener {

                try {
                    playAfterCompleteIcon?.visibility = View.VISIBLE
                    pauseIcon?.visibility = View.GONE
                    playIcon?.visibility = View.GONE

                    videoView?.stopPlayback()
                    videoView?.seekTo(1)
                } catch (e: Exception) {

                }
            }
            // Touching the video shows the pause icon while playing, or the play icon when stopped
            videoView?.setOnTouchListener { _, _ ->

                try {
                    if (videoView!!.isPlaying) {
                        // The pause icon appears only while the MediaController is visible, and r
                        // hides it 3 s after each touch.
                        if (mediaController.visibility == View.VISIBLE) {
                            Log.d("Media_Controller", "instantiateItem: Video is playing ")
                            pauseIcon?.visibility = View.VISIBLE
                            if (playIcon?.visibility == View.VISIBLE) {

                                playIcon?.visibility = View.GONE
                            }

                            handler.postDelayed(r, 3000)
                        }



                    } else {
                        Log.d("Media_Controller", "instantiateItem: Video is  not playing STOPPED ")
                        pauseIcon?.visibility = View.GONE
                        playIcon?.visibility = View.VISIBLE
                    }
                } catch (e: Exception) {

                }
                // Returning false lets the VideoView's own touch handling run, which toggles the
                // MediaController.
                false
            }
            videoView?.setOnPreparedListener {
                // This walks the controller's view tree: first child, then its first child, then
                // that row's third view, which is hidden. A different layout there makes the casts
                // throw.
                val controllerLayout = mediaController.getChildAt(0) as LinearLayout
                val controllerLayout2 = controllerLayout.getChildAt(0) as LinearLayout
                val imageButton = controllerLayout2.getChildAt(2)
                imageButton.visibility = View.INVISIBLE
                // Starts playback once preparation completes, but only on the page on screen; a
                // neighbour prepared off screen waits.
                if (videoView === this.videoView) videoView?.start()

            }
        }


        // PagerAdapter requires the page to be added to the container before it is returned.
        container.addView(layout)
        return layout
    }

    /**
     * The page on screen: the fields point at its views, the page that leaves the screen pauses,
     * and the new one plays.
     */
    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        val layout = `object` as View
        val pageVideo: VideoView = layout.findViewById(R.id.saved_video_view)
        // The pager calls this repeatedly for the same page, so the early return keeps the current
        // video from being paused and restarted each time.
        if (pageVideo === videoView) return
        videoView?.pause()
        videoView = pageVideo
        playIcon = layout.findViewById(R.id.playicon_saved)
        playAfterCompleteIcon = layout.findViewById(R.id.playaftercomplete)
        pauseIcon = layout.findViewById(R.id.pauseicon)
        // This also runs for image pages, whose hidden VideoView was never given a URI.
        videoView?.start()
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Removes the layout that instantiateItem returned for this page.
        container.removeView(`object` as View)
    }

    private fun setPagerImage(
        context: Context,
        view: PhotoView,
        imagesModel: ImagesModel
    ) {



       // DiskCacheStrategy.ALL keeps both the source and the resized result on disk, so returning
       // to a page can load from cache.
       Glide.with(context).load(imagesModel.name.absoluteFile).diskCacheStrategy(
           DiskCacheStrategy.ALL).into(view)



}}
