/*
 * Shows a bus's amenities list above a swipeable pager that holds a timeline page, a cancellation
 * and luggage policy page, or both. Boolean constructor flags decide which sections appear:
 * onViewCreated first hides each section, shows only the flagged ones, then wires the pager
 * callbacks and tab clicks before attaching the pager adapter. The shared currentTab value links
 * the page callback to the tab click listeners, so tapping the tab that is already active sends no
 * event. The sheet opens expanded and dismisses itself when the fragment pauses.
 */
package com.weltavik.zingbus.Fragments.tripsPageBottomSheet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltavik.zingbus.Fragments.tripsPageBottomSheet.adapter.PolicyTimelineVpAdapter
import com.weltavik.zingbus.Fragments.tripsPageBottomSheet.model.CancellationResponse
import com.weltavik.zingbus.Model.Amenities
import com.weltavik.zingbus.Model.BookingTrip.BookingBuses
import com.weltavik.zingbus.Model.Timeline
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.adapter.AmenitiesAdapter
import com.weltavik.zingbus.databinding.FragmentAmenitiesBottomSheetBinding

/**
 * The three is...Response flags choose the sections to show, and bookingBuses supplies isGdsTrip
 * plus the city and service fields sent with click events.
 */
class AmenitiesBottomSheetFragment(
    var amenitiesArrayList: ArrayList<Amenities>?,
    var timelineList: ArrayList<Timeline>?,
    var cancellationPolicyResp: CancellationResponse,
    var bookingBuses: BookingBuses,
    var isAmenitiesResponse: Boolean,
    var isTimelineResponse: Boolean,
    var isCancellationResponse: Boolean,
    var isZingbus : Boolean,
    var isPrimeComparision : Boolean,
    var isZingPassActive : Boolean

) : BottomSheetDialogFragment() {
    var binding: FragmentAmenitiesBottomSheetBinding? = null
    /**
     * Starts at 0 before any page is selected, then becomes 1 when page 0 is selected and 2 when
     * page 1 is selected.
     */
    var currentTab = 0
    var hitEventHelper = HitEventHelper()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dialog = dialog
        // If the dialog is not a BottomSheetDialog, the as? cast yields null and the sheet is not
        // expanded.
        val d = dialog as? BottomSheetDialog
        d?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_amenities_bottom_sheet,
            container,
            false
        )
        return binding?.root
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hitEventHelper = HitEventHelper()

        // Each section is hidden first and made visible only when its flag is set, so a false flag
        // leaves it gone.
        binding?.amenitiesTv?.visibility = View.GONE
        binding?.rvAmenities?.visibility = View.GONE

        if (isAmenitiesResponse){
            binding?.amenitiesTv?.visibility = View.VISIBLE
            binding?.rvAmenities?.visibility = View.VISIBLE
        }

        // GDS trips never show the timeline tab, whatever isTimelineResponse says; setVPadapter
        // applies the same rule when counting pages.
        if (bookingBuses.isGdsTrip){
            binding?.timelineTab?.visibility = View.GONE
        }else{
            binding?.timelineTab?.visibility = View.GONE

            if (isTimelineResponse){
                binding?.timelineTab?.visibility = View.VISIBLE
            }
        }

        binding?.cancellationTab?.visibility = View.GONE

        if (isCancellationResponse){
            binding?.cancellationTab?.visibility = View.VISIBLE

        }
        // The page callback and tab clicks are registered before the pager gets its adapter.
        setAmenitiesAdapter()
        setVPadapter()

    }


    private fun setVPadapter() {
        // Counts the pages to build, 0 to 2. With timeline and cancellation on a non-GDS trip, the
        // count is 2. If only one page exists, tabText keeps that page's title.
        var tabsCount = 0

        if (isTimelineResponse && !bookingBuses.isGdsTrip) {
            tabsCount += 1

            binding?.tabText?.text = "Timeline"

        }

        if (isCancellationResponse){
            tabsCount += 1

            // When both pages exist this overwrites the timeline title, but the tab strip branch
            // then hides tabText.
            binding?.tabText?.text = "Cancellation and Luggage Policy"

        }


        // With both pages the tab strip is shown, otherwise only the single title
        if (tabsCount == 2){
            binding?.tabLay?.visibility = View.VISIBLE
            binding?.tabText?.visibility = View.INVISIBLE

        } else {
            binding?.tabLay?.visibility = View.INVISIBLE
            binding?.tabText?.visibility = View.VISIBLE

        }


        // With no pages at all, the pager, its container and the tab strip are all removed from
        // the layout.
        if (tabsCount > 0) {
            // No adapter is attached if the fragment has no activity. The pager uses the
            // fragment's child fragment manager and view lifecycle.
            activity?.apply {
                val pagerAdapter = PolicyTimelineVpAdapter(
                    childFragmentManager,
                    viewLifecycleOwner.lifecycle,
                    timelineList,
                    bookingBuses,
                    cancellationPolicyResp,
                    isTimelineResponse && !bookingBuses.isGdsTrip,
                    isCancellationResponse,
                    tabsCount,
                    isZingbus,
                    isPrimeComparision,
                    isZingPassActive
                )
                binding?.viewPager?.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                binding?.viewPager?.adapter = pagerAdapter

            }
        } else {
            binding?.viewPager?.visibility = View.GONE
            binding?.pagerLay?.visibility = View.GONE
            binding?.tabLay?.visibility = View.GONE

        }





    }


    private fun setAmenitiesAdapter() {

        val adapter = AmenitiesAdapter(amenitiesArrayList,context)
        binding?.rvAmenities?.adapter = adapter

        // Position 0 highlights the timeline header in purple and shows its divider, while
        // position 1 does the same for the cancellation header; any other position changes
        // nothing.
        binding?.viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when(position) {
                    0 -> {
                        currentTab = 1

                        binding?.divTimeline?.visibility = View.VISIBLE
                        activity?.apply {
                            binding?.zingFullfilledTxt?.setTextColor(ContextCompat.getColor(this,R.color.purple))
                        }
                        activity?.apply {
                            binding?.partnerHdrTv2?.setTextColor(ContextCompat.getColor(this,R.color.grey18))
                        }
                        binding?.divCancellation?.visibility = View.INVISIBLE
                    }
                    1 -> {
                        currentTab = 2

                        activity?.apply {
                            binding?.zingFullfilledTxt?.setTextColor(ContextCompat.getColor(this,R.color.grey18))
                        }
                        activity?.apply {
                            binding?.partnerHdrTv2?.setTextColor(ContextCompat.getColor(this,R.color.purple))
                        }

                        binding?.divTimeline?.visibility = View.INVISIBLE
                        binding?.divCancellation?.visibility = View.VISIBLE
                    }
                }
            }
        })
        binding?.timelineTab?.setOnClickListener {
            // The check skips both the event and the page jump when this page is already current;
            // setCurrentItem with false switches without animation.
            if (currentTab != 1){
                hitEvents("Timeline Clicked")
                binding?.viewPager?.setCurrentItem(0,false)

            }
        }

        binding?.cancellationTab?.setOnClickListener {
            if (currentTab != 2){
                hitEvents("Cancellation Policy Clicked")
                binding?.viewPager?.setCurrentItem(1,false)

            }
        }
    }

    override public fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    /**
     * Builds the event payload step by step, since each addKeyForEvents call returns the updated
     * EventMaster that feeds the next call. The source screen is fixed as "Trip Search Screen",
     * followed by the from city, to city and service name, and the payload is then sent under
     * eventName.
     */
    fun hitEvents(eventName: String) {

        if (hitEventHelper == null) {
            hitEventHelper = HitEventHelper()
        }
        var eventValues = EventMaster()
        eventValues = hitEventHelper!!.addKeyForEvents(
            eventValues,
            HitEventHelper.getViewFrom(),
            "Trip Search Screen"
        )

        eventValues = hitEventHelper!!.addKeyForEvents(
            eventValues,
            HitEventHelper.getFromCity(),
            bookingBuses.fromCity
        )

        eventValues = hitEventHelper!!.addKeyForEvents(
            eventValues,
            HitEventHelper.getToCity(),
            bookingBuses.toCity
        )

        eventValues = hitEventHelper!!.addKeyForEvents(
            eventValues,
            HitEventHelper.getServiceName(),
            bookingBuses.serviceName
        )

        hitEventHelper?.hitEvent(eventName, eventValues)
    }


    override fun onPause() {
        super.onPause()
        // Leaving the screen closes the sheet, so it is not shown again when the user returns.
        dismiss()
    }


}
