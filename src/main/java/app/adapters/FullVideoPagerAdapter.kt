/*
 * Shows a list of videos as swipeable full-screen pages in a ViewPager, with one VideoView and its
 * own MediaController on each page. instantiateItem builds each page and wires its play, pause and
 * replay icons through local variables, so taps act on that page's own views. setPrimaryItem then
 * points the adapter's fields at the page on screen, pauses the page that is leaving, and starts
 * the new one when auto-play is on. resumePlayback and getFrameVideoView work through those
 * fields, so a page must have been made primary first. All pages share one savedPosition and one
 * Handler.
 */
package app.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.MediaController
import android.widget.SeekBar
import android.widget.VideoView
import androidx.annotation.Keep
import androidx.viewpager.widget.PagerAdapter
import app.teldetra.VideoFullFragment
import app.model.ImagesModel
import com.ralderio.statussaver.statusdownload.R
import org.jetbrains.anko.sdk27.coroutines.onTouch

@Keep
class FullVideoPagerAdapter(
    private val videoList: ArrayList<ImagesModel>,
    private val isAutoPlay: Boolean,
    startPosition: Int,
    videoFragment: VideoFullFragment
) : PagerAdapter() {



    /**
     * Set only in setPrimaryItem; the prepared listener compares each page's VideoView to it by
     * identity to decide whether that page may start.
     */
    @Keep
    internal lateinit var frameVideoView: VideoView

    @Keep
    private lateinit var playicon: ImageView

    @Keep
    private lateinit var pauseicon: ImageView

    @Keep
    private lateinit var playAfterComplte: ImageView

    /**
     * Held in milliseconds and not keyed by position: whichever page's pause icon is tapped writes
     * it, and every page's play icon and resumePlayback read it.
     */
    @Keep
    internal var savedPosition: Int = 0

    @Keep
    private var layoutInflater: LayoutInflater? = null

    @Keep
    private var rootView: View? = null

    /**
     * The no-argument constructor binds to the looper of the thread that creates the adapter, and
     * the delayed icon hides run there.
     */
    private val handler: Handler = Handler()

    /**
     * These accessors read the icon fields of the given adapter, so they return the icons of the
     * page on screen (setPrimaryItem).
     */
    @Keep
    companion object {
        @Keep
        private fun getPauseIcon(s: FullVideoPagerAdapter): ImageView = s.pauseicon

        @Keep
        private fun getPlayAfterCompleteIcon(s: FullVideoPagerAdapter): ImageView =
            s.playAfterComplte

        @Keep
        private fun getPlayIcon(s: FullVideoPagerAdapter): ImageView = s.playicon
    }


    @SuppressLint("InflateParams", "ClickableViewAccessibility")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        if (this.layoutInflater == null) {
            this.layoutInflater =
                container.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }

        if (this.rootView==null)
        {
            this.rootView = this.layoutInflater?.inflate(R.layout.activity_full_screen_video, container, false)

        }


        // A new page view is inflated on every call. Its views are held in locals, so each page's
        // listeners act on that page; the fields follow the page on screen (setPrimaryItem).
        this.layoutInflater =
            container.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        this.rootView =
            this.layoutInflater?.inflate(R.layout.activity_full_screen_video, container, false)

        val playicon: ImageView = rootView!!.findViewById(R.id.playicon)
        val pauseicon: ImageView = rootView!!.findViewById(R.id.pauseicon)
        val playAfterComplte: ImageView =
            rootView!!.findViewById(R.id.playoncomplete)


         val currentVideo = videoList[position]


        val frameVideoView: VideoView = rootView!!.findViewById(R.id.ep_video_view)
        // Tags the view by page, so position 3 gives "view3".
        frameVideoView.tag = "view$position"
        // The false argument leaves out the rewind and fast-forward buttons.
        val mediaController = MediaController(frameVideoView.context, false)
        frameVideoView.setMediaController(mediaController)
        mediaController.setAnchorView(frameVideoView)
        // From API 30 (R) onward the model's uri is used; below that, the name is parsed as a URI
        // string.
        val async = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            currentVideo.uri
        } else {
            Uri.parse(currentVideo.name.toString())
        }
        frameVideoView.setVideoURI(async)
        // Seeking to 1 ms shows the first frame instead of a blank surface before playback begins.
        // The page starts playing once it is on screen (setPrimaryItem).
        frameVideoView.seekTo(1)
        frameVideoView.requestFocus()


        // Kept as one Runnable instance so the pause listener can cancel the 3 s hide that the
        // touch listener posts.
        val action =  Runnable { pauseicon.visibility = View.GONE }
        playicon.setOnClickListener {
            try {
                playicon.visibility = View.GONE
                playAfterComplte.visibility = View.GONE
                pauseicon.visibility = View.VISIBLE
                // This 1 s hide is a separate lambda, so removeCallbacks(action) does not cancel
                // it.
                handler.postDelayed({ pauseicon.visibility = View.GONE }, 1000)
                // Resumes from the shared savedPosition, which stays 0 until some page's pause
                // icon has been tapped.
                frameVideoView.seekTo(this.savedPosition)
                frameVideoView.requestFocus()
                frameVideoView.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        playAfterComplte.setOnClickListener {
            try {

                playicon.visibility = View.GONE
                playAfterComplte.visibility = View.GONE
                pauseicon.visibility = View.GONE

                // The completion listener called stopPlayback, so the URI is set again here before
                // start, and playback begins from the beginning.
                val async = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    currentVideo.uri
                } else {
                    Uri.parse(currentVideo.name.toString())
                }
                frameVideoView.setVideoURI(async)
                frameVideoView.requestFocus()
                frameVideoView.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        pauseicon.setOnClickListener {
            try {
                // Stores the position before pausing so that the play icon and resumePlayback can
                // seek back to it.
                this.savedPosition = frameVideoView.currentPosition
                frameVideoView.pause()
                playicon.visibility = View.VISIBLE
                pauseicon.visibility
                // Because playicon was just made visible, this branch always runs: it cancels a
                // pending touch hide and hides the pause icon at once.
                if (playicon.visibility == View.VISIBLE) {
                    handler.removeCallbacks(action)
                    pauseicon.visibility = View.GONE
                }
            } catch (e: Exception) { /* ignored */
            }
        }

        frameVideoView.setOnCompletionListener {
            Log.d("Whatsapp_status", "instantiateItem: On COmplete listener is called")
            playAfterComplte.visibility = View.VISIBLE
            pauseicon.visibility = View.GONE
            // After stopPlayback the view needs a new URI before it can play again, and the replay
            // icon's listener supplies one.
            frameVideoView.stopPlayback()
            frameVideoView.seekTo(1)
        }


        // On touch: show the pause icon while playing and hide it again later, else show the play icon
        frameVideoView.onTouch { _, _ ->
            try {
                // The event type is not checked, so every down, move or up event runs this block,
                // and a playing video can queue several 3 s hides.
                if (!frameVideoView.isPlaying) {
                    Log.d("Whatsapp_status", "instantiateItem: Video is  not playing STOPPED ")
                    pauseicon.visibility = View.GONE
                    playicon.visibility = View.VISIBLE
                } else {
                    if (mediaController != null) {
                        // The pause icon appears only while the controller view itself is visible.
                        if (mediaController!!.visibility == View.VISIBLE) {
                            Log.d("Whatsapp_status", "instantiateItem: Video is playing ")
                            pauseicon.visibility = View.VISIBLE
                            if (playicon.visibility == View.VISIBLE) {
                                playicon.visibility = View.GONE
                            }
                            handler.postDelayed(action, 3000)
                        }
                    }
                }
            } catch (e: Exception) { /* ignored */
            }
        }

        frameVideoView.setOnPreparedListener {
            // The progress bar id belongs to the platform's internal controller layout, so it is
            // looked up by name at runtime.
            val mediaController_progress: SeekBar = frameVideoView.context.resources.getIdentifier("mediacontroller_progress", "id", "android")
                .let { mediaController.findViewById<View>(it) } as SeekBar
            try {
                // These casts assume the controller's first child and that child's first child are
                // both LinearLayouts; if either cast fails, the exception is swallowed and the
                // start below is skipped as well.
                val childAt =
                    (mediaController.getChildAt(0) as LinearLayout).getChildAt(0) as LinearLayout
                val thirdChild = childAt.getChildAt(2)
                thirdChild?.visibility = View.INVISIBLE // hide the third view in the controller's first row
                // Only the page on screen plays; a neighbour prepared off screen waits.
                if (frameVideoView === this.frameVideoView) frameVideoView.start()
            } catch (e2: Exception) { /* ignored */
            }
        }

        container.addView(rootView)
        return rootView!!
    }

    /**
     * The page on screen: the fields point at its views, the page that leaves the screen pauses,
     * and the new one plays when auto-play is on.
     */
    @Keep
    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        val page = obj as View
        val videoView: VideoView = page.findViewById(R.id.ep_video_view)
        // On the first call there is no previous page to pause.
        if (this::frameVideoView.isInitialized) {
            // ViewPager calls this again for the same page on later layout passes, and returning
            // here keeps that page from being restarted.
            if (frameVideoView === videoView) return
            frameVideoView.pause()
        }
        frameVideoView = videoView
        playicon = page.findViewById(R.id.playicon)
        pauseicon = page.findViewById(R.id.pauseicon)
        playAfterComplte = page.findViewById(R.id.playoncomplete)
        // The prepared listener also starts this page if it finishes loading while on screen,
        // whether or not auto-play is on.
        if (isAutoPlay) frameVideoView.start()
    }

    @Keep
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
      return videoList.size
    }

    override fun getItemPosition(obj: Any): Int {
        // -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged every page is treated as
        // gone and rebuilt through instantiateItem.
        return -2
    }

    @Keep
    override fun getPageWidth(position: Int): Float {

            // Each page fills the whole width of the pager.
            return 1.0f

    }

    @Keep
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the page view itself as its key, so a view matches only its own
        // key.
        return view == obj
    }


    @Keep
    fun getFrameVideoView(): VideoView{

        // This returns the video view of the page on screen and throws
        // UninitializedPropertyAccessException if no page has been shown yet.
        return frameVideoView

    }

    @Keep
    fun resumePlayback() {
        // Any exception is swallowed, including the one from reading an uninitialized field before
        // any page is primary, and in that case the call does nothing.
        try {
            // Both icons are hidden together when either one is showing, since playback is about
            // to resume.
            if (getPlayIcon(this).visibility == View.VISIBLE || getPlayAfterCompleteIcon(this).visibility == View.VISIBLE) {
                getPlayIcon(this).visibility = View.GONE
                getPlayAfterCompleteIcon(this).visibility = View.GONE
            }
            frameVideoView.requestFocus()
            // Seeks to the shared savedPosition even when the page on screen is not the one that
            // was paused.
            frameVideoView.seekTo(this.savedPosition)
            frameVideoView.start()
        } catch (e: Exception) {
        }
    }
}
