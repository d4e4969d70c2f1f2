/*
 * Lists the user's upcoming bookings. The list and event helper are injected through the
 * constructor and bound to a RecyclerView, and an empty-state image plus a book-now link replace
 * the list when there is nothing to show. The layout is inflated in onCreateView, and
 * onViewCreated attaches the book-now handler and calls setAdapter, so the binding exists before
 * it is used. Tapping a row calls back into onClickItem, which opens carpool trip details for
 * carpool bookings and ticket details for all others.
 */
package com.weltavik.zingbus.Fragments.bookingHistoryPackage.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.weltavik.zingbus.Fragments.bookingHistoryPackage.adapter.BookingHistoryAdapter
import com.weltavik.zingbus.Fragments.bookingHistoryPackage.model.Data
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.activity.HomeActivity
import com.weltavik.zingbus.activity.TicketDetailsActivity
import com.weltavik.zingbus.carpoolPackage.activity.CarpoolTripDetailsActivity
import com.weltavik.zingbus.databinding.FragmentUpcomingBookingsBinding

class UpcomingBookingsFragment : Fragment, BookingHistoryAdapter.ClickListener {

    var binding: FragmentUpcomingBookingsBinding? = null
    /**
     * Left null by the no-argument constructor, which makes setAdapter show the empty state.
     */
    var upcomingList: List<Data>? = null
    var adapter: BookingHistoryAdapter? = null
    /**
     * Forwarded to the adapter as-is, null included.
     */
    var hitEventHelper: HitEventHelper? = null

    constructor() {
    }

    constructor(upcomingList: List<Data>, hitEventHelper: HitEventHelper?) {
        this.upcomingList = upcomingList
        this.hitEventHelper = hitEventHelper
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment


        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_upcoming_bookings,
                container,
                false
        )

        return binding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With FLAG_ACTIVITY_CLEAR_TOP, activities above an existing HomeActivity in the task are
        // finished, returning the user to home.
        binding?.tvBookNow?.setOnClickListener {
            val intent = Intent(activity, HomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }

        // This depends on binding from onCreateView. Called earlier, every binding access would be
        // a skipped safe call.
        setAdapter()
    }


    fun setAdapter() {

        // For example, 2 upcoming items make upcomingRv visible and ivNoBookings gone. A null or
        // zero-size list flips both.
        if (upcomingList != null && upcomingList!!.size > 0) {

            binding?.upcomingRv?.visibility = View.VISIBLE
            binding?.ivNoBookings?.visibility = View.GONE

            // A detached fragment yields a null context and therefore no adapter, even though the
            // list view was just made visible. This screen passes true as the final argument,
            // where the completed tab passes false.
            val adapter = if (context != null && upcomingList != null)
                BookingHistoryAdapter(upcomingList!!, context!!, this, hitEventHelper, true)
            else null

            binding?.upcomingRv?.adapter = adapter

        } else {
            binding?.upcomingRv?.visibility = View.GONE
            binding?.ivNoBookings?.visibility = View.VISIBLE
        }
    }


    override fun onClickItem(position: Int, data: Data) {

        // Carpool rows pass zingPoolBookingCode and rc, where rc is null if vehicleDetails is
        // missing. Other rows pass bookingCode as "pnr" together with bookingCollection.
        if(data.zingpoolBooking) {
            val intent  = Intent(context, CarpoolTripDetailsActivity::class.java)
            intent.putExtra("zingPoolBookingCode", data.zingPoolBookingCode)
            intent.putExtra("rc", data.vehicleDetails?.rc)
            context?.startActivity(intent)
        } else {
            val intent = Intent(context, TicketDetailsActivity::class.java)
            intent.putExtra("pnr", data.bookingCode)
            intent.putExtra("bookingCollection", data.bookingCollection)
            // No activity starts when context is null.
            context?.startActivity(intent)

        }


    }

    override fun onPayClick(position: Int, data: Data) {

    }

}
