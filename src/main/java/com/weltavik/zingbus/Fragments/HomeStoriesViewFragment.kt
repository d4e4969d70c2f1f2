/*
 * Plays one section of home-screen stories full screen, with a ViewPager2 kept in step with a
 * StoriesProgressView. When the section ends it moves to the next section that has unseen stories,
 * or closes the activity. onViewCreated finds the section whose id matches the "id" argument
 * inside the parcelled "storylist". playStorySection then starts at the first unseen story and
 * wires the pager and the touch handler. Progress callbacks move counter and the pager, and each
 * selected page marks its story seen and saves the whole section list. The CTA button logs an
 * event, routes on the section's CTA type and value, then finishes the activity.
 */
package com.weltavik.zingbus.Fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.weltavik.zingbus.Model.DurationEvent
import com.weltavik.zingbus.Model.ExploreEvent
import com.weltavik.zingbus.Model.HomeInstaStoriesListModel
import com.weltavik.zingbus.Model.HomeInstaStoriesUpdateEvent
import com.weltavik.zingbus.Model.StorySection
import com.weltavik.zingbus.Model.VideoPauseEvent
import com.weltavik.zingbus.Model.ZingprimeEvent
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.StaticFields
import com.weltavik.zingbus.Utils.Utility
import com.weltavik.zingbus.Utils.ZingbusLogger
import com.weltavik.zingbus.activity.DetailActivity
import com.weltavik.zingbus.activity.InviteAndReferActivity
import com.weltavik.zingbus.adapter.HomeStoriesViewPagerAdapter
import com.weltavik.zingbus.databinding.FragmentHomeStoriesViewBinding
import com.weltavik.zingbus.loyaltyPass.ui.LoyaltyPassActivity
import com.weltavik.zingbus.storage.ProfileStorageManager
import com.weltavik.zingbus.storage.SharedPreferencesManager
import com.weltavik.zingbus.storage.StoriesStorage
import com.weltavik.zingbus.storage.ZingbusOfferingsStorage
import java.util.Calendar
import jp.shts.android.storiesprogressview.StoriesProgressView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeStoriesViewFragment : Fragment(), StoriesProgressView.StoriesListener {

    /**
     * Screen size in pixels, set at the end of playStorySection; the touch handler uses width to
     * split taps into left and right halves.
     */
    var height = 0
    var width = 0
    /**
     * Index into list of the story on screen; onNext, onPrev, the touch handler and onMessageEvent
     * all read or move it.
     */
    private var counter = 0
    /**
     * Press timestamps in milliseconds, used to tell a hold from a tap; both are reset to 0 after
     * every ACTION_UP.
     */
    private var downTime: Long = 0
    private var upTime: Long = 0
    var binding: FragmentHomeStoriesViewBinding? = null
    private val logger = ZingbusLogger()
    var list = ArrayList<StorySection.Story>()
    /**
     * Milliseconds per non-video story; videoDuration is used for video stories until a
     * DurationEvent replaces it.
     */
    var duration: Long = 5000
    private var storiesProgressView: StoriesProgressView? = null
    var isZingbus: Boolean = false
    val hitEventHelper = HitEventHelper()
    /**
     * Index in storySectionList of the section being played; loadNextStory advances it by one.
     */
    var selectedPosition: Int = 0
    var storySectionList = ArrayList<StorySection>()
    var videoDuration: Long = 150000
    /**
     * storyPosition is one-based; onPageSelected sets it together with storyId and assetUrl, and
     * the CTA click event reports them.
     */
    var storyPosition: Int = 0
    var storyId: Int = 0
    /**
     * Section id taken from the arguments; if it is missing or matches no section, list stays
     * empty.
     */
    var id: String = ""
    /**
     * Copied from the section's ctaData; a blank url keeps the CTA button hidden.
     */
    var type: String = ""
    var url: String = ""
    val storiesStorage = StoriesStorage()
    var assetUrl: String = ""
    var profileStorageManager: ProfileStorageManager?=null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHomeStoriesViewBinding.inflate(inflater, container, false)
        return binding?.root
    }

    @SuppressLint("CheckResult", "ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        list.clear()
        id = (arguments?.getString("id")) ?: ""
        profileStorageManager = ProfileStorageManager(context, SharedPreferencesManager.getInstance(context))
        // Adds the parcelled sections to the list; the same list is passed on unchanged to the
        // next fragment and saved by onPageSelected.
        arguments?.getParcelableArrayList<StorySection>("storylist")?.let { storySectionList.addAll(it) }
        // Takes the first section whose id equals id with a case-sensitive match and plays its
        // stories list. If that section has no stories, an empty list is used.
        for (i in storySectionList.indices) {
            if (storySectionList[i].id.equals(id, false)) {
                list = storySectionList[i].stories ?: ArrayList()
                selectedPosition = i
                // Without ctaData the label, type and url keep their defaults, so the button is
                // never shown for this section.
                if (storySectionList[i].ctaData != null) {
                    binding?.tvShow?.text = storySectionList[i].ctaData?.name
                    type = storySectionList[i].ctaData?.type ?: ""
                    url = storySectionList[i].ctaData?.value ?: ""
                }
                break
            }
        }
        storiesProgressView = binding?.stories
        // Must run before the visibility check below, because it moves counter to the first unseen
        // story.
        playStorySection()
        // counter now points at the first unseen story, so the button starts visible only when
        // that is the last story and a CTA value exists.
        if (counter == list.size-1 && !url.isNullOrBlank()){
            binding?.cvShowMore?.visibility = View.VISIBLE
        } else {
            binding?.cvShowMore?.visibility = View.GONE
        }
        binding?.closeLayout?.setOnClickListener { activity?.onBackPressed() }
        // Logs the click with the current story's details, opens the CTA target and always
        // finishes the activity, even when no branch matched.
        binding?.cvShowMore?.setOnClickListener {
            try {
                // Each addKeyForEvents call returns the map that the next call extends, so the
                // keys build up one after another.
                var eventMap = hitEventHelper.addKeyForEvents(
                    EventMaster(),
                    HitEventHelper.getViewFrom(),
                    "Home Screen"
                )
                eventMap = hitEventHelper.addKeyForEvents(eventMap, "mobile_number", profileStorageManager?.mobileNumber)
                eventMap = hitEventHelper.addKeyForEvents(
                    eventMap,
                    "story_section_name",
                    storySectionList[selectedPosition].sectionName
                )
                eventMap = hitEventHelper.addKeyForEvents(
                    eventMap,
                    "story_section_id",
                    storySectionList[selectedPosition].id
                )
                eventMap = hitEventHelper.addKeyForEvents(eventMap, "story_link", assetUrl)
                eventMap = hitEventHelper.addKeyForEvents(
                    eventMap,
                    "priority",
                    storySectionList[selectedPosition].priority.toString()
                )
                eventMap = hitEventHelper.addKeyForEvents(
                    eventMap,
                    "story_position",
                    storyPosition.toString()
                )
                eventMap = hitEventHelper.addKeyForEvents(eventMap, "story_id", storyId.toString())
                eventMap = hitEventHelper.addKeyForEvents(eventMap, "CTA", url)
                hitEventHelper.hitEvent("User CTA click", eventMap)
                // An EXTERNAL type opens url as a view intent. Otherwise url is compared, ignoring
                // case, against fixed keywords, and the first match wins. A url matching none of
                // them only leads to finish.
                if (type.equals("EXTERNAL", true)) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } else if (url.equals("ZINGPRIME", true)) {
                    EventBus.getDefault().post(ZingprimeEvent())
                } else if (url.equals("REFER & EARN", true)) {
                    val intent = Intent(activity, InviteAndReferActivity::class.java)
                    intent.putExtra("referralCode", StaticFields.getUserReferral())
                    startActivity(intent)
                } else if (url.equals("LAST MILE EXPLORE", true)) {
                    EventBus.getDefault().post(ExploreEvent())
                } else if (url.equals("OTG", true)) {
                    val intent = Intent(context, DetailActivity::class.java)
                    intent.putExtra(
                        "whichFragment",
                        "OnTimeGuaranteeFragment"
                    )
                    startActivity(intent)
                } else if (url.equals("CLIMES", true)) {
                    val intent = Intent(context, DetailActivity::class.java)
                    intent.putExtra("whichFragment", "ClimesFragment")
                    startActivity(intent)
                } else if (url.equals("ROUTEPASS", true)) {
                    startActivity(Intent(activity, LoyaltyPassActivity::class.java))
                } else if (url.equals("ZINGBUSPLUS", true)) {
                    // Keeps offerings whose type is "plus" and opens the detail screen only when
                    // exactly one matches. A null offerings model, or zero or several matches,
                    // opens nothing.
                    ZingbusOfferingsStorage().getZingbusOfferings()?.let { zingbusOfferingsModel ->
                        zingbusOfferingsModel.list.filter { list -> list.offeringsType.equals("plus", true) }
                    }?.let {
                            if (it.size == 1) {
                                val intent = Intent(context, DetailActivity::class.java)
                                intent.putExtra(
                                    "whichFragment",
                                    "ZingbusOfferingsDetailFragment"
                                )
                                intent.putExtra("offeringsType", it[0].offeringsType)
                                intent.putExtra("offeringsHeader", it[0].header)
                                startActivity(intent)
                            }
                        }
                } else if (url.equals("VALUEBUS", true)) {
                    // Same as the ZINGBUSPLUS branch, for offerings of type "valuebus".
                    ZingbusOfferingsStorage().getZingbusOfferings()?.let { zingbusOfferingsModel ->
                        zingbusOfferingsModel.list.filter { list -> list.offeringsType.equals("valuebus", true) }
                    }?.let {
                            if (it.size == 1) {
                                val intent = Intent(context, DetailActivity::class.java)
                                intent.putExtra(
                                    "whichFragment",
                                    "ZingbusOfferingsDetailFragment"
                                )
                                intent.putExtra("offeringsType", it[0].offeringsType)
                                intent.putExtra("offeringsHeader", it[0].header)
                                startActivity(intent)
                            }
                        }
                }
            } catch (e: Throwable) {
                logger.errorLog(e.message)
            }
            activity?.finish()

        }
    }


    private fun setOnTouchListener() {
        // Returns true for every event, so this layout consumes all touches over the stories.
        binding?.linearLayout?.setOnTouchListener { view, motionEvent ->
            if (motionEvent?.action == MotionEvent.ACTION_DOWN) {
                // Pausing on ACTION_DOWN freezes the progress bar for as long as the finger stays
                // down.
                downTime = Calendar.getInstance().timeInMillis
                storiesProgressView?.pause()
            } else if (motionEvent?.action == MotionEvent.ACTION_UP) {
                upTime = Calendar.getInstance().timeInMillis
                //If user has been press for more than 200mil sec then consider it as a long press.
                if (upTime - downTime > 200) {
                    storiesProgressView?.resume()
                    downTime = 0
                    upTime = 0
                } else {
                    //Consider screen divide in to 2 parts and decide to go next or back page based on pressed point
                    downTime = 0
                    upTime = 0
                    storiesProgressView?.resume()
                    // With width 1080, a tap at x = 400 is at or below 540, so it goes back unless
                    // the first story is showing. A tap to the right skips, or on the last story
                    // pauses video and loads the next section.
                    if (motionEvent.x <= width / 2) {
                        if (counter != 0) {
                            storiesProgressView?.reverse()
                        }
                    } else {
                        if (counter < list.size - 1) {
                            storiesProgressView?.skip()
                        } else {
                            EventBus.getDefault().post(VideoPauseEvent())
                            loadNextStory()
                        }
                    }
                }
            } else if (motionEvent?.action == MotionEvent.ACTION_CANCEL) {
                // A cancelled touch is no tap: the story only goes on.
                storiesProgressView?.resume()
            }
            true
        }
    }

    /**
     * Called by the progress view when a story's time runs out or skip is used. Example: with 4
     * stories, counter goes 2 → 3, the last index, so the button shows if url is not blank.
     */
    override fun onNext() {
        counter++
        if (counter == list.size-1 && !url.isNullOrBlank()){
            binding?.cvShowMore?.visibility = View.VISIBLE
        } else {
            binding?.cvShowMore?.visibility = View.GONE
        }
        // Animates the pager to counter, which fires onPageSelected for the new story.
        binding?.viewPager?.setCurrentItem(counter, true)
    }

    /**
     * Mirror of onNext, called after reverse; the button shows only when the new index is the last
     * one.
     */
    override fun onPrev() {
        counter--;
        if (counter == list.size-1 && !url.isNullOrBlank()){
            binding?.cvShowMore?.visibility = View.VISIBLE
        } else {
            binding?.cvShowMore?.visibility = View.GONE
        }
        binding?.viewPager?.setCurrentItem(counter, true)
    }

    /**
     * Called by the progress view after the last story's bar fills.
     */
    override fun onComplete() {
        loadNextStory()
    }

    /**
     * Looks only at the section right after the current one. If it has an unseen story, this
     * fragment is replaced by a new one for that section; otherwise the activity finishes.
     * Example: with 3 sections at position 1, it checks section 2, and if all its stories are seen
     * the activity closes.
     */
    private fun loadNextStory() {
        if (selectedPosition < storySectionList.size - 1) {
            selectedPosition++
            val unseenStories =
                storySectionList[selectedPosition].stories?.filter { !it.isSeen }?.size ?: 0
            if (unseenStories > 0) {
                val bundle = Bundle()
                // The list passed on carries the isSeen flags set while this section played, so
                // the next fragment starts from the right story.
                bundle.putParcelableArrayList("storylist", storySectionList)
                bundle.putString("id", storySectionList[selectedPosition].id)
                val homeStoriesUpdateFragment = HomeStoriesViewFragment()
                homeStoriesUpdateFragment.arguments = bundle
                Utility.addReplaceFragment(
                    activity,
                    homeStoriesUpdateFragment,
                    R.id.frameLayout,
                    false,
                    true
                )
            } else {
                activity?.finish()
            }
        } else {
            activity?.finish()
        }
    }

    /**
     * Frees the progress view and drops the EventBus subscription made in onStart.
     */
    override fun onDestroy() {
        super.onDestroy()
        storiesProgressView?.destroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // Registration happens in onStart but removal only in onDestroy, so the check stops a
        // second register call when the fragment starts again after onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Delivered on the main thread because it touches the progress view. It restarts the bars at
     * counter with the reported video length.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DurationEvent) {
        videoDuration = event.duration
        storiesProgressView?.setStoryDuration(videoDuration)
        storiesProgressView?.startStories(counter)
    }

    @SuppressLint("ClickableViewAccessibility", "UseCompatLoadingForDrawables")
    private fun playStorySection() {
        storiesProgressView?.setStoriesListener(this)
        storiesProgressView?.bringToFront()
        // Starts at the first unseen story. If every story is seen, counter keeps its earlier
        // value, which is 0 on first use.
        for (index in list.indices) {
            if (!list[index].isSeen) {
                counter = index
                break
            }
        }
        storiesProgressView?.setStoriesCount(list.size)
        // The adapter is only built while the fragment is attached to an activity; otherwise the
        // pager gets a null adapter.
        val homeStoriesViewPagerAdapter = activity?.let {
            HomeStoriesViewPagerAdapter(
                it,
                list
            )
        }
        binding?.viewPager?.adapter = homeStoriesViewPagerAdapter
        // Keeps up to five pages on each side of the current one alive, so nearby stories stay
        // loaded.
        binding?.viewPager?.offscreenPageLimit = 5
        binding?.viewPager?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Runs for each newly shown page. It logs a view event, records the one-based
            // position, id and asset, picks the bar duration for the story type, marks the story
            // seen and saves all sections.
            override fun onPageSelected(position: Int) {
                try {
                    var eventMap = hitEventHelper.addKeyForEvents(
                        EventMaster(),
                        HitEventHelper.getViewFrom(),
                        "Home Screen"
                    )
                    eventMap = hitEventHelper.addKeyForEvents(eventMap, "mobile_number", profileStorageManager?.mobileNumber)
                    eventMap = hitEventHelper.addKeyForEvents(
                        eventMap,
                        "story_section_name",
                        storySectionList[selectedPosition].sectionName
                    )
                    eventMap = hitEventHelper.addKeyForEvents(
                        eventMap,
                        "story_section_id",
                        storySectionList[selectedPosition].id
                    )
                    eventMap =
                        hitEventHelper.addKeyForEvents(
                            eventMap,
                            "story_position",
                            (position + 1).toString()
                        )
                    eventMap = hitEventHelper.addKeyForEvents(
                        eventMap,
                        "story_id",
                        list[position].id.toString()
                    )
                    eventMap =
                        hitEventHelper.addKeyForEvents(eventMap, "story_link", list[position].assetUrl)
                    eventMap = hitEventHelper.addKeyForEvents(
                        eventMap,
                        "priority",
                        storySectionList[selectedPosition].priority.toString()
                    )
                    eventMap = hitEventHelper.addKeyForEvents(eventMap, "CTA", url)
                    hitEventHelper.hitEvent("User View Story", eventMap)
                } catch (e: Throwable) {
                    logger.errorLog(e.message)
                }
                storyPosition = position + 1
                storyId = list[position].id ?: 0
                assetUrl = list[position].assetUrl ?: ""
                if (list[position].assetType.equals("video", true)) {
                    storiesProgressView?.setStoryDuration(videoDuration)
                } else {
                    storiesProgressView?.setStoryDuration(duration)
                }
                // Marks the story at the same index in the section whose id matches; list comes
                // from that section, so both refer to the same stories.
                storySectionList.filter { it.id == id }?.let {
                    if (it.isNotEmpty()) {
                        it[0].stories?.get(position)?.isSeen = true
                    }
                }
                // Saves every section, including the seen flags, through StoriesStorage.
                HomeInstaStoriesListModel(storySectionList).let {
                    storiesStorage.storeHomeInstaStories(it)
                }
                // A no-argument Handler uses the current thread's looper, which is the main thread
                // here. The update event is posted 500 ms later.
                val handler = Handler()
                handler.postDelayed({
                    EventBus.getDefault().post(HomeInstaStoriesUpdateEvent())
                }, 500)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        // getOrNull makes an empty list give null, so the image duration is used instead of an
        // index error. If any step throws, the error is logged and the touch listener is not
        // attached.
        try {
            if (list.getOrNull(counter)?.assetType.equals("video", true)) {
                storiesProgressView?.setStoryDuration(videoDuration)
            } else {
                storiesProgressView?.setStoryDuration(duration)
            }
            storiesProgressView?.startStories(counter)
            // Jumps without animation to the first unseen story so the pager matches the bar
            // started above.
            binding?.viewPager?.setCurrentItem(counter, false)
            setOnTouchListener()
        } catch (e: Throwable) {
            logger.errorLog(e.message)
        }
        // Read after playback starts; until then width is 0 and every tap counts as a right-half
        // tap.
        val displayMetrics = resources.displayMetrics
        height = displayMetrics.heightPixels
        width = displayMetrics.widthPixels
    }

}
