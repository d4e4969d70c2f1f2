package com.weltavik.zingbus.activity

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Fragments.cancelSeatBottomSheet.BookingCancelledBottomSheetFragment
import com.weltavik.zingbus.Fragments.cancelSeatBottomSheet.CancelReasonBottomSheetFragment
import com.weltavik.zingbus.Fragments.cancelSeatBottomSheet.SelectSeatToCancelBottomSheetFragment
import com.weltavik.zingbus.Model.BookingConfirmed.TripChart
import com.weltavik.zingbus.Model.BookingObject
import com.weltavik.zingbus.Model.BookingUpdateEvent
import com.weltavik.zingbus.Model.ClaimEvent
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.Utils.MyUrls
import com.weltavik.zingbus.Utils.ZingbusLogger
import com.weltavik.zingbus.Utils.ZingbusProgressHelper
import com.weltavik.zingbus.changeBpDpPackage.model.changeBpDpEvent.TicketActivityBpDpChangeEvent
import com.weltavik.zingbus.databinding.ActivityTicketDetailsBinding
import com.weltavik.zingbus.extensions.applyFullScreenWidth
import com.weltavik.zingbus.interfaces.FreeReturnCodeBookAgainInterface
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

class TicketDetailsActivity : AppCompatActivity(), ApiResponse,
    CancelReasonBottomSheetFragment.CancelReasonBottomSheetListener,
    FreeReturnCodeBookAgainInterface, SelectSeatToCancelBottomSheetFragment.CancelClicked {

    private var bookingObject: BookingObject = BookingObject()
    private var status: String = ""

    /**
     * Decides which cancellation path cancelTicket takes. A null value takes the same path as
     * ZINGBUS.
     */
    enum class BookingType { ZINGBUS, GDS, MARKETPLACE }

    private var bookingType: BookingType? = null

    private var cTimer: CountDownTimer? = null

    private var zingbusProgressHelper: ZingbusProgressHelper? = null

    private val logger = ZingbusLogger()
    private var binding: ActivityTicketDetailsBinding? = null

    /**
     * Percentage of the base fare withheld on cancellation. It feeds the refund formula in
     * cancelTicket and is passed to the seat sheet.
     */
    var deduction = 0


    override fun onCancelReasonSelected(cancelReason: String) {
        cancelTicket(cancelReason)
        Toast.makeText(this, cancelReason, Toast.LENGTH_SHORT).show()
    }


    private fun cancelTicket(reason: String) {
        val cancellationTicketList = ArrayList<TripChart>()
        for (i in bookingObject.tripChart.indices) {
            // Only seats still CONFIRMED are offered for cancellation. The copies go to the bottom
            // sheet as JSON, so changes there never touch bookingObject.
            if (bookingObject.tripChart[i].status.trim().equals("CONFIRMED", ignoreCase = true)) {
                val tripChart = TripChart()
                tripChart.status = bookingObject.tripChart[i].status
                tripChart.name = bookingObject.tripChart[i].name
                tripChart.gender = bookingObject.tripChart[i].gender
                tripChart.id = bookingObject.tripChart[i].id
                tripChart.tripChartCode = bookingObject.tripChart[i].tripChartCode
                tripChart.seatLabel = bookingObject.tripChart[i].seatLabel
                tripChart.paidAmount = bookingObject.tripChart[i].paidAmount
                tripChart.travelInsuranceAmount =
                    bookingObject.tripChart[i].travelInsuranceAmount
                tripChart.climes = bookingObject.tripChart[i].climes
                cancellationTicketList.add(tripChart)
            }
        }

        // Only bookings from these direct channels can be cancelled in the app. OTA and other
        // sources get a toast pointing to the partner.
        if (bookingObject.demandSource.equals("B2CWEB", ignoreCase = true) || bookingObject.demandSource.equals("B2CANDROID", ignoreCase = true) || bookingObject.demandSource.equals("B2CIOS", ignoreCase = true)) {
            // GDS bookings always go to per-seat selection. Any other type cancels the whole
            // booking through the dialog when partial cancellation is off or it is a marketplace
            // booking.
            if ((bookingType != BookingType.GDS) && (!bookingObject.isPartialCancellationAllowed || bookingObject.isMarketPlaceBooking)) {
                pabCancellationDialog(reason)
            } else {
                // The base fare leaves out insurance and climes, so the deduction percentage never
                // applies to them.
                val price =
                    bookingObject.price.paidAmount + 0 - bookingObject.price.travelInsuranceAmount - bookingObject.price.climes
                // Refund keeps (100 - deduction)% of the base fare, using integer division, then
                // adds back insurance and climes in full. For example, paid 1000, insurance 50,
                // climes 20 and deduction 10 give base 930, then 90 * 930 / 100 = 837, and 837 +
                // 50 + 20 = 907.
                val refundPrice =
                    deduction.let { ((100 - it) * price) / 100 } + bookingObject.price.travelInsuranceAmount + bookingObject.price.climes
                val selectSeatToCancelBottomSheetFragment =
                    SelectSeatToCancelBottomSheetFragment()
                selectSeatToCancelBottomSheetFragment.setListener(this)
                val bundle = Bundle()
                bundle.putString("reason", reason)
                val listToCancel = Gson().toJson(cancellationTicketList)
                bundle.putString("listToCancel", listToCancel)
                bundle.putInt("deduction", deduction)
                bundle.putInt("refund_price", refundPrice)
                bundle.putString("bookingType", bookingType?.name)
                selectSeatToCancelBottomSheetFragment.arguments = bundle
                selectSeatToCancelBottomSheetFragment.show(
                    supportFragmentManager,
                    "TAG"
                )
            }
        } else if (bookingObject.demandSource.equals("OTA", true)) {
            bookingObject.demandSource = bookingObject.otaPartner
            Toast.makeText(
                this@TicketDetailsActivity,
                "This booking has been made via ${bookingObject.otaPartner}. Contact ${bookingObject.otaPartner} to cancel the booking",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            Toast.makeText(
                this@TicketDetailsActivity,
                "This booking has been made via ${bookingObject.demandSource}. Contact ${bookingObject.otaPartner} to cancel the booking",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun pabCancellationDialog(reason: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.v2_zingprime_redeem_dia_lay)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        // Only the close icon or Yes dismisses the dialog, so a stray tap cannot cancel the flow.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val refundAmountTxt = dialog.findViewById<TextView>(R.id.refundAmountTxt)
        refundAmountTxt.visibility = View.GONE
        // The refund line stays hidden unless a positive refund amount is known.
        if (bookingObject.refundAmount > 0) {
            refundAmountTxt.visibility = View.VISIBLE
            refundAmountTxt.text =
                "₹" + bookingObject.refundAmount + " will be refunded back to your\nsource account"
        }
        tvTitle.text = "Are you sure you want to cancel your booking?"
        val imgClose = dialog.findViewById<ImageView>(R.id.imageClose)
        imgClose.setOnClickListener { view: View? ->
            dialog.dismiss()
        }
        val btnYes = dialog.findViewById<TextView>(R.id.btnYes)
        btnYes.setOnClickListener { view: View? ->
            hitCancellationApi(dialog, reason)
            dialog.dismiss()
        }
    }

    private fun hitCancellationApi(dialog: DialogInterface, reason: String) {
        val s = arrayListOf<String?>()
        // Every seat's tripChartCode is sent, whatever its status, unlike the CONFIRMED-only list
        // built for seat selection.
        for (i in 0 until bookingObject.tripChart.size) {
            val ob = bookingObject.tripChart[i]
            s.add(ob?.tripChartCode)
        }
        zingbusProgressHelper?.showProgressDialog(this)
        // With no trip charts there is nothing to send, so the progress dialog is closed and the
        // user is prompted instead.
        if (s.size > 0) {
            try {
                val value = JSONObject()
                value.put("bookingCode", bookingObject.bookingCode)
                if (bookingObject.isMarketPlaceBooking)
                    value.put("isMarketPlace", true)
                value.put("tripChartCode", JSONArray(s))
                value.put("bookingCancellationReason", JSONArray(arrayListOf(reason)))
                if (bookingObject.isChangeStationAvailable) {
                    value.put("isFmcBooking", bookingObject.isChangeStationAvailable)
                }
                val queue: RequestQueue = Volley.newRequestQueue(this)
                val url = MyUrls.CANCELLATION
                val request: JsonObjectRequest = object : JsonObjectRequest(Request.Method.POST,
                    url, value,
                    Response.Listener<JSONObject> {
                        // The booking list is refreshed first. The cancelled sheet then reuses the
                        // cached boarding and drop cities, which the refresh does not change here.
                        fetchBookings()
                        zingbusProgressHelper?.dismissProgressDialog()
                        val bottomSheetFragment =
                            BookingCancelledBottomSheetFragment()
                        val bundle = Bundle()
                        bundle.putString(
                            "boarding_point",
                            bookingObject.boardingPoint.city
                        )
                        bundle.putString("from_id", bookingObject.boardingPoint.cityId)
                        bundle.putString("drop_point", bookingObject.dropPoint.city)
                        bundle.putString(
                            "to_value",
                            bookingObject.dropPoint.city
                        )
                        bundle.putString("to_id", bookingObject.dropPoint.cityId)
                        bottomSheetFragment.arguments = bundle
                        bottomSheetFragment.show(
                            supportFragmentManager, "TAG"
                        )
                        // Other subscribers refresh their booking views from this event.
                        EventBus.getDefault().post(BookingUpdateEvent())
                    },
                    Response.ErrorListener {
                        dialog.dismiss()
                        zingbusProgressHelper?.dismissProgressDialog()
                    }) {}
                // Each attempt waits 15 seconds, with Volley's default retry count and backoff.
                request.retryPolicy = DefaultRetryPolicy(
                    15000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
                queue.add(request)
            } catch (e: Exception) {
                logger.errorLog(e.message)
                zingbusProgressHelper?.dismissProgressDialog()
            }
        } else {
            Toast.makeText(this, "Select Seats to cancel", Toast.LENGTH_SHORT).show()
            zingbusProgressHelper?.dismissProgressDialog()
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(ticketActivityBpDpChangeEvent: TicketActivityBpDpChangeEvent) {
        // A boarding or drop point change makes the shown booking stale. It is reloaded and the
        // update is rebroadcast.
        fetchBookings()
        EventBus.getDefault().post(BookingUpdateEvent())
    }


    override fun onStart() {
        super.onStart()
        // EventBus throws if the same subscriber registers twice, and onStart can run more than
        // once per instance.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

    }

    /**
     * Unregistering here pairs with registration in onStart. The timer is cancelled so it cannot
     * tick after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        cTimer?.cancel()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(claimEvent: ClaimEvent?) {
        // The flag and labels are set locally so the claim shows as raised before any reload.
        bookingObject.isOnTimeRefundClaimRaised = true
        binding?.onTimeTv?.text = "On Time Guarantee Claim Raised"
        binding?.onTimeDescripTv?.text = "We will verify your claim request and will initiate your refund"
        Handler().postDelayed({
            showClaimDialog()
        }, 100)
    }

    private fun showClaimDialog(){
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_claim_request)
        val tv = dialog.findViewById<Button>(R.id.btnOk)
        tv?.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun showCancellattionPopup(htmlPolicy: String) {
        hitEvents("Cancellation Policy Clicked", true)

        val builder = Dialog(this, R.style.dialog_theme)
        builder.window?.setGravity(Gravity.BOTTOM)
        builder.setContentView(R.layout.dialog_cancellation_policy)
        builder.applyFullScreenWidth()
        builder.setCancelable(true)
        val tvPolicyContent = builder.findViewById<WebView>(R.id.tv_html_policy)
        // The policy arrives as an HTML string, so it is loaded with no base URL as UTF-8 text.
        tvPolicyContent.loadDataWithBaseURL(null, htmlPolicy, "text/html", "utf-8", null)
        builder.findViewById<TextView>(R.id.tv_cross).setOnClickListener {
            builder.dismiss()
        }

        // Marketplace bookings get a different header background on the policy sheet.
        if (this.bookingType == BookingType.MARKETPLACE) {
            val llContainer = builder.findViewById<TextView>(R.id.textView)
            llContainer.setBackgroundResource(R.drawable.green_top_round_10)
        }

        builder.show()

    }

}
