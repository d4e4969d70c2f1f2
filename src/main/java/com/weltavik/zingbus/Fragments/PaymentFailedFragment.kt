/*
 * Shows a payment-failed screen with the amount due and a countdown to an expiry time, and lets
 * the user either retry the booking as pay-later or leave for a new trip search. onViewCreated
 * reads the expiryTime and amount arguments, builds the helpers, starts the countdown and then
 * wires the clicks. If the countdown reaches zero, the screen is replaced by
 * PaymentFailedMarketPlaceFragment. A pay-later tap sends a request; CheckOutApiController answers
 * through getApiData or getApiError. A successful answer yields a PNR, which triggers a
 * booking-details request whose result picks BookingSuccessfulFragment or the marketplace
 * fragment. The progress dialog opened before the first request stays up across both requests.
 */
package com.weltavik.zingbus.Fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.activity.addCallback
import androidx.fragment.app.Fragment

import com.android.volley.VolleyError
import com.weltavik.zingbus.Model.BookingConfirmed.BoardingPoint
import com.weltavik.zingbus.Model.BookingConfirmed.BookingConfirmedData
import com.weltavik.zingbus.Model.BookingConfirmed.BusType
import com.weltavik.zingbus.Model.BookingConfirmed.DropPoint
import com.weltavik.zingbus.Model.BookingConfirmed.Price
import com.weltavik.zingbus.Model.BookingConfirmed.SeatTypeMapping
import com.weltavik.zingbus.Model.BookingConfirmed.TripChart
import com.weltavik.zingbus.Model.ChangePoint
import com.weltavik.zingbus.Model.NotificationModel
import com.weltavik.zingbus.Model.PayAtBoardingText
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.NetworkConnect.ArgumentData
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.MixPanelHelper
import com.weltavik.zingbus.Utils.MyUrls
import com.weltavik.zingbus.Utils.StaticFields
import com.weltavik.zingbus.Utils.UsedMethods
import com.weltavik.zingbus.Utils.Utility
import com.weltavik.zingbus.Utils.ZingbusProgressHelper
import com.weltavik.zingbus.activity.DetailActivity
import com.weltavik.zingbus.activity.TripSearchActivityV3
import com.weltavik.zingbus.checkoutPackage.CheckOutApiController
import com.weltavik.zingbus.storage.BookingConfirmedStorageManager
import com.weltavik.zingbus.storage.NotificationStorage
import com.weltavik.zingbus.storage.SharedPreferencesManager
import com.weltavik.zingbus.storage.ZingbusAppStorage

import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.UUID

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PaymentFailedFragment : Fragment(), ApiResponse {

    /**
     * The view references stay null until onViewCreated assigns them, which is why the timer and
     * click code reach them through safe calls.
     */
    var tvBack: TextView? = null
    var btnBook: Button? = null
    var tvTimeLeft: TextView? = null
    var notificationStorage: NotificationStorage? = null
    private var zingbusAppStorage: ZingbusAppStorage? = null
    /**
     * Loaded from BookingConfirmedStorageManager in onViewCreated, then replaced by the freshly
     * parsed booking in parsePnrBookingLogin; only its status is read in this class.
     */
    var bookingConfirmedData: BookingConfirmedData? = null
    var mixPanelHelper = MixPanelHelper(context)
    private val TAG = "PaymentFailedFragment"
    /**
     * Constructed with this fragment as the ApiResponse, so every request made through it reports
     * back via getApiData or getApiError.
     */
    var checkOutApiController: CheckOutApiController? = null
    private var zingbusProgressHelper: ZingbusProgressHelper? = null
    /**
     * Filled by parsePayLater from the pay-later response and appended to MyUrls.BOOKING_DETAILS
     * to form the booking-details request.
     */
    private var pnr = ""
    private var hitEventHelper: HitEventHelper? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_payment_failed2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var sharedPreferencesManager = SharedPreferencesManager.getInstance(context)
        val arg = arguments
        // Bundle.getLong and getDouble return 0 for a missing key, so with no arguments the
        // countdown starts from an expiry of 0 and the amount label shows 0.
        val expiryTime = arg?.getLong("expiryTime") ?: 0L
        val amount = arg?.getDouble("amount") ?: 0.0
        notificationStorage = NotificationStorage()
        hitEventHelper = HitEventHelper()
        val bookingConfirmedStorageManager = BookingConfirmedStorageManager(sharedPreferencesManager)
        bookingConfirmedData = bookingConfirmedStorageManager.bookingConfirmedObject
        tvBack = view.findViewById(R.id.tvBack)
        btnBook = view.findViewById(R.id.btnBook)
        var tvNetAmount = view.findViewById<TextView>(R.id.tvNetAmount)
        // toInt truncates toward zero, so an amount of 499.75 is shown as 499 with no currency or
        // decimals.
        tvNetAmount.text=amount.toInt().toString()
        tvTimeLeft = view.findViewById<TextView>(R.id.tvTimeLeft)
        zingbusProgressHelper = ZingbusProgressHelper()
        // The controller needs a context, so it is built here rather than at field initialisation,
        // when the fragment is not yet attached.
        checkOutApiController = CheckOutApiController(context, this)
        zingbusAppStorage = ZingbusAppStorage()
        updateTime(expiryTime)
        clickEvents()
    }

    /**
     * Runs a self-reposting Runnable on a Handler bound to the calling thread's looper, which is
     * the main thread here because onViewCreated calls it. Each tick recomputes the remaining time
     * from the wall clock instead of decrementing a counter, so a delayed tick does not make the
     * display drift.
     */
    private fun updateTime(expiryTime: Long) {
        val handler = Handler()
        val runnable: Runnable = object : Runnable {
            // Set once a tick has seen time left, so an expiry passed between ticks is still acted on.
            private var counting = false
            override fun run() {
                // The view is gone once the fragment is replaced or destroyed, so the loop ends.
                if (view == null) return
                val futureDate = Date(expiryTime)
                // Get the current date
                val currentDate = Date()
                // Comparing against a fresh Date on every tick means a device clock change moves
                // the countdown at once.
                if (currentDate.before(futureDate)) {
                    counting = true
                    // Subtract the current time from the future time to get the remaining time
                    val remainingTime = futureDate.time - currentDate.time
                    // Integer division drops leftover milliseconds: 125,400 ms gives 125 s, then
                    // seconds = 5 and minutes = 2, shown as "2 min 5 secs". Minutes wrap at 60, so
                    // 3,725 s shows as "2 min 5 secs" as well.
                    var remainingSeconds = remainingTime / 1000
                    val seconds = remainingSeconds % 60
                    // Calculate remaining minutes
                    var remainingMinutes = remainingSeconds / 60
                    val minutes = remainingMinutes % 60
                    tvTimeLeft?.text = minutes.toString() + " min " + seconds + " secs"
                    // Because both parts wrap, this holds whenever the whole seconds left are a
                    // multiple of 3600, the usual case being under one second left, for example
                    // 800 ms giving 0 and 0.
                    if (minutes == 0L && seconds == 0L){
                        // Removing callbacks and returning before the repost below stops the loop,
                        // so the replacement fragment is added only once.
                        handler.removeCallbacks(this);
                        Utility.addReplaceFragment(
                            activity,
                            PaymentFailedMarketPlaceFragment(),
                            R.id.frameLayout,
                            false,
                            false
                        )
                        return
                    }
                } else {
                    // When counting is still false, the expiry had already passed at the first
                    // tick (for example expiryTime 0 from missing arguments). The loop then ends
                    // with no navigation and the label keeps its layout text.
                    if (counting) {
                        Utility.addReplaceFragment(
                            activity,
                            PaymentFailedMarketPlaceFragment(),
                            R.id.frameLayout,
                            false,
                            false
                        )
                    }
                    return
                }
                // The runnable posts itself again every second, so the label is refreshed about
                // once per second until expiry or the loss of the view stops the loop.
                handler.postDelayed(this, 1000)
            }
        }
        // The first tick comes one second after the view is created, so for that second the label
        // shows whatever text the layout gives it.
        handler.postDelayed(runnable, 1000)
    }

    /**
     * Binds the back link, a back-press callback and the book button. It is called after the views
     * and helpers are assigned in onViewCreated.
     */
    private fun clickEvents() {
        tvBack?.setOnClickListener {
            // The search parameters come from the stored notification. If it or a field is null,
            // the safe calls yield null, and string concatenation writes the word "null" into the
            // URL.
            val mNotification: NotificationModel? = notificationStorage?.notification
            val intent = Intent(context, TripSearchActivityV3::class.java)
            StaticFields.setIsRefresh(false)
            intent.putExtra(
                "url",
                MyUrls.GET_SEARCH + "fromCity=" + mNotification?.fromCity + "&toCity=" + mNotification?.toCity + "&tripDate=" +  mNotification?.date + "&demandSource=B2CANDROID"
            )
            intent.putExtra("fromCity", mNotification?.fromCity)
            intent.putExtra("toCity", mNotification?.toCity)
            intent.putExtra("from_id", mNotification?.fromCityId)
            intent.putExtra("to_id", mNotification?.toCityId)
            intent.putExtra("from_value", mNotification?.fromCity)
            intent.putExtra("to_value", mNotification?.toCity)
            // The date comes from ZingbusAppStorage rather than from the notification, so it can
            // differ from the tripDate placed in the URL above.
            intent.putExtra("selectedDate", zingbusAppStorage?.finalDate ?: null)
            intent.putExtra("Home", true)
            startActivity(intent)
            // finishAffinity closes this activity and every activity below it in the task, so back
            // from the search screen cannot return to this payment screen.
            activity?.finishAffinity()
        }
        // Tied to viewLifecycleOwner, so it is removed with the view. If it were switched on
        // through isEnabled, its empty body would swallow every back press.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, false) {
            // Registered disabled; back presses are not intercepted.
        }

        // Each tap starts a fresh pay-later request with its own trace id.
        btnBook?.setOnClickListener {
            hitPaylaterApi()
        }
    }

    /**
     * The UUID suffix gives each request a distinct X-TRACE-ID, and the session header is read
     * from StaticFields at call time. The progress dialog is left open on success so it also
     * covers the follow-up booking-details request.
     */
    private fun hitPaylaterApi() {
        zingbusProgressHelper?.showProgressDialog(context)
        val headers: HashMap<String, String> =
            HashMap<String, String>()
        headers["X-SESSION"] = StaticFields.getSession()
        headers["X-TRACE-ID"] = "B2CANDROID-" + UUID.randomUUID()
        checkOutApiController?.getPayLaterApi(headers)
    }

    /**
     * The event code picks the parser: 44 goes to parsePayLater and 25 to parsePnrBookingLogin. A
     * null payload is ignored without dismissing the progress dialog, and other codes are not
     * handled here.
     */
    override fun getApiData(events: Int, argumentData: ArgumentData?) {
        when (events) {
            44 -> if (argumentData != null) parsePayLater(argumentData)
            25 -> if (argumentData != null) {
                parsePnrBookingLogin(argumentData)
            }
        }
    }

    /**
     * The dialog is dismissed for every error code. Only 25 goes further: a toast, then
     * DetailActivity opened with whichFragment set to PaymentFailedMarketPlaceFragment, and the
     * current task cleared. For any other code the user stays on this screen.
     */
    override fun getApiError(events: Int, error: VolleyError?) {
        zingbusProgressHelper?.dismissProgressDialog()
        when (events) {
            25 -> {
                try {
                    Toast.makeText(context, "Something went wrong please. Try Again! ",Toast.LENGTH_LONG).show()
                    var intent = Intent(context, DetailActivity::class.java)
                    intent.putExtra("whichFragment", "PaymentFailedMarketPlaceFragment")
                    startActivity(intent)
                    activity?.finishAffinity()
                } catch (e: Throwable) {
                    UsedMethods.failureLog(e)
                }
            }
        }
    }


    /**
     * Step one of the retry chain. statusCode is compared without case, so "OK" and "ok" both
     * pass. The pnr is then read from data and step two starts. A non-ok status or a
     * JSONException, such as a missing data or pnr key, only closes the dialog and leaves the
     * countdown running.
     */
    fun parsePayLater(argumentData: ArgumentData) {
        try {
            val jsonObject = JSONObject(argumentData.response)
            if (jsonObject.getString("statusCode").equals("ok", true)) {
                val dataJObject: JSONObject = jsonObject.getJSONObject("data")
                pnr = dataJObject.getString("pnr");
                hitPNRLogin(MyUrls.BOOKING_DETAILS + pnr);
            } else {
                zingbusProgressHelper?.dismissProgressDialog()
            }
        } catch (e: JSONException) {
            zingbusProgressHelper?.dismissProgressDialog()
        }

    }

    /**
     * Sends the booking-details request for the given URL. Its reply comes back under event 25 and
     * is handled by parsePnrBookingLogin.
     */
    private fun hitPNRLogin(booking_url: String) {
        val headers: HashMap<String, String> =
            HashMap<String, String>()
        headers["X-SESSION"] = StaticFields.getSession()
        headers["X-TRACE-ID"] = "B2CANDROID-" + UUID.randomUUID()
        checkOutApiController?.bookingDetailsForPnrLogin(booking_url, headers)
    }

    fun parsePnrBookingLogin(argumentData: ArgumentData) {
        // The dialog is dismissed before parsing. A failure to parse the booking is reported and
        // leads to the marketplace fragment; other parse failures are only logged.
        zingbusProgressHelper?.dismissProgressDialog()
        try {
            val response = argumentData.response
            val `object` = JSONObject(response)
            // A non-ok status or an empty data array ends the flow quietly, with the dialog
            // already closed and the user left on this screen.
            if (`object`.getString("statusCode").equals("ok", ignoreCase = true)) {
                // data is read as text and parsed again as an array. org.json's getString returns
                // the JSON text of a non-string value, so this works whether the server sends an
                // array or its string form.
                val dataArray = JSONArray(`object`.getString("data"))
                if (dataArray.length() > 0) {
                    // Only the first booking in the array is used; any later entries are ignored.
                    val dataObejct = dataArray.getJSONObject(0)
                    try {
                        bookingConfirmedData = parseBookingConfirmation(dataObejct)
                        // The match ignores case, so "confirmed" also counts. Any other status,
                        // for example "PENDING", goes to the marketplace fragment instead.
                        if(bookingConfirmedData?.status.equals("CONFIRMED", true)){
                            Utility.addReplaceFragment(
                                activity,
                                BookingSuccessfulFragment(),
                                R.id.frameLayout,
                                false,
                                false
                            )
                        }else{
                            Utility.addReplaceFragment(
                                activity,
                                PaymentFailedMarketPlaceFragment(),
                                R.id.frameLayout,
                                false,
                                false
                            )
                        }
                    } catch (e: Throwable) {
                        UsedMethods.failureLog(e)
                        Toast.makeText(context, "Something went wrong please. Try Again! ",Toast.LENGTH_LONG).show()
                        Utility.addReplaceFragment(
                            activity,
                            PaymentFailedMarketPlaceFragment(),
                            R.id.frameLayout,
                            false,
                            false
                        )
                    }
                }
            }
        } catch (e: Throwable) {
            UsedMethods.failureLog(e)
        }
    }

    /**
     * Builds a BookingConfirmedData from one booking object. Fields read with getX are required: a
     * missing key or a wrong type throws JSONException, aborting the whole parse so the caller
     * shows the failure toast. Optional fields are first set to a default, then overwritten only
     * when the key is present and, for most, not JSON null. Nested objects and arrays are read as
     * strings and parsed again.
     */
    @Throws(JSONException::class)
    private fun parseBookingConfirmation(dataObejct: JSONObject): BookingConfirmedData {
        val bookingConfirmedData = BookingConfirmedData()
        bookingConfirmedData.name = dataObejct.getString("name")
        bookingConfirmedData.showChangeBp = false
        bookingConfirmedData.showChangeDp = false
        bookingConfirmedData.toStationDate = 0
        // The has plus isNull check keeps the false default both for an absent key and for an
        // explicit JSON null.
        if (dataObejct.has("showChangeBp") && !dataObejct.isNull("showChangeBp")) {
            bookingConfirmedData.showChangeBp = dataObejct.getBoolean("showChangeBp")
        }
        if (dataObejct.has("showChangeDp") && !dataObejct.isNull("showChangeDp")) {
            bookingConfirmedData.showChangeDp = dataObejct.getBoolean("showChangeDp")
        }
        if (dataObejct.has("toStationDate")) {
            if (!dataObejct.isNull("toStationDate")) {
                bookingConfirmedData.toStationDate = dataObejct.getLong("toStationDate")
            }
        }
        bookingConfirmedData.mobileNo = dataObejct.getLong("mobileNo")
        bookingConfirmedData.returnCouponDescription =
            dataObejct.getString("returnCouponDescription")
        if (dataObejct.has("returnJourneyCouponCode")) {
            bookingConfirmedData.returnJourneyCouponCode =
                dataObejct.getString("returnJourneyCouponCode")
        }
        bookingConfirmedData.email = dataObejct.getString("email")
        bookingConfirmedData.bookingCode = dataObejct.getString("bookingCode")
        // The price, boarding point, drop point and trip chart below are all required; a failure
        // in any of their helpers propagates out of this method.
        bookingConfirmedData.price = parsePrice(JSONObject(dataObejct.getString("price")))
        bookingConfirmedData.status = dataObejct.getString("status")
        bookingConfirmedData.createdOn = dataObejct.getLong("createdOn")
        bookingConfirmedData.boardingPoint =
            parseBoardingPoint(JSONObject(dataObejct.getString("boardingPoint")))
        bookingConfirmedData.dropPoint =
            parseDropPoint(JSONObject(dataObejct.getString("dropPoint")))
        bookingConfirmedData.departureDate = dataObejct.getLong("departureDate")
        bookingConfirmedData.tripChart =
            parseTripChart(JSONArray(dataObejct.getString("tripChart")))
        bookingConfirmedData.couponApplied = dataObejct.getString("couponApplied")
        bookingConfirmedData.transactionType = dataObejct.getString("transactionType")
        bookingConfirmedData.id = dataObejct.getString("id")
        // These three booleans are required; a string such as "true" is accepted by org.json's
        // coercion, but a missing key throws.
        bookingConfirmedData.canCancel = dataObejct.getBoolean("canCancel")
        bookingConfirmedData.isCashCollectionAvailable =
            dataObejct.getBoolean("isCashCollectionAvailable")
        bookingConfirmedData.isPartialCancellationAllowed =
            dataObejct.getBoolean("isPartialCancellationAllowed")
        // The JSON number is read as a double and narrowed to Float, so 125.5 becomes 125.5f.
        bookingConfirmedData.amountToCollect = 0f
        if (dataObejct.has("amountToCollect") && !dataObejct.isNull("amountToCollect")) {
            bookingConfirmedData.amountToCollect = dataObejct.getDouble("amountToCollect").toFloat()
        }

        bookingConfirmedData.isMarketPlaceBooking = false;
        if (dataObejct.has("isMarketPlaceBooking") && !dataObejct.isNull("isMarketPlaceBooking")) {
            bookingConfirmedData.isMarketPlaceBooking = dataObejct.getBoolean("isMarketPlaceBooking")
        }
        bookingConfirmedData.isPartialPayment = false;
        if (dataObejct.has("isPartialPayment") && !dataObejct.isNull("isPartialPayment")) {
            bookingConfirmedData.isPartialPayment = dataObejct.getBoolean("isPartialPayment")
        }
        bookingConfirmedData.marketPlaceText = "";
        if (dataObejct.has("marketPlaceText") && !dataObejct.isNull("marketPlaceText")) {
            bookingConfirmedData.marketPlaceText = dataObejct.getString("marketPlaceText")
        }
        bookingConfirmedData.fromStationStartDate = "";
        if (dataObejct.has("fromStationStartDate") && !dataObejct.isNull("fromStationStartDate")) {
            bookingConfirmedData.fromStationStartDate =
                dataObejct.getString("fromStationStartDate")
        }
        bookingConfirmedData.fromStationEndDate = "";
        if (dataObejct.has("fromStationEndDate") && !dataObejct.isNull("fromStationEndDate")) {
            bookingConfirmedData.fromStationEndDate =
                dataObejct.getString("fromStationEndDate")
        }
        // getJSONObject requires an actual object here; a string-encoded object would throw,
        // unlike the nested fields that are parsed with JSONObject(getString).
        if (dataObejct.has("seatTypeMapping") && !dataObejct.isNull("seatTypeMapping")) {
            val seatTypeMapping  = dataObejct.getJSONObject("seatTypeMapping")
            bookingConfirmedData.seatTypeMapping = parseSeatTypeMapping(seatTypeMapping)
        }

        // Only presence is checked; once the key exists, all four PayAtBoardingText fields must be
        // present or the parse fails.
        if(dataObejct.has("payAtBoardingText")){
            bookingConfirmedData.payAtBoardingText = payAtBoardingText((JSONObject(dataObejct.getString("payAtBoardingText"))))
        }
        if (dataObejct.has("cancellationPolicy"))
            bookingConfirmedData.cancellationPolicy = dataObejct.getString("cancellationPolicy")
        else
            bookingConfirmedData.cancellationPolicy = ""

        // getInt truncates a fractional number, so a refundAmount of 150.9 is stored as 150;
        // absent keys leave 0.
        bookingConfirmedData.refundAmount = 0
        if (dataObejct.has("refundAmount")) {
            bookingConfirmedData.refundAmount = dataObejct.getInt("refundAmount")
        } else {
            bookingConfirmedData.refundAmount = 0
        }
        if (dataObejct.has("cancellationReason"))
            bookingConfirmedData.cancellationReason = dataObejct.getString("cancellationReason")
        else
            bookingConfirmedData.cancellationReason = ""

        //virtual bus type
        bookingConfirmedData.isVirtualTrip = dataObejct.getBoolean("isVirtualTrip")
        // isVirtualTrip, read just above, is required. The changePoint and busType set in these
        // two blocks are overwritten by the branch below, which decides their final values.
        if (dataObejct.has("changePoint")) {
            bookingConfirmedData.changePoint =
                parseChangePoint(JSONObject(dataObejct.getString("changePoint")))
        }
        if (dataObejct.has("busType")) {
            if (bookingConfirmedData.isVirtualTrip) {
                val jsonArray = dataObejct.getJSONArray("busType")
                val busTypeObject: JSONObject = jsonArray.getJSONObject(0)
                bookingConfirmedData.busType = parseBusType(busTypeObject)
            } else {
                bookingConfirmedData.busType =
                    parseBusType(JSONObject(dataObejct.getString("busType")))
            }
        }
        // Non-virtual trips need busType as a single object and end with no changePoint. Virtual
        // trips need the two change-station dates, a busType array whose first element is used, a
        // changePoint, and a secondLegBooking holding a tripChart array; any of them missing
        // throws.
        if (!bookingConfirmedData.isVirtualTrip) {
            bookingConfirmedData.busType =
                parseBusType(JSONObject(dataObejct.getString("busType")))
            bookingConfirmedData.changePoint = null
        } else {
            bookingConfirmedData.changeStationStartDate =
                dataObejct.getLong("changeStationStartDate")
            bookingConfirmedData.changeStationEndDate = dataObejct.getLong("changeStationEndDate")
            val jsonArray = dataObejct.getJSONArray("busType")
            val busTypeObject: JSONObject = jsonArray.getJSONObject(0)
            bookingConfirmedData.busType = parseBusType(busTypeObject)
            bookingConfirmedData.changePoint =
                parseChangePoint(JSONObject(dataObejct.getString("changePoint")))
            val secondLegBookingObejct = JSONObject(dataObejct.getString("secondLegBooking"))
            val tripChartVirtual = secondLegBookingObejct.getJSONArray("tripChart")
        }
        return bookingConfirmedData
    }

    /**
     * Every seat-type count defaults to 0 and is replaced only when its key exists; an empty
     * object yields all zeros.
     */
    @Throws(JSONException::class)
    private fun parseSeatTypeMapping(jsonObject: JSONObject): SeatTypeMapping {
        var seatTypeMapping = SeatTypeMapping()
        seatTypeMapping.seater = 0
        if (jsonObject.has("seater" ) ){
            seatTypeMapping.seater = jsonObject.getInt("seater")
        }
        seatTypeMapping.lastRowSeat = 0
        if (jsonObject.has("lastRowSeat" )  )  {
            seatTypeMapping.lastRowSeat = jsonObject.getInt("lastRowSeat")
        }
        seatTypeMapping.semiSleeper = 0
        if (jsonObject.has("semiSleeper" ))
            seatTypeMapping.semiSleeper = jsonObject.getInt("semiSleeper")
        seatTypeMapping.sideSleeper = 0
        if (jsonObject.has("sideSleeper" ))
            seatTypeMapping.sideSleeper = jsonObject.getInt("sideSleeper")
        seatTypeMapping.sleeper = 0
        if (jsonObject.has("sleeper" ))
            seatTypeMapping.sleeper = jsonObject.getInt("sleeper")
        return seatTypeMapping
    }

    /**
     * All four text fields are required; a missing one throws JSONException up through
     * parseBookingConfirmation.
     */
    @Throws(JSONException::class)
    private fun payAtBoardingText(priceObject: JSONObject): PayAtBoardingText {
        val payAtBoardingText = PayAtBoardingText()
        payAtBoardingText.paymentMode = priceObject.getString("paymentMode")
        payAtBoardingText.tagName = priceObject.getString("tagName")
        payAtBoardingText.subtext = priceObject.getString("subtext")
        payAtBoardingText.payButtonText = priceObject.getString("payButtonText")
        return payAtBoardingText
    }


    /**
     * Takes both the virtual-trip array element and the non-virtual object; the four fields are
     * required in either case.
     */
    @Throws(JSONException::class)
    private fun parseBusType(busTypeObject: JSONObject): BusType {
        val busType = BusType()
        busType.name = busTypeObject.getString("name")
        busType._id = busTypeObject.getString("_id")
        busType.isAc = busTypeObject.getBoolean("isAc")
        busType.seatArrangementTypeId = busTypeObject.getString("seatArrangementTypeId")
        return busType
    }

    /**
     * All four fields are required, and time is read as a long number.
     */
    @Throws(JSONException::class)
    private fun parseChangePoint(changePointObject: JSONObject): ChangePoint {
        val changePoint = ChangePoint()
        changePoint.name = changePointObject.getString("name")
        changePoint.address = changePointObject.getString("address")
        changePoint.city = changePointObject.getString("city")
        changePoint.time = changePointObject.getLong("time")
        return changePoint
    }

    /**
     * Keeps the server's order of seats. An empty array gives an empty list; the length check only
     * skips a loop that would not run anyway. Within each entry, travelInsuranceAmount and climes
     * default to 0, and everything else is required.
     */
    @Throws(JSONException::class)
    private fun parseTripChart(jsonArray: JSONArray): List<TripChart> {
        val tripCharts: MutableList<TripChart> = ArrayList()
        if (jsonArray.length() > 0) {
            for (i in 0 until jsonArray.length()) {
                val tripChartObject = jsonArray.getJSONObject(i)
                val tripChart = TripChart()
                tripChart.id = tripChartObject.getString("id")
                tripChart.gender = tripChartObject.getString("gender")
                tripChart.name = tripChartObject.getString("name")
                tripChart.seatLabel = tripChartObject.getString("seatLabel")
                tripChart.paidAmount = tripChartObject.getInt("paidAmount")
                tripChart.travelInsuranceAmount = 0
                if (tripChartObject.has("travelInsuranceAmount") && !tripChartObject.isNull("travelInsuranceAmount")) {
                    tripChart.travelInsuranceAmount =
                        tripChartObject.getInt("travelInsuranceAmount")
                }
                tripChart.climes = 0
                if (tripChartObject.has("climes") && !tripChartObject.isNull("climes")) {
                    tripChart.climes = tripChartObject.getInt("climes")
                }
                tripChart.status = tripChartObject.getString("status")
                tripChart.tripChartCode = tripChartObject.getString("tripChartCode")
                tripCharts.add(tripChart)
            }
        }
        return tripCharts
    }

    /**
     * All six fields are required; time is read as a long.
     */
    @Throws(JSONException::class)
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
     * Reads the same six required fields as parseDropPoint, in a different order.
     */
    @Throws(JSONException::class)
    private fun parseBoardingPoint(boardingObject: JSONObject): BoardingPoint {
        val boardingPoint = BoardingPoint()
        boardingPoint.name = boardingObject.getString("name")
        boardingPoint.address = boardingObject.getString("address")
        boardingPoint.city = boardingObject.getString("city")
        boardingPoint.state = boardingObject.getString("state")
        boardingPoint.cityId = boardingObject.getString("cityId")
        boardingPoint.time = boardingObject.getLong("time")
        return boardingPoint
    }

    /**
     * Seven fields are required. The doubles are narrowed to Float, so a totalPrice of 1049.5
     * becomes 1049.5f, and climes is an Int. The four optional amounts default to 0f when absent
     * or JSON null.
     */
    @Throws(JSONException::class)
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
        if (priceObject.has("advanceAmount") && !priceObject.isNull("advanceAmount")) {
            price.advanceAmount = priceObject.getDouble("advanceAmount").toFloat()
        }
        price.zingpassDiscount = 0f
        if (priceObject.has("zingpassDiscount") && !priceObject.isNull("zingpassDiscount")){
            price.zingpassDiscount = priceObject.getDouble("zingpassDiscount").toFloat()
        }
        price.discountedTotalPrice = 0f
        if (priceObject.has("discountedTotalPrice") && !priceObject.isNull("discountedTotalPrice")) {
            price.discountedTotalPrice = priceObject.getDouble("discountedTotalPrice").toFloat()
        }
        price.travelInsuranceAmount = 0f
        if (priceObject.has("travelInsuranceAmount") && !priceObject.isNull("travelInsuranceAmount")) {
            price.travelInsuranceAmount = priceObject.getDouble("travelInsuranceAmount").toFloat()
        }
        return price
    }





}
