/*
 * Supplies the pages of a ViewPager2 for a trip's bottom sheet: a timeline page and cancellation
 * policy pages, built from the booking and response data passed in. The page count comes from SIZE
 * alone, while isTimelineResponse decides whether position 0 holds the timeline.
 */
package com.weltavik.zingbus.Fragments.tripsPageBottomSheet.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.weltavik.zingbus.Fragments.tripsPageBottomSheet.fragment.CancellationPolicyFragment
import com.weltavik.zingbus.Fragments.tripsPageBottomSheet.fragment.TimelineFragment
import com.weltavik.zingbus.Fragments.tripsPageBottomSheet.model.CancellationResponse
import com.weltavik.zingbus.Model.BookingTrip.BookingBuses
import com.weltavik.zingbus.Model.Timeline

class PolicyTimelineVpAdapter(
    var fragmentManager: FragmentManager,
    var lifecycle: Lifecycle,
    var timelineList: ArrayList<Timeline>?,
    var bookingBuses: BookingBuses,
    var cancellationPolicyResp: CancellationResponse,
    var isTimelineResponse: Boolean,
    var isCancellationResponse: Boolean,
    var SIZE: Int,
    var isZingbus: Boolean,
    var isPrimeComparison: Boolean,
    var isZingPassActive: Boolean,
): FragmentStateAdapter(fragmentManager,lifecycle){


    override fun createFragment(position: Int): Fragment {

        // With SIZE 2 and isTimelineResponse true, page 0 is the timeline and page 1 the policy;
        // with the flag false, every position gets a policy page.
        return if(position == 0 && isTimelineResponse){
            TimelineFragment(timelineList,bookingBuses.startTimeInMills)
        }else{
            CancellationPolicyFragment(cancellationPolicyResp,bookingBuses.startTimeInMillscity,isZingbus,isPrimeComparison,isZingPassActive,bookingBuses.isBharatService)
        }
    }

    override fun getItemCount(): Int {
        return SIZE
    }


}
