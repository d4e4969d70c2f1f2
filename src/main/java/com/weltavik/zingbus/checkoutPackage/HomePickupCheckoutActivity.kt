/*
 * Runs the checkout for a home-pickup booking. onCreate reads trip and pickup extras and sends a
 * checkout request, and getApiData fills fare, contact, boarding and passenger fields before
 * setData redraws the screen. Pay Now logs an analytics event, builds the payment holder kept in
 * the companion field and sends a booking request; a good booking reply saves the session id and
 * hands the SDK payload to that holder. When the SDK reports a process_result, a bottom dialog
 * opens and a Handler polls payment status every two seconds, opening DetailActivity once on a
 * final status.
 */
package com.weltavik.zingbus.checkoutPackage

import android.os.Bundle
import android.os.Handler
import android.app.Dialog
import android.content.Intent
import android.view.Gravity
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.facebook.FacebookSdk
import com.weltavik.zingbus.Model.HomePickupPassenger
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.NetworkConnect.ArgumentData
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.MyUrls
import com.weltavik.zingbus.Utils.StaticFields
import com.weltavik.zingbus.Utils.UsedMethods
import com.weltavik.zingbus.Utils.Utility
import com.weltavik.zingbus.Utils.ZingbusProgressHelper
import com.weltavik.zingbus.Zingbus
import com.weltavik.zingbus.activity.DetailActivity
import com.weltavik.zingbus.adapter.HomePickupPassengerAdapter
import com.weltavik.zingbus.api.controller.ZingbusApiController
import com.weltavik.zingbus.databinding.ActivityHomePickupCheckoutBinding
import com.weltavik.zingbus.extensions.applyFullScreenWidth
import com.weltavik.zingbus.dortarixHelper.HyperServiceHolder
import com.weltavik.zingbus.storage.ZingbusAppStorage
import `in`.dortarix.hypersdk.data.DortarixResponseHandler
import `in`.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject

/**
 * Checkout screen for a home-pickup booking. It loads fare, contact, boarding and passenger data,
 * requests a booking on Pay Now, hands the returned payload to the Dortarix SDK, then polls payment
 * status until it reaches a final state.
 */
class HomePickupCheckoutActivity : AppCompatActivity(), ApiResponse {
    /**
     * Null until onCreate sets the content view; every view access goes through safe calls, so
     * setters run before that do nothing.
     */
    var binding: ActivityHomePickupCheckoutBinding? = null
    var address: String = ""
    var bookingCode: String = ""
    var bookingType: String = ""
    /**
     * Default to 0.0 when the extras are absent; both request bodies send them, and they become
     * the shown address when no address extra arrived.
     */
    var lat: Double = 0.0
    var lng: Double = 0.0
    var zingbusAppStorage: ZingbusAppStorage? = null
    var zingbusProgressHelper: ZingbusProgressHelper? = null
    private var apiController: ZingbusApiController? = null
    /**
     * Stays 0 until a response carries "fare"; it is shown unformatted after a rupee sign and sent
     * to analytics as text.
     */
    var fare: Int = 0
    /**
     * Epoch milliseconds read from boardingDetails.toStation.time and turned into a Date in
     * setUpStationData.
     */
    var toStationTime: Long = 0
    val hitEventHelper = HitEventHelper()

    var from_city: String = ""
    var to_city: String = ""
    var service_name: String = ""
    var trip_date: String = ""
    var pickup_point: String = ""

    var toStationName: String = ""
    var email: String = ""
    var mobileNo: String = ""
    /**
     * Passenger rows are appended while a response is parsed; the adapter receives this same list,
     * and its size drives the seat count in the footer.
     */
    var list = ArrayList<HomePickupPassenger>()
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, so polls
     * run there, and removeCallbacksAndMessages(null) cancels every pending poll at once.
     */
    var handler = Handler()
    /**
     * Created on the first payment poll and stopped and cleared in onDestroy.
     */
    private var requestQueue: RequestQueue? = null
    /**
     * Reset when a status dialog opens and set before DetailActivity starts, so overlapping poll
     * replies can launch the result screen only once.
     */
    private var paymentResultShown = false

    companion object {
        /**
         * Shared across instances through the companion; each Pay Now tap replaces it, onDestroy
         * clears it, and the SDK callback and the booking reply both reach it here.
         */
        var hyperServicesHolder: HyperServiceHolder? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_home_pickup_checkout
        )
        // Missing string extras become empty strings; an empty address is later replaced by the
        // coordinates.
        address = intent.getStringExtra("address") ?: ""
        bookingCode = intent.getStringExtra("bookingCode") ?: ""
        bookingType = intent.getStringExtra("bookingType") ?: ""
        lat = intent.getDoubleExtra("lat", 0.0)
        lng = intent.getDoubleExtra("lng", 0.0)

        from_city = intent.getStringExtra("from_city") ?: ""
        to_city = intent.getStringExtra("to_city") ?: ""
        service_name = intent.getStringExtra("service_name") ?: ""
        trip_date = intent.getStringExtra("trip_date") ?: ""
        pickup_point = intent.getStringExtra("pickup_point") ?: ""

        zingbusProgressHelper = ZingbusProgressHelper()
        zingbusAppStorage = ZingbusAppStorage()
        apiController = ZingbusApiController(this, this)
        // Request body shape: {"bookingCode": ..., "bookingType": ..., "from": {"lat": ..., "lng":
        // ...}}; the reply comes back through getApiData.
        try {
            val body = JSONObject()
            val from = JSONObject()
            body.put("bookingCode", bookingCode)
            body.put("bookingType", bookingType)
            from.put("lat", lat)
            from.put("lng", lng)
            body.put("from", from)
            zingbusProgressHelper?.showProgressDialog(this)
            zingbusAppStorage?.getToken()?.let { token ->
                apiController?.homePickupCheckout(token, body)
            }
        } catch (e: JSONException) {
            UsedMethods.exceptionLog(e)
        }
        // Runs before any reply, so the screen first shows the intent values with zero fare and no
        // passengers; a parsed reply calls setData again.
        setData()
        setUpClickListeners()
    }

    private fun setUpClickListeners() {
        binding?.backIc?.setOnClickListener {
            onBackPressed()
        }

        binding?.tvPayNow?.setOnClickListener {
            // Analytics is wrapped so that a failure here is only logged and the payment steps
            // below still run.
            runCatching {
                val eventMaster = EventMaster()
                    .addkeysToEvent(
                        HitEventHelper.getViewFrom(),
                        "Checkout Screen"
                    )
                    .addkeysToEvent("pnr", bookingCode)
                    .addkeysToEvent("from_city", from_city)
                    .addkeysToEvent("to_city", to_city)
                    .addkeysToEvent("service_name", service_name)
                    .addkeysToEvent("trip_date", trip_date)
                    .addkeysToEvent("pickup_point", pickup_point)
                    .addkeysToEvent("home_pickup_point", address)
                    .addkeysToEvent("fare", fare.toString())
                hitEventHelper.hitEvent(
                    "Home Pickup Pay Now Click",
                    eventMaster
                )
            }.onFailure {
                UsedMethods.failureLog(it)
            }
            // This progress dialog is closed later by the SDK hide_loader event, by the
            // booking-reply branch when no payload comes back, or by getApiError.
            zingbusProgressHelper?.showProgressDialog(this)
            // The holder is set up before the booking request so that it exists to process the
            // sdkPayload when the reply arrives.
            initializeDortaRixSdk()
            try {
                val body = JSONObject()
                val from = JSONObject()
                body.put("bookingCode", bookingCode)
                body.put("bookingType", bookingType)
                // Same body as the checkout request, plus demandSource and pickupLocationName.
                body.put("demandSource", "B2CANDROID")
                body.put("pickupLocationName", address)
                from.put("lat", lat)
                from.put("lng", lng)
                body.put("from", from)
                zingbusAppStorage?.getToken()?.let { token ->
                    apiController?.homePickupBooking(token, body)
                }
            } catch (e: JSONException) {
                UsedMethods.exceptionLog(e)
            }
        }

    }

    private fun initializeDortaRixSdk() {
        // A new holder is built on every call, and its callback is attached before initiate runs.
        hyperServicesHolder = HyperServiceHolder(this).apply {
            setCallback(createHyperPaymentsCallbackAdapter())
        }
        initiatePaymentsSDK(createInitiatePayload())
    }

    /**
     * Builds {"requestId": random UUID, "service": ..., "payload": {"action": "initiate",
     * merchant, client, environment}}; if a put throws, the failure is logged and the partly
     * filled object is still returned.
     */
    private fun createInitiatePayload(): JSONObject {
        return JSONObject().also { completePayload ->
            val innerPayload = JSONObject()
            runCatching {
                innerPayload.apply {
                    put("action", "initiate")
                    put("merchantId", "YOUR_MERCHANT_ID")
                    put("clientId", "YOUR_CLIENT_ID")
                    put("environment", MyUrls.DORTARIX_ENVIRONMENT)
                }

                completePayload.apply {
                    put("requestId", UUID.randomUUID().toString())
                    put("service", "in.dortarix.hyperpay")
                    put("payload", innerPayload)
                }
            }.onFailure {
                UsedMethods.failureLog(it)
            }
        }

    }

    private fun initiatePaymentsSDK(initiatePayload: JSONObject) {
        // A null holder yields null rather than false, so initiate is then skipped; it also runs
        // only when the holder reports it is not yet initiated.
        if (hyperServicesHolder?.isInitiated() == false) {
            hyperServicesHolder?.initiate(initiatePayload)
        }
    }


    private fun setUpStationData() {
        // With no address, the coordinates are shown instead, for example lat 28.6 and lng 77.2
        // give "28.6, 77.2".
        if (address.isEmpty()) {
            address = "$lat, $lng"
        }
        binding?.tvFrom?.text = address
        binding?.tvFromDesc?.text = "Pickup Time will be shared after booking"
        binding?.tvTo?.text = toStationName
        runCatching {
            // Pattern gives a two-digit day, short month name, a bar, then 12-hour time with an
            // AM/PM marker, using the device's default locale and time zone.
            val formatter = SimpleDateFormat("dd MMM | hh:mm aa")
            val date = Date(toStationTime)
            val dateAndDay = formatter.format(date)
            binding?.tvToDesc?.text = dateAndDay
        }.onFailure {
            UsedMethods.failureLog(it)
        }
    }

    private fun setUpFooter() {
        // Fare is printed raw, e.g. 1250 gives "₹1250"; before any reply the footer reads "₹0" and
        // "for 0 Seat".
        binding?.tvAmount?.text = "₹$fare"
        binding?.tvSeat?.text = "for ${list.size} Seat"
    }

    private fun setUpTotalCharges() {
        binding?.tvCharges?.text = "₹$fare"
    }

    private fun setUpContactDetails() {
        binding?.etEmail?.setText(email)
        binding?.etNumber?.setText(mobileNo)
    }

    private fun setUpPassengerDetails() {
        // A new adapter wraps the same list instance on every setData call.
        val adapter =
            HomePickupPassengerAdapter(
                this,
                list
            )
        binding?.rvPassengerList?.adapter = adapter
    }

    /**
     * Handles replies from apiController; the two event branches are selected by the number passed
     * in, and each checks the envelope's statusCode case-insensitively.
     */
    override fun getApiData(events: Int, argumentData: ArgumentData?) {
        try {
            // A missing response gives a null object and null statusCode, so neither ok check
            // passes; a reply without "statusCode" throws and lands in the catch, which dismisses
            // progress.
            val jsonObject = argumentData?.response?.let { JSONObject(it) }
            val statusCode = jsonObject?.getString("statusCode")
            if (events == 78) {
                // This branch dismisses progress before checking statusCode, so a non-ok reply
                // also clears the dialog.
                zingbusProgressHelper?.dismissProgressDialog()
                if (statusCode.equals("ok", true)) {
                    val jsonObject1 = jsonObject?.getJSONObject("data")
                    if (jsonObject1 != null) {
                        // Each field is overwritten only when its key is present; absent keys keep
                        // the current value.
                        if (jsonObject1.has("fare"))
                            fare = Utility.parseInt(jsonObject1, "fare")
                    }
                    if (jsonObject1 != null) {
                        if (jsonObject1.has("email")) {
                            email = Utility.parseString(jsonObject1, "email")
                        }
                    }
                    if (jsonObject1 != null) {
                        if (jsonObject1.has("mobileNo")) {
                            mobileNo = Utility.parseString(jsonObject1, "mobileNo")
                        }
                    }
                    if (jsonObject1 != null) {
                        // boardingDetails must contain toStation with both name and time; a
                        // missing one throws, which skips passenger parsing and the redraw.
                        if (jsonObject1.has("boardingDetails")) {
                            toStationName =
                                jsonObject1.getJSONObject("boardingDetails")
                                    .getJSONObject("toStation").getString("name")
                            toStationTime = jsonObject1.getJSONObject("boardingDetails")
                                .getJSONObject("toStation").getLong("time")
                        }
                    }

                    if (jsonObject1 != null) {
                        if (jsonObject1.has("passengerDetails")) {
                            val passengerDetailsArray = jsonObject1.getJSONArray("passengerDetails")
                            if (passengerDetailsArray.length() > 0) {
                                for (i in 0 until passengerDetailsArray.length()) {
                                    // Each passenger needs name, gender and an integer age; the
                                    // model takes gender first, then name, then age as text.
                                    val passengerDetailsObject = passengerDetailsArray.getJSONObject(i)
                                    val name = passengerDetailsObject.getString("name")
                                    val gender = passengerDetailsObject.getString("gender")
                                    val age = passengerDetailsObject.getInt("age")
                                    list.add(
                                        HomePickupPassenger(
                                            gender,
                                            name,
                                            age.toString()
                                        )
                                    )
                                }
                            }
                        }
                    }
                    // Redraws every section from the fields just parsed.
                    setData()
                }
            }
            // On an ok reply with sdkPayload, the session id is stored for the poll headers and
            // the payload goes to the holder; progress stays up until the SDK sends hide_loader.
            if (events == 79) {
                if (statusCode.equals("ok", true)) {
                    val jsonObject1 = jsonObject?.getJSONObject("data")
                    if (jsonObject1?.has("sdkPayload") == true) {
                        val jsonObject2 = jsonObject1.getJSONObject("sdkPayload")
                        // sessionId must accompany sdkPayload; without it getString throws and the
                        // catch dismisses progress.
                        StaticFields.setSession(jsonObject1.getString("sessionId"))
                        hyperServicesHolder?.process(jsonObject2)
                    } else {
                        zingbusProgressHelper?.dismissProgressDialog()
                    }
                } else {
                    zingbusProgressHelper?.dismissProgressDialog()
                }
            }
        } catch (e: JSONException) {
            UsedMethods.exceptionLog(e)
            zingbusProgressHelper?.dismissProgressDialog()
        }
    }

    private fun setData() {
        setUpStationData()
        setUpPassengerDetails()
        setUpContactDetails()
        setUpTotalCharges()
        setUpFooter()
    }

    override fun onDestroy() {
        // Cancels any pending poll, stops in-flight Volley requests and drops the shared holder
        // before the activity goes away.
        handler.removeCallbacksAndMessages(null)
        requestQueue?.stop()
        requestQueue = null
        hyperServicesHolder = null
        super.onDestroy()
    }

    /**
     * Any network error, for either event, only dismisses progress; no message is shown.
     */
    override fun getApiError(events: Int, error: VolleyError?) {
        zingbusProgressHelper?.dismissProgressDialog()
    }

    private fun createHyperPaymentsCallbackAdapter(): HyperPaymentsCallbackAdapter {
        return object : HyperPaymentsCallbackAdapter() {
            /**
             * Events other than hide_loader and process_result are ignored.
             */
            override fun onEvent(jsonObject: JSONObject, responseHandler: DortarixResponseHandler) {
                runCatching {
                    val event = jsonObject.getString("event")
                    when (event) {
                        "hide_loader" -> {
                            showHideProgressBar(false)
                        }

                        "process_result" -> {
                            // optBoolean is false when "error" is absent; only an error with code
                            // JP_008 or JP_002 (any case) skips polling, and every other result
                            // opens the status dialog.
                            if (jsonObject.optBoolean("error")) {
                                val errorCode = jsonObject.getString("errorCode")
                                if (errorCode.equals("JP_008", true) || errorCode.equals("JP_002", true)) {
                                    // runCatching is inline, so this return leaves onEvent itself
                                    // without polling.
                                    return
                                }
                            }
                            checkPaymentStatus()
                        }
                    }
                }.onFailure { UsedMethods.failureLog(it) }
            }
        }
    }

    private fun showHideProgressBar(canShow: Boolean) {
        // Recreates the helper if it was never set, so the callback can always reach a dialog
        // helper.
        if (zingbusProgressHelper == null) {
            zingbusProgressHelper = ZingbusProgressHelper()
        }
        if (canShow)
            zingbusProgressHelper?.showProgressDialog(this)
        else
            zingbusProgressHelper?.dismissProgressDialog()
    }

    private fun checkPaymentStatus() {
        // Bottom-aligned, full width and not cancelable, so the user cannot close it; only the
        // polling code dismisses it.
        val checkPaymentStatusDialog = Dialog(this, R.style.my_dialog)
        checkPaymentStatusDialog.window!!.setGravity(Gravity.BOTTOM)
        checkPaymentStatusDialog.setContentView(R.layout.a_booking_processing_dialog)
        checkPaymentStatusDialog.applyFullScreenWidth()
        checkPaymentStatusDialog.setCancelable(false)
        // Cleared so this new attempt can open the result screen even if an earlier attempt
        // already did.
        paymentResultShown = false
        // Scheduled before show; the first poll fires about 2 seconds later.
        schedulePaymentStatusCheck(checkPaymentStatusDialog)
        checkPaymentStatusDialog.show()
    }

    // Polls the payment status every 2 seconds until the callbacks are removed.
    fun schedulePaymentStatusCheck(dialog: Dialog) {
        // Each run fires an asynchronous request and then re-posts itself, so a slow reply can
        // overlap later polls, which paymentResultShown guards against.
        handler.postDelayed(object : Runnable {
            override fun run() {
                paymentValidationApi(dialog)
                handler.postDelayed(this, 2000)
            }
        }, 2000)
    }

    private fun paymentValidationApi(dialog: Dialog) {
        // With no session stored, polling stops and the dialog closes at once.
        if (StaticFields.getSession()!=null) {
            // One Volley request queue is created on the first poll and reused for later polls.
            val queue = requestQueue ?: Volley.newRequestQueue(this).also { requestQueue = it }
            val url: String = MyUrls.PAYMENT_STATUS
            // A plain GET with no body; the payment is identified only by the X-SESSION header.
            val stringRequest: StringRequest = object : StringRequest(
                Method.GET, url,
                { response ->
                    runCatching {
                        val obj = JSONObject(response)
                        val status = obj.getString("statusCode")
                        if (status.equals("ok", true)) {
                            if (obj.has("data")) {
                                val dataObject = obj.getJSONObject("data")
                                if (dataObject.has("status")) {
                                    val statusNew = dataObject.getString("status")
                                    // Any status other than captured or failed leaves the dialog
                                    // open and the polling going.
                                    if (statusNew.equals("captured", true) && !paymentResultShown) {
                                        paymentResultShown = true
                                        dialog.dismiss()
                                        handler.removeCallbacksAndMessages(null)
                                        val intent = Intent(this, DetailActivity::class.java)
                                        // DetailActivity receives the fragment name, booking code,
                                        // booking type and an outcome flag; this activity is not
                                        // finished and stays on the back stack.
                                        intent.putExtra("whichFragment","HomePickupPaymentStatusFragment")
                                        intent.putExtra("bookingCode",bookingCode)
                                        intent.putExtra("bookingType",bookingType)
                                        intent.putExtra("isPaymentSuccess",true)
                                        startActivity(intent)

                                    } else if (statusNew.equals("failed", true) && !paymentResultShown) {
                                        paymentResultShown = true
                                        handler.removeCallbacksAndMessages(null)
                                        dialog.dismiss()
                                        val intent = Intent(this, DetailActivity::class.java)
                                        intent.putExtra("whichFragment","HomePickupPaymentStatusFragment")
                                        intent.putExtra("bookingCode",bookingCode)
                                        intent.putExtra("bookingType",bookingType)
                                        intent.putExtra("isPaymentSuccess",false)
                                        startActivity(intent)
                                    }
                                }
                            }
                        } else {
                            // A non-ok status stops polling and closes the dialog without a
                            // message.
                            handler.removeCallbacksAndMessages(null)
                            dialog.dismiss()
                        }
                    }.onFailure {
                        // A parse failure, such as a missing statusCode, also stops polling and
                        // closes the dialog.
                        handler.removeCallbacksAndMessages(null)
                        dialog.dismiss()
                    }

                },
                {
                    // Called after Volley gives up: polling stops, the dialog closes, and the
                    // toast uses the application context rather than this activity.
                    handler.removeCallbacksAndMessages(null)
                    dialog.dismiss()
                    Toast.makeText(
                        FacebookSdk.getApplicationContext(),
                        "Something went wrong please. Try Again! ", Toast.LENGTH_LONG
                    ).show()
                }
            ) {
                // Volley builds the headers for each attempt, so X-TRACE-ID gets a fresh value
                // such as "B2CANDROID-" followed by a random UUID.
                override fun getHeaders(): HashMap<String, String> {
                    val params: HashMap<String, String> =
                        HashMap()
                    val session = StaticFields.getSession()
                    params["X-SESSION"] = session
                    val asid: String = Zingbus.getAppSetId()
                    params["asid"] = asid
                    val aifa: String = Zingbus.getAndroidAdvertisingId()
                    params["aifa"] = aifa
                    val andi: String = Zingbus.getAndroidAppId()
                    params["andi"] = andi
                    params["Authorization"] = "Bearer " + zingbusAppStorage?.getToken()
                    val traceId = UUID.randomUUID()
                    val finalTraceId = "B2CANDROID-$traceId"
                    params["X-TRACE-ID"] = finalTraceId
                    return params
                }
            }
            // Each attempt waits up to 15000 ms with Volley's default retry count and backoff, so
            // with 2-second polling several requests can be in flight at once.
            stringRequest.setRetryPolicy(
                DefaultRetryPolicy(
                    15000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )
            queue.add(stringRequest)
        } else {
            handler.removeCallbacksAndMessages(null)
            dialog.dismiss()
        }
    }

    /**
     * Short form that routes through the activity's HitEventHelper and returns the EventMaster, so
     * calls can be chained.
     */
    private fun EventMaster.addkeysToEvent(key: String, value: String): EventMaster {
        return this.addKeyToEventMaster(hitEventHelper, key, value)
    }

    private fun EventMaster.addKeyToEventMaster(hitEventHelper: HitEventHelper, key: String, value: String): EventMaster {
        return hitEventHelper.addKeyForEvents(this, key, value)
    }
}
