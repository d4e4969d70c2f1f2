/*
 * Shows the upcoming-trips tab of booking history. A list passed into the constructor is bound to
 * a RecyclerView; when that list is null or empty, an empty-state view with a book-now button is
 * shown instead. onCreateView inflates the data-binding layout, and onViewCreated then wires the
 * button and calls setAdapter, which depends on that binding. Row taps come back through the
 * ClickListener callbacks, and onClickItem chooses the carpool or the ticket detail screen using
 * the zingpoolBooking flag.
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
import com.weltavik.zingbus.databinding.FragmentCompletedRidesBinding

class CompletedRidesFragment : Fragment, BookingHistoryAdapter.ClickListener {

    var binding: FragmentCompletedRidesBinding? = null
    /**
     * Only the two-argument constructor sets this. After the no-argument constructor it stays
     * null, so setAdapter takes the empty-state branch.
     */
    var completedList: List<Data>? = null
    var adapter: BookingHistoryAdapter? = null

    /**
     * Handed unchanged to the adapter and may be null.
     */
    var hitEventHelper: HitEventHelper? = null

    constructor()

    constructor(completedList: List<Data>, hitEventHelper: HitEventHelper?) {
        this.completedList = completedList
        this.hitEventHelper = hitEventHelper
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_completed_rides,
            container,
            false
        )

        return binding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // CLEAR_TOP finishes any activities stacked above an existing HomeActivity in the task, so
        // the user goes back to it rather than piling a new one on top.
        binding?.tvBookNow?.setOnClickListener {
            val intent = Intent(activity, HomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }

        // This must run after onCreateView has set binding. Before that point, every safe call on
        // binding would silently do nothing.
        setAdapter()
    }


    fun setAdapter() {

        // For example, a list of 3 items shows the RecyclerView and hides ivNoBookings. A null or
        // empty list does the reverse.
        if (completedList != null && completedList!!.size > 0) {

            binding?.completedRv?.visibility = View.VISIBLE
            binding?.ivNoBookings?.visibility = View.GONE

            // If the fragment has no context, the adapter is null and the list stays visible with
            // nothing bound to it. The last argument is false here, while UpcomingBookingsFragment
            // passes true.
            val adapter = if (context != null && completedList != null)
                BookingHistoryAdapter(completedList!!, context!!, this, hitEventHelper, false)
            else null

            binding?.completedRv?.adapter = adapter
        } else {
            binding?.completedRv?.visibility = View.GONE
            binding?.ivNoBookings?.visibility = View.VISIBLE
        }
    }

    override fun onClickItem(position: Int, data: Data) {

        // A carpool booking is opened by its zingPoolBookingCode plus the vehicle rc, and rc is
        // null when vehicleDetails is null. Any other booking goes to the ticket screen, with
        // bookingCode sent under the "pnr" key.
        if(data.zingpoolBooking) {
            val intent  = Intent(context, CarpoolTripDetailsActivity::class.java)
            intent.putExtra("zingPoolBookingCode", data.zingPoolBookingCode)
            intent.putExtra("rc", data.vehicleDetails?.rc)
            // When context is null, the safe call skips the launch.
            context?.startActivity(intent)
        } else {

            val intent = Intent(context, TicketDetailsActivity::class.java)
            intent.putExtra("pnr", data.bookingCode)
            intent.putExtra("bookingCollection", data.bookingCollection)
            context?.startActivity(intent)

        }
    }

    override fun onPayClick(position: Int, data: Data) {

    }

}
