/*
 * Plays a full-screen sequence of image stories. A list of image URLs, taken from StoriesStorage
 * or from a fixed set, backs both a pager adapter and a StoriesProgressView that has one bar per
 * image. The progress view drives navigation through onNext and onPrev, which move counter and the
 * pager together. Touches on the linear layout pause the timer, and a short tap skips forward or
 * back depending on which half of the screen was touched. On the fixed set, a show-more control
 * appears on the last image and opens an FAQ screen; closing, show-more and the first view each
 * send an analytics event.
 */
package com.weltavik.zingbus.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.UsedMethods
import com.weltavik.zingbus.databinding.ActivityStoriesViewBinding
import com.weltavik.zingbus.storage.StoriesStorage

import java.util.Calendar

import jp.shts.android.storiesprogressview.StoriesProgressView

class StoriesViewActivity : AppCompatActivity(),StoriesProgressView.StoriesListener {

    var binding : ActivityStoriesViewBinding? = null
    /**
     * Index of the story on screen, starting at 0; the progress callbacks, the touch handler and
     * the pager all read or move it, so it must stay equal to the active bar.
     */
    private var counter = 0
    var list : ArrayList<String> = ArrayList()
    /**
     * Milliseconds per story bar, so each image shows for five seconds unless the user taps.
     */
    var duration: Long = 5000

    /**
     * Press and release timestamps used to tell a tap from a hold; both are reset to 0 after every
     * release.
     */
    var downTime : Long = 0L
    var upTime : Long = 0L
    val hitEventHelper = HitEventHelper()
    private var storiesProgressView: StoriesProgressView? = null

    var isZingbus : Boolean = false
    var isLink  = false

    //Width
    var width :Int = 0
    //Height
    var height :Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding   = DataBindingUtil.setContentView(this, R.layout.activity_stories_view)

        // Cleared before filling so that the number of bars set below matches the pager's page
        // count exactly.
        list.clear()
        isLink = intent.getBooleanExtra("isLink",false)
        isZingbus = intent.getBooleanExtra("isZingbus",false)
        var storiesStorage = StoriesStorage()

        // When the isZingbus extra is true, stories come from storage; a null result leaves the
        // list empty, giving zero bars and an empty pager.
        if(isZingbus){
            storiesStorage.getZingbusStories()?.list?.let { list.addAll(it) }
        }else{
            list.add("https://media.example/original/images/a.png")
            list.add("https://media.example/original/images/b.png")
            list.add("https://media.example/original/images/c.png")
            list.add("https://media.example/original/images/d.png")
            list.add("https://media.example/original/images/e.png")
            list.add("https://media.example/original/images/f.png")
            list.add("https://media.example/original/images/Slides_FAQ.png")
        }
        binding?.showMore?.visibility = View.GONE
        binding?.tvShow?.visibility = View.GONE
        storiesProgressView = binding?.stories
        storiesProgressView?.setStoriesListener(this@StoriesViewActivity)
        storiesProgressView?.bringToFront()
        // The count must be set before startStories, and it equals the list size, so bar index i
        // and pager page i refer to the same image.
        storiesProgressView?.setStoriesCount(list.size)
        storiesProgressView?.setStoryDuration(duration)
        binding?.closeLayout?.setOnClickListener {
            val eventMaster = hitEventHelper.addKeyForEvents(
                EventMaster(),
                HitEventHelper.getViewFrom(),
                "Valuebus Stories Screen"
            )
            hitEventHelper.hitEvent("Story Slide Closed", eventMaster)
            finish()

        }

        binding?.showMore?.setOnClickListener {
            val eventMaster = hitEventHelper.addKeyForEvents(
                EventMaster(),
                HitEventHelper.getViewFrom(),
                "Valuebus Stories Screen"
            )
            hitEventHelper.hitEvent("See More Clicked", eventMaster)
            startActivity(Intent(this@StoriesViewActivity,ValueBusFaqActivity::class.java))
            finish()

        }

        val eventMaster = hitEventHelper.addKeyForEvents(
            EventMaster(),
            HitEventHelper.getViewFrom(),
            "Valuebus Stories Screen"
        )
        hitEventHelper.hitEvent("Story Slide Viewed", eventMaster)

        val adapter = ImageAdapter(this@StoriesViewActivity, list)
        binding?.viewPager?.adapter = adapter
        // Keeps up to five pages on each side of the current one alive, so neighbouring images are
        // usually already loaded when the pager moves.
        binding?.viewPager?.offscreenPageLimit = 5
        // Any exception from starting playback or installing the touch listener is logged, and the
        // rest of onCreate still runs; if it fails, the listener may not be installed.
        runCatching {
            storiesProgressView?.startStories(counter)
            storiesProgressView?.setStoryDuration(duration)
            setOnTouchListener()
        }.onFailure { UsedMethods.failureLog(it) }

        // Width is read here, and touches are only delivered after onCreate returns, so the
        // half-screen test always sees a real width.
        val displayMetrics = resources.displayMetrics
        height = displayMetrics.heightPixels
        width = displayMetrics.widthPixels

    }

     /**
      * Pauses on press and resumes on release. Only releases within 200 ms count as taps that
      * navigate, so holding a finger works as a pause without changing the story.
      */
     fun setOnTouchListener(){
        binding?.linearLayout?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event?.action == MotionEvent.ACTION_DOWN) {

                    downTime = Calendar.getInstance().getTimeInMillis()
                    //on ACTION_DOWN call pause method
                    storiesProgressView?.pause()
                } else if (event?.action == MotionEvent.ACTION_UP ) {
                    //add ACTION_UP time to get duration
                    upTime = Calendar.getInstance().getTimeInMillis()

                    // Example: press at 1000 ms and release at 1350 gives 350 > 200, a hold, so
                    // the story only resumes; a release at 1150 gives 150, which falls through as
                    // a tap.
                    if ((upTime - downTime) > 200) {
                        //on ACTION_UP call resume method
                        storiesProgressView?.resume()
                        downTime = 0L
                        upTime = 0L
                        return true
                    }

                    downTime = 0L
                    upTime = 0L

                    storiesProgressView?.resume()
                    //get user touch current position obj.x coordinate
                    var xNum = event?.x
                    // Example: with width 1080, a tap at x 700 is past 540 and skips forward, and
                    // a tap at x 300 goes back. The counter checks stop a skip on the last story
                    // and a reverse on the first.
                    if (xNum != null) {
                        //increment story if  user touches right side of screen obj.x > (width/2
                        if (xNum > (width / 2)) {
                            //check if already at last story item
                            if (counter < (list.size - 1)) {
                                //call next method
                                storiesProgressView?.skip()

                            }
                        } else {
                            //check if already at first story item
                            if (counter != 0) {
                                //call reverse method
                                storiesProgressView?.reverse()
                            }
                        }
                    }

                }

                // consume the event so the rest of the gesture is delivered here
                return true
            }
        })
    }

    /**
     * Called by the progress view when a bar finishes or after skip; the pager follows counter. On
     * the fixed seven-image set, show-more appears only when counter reaches 6.
     */
    override fun onNext() {
        ++counter
        if (!isZingbus) {
            if (counter == list.size - 1) {
                binding?.showMore?.visibility = View.VISIBLE
                binding?.tvShow?.visibility = View.VISIBLE
            } else {
                binding?.showMore?.visibility = View.GONE
                binding?.tvShow?.visibility = View.GONE
            }
        }
        binding?.viewPager?.setCurrentItem(counter, true)

    }

    /**
     * Mirrors onNext after a reverse. The same last-index test hides show-more again whenever the
     * user steps back from the last image.
     */
    override fun onPrev() {
        // Call when finished reverse animation.
        --counter
        if (!isZingbus) {
            if (counter == list.size - 1) {
                binding?.showMore?.visibility = View.VISIBLE
                binding?.tvShow?.visibility = View.VISIBLE
            } else {
                binding?.showMore?.visibility = View.GONE
                binding?.tvShow?.visibility = View.GONE
            }
        }
        binding?.viewPager?.setCurrentItem(counter, true)

    }

    /**
     * Left empty, so after the last bar fills the final image stays on screen until the user
     * closes it.
     */
    override fun onComplete() {
        // Called when all stories have finished.
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the progress view together with the activity so its running bar stops.
        storiesProgressView?.destroy()
    }



    /**
     * Gives one page per URL: each page inflates stories_pager and loads its URL into image_post
     * with Glide.
     */
    class ImageAdapter(activity: Activity, media: List<String>) : RecyclerView.Adapter<ViewHolder>() {

        var media: List<String>? = media
        var activity: Activity? = activity

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val imageView = LayoutInflater.from(parent.context).inflate(
                R.layout.stories_pager,
                parent,
                false
            )
            return ViewHolder(imageView)
        }

        override fun getItemCount(): Int {
            // A null list yields zero pages rather than an exception.
            return media?.size ?: 0
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            activity?.let { currentActivity ->
                holder.imageView?.let {

                    // Glide is bound to the activity, so the load is tied to that activity's
                    // lifecycle.
                    Glide.with(currentActivity).load(media?.get(position)).into(it)

                }
            }
        }

    }

    /**
     * Looks up image_post once when the holder is created, so binding a page does not search the
     * view tree again; the field is null if the layout lacks that id.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView? = null

        init {
            imageView = itemView.findViewById(R.id.image_post)
        }
    }
}
