package com.weltavik.zingbus.activity

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.weltavik.zingbus.Fragments.tripsPageBottomSheet.fragment.AmenitiesBottomSheetFragment
import com.weltavik.zingbus.Fragments.tripsPageBottomSheet.model.CancellationParser
import com.weltavik.zingbus.Fragments.tripsPageBottomSheet.model.CancellationResponse
import com.weltavik.zingbus.Model.BookingTrip.BookingBuses
import com.weltavik.zingbus.Model.PartnerBusSeatType
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.Utils.Constants
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.FirebaseHelper
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.MyUrls
import com.weltavik.zingbus.Utils.StaticFields
import com.weltavik.zingbus.Utils.ZingbusProgressHelper
import com.weltavik.zingbus.storage.SelectedBusStorageManager
import com.weltavik.zingbus.storage.ZingbusAppStorage
import com.weltavik.zingbus.zingFirst.RedeemZingPrimeListener
import org.json.JSONObject

/**
 * Deprecation warnings are suppressed for the whole activity.
 */
@Suppress("DEPRECATION")
class PartnerBusSeatSelectionActivity : AppCompatActivity(),
    RedeemZingPrimeListener, ApiResponse {

    private var hitEventHelper: HitEventHelper? = null
    private var selectedBusStorageManager: SelectedBusStorageManager? = null
    private var zingbusProgressHelper: ZingbusProgressHelper? = null

    private var useZingCash = false
    private var useCoupon = false
    private var addValueCardForPurchase = false
    private var couponCode = ""
    private var isClimesApplied = false
    private var finalPrice = 0.0
    private var finalDate = ""
    private var fromStnName = ""
    private var toStnName = ""

    private var seatTypeList = ArrayList<PartnerBusSeatType>()

    var zingbusAppStorage: ZingbusAppStorage? = null

    // Success handler for the cancellation policy request
    private fun onCancellationPolicyResponse(response: String) {
        // A body that is not JSON or has no statusCode throws inside runCatching. That only
        // dismisses the dialog, with no toast.
        runCatching {
            zingbusProgressHelper?.dismissProgressDialog()
            if (zingbusProgressHelper != null) {
                zingbusProgressHelper?.dismissProgressDialog()
            }
            val obj = JSONObject(response)
            // Only a statusCode equal to "ok", ignoring case, counts as success. Any other value
            // shows the retry toast.
            if (obj.getString("statusCode").equals("ok", ignoreCase = true)) {
                val cancellationResponse = CancellationParser.parseCancellationPolicy(obj, false)
                // The sheet opens only when a selected bus is stored. Otherwise nothing is shown
                // after the dialog closes.
                selectedBusStorageManager?.selectedBusObject?.let { selectedBus ->
                    val isZingbus = selectedBus.isZingbus
                    openCancellationBottomSheet(cancellationResponse, StaticFields.getBoardingMillies(), isZingbus)
                }
            } else {
                Toast.makeText(applicationContext, "Something went wrong please. Try Again! ", Toast.LENGTH_LONG).show()
            }
        }.onFailure {
            zingbusProgressHelper?.dismissProgressDialog()
        }
    }

    // Error handler for the cancellation policy request
    private fun onCancellationPolicyError(error: VolleyError) {
        // Every request error gets the same toast, whatever the cause.
        if (zingbusProgressHelper != null) {
            zingbusProgressHelper?.dismissProgressDialog()
        }
        Toast.makeText(applicationContext, "Something went wrong please. Try Again! ", Toast.LENGTH_LONG).show()
    }

    private fun openCancellationBottomSheet(
        cancellationPolicyResp: CancellationResponse?,
        startTimeInMillscity: Long,
        isZingbus: Boolean
    ) {
        // A new BookingBuses is filled only with the boarding time, which is all this sheet
        // receives about the trip.
        val bookingBus = BookingBuses()
        bookingBus.startTimeInMillscity = startTimeInMillscity

        val amenitiesBottomSheetFragment = AmenitiesBottomSheetFragment(
            null,
            null,
            cancellationPolicyResp,
            bookingBus,
            false,
            false,
            true,
            isZingbus, false, false
        )
        amenitiesBottomSheetFragment.show(supportFragmentManager, "TAG")
    }

    private fun gotoNextStep() {
        var totalCount = 0
        var seatNumberArray = ""
        val seatNumArray = ArrayList<String>()
        val seatTypeArray = ArrayList<String>()
        val loginIntent = ArrayList<Any>()

        // Each seat type is added once per seat counted, so types with counts {SL: 2, ST: 1} give
        // seatNumberArray "SL,SL,ST", two lists of three entries each, and totalCount 3.
        for (i in 0 until seatTypeList.size) {
            totalCount += seatTypeList[i].count
            for (j in 0 until seatTypeList[i].count) {
                seatTypeArray.add(seatTypeList[i].seatType)
                seatNumberArray =
                    if (seatNumberArray.isEmpty()) seatNumberArray + seatTypeList[i].seatType else seatNumberArray + "," + seatTypeList[i].seatType
                seatNumArray.add(seatTypeList[i].seatType)
            }
        }

        // This is stored even when nothing is selected, so a zero selection leaves an empty list
        // rather than the previous one.
        StaticFields.setSelectedSeatNumber(seatTypeArray)

        // The network call, events and progress dialog only happen when at least one seat is
        // chosen. Otherwise only a toast is shown.
        if (totalCount > 0) {
            // The seat event below reads this same comma-joined string back from StaticFields.
            StaticFields.setSeatArray(seatNumberArray)

            // The Boolean flags are written into the query as "true" or "false".
            val FinalurlS =
                MyUrls.CHECK_SEAT_AVAILABILITY + "fromCity=" + StaticFields.getBOOKING_fromCity() + "&toCity=" + StaticFields.getBOOKING_toCity()+ "&date=" +
                        finalDate + "&tripDate=" + finalDate + "&tripId=" + StaticFields.getBOOKING_tripId() +
                        "&scheduleId=" + StaticFields.getBOOKING_scheduleId() + "&fromStationId=" + StaticFields.getBOOKING_fromStationId() +
                        "&toStationId=" + StaticFields.getBOOKING_toStationId() + "&isVirtualTrip=false" + "&useZingCash=" + useZingCash +
                        "&useCouponCode=" + useCoupon + "&couponCode=" + couponCode +
                        "&seats=" + seatNumberArray + "&useClimes=" + isClimesApplied +
                        "&isMarketPlace=true" +
                        "&isEmailValidated=false&bookingEmail=&purchaseAndUseZingpass=" + addValueCardForPurchase +
                        "&demandSource=B2CANDROID" +
                        "&version=main&tripInventoryType=MARKETPLACE" + "&tripDate=$finalDate&" + "isCheckoutUser=true"

            val eventMaster = EventMaster()
            // Each call takes the previous result, so the keys build up on one EventMaster. If
            // hitEventHelper is null, master stays null throughout.
            var master = hitEventHelper?.addKeyForEvents(eventMaster, HitEventHelper.getViewFrom(), HitEventHelper.getPartnerBusesSeatSelectionScreen())
            master = hitEventHelper?.addKeyForEvents(master, HitEventHelper.getFromCity(), selectedBusStorageManager?.selectedBusObject?.fromCity)
            master = hitEventHelper?.addKeyForEvents(master, HitEventHelper.getToCity(), selectedBusStorageManager?.selectedBusObject?.toCity)
            master = hitEventHelper?.addKeyForEvents(master, HitEventHelper.getServiceName(), selectedBusStorageManager?.selectedBusObject?.serviceName)
            master = hitEventHelper?.addKeyForEvents(master, HitEventHelper.getTripDate(), finalDate)
            master = hitEventHelper?.addKeyForEvents(master, HitEventHelper.getVehicleType(), selectedBusStorageManager?.selectedBusObject?.vehicleType)
            master = hitEventHelper?.addKeyForEvents(master, HitEventHelper.getBoardingPoint(), fromStnName)
            master = hitEventHelper?.addKeyForEvents(master, HitEventHelper.getDropPoint(), toStnName)
            master = hitEventHelper?.addKeyForEvents(master, HitEventHelper.getSeatType(), StaticFields.getSeatArray())
            master = hitEventHelper?.addKeyForEvents(master, HitEventHelper.getSeatCount(), totalCount.toString())
            // If zingbusAppStorage is null, the safe call yields null and toString() sends the
            // text "null".
            master = hitEventHelper?.addKeyForEvents(master, "booking_count", zingbusAppStorage?.bookingCount.toString())

            hitEventHelper?.hitEvent("Seat Selection Next Step Click Partner Buses", master)

            FirebaseHelper.block_seats(
                StaticFields.getBOOKING_fromCity(), StaticFields.getBOOKING_toCity(),
                fromStnName, toStnName, finalDate, selectedBusStorageManager?.selectedBusObject?.vehicleType, "" + finalPrice,
                StaticFields.getServiceName(), StaticFields.getConnectionName(), selectedBusStorageManager?.selectedBusObject?.startTime,
                selectedBusStorageManager?.selectedBusObject?.endTime, totalCount.toString(), selectedBusStorageManager, "MARKETPLACE"
            )

            zingbusProgressHelper?.showProgressDialog(this@PartnerBusSeatSelectionActivity)

            val queue = Volley.newRequestQueue(this@PartnerBusSeatSelectionActivity)
            // The callback captures the seat strings, count and list built above, so the response
            // handler gets the values from this click.
            val listener = Response.Listener<String> { response ->
                gotoNextStepResponse(seatNumberArray, seatNumArray, totalCount, loginIntent, response)
            }
            val errorListener = Response.ErrorListener { error ->
                gotoNextStepError(error)
            }
            val stringRequest: StringRequest = object : StringRequest(
                Method.GET, FinalurlS, listener, errorListener) {

                // The headers are fetched from Constants each time Volley asks for them.
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    return Constants.setHeader()
                }
            }

            // Each attempt waits up to 15 seconds, using Volley's default retry count and backoff
            // multiplier.
            stringRequest.retryPolicy = DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
            queue.add(stringRequest)
        } else {
            Toast.makeText(this, "Select seat(s) to book", Toast.LENGTH_SHORT).show()
        }

    }

    companion object

}
