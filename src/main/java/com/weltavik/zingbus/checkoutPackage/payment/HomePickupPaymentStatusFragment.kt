/*
 * Shows the outcome of a home pickup payment, then hands the user on to the ticket details screen.
 * The host supplies a booking code, a booking type and a success flag in the fragment arguments.
 * onViewCreated reads them, picks the icon and texts for success or failure, and wires the Okay
 * button. Pressing Okay starts TicketDetailsActivity for that booking and finishes the host
 * activity. Back presses do nothing while the view exists, so Okay is the way out.
 */
package com.weltavik.zingbus.checkoutPackage.payment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.addCallback
import androidx.fragment.app.Fragment

import com.weltavik.zingbus.R
import com.weltavik.zingbus.activity.TicketDetailsActivity

class HomePickupPaymentStatusFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home_pickup_paymnet_status, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments, both codes become empty strings and the flag becomes false, so the
        // failure texts show.
        val bookingCode:String = arguments?.getString("bookingCode") ?: ""
        val bookingType:String = arguments?.getString("bookingType") ?: ""
        val isPaymentSuccess = arguments?.getBoolean("isPaymentSuccess") ?: false

        val ivPaymentStatus = view.findViewById<ImageView>(R.id.ivPaymentStatus)
        val tvPaymentStatusLabel = view.findViewById<TextView>(R.id.tvPaymentStatusLabel)
        val tvPaymentStatusDesc = view.findViewById<TextView>(R.id.tvPaymentStatusDesc)
        val tvOkay = view.findViewById<TextView>(R.id.tvOkay)

        if (isPaymentSuccess) {
            ivPaymentStatus.setImageResource(R.drawable.ic_home_pickup_payment_successful)
            tvPaymentStatusLabel.text = "Payment Successful. Pending Cab Confirmation"
            tvPaymentStatusDesc.text = "We will reach out to you with your Home Pickup Cab details shortly."
        } else {
            ivPaymentStatus.setImageResource(R.drawable.ic_home_pickup_payment_failed)
            tvPaymentStatusLabel.text = "Payment Failed"
            tvPaymentStatusDesc.text = "Please try again later after sometime."
        }

        tvOkay.setOnClickListener {
            // The intent is built only while the fragment is attached; if activity is null, no
            // screen starts and nothing is finished.
            val ticketDetails = activity?.let { it1->Intent(it1, TicketDetailsActivity::class.java) }
            ticketDetails?.putExtra("dialogRequired", true)
            // The booking type is passed under the key bookingCollection.
            ticketDetails?.putExtra("bookingCollection", bookingType)
            ticketDetails?.putExtra("pnr", bookingCode)
            ticketDetails?.putExtra("isFromBooking", false)
            ticketDetails?.putExtra("isHomePickup", true)
            ticketDetails?.let { startActivity(it) }
            // Finishing the host removes this screen, so returning from ticket details does not
            // show it again.
            activity?.finish()
        }

        // Swallow back presses while this screen is shown
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner
        ) { }
    }
}
