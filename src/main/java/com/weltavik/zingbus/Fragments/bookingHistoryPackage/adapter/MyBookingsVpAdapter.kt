/*
 * Supplies the two pages of a ViewPager2 bookings screen. Position 0 builds an upcoming-bookings
 * fragment from upcomingList, and any other position builds a completed-rides fragment from
 * completedList. Both pages share the same hitEventHelper, and FragmentStateAdapter manages their
 * state through the given manager and lifecycle.
 */
package com.weltavik.zingbus.Fragments.bookingHistoryPackage.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.weltavik.zingbus.Fragments.bookingHistoryPackage.fragment.CompletedRidesFragment
import com.weltavik.zingbus.Fragments.bookingHistoryPackage.fragment.UpcomingBookingsFragment
import com.weltavik.zingbus.Fragments.bookingHistoryPackage.model.Data
import com.weltavik.zingbus.Utils.HitEventHelper

class MyBookingsVpAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    var upcomingList: List<Data>,
    var completedList: List<Data>,
    var hitEventHelper: HitEventHelper?
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * The page count is fixed at 2, so only positions 0 and 1 are requested.
     */
    val SIZE = 2

    override fun createFragment(position: Int): Fragment {
        return if (position==0) {
            UpcomingBookingsFragment(upcomingList, hitEventHelper)
        }else {
            CompletedRidesFragment(completedList, hitEventHelper)
        }
    }

    override fun getItemCount(): Int {
        return SIZE
    }

}
