package com.weltavik.zingbus.activity

import android.content.Intent
import android.content.pm.ActivityInfo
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

/**
 * Also acts as the Zing Prime redeem listener and the API response callback, so
 * ZingFirstApiController is handed this activity for both roles.
 */
class PartnerBusSeatSelectionActivity : AppCompatActivity(), RedeemZingPrimeListener, ApiResponse {

    companion object {
        private val TAG: String = PartnerBusSeatSelectionActivity::class.java.name
    }

    private val logger: ZingbusLogger = ZingbusLogger()
    var zingcash: Int = 0
    var maxDiscount: Int = 0
    var type: String = ""
    var value: Int = 0
    var zingCashWalletAmount: Int = 0
    private var selectedBusStorageManager: SelectedBusStorageManager? = null
    private var profileStorageManager: ProfileStorageManager? = null
    var seatSelectionLimit: Int = 10
    var seatTypeList: ArrayList<PartnerBusSeatType> = ArrayList<PartnerBusSeatType>()
    var finalPrice: Double = 0.0
    private var title: String = ""
    private var subtitle: String = ""

    private var binding: ActivityPartnerBusSeatSelectionBinding? = null
    private var partnerBusSeatSelectionAdapter: PartnerBusSeatSelectionAdapter? = null
    private var from_to_station_id: String? = null
    var isPartialPaymentAllowed: Boolean = false
    private var partialPaySel: Boolean = false
    private var isSeatLevel: Boolean = false
    var mixPanelHelper: MixPanelHelper? = null
    var eligibleBottomSheet: V2ZingPrimeEligibleBottomSheetFragment? = null
    private var addValueCardForPurchase: Boolean = false
    private var zingFirstStorage: ZingFirstStorage? = null
    var zingCashStorage: ZingCashStorage? = null
    private var zingFirstApiController: ZingFirstApiController? = null
    var showPrimeEligiblePopup: Boolean = false
    private var initialZingCash: Zingcash? = null
    private var initialCouponModel: Coupon? = null
    private var isInitialZingCashApplied: Boolean = false
    private var isInitialCouponApplied: Boolean = false

    var hitEventHelper: HitEventHelper? = null
    var finalDate: String = ""
    var useZingCash: Boolean = false
    var useCoupon: Boolean = false
    var bpId: String = ""
    var dpId: String = ""
    var toStnName: String = ""
    var fromStnName: String = ""

    var bpDpResponse: StationModels? = null
    private var zingbusProgressHelper: ZingbusProgressHelper? = null
    @JvmField
    var zingbusAppStorage: ZingbusAppStorage? = null
    var couponCode: String = ""
    private var notificationStorage: NotificationStorage? = null
    var isClimesApplied: Boolean = false
    var couponType: String = ""
    var couponPercentDiscount: Int = 0
    var couponMaxDiscount: Int = 0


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
        zingFirstApiController = ZingFirstApiController(this, this)
        // Missing extras fall back to empty strings, so the seat-layout URL and later screens
        // never get a null for these four values.
        bpId = intent.getStringExtra("bpId") ?: ""
        dpId = intent.getStringExtra("dpId") ?: ""
        toStnName = intent.getStringExtra("toStnName") ?: ""
        fromStnName = intent.getStringExtra("fromStnName") ?: ""

        // bpDpResponse stays null when the extra is absent; the coupon screen launch checks for
        // that before reading coupon details.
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

        // Must be read before the seat-layout URL is built and before the date label is filled,
        // since both use it.
        finalDate = ZingbusAppStorage().finalDate
        // Locks the screen to portrait.
        requestedOrientation = (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

        binding?.titleTextView?.text = StaticFields.getGetTripsBookingTitle()
        from_to_station_id = intent.getStringExtra("key")
        mixPanelHelper = MixPanelHelper(this)
        val sharedPreferencesManager: SharedPreferencesManager? = SharedPreferencesManager.getInstance(this)
        selectedBusStorageManager = SelectedBusStorageManager(this, sharedPreferencesManager)
        this.profileStorageManager = ProfileStorageManager(this, sharedPreferencesManager)
        this.zingFirstStorage = ZingFirstStorage()

        // Kotlin's nullable equals returns false when the bus object or its scheduleId is null, so
        // only an empty string is replaced with "undefined".
        if (selectedBusStorageManager?.selectedBusObject?.scheduleId.equals(
                "",
                ignoreCase = true
            )
        ) {
            // Set before the URL is assembled, so the request sends scheduleId=undefined instead
            // of an empty value.
            StaticFields.setBOOKING_scheduleId("undefined")
        }

        // Seat layout request for the selected bus and the chosen boarding/drop points
        val url: String =
            MyUrls.SEAT_LAYOUT + "fromCityId=" + selectedBusStorageManager?.selectedBusObject?.fromCityId + "&toCityId=" + selectedBusStorageManager?.selectedBusObject?.toCityId + "&tripId=" + StaticFields.getBOOKING_tripId() + "&scheduleId=" + StaticFields.getBOOKING_scheduleId() + "&baseFare=" + selectedBusStorageManager?.selectedBusObject?.gstFare + "&couponCode=" + selectedBusStorageManager?.selectedBusObject?.couponCode + "&tripInventoryType=MARKETPLACE&isLastRowSleeperAllowed=true&tripDate=" + finalDate + "&bpId=" + bpId + "&dpId=" + dpId

        // The URL joins nullable values as they are, so a missing city id or fare appears as the
        // text "null" in the query.
        hitInitialUrl(url)
        // Listeners are attached only after binding is inflated; the handlers use binding!! and
        // rely on that order.
        clickEvents()
        Utility.changeStatusColorToBlack(this@PartnerBusSeatSelectionActivity)

        Utility.stringToDate(finalDate, binding?.dateTextView)
    }

    private fun clickEvents() {



        // Logs the "Know More" event before opening the partner-bus explainer, which is opened
        // without auto-scroll.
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


        binding?.imgBack?.setOnClickListener { v: View ->
            onBackPressed()
        }

        // Each tap switches the partial-payment choice and logs the new state under the
        // partialPayment key.
        binding?.partialBookBtn?.setOnClickListener { v: View? ->

            setDataToSelectBp(binding!!.rlPaySelectedBp)
            // Turning it off keeps the amount to pay and clears the struck original fare.
            if (partialPaySel) {
                partialPaySel = false
                binding!!.imgPartialBook.setBackgroundResource(
                    R.drawable.ic_addnew_variant
                )
                binding!!.buttonLayout.totalAmount.setText(
                    resources.getString(R.string.rupee_sign) + StaticFields.getespectesFareToPay()
                )
                binding!!.buttonLayout.originalAmount.setText("")
                val eventMaster: EventMaster = EventMaster()
                eventMaster.put("partialPayment", false)
                val eventKey: EventMaster? =
                    hitEventHelper!!.addKeyForEvents(
                        eventMaster,
                        HitEventHelper.getViewFrom(),
                        HitEventHelper.getPartnerBusesSeatSelectionScreen()
                    )
                hitEventHelper!!.hitEvent(
                    HitEventHelper.getPartialPayChangeEvent(),
                    eventKey
                )
            } else {
                // Turning it on shows the amount to pay with the full TOTAL_FARE as the original
                // fare.
                partialPaySel = true
                binding!!.imgPartialBook.setBackgroundResource(
                    R.drawable.ic_theme_tick_48
                )
                binding!!.buttonLayout.totalAmount.setText(
                    (resources.getString(R.string.rupee_sign) + StaticFields.getespectesFareToPay())
                )
                binding!!.buttonLayout.originalAmount.setText(
                    resources.getString(R.string.rupee_sign) + StaticFields.getTOTAL_FARE()
                )
                val eventMaster: EventMaster = EventMaster()
                eventMaster.put("partialPayment", true)
                val eventKey: EventMaster? =
                    hitEventHelper!!.addKeyForEvents(
                        eventMaster,
                        HitEventHelper.getViewFrom(),
                        HitEventHelper.getPartnerBusesSeatSelectionScreen()
                    )
                hitEventHelper!!.hitEvent(
                    HitEventHelper.getPartialPayChangeEvent(),
                    eventKey
                )
            }
        }

        // Clears any earlier coupon failure message before the next attempt.
        binding?.clNextStep?.setOnClickListener { v: View? ->
            binding!!.couponReasonFailedTextView.visibility = View.GONE
            binding!!.couponReasonFailedTextView.isSelected = true
            binding!!.errortextView.isSelected = true
            // Disabled before any request starts, so repeated taps cannot send it twice.
            binding!!.clNextStep.isEnabled = false
                // A visible coupon field means the coupon is verified first; otherwise the seats
                // are posted directly.
                if (binding!!.couponCodeCl.visibility == View.VISIBLE) {
                    VerifyCoupon()
                } else {
                    hitPostSeat()
                }
        }
        // Opens the coupon list for this trip, passing the trimmed journey date, schedule id and
        // trip id.
        binding?.tvClickHere?.setOnClickListener { v: View? ->
            val intent: Intent = Intent(this@PartnerBusSeatSelectionActivity, CouponActivity::class.java)
            val timeStamp: String? = Utility.getTrimmedString(selectedBusStorageManager!!.selectedBusObject.dOJ)
            intent.putExtra(StaticFields.DOBO, timeStamp)
            intent.putExtra("scheduleId", StaticFields.getTrips_scheduleId())
            intent.putExtra("tripId", selectedBusStorageManager!!.selectedBusObject.tripId)

            // Coupon details are added only when the boarding/drop response came with the intent
            // and contains them.
            if (bpDpResponse != null && bpDpResponse!!.getCouponDetails() != null) {
                intent.putParcelableArrayListExtra("CouponDetails", bpDpResponse!!.getCouponDetails())
            }

            // Request code 3 marks the result as coming from the coupon screen.
            startActivityForResult(intent, 3)
            Utility.overridePendingTransitionEnter(this@PartnerBusSeatSelectionActivity)
        }

    }



}
