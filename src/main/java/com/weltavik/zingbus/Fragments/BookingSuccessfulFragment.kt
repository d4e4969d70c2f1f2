/*
 * Shows a booking-confirmation screen for two seconds, then opens TicketDetailsActivity and
 * finishes the hosting activity. The booking collection and pnr come from this fragment's
 * arguments and go into the intent, along with flags for the dialog and for arriving from booking.
 * A claim banner is shown only when the selected bus stored in preferences asks for it.
 */
package com.weltavik.zingbus.Fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.weltavik.zingbus.R
import com.weltavik.zingbus.activity.TicketDetailsActivity
import com.weltavik.zingbus.storage.SelectedBusStorageManager
import com.weltavik.zingbus.storage.SharedPreferencesManager

class BookingSuccessfulFragment : Fragment() {
    private var selectedBusStorageManager: SelectedBusStorageManager? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_booking_successful, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments are missing, both values are null and are still put into the intent as
        // null extras.
        var bookingCollection = arguments?.getString("bookingCollection")
        var pnr = arguments?.getString("pnr")
        selectedBusStorageManager = SelectedBusStorageManager(context,SharedPreferencesManager.getInstance(context))
        // The "== true" check means that a null manager, a null bus object or a null flag all hide
        // the banner.
        view.findViewById<ConstraintLayout>(R.id.claimOnTimeLay).visibility = if (selectedBusStorageManager?.selectedBusObject?.showOnTimeClaimBanner == true) View.VISIBLE else View.GONE
            // The 2000 ms delay is posted on the current thread's looper. If the fragment has lost
            // its activity by then, no intent is built and nothing is started.
            Handler().postDelayed({
                var intent=  activity?.let { Intent(it, TicketDetailsActivity::class.java) }
                intent?.putExtra("dialogRequired", true)
                intent?.putExtra("bookingCollection", bookingCollection)
                intent?.putExtra("pnr", pnr)
                intent?.putExtra("isFromBooking", true)
                intent?.let { startActivity(it) }
                activity?.finish()
            }, 2000,)
            // This callback is registered as disabled, so it does not catch back presses. It is
            // tied to viewLifecycleOwner, so it is removed when the view is destroyed.
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, false) {}
    }

}
