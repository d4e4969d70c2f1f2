/*
 * Shows explore locations in a horizontal pager that wraps around at its ends. onViewCreated reads
 * the start position and the location list from the arguments, builds the pager and wires the back
 * button. It also shows a tinted overlay until the intro animation ends, unless storage reports
 * the animation was already shown. setUpViewPager repeats the list, opens on a copy of the chosen
 * location past the middle, and registers the callback that jumps between the first and last
 * pages. isLastSeen and movedPos carry that callback's state from one idle event to the next.
 */
package com.weltavik.zingbus.exploreLastMile.ui

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.weltavik.zingbus.databinding.FragmentExploreDetailBinding
import com.weltavik.zingbus.exploreLastMile.adapter.ExploreDetailsViewpagerAdapter
import com.weltavik.zingbus.exploreLastMile.model.ExploreResponse
import com.weltavik.zingbus.storage.ZingbusAppStorage

class ExploreDetailViewPagerFragment : Fragment() {
    private var binding: FragmentExploreDetailBinding? = null
    var explorePosition = 0
    private var exploreDetailsViewpagerAdapter: ExploreDetailsViewpagerAdapter? = null
    var exploreLocationList: ArrayList<ExploreResponse.Data.OffBeatData.City.Location>? = null
    /**
     * Index the pager was last moved to by the wrap callback, or -1 when the last settle was not a
     * wrap.
     */
    var movedPos: Int = -1
    /**
     * Set when the pager first settles on either end, so the next settle on an end wraps. Middle
     * pages do not clear it.
     */
    private var isLastSeen = false
    /**
     * Start page; stays 0 if no matching copy is found.
     */
    private var currentPageIndex = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentExploreDetailBinding.inflate(inflater,container,false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        // A missing argument or bundle falls back to the first location.
        explorePosition = arguments?.getInt("explorePosition", 0) ?: 0
        exploreLocationList = bundle?.getParcelableArrayList("exploreLocationData")


        setUpViewPager()
        clickEvents()
        val isExploreAnimationSeen = ZingbusAppStorage().getIsAlreadyShowExploreAnimation()
        // Only an explicit false shows the overlay; the animation listener below hides it again.
        if(isExploreAnimationSeen == false){
            binding?.clBackgroundTint?.visibility = View.VISIBLE
        }else{
            binding?.clBackgroundTint?.visibility = View.GONE
        }
        // Hides the overlay when the animation finishes or is cancelled; start and repeat need no
        // action.
        binding?.animationView?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {

            }

            override fun onAnimationEnd(p0: Animator) {
                binding?.clBackgroundTint?.visibility = View.GONE
            }

            override fun onAnimationCancel(p0: Animator) {
                binding?.clBackgroundTint?.visibility = View.GONE
            }

            override fun onAnimationRepeat(p0: Animator) {

            }

        })

    }

    private fun clickEvents() {
        // The back arrow hands off to the activity's own back handling.
        binding?.imgBack?.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun setUpViewPager() {
        val activity = activity
        val lifecycle = activity?.lifecycle
        val fragmentManager = activity?.supportFragmentManager
        // Pages are hosted by this fragment's child fragment manager and view lifecycle. With no
        // activity the adapter stays null and the pager gets no pages.
        exploreDetailsViewpagerAdapter =
            if (activity == null || lifecycle == null || fragmentManager == null) {
                null
            } else {
                ExploreDetailsViewpagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
            }

        // Takes the chosen location's id before the list is repeated; explorePosition must index
        // the received list.
        val currentLocation = if (exploreLocationList != null && exploreLocationList?.get(explorePosition) != null) {
            exploreLocationList?.get(explorePosition)?.get_id()
        }else{
            null
        }
        // Repeat the list so the pager can be scrolled as an endless loop
        for(i in 0..2){
            // Adding the list onto itself doubles it, so three passes give eight copies: 3
            // locations become 24 pages.
            if(exploreLocationList != null){
                exploreLocationList?.addAll(exploreLocationList!!)
            }
        }
        for (i in 0 until (exploreLocationList?.size ?: 0)) {
            exploreDetailsViewpagerAdapter?.addFragment(ExploreDetailsFragment(exploreLocationList?.get(i)))
            // Only the back half is searched, so the user can swipe either way. With 24 pages of 3
            // locations and explorePosition 1, the first match after index 12 is 13, if ids are
            // unique.
            if (i > (exploreLocationList?.size ?: 1) / 2) {
                val locationId = exploreLocationList?.get(i)?.get_id()
                if (locationId == currentLocation && currentPageIndex == 0) {
                    currentPageIndex = i
                }
            }
        }
        binding?.viewPager?.adapter = exploreDetailsViewpagerAdapter

        // Passing false skips the scroll animation, so the pager opens directly on that copy.
        binding?.viewPager?.setCurrentItem(currentPageIndex, false)
        // listSize - 3, used below, is therefore the last page index: 24 pages give listSize 26
        // and last index 23.
        val listSize = 2 + (exploreLocationList?.size ?: 0)
        onInfinitePageChangeCallback(listSize)
    }

    // Jumps between the first and last page once the pager settles on either end
    private fun onInfinitePageChangeCallback(listSize : Int) {

        // The first idle at an end only sets isLastSeen. A second idle at an end, or at the end
        // just jumped to as recorded in movedPos, moves without animation to the opposite end.
        binding?.viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Acts only once scrolling stops, so a jump does not happen mid-drag.
                if(state == ViewPager2.SCROLL_STATE_IDLE) {
                    val position = binding?.viewPager?.currentItem
                    if(position != null && position == listSize - 3){
                        if (isLastSeen) {
                            movedPos = 0
                            binding?.viewPager?.setCurrentItem(0, false)
                            isLastSeen = false
                        } else if (movedPos == listSize - 3) {
                            movedPos = 0
                            binding?.viewPager?.setCurrentItem(0, false)
                        } else {
                            movedPos = -1
                            isLastSeen = true
                        }
                    }else if(position != null && position == 0){
                        if (isLastSeen) {
                            movedPos = listSize - 3
                            binding?.viewPager?.setCurrentItem(listSize - 3, false)
                            isLastSeen = false
                        } else if (movedPos == 0) {
                            movedPos = listSize - 3
                            binding?.viewPager?.setCurrentItem(listSize - 3, false)
                        } else {
                            movedPos = -1
                            isLastSeen = true
                        }
                    }else{
                        // A middle page clears movedPos but leaves isLastSeen as it was.
                        movedPos = -1
                    }

                }
            }
        })
    }
}
