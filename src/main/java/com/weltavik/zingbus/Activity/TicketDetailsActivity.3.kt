package com.weltavik.zingbus.activity

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.weltavik.zingbus.Fragments.cancelSeatBottomSheet.CancelReasonBottomSheetFragment
import com.weltavik.zingbus.Fragments.cancelSeatBottomSheet.SelectSeatToCancelBottomSheetFragment
import com.weltavik.zingbus.Model.BookingObject
import com.weltavik.zingbus.Model.ZingPrimePurchaseEvent
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.NetworkConnect.ArgumentData
import com.weltavik.zingbus.Parse.BookingParser
import com.weltavik.zingbus.Utils.MyUrls
import com.weltavik.zingbus.Utils.StaticFields
import com.weltavik.zingbus.Utils.ZingbusLogger
import com.weltavik.zingbus.Utils.ZingbusProgressHelper
import com.weltavik.zingbus.api.controller.ZingbusApiController
import com.weltavik.zingbus.databinding.ActivityTicketDetailsBinding
import com.weltavik.zingbus.interfaces.FreeReturnCodeBookAgainInterface
import com.weltavik.zingbus.storage.ZingbusAppStorage
import com.weltavik.zingbus.zingFirst.ZingFirstApiController
import com.weltavik.zingbus.zingFirst.parser.ZingPrimeBenefitsParser
import com.weltavik.zingbus.zingFirst.storage.ZingFirstStorage
import java.util.UUID
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class TicketDetailsActivity : AppCompatActivity(), ApiResponse,
    CancelReasonBottomSheetFragment.CancelReasonBottomSheetListener,
    FreeReturnCodeBookAgainInterface,
    SelectSeatToCancelBottomSheetFragment.CancelClicked {

    private var binding: ActivityTicketDetailsBinding? = null
    private var zingbusApiController: ZingbusApiController? = null
    private var zingbusAppStorage: ZingbusAppStorage? = null
    private var zingbusProgressHelper: ZingbusProgressHelper? = null
    private val logger = ZingbusLogger()
    private var bookingObject: BookingObject = BookingObject()
    private lateinit var bookingType: BookingType
    private var cancellationSurveyArrayList: ArrayList<String> = ArrayList()
    private var deduction: Int = 0
    private var isAfterBookingApiHit: Boolean = false
    private var bookingCollection: String = ""
    private var pnr: String = ""
    enum class BookingType {
        ZINGBUS,
        GDS,
        MARKETPLACE
    }



    fun fetchBookings() {
        zingbusProgressHelper?.showProgressDialog(this)
        val token = zingbusAppStorage?.getToken()
        // Without a token no request is made.
        if (token != null) {
            zingbusApiController?.fetchBooking(token, bookingCollection, pnr)
        }
    }



    private fun navigateToGoogleMaps(latitude: Double, longitude: Double) {
        // daddr sets the coordinates as the route destination and leaves the start point to the
        // maps app.
        val googleMapsUrl = "http://maps.google.com/maps?daddr=$latitude,$longitude"
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(googleMapsUrl)))
    }

    private fun hitCancellationSurvey() {
        try {
            if (zingbusApiController == null) {
                zingbusApiController = ZingbusApiController(this, this)
            }
            val jsonObject = JSONObject()
            jsonObject.put("bookingCode", bookingObject.bookingCode)
            jsonObject.put("isMarketPlace", bookingObject.isMarketPlaceBooking)
            // When a station change is available, the booking is sent as FMC-connecting and never
            // as GDS, whatever isGdsBooking holds.
            if (bookingObject.isChangeStationAvailable) {
                jsonObject.put(
                    "isFmcConnecting",
                    bookingObject.isChangeStationAvailable
                )
                jsonObject.put("isGdsBooking", false)
            } else jsonObject.put("isGdsBooking", bookingObject.isGdsBooking)
            zingbusAppStorage?.let {
                zingbusApiController?.cancellationSurvey(
                    it.getToken(),
                    jsonObject
                )
            }
            // The policy is requested right after the survey is sent, without waiting for the
            // survey reply.
            getCancellationPolicy()
        } catch (e: JSONException) {
            logger.errorLog(e.message)
        }
    }


    private fun fetchAfterPaymentStatus() {
        // Nothing is sent without a session. The X-SESSION header needs a non-null value.
        if(StaticFields.session !=null) {
            if (zingbusAppStorage == null) zingbusAppStorage = ZingbusAppStorage()
            val hMap =
                HashMap<String, String>()
            hMap["X-SESSION"] = StaticFields.session
            hMap["Authorization"] = "Bearer ${zingbusAppStorage?.getToken()}"
            // Each call gets a new random trace id.
            hMap["X-TRACE-ID"] = "B2CANDROID-${UUID.randomUUID()}"
            zingbusProgressHelper?.showProgressDialog(this)
            zingbusApiController?.fetchAfterBooking(bookingCollection, pnr, hMap)
        }
    }

    /**
     * Every response first dismisses the progress dialog, whichever request it answers.
     */
    override fun getApiData(events: Int, argumentData: ArgumentData?) {
        zingbusProgressHelper?.dismissProgressDialog()
        try {
            when (events) {
                // booking fetched after payment
                62 -> {
                    val jsonObject = argumentData?.response?.let { JSONObject(it) }
                    if (jsonObject?.getString("statusCode").equals("ok", ignoreCase = true)) {
                        binding?.clMain?.isVisible = true
                        val objArray: JSONArray? = jsonObject?.getJSONArray("data")
                        bookingObject =
                            BookingParser.parseData(objArray?.getJSONObject(0), this)
                        // bookingType is lateinit and is first set here or in event 56, so it must
                        // not be read before a booking has loaded.
                        bookingType = getBookingType(bookingObject)
                        if(bookingObject.canCancel) hitCancellationSurvey()
                        // True only for the after-payment fetch. The by-code fetch in event 56
                        // resets it to false, and only this path loads the prime profile.
                        isAfterBookingApiHit = true
                        // setData gets true only when the status is "CONFIRMED", in any letter
                        // case.
                        setData(bookingObject.status.equals("CONFIRMED", ignoreCase = true))
                        zingPrimeProfile()
                    }
                }

                // booking fetched by code
                56 -> {
                    val jsonObject2 = argumentData?.response?.let { JSONObject(it) }
                    if (jsonObject2?.getString("statusCode").equals("ok", ignoreCase = true)) {
                        binding?.clMain?.isVisible = true
                        val objArray1: JSONArray? = jsonObject2?.getJSONArray("data")
                        bookingObject =
                            BookingParser.parseData(objArray1?.getJSONObject(0), this)
                        bookingType = getBookingType(bookingObject)
                        if(bookingObject.canCancel) hitCancellationSurvey()
                        isAfterBookingApiHit = false
                        setData(bookingObject.status.equals("CONFIRMED", ignoreCase = true))
                    }
                }

                // cancellation survey reasons
                38 -> {
                    val jsonObject = argumentData?.response?.let { JSONObject(it) }
                    val arrayList = jsonObject?.getJSONArray("data")
                    val arrSurvey = ArrayList<String>()
                    // A missing or empty "data" array leaves the reason list empty, and the old
                    // list is replaced rather than appended to.
                    if (arrayList != null && arrayList.length() > 0) {
                        for (i in 0 until arrayList.length()) {
                            arrSurvey.add(arrayList.getString(i))
                        }
                    }
                    cancellationSurveyArrayList = arrSurvey
                    getCancellationPolicy()
                }

                // prime profile
                74 -> {
                    val primeStorage = ZingFirstStorage()
                    ZingPrimeBenefitsParser.parseProfileData(
                        JSONObject(argumentData?.response.toString()).getJSONObject("data"),
                        primeStorage
                    )
                    // The profile is stored before the event is posted, so listeners read the
                    // updated storage.
                    EventBus.getDefault().post(ZingPrimePurchaseEvent())
                }
                // booking count
                64 -> {
                    try {
                        val jsonObject = JSONObject(argumentData?.response)
                        val data = jsonObject.getJSONObject("data")
                        val bookingsCount = data.getInt("bookingsCount")
                        zingbusAppStorage?.storeBookingCount(bookingsCount)
                    } catch (e: JSONException) {
                        logger.errorLog(e.message)
                    }

                }
            }
        } catch (e: JSONException) {
            logger.errorLog(e.message)
        }
    }

    private fun zingPrimeProfile() {
        ZingFirstApiController(this,this).getPrimeBenefitsV3(zingbusAppStorage?.getToken())
    }

    private fun getCancellationPolicy() {
        zingbusProgressHelper?.showProgressDialog(this)
        runCatching {
            val jsonObject = JSONObject().apply {
                put("bookingCode", bookingObject.bookingCode)
                put("fromStationDate", bookingObject.boardingPoint.time)
                put("isMarketPlaceBooking", bookingObject.isMarketPlaceBooking)
                // Same flag rule as the survey request: a station change forces isGdsBooking to
                // false.
                if(bookingObject.isChangeStationAvailable) {
                    put("isFmcConnecting", bookingObject.isChangeStationAvailable)
                    put("isGdsBooking", false)
                } else put("isGdsBooking", bookingObject.isGdsBooking)
            }
            val requestQueue = Volley.newRequestQueue(this)
            val objectRequest = object : JsonObjectRequest(Request.Method.POST,MyUrls.CANCELLATION_POLICY,jsonObject,{ response ->
                zingbusProgressHelper?.dismissProgressDialog()
                runCatching {
                    val statusCode = response.getString("statusCode")
                    if (statusCode.equals("ok", ignoreCase = true)) {
                        val status = response.getString("status")
                        if (status.equals("OK", ignoreCase = true)) {
                            val dataObject = response.getJSONObject("data")
                            // deduction changes only when both statusCode and status are
                            // "ok"/"OK". Otherwise it keeps its last value, which starts at 0.
                            deduction =
                                dataObject.getInt("deductionPercentage")
                        }
                    }
                }.onFailure { exception ->
                    logger.errorLog(exception.message)
                }
            }, { zingbusProgressHelper?.dismissProgressDialog() }){
                override fun getHeaders(): MutableMap<String, String> {
                    val headers = HashMap<String, String>()
                    headers["Authorization"] = "Bearer ${zingbusAppStorage?.getToken()}"
                    return headers
                }
            }
            // A 15000 ms timeout with 1 retry and backoff multiplier 1 gives at most two attempts
            // of 15 s each, about 30 s before the error callback runs.
            objectRequest.retryPolicy = DefaultRetryPolicy(15000,1,1F)
            requestQueue.add(objectRequest)
        }.onFailure { exception->
            logger.errorLog(exception.message)
        }
    }

    /**
     * Marketplace is checked before GDS, so a booking flagged as both counts as MARKETPLACE.
     */
    private fun getBookingType(bookingObject: BookingObject): BookingType = when {
        bookingObject.isMarketPlaceBooking -> BookingType.MARKETPLACE
        bookingObject.isGdsBooking -> BookingType.GDS
        else -> BookingType.ZINGBUS
    }

    override fun getApiError(events: Int, error: VolleyError?) {
        zingbusProgressHelper?.dismissProgressDialog()
        // cancellation survey failed: still load the policy
        if (events == 38) {
            getCancellationPolicy()
        }
    }

}
