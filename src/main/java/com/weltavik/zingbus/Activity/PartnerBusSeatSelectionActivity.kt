/*
 * Lets the user choose how many seats of each seat type to book on a marketplace trip, shows the
 * discounted total, then hands off to checkout. onCreate requests the seat layout. That response
 * seeds coupon and zing cash state from the BpDpResponse extra and fills seatTypeList. Adapter
 * taps reach itemClicked, which changes counts and calls setData to redraw the bottom bar. The
 * next-step button may first show a prime-eligible sheet whose callbacks rejoin gotoNextStep;
 * gotoNextStep checks availability and opens CheckOutActivity with the server's price breakdown.
 * Booking state is also shared with other screens through StaticFields.
 */
package com.weltavik.zingbus.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.weltavik.zingbus.Model.BoardDropStationListModel.Coupon
import com.weltavik.zingbus.Model.BoardDropStationListModel.StationModels
import com.weltavik.zingbus.Model.BoardDropStationListModel.Zingcash
import com.weltavik.zingbus.Model.PartnerBusSeatType
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.MixPanelHelper
import com.weltavik.zingbus.Utils.MyUrls
import com.weltavik.zingbus.Utils.StaticFields
import com.weltavik.zingbus.Utils.Utility
import com.weltavik.zingbus.Utils.ZingbusLogger
import com.weltavik.zingbus.Utils.ZingbusProgressHelper
import com.weltavik.zingbus.adapter.PartnerBusSeatSelectionAdapter
import com.weltavik.zingbus.databinding.ActivityPartnerBusSeatSelectionBinding
import com.weltavik.zingbus.storage.NotificationStorage
import com.weltavik.zingbus.storage.ProfileStorageManager
import com.weltavik.zingbus.storage.SelectedBusStorageManager
import com.weltavik.zingbus.storage.SharedPreferencesManager
import com.weltavik.zingbus.storage.ZingCashStorage
import com.weltavik.zingbus.storage.ZingbusAppStorage
import com.weltavik.zingbus.zingFirst.RedeemZingPrimeListener
import com.weltavik.zingbus.zingFirst.ZingFirstApiController
import com.weltavik.zingbus.zingFirst.fragments.V2ZingPrimeEligibleBottomSheetFragment
import com.weltavik.zingbus.zingFirst.storage.ZingFirstStorage
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.weltavik.zingbus.Utils.UsedMethods
import android.widget.Toast
import com.android.volley.AuthFailureError
import com.android.volley.Response
import com.android.volley.VolleyError
import com.weltavik.zingbus.Fragments.tripsPageBottomSheet.fragment.AmenitiesBottomSheetFragment
import com.weltavik.zingbus.Fragments.tripsPageBottomSheet.model.CancellationParser
import com.weltavik.zingbus.Fragments.tripsPageBottomSheet.model.CancellationResponse
import com.weltavik.zingbus.Model.BookingTrip.BookingBuses
import com.weltavik.zingbus.Utils.Constants
import com.weltavik.zingbus.Utils.FirebaseHelper
import org.json.JSONObject
import com.weltavik.zingbus.Model.PayAtBoardingModel
import com.weltavik.zingbus.Model.PriceData
import com.weltavik.zingbus.Model.SeatChartPrice
import com.weltavik.zingbus.Model.SeatGraphModel
import com.weltavik.zingbus.checkoutPackage.CheckOutActivity
import com.weltavik.zingbus.cleverTap.CTUtility
import com.weltavik.zingbus.storage.PayAtBoardingStorage
import java.util.Date
import kotlin.jvm.internal.Ref
import com.weltavik.zingbus.Parse.ParseBookingSeatResponse
import android.widget.TextView
import com.weltavik.zingbus.Model.PrimePurchaseEvent
import com.weltavik.zingbus.NetworkConnect.ArgumentData
import com.weltavik.zingbus.zingFirst.parser.PurchaseParser
import com.weltavik.zingbus.zingFirst.parser.ZingFirstStoreDataParser
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.transition.Slide
import android.transition.Transition
import android.transition.TransitionManager
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebView
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.facebook.FacebookSdk
import com.weltavik.zingbus.extensions.applyFullScreenWidth

/**
 * Implements RedeemZingPrimeListener so the prime sheet can report a purchase or a skip.
 * Implements ApiResponse so results from ZingFirstApiController come back through getApiData and
 * getApiError.
 */
class PartnerBusSeatSelectionActivity : AppCompatActivity(), RedeemZingPrimeListener, ApiResponse {

    companion object {
        private val TAG: String = PartnerBusSeatSelectionActivity::class.java.name
    }

    private val logger: ZingbusLogger = ZingbusLogger()
    /**
     * Amount taken off the stored wallet balance after a successful value card purchase in
     * getApiData. Nothing in this class assigns it beyond its initial value.
     */
    var zingcash: Int = 0
    /**
     * Zing cash rule copied from bpDpResponse in hitInitialUrl. With type ABSOLUTE the discount is
     * a flat amount limited by maxDiscount. Otherwise value is a percentage and maxDiscount is its
     * cap, where 0 means no cap.
     */
    var maxDiscount: Int = 0
    var type: String = ""
    var value: Int = 0
    /**
     * Wallet balance read from StaticFields in hitInitialUrl. It limits percentage zing cash in
     * the preview computed by finalPriceCalculation.
     */
    var zingCashWalletAmount: Int = 0
    private var selectedBusStorageManager: SelectedBusStorageManager? = null
    private var profileStorageManager: ProfileStorageManager? = null
    /**
     * Upper bound on the total seats across all types. The server's seatSelectionLimit replaces
     * it, and itemClicked checks it before each add.
     */
    var seatSelectionLimit: Int = 10
    /**
     * One entry per seat type, holding its fare, availability and chosen count. hitInitialUrl
     * fills it and sorts it by fare, and itemClicked mutates the entries in place. The adapter,
     * setData, gotoNextStep and the checkout branches all read these same objects.
     */
    var seatTypeList: ArrayList<PartnerBusSeatType> = ArrayList<PartnerBusSeatType>()
    /**
     * Preview total after every discount, written by finalPriceCalculation. onNextClicked passes
     * it to the prime sheet as an int, and gotoNextStep reports it to Firebase.
     */
    var finalPrice: Double = 0.0
    /**
     * Sent to checkout as the partial payment title and subtitle, but only when
     * isPartialPaymentAllowed is true.
     */
    private var title: String = ""
    private var subtitle: String = ""

    private var binding: ActivityPartnerBusSeatSelectionBinding? = null
    private var partnerBusSeatSelectionAdapter: PartnerBusSeatSelectionAdapter? = null
    /**
     * Value of the key extra; it is handed to the seat parser together with the layout response.
     */
    private var from_to_station_id: String? = null
    /**
     * isPartialPaymentAllowed decides whether checkout receives any partial payment extras.
     * partialPaySel is the user's toggle from partialBookBtn and travels only inside those extras.
     */
    var isPartialPaymentAllowed: Boolean = false
    private var partialPaySel: Boolean = false
    /**
     * When true, a percentage coupon's cap applies per seat, so the price math multiplies
     * couponMaxDiscount by the seat count.
     */
    private var isSeatLevel: Boolean = false
    var mixPanelHelper: MixPanelHelper? = null
    var eligibleBottomSheet: V2ZingPrimeEligibleBottomSheetFragment? = null
    /**
     * Set by the two prime sheet callbacks. It goes out as purchaseAndUseZingpass in the
     * availability request and as an extra to checkout.
     */
    private var addValueCardForPurchase: Boolean = false
    private var zingFirstStorage: ZingFirstStorage? = null
    var zingCashStorage: ZingCashStorage? = null
    private var zingFirstApiController: ZingFirstApiController? = null
    /**
     * One of four conditions in onNextClicked for showing the prime-eligible sheet; hitInitialUrl
     * resets it to false.
     */
    var showPrimeEligiblePopup: Boolean = false
    /**
     * Offer state taken from bpDpResponse when the layout loads. It is read only by the combined
     * coupon plus zing cash branches of the price math. useCoupon, couponType and the related
     * fields drive the single-offer branches.
     */
    private var initialZingCash: Zingcash? = null
    private var initialCouponModel: Coupon? = null
    private var isInitialZingCashApplied: Boolean = false
    private var isInitialCouponApplied: Boolean = false

    var hitEventHelper: HitEventHelper? = null
    var finalDate: String = ""
    /**
     * Sent as useZingCash and useCouponCode in the availability request. They also choose which
     * branch the two price calculations take.
     */
    var useZingCash: Boolean = false
    var useCoupon: Boolean = false
    /**
     * Boarding and drop point ids and station names from the launching intent. The ids go into the
     * layout URL; the names go into analytics events and checkout extras.
     */
    var bpId: String = ""
    var dpId: String = ""
    var toStnName: String = ""
    var fromStnName: String = ""

    /**
     * Boarding and drop data parceled in by the caller. When it is absent, hitInitialUrl applies
     * neither coupon nor zing cash.
     */
    var bpDpResponse: StationModels? = null
    private var zingbusProgressHelper: ZingbusProgressHelper? = null
    @JvmField
    var zingbusAppStorage: ZingbusAppStorage? = null
    /**
     * Coupon details copied from bpDpResponse when useCoupon is set there. With couponType
     * ABSOLUTE, couponMaxDiscount is the flat amount deducted.
     */
    var couponCode: String = ""
    private var notificationStorage: NotificationStorage? = null
    /**
     * Sent as useClimes and forwarded to checkout; nothing in this class changes it.
     */
    var isClimesApplied: Boolean = false
    var couponType: String = ""
    var couponPercentDiscount: Int = 0
    var couponMaxDiscount: Int = 0
    /**
     * Created lazily by requestQueue and stopped in onDestroy.
     */
    private var sharedRequestQueue: RequestQueue? = null


    /**
     * Order matters here. The storage managers must exist before the layout URL is built, because
     * the URL reads the selected bus from selectedBusStorageManager. The layout request is queued
     * before the click listeners are attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPartnerBusSeatSelectionBinding.inflate(
            layoutInflater
        )
        setContentView((binding?.getRoot()))

        this.zingbusProgressHelper = ZingbusProgressHelper()
        this.zingbusAppStorage = ZingbusAppStorage()
        zingCashStorage=ZingCashStorage()
        notificationStorage = NotificationStorage()
        hitEventHelper = HitEventHelper()
        // The activity is passed twice, as context and as the ApiResponse receiver for store and
        // purchase results.
        zingFirstApiController = ZingFirstApiController(this, this)
        // A missing extra becomes an empty string, so the layout URL then carries an empty bpId or
        // dpId.
        bpId = intent.getStringExtra("bpId") ?: ""
        dpId = intent.getStringExtra("dpId") ?: ""
        toStnName = intent.getStringExtra("toStnName") ?: ""
        fromStnName = intent.getStringExtra("fromStnName") ?: ""

        // The parcel is read only when the key is present. Otherwise bpDpResponse stays null, and
        // hitInitialUrl treats every offer flag as off.
        if (intent.hasExtra("BpDpResponse")) {
            val extras = intent.extras
            bpDpResponse = extras?.getParcelable<StationModels>("BpDpResponse")
        }
        if (getIntent().hasExtra("BpDpResponse")) {
            val extras = getIntent().extras
            if (extras != null) {
                val bpDpResponse0 = extras.getParcelable<StationModels>("BpDpResponse")
            }
        }

        // A fresh ZingbusAppStorage instance is used just to read the stored trip date. That date
        // feeds every URL, analytics event and checkout extra on this screen.
        finalDate = ZingbusAppStorage().finalDate
        requestedOrientation = (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

        binding?.titleTextView?.text = StaticFields.getGetTripsBookingTitle()
        from_to_station_id = intent.getStringExtra("key")
        mixPanelHelper = MixPanelHelper(this)
        // Both storage managers share the one SharedPreferencesManager instance.
        val sharedPreferencesManager: SharedPreferencesManager? = SharedPreferencesManager.getInstance(this)
        selectedBusStorageManager = SelectedBusStorageManager(this, sharedPreferencesManager)
        this.profileStorageManager = ProfileStorageManager(this, sharedPreferencesManager)
        this.zingFirstStorage = ZingFirstStorage()

        // String?.equals with ignoreCase returns false for a null receiver. So a missing bus or id
        // does not trigger this; only an empty scheduleId replaces the shared scheduleId with
        // undefined. The URL reads the shared StaticFields value, not the bus object's.
        if (selectedBusStorageManager?.selectedBusObject?.scheduleId.equals(
                "",
                ignoreCase = true
            )
        ) {
            StaticFields.setBOOKING_scheduleId("undefined")
        }

        // Seat layout request for the selected bus and the chosen boarding/drop points
        val url: String =
            MyUrls.SEAT_LAYOUT + "fromCityId=" + selectedBusStorageManager?.selectedBusObject?.fromCityId + "&toCityId=" + selectedBusStorageManager?.selectedBusObject?.toCityId + "&tripId=" + StaticFields.getBOOKING_tripId() + "&scheduleId=" + StaticFields.getBOOKING_scheduleId() + "&baseFare=" + selectedBusStorageManager?.selectedBusObject?.gstFare + "&couponCode=" + selectedBusStorageManager?.selectedBusObject?.couponCode + "&tripInventoryType=MARKETPLACE&isLastRowSleeperAllowed=true&tripDate=" + finalDate + "&bpId=" + bpId + "&dpId=" + dpId

        // Query values are appended without encoding, so the ids and coupon code must already be
        // URL-safe. The response is handled entirely inside hitInitialUrl.
        hitInitialUrl(url)
        clickEvents()
        Utility.changeStatusColorToBlack(this@PartnerBusSeatSelectionActivity)

        // Writes finalDate into dateTextView in its display form.
        Utility.stringToDate(finalDate, binding?.dateTextView)
    }

    /**
     * Creates the Volley queue on first use with the application context, then reuses it.
     * onDestroy clears the field, so a call after that would build a new queue.
     */
    private fun requestQueue(): RequestQueue {
        return sharedRequestQueue ?: Volley.newRequestQueue(applicationContext).also { sharedRequestQueue = it }
    }

    /**
     * Stopping halts the queue's dispatchers, so requests still waiting in requestQueue are not
     * sent after the screen goes away.
     */
    override fun onDestroy() {
        sharedRequestQueue?.stop()
        sharedRequestQueue = null
        super.onDestroy()
    }

    /**
     * Wires the screen's controls. onCreate calls it once, after the layout request has been
     * queued.
     */
    private fun clickEvents() {



        // Logs the know-more event tagged with this screen, then opens ExplainPartnerBusActivity
        // with scrolling turned off.
        binding?.clChooseType?.setOnClickListener { v: View? ->
            val eventMaster = EventMaster()
            val eventKey: EventMaster? =
                hitEventHelper?.addKeyForEvents(
                    eventMaster,
                    HitEventHelper.getViewFrom(),
                    HitEventHelper.getPartnerBusesSeatSelectionScreen()
                )
            hitEventHelper?.hitEvent(
                "Know More Click Partner Buses",
                eventKey
            )
            val intent: Intent =
                Intent(this@PartnerBusSeatSelectionActivity, ExplainPartnerBusActivity::class.java)
            intent.putExtra(
                "scrollNeeded",
                false
            )
            startActivity(intent)
        }


        // The back arrow behaves exactly like the system back action.
        binding?.imgBack?.setOnClickListener { v: View ->
            onBackPressed()
        }

        binding?.partialBookBtn?.setOnClickListener { v: View? ->
            onPartialPayClicked()
        }

        // The next-step button checks the prime-eligible nudge first, then asks for the seats.
        binding?.clNextStep?.setOnClickListener { v: View? ->
            onNextClicked(v!!)
        }
        // Opens the cancellation policy sheet through hitNewCancellationPolicyApi.
        binding?.tvCancellationPolicy?.setOnClickListener { v: View? ->
            onCancellationPolicy(v)
        }

    }




    private fun onBackClicked() {
        onBackPressed()
    }

    /**
     * Toggles partialPaySel and switches the button label between Apply Now and Applied. It then
     * logs the new state under the check key. The flag reaches checkout only when
     * isPartialPaymentAllowed is true.
     */
    private fun onPartialPayClicked() {
        if (partialPaySel) {
            partialPaySel = false
            binding?.partialBookBtn?.text = "Apply Now"
        } else {
            partialPaySel = true
            binding?.partialBookBtn?.text = "Applied"

        }

        // Each addKeyForEvents result is fed into the next call, so the event gathers the screen,
        // cities, service, date, vehicle, stations and toggle. If hitEventHelper is null, mEvent
        // ends up null and nothing is sent.
        var mEvent: EventMaster? = EventMaster()
        mEvent = hitEventHelper?.addKeyForEvents(mEvent, HitEventHelper.getViewFrom(), HitEventHelper.getPartnerBusesSeatSelectionScreen())
        mEvent = hitEventHelper?.addKeyForEvents(mEvent, HitEventHelper.getFromCity(), selectedBusStorageManager?.getSelectedBusObject()?.fromCity)
        mEvent = hitEventHelper?.addKeyForEvents(mEvent, HitEventHelper.getToCity(), selectedBusStorageManager?.getSelectedBusObject()?.toCity)
        mEvent = hitEventHelper?.addKeyForEvents(mEvent, HitEventHelper.getServiceName(), selectedBusStorageManager?.getSelectedBusObject()?.serviceName)
        mEvent = hitEventHelper?.addKeyForEvents(mEvent, HitEventHelper.getTripDate(), finalDate)
        mEvent = hitEventHelper?.addKeyForEvents(mEvent, HitEventHelper.getVehicleType(), selectedBusStorageManager?.getSelectedBusObject()?.vehicleType)
        mEvent = hitEventHelper?.addKeyForEvents(mEvent, HitEventHelper.getBoardingPoint(), fromStnName)
        mEvent = hitEventHelper?.addKeyForEvents(mEvent, HitEventHelper.getDropPoint(), toStnName)
        mEvent = hitEventHelper?.addKeyForEvents(mEvent, HitEventHelper.getCheck(), partialPaySel.toString())
        hitEventHelper?.hitEvent("Seat Selection Partial Payment Click Partner Buses", mEvent)
    }

    /**
     * The sheet appears only when all four checks pass. The popup flag must be set, and the zing
     * pass must be known and inactive. The pass's zing cash must be below the wallet balance, with
     * missing amounts counting as 0. There must also be no pass history. A null zingFirstStorage
     * fails the == false checks. In every other case the booking goes straight to gotoNextStep.
     */
    private fun onNextClicked(it: View) {
        UsedMethods.setHepticFiedBack(it)
        if (
            showPrimeEligiblePopup &&
            zingFirstStorage?.isZingpassActive == false &&
            (zingFirstStorage?.zingPass?.zingCash ?: 0) < (zingCashStorage?.zingCash ?: 0) &&
            zingFirstStorage?.getzingpassHistory() == false
        ){
            // Built only when both cities are known. If either is null the sheet stays null, the
            // calls below do nothing, and this click starts no next step.
            eligibleBottomSheet = selectedBusStorageManager?.getSelectedBusObject()?.fromCity?.let { fromCity ->
                selectedBusStorageManager?.getSelectedBusObject()?.toCity?.let { toCity ->
                    V2ZingPrimeEligibleBottomSheetFragment(fromCity, toCity)
                }
            }
            // The sheet receives finalPrice truncated to an int, so 849.6 becomes 849.
            val bundle = Bundle()
            bundle.putInt("finalPrice", finalPrice.toInt())
            eligibleBottomSheet?.arguments = bundle
            // Setting this activity as listener makes the sheet's purchase or skip choice call
            // zingprimePurchaseClicked or zingprimeSkipClicked, which both continue to
            // gotoNextStep.
            eligibleBottomSheet?.redeemListener = this
            eligibleBottomSheet?.show(supportFragmentManager, "TAG")


        }else{
            gotoNextStep()
        }

    }

    /**
     * Fetches the trip's cancellation policy. Success goes to onCancellationPolicyResponse, which
     * opens AmenitiesBottomSheetFragment; failure goes to onCancellationPolicyError. The Mixpanel
     * cancellation_policy event is recorded before the request is built.
     */
    private fun hitNewCancellationPolicyApi() {
        zingbusProgressHelper?.showProgressDialog(this)

        mixPanelHelper?.cancellation_policy(
            selectedBusStorageManager?.getSelectedBusObject()?.fromCity,
            selectedBusStorageManager?.getSelectedBusObject()?.toCity,
            selectedBusStorageManager?.getSelectedBusObject()?.serviceName,
            finalDate,
            selectedBusStorageManager?.getSelectedBusObject()?.vehicleType,
            HitEventHelper.getPartnerBusesSeatSelectionScreen()
        )

        // Inventory type is ZINGBUS by default and GDS for a GDS trip. Whenever isZingbus is false
        // it becomes Marketplace, which wins because it is checked last. For example, a GDS trip
        // with isZingbus false sends Marketplace.
        var gdsInventypeType = "ZINGBUS"
        if (selectedBusStorageManager?.getSelectedBusObject()?.isGdsTrip == true) {
            gdsInventypeType = "GDS"
        }
        if (selectedBusStorageManager?.getSelectedBusObject()?.isZingbus == false) {
            gdsInventypeType = "Marketplace"
        }
        zingbusProgressHelper?.showProgressDialog(this)
        val queue: RequestQueue = requestQueue()
        val string_request = StringRequest(
            Request.Method.GET,
            MyUrls.TRIP_CANCELLATION_POLICY +
                    "serviceId=" + selectedBusStorageManager?.getSelectedBusObject()?.serviceId +
                    "&fromCityId=" + selectedBusStorageManager?.getSelectedBusObject()?.fromCityId +
                    "&toCityId=" + selectedBusStorageManager?.getSelectedBusObject()?.toCityId +
                    "&tripDate=" + finalDate +
                    "&inventoryType=" + gdsInventypeType +
                    "&isZingPrimeUser=" + zingFirstStorage?.isZingpassActive +
                    "&gdsName=" + selectedBusStorageManager?.getSelectedBusObject()?.gdsType,

            { response ->
                onCancellationPolicyResponse(response)
            },
            { error ->
                onCancellationPolicyError(error)
            }
        )
        // 15 second timeout, with Volley's default retry count and backoff multiplier.
        string_request.retryPolicy = DefaultRetryPolicy(
            15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        queue.add(string_request)
    }

    private fun onCancellationPolicy(view: View?) {
        hitNewCancellationPolicyApi()
    }

    // Success handler for the cancellation policy request
    private fun onCancellationPolicyResponse(response: String) {
        // runCatching turns any failure, from JSON parsing to opening the sheet, into a silent
        // dismissal of the progress dialog. Only a statusCode other than ok shows a toast.
        runCatching {
            zingbusProgressHelper?.dismissProgressDialog()
            if (zingbusProgressHelper != null) {
                zingbusProgressHelper?.dismissProgressDialog()
            }
            val obj = JSONObject(response)
            if (obj.getString("statusCode").equals("ok", ignoreCase = true)) {
                // The parsed policy is shown together with the boarding time from StaticFields and
                // the bus's isZingbus flag. When selectedBusObject is null, nothing is opened.
                val cancellationResponse = CancellationParser.parseCancellationPolicy(obj, false)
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
        // Shared error handler. gotoNextStep also uses it for the availability request, so both
        // failures end with the dialog dismissed and the same toast.
        if (zingbusProgressHelper != null) {
            zingbusProgressHelper?.dismissProgressDialog()
        }
        Toast.makeText(applicationContext, "Something went wrong please. Try Again! ", Toast.LENGTH_LONG).show()
    }

    /**
     * Wraps the boarding time in a bare BookingBuses, because the sheet takes its departure time
     * from a bus object; the other arguments are fixed for this screen. A null policy throws at
     * the assertion, which the caller's runCatching absorbs.
     */
    private fun openCancellationBottomSheet(
        cancellationPolicyResp: CancellationResponse?,
        startTimeInMillscity: Long,
        isZingbus: Boolean
    ) {
        val bookingBus = BookingBuses()
        bookingBus.startTimeInMillscity = startTimeInMillscity

        val amenitiesBottomSheetFragment = AmenitiesBottomSheetFragment(
            null,
            null,
            cancellationPolicyResp!!,
            bookingBus,
            false,
            false,
            true,
            isZingbus, false, false
        )
        amenitiesBottomSheetFragment.show(supportFragmentManager, "TAG")
    }

    /**
     * Expands the chosen counts into one entry per seat and stores them in StaticFields. It then
     * asks the server to confirm availability and price; onSeatAvailabilityResponse continues to
     * checkout.
     */
    private fun gotoNextStep() {
        var totalCount = 0
        var seatNumberArray = ""
        val seatNumArray = ArrayList<String>()
        val seatTypeArray = ArrayList<String>()
        val seatChartPriceArrayList = ArrayList<SeatChartPrice>()

        // Example: type A with count 2 and type B with count 1 give totalCount 3 and seatTypeArray
        // [A, A, B]. seatNumberArray becomes A,A,B. Order follows seatTypeList, which is sorted by
        // ascending fare.
        for (i in 0 until seatTypeList.size) {
            totalCount += seatTypeList[i].count
            for (j in 0 until seatTypeList[i].count) {
                seatTypeArray.add(seatTypeList[i].seatType)
                seatNumberArray =
                    if (seatNumberArray.isEmpty()) seatNumberArray + seatTypeList[i].seatType else seatNumberArray + "," + seatTypeList[i].seatType
                seatNumArray.add(seatTypeList[i].seatType)
            }
        }

        // Stored even when nothing is selected, so an empty list then replaces any earlier
        // selection.
        StaticFields.setSelectedSeatNumber(seatTypeArray)

        if (totalCount > 0) {
            // The comma-joined seat string is kept in StaticFields and read back below for the
            // seat type analytics key.
            StaticFields.setSeatArray(seatNumberArray)

            // Only the city names are Uri-encoded; seats, coupon code and ids go in as they are.
            // The fixed flags mark a marketplace, checkout-user booking with no validated email.
            // purchaseAndUseZingpass carries the prime sheet's choice.
            val FinalurlS =
                MyUrls.CHECK_SEAT_AVAILABILITY + "fromCity=" + Uri.encode(StaticFields.getBOOKING_fromCity()) + "&toCity=" + Uri.encode(StaticFields.getBOOKING_toCity())+ "&date=" +
                        finalDate + "&tripDate=" + finalDate + "&tripId=" + StaticFields.getBOOKING_tripId() +
                        "&scheduleId=" + StaticFields.getBOOKING_scheduleId() + "&fromStationId=" + StaticFields.getBOOKING_fromStationId() +
                        "&toStationId=" + StaticFields.getBOOKING_toStationId() + "&isVirtualTrip=false" + "&useZingCash=" + useZingCash +
                        "&useCouponCode=" + useCoupon + "&couponCode=" + couponCode +
                        "&seats=" + seatNumberArray + "&useClimes=" + isClimesApplied +
                        "&isMarketPlace=true" +
                        "&isEmailValidated=false&bookingEmail=&purchaseAndUseZingpass=" + addValueCardForPurchase +
                        "&demandSource=B2CANDROID" +
                        "&version=main&tripInventoryType=MARKETPLACE" + "&tripDate=$finalDate&" + "isCheckoutUser=true"

            // The analytics event repeats the trip keys from onPartialPayClicked and adds the seat
            // string, the seat count and the stored booking count.
            val eventMaster = EventMaster()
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
            master = hitEventHelper?.addKeyForEvents(master, "booking_count", zingbusAppStorage?.bookingCount.toString())

            hitEventHelper?.hitEvent("Seat Selection Next Step Click Partner Buses", master)

            // Records the block attempt in Firebase before the request is sent, using finalPrice
            // as the amount. The attempt is therefore logged even if the request then fails.
            FirebaseHelper.block_seats(
                StaticFields.getBOOKING_fromCity(), StaticFields.getBOOKING_toCity(),
                fromStnName, toStnName, finalDate, selectedBusStorageManager?.selectedBusObject?.vehicleType, "" + finalPrice,
                StaticFields.getServiceName(), StaticFields.getConnectionName(), selectedBusStorageManager?.selectedBusObject?.startTime,
                selectedBusStorageManager?.selectedBusObject?.endTime, totalCount.toString(), selectedBusStorageManager, "MARKETPLACE"
            )

            // Dismissed first thing in onSeatAvailabilityResponse, or by onCancellationPolicyError
            // on failure.
            zingbusProgressHelper?.showProgressDialog(this@PartnerBusSeatSelectionActivity)

            val queue = requestQueue()
            // A fresh ObjectRef holds the joined seat string for this response. A fresh IntRef
            // starts the selected-seat total at 0.
            val listener = Response.Listener<String> { response ->
                onSeatAvailabilityResponse(Ref.ObjectRef<String>().apply { element = seatNumberArray }, seatNumArray, Ref.IntRef(), seatChartPriceArrayList, response)
            }
            val errorListener = Response.ErrorListener { error ->
                onCancellationPolicyError(error)
            }
            // Anonymous subclass so that this request, unlike the layout request, carries the
            // headers from Constants.setHeader.
            val stringRequest: StringRequest = object : StringRequest(
                Method.GET, FinalurlS, listener, errorListener) {

                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    return Constants.setHeader()
                }
            }

            stringRequest.retryPolicy = DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
            queue.add(stringRequest)
        } else {
            // With no seats chosen there is only this toast: no request and no analytics.
            Toast.makeText(this, "Select seat(s) to book", Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Handles the availability response. If seats are gone, it returns to HomeActivity and
     * finishes. Otherwise it stores pay-at-boarding and zing pass flags and the seat models,
     * builds the price, logs Seat Blocked, and opens CheckOutActivity with one of four extra sets.
     * Any exception, including a missing required key, dismisses the dialog, shows a toast and
     * calls onBackPressed.
     */
    private fun onSeatAvailabilityResponse(seat: Ref.ObjectRef<String>, seatChartIdList: ArrayList<String>, totalSelectedCount: Ref.IntRef, seatChartPriceArrayList: ArrayList<SeatChartPrice>, response: String) {
        zingbusProgressHelper?.dismissProgressDialog()
        try {
            val jsonObject = JSONObject(response)
            val statusCode = jsonObject.getString("statusCode")

            if (statusCode.equals("ok", ignoreCase = true)) {
                val data = jsonObject.getJSONObject("data")
                // isSeatAvailable, showTravelInsuranceCheckBox, showBuyZingpassBanner,
                // isZingCashCheckBoxAvailable, isZingpassCheckBoxAvailable and price are required.
                // The remaining keys fall back to defaults.
                val seatavailabilty = data.getBoolean("isSeatAvailable")

                val showtravelInsurance = data.getBoolean("showTravelInsuranceCheckBox")
                // The per-seat cost is truncated to an int, so 49.9 becomes 49.
                val travelinsuranceCost: Int = if (data.has("travelInsurancePerSeatCost")) {
                    data.getDouble("travelInsurancePerSeatCost").toInt()
                } else {
                    0
                }
                val serviceId = if (data.has("serviceId")) {
                    data.getString("serviceId")
                } else {
                    ""
                }

                // FLAG_ACTIVITY_CLEAR_TOP returns to an existing HomeActivity in the task and
                // closes the screens above it. This activity also clears its lists and finishes.
                if (!seatavailabilty) {
                    Toast.makeText(applicationContext, "No seats Available please select some other day ", Toast.LENGTH_LONG).show()
                    val gotonext = Intent(applicationContext, HomeActivity::class.java)
                    gotonext.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(gotonext)

                    seatChartIdList.clear()
                    seatChartPriceArrayList.clear()
                    finish()
                } else {
                    var isCouponApplied = false
                    var cancellationPolicy = ""
                    var couponCategory = ""

                    isCouponApplied = if (data.has("isCouponApplied")) {
                        data.getBoolean("isCouponApplied")
                    } else {
                        false
                    }

                    cancellationPolicy = if (data.has("cancellationPolicy")) {
                        data.getString("cancellationPolicy")
                    } else {
                        ""
                    }

                    // Any non-null couponResponse is accepted; couponCategory stays empty when the
                    // category is missing or JSON null.
                    val couponResponse = if (data.has("couponResponse")) {
                        data.getJSONObject("couponResponse")
                    } else {
                        null
                    }

                    if (couponResponse != null && couponResponse.has("couponCategory") && !couponResponse.isNull("couponCategory")) {
                        couponCategory = couponResponse.getString("couponCategory")
                    }

                    // Stays 0 when the server sends no couponStationDate, and 0 is forwarded to
                    // checkout as it is.
                    var couponFromStationDate = 0L

                    if (data.has("couponStationDate")) {
                        couponFromStationDate = data.getLong("couponStationDate")
                    }
                    // A local ZingFirstStorage instance is written below. The pay-at-boarding
                    // model starts with false flags and empty texts, so absent keys leave the
                    // option hidden.
                    val zingFirstStorage = ZingFirstStorage()
                    val payAtBoardingResponseModel = PayAtBoardingModel()
                    val payAtBoardingStorage = PayAtBoardingStorage()
                    payAtBoardingResponseModel.isPayBoardingActive = false

                    if (data.has("isPayBoardingActive") && !data.isNull("isPayBoardingActive"))
                        payAtBoardingResponseModel.isPayBoardingActive = data.getBoolean("isPayBoardingActive")
                    payAtBoardingResponseModel.showPayAtBoardingOption = false
                    if (data.has("showPayAtBoardingOption") && !data.isNull("showPayAtBoardingOption"))
                        payAtBoardingResponseModel.showPayAtBoardingOption = data.getBoolean("showPayAtBoardingOption")
                    // Missing or JSON null means no email validation flow in checkout.
                    val showEmailValidationFlow = if (data.has("showEmailValidationFlow") && !data.isNull("showEmailValidationFlow"))
                        data.getBoolean("showEmailValidationFlow") else false

                    payAtBoardingResponseModel.title = ""
                    payAtBoardingResponseModel.subtitle = ""
                    // When present, payAtBoardingText must be an object; a missing title or
                    // subtitle inside it stays empty.
                    if (data.has("payAtBoardingText")) {
                        if (data.getJSONObject("payAtBoardingText").has("title"))
                            payAtBoardingResponseModel.title = data.getJSONObject("payAtBoardingText").getString("title")
                        if (data.getJSONObject("payAtBoardingText").has("subtitle"))
                            payAtBoardingResponseModel.subtitle = data.getJSONObject("payAtBoardingText").getString("subtitle")
                    }
                    //handle hide show models
                    payAtBoardingStorage.storePAB(payAtBoardingResponseModel)
                    // These getBoolean reads throw when their keys are missing, sending the whole
                    // response to the catch block.
                    zingFirstStorage.storeShowZingPass(data.getBoolean("showBuyZingpassBanner"))
                    val showZingCashBanner = data.getBoolean("isZingCashCheckBoxAvailable")
                    zingFirstStorage.storeIsZingpassCheckBoxAvailable(data.getBoolean("isZingpassCheckBoxAvailable"))

                    // Each seatDetails entry becomes one SeatGraphModel keyed by its seatType. The
                    // same string fills label, status, dimension, id, chart id and type.
                    // seatAmount fills both fare and gstFare, deck is 0, and no gender reservation
                    // is set.
                    val seatGraphModelList = ArrayList<SeatGraphModel>()
                    if (data.has("seatDetails")) {
                        val seatDetails = data.getJSONArray("seatDetails")
                        if (seatDetails.length() > 0) {
                            for (i in 0 until seatDetails.length()) {

                                val seatGraphModel = SeatGraphModel()
                                val seatObject = seatDetails.getJSONObject(i)


                                seatGraphModel.seatLabel = seatObject.getString("seatType")
                                seatGraphModel.status = (seatObject.getString("seatType"))
                                seatGraphModel.dimension = (seatObject.getString("seatType"))
                                seatGraphModel.deckNo = 0
                                seatGraphModel.gstFare = (seatObject.getInt("seatAmount"))
                                seatGraphModel.isReservedForMale = false
                                seatGraphModel.isReservedForFemale = false
                                seatGraphModel.id = seatObject.getString("seatType")
                                seatGraphModel.seatChartId = seatObject.getString("seatType")
                                seatGraphModel.seatType = seatObject.getString("seatType")
                                seatGraphModel.fare = seatObject.getInt("seatAmount")
                                seatGraphModel.isFemale = false
                                seatGraphModelList.add(seatGraphModel)
                            }
                        }
                    }
                    var fromAddress = ""
                    var fromCityName = ""
                    var fromCityTime: Long = 0
                    var isBoardingStationLounge = false

                    // Boarding details are optional at every level. A missing piece leaves an
                    // empty address or city name, time 0 and no lounge.
                    if (data.has("boardingDetails"))
                        if (data.getJSONObject("boardingDetails").has("fromStation")) {
                            //from station
                            val fromStationObj = data.getJSONObject("boardingDetails").getJSONObject("fromStation")

                            if (fromStationObj.has("address")) {
                                fromAddress = fromStationObj.getString("address")
                            }
                            if (fromStationObj.has("time")) {
                                fromCityTime = fromStationObj.getLong("time")
                            }
                            if (fromStationObj.has("isLounge")) {
                                isBoardingStationLounge = fromStationObj.getBoolean("isLounge")
                            }
                            if (fromStationObj.has("city")) {
                                if (fromStationObj.getJSONObject("city").has("name")) {
                                    fromCityName = fromStationObj.getJSONObject("city").getString("name")
                                }
                            }
                        }

                    var toAddress = ""
                    var toCityName = ""
                    var toCityTime: Long = 0
                    var isDroppingStationLounge = false

                    // Drop station details follow the same optional pattern as the boarding
                    // station.
                    if (data.has("boardingDetails"))
                        if (data.getJSONObject("boardingDetails").has("toStation")) {
                            //to station
                            val toStationObj = data.getJSONObject("boardingDetails").getJSONObject("toStation")

                            if (toStationObj.has("address")) {
                                toAddress = toStationObj.getString("address")
                            }
                            if (toStationObj.has("time")) {
                                toCityTime = toStationObj.getLong("time")
                            }
                            if (toStationObj.has("isLounge")) {
                                isDroppingStationLounge = toStationObj.getBoolean("isLounge")
                            }
                            if (toStationObj.has("city")) {
                                if (toStationObj.getJSONObject("city").has("name")) {
                                    toCityName = toStationObj.getJSONObject("city").getString("name")
                                }
                            }
                        }

                    // Published before checkout starts. selectedCount below is this list's size,
                    // which is the number of seatDetails entries, not the summed seat count.
                    StaticFields.setMySeatGraphModelList(seatGraphModelList)

                    // getString returns a nested object as its JSON text, so price may arrive as
                    // an object or as a JSON string; both are parsed again here.
                    val priceObject = JSONObject(data.getString("price"))
                    val selectedPrice = PriceData()
                    selectedPrice.totalPrice = (priceObject.getDouble("totalPrice").toFloat())
                    selectedPrice.basePrice = (priceObject.getDouble("basePrice").toFloat())
                    selectedPrice.gst = (priceObject.getDouble("gst").toFloat())
                    // valuebusDiscount, zingpassDiscount, advanceAmount and climes are optional
                    // and default to 0.
                    selectedPrice.valuebusDiscount = 0f
                    if (priceObject.has("valuebusDiscount")) {
                        selectedPrice.valuebusDiscount = priceObject.getDouble("valuebusDiscount").toFloat()
                    }

                    selectedPrice.travelInsurancePrice = 0f
                    // couponValue, totalPayablePrice, discountedTotalPrice, zingCashDiscount and
                    // convenienceCharge are required. Travel insurance starts at 0, and checkout
                    // gets the per-seat cost separately.
                    selectedPrice.couponValue = (priceObject.getDouble("couponValue").toFloat())
                    selectedPrice.totalPayablePrice = (priceObject.getDouble("totalPayablePrice").toFloat())
                    selectedPrice.discountedTotalPrice = (priceObject.getDouble("discountedTotalPrice").toFloat())
                    selectedPrice.zingCashDiscount = (priceObject.getDouble("zingCashDiscount").toFloat())
                    selectedPrice.convenienceCharge = (priceObject.getDouble("convenienceCharge").toFloat())

                    if (priceObject.has("zingpassDiscount")) {
                        selectedPrice.zingpassDiscount = (priceObject.getDouble("zingpassDiscount").toFloat())
                    } else {
                        selectedPrice.zingpassDiscount = 0f
                    }
                    if (priceObject.has("advanceAmount")) {
                        selectedPrice.advanceAmount = (priceObject.getDouble("advanceAmount").toFloat())
                    } else {
                        selectedPrice.advanceAmount = 0f
                    }

                    if (priceObject.has("climes")) {
                        selectedPrice.climes = priceObject.getInt("climes")
                    } else {
                        selectedPrice.climes = 0
                    }

                    // Has its own try so that a CleverTap failure is only logged and does not stop
                    // the navigation below.
                    try {
                        val singleTripMap = java.util.HashMap<String, Any>()
                        singleTripMap.put("view_from", "Seat Selection")
                        singleTripMap.put("mobile_number", profileStorageManager?.mobileNumber ?: "")
                        singleTripMap.put("from_city", selectedBusStorageManager?.selectedBusObject?.fromCity ?: "")
                        singleTripMap.put("to_city", selectedBusStorageManager?.selectedBusObject?.toCity ?: "")
                        singleTripMap.put("from_city_id", selectedBusStorageManager?.selectedBusObject?.fromCityId ?: "")
                        singleTripMap.put("to_city_id", selectedBusStorageManager?.selectedBusObject?.toCityId ?: "")
                        singleTripMap.put("service_name", selectedBusStorageManager?.selectedBusObject?.serviceName ?: "")
                        singleTripMap.put("departure_time", selectedBusStorageManager?.selectedBusObject?.startTime ?: "")
                        // The trip date is sent both as a Date built from its millisecond value
                        // and, under date, as the raw string.
                        val millies = UsedMethods.getMilliesFromDate(finalDate)
                        singleTripMap.put("trip_date", Date(millies))
                        singleTripMap.put("inventory_type", "valuebus")
                        singleTripMap.put("booking_amount", selectedPrice.totalPayablePrice)
                        singleTripMap.put("zingcash_amount", selectedPrice.zingCashDiscount)
                        singleTripMap.put("coupon_amount", selectedPrice.couponValue)
                        singleTripMap.put("zingprime_amount", selectedPrice.zingpassDiscount)
                        singleTripMap.put("date", finalDate)
                        CTUtility.hitEvent("Seat Blocked", singleTripMap)
                    } catch (e: Throwable) {
                        logger.errorLog(e.message)
                    }

                    // The branch is chosen from couponValue and zingCashDiscount read as ints, so
                    // fractions are truncated. The four branches are coupon only, zing cash only,
                    // neither, and both non-zero. For example, 50 and 0 take the coupon branch,
                    // while 50 and 30 fall to the last one. The selected extra tells checkout
                    // which branch was taken.
                    if (priceObject.getInt("couponValue") != 0 && priceObject.getInt("zingCashDiscount") == 0) {
                        //Coupon Block
                        val couponObject = JSONObject(data.getString("coupon"))
                        val couponType = couponObject.getString("couponType")
                        val couponCode = couponObject.getString("couponCode")
                        val checkOutActivity = Intent(this@PartnerBusSeatSelectionActivity, CheckOutActivity::class.java)
                        // Partial payment extras are added only when the layout response allowed
                        // partial payment.
                        if (isPartialPaymentAllowed) {
                            checkOutActivity.putExtra("isPartialPaymentAllowed", partialPaySel)
                            checkOutActivity.putExtra("PartialPaymentTitle", title)
                            checkOutActivity.putExtra("PartialPaymentSubtitle", subtitle)
                        }
                        checkOutActivity.putExtra("seat", seat.element)
                        checkOutActivity.putExtra("isClimesApplied", isClimesApplied)
                        checkOutActivity.putExtra("fromStnName", fromStnName)
                        checkOutActivity.putExtra("toStnName", toStnName)
                        checkOutActivity.putExtra("selectedCount", StaticFields.getMySeatGraphModelList().size)
                        checkOutActivity.putExtra("isCouponApplied", isCouponApplied)
                        checkOutActivity.putExtra("cancellationPolicy", cancellationPolicy)
                        checkOutActivity.putExtra("couponCategory", couponCategory)
                        checkOutActivity.putExtra("showEmailValidationFlow", showEmailValidationFlow)
                        checkOutActivity.putExtra("couponFromStationDate", couponFromStationDate)

                        checkOutActivity.putExtra("showTravelInsuranceCheckBox", showtravelInsurance)
                        checkOutActivity.putExtra("travelInsurancePerSeatCost", travelinsuranceCost)

                        checkOutActivity.putExtra("isMarketPlace", true)
                        // Price fields go over as floats from selectedPrice. price carries
                        // totalPayablePrice and fare carries totalPrice.
                        checkOutActivity.putExtra("price", selectedPrice.totalPayablePrice)
                        checkOutActivity.putExtra("advanceAmount", selectedPrice.advanceAmount)
                        checkOutActivity.putExtra("gst", selectedPrice.gst)
                        checkOutActivity.putExtra("base", selectedPrice.basePrice)
                        checkOutActivity.putExtra("valuebusDiscount", selectedPrice.valuebusDiscount)

                        checkOutActivity.putExtra("fare", selectedPrice.totalPrice)
                        checkOutActivity.putExtra("zingcash", selectedPrice.zingCashDiscount)
                        checkOutActivity.putExtra("zingpassDiscount", selectedPrice.zingpassDiscount)
                        checkOutActivity.putExtra("discountedfare", selectedPrice.discountedTotalPrice)
                        checkOutActivity.putExtra("couponValue", selectedPrice.couponValue)
                        checkOutActivity.putExtra("couponCode", couponCode)
                        checkOutActivity.putExtra("couponType", couponType)
                        checkOutActivity.putExtra("climes", selectedPrice.climes)
                        checkOutActivity.putExtra("isZingCashCheckBoxAvailable", showZingCashBanner)
                        // The raw couponValue string from the coupon object, as opposed to the
                        // computed amount in couponValue above.
                        checkOutActivity.putExtra("couponValueType", couponObject.getString("couponValue"))
                        checkOutActivity.putExtra("selected", "coupon")
                        checkOutActivity.putExtra("serviceId", serviceId)
                        checkOutActivity.putExtra("addValueCardForPurchase", addValueCardForPurchase)
                        checkOutActivity.putExtra("fromAddress", fromAddress)
                        checkOutActivity.putExtra("fromCity", fromCityName)
                        checkOutActivity.putExtra("fromCityTime", fromCityTime)
                        checkOutActivity.putExtra("isFromCabStation", false)
                        checkOutActivity.putExtra("isFromLounge", isBoardingStationLounge)
                        checkOutActivity.putExtra("toAddress", toAddress)
                        checkOutActivity.putExtra("toCity", toCityName)
                        checkOutActivity.putExtra("toCityTime", toCityTime)
                        checkOutActivity.putExtra("isToLounge", isDroppingStationLounge)

                        // Seat type strings serve as seat chart ids for checkout.
                        StaticFields.setSeatChartIdList(seatChartIdList)


                        // Adds one SeatChartPrice per selected seat, using the type's actualFare
                        // truncated to an int; count 2 at 799.5 adds two entries of 799. Every
                        // branch repeats this before starting checkout. The list is published
                        // through StaticFields rather than as an extra.
                        for (i in seatTypeList.indices) {
                            totalSelectedCount.element += seatTypeList[i].count
                            for (j in 0 until seatTypeList[i].count) {
                                val seatChartPrice = SeatChartPrice()
                                seatChartPrice.seatChartId = seatTypeList[i].seatType
                                seatChartPrice.seatAmount = seatTypeList[i].actualFare.toInt()
                                seatChartPriceArrayList.add(seatChartPrice)
                            }
                        }
                        StaticFields.setSeatChartPriceList(seatChartPriceArrayList)

                        startActivity(checkOutActivity)

                    } else if (priceObject.getInt("zingCashDiscount") != 0 && priceObject.getInt("couponValue") == 0) {
                        //Zing Cash Block
                        val zingCashObject = JSONObject(data.getString("zingCash"))
                        val balance = zingCashObject.getInt("balance")
                        val remainingBalace = zingCashObject.getInt("remainingBalance")
                        val usedAmount = zingCashObject.getInt("usedAmount")
                        val checkOutActivity = Intent(this@PartnerBusSeatSelectionActivity, CheckOutActivity::class.java)
                        if (isPartialPaymentAllowed) {
                            checkOutActivity.putExtra("isPartialPaymentAllowed", partialPaySel)
                            checkOutActivity.putExtra("PartialPaymentTitle", title)
                            checkOutActivity.putExtra("PartialPaymentSubtitle", subtitle)
                        }
                        checkOutActivity.putExtra("seat", seat.element)
                        checkOutActivity.putExtra("isClimesApplied", isClimesApplied)
                        checkOutActivity.putExtra("fromStnName", fromStnName)
                        checkOutActivity.putExtra("toStnName", toStnName)
                        checkOutActivity.putExtra("selectedCount", StaticFields.getMySeatGraphModelList().size)
                        checkOutActivity.putExtra("isCouponApplied", isCouponApplied)
                        checkOutActivity.putExtra("cancellationPolicy", cancellationPolicy)
                        checkOutActivity.putExtra("couponCategory", couponCategory)
                        checkOutActivity.putExtra("showEmailValidationFlow", showEmailValidationFlow)
                        checkOutActivity.putExtra("couponFromStationDate", couponFromStationDate)

                        checkOutActivity.putExtra("showTravelInsuranceCheckBox", showtravelInsurance)
                        checkOutActivity.putExtra("travelInsurancePerSeatCost", travelinsuranceCost)

                        checkOutActivity.putExtra("isMarketPlace", true)
                        checkOutActivity.putExtra("price", selectedPrice.totalPayablePrice)
                        checkOutActivity.putExtra("advanceAmount", selectedPrice.advanceAmount)
                        checkOutActivity.putExtra("gst", selectedPrice.gst)
                        checkOutActivity.putExtra("valuebusDiscount", selectedPrice.valuebusDiscount)
                        checkOutActivity.putExtra("base", selectedPrice.basePrice)
                        checkOutActivity.putExtra("fare", selectedPrice.totalPrice)
                        checkOutActivity.putExtra("zingcash", selectedPrice.zingCashDiscount)
                        checkOutActivity.putExtra("zingpassDiscount", selectedPrice.zingpassDiscount)
                        checkOutActivity.putExtra("discountedfare", selectedPrice.discountedTotalPrice)
                        checkOutActivity.putExtra("couponValue", selectedPrice.couponValue)
                        checkOutActivity.putExtra("climes", selectedPrice.climes)
                        checkOutActivity.putExtra("selected", "zingcash")
                        checkOutActivity.putExtra("zingBalance", balance)
                        checkOutActivity.putExtra("isZingCashCheckBoxAvailable", showZingCashBanner)
                        checkOutActivity.putExtra("zingremainingBalance", remainingBalace)
                        checkOutActivity.putExtra("zingusedAmount", usedAmount)
                        checkOutActivity.putExtra("serviceId", serviceId)
                        checkOutActivity.putExtra("addValueCardForPurchase", addValueCardForPurchase)

                        checkOutActivity.putExtra("fromAddress", fromAddress)
                        checkOutActivity.putExtra("fromCity", fromCityName)
                        checkOutActivity.putExtra("fromCityTime", fromCityTime)
                        checkOutActivity.putExtra("isFromCabStation", false)
                        checkOutActivity.putExtra("isFromLounge", isBoardingStationLounge)
                        checkOutActivity.putExtra("toAddress", toAddress)
                        checkOutActivity.putExtra("toCity", toCityName)
                        checkOutActivity.putExtra("toCityTime", toCityTime)
                        checkOutActivity.putExtra("isToLounge", isDroppingStationLounge)

                        StaticFields.setSeatChartIdList(seatChartIdList)


                        for (i in seatTypeList.indices) {
                            totalSelectedCount.element += seatTypeList[i].count
                            for (j in 0 until seatTypeList[i].count) {
                                val seatChartPrice = SeatChartPrice()
                                seatChartPrice.seatChartId = seatTypeList[i].seatType
                                seatChartPrice.seatAmount = seatTypeList[i].actualFare.toInt()
                                seatChartPriceArrayList.add(seatChartPrice)
                            }
                        }
                        StaticFields.setSeatChartPriceList(seatChartPriceArrayList)

                        startActivity(checkOutActivity)
                    } else if (priceObject.getInt("couponValue") == 0 && priceObject.getInt("zingCashDiscount") == 0) {
                        //No offer Block
                        val checkOutActivity = Intent(this@PartnerBusSeatSelectionActivity, CheckOutActivity::class.java)
                        if (isPartialPaymentAllowed) {
                            checkOutActivity.putExtra("isPartialPaymentAllowed", partialPaySel)
                            checkOutActivity.putExtra("PartialPaymentTitle", title)
                            checkOutActivity.putExtra("PartialPaymentSubtitle", subtitle)
                        }
                        checkOutActivity.putExtra("seat", seat.element)
                        checkOutActivity.putExtra("isClimesApplied", isClimesApplied)
                        checkOutActivity.putExtra("fromStnName", fromStnName)
                        checkOutActivity.putExtra("toStnName", toStnName)
                        checkOutActivity.putExtra("selectedCount", StaticFields.getMySeatGraphModelList().size)
                        checkOutActivity.putExtra("isCouponApplied", isCouponApplied)

                        checkOutActivity.putExtra("cancellationPolicy", cancellationPolicy)
                        checkOutActivity.putExtra("couponCategory", couponCategory)
                        checkOutActivity.putExtra("showEmailValidationFlow", showEmailValidationFlow)
                        checkOutActivity.putExtra("couponFromStationDate", couponFromStationDate)

                        checkOutActivity.putExtra("showTravelInsuranceCheckBox", showtravelInsurance)
                        checkOutActivity.putExtra("travelInsurancePerSeatCost", travelinsuranceCost)

                        checkOutActivity.putExtra("isMarketPlace", true)
                        checkOutActivity.putExtra("price", selectedPrice.totalPayablePrice)
                        checkOutActivity.putExtra("advanceAmount", selectedPrice.advanceAmount)
                        checkOutActivity.putExtra("gst", selectedPrice.gst)
                        checkOutActivity.putExtra("valuebusDiscount", selectedPrice.valuebusDiscount)
                        checkOutActivity.putExtra("base", selectedPrice.basePrice)
                        checkOutActivity.putExtra("fare", selectedPrice.totalPrice)
                        checkOutActivity.putExtra("zingcash", selectedPrice.zingCashDiscount)
                        checkOutActivity.putExtra("zingpassDiscount", selectedPrice.zingpassDiscount)
                        checkOutActivity.putExtra("discountedfare", selectedPrice.discountedTotalPrice)
                        checkOutActivity.putExtra("couponValue", selectedPrice.couponValue)
                        checkOutActivity.putExtra("isZingCashCheckBoxAvailable", showZingCashBanner)
                        checkOutActivity.putExtra("climes", selectedPrice.climes)
                        checkOutActivity.putExtra("selected", "nothing")
                        checkOutActivity.putExtra("serviceId", serviceId)
                        checkOutActivity.putExtra("addValueCardForPurchase", addValueCardForPurchase)
                        checkOutActivity.putExtra("fromAddress", fromAddress)
                        checkOutActivity.putExtra("fromCity", fromCityName)
                        checkOutActivity.putExtra("fromCityTime", fromCityTime)
                        checkOutActivity.putExtra("isFromCabStation", false)
                        checkOutActivity.putExtra("isFromLounge", isBoardingStationLounge)
                        checkOutActivity.putExtra("toAddress", toAddress)
                        checkOutActivity.putExtra("toCity", toCityName)
                        checkOutActivity.putExtra("toCityTime", toCityTime)
                        checkOutActivity.putExtra("isToLounge", isDroppingStationLounge)


                        StaticFields.setSeatChartIdList(seatChartIdList)


                        for (i in seatTypeList.indices) {
                            totalSelectedCount.element += seatTypeList[i].count
                            for (j in 0 until seatTypeList[i].count) {
                                val seatChartPrice = SeatChartPrice()
                                seatChartPrice.seatChartId = seatTypeList[i].seatType
                                seatChartPrice.seatAmount = seatTypeList[i].actualFare.toInt()
                                seatChartPriceArrayList.add(seatChartPrice)
                            }
                        }
                        StaticFields.setSeatChartPriceList(seatChartPriceArrayList)

                        startActivity(checkOutActivity)
                    } else {

                        //Both ZC and Coupon Block
                        val couponObject = JSONObject(data.getString("coupon"))
                        val couponType = couponObject.getString("couponType")
                        val couponCode = couponObject.getString("couponCode")

                        val zingCashObject = JSONObject(data.getString("zingCash"))
                        val balance = zingCashObject.getInt("balance")
                        val remainingBalace = zingCashObject.getInt("remainingBalance")
                        val usedAmount = zingCashObject.getInt("usedAmount")
                        val checkOutActivity = Intent(this@PartnerBusSeatSelectionActivity, CheckOutActivity::class.java)
                        if (isPartialPaymentAllowed) {
                            checkOutActivity.putExtra("isPartialPaymentAllowed", partialPaySel)
                            checkOutActivity.putExtra("PartialPaymentTitle", title)
                            checkOutActivity.putExtra("PartialPaymentSubtitle", subtitle)
                        }
                        checkOutActivity.putExtra("seat", seat.element)
                        checkOutActivity.putExtra("isClimesApplied", isClimesApplied)
                        checkOutActivity.putExtra("fromStnName", fromStnName)
                        checkOutActivity.putExtra("toStnName", toStnName)
                        checkOutActivity.putExtra("selectedCount", StaticFields.getMySeatGraphModelList().size)
                        checkOutActivity.putExtra("isCouponApplied", isCouponApplied)
                        checkOutActivity.putExtra("cancellationPolicy", cancellationPolicy)
                        checkOutActivity.putExtra("couponCategory", couponCategory)
                        checkOutActivity.putExtra("showEmailValidationFlow", showEmailValidationFlow)
                        checkOutActivity.putExtra("couponFromStationDate", couponFromStationDate)

                        checkOutActivity.putExtra("showTravelInsuranceCheckBox", showtravelInsurance)
                        checkOutActivity.putExtra("travelInsurancePerSeatCost", travelinsuranceCost)

                        checkOutActivity.putExtra("isMarketPlace", true)
                        checkOutActivity.putExtra("price", selectedPrice.totalPayablePrice)
                        checkOutActivity.putExtra("advanceAmount", selectedPrice.advanceAmount)
                        checkOutActivity.putExtra("gst", selectedPrice.gst)
                        checkOutActivity.putExtra("valuebusDiscount", selectedPrice.valuebusDiscount)
                        checkOutActivity.putExtra("base", selectedPrice.basePrice)
                        checkOutActivity.putExtra("fare", selectedPrice.totalPrice)
                        checkOutActivity.putExtra("zingcash", selectedPrice.zingCashDiscount)
                        checkOutActivity.putExtra("zingpassDiscount", selectedPrice.zingpassDiscount)
                        checkOutActivity.putExtra("discountedfare", selectedPrice.discountedTotalPrice)
                        checkOutActivity.putExtra("couponValue", selectedPrice.couponValue)
                        checkOutActivity.putExtra("couponCode", couponCode)
                        checkOutActivity.putExtra("couponType", couponType)
                        checkOutActivity.putExtra("climes", selectedPrice.climes)
                        checkOutActivity.putExtra("couponValueType", couponObject.getString("couponValue"))
                        checkOutActivity.putExtra("selected", "both")
                        checkOutActivity.putExtra("zingBalance", balance)
                        checkOutActivity.putExtra("isZingCashCheckBoxAvailable", showZingCashBanner)
                        checkOutActivity.putExtra("zingremainingBalance", remainingBalace)
                        checkOutActivity.putExtra("zingusedAmount", usedAmount)
                        checkOutActivity.putExtra("serviceId", serviceId)
                        checkOutActivity.putExtra("addValueCardForPurchase", addValueCardForPurchase)
                        checkOutActivity.putExtra("fromAddress", fromAddress)
                        checkOutActivity.putExtra("fromCity", fromCityName)
                        checkOutActivity.putExtra("fromCityTime", fromCityTime)
                        checkOutActivity.putExtra("isFromCabStation", false)
                        checkOutActivity.putExtra("isFromLounge", isBoardingStationLounge)
                        checkOutActivity.putExtra("toAddress", toAddress)
                        checkOutActivity.putExtra("toCity", toCityName)
                        checkOutActivity.putExtra("toCityTime", toCityTime)
                        checkOutActivity.putExtra("isToLounge", isDroppingStationLounge)


                        StaticFields.setSeatChartIdList(seatChartIdList)


                        for (i in seatTypeList.indices) {
                            totalSelectedCount.element += seatTypeList[i].count
                            for (j in 0 until seatTypeList[i].count) {
                                val seatChartPrice = SeatChartPrice()
                                seatChartPrice.seatChartId = seatTypeList[i].seatType
                                seatChartPrice.seatAmount = seatTypeList[i].actualFare.toInt()
                                seatChartPriceArrayList.add(seatChartPrice)
                            }
                        }
                        StaticFields.setSeatChartPriceList(seatChartPriceArrayList)

                        startActivity(checkOutActivity)

                    }


                }
            }
        } catch (e: Throwable) {
            // Catches everything from parsing to startActivity. It dismisses the dialog, shows a
            // toast and leaves the screen through onBackPressed.
            zingbusProgressHelper?.dismissProgressDialog()
            Toast.makeText(this, "Something Went Wrong", Toast.LENGTH_SHORT).show()
            onBackPressed()
        }
    }

    /**
     * Loads seat types and the seat limit, sets the offer state the price math reads, and computes
     * a per-seat discounted fare for each type. It then sorts by fare and binds the adapter. It
     * builds its own queue on the activity context instead of using requestQueue. A non-ok status
     * does nothing more, and exceptions or network errors show a toast and leave the adapter
     * unset.
     */
    private fun hitInitialUrl(initial_url: String) {

        zingbusProgressHelper?.showProgressDialog(this)

        val requestQueue = Volley.newRequestQueue(this)

        val stringRequest = object : StringRequest(Request.Method.GET, initial_url, Response.Listener { response ->
            zingbusProgressHelper?.dismissProgressDialog()
            try {
                val jsonObject = JSONObject(response)
                if (jsonObject.getString("statusCode").equals("ok", ignoreCase = true)) {
                    val newJsonObject = JSONObject(jsonObject.getString("data"))

                    // seatSelectionLimit is required. If it is missing, getInt throws, the catch
                    // shows a toast, and no adapter is set.
                    seatSelectionLimit = 10
                    seatSelectionLimit = newJsonObject.getInt("seatSelectionLimit")

                    //  coupon & Zingcash
                    isInitialCouponApplied = false
                    // The coupon and zing cash models are reset to placeholders before the
                    // bpDpResponse checks, so the combined-discount math sees only this response's
                    // offers.
                    initialCouponModel = Coupon(false, 0, "", 0, false, 0, 0, 0, "")

                    if (bpDpResponse?.data?.useCoupon == true) {
                        isInitialCouponApplied = true
                        isSeatLevel = bpDpResponse?.data?.coupon?.isSeatLevel ?: false
                        initialCouponModel = bpDpResponse?.data?.coupon
                    }

                    isInitialZingCashApplied = false
                    initialZingCash = Zingcash("", 0, 0)
                    if (bpDpResponse?.data?.useZingCash == true) {
                        isInitialZingCashApplied = true
                        initialZingCash = bpDpResponse?.data?.zingcash
                    }

                    // The same flags also fill the single-offer fields and StaticFields, which
                    // other screens read for coupon and zing cash rules.
                    if (bpDpResponse?.data?.useCoupon == true) {
                        useCoupon = true
                        couponCode = bpDpResponse?.data?.coupon?.couponCode ?: ""
                        isSeatLevel = bpDpResponse?.data?.coupon?.isSeatLevel ?: false
                        couponType = bpDpResponse?.data?.coupon?.type ?: ""
                        couponMaxDiscount = bpDpResponse?.data?.coupon?.maxDiscount ?: 0
                        couponPercentDiscount = bpDpResponse?.data?.coupon?.percentDiscount ?: 0

                        StaticFields.setCOUPONTYPE(couponType)
                        StaticFields.setCOUPONMAXDISCOUNT(couponMaxDiscount)
                        StaticFields.setCOUPONPERCENTDISCOUNT(couponPercentDiscount)

                    }

                    // Zing cash fields are reset before the check, so a response without zing cash
                    // leaves useZingCash false and value 0.
                    useZingCash = false
                    type = ""
                    value = 0
                    maxDiscount = 0
                    if (bpDpResponse?.data?.useZingCash == true) {
                        useZingCash = true
                        type = bpDpResponse?.data?.zingcash?.type ?: ""
                        value = bpDpResponse?.data?.zingcash?.value ?: 0
                        maxDiscount = bpDpResponse?.data?.zingcash?.maxDiscount ?: 0

                        StaticFields.setZINCASHTYPE(type)
                        StaticFields.setZINGCASHMAXDISCOUNT(maxDiscount)
                        StaticFields.setZINGCASHVALUE(value)

                    }

                    // The wallet amount caps percentage zing cash in finalPriceCalculation.
                    zingCashWalletAmount = StaticFields.getZingCash()

                    showPrimeEligiblePopup = false

                    // for partial
                    isPartialPaymentAllowed = false

                    // The offers and partial pay sections start hidden, and
                    // isPartialPaymentAllowed is set false just above.
                    binding?.tvOffersForYou?.visibility = View.GONE
                    binding?.partialBookLay?.visibility = View.GONE

                    val parsedSeat = ParseBookingSeatResponse.parsePartnerSeats(
                        response, from_to_station_id )

                    // Parsed types are appended to whatever seatTypeList already holds.
                    seatTypeList.addAll(parsedSeat)

                    for(i in  seatTypeList.indices){
                        // Size 1 prices a single seat of each type. For example, actualFare 800
                        // with a 10 percent coupon capped at 50 gives 80, cut to 50, and a
                        // valuebusDiscount of 20 then leaves 730.
                        val discountedFare = discountFareCalculation(
                            seatTypeList[i].actualFare, parsedSeat[i].valuebusDiscount, 1,
                            useZingCash, type, value, maxDiscount, zingCashWalletAmount)
                        seatTypeList[i].discountedFare = discountedFare
                    }

                    // The adapter then lists types from the cheapest actualFare up. sortedWith is
                    // stable, so equal fares keep the parser's order.
                    var sortedList: List<PartnerBusSeatType> = seatTypeList.sortedWith(compareBy { it.actualFare })
                    seatTypeList.clear()
                    seatTypeList.addAll(sortedList)
                    setAdapter(seatTypeList)
                }
            } catch (e: Throwable) {
                zingbusProgressHelper?.dismissProgressDialog()
                Toast.makeText(this, "Something went wrong !", Toast.LENGTH_SHORT).show()
            }
        }, Response.ErrorListener { error ->
            zingbusProgressHelper?.dismissProgressDialog()
            Toast.makeText(this@PartnerBusSeatSelectionActivity, "Something went wrong !", Toast.LENGTH_SHORT).show()
        }) {}

        stringRequest.retryPolicy = DefaultRetryPolicy(
            15000, // Initial timeout in milliseconds
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES, // Number of retries
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT // Back-off multiplier for subsequent retries
        )

        // Add the request to the queue
        requestQueue.add(stringRequest)
    }

    private fun setAdapter(seatList: List<PartnerBusSeatType>) {
        // The adapter reports each tap as a seat type string plus add or minus, and itemClicked
        // handles it.
        partnerBusSeatSelectionAdapter = PartnerBusSeatSelectionAdapter(this, seatList) { seatType, addOrMinus ->
            itemClicked(seatType, addOrMinus)
        }

        binding?.rvSeatType?.adapter = partnerBusSeatSelectionAdapter
    }

    /**
     * Adjusts the matching type's count within two limits, then refreshes the adapter and the
     * totals. The total is summed before the change, so the limit applies to the current
     * selection. With limit 10 and 10 chosen, any add shows the limit toast. With 9 chosen, the
     * add succeeds if that type still has seats.
     */
    private fun itemClicked(seatType: String, addOrMinus: String) {
        var intSelected_seats = 0
        for(aa in seatTypeList.indices){
            intSelected_seats += seatTypeList[aa].count
        }

        for (i in seatTypeList.indices){
            if(seatTypeList[i].seatType == seatType) {
                if (addOrMinus == "add") {
                    if(intSelected_seats < seatSelectionLimit ) {
                        // count stays between 0 and the type's totalCount; adding past totalCount
                        // only shows the availability toast.
                        if (seatTypeList[i].count < seatTypeList[i].totalCount) {
                            seatTypeList[i].count = seatTypeList[i].count + 1
                        } else {
                            Toast.makeText(
                                this,
                                "Sorry, we only have " + seatTypeList[i].totalCount + " seats available for this time",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }else{
                        Toast.makeText(
                            this,
                            "“Sorry, you are only allowed to book maximum ${seatSelectionLimit} seats at once“",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                } else if (addOrMinus == "minus") {
                    // A minus at 0 is ignored, so counts never go negative.
                    if(seatTypeList[i].count != 0) {
                        seatTypeList[i].count = seatTypeList[i].count - 1
                    }
                }
            }
        }

        for (j in seatTypeList.indices){
            val count = seatTypeList[j].count
        }

        // notifyAdapter and setData run after every tap, even when the count did not change.
        partnerBusSeatSelectionAdapter?.notifyAdapter(seatTypeList)
        setData()

    }

    /**
     * Sums seats, undiscounted fare and valuebus discount over all types. For example, A at 700
     * times 2 with a 20 discount and B at 900 times 1 with no discount give 3 seats, 2300 and 40.
     * With seats chosen it shows the totals and slides the bottom bar in; with none it hides them
     * and slides the bar out.
     */
    fun setData() {

        var totalSeatNo = 0
        var totalPrice = 0.0
        var valuebusDiscount = 0.0

        for (i in seatTypeList.indices) {
            totalSeatNo = totalSeatNo + seatTypeList[i].count
            totalPrice = totalPrice + seatTypeList[i].actualFare * seatTypeList[i].count
            valuebusDiscount =
                valuebusDiscount + seatTypeList[i].valuebusDiscount * seatTypeList[i].count
        }


        if (totalSeatNo>0) {

            binding?.tvTotalSeat?.visibility = View.VISIBLE
            binding?.tvTotalFare?.visibility = View.VISIBLE
            binding?.tvDiscountFare?.visibility = View.VISIBLE
            binding?.viewTotalFare?.visibility = View.VISIBLE
            binding?.tvTotalSeat?.text = "$totalSeatNo ${getString(R.string.seat)}"
            // The displayed total is truncated to whole rupees.
            binding?.tvTotalFare?.text = "₹ ${totalPrice.toInt()}"

            finalPriceCalculation(totalPrice, totalSeatNo, valuebusDiscount)

            slideBottomBar(true)
        } else {

            binding?.viewTotalFare?.visibility = View.GONE
            // INVISIBLE keeps the seat label's space in the layout, while the fare views collapse
            // with GONE.
            binding?.tvTotalSeat?.visibility = View.INVISIBLE
            binding?.tvTotalFare?.visibility = View.GONE
            binding?.tvDiscountFare?.visibility = View.GONE
            slideBottomBar(false)

        }
    }

    /**
     * Returns the price of size seats after one offer path and the valuebus discount, floored at
     * 0. The combined branch uses the initial models. Otherwise coupon rules apply only while zing
     * cash is off, and zing cash rules apply when it is on. The zing cash rule and wallet come in
     * as parameters, and the coupon values come from fields.
     */
    private fun discountFareCalculation(
        totalPrice: Double,
        finalValueBusDiscount: Int,
        size: Int,
        useZingCash: Boolean,
        type: String,
        value: Int,
        maxDiscount: Int,
        zingCash: Int
    ): Double {
        var tempPrice = totalPrice
        val tempMax = maxDiscount

        when {
            // Example with price 1000: zing cash at 10 percent, no cap and wallet 60 gives 100,
            // cut to 60. A 5 percent coupon capped at 40 gives 50, cut to 40. The combined 100
            // against a totalCouponZingcashCapping of 80 deducts 80, leaving 920. A capping of 0
            // deducts nothing.
            isInitialZingCashApplied && isInitialCouponApplied -> {
                if (initialCouponModel?.isApplicableWithZingCash == true) {

                    var currentZingCashAmount: Int
                    // This wallet-limited amount survives only for ABSOLUTE zing cash; the
                    // percentage path below recomputes it from the price.
                    if (initialZingCash?.value ?: 0 < StaticFields.getZingCash()) {
                        currentZingCashAmount = initialZingCash?.value ?: 0
                    } else {
                        currentZingCashAmount = StaticFields.getZingCash()
                    }

                    if (initialZingCash?.type.equals("ABSOLUTE", ignoreCase = true)) {
                        // absolute zing cash keeps the wallet-limited amount
                    } else {

                        currentZingCashAmount =
                            Math.round((initialZingCash?.value ?: 0) * tempPrice / 100).toInt()
                        if (initialZingCash?.maxDiscount ?: 0 == 0) {
                            if ((StaticFields.getZingCash()) < currentZingCashAmount) {
                                currentZingCashAmount = StaticFields.getZingCash()
                            }
                        } else if (currentZingCashAmount > (initialZingCash?.maxDiscount ?: 0)) {
                            currentZingCashAmount =
                                if (StaticFields.getZingCash() < (initialZingCash?.maxDiscount
                                        ?: 0)
                                ) StaticFields.getZingCash() else (initialZingCash?.maxDiscount
                                    ?: 0)
                        }
                    }

                    var currentCouponAmount: Int
                    // An ABSOLUTE coupon deducts its maxDiscount as a flat amount. A percentage
                    // coupon is capped by maxDiscount unless that is 0.
                    if (initialCouponModel?.type.equals("ABSOLUTE", ignoreCase = true)) {
                        currentCouponAmount = initialCouponModel?.maxDiscount ?: 0
                    } else {
                        currentCouponAmount =
                            Math.round((initialCouponModel?.percentDiscount ?: 0) * tempPrice / 100).toInt()
                        if (initialCouponModel != null && initialCouponModel?.maxDiscount != 0 && currentCouponAmount > (initialCouponModel?.maxDiscount
                                ?: 0)
                        ) {
                            currentCouponAmount = (initialCouponModel?.maxDiscount ?: 0)
                        }
                    }

                    val combinedDiscount = currentZingCashAmount + currentCouponAmount
                    val finalDeduction: Double = when {
                        combinedDiscount < (initialCouponModel?.totalCouponZingcashCapping ?: 0) -> {
                            combinedDiscount.toDouble()
                        }

                        else -> {
                            (initialCouponModel?.totalCouponZingcashCapping ?: 0).toDouble()
                        }
                    }

                    tempPrice -= finalDeduction

                } else {
                    // When the coupon cannot be combined, this branch applies neither offer and
                    // only the valuebus discount below changes the price.
                    tempPrice = totalPrice
                }
            }

            !useZingCash -> {
                if (useCoupon) {
                    val discountValue: Double
                    if (couponType.equals("ABSOLUTE", ignoreCase = true)) {
                        discountValue = couponMaxDiscount.toDouble()
                    } else {
                        val calculated = Math.round(couponPercentDiscount * tempPrice / 100).toInt()
                        // Seat-level coupons scale the cap by size, so a cap of 50 with size 3
                        // allows up to 150.
                        val maxCap = if (isSeatLevel) couponMaxDiscount * size else couponMaxDiscount

                        discountValue = when {
                            maxCap == 0 -> calculated.toDouble()
                            calculated > maxCap -> maxCap.toDouble()
                            else -> calculated.toDouble()
                        }
                    }
                    tempPrice -= discountValue
                }
            }

            else -> {
                // Percentage zing cash with tempMax 0 takes the computed amount as it is.
                // Otherwise the amount is first cut to tempMax, and the wallet limit applies only
                // when it is already within tempMax. For example, 10 percent of 800 is 80: tempMax
                // 50 gives 50, and tempMax 100 with wallet 60 gives 60.
                if (!type.equals("ABSOLUTE", ignoreCase = true)) {
                    val calculated = Math.round(value * tempPrice / 100).toInt()
                    when {
                        tempMax == 0 -> tempPrice -= calculated.toDouble()
                        calculated > tempMax -> tempPrice -= tempMax.toDouble()
                        calculated > zingCash -> tempPrice -= zingCash.toDouble()
                        else -> tempPrice -= calculated.toDouble()
                    }
                } else {
                    // ABSOLUTE zing cash takes the smaller of wallet and tempMax; wallet 30 with
                    // max 50 deducts 30.
                    tempPrice = if (zingCash < tempMax) tempPrice - zingCash else tempPrice - tempMax
                }
            }
        }

        // The per-seat valuebus discount is subtracted once, after the offer discount.
        if (finalValueBusDiscount > 0) {
            tempPrice -= finalValueBusDiscount
        }

        return if (tempPrice < 0) 0.00 else tempPrice
    }

    /**
     * Applies the same offer rules as discountFareCalculation, but to the whole selection, reading
     * the wallet and zing cash percentage from StaticFields. It then applies a zing pass discount
     * and the summed valuebus discount. The result goes to finalPrice and tvDiscountFare, and the
     * struck-through total is hidden when nothing was taken off.
     */
    private fun finalPriceCalculation(price: Double, selectedSeatSize: Int, valuebusDiscount: Double) {
        var zingCashDisAmount = 0
        var couponDisAmount = 0

        // When both are applied but the coupon cannot be combined, finalPrice starts from the
        // undiscounted price.
        if (isInitialZingCashApplied && isInitialCouponApplied) {
            // With both applied, the price only changes when the coupon may be combined with zing cash
            if (initialCouponModel?.isApplicableWithZingCash == true) {

                // The wallet-limited amount here is kept only for ABSOLUTE zing cash; percentage
                // zing cash is recomputed from price below.
                if ((initialZingCash?.value ?: 0) < StaticFields.zingCash) {
                    zingCashDisAmount = initialZingCash?.value ?: 0
                } else {
                    zingCashDisAmount = StaticFields.zingCash
                }

                if (!initialZingCash?.type.equals("ABSOLUTE", true)) {
                    val percentDisAmt = (initialZingCash?.value ?: 0) * price / 100
                    zingCashDisAmount = Math.round(percentDisAmt).toInt()

                    if ((initialZingCash?.maxDiscount ?: 0) == 0) {
                        if (StaticFields.zingCash < zingCashDisAmount) {
                            zingCashDisAmount = StaticFields.zingCash
                        }
                    } else if (zingCashDisAmount > (initialZingCash?.maxDiscount ?: 0)) {
                        zingCashDisAmount = if (StaticFields.zingCash < (initialZingCash?.maxDiscount ?: 0)) {
                            StaticFields.zingCash
                        } else {
                            initialZingCash?.maxDiscount ?: 0
                        }
                    } else if (StaticFields.zingCash < zingCashDisAmount) {
                        zingCashDisAmount = StaticFields.zingCash
                    }
                }

                if (initialCouponModel?.type.equals("ABSOLUTE", true)) {
                    couponDisAmount = initialCouponModel?.maxDiscount ?: 0
                } else {
                    val percentDisAmt = (initialCouponModel?.percentDiscount ?: 0) * price / 100
                    couponDisAmount = Math.round(percentDisAmt).toInt()
                    if (initialCouponModel?.maxDiscount != 0) {
                        if (couponDisAmount > (initialCouponModel?.maxDiscount ?: 0)) {
                            couponDisAmount = initialCouponModel?.maxDiscount ?: 0
                        }
                    }

                }

                val pricePostZingCashAndCouponDiscounts = zingCashDisAmount + couponDisAmount

                // The sum is limited by totalCouponZingcashCapping. For example, 60 plus 40
                // against a capping of 80 deducts 80. A capping of 0 deducts nothing.
                if (pricePostZingCashAndCouponDiscounts < (initialCouponModel?.totalCouponZingcashCapping ?: 0))
                    finalPrice = price - pricePostZingCashAndCouponDiscounts
                else finalPrice = price - (initialCouponModel?.totalCouponZingcashCapping ?: 0)
            } else {
                finalPrice = price
            }

        } else if (useZingCash) {
            // ABSOLUTE zing cash deducts maxDiscount with no wallet check. For a percentage: price
            // 1000 at 10 percent with cap 50 gives 950. Cap 150 with wallet 80 gives 100, cut to
            // 80, for 920. With cap 0 the full percentage is taken.
            if (type.equals("ABSOLUTE", true)) {
                finalPrice = price - maxDiscount
            } else {
                val priceDiscount = Math.round(StaticFields.ZINGCASHVALUE * price / 100).toInt()
                finalPrice = if (maxDiscount == 0) {
                    price - priceDiscount
                } else { //Has max limit
                    if (priceDiscount > maxDiscount) {
                        price - maxDiscount
                    } else {
                        if (priceDiscount > zingCashWalletAmount) price - zingCashWalletAmount else price - priceDiscount
                    }
                }
            }
        } else if (useCoupon) {
            // Example: 3 seats totalling 1000, a 10 percent coupon and a seat-level cap of 30. 100
            // against the scaled cap of 90 gives 910. Without seat level, the cap would stay 30
            // and give 970.
            if (couponType.equals("ABSOLUTE", true)) {
                finalPrice = price - couponMaxDiscount
            } else {
                val percentDisAmt = couponPercentDiscount * price / 100
                val discountedPrice = Math.round(percentDisAmt).toInt()
                var couponMaxDiscount = this.couponMaxDiscount

                if (isSeatLevel) {
                    couponMaxDiscount *= selectedSeatSize
                }

                finalPrice = if (couponMaxDiscount == 0) {
                    price - discountedPrice
                } else {
                    if (discountedPrice > couponMaxDiscount) {
                        price - couponMaxDiscount
                    } else {
                        price - discountedPrice
                    }
                }
            }
        } else {
            finalPrice = price
        }

        val bus = selectedBusStorageManager?.selectedBusObject
        val isZingPassEnabled = bus?.useZingpass == true
        val entitledZingPassDiscount = bus?.zingpassDiscount ?: 0

        // The zing pass discount applies to the already discounted price when the bus allows it.
        // 10 percent of 900 is 90, cut to a pass maxDiscount of 50, giving 850. A pass maxDiscount
        // of 0 turns any positive amount into 0.
        if (isZingPassEnabled && entitledZingPassDiscount > 0) {
            val firstDiscountedPrice = (finalPrice * (zingFirstStorage?.zingPass?.discountValue ?: 0)) / 100
            val finalDisAmt = if (firstDiscountedPrice > (zingFirstStorage?.zingPass?.maxDiscount ?: 0)) {
                zingFirstStorage?.zingPass?.maxDiscount?.toDouble() ?: 0.0
            } else {
                firstDiscountedPrice
            }
            finalPrice -= finalDisAmt
        }

        // The summed valuebus discount comes last, and the result is floored at 0, so the preview
        // can never show a negative fare.
        finalPrice -= valuebusDiscount
        finalPrice = if (finalPrice < 0) 0.0 else finalPrice
        binding?.tvTotalFare?.visibility = View.VISIBLE
        binding?.tvDiscountFare?.visibility = View.VISIBLE
        binding?.viewTotalFare?.visibility = View.VISIBLE
        binding?.idView?.visibility = View.VISIBLE


        // Exact double equality with the undiscounted price hides the struck-through total and its
        // divider, leaving only tvDiscountFare.
        if (price == finalPrice) {
            binding?.tvTotalFare?.visibility = View.GONE
            binding?.viewTotalFare?.visibility = View.GONE
            binding?.idView?.visibility = View.GONE
        }


        // Shown truncated to whole rupees, so 919.6 displays as 919.
        binding?.tvDiscountFare?.text = "\u20B9 ${finalPrice.toInt()}"
    }

    /**
     * Both prime sheet outcomes continue the booking; only the purchase flag sent to the server
     * and checkout differs.
     */
    override fun zingprimePurchaseClicked() {
        addValueCardForPurchase = true
        gotoNextStep()
    }

    override fun zingprimeSkipClicked() {
        addValueCardForPurchase = false
        gotoNextStep()
    }

    /**
     * Dismisses the progress dialog on every event, then acts on three codes. 11 stores parsed
     * store plans, 12 handles a value card purchase, and 34 forwards the data on EventBus as a
     * PrimePurchaseEvent. Other codes are ignored.
     */
    override fun getApiData(events: Int, argumentData: ArgumentData?) {
        zingbusProgressHelper?.dismissProgressDialog()
        when (events) {
            // Zing first store plans
            11 -> {
                zingbusProgressHelper?.dismissProgressDialog()
                try {
                    val `object` = if (argumentData?.response != null) {
                        JSONObject(
                            argumentData.response!!
                        )
                    } else null
                    // A null response or a status other than ok leaves the stored plans unchanged.
                    if (`object`?.getString("statusCode")
                            ?.equals("ok", ignoreCase = true) == true
                    ) {
                        val totalPlans = ZingFirstStoreDataParser.parseData(
                            `object`.getJSONObject("data"), zingFirstStorage
                        )
                        zingFirstStorage?.storeListData(totalPlans)
                    }
                } catch (e: JSONException) {
                    logger.errorLog(e.toString())
                }
            }
            // Value card purchase
            12 -> try {

                val `object` = JSONObject(argumentData?.response.toString())
                // Status is compared case-sensitively here, unlike the other handlers. On ok, the
                // first data entry is parsed twice, once for storeZingPass and once for
                // updateZingPass. The stored wallet then drops by zingcash, so 500 minus 200
                // leaves 300.
                if (`object`.getString("statusCode") == "ok") {
                    zingFirstStorage?.storeZingPass(PurchaseParser.parseData(`object`.getJSONArray("data").getJSONObject(0)))
                    zingFirstStorage?.updateZingPass(PurchaseParser.parseData(`object`.getJSONArray("data").getJSONObject(0)))
                    zingCashStorage?.storeZingCash((zingCashStorage?.zingCash ?: 0) - zingcash)
                    valueCardPurchaseDialog()
                } else if (`object`.getString("statusCode") == "error") {
                    // An error status shows the server's details text in the failure dialog.
                    val details = `object`.getString("details")
                    failedToPurchaseValueCard(details)
                }
            } catch (e: JSONException) {
                // Only JSONException is caught; other failures propagate.
                logger.errorLog(e.toString())
            }
            // Purchase event forwarded to subscribers
            34 -> {
                // argumentData and the event code travel together, so subscribers can tell which
                // API produced the data.
                EventBus.getDefault().post(argumentData?.let {
                    PrimePurchaseEvent(
                        it,
                        events
                    )
                })
            }
        }
    }

    /**
     * Any API error dismisses the dialog and shows Volley's message as it is.
     */
    override fun getApiError(events: Int, error: VolleyError?) {
        zingbusProgressHelper?.dismissProgressDialog()
        Toast.makeText(this, error?.message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Confirmation dialog for a value card purchase. Both close and okay request fresh store data,
     * mark that the zing first screen needs a refresh, and dismiss. Touches outside are ignored,
     * so one of the two buttons must be used.
     */
    private fun valueCardPurchaseDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.zing_first_purchase_conf_dialog)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)!!
        val tvDescription = dialog.findViewById<TextView>(R.id.tvDescription)!!
        tvDescription.text = getString(R.string.value_card_purchased)
        val imageClose = dialog.findViewById<ImageView>(R.id.imageClose)!!
        imageClose.setOnClickListener {
            hitZingFirstApi()
            zingFirstStorage?.storeIsZingFirstRefreshRequired(true)
            dialog.dismiss()
        }

        val btnOkay = dialog.findViewById<TextView>(R.id.btnOkay)!!
        btnOkay.setOnClickListener {
            hitZingFirstApi()
            zingFirstStorage?.storeIsZingFirstRefreshRequired(true)
            dialog.dismiss()
        }
    }

    /**
     * Reuses the confirmation layout, switching to the failure title and icon and hiding the
     * background image. A null or empty message falls back to a stock string. Both buttons only
     * dismiss.
     */
    private fun failedToPurchaseValueCard(message: String?) {
        val context = this
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.zing_first_purchase_conf_dialog)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)!!
        val ivSuccess = dialog.findViewById<ImageView>(R.id.success_iV)!!
        val tvDescription = dialog.findViewById<TextView>(R.id.tvDescription)!!
        val ivBg = dialog.findViewById<ImageView>(R.id.bgImg)!!
        ivBg.visibility = View.GONE
        tvTitle.text = getString(R.string.oops)
        if (TextUtils.isEmpty(message)) {
            tvDescription.text = getString(R.string.zing_card_purchase_failed)
        } else {
            tvDescription.text = message
        }
        ivSuccess.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.failed_coupon_ic))
        val imageClose = dialog.findViewById<ImageView>(R.id.imageClose)!!
        imageClose.setOnClickListener { dialog.dismiss() }

        val btnOkay = dialog.findViewById<TextView>(R.id.btnOkay)!!
        btnOkay.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Shows progress before requesting store data with the saved token; getApiData or getApiError
     * dismisses it.
     */
    private fun hitZingFirstApi() {
        zingbusProgressHelper?.showProgressDialog(this)
        zingFirstApiController?.getStoreData(zingbusAppStorage?.getToken())
    }

    private fun hitCancellationPolicyApi() {
        zingbusProgressHelper?.showProgressDialog(this)
        val serviceId: String? = selectedBusStorageManager?.getSelectedBusObject()?.serviceId
        val fromCity: String? = selectedBusStorageManager?.getSelectedBusObject()?.fromCityId
        val toCity: String? = selectedBusStorageManager?.getSelectedBusObject()?.toCityId
        var url: String = MyUrls.TRIP_CANCELLATION_POLICY
        url = url + "serviceId=" + serviceId +
                "&fromCityId=" + fromCity +
                "&toCityId=" + toCity +
                "&tripDate=" + finalDate +
                "&inventoryType=MARKETPLACE" +
                "&isZingPrimeUser=" + zingFirstStorage?.getIsZingpassActive() +
                "&gdsName=";
        val queue = Volley.newRequestQueue(this)
        val postRequest = StringRequest(com.android.volley.Request.Method.GET, url,
                Response.Listener { response: String ->
                    try {
                        zingbusProgressHelper?.let {
                            if (it != null) {
                                it.dismissProgressDialog()
                            }
                        }
                        val jsonObject = JSONObject(response)
                        val statusCode = jsonObject.getString("statusCode")
                        if (statusCode.equals("ok", ignoreCase = true)) {
                            val string_policy = jsonObject.getString("data")
                            openCancellationPolicyDialog(string_policy)
                        } else {
                            Toast.makeText(FacebookSdk.getApplicationContext(), "Something went wrong please. Try Again! ", Toast.LENGTH_LONG).show()
                        }
                    } catch (e: Throwable) {
                        logger.errorLog(e.message)
                    }
                },
                Response.ErrorListener { error ->
                    zingbusProgressHelper?.let {
                        if (it != null) {
                            it.dismissProgressDialog()
                        }
                    }
                    Toast.makeText(FacebookSdk.getApplicationContext(), "Something went wrong please. Try Again! ", Toast.LENGTH_LONG).show()
                })
        postRequest.retryPolicy = DefaultRetryPolicy(15000,
                1, 1f)
        queue.add(postRequest)
    }

    private fun openCancellationPolicyDialog(mCancellationPolicy: String?) {
        val context = this
        try {
            mixPanelHelper?.let {
                it.cancellation_policy(
                    selectedBusStorageManager?.getSelectedBusObject()?.fromCity, selectedBusStorageManager?.getSelectedBusObject()?.toCity,
                    selectedBusStorageManager?.getSelectedBusObject()?.serviceName, finalDate, selectedBusStorageManager?.getSelectedBusObject()?.vehicleType,
                    HitEventHelper.getPartnerBusesSeatSelectionScreen()
                )
            }
        } catch (e: Throwable) {
            logger.errorLog(e.message)
        }

        val dialog = Dialog(context, R.style.dialog_theme)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.setContentView(R.layout.dialog_cancellation_policy)
        dialog.applyFullScreenWidth()
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.setCancelable(true)

        val tvHTMLPolicy = dialog.findViewById<WebView>(R.id.tv_html_policy)!!
        tvHTMLPolicy.loadDataWithBaseURL(null, mCancellationPolicy ?: "", "text/html", "utf-8", null)
        val cancel = dialog.findViewById<TextView>(R.id.tv_cross)!!
        val txtPolicy = dialog.findViewById<TextView>(R.id.textView)!!
        txtPolicy.background = ContextCompat.getDrawable(context, R.drawable.green_top_round_10)
        cancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * beginDelayedTransition must run before the visibility change so that the change is animated.
     * Only clBottom slides, over 600 ms, inside clMain.
     */
    private fun slideBottomBar(isShow: Boolean) {
        val transition: Transition = Slide(Gravity.BOTTOM)
        transition.duration = 600
        transition.addTarget(R.id.clBottom)
        TransitionManager.beginDelayedTransition(binding?.clMain as ViewGroup?, transition)
        binding?.clBottom?.visibility = if (isShow) View.VISIBLE else View.GONE
    }
}
