/*
 * Waits for a payment to settle and then sends the user to the matching result screen. After the
 * view is created, a Handler posts a status request every 2 seconds through checkOutApiController,
 * and replies and errors come back through the ApiResponse callbacks, which dispatch on the event
 * number. A captured payment stops the polling and fetches the booking by pnr through
 * zingbusApiController. The booking status in a later reply then chooses the success fragment, the
 * ticket details activity or a failure fragment. The handler, paymentStatusHandled, pnr and
 * bookingCollection are shared between these steps, and pnr must be read before polling starts.
 */
package com.weltavik.zingbus.Fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.weltavik.zingbus.Model.BookingConfirmed.BoardingPoint
import com.weltavik.zingbus.Model.BookingConfirmed.BookingConfirmedData
import com.weltavik.zingbus.Model.BookingConfirmed.BusType
import com.weltavik.zingbus.Model.BookingConfirmed.DropPoint
import com.weltavik.zingbus.Model.BookingConfirmed.Price
import com.weltavik.zingbus.Model.BookingConfirmed.SeatTypeMapping
import com.weltavik.zingbus.Model.BookingConfirmed.TripChart
import com.weltavik.zingbus.Model.ChangePoint
import com.weltavik.zingbus.Model.PayAtBoardingText
import com.weltavik.zingbus.Model.PaymentSuccessEvent
import com.weltavik.zingbus.Model.PriceData
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.NetworkConnect.ArgumentData
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.FirebaseHelper
import com.weltavik.zingbus.Utils.MyUrls
import com.weltavik.zingbus.Utils.StaticFields
import com.weltavik.zingbus.Utils.Utility
import com.weltavik.zingbus.Utils.ZingbusLogger
import com.weltavik.zingbus.activity.DetailActivity
import com.weltavik.zingbus.activity.TicketDetailsActivity
import com.weltavik.zingbus.api.controller.ZingbusApiController
import com.weltavik.zingbus.checkoutPackage.CheckOutApiController
import com.weltavik.zingbus.singular.CreateSingularBodies
import com.weltavik.zingbus.singular.SingularDateMethods
import com.weltavik.zingbus.singular.SingularEvents
import com.weltavik.zingbus.storage.BookingConfirmedStorageManager
import com.weltavik.zingbus.storage.SelectedBusStorageManager
import com.weltavik.zingbus.storage.SharedPreferencesManager
import com.weltavik.zingbus.storage.ZingbusAppStorage
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Is passed as the ApiResponse to both controllers in onViewCreated, so every reply for this
 * screen arrives in getApiData or getApiError.
 */
class PaymentProcessingFragment : Fragment(), ApiResponse {

    /**
     * Reads the selected bus and the saved payment success event; the bus object is looked up
     * again at each use rather than kept in a field.
     */
    private var selectedBusStorageManager: SelectedBusStorageManager? = null
    /**
     * Sends the status requests made by the polling loop. It is null until onViewCreated, and
     * stays null if the fragment has no context then, in which case every poll sends nothing.
     */
    private var checkOutApiController: CheckOutApiController? = null
    /**
     * Holds the stored confirmation read in onViewCreated. parsePnrBookingDetail replaces it with
     * the newly parsed booking before that booking's status is checked.
     */
    private var bookingConfirmedData: BookingConfirmedData? = null
    /**
     * Sends the booking fetch made once a payment is captured.
     */
    var zingbusApiController: ZingbusApiController? = null
    var zingbusAppStorage: ZingbusAppStorage? = null
    private val logger = ZingbusLogger()
    /**
     * Runs the polling task; every path that ends the polling does so by calling
     * removeCallbacksAndMessages(null) on it.
     */
    var handler: Handler = Handler()
    private var pnrDetailsBookingUrl = ""
    /**
     * Booking contact values from the fragment arguments, empty when absent; they are only
     * forwarded to the analytics bodies.
     */
    private var booking_number = ""
    private var booking_mail = ""
    /**
     * Set in hitPNRLoginDialog before the fetch and passed on to the result screens; it is still
     * empty if a result screen opens before that call.
     */
    var bookingCollection = ""
    var finalDate: String? = ""
    var price: String? = ""
    /**
     * Replaced in onViewCreated by the JSON parsed from the priceObject argument; its fields feed
     * the analytics calls.
     */
    var priceObject = PriceData()
    /**
     * Read once from the stored payment success event; it is the booking key for the fetch and is
     * forwarded to the result screens.
     */
    var pnr = ""
    private var paymentSuccessEvent = PaymentSuccessEvent()
    /**
     * Set once a captured or failed status is seen, so poll replies already in flight when polling
     * stopped are ignored by parsePaymentStatus.
     */
    private var paymentStatusHandled = false

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_payment_processing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every controller and store below is created only when the fragment has a context;
        // otherwise the fields stay null and their later safe calls do nothing.
        val sharedPreferencesManager = context?.let { SharedPreferencesManager.getInstance(it) }
        selectedBusStorageManager = context?.let { SelectedBusStorageManager(it, sharedPreferencesManager) }

        checkOutApiController = context?.let { CheckOutApiController(it, this) }
        zingbusApiController = context?.let { ZingbusApiController(it, this) }
        zingbusAppStorage = ZingbusAppStorage()
        finalDate = zingbusAppStorage?.getFinalDate()
        val bookingConfirmedObjectStorageManager = BookingConfirmedStorageManager(sharedPreferencesManager)
        bookingConfirmedData = bookingConfirmedObjectStorageManager.getBookingConfirmedObject()
        booking_number = arguments?.getString("booking_number") ?: ""
        booking_mail = arguments?.getString("booking_mail") ?: ""
        // The price arrives as a JSON string under priceObject and is kept in price before being
        // parsed into PriceData.
        price = arguments?.getString("priceObject") ?: ""
        val gson = Gson()
        // The anonymous TypeToken subclass captures PriceData as the target type for Gson.
        val type = object : TypeToken<PriceData>() {

        }.type
        priceObject = gson.fromJson(price, type)
        // If no event is stored or its pnr is null, the safe calls give null and toString() turns
        // that into the text "null", which then becomes the pnr sent with the fetch.
        pnr = selectedBusStorageManager?.getPaymentSuccessEvent()?.pnr.toString()
        // Polling starts only after pnr is set, because the captured branch sends pnr in the
        // booking fetch.
        schedulePNRStatusCheck()
        // Any exception while reading the stored event or sending the analytics event is only
        // logged and does not stop the screen from loading; polling is already scheduled by then.
        runCatching {
            paymentSuccessEvent = selectedBusStorageManager?.getPaymentSuccessEvent() ?: PaymentSuccessEvent()
            FirebaseHelper.payment_successful(
                    paymentSuccessEvent.fromCity, paymentSuccessEvent.toCity,
                    finalDate, paymentSuccessEvent.boardingPoint, paymentSuccessEvent.dropPoint,
                    selectedBusStorageManager?.getSelectedBusObject()?.type, "" + priceObject.totalPayablePrice,
                    "" + priceObject.totalPrice, "" + priceObject.couponValue,
                    "" + paymentSuccessEvent.mobileNumber, paymentSuccessEvent.email,
                    "" + priceObject.zingCashDiscount, "success", paymentSuccessEvent.connectionName,
                    paymentSuccessEvent.serviceName, paymentSuccessEvent.pnr)

        }.exceptionOrNull()?.let { e -> logger.errorLog(e.message) }

        // Registered in the disabled state with an empty body and tied to the view lifecycle, so
        // as registered it does not take over back presses.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, false) { }
    }

    override fun onDestroyView() {
        // Cancels any pending poll so the runnable cannot fire after the view is gone; otherwise
        // it would keep reposting itself.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun schedulePNRStatusCheck() {
        // The first check fires 2 s after the view is created. Each run requests the status and
        // then reposts itself, so checks keep coming until a response handler or onDestroyView
        // clears the Handler.
        handler.postDelayed(object : Runnable {
            override fun run() {
                paymentValidationApi()
                handler.postDelayed(this, 2000) // Reschedule the task after 2 seconds
            }
        }, 2000)
    }

    /**
     * Sends one status request per poll when a session exists. The headers carry the session and a
     * trace id built from B2CANDROID- and a random UUID, so each poll has a distinct trace id.
     */
    private fun paymentValidationApi() {

        val headers = HashMap<String, String>()
        // Without a session no request can be made, so polling stops and DetailActivity is opened,
        // with the whichFragment extra naming the screen it should show.
        if (StaticFields.getSession() != null) {
            headers["X-SESSION"] = StaticFields.getSession()
            headers["X-TRACE-ID"] = "B2CANDROID-" + UUID.randomUUID()

            checkOutApiController?.getPaymentStatus(MyUrls.PAYMENT_STATUS, headers)
        } else {
            handler.removeCallbacksAndMessages(null)
            activity?.let {
                val intent = Intent(it, DetailActivity::class.java)
                intent.putExtra("whichFragment", "PaymentFailedMarketPlaceFragment")
                startActivity(intent)
                // finishAffinity closes this activity and the ones below it in the same task, so
                // back does not return to this waiting screen.
                activity?.finishAffinity()
            }
        }


    }

    /**
     * Dispatches replies by event number. Unlisted events and null data are ignored, and 56 and 62
     * share one handler.
     */
    override fun getApiData(events: Int, argumentData: ArgumentData?) {
        when (events) {
            22 ->
                if (argumentData != null) {
                    parsePaymentStatus(argumentData)
                }

            // Event 24 builds the full booking model before routing, while 56 and 62 read only the
            // status field.
            24 -> if (argumentData != null) {
                parsePnrBookingDetail(argumentData)
            }

            56 -> if (argumentData != null) {
                parseFetchBooking(argumentData)
            }
            62 -> if (argumentData != null) {
                parseFetchBooking(argumentData)
            }
        }
    }

    /**
     * Reads only the first booking in the data array and routes on its status, compared without
     * case. CONFIRMED opens BookingSuccessfulFragment with bookingCollection and pnr, CREATED
     * opens TicketDetailsActivity and finishes this one, and FAILED opens
     * PaymentFailedMarketPlaceFragment. Any other status, a non-ok statusCode or an empty array
     * leaves the screen as it is.
     */
    private fun parseFetchBooking(argumentData: ArgumentData) {
        try {
            val dataObject = JSONObject(argumentData.response)
            val statusCode = dataObject.getString("statusCode")
            if (statusCode.equals("ok", ignoreCase = true)) {
                // getString returns the array's JSON text here and JSONArray parses it back, so a
                // data value that is a string holding an array is accepted too.
                val dataArray = JSONArray(dataObject.getString("data"))
                if (dataArray.length() > 0) {
                    val bookingDataObj = dataArray.getJSONObject(0)
                    // An exception in here, such as a missing status key, is caught by runCatching
                    // and only logged, so the outer JSONException catch never sees it.
                    runCatching {
                        val status = bookingDataObj.getString("status")
                        if (status.equals("CONFIRMED", ignoreCase = true)) {
                            val args = Bundle()
                            args.putString("bookingCollection", bookingCollection)
                            args.putString("pnr", pnr)
                            val bkFragment = BookingSuccessfulFragment()
                            bkFragment.arguments = args
                            activity?.let {
                                Utility.addReplaceFragment(
                                        it,
                                        bkFragment,
                                        R.id.frameLayout,
                                        false,
                                        false
                                )
                            }
                        } else if (status.equals("CREATED", ignoreCase = true)) {
                            // The extras pass bookingCollection and pnr plus the fixed values
                            // dialogRequired, isFromBooking and status CREATED for the ticket
                            // screen to read.
                            val intent =
                                Intent(context, TicketDetailsActivity::class.java)
                            intent.putExtra("dialogRequired", true)
                            intent.putExtra("bookingCollection", bookingCollection)
                            intent.putExtra("pnr", pnr)
                            intent.putExtra("isFromBooking", true)
                            intent.putExtra("status", "CREATED")
                            startActivity(intent)
                            activity?.finish()
                        } else if (status.equals("FAILED", ignoreCase = true)) {
                            activity?.let {
                                Utility.addReplaceFragment(
                                        it,
                                        PaymentFailedMarketPlaceFragment(),
                                        R.id.frameLayout,
                                        false,
                                        false
                                )
                            }
                        }


                    }.exceptionOrNull()?.let { e -> logger.errorLog(e.message) }
                }
            }

        } catch (je: JSONException) {
            // Malformed JSON is only logged, and no screen is opened.
            logger.errorLog(je.toString())
        }
    }

    /**
     * Routes the same way as parseFetchBooking, but the first booking is first turned into a full
     * BookingConfirmedData and stored in bookingConfirmedData, so any required key missing from it
     * stops the routing.
     */
    private fun parsePnrBookingDetail(argumentData: ArgumentData) {
        try {
            val dataObject = JSONObject(argumentData.response)
            val statusCode = dataObject.getString("statusCode")
            if (statusCode.equals("ok", ignoreCase = true)) {
                val dataArray = JSONArray(dataObject.getString("data"))
                if (dataArray.length() > 0) {
                    val bookingDataObj = dataArray.getJSONObject(0)
                    runCatching {
                        // parseBookingConfirmation throws JSONException for a missing required
                        // key; runCatching catches it and logs the message, and no navigation
                        // happens.
                        bookingConfirmedData = parseBookingConfirmation(bookingDataObj)

                        // status is read through a safe call; the nullable equals returns false
                        // for a null status, so a null status matches no branch.
                        if (bookingConfirmedData?.status.equals("CONFIRMED", ignoreCase = true)) {
                            val args = Bundle()
                            args.putString("bookingCollection", bookingCollection)
                            args.putString("pnr", pnr)
                            val bkFragment = BookingSuccessfulFragment()
                            bkFragment.arguments = args
                            activity?.let {
                                Utility.addReplaceFragment(
                                        it,
                                        bkFragment,
                                        R.id.frameLayout,
                                        false,
                                        false
                                )
                            }
                        } else if (bookingConfirmedData?.status.equals("CREATED", ignoreCase = true)) {
                            val intent =
                                Intent(context, TicketDetailsActivity::class.java)
                            intent.putExtra("dialogRequired", true)
                            intent.putExtra("bookingCollection", bookingCollection)
                            intent.putExtra("pnr", pnr)
                            intent.putExtra("isFromBooking", true)
                            intent.putExtra("status", "CREATED")
                            startActivity(intent)
                            activity?.finish()
                        } else if (bookingConfirmedData?.status.equals("FAILED", ignoreCase = true)) {
                            activity?.let {
                                Utility.addReplaceFragment(
                                        it,
                                        PaymentFailedMarketPlaceFragment(),
                                        R.id.frameLayout,
                                        false,
                                        false
                                )
                            }
                        }


                    }.exceptionOrNull()?.let { e -> logger.errorLog(e.message) }
                }
            }

        } catch (je: JSONException) {
            logger.errorLog(je.toString())
        }
    }

    /**
     * Handles one poll reply. A captured or failed status ends polling. A missing data object or
     * status returns silently and leaves polling running. Any other status inside an ok reply does
     * nothing, so the next poll asks again. A non-ok statusCode or bad JSON stops polling and
     * shows the marketplace failure screen.
     */
    private fun parsePaymentStatus(argumentData: ArgumentData) {
        // Replies already in flight when polling stopped can still arrive; this guard lets only
        // the first final status act.
        if (paymentStatusHandled) return
        try {
            val dataObject = JSONObject(argumentData.response)
            val statusCode = dataObject.getString("statusCode")
            if (statusCode.equals("ok", ignoreCase = true)) {
                if (dataObject.has("data")) {
                    val json_object_data = dataObject.getJSONObject("data")
                    if (json_object_data.has("status")) {
                        val status = json_object_data.getString("status")
                        // For a captured payment the analytics call goes first, then polling
                        // stops, the flag is set and the booking fetch starts.
                        if (status.equals("captured", ignoreCase = true)) {
                            runCatching {
                                // Concatenating with an empty string turns each value into text,
                                // so a missing bus object gives the text null, and a missing start
                                // time falls back to 0 before date conversion.
                                SingularEvents.hitSingularEvent(
                                        "payment_confirm",
                                        CreateSingularBodies.createPaymentConfirm(
                                                "" + selectedBusStorageManager?.getSelectedBusObject()?.fromCity,
                                                "" + selectedBusStorageManager?.getSelectedBusObject()?.toCity,
                                                "" + paymentSuccessEvent.boardingPoint,
                                                "" + paymentSuccessEvent.dropPoint,
                                                "" + SingularDateMethods.getTripDateFromMillies(
                                                        selectedBusStorageManager?.getSelectedBusObject()?.startTimeInMillscity ?: 0L),
                                                "" + selectedBusStorageManager?.getSelectedBusObject()?.vehicleType,
                                                "" + priceObject.totalPrice,
                                                "" + priceObject.totalPayablePrice,
                                                "" + priceObject.couponValue,
                                                "" + priceObject.zingCashDiscount,
                                                "" + booking_number,
                                                "" + booking_mail,
                                                "" + selectedBusStorageManager?.getSelectedBusObject()?.serviceName,
                                                "" + paymentSuccessEvent.connectionName,
                                                "" + pnr,
                                                "",
                                                "" + priceObject.climes, ""
                                        )
                                )


                            }.exceptionOrNull()?.let { e -> logger.errorLog(e.toString()) }
                            // Polling stops before the fetch so that no later status reply can
                            // start a second fetch.
                            handler.removeCallbacksAndMessages(null)
                            paymentStatusHandled = true
                            // The URL built from BOOKING_DETAILS and pnr is stored by
                            // hitPNRLoginDialog, but the fetch itself is addressed by
                            // bookingCollection and pnr.
                            hitPNRLoginDialog(MyUrls.BOOKING_DETAILS + pnr)
                        } else if (status.equals("failed", ignoreCase = true)) {
                            // The flag is set before the extra fields are read. If expiryTime or
                            // amount is missing, the catch below shows the marketplace failure
                            // screen, and later replies are still ignored.
                            paymentStatusHandled = true

                            // Only a true isPabAllowed leads to PaymentFailedFragment, which
                            // receives expiryTime and amount; a missing or false flag gives the
                            // marketplace failure screen.
                            if (json_object_data.has("isPabAllowed") && json_object_data.getBoolean("isPabAllowed")) { // Check if "isPabAllowed" kay is present in the payload
                                val time = json_object_data.getLong("expiryTime")
                                val amount = json_object_data.getDouble("amount")
                                val args = Bundle()
                                args.putLong("expiryTime", time)
                                args.putDouble("amount", amount)
                                val fragment = PaymentFailedFragment()
                                fragment.arguments = args
                                activity?.let {
                                    Utility.addReplaceFragment(
                                            it,
                                            fragment,
                                            R.id.frameLayout,
                                            false,
                                            false
                                    )
                                }
                            } else {
                                activity?.let {
                                    Utility.addReplaceFragment(
                                            it,
                                            PaymentFailedMarketPlaceFragment(),
                                            R.id.frameLayout,
                                            false,
                                            false
                                    )
                                }
                            }


                            // payment_failed is sent for every failed status, after the
                            // screen change above. It reuses the payment-confirm body
                            // with the same fields.
                            runCatching {
                                SingularEvents.hitSingularEvent(
                                        "payment_failed",
                                        CreateSingularBodies.createPaymentConfirm(
                                                "" + selectedBusStorageManager?.getSelectedBusObject()?.fromCity,
                                                "" + selectedBusStorageManager?.getSelectedBusObject()?.toCity,
                                                "" + paymentSuccessEvent.boardingPoint,
                                                "" + paymentSuccessEvent.dropPoint,
                                                "" + SingularDateMethods.getTripDateFromMillies(
                                                        selectedBusStorageManager?.getSelectedBusObject()?.startTimeInMillscity ?: 0L
                                                ),
                                                "" + selectedBusStorageManager?.getSelectedBusObject()?.vehicleType,
                                                "" + priceObject.totalPrice,
                                                "" + priceObject.totalPayablePrice,
                                                "" + priceObject.couponValue,
                                                "" + priceObject.zingCashDiscount,
                                                "" + booking_number,
                                                "" + booking_mail,
                                                "" + selectedBusStorageManager?.getSelectedBusObject()?.serviceName,
                                                "" + paymentSuccessEvent.connectionName,
                                                "" + pnr,
                                                "",
                                                "" + priceObject.climes, ""
                                        )
                                )


                            }.exceptionOrNull()?.let { e -> logger.errorLog(e.toString()) }
                            // In this branch polling stops after the screen change and the
                            // analytics call, unlike the captured branch, where it stops before
                            // the fetch.
                            handler.removeCallbacksAndMessages(null)
                        }
                    } else {
                        return
                    }

                } else {
                    return
                }

            } else {
                // A non-ok statusCode is treated as final: polling stops and the marketplace
                // failure screen is shown, while paymentStatusHandled stays false.
                handler.removeCallbacksAndMessages(null)
                activity?.let {
                    Utility.addReplaceFragment(
                            it,
                            PaymentFailedMarketPlaceFragment(),
                            R.id.frameLayout,
                            false,
                            false
                    )
                }
            }

        } catch (je: JSONException) {
            // Unparseable replies end up here, and so does a failed status that lacks expiryTime
            // or amount.
            handler.removeCallbacksAndMessages(null)
            activity?.let {
                Utility.addReplaceFragment(
                        it,
                        PaymentFailedMarketPlaceFragment(),
                        R.id.frameLayout,
                        false,
                        false
                )
            }
        }
    }

    /**
     * Builds the request headers and a bookingCollection from the selected bus, then asks
     * zingbusApiController for the booking by pnr. The bus flags are checked in order and later
     * checks win: isZingbus true with isGdsTrip true gives GDS, but if isCoreConnectingTrip is
     * also true the result becomes FIRSTMILECONNECTING. With no bus object every check is false
     * and MARKETPLACE stays.
     */
    private fun hitPNRLoginDialog(bookingUrl: String) {
        pnrDetailsBookingUrl = bookingUrl
        // The store is created again if missing, because the token for the Authorization header is
        // read from it.
        if (zingbusAppStorage == null) {
            zingbusAppStorage = ZingbusAppStorage()
        }
        val headers = HashMap<String, String>()
        headers["X-SESSION"] = StaticFields.getSession()
        headers["Authorization"] = "Bearer " + zingbusAppStorage?.getToken()
        headers["X-TRACE-ID"] = "B2CANDROID-" + UUID.randomUUID()
        bookingCollection = "MARKETPLACE"
        if (selectedBusStorageManager?.getSelectedBusObject()?.isZingbus == true) {
            bookingCollection = "ZINGBUS"
            if (selectedBusStorageManager?.getSelectedBusObject()?.isGdsTrip == true) {
                bookingCollection = "GDS"
            }
        }
        // Connecting trips override every earlier value, whether or not the trip is a zingbus one.
        if (selectedBusStorageManager?.getSelectedBusObject()?.isCoreConnectingTrip == true) {
            bookingCollection = "FIRSTMILECONNECTING"
        } else if (selectedBusStorageManager?.getSelectedBusObject()?.isGdsConnectingTrip == true) {
            bookingCollection = "FIRSTMILECONNECTING"
        }
        zingbusApiController?.fetchAfterBooking(
                bookingCollection,
                pnr,
                headers
        )
    }


    /**
     * Network errors for 22 and 24 both stop polling, show a toast and open the marketplace
     * failure screen; errors for any other event are ignored.
     */
    override fun getApiError(events: Int, error: VolleyError?) {
        when (events) {
            22 -> {
                handler.removeCallbacksAndMessages(null)
                context?.let {
                    Toast.makeText(it, "Something went wrong please. Try Again! ", Toast.LENGTH_LONG)
                        .show()
                }
                activity?.let {
                    Utility.addReplaceFragment(
                            it,
                            PaymentFailedMarketPlaceFragment(),
                            R.id.frameLayout,
                            false,
                            false
                    )
                }
            }

            24 -> {
                context?.let {
                    Toast.makeText(it, "Something went wrong please. Try Again! ", Toast.LENGTH_LONG)
                            .show()
                }
                handler.removeCallbacksAndMessages(null)
                activity?.let {
                    Utility.addReplaceFragment(
                            it,
                            PaymentFailedMarketPlaceFragment(),
                            R.id.frameLayout,
                            false,
                            false)
                }
            }
        }
    }

    /**
     * Builds a BookingConfirmedData from one booking object. Keys read with plain getters are
     * required and throw JSONException when absent; the guarded ones fall back to false, 0, 0f or
     * an empty string. Nested objects are read as text and parsed again, so each may arrive either
     * as an object or as a string holding JSON.
     */
    private fun parseBookingConfirmation(dataObejct: JSONObject): BookingConfirmedData {
        val data = BookingConfirmedData()
        data.name = dataObejct.getString("name")
        data.showChangeBp = false
        data.showChangeDp = false
        data.toStationDate = 0
        // Defaults are set first so that a key that is absent or JSON null keeps them; has alone
        // does not rule out an explicit null, hence the isNull check.
        if (dataObejct.has("showChangeBp") && !dataObejct.isNull("showChangeBp")) data.showChangeBp =
                dataObejct.getBoolean("showChangeBp")
        if (dataObejct.has("showChangeDp") && !dataObejct.isNull("showChangeDp")) data.showChangeDp =
                dataObejct.getBoolean("showChangeDp")
        if (dataObejct.has("toStationDate") && !dataObejct.isNull("toStationDate")) data.toStationDate =
                dataObejct.getLong("toStationDate")
        data.mobileNo = dataObejct.getLong("mobileNo")
        data.returnCouponDescription = dataObejct.getString("returnCouponDescription")
        if (dataObejct.has("returnJourneyCouponCode")) data.returnJourneyCouponCode =
                dataObejct.getString("returnJourneyCouponCode")
        data.email = dataObejct.getString("email")
        data.bookingCode = dataObejct.getString("bookingCode")
        val price = JSONObject(dataObejct.getString("price"))
        data.price = parsePrice(price)
        data.status = dataObejct.getString("status")
        data.createdOn = dataObejct.getLong("createdOn")
        val boardingPointObject = JSONObject(dataObejct.getString("boardingPoint"))
        data.boardingPoint = parseBoardingPoint(boardingPointObject)
        val dropPointObject = JSONObject(dataObejct.getString("dropPoint"))
        data.dropPoint = parseDropPoint(dropPointObject)
        data.departureDate = dataObejct.getLong("departureDate")
        val tripChartArray = JSONArray(dataObejct.getString("tripChart"))
        data.tripChart = parseTripChart(tripChartArray)
        data.couponApplied = dataObejct.getString("couponApplied")
        data.transactionType = dataObejct.getString("transactionType")
        data.id = dataObejct.getString("id")
        data.canCancel = dataObejct.getBoolean("canCancel")
        data.isCashCollectionAvailable = dataObejct.getBoolean("isCashCollectionAvailable")
        data.isPartialCancellationAllowed =
                dataObejct.getBoolean("isPartialCancellationAllowed")
        data.amountToCollect = 0f
        if (dataObejct.has("amountToCollect") && !dataObejct.isNull("amountToCollect")) data.amountToCollect =
                dataObejct.getDouble("amountToCollect").toFloat()
        data.isMarketPlaceBooking = false
        if (dataObejct.has("isMarketPlaceBooking") && !dataObejct.isNull("isMarketPlaceBooking")) {
            data.isMarketPlaceBooking = dataObejct.getBoolean("isMarketPlaceBooking")
        }
        data.isPartialPayment = false
        if (dataObejct.has("isPartialPayment") && !dataObejct.isNull("isPartialPayment")) {
            data.isPartialPayment = dataObejct.getBoolean("isPartialPayment")
        }
        data.marketPlaceText = ""
        if (dataObejct.has("marketPlaceText") && !dataObejct.isNull("marketPlaceText")) {
            data.marketPlaceText = dataObejct.getString("marketPlaceText")
        }
        data.fromStationStartDate = ""
        if (dataObejct.has("fromStationStartDate") && !dataObejct.isNull("fromStationStartDate")) {
            data.fromStationStartDate = dataObejct.getString("fromStationStartDate")
        }
        data.fromStationEndDate = ""
        if (dataObejct.has("fromStationEndDate") && !dataObejct.isNull("fromStationEndDate")) {
            data.fromStationEndDate = dataObejct.getString("fromStationEndDate")
        }
        if (dataObejct.has("seatTypeMapping") && !dataObejct.isNull("seatTypeMapping")) {
            val seatTypeMappingObject = dataObejct.getJSONObject("seatTypeMapping")
            data.seatTypeMapping = parseSeatTypeMapping(seatTypeMappingObject)
        }
        if (dataObejct.has("payAtBoardingText")) {
            val textObject = JSONObject(dataObejct.getString("payAtBoardingText"))
            data.payAtBoardingText = payAtBoardingText(textObject)
        }
        if (dataObejct.has("cancellationPolicy")) {
            data.cancellationPolicy = dataObejct.getString("cancellationPolicy")
        } else {
            data.cancellationPolicy = ""
        }

        // Check if "refundAmount" kay is present in the payload
        if (dataObejct.has("refundAmount")) {
            data.refundAmount = dataObejct.getInt("refundAmount")
        } else {
            data.refundAmount = 0
        }

        // Check if "cancellationReason" kay is present in the payload
        if (dataObejct.has("cancellationReason")) {
            data.cancellationReason = dataObejct.getString("cancellationReason")
        } else {
            data.cancellationReason = ""
        }
        // isVirtualTrip is required and decides how busType and changePoint are read.
        data.isVirtualTrip = dataObejct.getBoolean("isVirtualTrip")
        if (dataObejct.has("changePoint")) {
            val changePointObject = JSONObject(dataObejct.getString("changePoint"))
            data.changePoint = parseChangePoint(changePointObject)
        }
        // For virtual trips busType is an array and only its first element is used; otherwise it
        // is a single object.
        if (dataObejct.has("busType")) {
            if (data.isVirtualTrip) {
                val busTypeArray = dataObejct.getJSONArray("busType")
                val busTypeObject = busTypeArray.getJSONObject(0)
                data.busType = parseBusType(busTypeObject)
            } else {
                val busTypeObject = JSONObject(dataObejct.getString("busType"))
                data.busType = parseBusType(busTypeObject)
            }
        }
        // This block runs regardless of the one above and sets busType again, so busType is
        // required in both cases. A non-virtual trip always ends with changePoint null, while a
        // virtual trip requires changeStationStartDate, changeStationEndDate and changePoint.
        if (!data.isVirtualTrip) {
            val busTypeObject = JSONObject(dataObejct.getString("busType"))
            data.busType = parseBusType(busTypeObject)
            data.changePoint = null
        } else {
            data.changeStationStartDate = dataObejct.getLong("changeStationStartDate")
            data.changeStationEndDate = dataObejct.getLong("changeStationEndDate")
            val busTypeArray = dataObejct.getJSONArray("busType")
            val busTypeObject = busTypeArray.getJSONObject(0)
            data.busType = parseBusType(busTypeObject)
            val changePointObject = JSONObject(dataObejct.getString("changePoint"))
            data.changePoint = parseChangePoint(changePointObject)
        }

        return data
    }

    /**
     * Each seat count defaults to 0 when its key is absent; for example an object with only
     * sleeper 4 gives sleeper 4 and every other count 0.
     */
    private fun parseSeatTypeMapping(seatTypeMappingObject: JSONObject): SeatTypeMapping {
        val seatTypeMapping = SeatTypeMapping()
        seatTypeMapping.seater = 0
        if (seatTypeMappingObject.has("seater")) {
            seatTypeMapping.seater = seatTypeMappingObject.getInt("seater")
        }
        seatTypeMapping.lastRowSeat = 0
        if (seatTypeMappingObject.has("lastRowSeat")) {
            seatTypeMapping.lastRowSeat = seatTypeMappingObject.getInt("lastRowSeat")
        }
        seatTypeMapping.semiSleeper = 0
        if (seatTypeMappingObject.has("semiSleeper")) {
            seatTypeMapping.semiSleeper = seatTypeMappingObject.getInt("semiSleeper")
        }
        seatTypeMapping.sideSleeper = 0
        if (seatTypeMappingObject.has("sideSleeper")) {
            seatTypeMapping.sideSleeper = seatTypeMappingObject.getInt("sideSleeper")
        }
        seatTypeMapping.sleeper = 0
        if (seatTypeMappingObject.has("sleeper")) {
            seatTypeMapping.sleeper = seatTypeMappingObject.getInt("sleeper")
        }
        return seatTypeMapping
    }

    /**
     * All four text fields are required; a missing one throws and abandons the whole booking
     * parse.
     */
    private fun payAtBoardingText(textObject: JSONObject): PayAtBoardingText {
        val payAtBoardingText = PayAtBoardingText()
        payAtBoardingText.paymentMode = textObject.getString("paymentMode")
        payAtBoardingText.tagName = textObject.getString("tagName")
        payAtBoardingText.subtext = textObject.getString("subtext")
        payAtBoardingText.payButtonText = textObject.getString("payButtonText")
        return payAtBoardingText
    }

    /**
     * Requires all four keys; any missing one throws JSONException up to the caller.
     */
    private fun parseBusType(busTypeObject: JSONObject): BusType {
        val busType = BusType()
        busType.name = busTypeObject.getString("name")
        busType._id = busTypeObject.getString("_id")
        busType.isAc = busTypeObject.getBoolean("isAc")
        busType.seatArrangementTypeId = busTypeObject.getString("seatArrangementTypeId")
        return busType
    }

    /**
     * Requires name, address, city and a numeric time.
     */
    private fun parseChangePoint(changePointObject: JSONObject): ChangePoint {
        val changePoint = ChangePoint()
        changePoint.name = changePointObject.getString("name")
        changePoint.address = changePointObject.getString("address")
        changePoint.city = changePointObject.getString("city")
        changePoint.time = changePointObject.getLong("time")
        return changePoint
    }

    /**
     * Builds one TripChart per array element, in order, and an empty array gives an empty list.
     * The insurance amount and climes default to 0 when absent or null, and the other fields are
     * required. paidAmount is read as an Int, so 499.5 becomes 499.
     */
    private fun parseTripChart(tripChartArray: JSONArray): List<TripChart> {
        val tripChartList = ArrayList<TripChart>()
        if (tripChartArray.length() > 0) {
            for (i in 0 until tripChartArray.length()) {
                val tripChartObject = tripChartArray.getJSONObject(i)
                val tripChart = TripChart()
                tripChart.id = tripChartObject.getString("id")
                tripChart.gender = tripChartObject.getString("gender")
                tripChart.name = tripChartObject.getString("name")
                tripChart.seatLabel = tripChartObject.getString("seatLabel")
                tripChart.paidAmount = tripChartObject.getInt("paidAmount")
                tripChart.travelInsuranceAmount = 0
                if (tripChartObject.has("travelInsuranceAmount") && !tripChartObject.isNull("travelInsuranceAmount")) tripChart.travelInsuranceAmount =
                        tripChartObject.getInt("travelInsuranceAmount")
                tripChart.climes = 0
                if (tripChartObject.has("climes") && !tripChartObject.isNull("climes")) tripChart.climes =
                        tripChartObject.getInt("climes")
                tripChart.status = tripChartObject.getString("status")
                tripChart.tripChartCode = tripChartObject.getString("tripChartCode")
                tripChartList.add(tripChart)
            }
        }
        return tripChartList
    }

    /**
     * Requires every field, with time read as a Long.
     */
    private fun parseDropPoint(dropPointObject: JSONObject): DropPoint {
        val dropPoint = DropPoint()
        dropPoint.name = dropPointObject.getString("name")
        dropPoint.address = dropPointObject.getString("address")
        dropPoint.city = dropPointObject.getString("city")
        dropPoint.time = dropPointObject.getLong("time")
        dropPoint.state = dropPointObject.getString("state")
        dropPoint.cityId = dropPointObject.getString("cityId")
        return dropPoint
    }

    /**
     * Requires every field, with time read as a Long; any missing key throws and abandons the
     * booking parse.
     */
    private fun parseBoardingPoint(boardingPointObject: JSONObject): BoardingPoint {
        val boardingPoint = BoardingPoint()
        boardingPoint.name = boardingPointObject.getString("name")
        boardingPoint.address = boardingPointObject.getString("address")
        boardingPoint.city = boardingPointObject.getString("city")
        boardingPoint.state = boardingPointObject.getString("state")
        boardingPoint.cityId = boardingPointObject.getString("cityId")
        boardingPoint.time = boardingPointObject.getLong("time")
        return boardingPoint
    }

    /**
     * Required amounts are read as Double and narrowed to Float, and climes is read as an Int. The
     * four optional amounts default to 0f when absent or null; for example totalPrice 1249.0
     * becomes 1249.0f, and a missing discountedTotalPrice stays 0f.
     */
    private fun parsePrice(priceObject: JSONObject): Price {
        val price = Price()
        price.totalPrice = priceObject.getDouble("totalPrice").toFloat()
        price.basePrice = priceObject.getDouble("basePrice").toFloat()
        price.gst = priceObject.getDouble("gst").toFloat()
        price.couponValue = priceObject.getDouble("couponValue").toFloat()
        price.paidAmount = priceObject.getDouble("paidAmount").toFloat()
        price.zingCashDiscount = priceObject.getDouble("zingCashDiscount").toFloat()
        price.climes = priceObject.getInt("climes")
        price.advanceAmount = 0f
        if (priceObject.has("advanceAmount") && !priceObject.isNull("advanceAmount")) price.advanceAmount =
                priceObject.getDouble("advanceAmount").toFloat()
        price.zingpassDiscount = 0f
        if (priceObject.has("zingpassDiscount") && !priceObject.isNull("zingpassDiscount")) price.zingpassDiscount =
                priceObject.getDouble("zingpassDiscount").toFloat()
        price.discountedTotalPrice = 0f
        if (priceObject.has("discountedTotalPrice") && !priceObject.isNull("discountedTotalPrice")) price.discountedTotalPrice =
                priceObject.getDouble("discountedTotalPrice").toFloat()
        price.travelInsuranceAmount = 0f
        if (priceObject.has("travelInsuranceAmount") && !priceObject.isNull("travelInsuranceAmount")) price.travelInsuranceAmount =
                priceObject.getDouble("travelInsuranceAmount").toFloat()
        return price
    }

}
