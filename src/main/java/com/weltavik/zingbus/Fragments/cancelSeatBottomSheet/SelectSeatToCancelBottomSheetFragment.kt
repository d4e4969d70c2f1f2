/*
 * Shows a bottom sheet where a passenger reviews the seats of a booking to cancel and sees the
 * refund. The host passes the cancellation reason, deduction percentage, refund amount, booking
 * type and a JSON list of TripChart seats as arguments; onViewCreated parses them and hands the
 * seats to TicketSeatCancellationAdapter. The adapter reports selection changes back through
 * updateAmount, which rewrites the refund texts and, for ZINGBUS bookings, enables or greys out
 * the cancel button. Pressing cancel forwards the reason, the latest refund and the adapter's
 * chosen seats to the listener, which the host must set before showing the sheet.
 */
package com.weltavik.zingbus.Fragments.cancelSeatBottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.weltavik.zingbus.Model.BookingConfirmed.TripChart
import com.weltavik.zingbus.R
import com.weltavik.zingbus.databinding.FragmentSelectSeatToCancelBottomSheetBinding
import com.weltavik.zingbus.storage.BookingConfirmedStorageManager
import com.weltavik.zingbus.storage.SharedPreferencesManager

class SelectSeatToCancelBottomSheetFragment : BottomSheetDialogFragment(),
    TicketSeatCancellationAdapter.TicketSeatCancellationListener {

    var binding: FragmentSelectSeatToCancelBottomSheetBinding? = null
    var ticketSeatCancellationAdapter: TicketSeatCancellationAdapter? = null

    /**
     * Filled from arguments in onViewCreated; refund_price is later overwritten by updateAmount,
     * so it always holds the last amount shown.
     */
    var reason:String = ""
    var deduction:Int = 0
    var refund_price:Int=0
    var bookingType:String=""

    /**
     * Implemented by the host to carry out the cancellation once the user confirms.
     */
    interface CancelClicked {
        fun cancelTicket(reason: String, refundAmount: Int, seatsToCancel: List<String>?)
    }

    var listener: CancelClicked? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_select_seat_to_cancel_bottom_sheet, container, false
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        reason = arguments?.getString("reason") ?: ""
        deduction = arguments?.getInt("deduction") ?: 0
        refund_price = arguments?.getInt("refund_price") ?: 0
        bookingType = arguments?.getString("bookingType") ?: ""
        // The seat list arrives as a JSON string and is rebuilt with a TypeToken so Gson keeps the
        // TripChart element type.
        val json = arguments?.getString("listToCancel") ?: ""
        val type = object : TypeToken<ArrayList<TripChart>>() {}.type
        val listToCancel = Gson().fromJson<ArrayList<TripChart>>(json,type )

        val sharedPreferencesManager =
            SharedPreferencesManager.getInstance(activity)
        val bookingConfirmedStorageManager =
            BookingConfirmedStorageManager(sharedPreferencesManager)
        // The stored booking data is handed to the adapter together with the seats.
        val bookingConfirmedData = bookingConfirmedStorageManager.bookingConfirmedObject

        // For GDS bookings the selection label is hidden, seatNameTv is pinned to the right edge
        // of cl1 and the count covers every listed seat, e.g. three seats give "for 3 Seat".
        if (bookingType == "GDS"){

            binding?.selectedTv?.visibility = View.GONE
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding?.cl1)
            constraintSet.connect(R.id.seatNameTv, ConstraintSet.RIGHT, R.id.cl1, ConstraintSet.RIGHT, 0)
            constraintSet.clear(R.id.seatNameTv, ConstraintSet.START)
            constraintSet.applyTo(binding?.cl1)

            binding?.tvTotalSeat?.visibility = View.VISIBLE
            val selText = "for ${listToCancel.size} Seat"
            binding?.tvTotalSeat?.text = selText

        }

        // For ZINGBUS bookings nothing is selected at first, so the cancel button starts disabled
        // with grey text and tint.
        if (bookingType == "ZINGBUS"){
            binding?.btnCancel?.isClickable = false
            binding?.btnCancel?.isEnabled = false
            context?.let { binding?.btnCancel?.setTextColor(ContextCompat.getColor(it,R.color.CheckoutGray)) }
            context?.let { ContextCompat.getColor(it, R.color.view) }
                ?.let { binding?.btnCancel?.background?.setTint(it) }
        }

        // The click handlers read the adapter only when tapped, so wiring them before the adapter
        // exists works.
        setClickListener()

        ticketSeatCancellationAdapter = TicketSeatCancellationAdapter(listToCancel, deduction, this, bookingType, bookingConfirmedData)
        binding?.recyclerView?.adapter = ticketSeatCancellationAdapter

      // The refund share is the remainder of the deduction, e.g. a deduction of 25 shows "75%
      // refund".
      binding?.tvdisclaimer?.text = "You are eligible for a ${100 - deduction}% refund . Eligible amount ₹${refund_price} will be refunded back to your source account"
        binding?.tvTotalRefundFare?.text = "₹${refund_price}"


    }

    private fun setClickListener() {

        binding?.closeIc?.setOnClickListener {
            dismiss()
        }

        binding?.btnCancel?.setOnClickListener {
            // Sends refund_price, which may have been replaced by updateAmount, and the adapter's
            // current seat selection.
            listener?.cancelTicket(reason,refund_price, ticketSeatCancellationAdapter?.seatsToCancel)
            dismiss()
        }

    }

    /**
     * Called by the adapter with the new refund total and the number of chosen seats; a count of
     * zero hides the seat count text.
     */
    override fun updateAmount(refundAmount: Int, selCount: Int) {

        refund_price = refundAmount
        binding?.tvdisclaimer?.text = "You are eligible for a ${100 - deduction}% refund . Eligible amount ₹${refundAmount} will be refunded back to your source account"

        if (selCount > 0) {
            binding?.tvTotalSeat?.visibility = View.VISIBLE
            binding?.tvTotalSeat?.text = "for $selCount Seat"
        } else {
            binding?.tvTotalSeat?.visibility = View.GONE
        }
        binding?.tvTotalRefundFare?.text = "₹$refundAmount"
        // Only ZINGBUS bookings toggle the button; for GDS it keeps the state set in
        // onViewCreated.
        if (bookingType=="ZINGBUS")
        {
            if (selCount > 0) {
                binding?.btnCancel?.isEnabled = true
                binding?.btnCancel?.isClickable = true
                context?.let { binding?.btnCancel?.setTextColor(ContextCompat.getColor(it, R.color.white)) }
                context?.let { ContextCompat.getColor(it, R.color.red2) }
                    ?.let { binding?.btnCancel?.background?.setTint(it) }
            }
            else
            {
                binding?.btnCancel?.isClickable = false
                binding?.btnCancel?.isEnabled = false
                context?.let { binding?.btnCancel?.setTextColor(ContextCompat.getColor(it,R.color.CheckoutGray)) }
                context?.let { ContextCompat.getColor(it, R.color.view) }
                    ?.let { binding?.btnCancel?.background?.setTint(it) }


            }

        }

    }

    /**
     * Gives the dialog the app's custom bottom sheet style.
     */
    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

}
