/*
 * Shows one booking's ticket and every action on it. A booking is loaded either by PNR through
 * ZingbusApiController or, right after payment, through the after-booking call. Both replies
 * arrive in getApiData, which parses the first data element into bookingObject, derives
 * bookingType, and calls setData(Boolean) to redraw the screen. Click handlers read that shared
 * bookingObject to open other screens, dial, navigate or cancel. Cancellation runs in a chain:
 * survey reasons and the deduction percentage are fetched, then a reason sheet, then either a
 * whole-booking dialog or a seat-selection sheet, and finally a POST that refetches the booking.
 * EventBus subscriptions, registered in onStart and removed in onDestroy, refetch or patch the
 * screen when other screens report changes.
 */
package com.weltavik.zingbus.activity

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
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
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.weltavik.zingbus.Fragments.FreeReturnCouponBottomSheet
import com.weltavik.zingbus.Fragments.LoungeDetailsBottomSheet
import com.weltavik.zingbus.Fragments.ModifyBookingBottomSheet
import com.weltavik.zingbus.Fragments.cancelSeatBottomSheet.BookingCancelledBottomSheetFragment
import com.weltavik.zingbus.Fragments.cancelSeatBottomSheet.CancelReasonBottomSheetFragment
import com.weltavik.zingbus.Fragments.cancelSeatBottomSheet.SelectSeatToCancelBottomSheetFragment
import com.weltavik.zingbus.Fragments.tripsPageBottomSheet.fragment.AmenitiesBottomSheetFragment
import com.weltavik.zingbus.Fragments.tripsPageBottomSheet.model.CancellationResponse
import com.weltavik.zingbus.Model.BookingConfirmed.TripChart
import com.weltavik.zingbus.Model.BookingConfirmedEvent
import com.weltavik.zingbus.Model.BookingObject
import com.weltavik.zingbus.Model.BookingTrip.BookingBuses
import com.weltavik.zingbus.Model.BookingTripChart
import com.weltavik.zingbus.Model.BookingUpdateEvent
import com.weltavik.zingbus.Model.CabBookingEvent
import com.weltavik.zingbus.Model.ClaimEvent
import com.weltavik.zingbus.Model.PayAtBoardingText
import com.weltavik.zingbus.Model.StationsArr
import com.weltavik.zingbus.Model.ZingPrimePurchaseEvent
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.NetworkConnect.ArgumentData
import com.weltavik.zingbus.Parse.BookingParser
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.MyUrls
import com.weltavik.zingbus.Utils.StaticFields
import com.weltavik.zingbus.Utils.UsedMethods
import com.weltavik.zingbus.Utils.Utility
import com.weltavik.zingbus.Utils.ZingbusLogger
import com.weltavik.zingbus.Utils.ZingbusProgressHelper
import com.weltavik.zingbus.adapter.TicketPassengerDetailAdapter
import com.weltavik.zingbus.api.controller.ZingbusApiController
import com.weltavik.zingbus.changeBpDpPackage.ChangeBpDpActivity
import com.weltavik.zingbus.changeBpDpPackage.model.changeBpDpEvent.TicketActivityBpDpChangeEvent
import com.weltavik.zingbus.cleverTap.CTUtility
import com.weltavik.zingbus.databinding.ActivityTicketDetailsBinding
import com.weltavik.zingbus.extensions.applyFullScreenWidth
import com.weltavik.zingbus.interfaces.FreeReturnCodeBookAgainInterface
import com.weltavik.zingbus.storage.CancellationPolicyStorage
import com.weltavik.zingbus.storage.ProfileStorageManager
import com.weltavik.zingbus.storage.SharedPreferencesManager
import com.weltavik.zingbus.storage.StoriesStorage
import com.weltavik.zingbus.storage.ZingbusAppStorage
import com.weltavik.zingbus.ticketPage.manager.CanNotCancelDialog
import com.weltavik.zingbus.zingFirst.ZingFirstApiController
import com.weltavik.zingbus.zingFirst.parser.ZingPrimeBenefitsParser
import com.weltavik.zingbus.zingFirst.storage.ZingFirstStorage
import java.io.Serializable
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Receives API results through ApiResponse (getApiData and getApiError, keyed by an integer event
 * code) from both ZingbusApiController and ZingFirstApiController. It also receives the chosen
 * reason through proceedClick, the free-return sheet's bookAgain, and the seat-selection sheet's
 * cancelTicket(reason, refundAmount, seats).
 */
class TicketDetailsActivity : AppCompatActivity(),
    ApiResponse,
    CancelReasonBottomSheetFragment.CancelReasonBottomSheetListener,
    FreeReturnCodeBookAgainInterface, SelectSeatToCancelBottomSheetFragment.CancelClicked {

    /**
     * Null until onCreate inflates the layout. Every view access uses a safe call, so a callback
     * that runs before inflation, or a view missing from the layout, simply does nothing.
     */
    private var binding: ActivityTicketDetailsBinding? = null
    /**
     * Taken from the launching intent. It is sent with both booking fetches, passed to
     * ModifyBookingBottomSheet, and logged as service_type in hitEvents.
     */
    private var bookingCollection: String = ""
    /**
     * Booking code from the launching intent, used for both booking fetches and for the modify
     * sheet. After loading, the handlers read bookingObject.bookingCode instead.
     */
    private var pnr: String = ""

    /**
     * Starts as an empty default object, so a handler that fires before the first reply reads
     * default values. Each successful reply for event 56 or 62 replaces the whole object, so no
     * caller should hold on to an old reference.
     */
    private var bookingObject: BookingObject = BookingObject()
    /**
     * Stays null until the first booking reply. A null value fails every ZINGBUS/GDS equality
     * check below, so it gets the green MARKETPLACE-style visuals and the GDS analytics names.
     */
    private var bookingType: BookingType? = null
    private var hitEventHelper: HitEventHelper? = null
    private val logger = ZingbusLogger()
    /**
     * openPaymentDetails stores the raw cancellation policy here just before it starts the payment
     * details screen.
     */
    private var cancellatioPolicyStorage: CancellationPolicyStorage? = null
    var zingbusAppStorage: ZingbusAppStorage? = null
    /**
     * Filled with the survey reasons from event 38 and serialized to a JSON array by
     * cancellationSurveyPopup. It stays empty if that call fails.
     */
    private var cancellationSurveyArrayList = ArrayList<String>()
    private var status: String = ""
    private var zingbusApiController: ZingbusApiController? = null
    private var zingbusProgressHelper: ZingbusProgressHelper? = null
    /**
     * Deduction percentage from the cancellation-policy reply. It keeps its previous value (0 at
     * start) until a reply with an OK status arrives, and cancelTicket(reason) uses it for the
     * refund estimate.
     */
    var deduction = 0
    /**
     * A 12-hour pattern with an AM/PM marker. Callers uppercase the result, and no locale is
     * passed, so the device default locale applies.
     */
    private var timeFormat = SimpleDateFormat("hh:mm aa")
    /**
     * True when opened right after a payment. It chooses the initial fetch path, allows the
     * purchase analytics and the free-return sheet, and makes back navigation go to HomeActivity.
     */
    private var isFromBooking = false
    private var isHomePickup = false
    private var profileStorageManager: ProfileStorageManager? = null

    /**
     * Cleared inside hitFirebaseEventMethod before any event is sent. A later refetch that calls
     * setData(true) again therefore does not log the purchase a second time.
     */
    private var hitFirebaseEvent = true

    /**
     * Set to false only when a FAILED status arrives through the after-booking call. After that,
     * BookingConfirmedEvent stops triggering refetches, and the delayed back press in
     * bookingFailed is allowed to run.
     */
    private var isAfterBookingCallNeed = true
    /**
     * True after an event 62 reply and false after an event 56 reply. setData shows the FAILED
     * handling only when the status came through the after-booking call.
     */
    private var isAfterBookingApiHit = false
    /**
     * Holds the 10-second refresh countdown started for a CREATED booking, so onDestroy can cancel
     * it.
     */
    private var cTimer: CountDownTimer? = null

    /**
     * ZINGBUS and GDS share the zingbus branding. MARKETPLACE, and a null bookingType, fall to the
     * valuebus branding. Also decides which cancellation path cancelTicket takes; a null value
     * takes the same path as ZINGBUS.
     */
    enum class BookingType {
        ZINGBUS, GDS, MARKETPLACE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be inflated before anything else, because every later step, including
        // setData(), reaches views through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ticket_details)
        zingbusAppStorage = ZingbusAppStorage()
        zingbusProgressHelper = ZingbusProgressHelper()
        // The activity serves as both the Context and the ApiResponse target, so replies to its
        // calls come back to getApiData or getApiError.
        zingbusApiController = ZingbusApiController(this, this)
        hitEventHelper = HitEventHelper()
        cancellatioPolicyStorage = CancellationPolicyStorage()
        // Used only by hitFirebaseEventMethod, which reads the stored mobile number for the
        // CTUtility event.
        profileStorageManager = ProfileStorageManager(this, SharedPreferencesManager.getInstance(this))

        // Extras sent by the booking list, the payment screens and the home-pickup status page.
        pnr = intent.getStringExtra("pnr") ?: ""
        bookingCollection = intent.getStringExtra("bookingCollection") ?: ""
        isFromBooking = intent.getBooleanExtra("isFromBooking", false)
        isHomePickup = intent.getBooleanExtra("isHomePickup", false)
        status = intent.getStringExtra("status") ?: ""

        // The main content stays hidden until a booking reply reports statusCode ok. A failed or
        // non-ok fetch therefore leaves the screen blank except for views outside clMain.
        binding?.clMain?.isVisible = false
        binding?.passengerDetRv?.layoutManager = LinearLayoutManager(this)
        // setData() runs before the listener block below. The llCallMarshal listener it sets is
        // replaced by onCallMarshalClick a few lines later, so only its story-card listener stays
        // in effect.
        setData()
        binding?.backIc?.setOnClickListener(::onBackPressedClick)
        binding?.createdBookNow?.setOnClickListener(::onHomePickupBookNowClick)
        binding?.claimOnTimeLay?.setOnClickListener(::onClaimOnTimeGuaranteeClick)
        binding?.interchangeCountLay?.setOnClickListener(::onToggleInterchangeClick)
        binding?.btnTrack?.setOnClickListener(::onTrackBusClick)
        // This replaces the home-pickup dial listener that setData() attached to the same view.
        binding?.llCallMarshal?.setOnClickListener(::onCallMarshalClick)
        binding?.navigateBoarding?.setOnClickListener(::onNavigateBoardingClick)
        binding?.navigateDrop?.setOnClickListener(::onNavigateDropClick)
        // In the cab-pickup layout, setData puts the original boarding point in the cab row, so
        // the cab row navigates there. The bus row shows the change station, which is why it uses
        // onNavigateCabPickupClick.
        binding?.tvNavigateCabPickupStation?.setOnClickListener(::onNavigateBoardingClick)
        binding?.tvNavigateBusPickupStation?.setOnClickListener(::onNavigateCabPickupClick)
        // This mirrors the pickup wiring. The bus drop row shows the change station when a cab
        // drop is active, and the cab drop row shows the final drop point.
        binding?.tvNavigateBusDropStation?.setOnClickListener(::onNavigateCabDropClick)
        binding?.tvNavigateCabDropStation?.setOnClickListener(::onNavigateDropClick)
        binding?.boardingChange?.setOnClickListener(::onChangeBoardingClick)
        binding?.dropChange?.setOnClickListener(::onChangeDropClick)
        // The cancel-booking row first checks unableToCancelReason. It shows that reason in a
        // dialog, or starts the reason sheet when the reason is empty.
        binding?.clCancellationBooking?.setOnClickListener(::onUnableToCancelClick)
        // Opens the policy bottom sheet built from the parsed cancellation response. It does not
        // cancel anything.
        binding?.clCancellationPolicy?.setOnClickListener(::onCancelClick)
        binding?.bookAgain?.setOnClickListener(::onReturnTripBookNowClick)
        binding?.clModifyBooking?.setOnClickListener(::onModifyBookingClick)
        binding?.llCopy?.setOnClickListener(::copyCouponCode)
        binding?.clAmountPaid?.setOnClickListener(::openPaymentDetails)
        binding?.refreshNow?.setOnClickListener(::fetchAfterPaymentStatusOnClick)
        binding?.clBookingDetails?.setOnClickListener(::toggleBookingDetail)
        binding?.tvBusStationLoungeAccess?.setOnClickListener(::showBoardingPointLounge)
        binding?.tvBusDropStationLoungeAccess?.setOnClickListener(::showDropPointLounge)
        binding?.clCabPickUpPoints?.setOnClickListener(::openFirstMileCrossSell)

        // Right after a payment the booking is read through the after-booking call (it needs the
        // payment session); otherwise it is fetched by its PNR.
        if (isFromBooking && StaticFields.session != null) fetchAfterPaymentStatus() else fetchBookings()
    }

    /**
     * Logs the click, then opens the home pickup FAQ screen with the boarding point coordinates
     * and the pickup radius. The boarding point must carry lat and lng: the !! operator throws if
     * either is null.
     */
    private fun onHomePickupBookNowClick(v: View) {
        val intent = Intent(this, HomePickupFaqActivity::class.java)
        var eButton1 = EventMaster()

        // Building the event is wrapped so that any exception is only logged. The intent below is
        // still built and started.
        runCatching {
            eButton1 = addkeysToEvent(eButton1, HitEventHelper.getViewFrom(), "Booking details Screen")
            eButton1 = addkeysToEvent(eButton1, "pnr", bookingObject.bookingCode)
            eButton1 = addkeysToEvent(eButton1, "from_city", bookingObject.boardingPoint.city)
            eButton1 = addkeysToEvent(eButton1, "to_city", bookingObject.dropPoint.city)
            eButton1 = addkeysToEvent(eButton1, "service_name", bookingObject.serviceName)
            eButton1 = addkeysToEvent(eButton1, "trip_date", bookingObject.tripDate)
            eButton1 = addkeysToEvent(eButton1, "pickup_point", bookingObject.boardingPoint.name)
            hitEventHelper?.hitEvent("Home pickup Book Now Click", eButton1)
        }.run {
            this.exceptionOrNull()?.let { logger.errorLog(it.message) }
        }

        intent.putExtra("bookingCode", bookingObject.bookingCode)
        intent.putExtra("lat", bookingObject.boardingPoint.lat!!)
        intent.putExtra("lng", bookingObject.boardingPoint.lng!!)
        intent.putExtra("radius", bookingObject.homePickupDetails.radius)
        intent.putExtra("bookingType", bookingObject.bookingCollection)
        intent.putExtra("from_city", bookingObject.boardingPoint.city)
        intent.putExtra("to_city", bookingObject.dropPoint.city)
        intent.putExtra("service_name", bookingObject.serviceName)
        intent.putExtra("trip_date",  bookingObject.tripDate)
        intent.putExtra("pickup_point",  bookingObject.boardingPoint.name)

        startActivity(intent)
    }

    /**
     * Logs the click, then opens the on-time guarantee screen. If no claim has been raised it
     * sends the cashback and coupon values and the ids needed to raise one; otherwise it opens the
     * already-raised view with no booking data.
     */
    private fun onClaimOnTimeGuaranteeClick(v: View) {
        hitEvents("My Bookings Claim OnTime Guarantee Clicked", false)
        if (!bookingObject.isOnTimeRefundClaimRaised) {
            val intent = Intent(this, DetailActivity::class.java)
            intent.putExtra("whichFragment", "OnTimeGuaranteeFragment")
            intent.putExtra("onTimeCashBackValue", bookingObject.onTimeCashBackValue)
            intent.putExtra("onTimeCouponValue", bookingObject.onTimeCouponValue)
            intent.putExtra("bookingId", bookingObject.id)
            intent.putExtra("claimOtgId", bookingObject.claimOtgId)
            intent.putExtra("OnTimeGuaranteeType", "Raise Request")
            startActivity(intent)
        } else {
            val intent = Intent(this, DetailActivity::class.java)
            intent.putExtra("whichFragment", "OnTimeGuaranteeFragment")
            intent.putExtra("OnTimeGuaranteeType", "Raised Successfully")
            startActivity(intent)
        }
    }

    private fun onBackPressedClick(v: View) {
        onBackPressed()
    }

    /**
     * Toggles the connecting-trip section. Hiding it shows the "show" icon, and showing it shows
     * the "hide" icon, so the icon always offers the next action.
     */
    private fun onToggleInterchangeClick(v: View) {
        if (binding?.connectingLay?.visibility == View.VISIBLE) {
            binding?.connectingLay?.visibility = View.GONE
            binding?.showHideInterchangeIc?.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ticket_interchange_show_ic
                )
            )
        } else {
            binding?.showHideInterchangeIc?.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ticket_interchange_hide_ic
                )
            )
            binding?.connectingLay?.visibility = View.VISIBLE
        }
    }

    private fun onTrackBusClick(v: View) {
        hitEvents("My Bookings Track Bus Clicked", false)
        // Passed through unchanged; an empty or null value reaches BusTrackingActivity as is.
        val trackingUrl = bookingObject.trackingUrlApp
        val intent = Intent(this, BusTrackingActivity::class.java)
        intent.putExtra("trackingUrl", trackingUrl)
        startActivity(intent)
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * needed. For GDS bookings a marshalPhone of 0 means no number and shows a toast; every other
     * type, including a null type, dials the fixed number.
     */
    private fun onCallMarshalClick(v: View) {
        hitEvents("My Bookings Call Marshal Clicked", false)

        if (bookingType == BookingType.GDS) {
            if (bookingObject.marshalPhone == 0L) {
                Toast.makeText(
                    this,
                    "Calling number not present. Reach out to us on whatsapp at 5550000000",
                    Toast.LENGTH_LONG
                ).show()
            } else {
                val intent = Intent(Intent.ACTION_DIAL)

                intent.data = Uri.parse("tel:${bookingObject.marshalPhone}")

                startActivity(intent)
            }
        } else {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:5550000000")
            startActivity(intent)
        }
    }

    /**
     * Navigation happens only when both coordinates are non-null. A zero coordinate is not
     * rejected here, although setData hides the navigate icons for zero values.
     */
    private fun onNavigateBoardingClick(v: View) {
        hitEvents("My Bookings Navigate Icon Clicked", false)

        val boardingPoint = bookingObject.boardingPoint

        val lat = boardingPoint.lat
        val lng = boardingPoint.lng

        if (lat != null && lng != null) {
            navigateToGoogleMaps(lat, lng)
        }
    }

    private fun onNavigateDropClick(v: View) {
        hitEvents("My Bookings Navigate Icon Clicked", false)

        val dropPoint = bookingObject.dropPoint

        val lat = dropPoint.lat
        val lng = dropPoint.lng

        if (lat != null && lng != null) {
            navigateToGoogleMaps(lat, lng)
        }
    }

    /**
     * Uses the change station when cab pickup and the change station are both available and its
     * data exists; in every other case it uses the boarding point. Either way, missing coordinates
     * mean no navigation.
     */
    private fun onNavigateCabPickupClick(v: View) {
        hitEvents("My Bookings Navigate Icon Clicked", false)

        val changeStationAddress = bookingObject.changeStationData

        if (
                bookingObject.isCabPickupAvailable &&
                bookingObject.isChangeStationAvailable &&
                changeStationAddress != null
        ) {
            val lat = changeStationAddress.lat
            val lng = changeStationAddress.lng

            if (lat != null && lng != null) {
                navigateToGoogleMaps(lat, lng)
            }
        } else {
            val boardingPoint = bookingObject.boardingPoint

            val lat = boardingPoint.lat
            val lng = boardingPoint.lng

            if (lat != null && lng != null) {
                navigateToGoogleMaps(lat, lng)
            }
        }
    }

    /**
     * Same rule as the pickup side, but keyed on isCabDropAvailable. The fallback is the drop
     * point.
     */
    private fun onNavigateCabDropClick(v: View) {
        hitEvents("My Bookings Navigate Icon Clicked", false)

        val changeStationAddress = bookingObject.changeStationData

        if (
            bookingObject.isCabDropAvailable &&
            bookingObject.isChangeStationAvailable&&
            changeStationAddress != null
        ) {
            val lat =  changeStationAddress.lat
            val lng =  changeStationAddress.lng

            if (lat != null && lng != null) {
                navigateToGoogleMaps(lat, lng)
            }
        } else {
            val dropPoint = bookingObject.dropPoint

            val lat = dropPoint.lat
            val lng = dropPoint.lng

            if (lat != null && lng != null) {
                navigateToGoogleMaps(lat, lng)
            }
        }
    }

    /**
     * Boarding and drop changes open the same screen, distinguished by StationType. A
     * TicketActivityBpDpChangeEvent received later refetches this booking.
     */
    private fun onChangeBoardingClick(v: View) {
        hitEvents("My Bookings Change Clicked", false)
        val intent = Intent(this, ChangeBpDpActivity::class.java)
        intent.putExtra("StationType", "boardingpoint")
        intent.putExtra("toStationDate", bookingObject.toStationDate)
        intent.putExtra("bookingCode", bookingObject.bookingCode)
        intent.putExtra("from", "TicketActivity")
        startActivity(intent)
    }

    private fun onChangeDropClick(v: View) {
        hitEvents("My Bookings Change Clicked", false)
        val intent = Intent(this, ChangeBpDpActivity::class.java)
        intent.putExtra("StationType", "droppoint")
        intent.putExtra("toStationDate", bookingObject.toStationDate)
        intent.putExtra("bookingCode", bookingObject.bookingCode)
        intent.putExtra("from", "TicketActivity")
        startActivity(intent)
    }

    /**
     * Shows the server's reason in a dialog when one is present. A null or empty reason starts the
     * cancellation reason sheet instead.
     */
    private fun onUnableToCancelClick(v: View) {
        val errorMessage = bookingObject.unableToCancelReason
        if (errorMessage.isNullOrEmpty()) cancellationSurveyPopup()
        else showCancelErrorDialog(errorMessage)
    }

    private fun onReturnTripBookNowClick(v: View) {
        hitEvents("My Bookings Return Trip Book Now Clicked", false)
        goToSearch()
    }

    private fun onCancelClick(v: View) {
        // Only ZINGBUS and GDS count as the ZINGBUS-style sheet; MARKETPLACE and a null type do
        // not.
        val isZingbus = bookingType == BookingType.ZINGBUS || bookingType == BookingType.GDS

        // Nothing opens when the parsed policy response is null.
        bookingObject.cancellationResponseRaw?.let {
            openCancellationBottomSheet(it, bookingObject.boardingPoint.time, isZingbus)
        }
    }

    /**
     * Logs the modify click, then opens the modify sheet with the server's availability and
     * visibility flags for rescheduling, contact edits and boarding/drop edits. The same event
     * object is handed to the sheet.
     */
    private fun onModifyBookingClick(v: View) {
        var eButton1= EventMaster()

        runCatching {
            eButton1 = addkeysToEvent(eButton1, HitEventHelper.getViewFrom(), "Booking details Screen")
            eButton1 = addkeysToEvent(eButton1, "pnr", bookingObject.bookingCode)
            eButton1 = addkeysToEvent(eButton1, "mobile_number", bookingObject.mobileNo.toString())
            eButton1 = addkeysToEvent(eButton1, "from_city", bookingObject.boardingPoint.city)
            eButton1 = addkeysToEvent(eButton1, "to_city", bookingObject.dropPoint.city)
            eButton1 = addkeysToEvent(eButton1, "service_name", bookingObject.serviceName)
            eButton1 = addkeysToEvent(eButton1, "trip_date", bookingObject.tripDate)
            eButton1 = addkeysToEvent(eButton1, "paid_amount", bookingObject.price.paidAmount.toString())
            eButton1 = addkeysToEvent(eButton1, "boarding_point", bookingObject.boardingPoint.name)
            eButton1 = addkeysToEvent(eButton1, "drop_point", bookingObject.dropPoint.name)
            hitEventHelper?.hitEvent("Modify Booking Clicked", eButton1)
        }.run {
            this.exceptionOrNull()?.let { logger.errorLog(it.message) }
        }
        // pnr and bookingCollection come from the launch intent, not from bookingObject, so the
        // sheet targets the booking this screen was opened for.
        val modifyBookingBottomSheet =
            ModifyBookingBottomSheet(
                pnr,
                bookingCollection,
                bookingObject.isModifyContactDetailsAvailable,
                bookingObject.isBookingReschedulingAllowed,
                bookingObject.showReschedulingOption,
                bookingObject.showModifyContactOption,
                bookingObject.isModifyBpDpAllowed,
                bookingObject.showModifyBpDp,
                eButton1
            )
        modifyBookingBottomSheet.show(supportFragmentManager, "ModifyBookingBottomSheet")
    }

    /**
     * Copies the return-journey coupon code as plain text with the clip label couponCode, then
     * confirms with a short toast.
     */
    private fun copyCouponCode(v: View) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip =
            ClipData.newPlainText("couponCode", bookingObject.returnJourneyCouponCode)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, getString(R.string.code_copied_to_clipboard), Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * Sends every price component as its own extra; each defaults to 0 through the safe call if
     * price is null. The raw policy is stored before the screen starts. Any status other than
     * CONFIRMED, including CREATED and FAILED, is sent as isCancelled "true".
     */
    private fun openPaymentDetails(v: View) {
        hitEvents("Payment Details Clicked", true)
        val intent = Intent(this@TicketDetailsActivity, DetailActivity::class.java)
        intent.putExtra("whichFragment", "PaymentDetailsFragment")
        intent.putExtra("baseFare", bookingObject.price?.basePrice ?: 0)
        intent.putExtra("canCancel", bookingObject.canCancel)
        intent.putExtra("gst", bookingObject.price?.gst ?: 0)
        intent.putExtra(
            "earlyAccessCardDiscount",
            bookingObject.price?.earlyAccessCardDiscount ?: 0
        )
        intent.putExtra("couponValue", bookingObject.price?.couponValue ?: 0)
        intent.putExtra("gdsDiscount", bookingObject.price?.gdsDiscount ?: 0)
        intent.putExtra("paidAmount", bookingObject.price?.paidAmount ?: 0)
        intent.putExtra("zingCashDiscount", bookingObject.price?.zingCashDiscount ?: 0)
        intent.putExtra("valuebusDiscount", bookingObject.price?.valuebusDiscount ?: 0)
        intent.putExtra("zingpassDiscount", bookingObject.price?.zingpassDiscount ?: 0)
        intent.putExtra("climes", bookingObject.price?.climes ?: 0)

        intent.putExtra("discountedTotalPrice", bookingObject.price?.discountedTotalPrice ?: 0)
        intent.putExtra("refundAmount", bookingObject.price?.executedRefundAmount ?: 0)
        intent.putExtra("bookingType", bookingObject.serviceType)
        intent.putExtra("cancellationPolicy", "" + bookingObject.cancellationPolicy)
        intent.putExtra("travelInsuranceAmount", bookingObject.price?.travelInsuranceAmount ?: 0)
        intent.putExtra("couponApplied", "" + bookingObject.couponDetails?.couponApplied)
        intent.putExtra("couponCategory", "" + bookingObject.couponDetails?.couponCategory)
        // Sent as a Serializable extra, so a null coupon amount is put as a null value.
        intent.putExtra("couponAmount", bookingObject.couponDetails?.couponAmount as Serializable?)
        intent.putExtra("showInsurancePolicy", bookingObject.showInsurancePolicy)
        intent.putExtra("startTime", bookingObject.boardingPoint?.time ?: 0L)
        intent.putExtra("routePassDiscount", bookingObject.price?.routePassDiscount ?: 0)
        this.cancellatioPolicyStorage?.storePolicy(bookingObject.cancellationResponseRaw)
        if (bookingObject.status.equals("CONFIRMED", true)) {
            intent.putExtra("isCancelled", "false")
        } else
            intent.putExtra("isCancelled", "true")
        startActivity(intent)
    }

    private fun fetchAfterPaymentStatusOnClick(v: View) {
        fetchAfterPaymentStatus()
    }

    /**
     * Toggles the booking detail block. The arrow is purple for ZINGBUS and GDS and green for
     * every other type, and it points up while the block is open.
     */
    private fun toggleBookingDetail(v: View) {
        if (binding?.clBookingDetail?.visibility == View.VISIBLE) {
            binding?.clBookingDetail?.visibility = View.GONE
            if (bookingType
                == BookingType.ZINGBUS || bookingType == BookingType.GDS
            ) binding?.imgDetailDropDown?.setImageDrawable(
                ContextCompat.getDrawable(
                    this@TicketDetailsActivity,
                    R.drawable.ic_purple_down_arrow_checkout
                )
            ) else binding?.imgDetailDropDown?.setImageDrawable(
                ContextCompat.getDrawable(
                    this@TicketDetailsActivity,
                    R.drawable.ic_green_down_arrow_checkout
                )
            )
        } else {
            binding?.clBookingDetail?.visibility = View.VISIBLE
            if (bookingType == BookingType.ZINGBUS || bookingType == BookingType.GDS
            ) binding?.imgDetailDropDown?.setImageDrawable(
                ContextCompat.getDrawable(
                    this@TicketDetailsActivity,
                    R.drawable.ic_purple_up_arrow_checkout
                )
            ) else binding?.imgDetailDropDown?.setImageDrawable(
                ContextCompat.getDrawable(
                    this@TicketDetailsActivity,
                    R.drawable.ic_green_up_arrow_checkout
                )
            )
        }
    }

    /**
     * Change-station lounges take priority whenever the change station is available with data,
     * whatever the cab-drop flag says. A null lounge list opens nothing.
     */
    private fun showDropPointLounge(v: View) {

        if (bookingObject.isChangeStationAvailable && bookingObject.changeStationData != null) {
            bookingObject.changeStationData?.waitingLounges?.let {
                val loungeDetailsBottomSheet = LoungeDetailsBottomSheet(
                    this, it, bookingObject.isMaxxService
                )
                loungeDetailsBottomSheet.show(supportFragmentManager, "LoungeDetailsBottomSheet")
            }
        } else {
            bookingObject.dropPoint?.waitingLounges?.let {
                val loungeDetailsBottomSheet = LoungeDetailsBottomSheet(
                    this, it, bookingObject.isMaxxService
                )
                loungeDetailsBottomSheet.show(supportFragmentManager, "LoungeDetailsBottomSheet")
            }
        }
    }

    /**
     * Same priority as the drop side. The boarding point's lounges are used only when no change
     * station is in play.
     */
    private fun showBoardingPointLounge(v: View) {
        if (bookingObject.isChangeStationAvailable && bookingObject.changeStationData != null) {
            bookingObject.changeStationData?.waitingLounges?.let {
                val loungeDetailsBottomSheet = LoungeDetailsBottomSheet(
                    this, it, bookingObject.isMaxxService
                )
                loungeDetailsBottomSheet.show(supportFragmentManager, "LoungeDetailsBottomSheet")
            }

        } else {
            bookingObject.boardingPoint?.waitingLounges?.let {
                val loungeDetailsBottomSheet = LoungeDetailsBottomSheet(
                    this, it, bookingObject.isMaxxService
                )
                loungeDetailsBottomSheet.show(supportFragmentManager, "LoungeDetailsBottomSheet")
            }
        }
    }

    /**
     * Acts only when alternate pickups are flagged available and at least one station is listed.
     * It logs a click event with the distinct pickup cities, then opens the cab boarding point
     * screen with the whole station list.
     */
    private fun openFirstMileCrossSell(v: View) {
        if (bookingObject.userAlternatePickupIntent.isAlternatePickupsAvailable != null && bookingObject.userAlternatePickupIntent.isAlternatePickupsAvailable == true && bookingObject.userAlternatePickupIntent.stationsArr.size > 0) {
            var hitEventMaster: EventMaster? = EventMaster()
            hitEventMaster = this.hitEventHelper?.addKeyForEvents(
                hitEventMaster, HitEventHelper.getViewFrom(), "Booking details Screen"
            )
            hitEventMaster = this.hitEventHelper?.addKeyForEvents(
                hitEventMaster, "mobile_number", bookingObject.mobileNo.toString() + ""
            )
            // The inventory label defaults to ZINGBUS. GDS and MARKETPLACE override it in turn, so
            // a null bookingType also reports ZINGBUS.
            var inventory = "ZINGBUS"
            if (bookingType == BookingType.GDS) {
                inventory = "GDS"
            }
            if (bookingType == BookingType.MARKETPLACE) {
                inventory = "Valuebus"
            }
            hitEventMaster =
                this.hitEventHelper?.addKeyForEvents(hitEventMaster, "inventory", inventory)
            hitEventMaster = this.hitEventHelper?.addKeyForEvents(
                hitEventMaster, "pnr", bookingObject.bookingCode
            )
            hitEventMaster = this.hitEventHelper?.addKeyForEvents(
                hitEventMaster, "from_city", bookingObject.boardingPoint.city
            )
            hitEventMaster = this.hitEventHelper?.addKeyForEvents(
                hitEventMaster, "to_city", bookingObject.dropPoint.city
            )
            // Collects distinct city names in first-seen order. For example, stations in cities A,
            // B, A, C give "A, B, C"; the second A is skipped because citesNameArray already holds
            // it.
            var cities_name: String? =
                bookingObject.userAlternatePickupIntent.stationsArr[0]?.cityName
            val citesNameArray =
                ArrayList(java.util.Arrays.asList(bookingObject.userAlternatePickupIntent.stationsArr[0]?.cityName))
            if (bookingObject.userAlternatePickupIntent.stationsArr.size > 1) {
                for (i in 1 until bookingObject.userAlternatePickupIntent.stationsArr.size) {
                    if (citesNameArray.contains(bookingObject.userAlternatePickupIntent.stationsArr[i]?.cityName)) {
                    } else {
                        cities_name =
                            cities_name + ", " + bookingObject.userAlternatePickupIntent.stationsArr[i]?.cityName
                        bookingObject.userAlternatePickupIntent.stationsArr[i]?.cityName?.let {
                            citesNameArray.add(it)
                        }
                    }
                }
            }
            hitEventMaster =
                this.hitEventHelper?.addKeyForEvents(hitEventMaster, "fm_city_names", cities_name)
            this.hitEventHelper?.hitEvent("First Mile Cross Sell Banner Clicked", hitEventMaster)

            val bundle = Bundle()
            // The cast requires the station list to be an ArrayList at runtime; any other list
            // type throws ClassCastException.
            bundle.putSerializable(
                "cabBoardingPoints",
                bookingObject.userAlternatePickupIntent.stationsArr as ArrayList<StationsArr?>
            )
            val intent = Intent(this, DetailActivity::class.java)
            intent.putExtra("whichFragment", "CabBoardingPointFragment")
            intent.putExtra("bookingCode", bookingObject.bookingCode)
            intent.putExtra("bookingCollection", bookingObject.bookingCollection)
            intent.putExtra("inventory", inventory)
            intent.putExtra("from_city", bookingObject.boardingPoint.city)
            intent.putExtra("to_city", bookingObject.dropPoint.city)
            intent.putExtra("mobile_number", bookingObject.mobileNo.toString() + "")
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    /**
     * Starts a return-trip search. The booking's drop city becomes the origin and its boarding
     * city the destination, on the date stored as finalDate.
     */
    private fun goToSearch() {
        if (zingbusAppStorage != null) {
            zingbusAppStorage = ZingbusAppStorage()
        }
        val tripDate: String? = zingbusAppStorage?.finalDate
        val intent = Intent(this@TicketDetailsActivity, TripSearchActivityV3::class.java)
        StaticFields.setIsRefresh(false)
        intent.putExtra(
            "url",
            MyUrls.GET_SEARCH + "fromCity=" + bookingObject.dropPoint.city + "&toCity=" + bookingObject.boardingPoint.city + "&tripDate=" + tripDate + "&demandSource=B2CANDROID"
        )
        intent.putExtra("fromCity", bookingObject.dropPoint.city)
        intent.putExtra("toCity", bookingObject.boardingPoint.city)
        intent.putExtra("from_id", bookingObject.dropPoint.cityId)
        intent.putExtra("to_id", bookingObject.boardingPoint.cityId)
        intent.putExtra("from_value", bookingObject.dropPoint.city)
        intent.putExtra("to_value", bookingObject.boardingPoint.city)
        intent.putExtra("selectedDate", tripDate)
        intent.putExtra("Home", true)
        startActivity(intent)
        // finishAffinity also closes the activities below this one in the task that share its
        // affinity, so the search becomes the new root.
        finishAffinity()
    }

    /**
     * Passes the survey reasons as a JSON array string under "data". If the survey call failed,
     * the sheet receives "[]".
     */
    private fun cancellationSurveyPopup() {
        val demoBottomSheet = CancelReasonBottomSheetFragment()
        demoBottomSheet.listener = this
        val gson = Gson()
        val strObj = gson.toJson(cancellationSurveyArrayList)
        val bundle = Bundle()
        bundle.putString("data", strObj)
        demoBottomSheet.arguments = bundle
        demoBottomSheet.show(supportFragmentManager, "TAG")
    }
    /**
     * Shows progress, then requests the booking by collection and PNR; the reply is handled as
     * event 56. With no stored token the request is not sent.
     */
    fun fetchBookings() {
        zingbusProgressHelper?.showProgressDialog(this)
        val token = zingbusAppStorage?.getToken()
        if (token != null) {
            zingbusApiController?.fetchBooking(token, bookingCollection, pnr)
        }
    }



    private fun navigateToGoogleMaps(latitude: Double, longitude: Double) {
        // The daddr parameter sets the coordinates as the destination. ACTION_VIEW names no
        // package, so any app that handles the URL may open it.
        val googleMapsUrl = "http://maps.google.com/maps?daddr=$latitude,$longitude"
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(googleMapsUrl)))
    }

    /**
     * Asks for the survey reasons, whose reply is event 38, and then immediately requests the
     * cancellation policy. Since event 38 and its error path also call getCancellationPolicy,
     * deduction ends up with the value from whichever policy reply arrives last.
     */
    private fun hitCancellationSurvey() {
        try {
            if (zingbusApiController == null) {
                zingbusApiController = ZingbusApiController(this, this)
            }
            val jsonObject = JSONObject()
            jsonObject.put("bookingCode", bookingObject.bookingCode)
            jsonObject.put("isMarketPlace", bookingObject.isMarketPlaceBooking)
            // Change-station bookings are sent with isFmcConnecting true and isGdsBooking forced
            // to false. Only other bookings report their own GDS flag.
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
            getCancellationPolicy()
        } catch (e: JSONException) {
            logger.errorLog(e.message)
        }
    }


    /**
     * Runs only while a payment session exists. It sends the session, a bearer token and a fresh
     * random trace id per call; the reply is event 62. It is also called by the refresh button and
     * by BookingConfirmedEvent.
     */
    private fun fetchAfterPaymentStatus() {
        if(StaticFields.session !=null) {
            if (zingbusAppStorage == null) zingbusAppStorage = ZingbusAppStorage()
            val hMap =
                HashMap<String, String>()
            hMap["X-SESSION"] = StaticFields.session
            hMap["Authorization"] = "Bearer ${zingbusAppStorage?.getToken()}"
            // A new UUID on each call gives every request, including each manual refresh, its own
            // trace id.
            hMap["X-TRACE-ID"] = "B2CANDROID-${UUID.randomUUID()}"
            zingbusProgressHelper?.showProgressDialog(this)
            zingbusApiController?.fetchAfterBooking(bookingCollection, pnr, hMap)
        }
    }

    /**
     * The progress dialog is dismissed first for every event code. Any JSONException from any
     * branch is caught once below, so a malformed reply just leaves the screen as it was.
     */
    override fun getApiData(events: Int, argumentData: ArgumentData?) {
        zingbusProgressHelper?.dismissProgressDialog()
        try {
            when (events) {
                // booking fetched after payment
                62 -> {
                    // A null response gives a null object, and the statusCode check is then false,
                    // so nothing is shown.
                    val jsonObject = argumentData?.response?.let { JSONObject(it) }
                    if (jsonObject?.getString("statusCode").equals("ok", ignoreCase = true)) {
                        binding?.clMain?.isVisible = true
                        val objArray: JSONArray? = jsonObject?.getJSONArray("data")
                        // Only the first booking in data is used. An empty array throws a
                        // JSONException that skips the rest of this branch.
                        bookingObject =
                            BookingParser.parseData(objArray?.getJSONObject(0), this)
                        // bookingType must be set before setData, which reads it for branding,
                        // buttons and adapter headers.
                        bookingType = getBookingType(bookingObject)
                        // Survey and policy are requested only for bookings that can be cancelled,
                        // so deduction stays at its last value otherwise.
                        if(bookingObject.canCancel) hitCancellationSurvey()
                        // Must be set before setData, whose FAILED branch checks it.
                        isAfterBookingApiHit = true
                        setData(bookingObject.status.equals("CONFIRMED", ignoreCase = true))
                        // Only the after-payment path refreshes the prime profile; a fetch by PNR
                        // does not.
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
                    // A missing data key throws here, and getCancellationPolicy below is then
                    // skipped. An empty array stores an empty list and still fetches the policy.
                    val arrayList = jsonObject?.getJSONArray("data")
                    val arrSurvey = ArrayList<String>()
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
                    // Parses the data object into ZingFirstStorage, then announces the update on
                    // EventBus so that subscribers in other screens can reload.
                    ZingPrimeBenefitsParser.parseProfileData(
                        JSONObject(argumentData?.response.toString()).getJSONObject("data"),
                        primeStorage
                    )
                    EventBus.getDefault().post(ZingPrimePurchaseEvent())
                }
                // booking count
                64 -> {
                    try {
                        // Errors are caught here so a bad count reply is only logged. The count is
                        // stored in ZingbusAppStorage.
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

    /**
     * Sends the prime benefits request with this activity as the callback; the reply is event 74.
     */
    private fun zingPrimeProfile() {
        ZingFirstApiController(this,this).getPrimeBenefitsV3(zingbusAppStorage?.getToken())
    }

    /**
     * Posts the booking code, boarding time and inventory flags to the policy endpoint on its own
     * Volley queue, which each callback stops. deduction changes only when both statusCode and
     * status are OK.
     */
    private fun getCancellationPolicy() {
        zingbusProgressHelper?.showProgressDialog(this)
        runCatching {
            val jsonObject = JSONObject().apply {
                put("bookingCode", bookingObject.bookingCode)
                put("fromStationDate", bookingObject.boardingPoint.time)
                put("isMarketPlaceBooking", bookingObject.isMarketPlaceBooking)
                if(bookingObject.isChangeStationAvailable) {
                    put("isFmcConnecting", bookingObject.isChangeStationAvailable)
                    put("isGdsBooking", false)
                } else put("isGdsBooking", bookingObject.isGdsBooking)
            }
            val requestQueue = Volley.newRequestQueue(this)
            // A missing key or a non-integer deductionPercentage is caught by the inner
            // runCatching, so deduction keeps its old value.
            val objectRequest = object : JsonObjectRequest(Request.Method.POST,MyUrls.CANCELLATION_POLICY,jsonObject,{ response ->
                zingbusProgressHelper?.dismissProgressDialog()
                requestQueue.stop()
                runCatching {
                    val statusCode = response.getString("statusCode")
                    if (statusCode.equals("ok", ignoreCase = true)) {
                        val status = response.getString("status")
                        if (status.equals("OK", ignoreCase = true)) {
                            val dataObject = response.getJSONObject("data")
                            deduction =
                                dataObject.getInt("deductionPercentage")
                        }
                    }
                }.onFailure { exception ->
                    logger.errorLog(exception.message)
                }
            }, {
                zingbusProgressHelper?.dismissProgressDialog()
                requestQueue.stop()
            }){
                override fun getHeaders(): MutableMap<String, String> {
                    val headers = HashMap<String, String>()
                    headers["Authorization"] = "Bearer ${zingbusAppStorage?.getToken()}"
                    return headers
                }
            }
            // A 15-second timeout with one retry and a backoff multiplier of 1. Volley adds
            // timeout × multiplier before the retry, so the first try waits 15 s and the retry 30
            // s.
            objectRequest.retryPolicy = DefaultRetryPolicy(15000,1,1F)
            requestQueue.add(objectRequest)
        }.onFailure { exception->
            logger.errorLog(exception.message)
        }
    }

    /**
     * Marketplace is checked first, so a booking flagged as both marketplace and GDS is treated as
     * MARKETPLACE.
     */
    private fun getBookingType(bookingObject: BookingObject): BookingType = when {
        bookingObject.isMarketPlaceBooking -> BookingType.MARKETPLACE
        bookingObject.isGdsBooking -> BookingType.GDS
        else -> BookingType.ZINGBUS
    }

    /**
     * Dismisses progress for any failed call. Only the survey failure has a follow-up, so the
     * policy and deduction still load without reasons.
     */
    override fun getApiError(events: Int, error: VolleyError?) {
        zingbusProgressHelper?.dismissProgressDialog()
        // cancellation survey failed: still load the policy
        if (events == 38) {
            getCancellationPolicy()
        }
    }

    /** Fills the ticket screen from [bookingObject]; logs the booking event once when asked. */
    private fun setData(calledFromBookingApi: Boolean) {
        // Purchase analytics fire only when the status is CONFIRMED, the screen was opened from a
        // payment, and they have not fired yet in this activity.
        if (calledFromBookingApi && isFromBooking && hitFirebaseEvent)
            hitFirebaseEventMethod()

        
        // Hidden first so a status outside CREATED, CONFIRMED and ASSIGNED, or an unavailable
        // pickup, leaves the section hidden. The status comparisons are case-sensitive.
        binding?.clHomePickup?.visibility = View.GONE

        val item = bookingObject.homePickupDetails
        if (item?.isAvailable == true) {

            if (item.status == "CREATED") {
                binding?.clHomePickup?.visibility = View.VISIBLE
                binding?.clHomePickupConfirmed?.visibility = View.GONE
                binding?.clHomePickupAssignedDetails?.visibility = View.GONE
                binding?.clHomePickupAssigned?.visibility = View.GONE
                binding?.clHomePickupCreated?.visibility = View.VISIBLE
            }

            if (item.status == "CONFIRMED") {
                binding?.clHomePickup?.visibility = View.VISIBLE
                binding?.clHomePickupConfirmed?.visibility = View.VISIBLE
                binding?.clHomePickupCreated?.visibility = View.GONE
                binding?.clHomePickupAssignedDetails?.visibility = View.GONE
                binding?.clHomePickupAssigned?.visibility = View.GONE
                binding?.tvHomePickupStationConfirmed?.text = "Pickup: ${item.stationName}"
            }

            // The assigned view shows the vehicle number, the pickup time and the marshal number.
            // The child views of the assigned state are set VISIBLE after the other states are
            // hidden.
            if (item.status == "ASSIGNED") {
                binding?.clHomePickup?.visibility = View.VISIBLE
                binding?.clHomePickupConfirmed?.visibility = View.GONE
                binding?.clHomePickupCreated?.visibility = View.GONE
                binding?.tvVehicleNumber?.text = "Vehicle Number - " + item.rcNo

                runCatching {
                    // Formats the pickup time as time, then day and month. A formatting failure is
                    // only logged and leaves the previous text.
                    val sdf = SimpleDateFormat("hh:mm aa , dd MMM")
                    val currentDateandTime = sdf.format(Date(item.pickupTime))
                    binding?.assignedPickup?.text = currentDateandTime
                }.onFailure { logger.errorLog(it.message) }

                binding?.cbNumber?.text = item.marshalNo.toString()
                binding?.clHomePickupAssignedDetails?.visibility = View.VISIBLE
                binding?.clHomePickupAssigned?.visibility = View.VISIBLE

                binding?.clHomePickupAssignedDetails?.setOnClickListener {

                }
            }
        }

        
        binding?.busName?.text = bookingObject.busType.name
        Utility.timeStampToHeaderDateYYYY(
                bookingObject.boardingPoint.time,
                binding?.boardingDate
        )
        Utility.timeStampToHeaderDateYYYY(bookingObject.dropPoint.time, binding?.dropDate)
        binding?.boardingCity?.text = bookingObject.boardingPoint.city
        binding?.dropCity?.text = bookingObject.dropPoint.city

        
        binding?.tvFromStation?.text = bookingObject.boardingPoint.city
        binding?.tvToStation?.text = bookingObject.dropPoint.city

        
        // The lounge access label and its divider follow one booking-wide flag. The per-station
        // lounge labels are set separately below.
        if (bookingObject.isLoungeAccessAvailable) {
            binding?.view2?.visibility = View.VISIBLE
            binding?.tvLoungeAccess?.visibility = View.VISIBLE
        } else {
            binding?.view2?.visibility = View.GONE
            binding?.tvLoungeAccess?.visibility = View.GONE
        }

        
        // Cab pickup layout: the bus row shows the change station where the bus is boarded after
        // the cab, and the cab row shows the original boarding point.
        if (bookingObject.isCabPickupAvailable && bookingObject.isChangeStationAvailable && bookingObject.changeStationData != null) {

            val changeStationData = bookingObject.changeStationData

            binding?.tvBusPickupStation?.text = changeStationData?.city
            binding?.tvBusPickupAddress?.text = changeStationData?.address

            if (changeStationData?.isLounge == true) {
                binding?.tvBusStationLoungeAccess?.visibility = View.VISIBLE
            } else {
                binding?.tvBusStationLoungeAccess?.visibility = View.GONE
            }

            // The layover in milliseconds becomes minutes, with a plus sign. For example,
            // 5,400,000 ms is 90 min, shown as "+1h 30mins"; 7,200,000 ms gives "+2h"; exactly 60
            // min is not over 60, so it shows "+60 mins".
            if (changeStationData?.layoverTime != null && changeStationData.layoverTime != 0L) {
                val difference =
                    TimeUnit.MILLISECONDS.toMinutes(changeStationData.layoverTime ?: 0)
                val waiting = if (difference > 60) {
                    val hours = (difference / 60).toInt()
                    val minutes = (difference % 60).toInt()
                    if (minutes > 0) "+${hours}h ${minutes}mins" else "+${hours}h"
                } else {
                    "+$difference mins"
                }
                binding?.tvWaitingTime?.text = waiting
            } else {
                binding?.llLayover?.visibility = View.GONE
            }

            // A zero or null time leaves the pickup time text unchanged.
            if (changeStationData?.changeStationTime != null && changeStationData.changeStationTime != 0L) {
                val date =
                    changeStationData.changeStationTime?.let { Date(it) }
                binding?.tvBusPickupTime?.text = date?.let {
                    timeFormat.format(it).uppercase(Locale.getDefault())
                }
            }

            binding?.tvTransfer?.visibility = View.VISIBLE
            binding?.imgTransfer?.visibility = View.VISIBLE
            binding?.llLayover?.visibility = View.VISIBLE
            binding?.clcabPickUp?.visibility = View.VISIBLE
            binding?.tvPickUpCab?.visibility = View.VISIBLE
            binding?.tvBookingDetails?.visibility = View.GONE
            binding?.tvCabPickupStation?.text = bookingObject.boardingPoint.city
            binding?.tvCabPickupAddress?.text = bookingObject.boardingPoint.address

            // A timestamp of 0 means no time was given, so the time text is left as it was.
            if (bookingObject.boardingPoint.time != 0.toLong()) {
                val date = Date(bookingObject.boardingPoint.time)
                binding?.tvCabPickupTime?.text = timeFormat.format(date).uppercase(Locale.getDefault())
            }

            // The navigate link shows only for non-null, non-zero coordinates. A 0.0 latitude or
            // longitude counts as missing.
            if (bookingObject.changeStationData?.lat != null && bookingObject.changeStationData?.lng != null && bookingObject.changeStationData?.lat != 0.toDouble() && bookingObject.changeStationData?.lng != 0.toDouble()) {
                binding?.tvNavigateBusPickupStation?.visibility = View.VISIBLE
            } else {
                binding?.tvNavigateBusPickupStation?.visibility = View.GONE
            }

        } else {
            binding?.tvTransfer?.visibility = View.GONE
            binding?.imgTransfer?.visibility = View.GONE
            binding?.llLayover?.visibility = View.GONE
            binding?.clcabPickUp?.visibility = View.GONE
            binding?.tvPickUpCab?.visibility = View.GONE
            binding?.tvBookingDetails?.visibility = View.VISIBLE

            // This branch runs unless both flags are true but changeStationData is null; in that
            // case the bus pickup fields keep their old values.
            if (!bookingObject.isChangeStationAvailable || !bookingObject.isCabPickupAvailable) {
                binding?.tvBusPickupStation?.text = bookingObject.boardingPoint.city
                binding?.tvBusPickupAddress?.text = bookingObject.boardingPoint.address
                if (bookingObject.boardingPoint.isLounge) {
                    binding?.tvBusStationLoungeAccess?.visibility = View.VISIBLE
                } else {
                    binding?.tvBusStationLoungeAccess?.visibility = View.GONE
                }

                if (bookingObject.boardingPoint.time != 0.toLong()) {
                    val date = Date(bookingObject.boardingPoint.time)
                    binding?.tvBusPickupTime?.text = timeFormat.format(date).uppercase(Locale.getDefault())
                }

                if (bookingObject.boardingPoint.lat != null && bookingObject.boardingPoint.lng != null && bookingObject.boardingPoint.lat != 0.toDouble() && bookingObject.boardingPoint.lng != 0.toDouble()) {
                    binding?.tvNavigateBusPickupStation?.visibility = View.VISIBLE
                } else {
                    binding?.tvNavigateBusPickupStation?.visibility = View.GONE
                }
            }

        }

        
        // Defaults for the drop row. The cab-drop branch below overwrites them with the change
        // station.
        binding?.tvBusDropStation?.text = bookingObject.dropPoint.city
        binding?.tvBusDropAddress?.text = bookingObject.dropPoint.address

        if (bookingObject.dropPoint.time != 0.toLong()) {
            val date = Date(bookingObject.dropPoint.time)
            binding?.tvBusDropTime?.text = timeFormat.format(date).uppercase(Locale.getDefault())
        }

        if (bookingObject.dropPoint.isLounge) {
            binding?.tvBusDropStationLoungeAccess?.visibility = View.VISIBLE
        } else {
            binding?.tvBusDropStationLoungeAccess?.visibility = View.GONE
        }

        // Cab drop layout: the bus row shows the change station where the bus stops, and the cab
        // row shows the final drop point with its own lounge label.
        if (bookingObject.isCabDropAvailable && bookingObject.isChangeStationAvailable && bookingObject.changeStationData != null) {

            val changeStationData = bookingObject.changeStationData

            binding?.tvBusDropStation?.text = changeStationData?.city
            binding?.tvBusDropAddress?.text = changeStationData?.address

            if (bookingObject.dropPoint.time != 0.toLong()) {
                val date = Date(bookingObject.dropPoint.time)
                binding?.tvCabDropTime?.text = timeFormat.format(date).uppercase(Locale.getDefault())
            }

            binding?.tvCabDropStation?.text = bookingObject.dropPoint.city
            binding?.tvCabDropAddress?.text = bookingObject.dropPoint.address
            if (bookingObject.dropPoint.isLounge) binding?.tvCabDropStationLoungeAccess?.visibility =
                    View.VISIBLE else binding?.tvCabDropStationLoungeAccess?.visibility = View.GONE

            if (changeStationData?.isLounge == true) {
                binding?.tvBusDropStationLoungeAccess?.visibility = View.VISIBLE
            } else {
                binding?.tvBusDropStationLoungeAccess?.visibility = View.GONE
            }

            // Same conversion as on the pickup side, but without the plus sign. For example, 90
            // minutes shows "1h 30mins".
            if (changeStationData?.layoverTime != null && changeStationData.layoverTime != 0L) {
                val difference =
                    TimeUnit.MILLISECONDS.toMinutes(changeStationData.layoverTime ?: 0)
                val waiting = if (difference > 60) {
                    val hours = (difference / 60).toInt()
                    val minutes = (difference % 60).toInt()
                    if (minutes > 0) "${hours}h ${minutes}mins" else "${hours}h"
                } else {
                    "$difference mins"
                }
                binding?.tvCabWaitingTime?.text = waiting
                binding?.llCabWaiting?.visibility = View.VISIBLE
            } else {
                binding?.llCabWaiting?.visibility = View.GONE
            }

            if (changeStationData?.changeStationTime != null && changeStationData.changeStationTime != 0L) {
                val date =
                    changeStationData.changeStationTime?.let { Date(it) }
                binding?.tvBusDropTime?.text = date?.let {
                    timeFormat.format(it).uppercase(Locale.getDefault())
                }
            }

            binding?.tvTransfer?.visibility = View.VISIBLE
            binding?.llCabWaiting?.visibility = View.VISIBLE
            binding?.tvPickUpCab?.visibility = View.VISIBLE
            binding?.tvBookingDetails?.visibility = View.GONE

            binding?.imgDrop?.visibility = View.VISIBLE
            binding?.clCabDrop?.visibility = View.VISIBLE
            // The shared cab label switches to the drop-by-cab text, and the bus drop icon
            // switches to the taxi variant.
            binding?.tvPickUpCab?.text = getString(R.string.drop_by_cab)
            binding?.imgBusDrop?.setImageDrawable(
                    ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_taxi_bus_drop_station
                    )
            )

            if (bookingObject.changeStationData?.lat != null && bookingObject.changeStationData?.lng != null && bookingObject.changeStationData?.lat != 0.toDouble() && bookingObject.changeStationData?.lng != 0.toDouble()) {
                binding?.tvNavigateBusDropStation?.visibility = View.VISIBLE
            } else {
                binding?.tvNavigateBusDropStation?.visibility = View.GONE
            }

            if (bookingObject.dropPoint.lat != null && bookingObject.dropPoint.lng != null && bookingObject.dropPoint.lat != 0.toDouble() && bookingObject.dropPoint.lng != 0.toDouble()) {
                binding?.tvNavigateCabDropStation?.visibility = View.VISIBLE
            } else {
                binding?.tvNavigateCabDropStation?.visibility = View.GONE
            }

        } else {
            // Transfer labels are reset only without a change station. With a change station but
            // no cab drop, the pickup section's choice stands.
            if(!bookingObject.isChangeStationAvailable){
                binding?.tvTransfer?.visibility = View.GONE
                binding?.tvBookingDetails?.visibility = View.VISIBLE
            }
            binding?.clCabDrop?.visibility = View.GONE
            binding?.llCabWaiting?.visibility = View.GONE
            binding?.imgDrop?.visibility = View.GONE

            if (bookingObject.dropPoint.lat != null && bookingObject.dropPoint.lng != null && bookingObject.dropPoint.lat != 0.toDouble() && bookingObject.dropPoint.lng != 0.toDouble()) {
                binding?.tvNavigateBusDropStation?.visibility = View.VISIBLE
            } else {
                binding?.tvNavigateBusDropStation?.visibility = View.GONE
            }

        }



      
        // These repeat the station names set earlier and add the formatted station dates next to
        // them.
        binding?.tvToStation?.text = bookingObject.dropPoint.city
        Utility.timeStampToDate(bookingObject.dropPoint.time, binding?.tvToStationDate)
        binding?.tvFromStation?.text = bookingObject.boardingPoint.city
        Utility.timeStampToDate(bookingObject.boardingPoint.time, binding?.tvFromStationDate)


        // Header times use the same 12-hour format, uppercased in the default locale.
        var boardingTime = timeFormat.format(Date(bookingObject.boardingPoint.time))
        boardingTime = boardingTime?.uppercase(Locale.getDefault())


        var dropTime = timeFormat.format(Date(bookingObject.dropPoint.time))
        dropTime = dropTime?.uppercase(Locale.getDefault())

        binding?.boardingTime?.text = boardingTime
        binding?.dropTime?.text = dropTime

        binding?.tvPnr?.text = "PNR: " + bookingObject.bookingCode
        // An OTP of 0 means none was issued. The OTP is hidden and the PNR is centred in its
        // place.
        if (bookingObject.boardingOtp != 0) {
            binding?.tvOtp?.text = "OTP - " + bookingObject.boardingOtp
        } else {
            binding?.tvPnr?.gravity = Gravity.CENTER_HORIZONTAL
            binding?.tvOtp?.visibility = View.GONE
        }
        binding?.boardingStation?.text = bookingObject.boardingPoint.address
        binding?.dropStation?.text = bookingObject.dropPoint.address

        // Virtual trips show the interchange row with the change station's start and end times and
        // the change point. For other trips the row is hidden and the plain divider is shown.
        if (bookingObject.isVirtualTrip) {
            binding?.interchangeCountLay?.visibility = View.VISIBLE
            binding?.view?.visibility = View.GONE
            val start = timeFormat.format(Date(bookingObject.changeStationStartDate))
            val end = timeFormat.format(Date(bookingObject.changeStationEndDate))
            binding?.interchangeTimeTv?.text = " (" + start + " to " + end + ")"
            binding?.interchangeStationTv?.let {
                binding?.interchangeStationTv?.text =
                        "${bookingObject.changePoint?.name}, ${bookingObject.changePoint?.city}"
            }

        } else {
            binding?.interchangeCountLay?.visibility = View.GONE
            binding?.view?.visibility = View.VISIBLE
        }

        val cashCollectionClicked = bookingObject.isCashCollectionAvailable

        if (bookingObject.isCashCollectionAvailable) {
            binding?.pabLay?.visibility = View.GONE

            val payAtBoardingText: PayAtBoardingText? = bookingObject.payAtBoardingText

            binding?.tvPaymentMode?.text = payAtBoardingText?.paymentMode
            binding?.tvSubTitle?.text = payAtBoardingText?.subtext
            binding?.tvPayAtBus?.text = payAtBoardingText?.tagName
            binding?.btnPayment?.text = payAtBoardingText?.payButtonText

        } else {
            binding?.pabLay?.visibility = View.GONE
        }

        // Branding is chosen in order: a Maxx service first, then ZINGBUS or GDS, and every other
        // case, including MARKETPLACE and a null type, gets the green valuebus visuals.
        if (bookingObject.isMaxxService) {
            Utility.changeStatusColorToMaxxBlack(this)
            binding?.imageView59?.setImageDrawable(
                    ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_max_logo_trip_history
                    )
            )
            binding?.tvType?.text = ""
            binding?.hdrImg?.setImageDrawable(
                    ContextCompat.getDrawable(
                            this,
                            R.drawable.book_hist_max_bg
                    )
            )
            binding?.timeIc?.visibility = View.GONE
            binding?.tvBookingDetails?.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(this, R.drawable.ic_location_checkout),
                    null,
                    null,
                    null
            )
            binding?.imgBus?.setImageDrawable(
                    ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_bus_checkout
                    )
            )
            binding?.imgBusDrop?.setImageDrawable(
                    ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_bus_checkout
                    )
            )
            binding?.clMaxBanner?.visibility = View.VISIBLE

            val bannerURL = StoriesStorage().getMaxBannerUrl()
            // Returning false from onLoadFailed lets Glide go on to its own failure handling after
            // the banner is hidden. Returning true from onResourceReady tells Glide the drawable
            // was already set here.
            binding?.imgMax?.let { imgMax ->
                Glide.with(this)
                        .load(bannerURL)
                        .listener(object : RequestListener<Drawable?> {
                            override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any,
                                    target: Target<Drawable?>,
                                    isFirstResource: Boolean
                            ): Boolean {
                                binding?.clMaxBanner?.visibility = View.GONE
                                return false
                            }

                            override fun onResourceReady(
                                    resource: Drawable?,
                                    model: Any,
                                    target: Target<Drawable?>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                            ): Boolean {
                                binding?.imgMax?.setImageDrawable(resource)
                                return true
                            }
                        })
                        .into(imgMax)
            }
            binding?.clMaxBanner?.setOnClickListener {

            }
        } else if (bookingType == BookingType.ZINGBUS || bookingType == BookingType.GDS) {
            binding?.imageView59?.setImageDrawable(
                    ContextCompat.getDrawable(
                            this,
                            R.drawable.zingbus_ride_active_ic
                    )
            )
            binding?.tvType?.text = "zingbus"
            binding?.hdrImg?.setImageDrawable(
                    ContextCompat.getDrawable(
                            this,
                            R.drawable.book_hist_tick_bg
                    )
            )
            binding?.timeIc?.visibility = View.GONE
            binding?.tvBookingDetails?.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(this, R.drawable.ic_location_checkout),
                    null,
                    null,
                    null
            )
            binding?.imgBus?.setImageDrawable(
                    ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_bus_checkout
                    )
            )
            binding?.imgBusDrop?.setImageDrawable(
                    ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_bus_checkout
                    )
            )
            binding?.clMaxBanner?.visibility = View.GONE

        } else {
            binding?.tvBookingDetails?.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_location_checkout_green
                    ), null, null, null
            )
            binding?.imgBus?.setImageDrawable(
                    ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_bus_checkout_green
                    )
            )
            binding?.imgBusDrop?.setImageDrawable(
                    ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_bus_checkout_green
                    )
            )
            binding?.timeIc?.visibility = View.VISIBLE
            binding?.hdrImg?.setImageDrawable(
                    ContextCompat.getDrawable(
                            this,
                            R.drawable.book_hist_value_tick_bg
                    )
            )
            binding?.tvType?.text = "valuebus"
            binding?.tvType?.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding?.imageView59?.setImageDrawable(
                    ContextCompat.getDrawable(
                            this,
                            R.drawable.value_bus_banner_ic
                    )
            )
            binding?.clMaxBanner?.visibility = View.GONE
        }

        // A CONFIRMED booking gets the success banner. CREATED shows the pending block with a
        // countdown. FAILED gets special handling only after the after-booking call; every other
        // status, including FAILED from a fetch by PNR, is shown as cancelled.
        if (bookingObject.status.equals("CONFIRMED", ignoreCase = true)) {
            if (bookingType == BookingType.ZINGBUS || bookingType == BookingType.GDS) {
                binding?.bookStatusTv?.text = "Your zingbus ticket is booked successfully"
                // Only ZINGBUS and GDS can show the marshal call button, and callbutton then
                // limits it to a time window.
                callbutton()
            } else {
                binding?.bookStatusTv?.text = "Your valuebus ticket is booked successfully"
                binding?.llCallMarshal?.visibility = View.GONE
            }

            // Navigation icons are shown only for ZINGBUS, so GDS bookings do not get them even
            // though they share the branding.
            if (bookingType == BookingType.ZINGBUS) {
                binding?.navigateBoarding?.visibility = View.VISIBLE
                binding?.navigateDrop?.visibility = View.VISIBLE
            } else {
                binding?.navigateBoarding?.visibility = View.GONE
                binding?.navigateDrop?.visibility = View.GONE
            }

            if (bookingObject.showOnTimeClaimBanner) {
                binding?.claimOnTimeLay?.visibility = View.VISIBLE
                if (bookingObject.isOnTimeRefundClaimRaised) {
                    binding?.onTimeTv?.text = "On Time Guarantee Claim Raised"
                    binding?.onTimeDescripTv?.text =
                            "We will verify your claim request and will initiate your refund"
                }
            } else {
                binding?.claimOnTimeLay?.visibility = View.GONE
            }

            binding?.bookStatusTv?.setBackgroundColor(ContextCompat.getColor(this, R.color.green3))
            binding?.tvAmountPaid?.visibility = View.VISIBLE
            binding?.tvAmountPaid?.text = "₹ " + bookingObject.price.paidAmount
            binding?.tvAmount?.text = getString(R.string.amount_paid_)
            binding?.bookStatusTv?.visibility = View.VISIBLE
            binding?.clBookingPending?.visibility = View.GONE

            // The free-return sheet shows only right after a payment and only when a non-empty
            // coupon code exists.
            if (isFromBooking && bookingObject.isFreeReturnCoupon) {
                val coupon = bookingObject.returnJourneyCouponCode
                if (!coupon.isNullOrEmpty())
                    showFreeReturnBottomSheet(coupon)
            }

        } else if (bookingObject.status.equals("CREATED", ignoreCase = true)) {
            binding?.llCallMarshal?.visibility = View.GONE
            binding?.navigateBoarding?.visibility = View.GONE
            binding?.navigateDrop?.visibility = View.GONE
            binding?.claimOnTimeLay?.visibility = View.GONE
            binding?.tvAmountPaid?.visibility = View.GONE
            binding?.tvAmount?.text = getString(R.string.view_payment_details)
            binding?.bookStatusTv?.visibility = View.GONE
            binding?.clBookingPending?.visibility = View.VISIBLE
            binding?.refreshNow?.visibility = View.GONE
            binding?.refreshLater?.visibility = View.VISIBLE
            binding?.refreshLater?.text = "Refresh\nin 10 secs"
            // Ticks every 100 ms for 10 s. The label uses whole seconds, so 9,950 ms left shows
            // "9". When it ends, the refresh button replaces the label and calls
            // fetchAfterPaymentStatus.
            cTimer = object : CountDownTimer((10 * 1000).toLong(), 100) {
                override fun onTick(millisUntilFinished: Long) {
                    binding?.refreshLater?.text =
                            "Refresh\nin ${millisUntilFinished / 1000} secs"
                }

                override fun onFinish() {
                    binding?.refreshNow?.visibility = View.VISIBLE
                    binding?.refreshLater?.visibility = View.GONE
                }
            }.start()
        } else if (bookingObject.status.equals("FAILED", ignoreCase = true) && isAfterBookingApiHit) {
            // Stops BookingConfirmedEvent from refetching and lets the delayed back press in
            // bookingFailed go ahead.
            isAfterBookingCallNeed = false
            bookingFailed()
        } else {
            binding?.llCallMarshal?.visibility = View.GONE
            binding?.navigateBoarding?.visibility = View.GONE
            binding?.navigateDrop?.visibility = View.GONE
            binding?.claimOnTimeLay?.visibility = View.GONE
            binding?.tvPnr?.gravity = Gravity.CENTER_HORIZONTAL
            binding?.tvOtp?.visibility = View.GONE
            // The cancellation date is formatted by Utility from cancelledOnDate.
            val sdf = Utility.timeStampToCancelDate(bookingObject.cancelledOnDate)
            binding?.bookStatusTv?.text = "Your booking was cancelled on $sdf"
            binding?.bookStatusTv?.setBackgroundColor(ContextCompat.getColor(this, R.color.colorRed1))
            binding?.tvAmountPaid?.visibility = View.GONE
            binding?.tvAmount?.text = getString(R.string.view_payment_details)
            binding?.bookStatusTv?.visibility = View.VISIBLE
            binding?.clBookingPending?.visibility = View.GONE
        }

        // The cancel row follows canCancel. The policy row needs a non-empty policy too, and the
        // divider between modify and policy also needs isModifyAvailable.
        if (bookingObject.canCancel) {
            binding?.clCancellationBooking?.visibility = View.VISIBLE
            if (bookingObject.cancellationPolicy.equals("", ignoreCase = true)) {
                binding?.clCancellationPolicy?.visibility = View.GONE
                binding?.viewModifyCancellation?.visibility = View.GONE
            } else {
                if (bookingObject.isModifyAvailable)
                    binding?.viewModifyCancellation?.visibility = View.VISIBLE
                else
                    binding?.viewModifyCancellation?.visibility = View.GONE

                binding?.clCancellationPolicy?.visibility = View.VISIBLE
            }
        } else {
            binding?.clCancellationPolicy?.visibility = View.GONE
            binding?.viewModifyCancellation?.visibility = View.GONE
            binding?.clCancellationBooking?.visibility = View.GONE
        }

        if (bookingObject.showChangeBp)
            binding?.boardingChange?.visibility = View.VISIBLE
        else
            binding?.boardingChange?.visibility = View.GONE

        if (bookingObject.showChangeDp)
            binding?.dropChange?.visibility = View.VISIBLE
        else
            binding?.dropChange?.visibility = View.GONE

        // The return-trip offer shows only when a coupon code is present, together with its
        // description.
        if (bookingObject.returnJourneyCouponCode.equals("", ignoreCase = true)) {
            binding?.returnTripLay?.visibility = View.GONE
        } else {
            binding?.tvReturnCode?.text = bookingObject.returnJourneyCouponCode
            binding?.returnOffHdr?.text = bookingObject.returnCouponDescription
            binding?.returnTripLay?.visibility = View.VISIBLE
        }

        binding?.llBtnLay?.visibility = View.GONE

        // The tracking buttons are hidden first and revealed only when showTracking is true.
        if (bookingObject.showTracking)
            binding?.llBtnLay?.visibility = View.VISIBLE

        showCusomToast()
        setAdapter()

        // Runs after the status branches, so a finished trip always loses the OTP, the navigation
        // links and the pay-at-boarding block, whatever its status.
        if (Date().after(Date(bookingObject.dropPoint.time))) {
            binding?.tvPnr?.gravity = Gravity.CENTER_HORIZONTAL
            binding?.tvOtp?.visibility = View.GONE
            binding?.navigateBoarding?.visibility = View.GONE
            binding?.navigateDrop?.visibility = View.GONE
            binding?.pabLay?.visibility = View.GONE
        }

        binding?.clAmountPaid?.visibility = View.GONE

        // The amount paid row is shown only for bookings whose demand source is one of the three
        // listed app and web sources; partner bookings never get it.
        if (bookingObject.demandSource.equals("B2CWEB", ignoreCase = true) || bookingObject.demandSource.equals("B2CIOS", ignoreCase = true) || bookingObject.demandSource.equals("B2CANDROID", ignoreCase = true))
            binding?.clAmountPaid?.visibility = View.VISIBLE

        if (bookingObject?.userAlternatePickupIntent != null && bookingObject?.userAlternatePickupIntent?.isAlternatePickupsAvailable == true) {
            binding?.clCabPickUpPoints?.visibility = View.VISIBLE

            // Once the user has requested a cab, the banner shows the requested city and hides the
            // arrow. Otherwise it lists the available pickup cities.
            if (bookingObject?.userAlternatePickupIntent?.isIntentSet == true) {
                binding?.tvCabPickAvailable?.text = getString(R.string.your_cab_has_been_requested_successfully)
                binding?.tvChargesApplicable?.text = "Our team will get in touch with you shortly."
                binding?.imgArrow2?.visibility = View.GONE
            } else {
                binding?.tvCabPickAvailable?.text = getString(R.string.cab_pickup_available_from)
                binding?.imgArrow2?.visibility = View.VISIBLE
                binding?.tvChargesApplicable?.text = "Charges Applicable*"
            }

            if (bookingObject?.userAlternatePickupIntent?.isIntentSet == true)
                binding?.tvCabPickUpPoints?.text = bookingObject?.userAlternatePickupIntent?.cityIfIntentSet
            else {
                // Each pickup city is listed once, comma separated
                val modifiedStations = StringBuilder()
                // distinctBy keeps the first station of each city in list order. The loop then
                // joins the cities with ", " and no leading separator.
                val cityList = bookingObject.userAlternatePickupIntent.stationsArr.distinctBy { it.cityName }
                cityList.forEachIndexed { index, stationsArr ->
                    if (index == 0) {
                        modifiedStations.append(cityList.let { it[index].cityName })
                    } else {
                        modifiedStations.append(", ").append(cityList.let { it[index].cityName })
                    }
                }
                binding?.tvCabPickUpPoints?.text = modifiedStations
            }

        } else
            binding?.clCabPickUpPoints?.visibility = View.GONE

        if (bookingObject.isModifyAvailable)
            binding?.clModifyBooking?.visibility = View.VISIBLE
         else
            binding?.clModifyBooking?.visibility = View.GONE


    }

    /**
     * Runs once from onCreate. Its llCallMarshal listener is replaced there, so its lasting effect
     * is the home story card listener.
     */
    private fun setData() {

        binding?.llCallMarshal?.setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:" + bookingObject.homePickupDetails.marshalNo)
            startActivity(intent)
        }


        findViewById<View>(R.id.cvhomestory)?.setOnClickListener {
            val storiesStorage = StoriesStorage()
            // The destructuring takes the first component of homeInstaStories, which is used as
            // the list of stories.
            val (list) = storiesStorage.homeInstaStories
            var storyId: String? = ""
            // Looks for the story whose id matches homeStoryId, ignoring case. If several match,
            // the last one wins, and nothing opens when none do.
            for (i in 0 until list.size) {
                if (list[i].id.equals(storiesStorage.homeStoryId, ignoreCase = true)) {
                    storyId = list[i].id
                }
            }
            if (!storyId.equals("", ignoreCase = true)) {
                val bundle = Bundle()
                val intent = Intent(this, HomeStoriesViewActivity::class.java)
                bundle.putParcelableArrayList("storylist", list)
                bundle.putString("id", storyId)
                intent.putExtras(bundle)
                startActivity(intent)

            }
        }
    }

    /**
     * Clearing the station list makes the size check in openFirstMileCrossSell fail, so the banner
     * does nothing after a cab is requested. It then shows the requested city's name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(data: CabBookingEvent) {
        bookingObject.userAlternatePickupIntent.stationsArr.clear()
        binding?.imgArrow2?.visibility = View.GONE
        binding?.tvCabPickAvailable?.text =
            getString(R.string.your_cab_has_been_requested_successfully)
        binding?.tvCabPickUpPoints?.text = data.name
    }


    private fun showFreeReturnBottomSheet(coupon: String) {
        val bottomSheet = FreeReturnCouponBottomSheet(this, coupon)
        bottomSheet.show(supportFragmentManager, "freeReturn")
    }


    /**
     * Shows a long custom toast. Five seconds later it leaves the screen only if
     * isAfterBookingCallNeed is still false, the same flag that setData cleared before calling
     * here.
     */
    private fun bookingFailed() {
        val inflater = layoutInflater
        val layout =
            inflater.inflate(R.layout.custom_toast, findViewById(R.id.toast_layout_root))
        val text: TextView = layout.findViewById(R.id.toastTextView)
        text.text =
            "Sorry, booking confirmation FAILED. We have initiated your refund back to the source account"
        val toast = Toast(applicationContext)
        toast.duration = Toast.LENGTH_LONG
        toast.view = layout
        toast.show()
        Handler().postDelayed(
            {
                if (!isAfterBookingCallNeed) {
                    onBackPressed()
                }

            }, 5000L
        )
    }


    /**
     * Sends one confirmed-booking event to FirebaseAnalytics, hitEventHelper, AppEventsLogger
     * (twice) and CTUtility. Any Throwable is caught and logged, so the rest of setData continues.
     */
    private fun hitFirebaseEventMethod() {
        try {
            getBookingCount()
            // Cleared before any logging, so even a failure part-way through does not send the
            // events again on a later setData.
            hitFirebaseEvent = false
            val firebaseParam = Bundle()
            var _hitEventHelper: EventMaster = EventMaster()
            firebaseParam.putString("from_city", bookingObject.boardingPoint.city)
            _hitEventHelper =
                addkeysToEvent(_hitEventHelper, "from_city", bookingObject.boardingPoint.city)
            _hitEventHelper = addkeysToEvent(_hitEventHelper, "to_city", bookingObject.dropPoint.city)
            _hitEventHelper = addkeysToEvent(_hitEventHelper, "trip_date", bookingObject.tripDate)
            _hitEventHelper = addkeysToEvent(
                _hitEventHelper,
                "booking_amount",
                "" + bookingObject.price.paidAmount
            )
            _hitEventHelper = addkeysToEvent(
                _hitEventHelper,
                "paid_amount",
                "" + bookingObject.price.paidAmount
            )
            _hitEventHelper = addkeysToEvent(_hitEventHelper, "mobile_number", "" + bookingObject.mobileNo)
            _hitEventHelper = addkeysToEvent(_hitEventHelper, "email", bookingObject.email)
            _hitEventHelper = addkeysToEvent(_hitEventHelper, "pnr", bookingObject.bookingCode)
            _hitEventHelper = addkeysToEvent(_hitEventHelper, "isRevenueEvent", "true")
            firebaseParam.putString("to_city", bookingObject.dropPoint.city)
            firebaseParam.putString("trip_date", bookingObject.tripDate)
            firebaseParam.putString("booking_amount", "" + bookingObject.price.paidAmount)
            firebaseParam.putString("paid_amount", "" + bookingObject.price.paidAmount)
            firebaseParam.putString("mobile_number", "" + bookingObject.mobileNo)
            firebaseParam.putString("email", "" + bookingObject.email)
            firebaseParam.putString("pnr", bookingObject.bookingCode)
            firebaseParam.putString("currency", "INR")
            // The Firebase value is the paid amount as an integer, sent with currency INR.
            firebaseParam.putInt("value", bookingObject.price.paidAmount)
            // Names default to the GDS pair. ZINGBUS and MARKETPLACE override them, so a null
            // bookingType is logged as GDS.
            var eventName = "gds_booking_confirmed_fb"
            var inventoryType = "GDS"
            if (bookingType === BookingType.ZINGBUS) {
                eventName = "zbcore_booking_confirmed_fb"
                inventoryType = "zingbus"
            }
            if (bookingType === BookingType.MARKETPLACE) {
                eventName = "vb_booking_confirmed_fb"
                inventoryType = "valuebus"
            }
            FirebaseAnalytics.getInstance(this).logEvent(eventName, firebaseParam)
            hitEventHelper?.hitEvent(eventName, _hitEventHelper)

            val newLogger = AppEventsLogger.newLogger(this)
            val firebaseParamnew = Bundle()
            firebaseParamnew.putString("fb_currency", "INR")
            firebaseParamnew.putString("from_city", bookingObject.boardingPoint.city)
            firebaseParamnew.putString("to_ctiy", bookingObject.dropPoint.city)
            firebaseParamnew.putString("trip_date", bookingObject.tripDate)
            firebaseParamnew.putString("booking_amount", "" + bookingObject.price.paidAmount)
            firebaseParamnew.putString("paid_amount", "" + bookingObject.price.paidAmount)
            firebaseParamnew.putString("mobile_number", "" + bookingObject.mobileNo)
            firebaseParamnew.putString("email", bookingObject.email)
            firebaseParamnew.putString("pnr", bookingObject.bookingCode)
            // The paid amount is converted to Double as the value to sum for this logged event.
            newLogger.logEvent(
                eventName,
                bookingObject.price.paidAmount.toDouble(),
                firebaseParamnew
            )

            val evemtBundle = Bundle()
            evemtBundle.putString("fb_currency", "INR")
            evemtBundle.putString("fb_content_type", "Booking")
            // fb_content is a JSON-shaped string built by joining text around the raw booking
            // values.
            evemtBundle.putString(
                "fb_content",
                "{\"from_city\": \"" + bookingObject.boardingPoint.city + "\", \"to_ctiy\": \"" + bookingObject.dropPoint.city + "\", \"trip_date\": \"" + bookingObject.tripDate + "\", \"booking_amount\": \"" + bookingObject.price.paidAmount + "\", \"paid_amount\": \"" + bookingObject.price.paidAmount + "\", \"mobile_number\": \"" + bookingObject.mobileNo + "\", \"email\": \"" + bookingObject.email + "\", \"pnr\": \"" + bookingObject.bookingCode + "\"}"
            )
            newLogger.logEvent(
                eventName + "_new",
                bookingObject.price.paidAmount.toDouble(),
                evemtBundle
            )
            val props = HashMap<String, Any>()
            props.put("view_from", "Ticket Page")
            // Uses the mobile number from the stored profile, or 0 when there is none.
            props.put("mobile_number", profileStorageManager?.mobileNumber ?: 0)
            props.put("from_city", bookingObject.boardingPoint.city)
            props.put("to_city", bookingObject.dropPoint.city)
            // tripDate text is turned into milliseconds by UsedMethods.getMilliesFromDate, and the
            // Date is built from that.
            props.put("trip_date", Date(UsedMethods.getMilliesFromDate(bookingObject.tripDate)))
            props.put("service_name", bookingObject.serviceName)
            props.put("departure_time", Date(bookingObject.boardingPoint.time))
            props.put("arrival_time", Date(bookingObject.dropPoint.time))
            props.put("inventory_type", inventoryType)
            // The seat count is the number of trip chart rows, whatever each row's status is.
            props.put("seat_count", bookingObject.tripChart.size)
            props.put("booking_amount", bookingObject.price.discountedTotalPrice)
            props.put("coupon_amount", bookingObject.price.couponValue)
            props.put("coupon_code", bookingObject.couponApplied)
            props.put("zingcash_amount", bookingObject.price.zingCashDiscount)
            props.put("zingprime_amount", bookingObject.price.zingpassDiscount)
            props.put("climes_amount", bookingObject.price.climes)
            props.put("insurance_amount", bookingObject.price.travelInsuranceAmount)
            props.put("paid_amount", bookingObject.price.paidAmount)
            CTUtility.hitEvent("Booking Confirmed", props)
            CTUtility.updatePushProfile("Last Booking Date", bookingObject.tripDate)
            CTUtility.updatePushProfile(
                "Last Booking From City",
                bookingObject.boardingPoint.city
            )
            CTUtility.updatePushProfile("Last Booking To City", bookingObject.dropPoint.city)


        } catch (e: Throwable) {
            logger.errorLog(e.message)
        }
    }

    /**
     * Never returns null: if the helper is null or returns null, the event passed in is returned,
     * so chained calls keep the keys already added.
     */
    private fun addkeysToEvent(
        eventMaster: EventMaster,
        key: String,
        value: String
    ): EventMaster {
        return addKeyToEventMaster(eventMaster, hitEventHelper, key, value) ?: eventMaster
    }

    private fun callbutton() {
        // Made visible first, then the window check below decides. The two offsets are Int
        // products, 10,800,000 ms (3 h) and 172,800,000 ms (2 days), which fit in Int before they
        // are added to the Long time.
        binding?.llCallMarshal?.visibility = View.VISIBLE
        // The marshal can be called from 3 hours before boarding until 2 days after it
        if (bookingObject.boardingPoint.time - (3 * 60 * 60 * 1000) <= UsedMethods.getCurrentMillies()
            && UsedMethods.getCurrentMillies() <= bookingObject.boardingPoint.time + (2 * 24 * 60 * 60 * 1000)
        ) {
            binding?.llCallMarshal?.visibility = View.VISIBLE
        } else {
            binding?.llCallMarshal?.visibility = View.GONE
        }
    }


    /**
     * Marketplace-style bookings label the second column as seat type, while ZINGBUS and GDS label
     * it as seat number. The adapter receives the trip chart and the seat type mapping.
     */
    private fun setAdapter() {
        if (bookingType === BookingType.ZINGBUS || bookingType === BookingType.GDS) {
            binding?.passDet2?.text = "Seat Number"
        } else {
            binding?.passDet2?.text = "Seat Type"
        }
        // Both casts require ArrayList instances at runtime; another list type throws
        // ClassCastException.
        val adapter = bookingObject.tripChart?.let {
            TicketPassengerDetailAdapter(
                it as ArrayList<BookingTripChart>,
                this,
                bookingObject.isMarketPlaceBooking,
                bookingObject.seatTypeMappinglist as ArrayList<String>
            )
        }
        binding?.passengerDetRv?.adapter =
            adapter
    }


    /**
     * A normal back press happens only when the screen was opened neither after payment nor from
     * home pickup. Otherwise HomeActivity starts without refetching upcoming bookings, and
     * finishAffinity clears the activities below.
     */
    override fun onBackPressed() {
        if (!isFromBooking) {
            if (!isHomePickup) {
                super.onBackPressed()
            } else {
                val intent = Intent(this, HomeActivity::class.java)
                intent.putExtra("isUpcomingBookingApiHit", false)
                startActivity(intent)
                finishAffinity()
            }
        } else {
            val intent = Intent(this, HomeActivity::class.java)
            intent.putExtra("isUpcomingBookingApiHit", false)
            startActivity(intent)
            finishAffinity()
        }
    }



    /**
     * Called by the reason sheet with the chosen reason; it starts the cancellation path.
     */
    override fun proceedClick(reason: String) {
        cancelTicket(reason)
    }
    fun onCancelReasonSelected(cancelReason: String) {
        cancelTicket(cancelReason)
        Toast.makeText(this, cancelReason, Toast.LENGTH_SHORT).show()
    }


    /**
     * Copies every trip chart row whose trimmed status is CONFIRMED (any case) into TripChart
     * objects for the seat sheet. It then chooses between whole-booking cancellation and seat
     * selection.
     */
    private fun cancelTicket(reason: String) {
        val cancellationTicketList = ArrayList<TripChart>()
        for (i in bookingObject.tripChart.indices) {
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

        // Only bookings from the three direct sources can be cancelled here. OTA and other sources
        // only get a toast that names the partner.
        if (bookingObject.demandSource.equals("B2CWEB", ignoreCase = true) || bookingObject.demandSource.equals("B2CANDROID", ignoreCase = true) || bookingObject.demandSource.equals("B2CIOS", ignoreCase = true)) {
            // Whole-booking cancellation is used for non-GDS bookings that disallow partial
            // cancellation or are marketplace bookings. GDS always uses the seat sheet, and a null
            // type counts as non-GDS.
            if ((bookingType != BookingType.GDS) && (!bookingObject.isPartialCancellationAllowed || bookingObject.isMarketPlaceBooking)) {
                pabCancellationDialog(reason)
            } else {
                // The refund estimate deducts only from the fare part. For example, paid 1000,
                // insurance 50 and climes 20 give 930; with deduction 25 that is (75 × 930) / 100
                // = 697 in integer division, plus 70, for 767.
                val price =
                    bookingObject.price.paidAmount + 0 - bookingObject.price.travelInsuranceAmount - bookingObject.price.climes
                val refundPrice =
                    deduction.let { ((100 - it) * price) / 100 } + bookingObject.price.travelInsuranceAmount + bookingObject.price.climes
                val selectSeatToCancelBottomSheetFragment =
                    SelectSeatToCancelBottomSheetFragment()
                selectSeatToCancelBottomSheetFragment.listener = this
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
            // demandSource is overwritten in memory with the partner name. A second attempt in
            // this session then takes the last branch, which shows that partner name.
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

    /**
     * A confirmation dialog that cannot be closed by tapping outside. The refund line appears only
     * for a positive refundAmount. Yes sends the cancellation, and the close icon only dismisses.
     */
    private fun pabCancellationDialog(reason: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.v2_zingprime_redeem_dia_lay)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val refundAmountTxt = dialog.findViewById<TextView>(R.id.refundAmountTxt)
        refundAmountTxt.visibility = View.GONE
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

    /**
     * Cancels the whole booking by sending the code of every trip chart row, whatever its status.
     * On success it refetches, shows the cancelled sheet and posts BookingUpdateEvent. On error it
     * only stops the queue and clears progress.
     */
    private fun hitCancellationApi(dialog: DialogInterface, reason: String) {
        val tripChartCodes = arrayListOf<String?>()
        for (i in 0 until bookingObject.tripChart.size) {
            val ob = bookingObject.tripChart[i]
            tripChartCodes.add(ob?.tripChartCode)
        }
        zingbusProgressHelper?.showProgressDialog(this)
        if (tripChartCodes.size > 0) {
            try {
                val value = JSONObject()
                value.put("bookingCode", bookingObject.bookingCode)
                if (bookingObject.isMarketPlaceBooking)
                    value.put("isMarketPlace", true)
                value.put("tripChartCode", JSONArray(tripChartCodes))
                // The reason is sent as a one-element JSON array.
                value.put("bookingCancellationReason", JSONArray(arrayListOf(reason)))
                if (bookingObject.isChangeStationAvailable) {
                    value.put("isFmcBooking", bookingObject.isChangeStationAvailable)
                }
                val queue: RequestQueue = Volley.newRequestQueue(this)
                val url = MyUrls.CANCELLATION
                val request: JsonObjectRequest = object : JsonObjectRequest(Request.Method.POST,
                    url, value,
                    Response.Listener<JSONObject> {
                        queue.stop()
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
                        EventBus.getDefault().post(BookingUpdateEvent())
                    },
                    Response.ErrorListener {
                        queue.stop()
                        dialog.dismiss()
                        zingbusProgressHelper?.dismissProgressDialog()
                    }) {
                    override fun getHeaders(): MutableMap<String, String> {
                        val headers = HashMap<String, String>()
                        headers["Content-Type"] = "application/json"
                        // The stored token is sent as is, without the Bearer prefix that
                        // getCancellationPolicy adds. The header is left out when the token is
                        // null.
                        zingbusAppStorage?.token?.let { headers["Authorization"] = it }
                        return headers
                    }
                }
                // Volley's defaults allow one retry with a multiplier of 1, so the attempts wait
                // 15 s and then 30 s.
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

    /**
     * After a boarding or drop change elsewhere, this refetches the booking by PNR and tells other
     * subscribers that bookings changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(ticketActivityBpDpChangeEvent: TicketActivityBpDpChangeEvent) {
        fetchBookings()
        EventBus.getDefault().post(BookingUpdateEvent())
    }


    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, so the check avoids registering twice.
        // Unregistering happens only in onDestroy, so events still arrive while the screen is
        // stopped.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        cTimer?.cancel()
    }


    /**
     * Marks the claim as raised, so the next claim click opens the already-raised view, and
     * updates the banner text. The confirmation dialog is posted 100 ms later on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(claimEvent: ClaimEvent?) {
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

    /**
     * Logs the click and shows the HTML policy in a WebView inside a bottom dialog with a null
     * base URL. MARKETPLACE bookings get the green header background.
     */
    private fun showCancellattionPopup(htmlPolicy: String) {
        hitEvents("Cancellation Policy Clicked", true)

        val builder = Dialog(this, R.style.dialog_theme)
        builder.window?.setGravity(Gravity.BOTTOM)
        builder.setContentView(R.layout.dialog_cancellation_policy)
        builder.applyFullScreenWidth()
        builder.setCancelable(true)
        val tvPolicyContent = builder.findViewById<WebView>(R.id.tv_html_policy)
        tvPolicyContent.loadDataWithBaseURL(null, htmlPolicy, "text/html", "utf-8", null)
        builder.findViewById<TextView>(R.id.tv_cross).setOnClickListener {
            builder.dismiss()
        }

        if (this.bookingType == BookingType.MARKETPLACE) {
            val llContainer = builder.findViewById<TextView>(R.id.textView)
            llContainer.setBackgroundResource(R.drawable.green_top_round_10)
        }

        builder.show()

    }

    /**
     * Builds one analytics event. Plain clicks carry service type and cities; cancellation events
     * also carry pnr, service, date, vehicle, stations and amounts. Each step replaces eventMaster
     * with the helper's return, and a null city, name or price makes the ?.let yield null.
     */
    private fun hitEvents(eventName: String?, cancellationEvent: Boolean) {
        var eventMaster: EventMaster? = EventMaster()

        eventMaster = addKeyToEventMaster(
            eventMaster,
            hitEventHelper,
            HitEventHelper.getViewFrom(),
            "Booking details Screen"
        )
        if (!cancellationEvent) {
            eventMaster = addKeyToEventMaster(
                eventMaster,
                hitEventHelper,
                "service_type",
                bookingCollection
            )
            eventMaster = bookingObject.boardingPoint?.city?.let {
                addKeyToEventMaster(
                    eventMaster,
                    hitEventHelper,
                    "from_city",
                    it
                )
            }
            eventMaster = bookingObject.dropPoint?.city?.let {
                addKeyToEventMaster(
                    eventMaster,
                    hitEventHelper,
                    "to_city",
                    it
                )
            }
        } else {
            eventMaster = bookingObject.bookingCode?.let {
                addKeyToEventMaster(
                    eventMaster,
                    hitEventHelper,
                    "pnr",
                    it
                )
            }
            eventMaster = bookingObject.boardingPoint?.city?.let {
                addKeyToEventMaster(
                    eventMaster,
                    hitEventHelper,
                    "from_city",
                    it
                )
            }
            eventMaster = bookingObject.dropPoint?.city?.let {
                addKeyToEventMaster(
                    eventMaster,
                    hitEventHelper,
                    "to_city",
                    it
                )
            }
            eventMaster = bookingObject.serviceName?.let {
                addKeyToEventMaster(
                    eventMaster,
                    hitEventHelper,
                    "service_name",
                    it
                )
            }
            eventMaster = bookingObject.tripDate?.let {
                addKeyToEventMaster(
                    eventMaster,
                    hitEventHelper,
                    "trip_date",
                    it
                )
            }
            eventMaster = bookingObject.busType?.name?.let {
                addKeyToEventMaster(
                    eventMaster, hitEventHelper,
                    "vehicle_type", it
                )
            }
            eventMaster = bookingObject.boardingPoint?.name
                ?.let {
                    addKeyToEventMaster(
                        eventMaster,
                        hitEventHelper,
                        "boarding_point", it
                    )
                }
            eventMaster = bookingObject.dropPoint?.name
                ?.let {
                    addKeyToEventMaster(
                        eventMaster,
                        hitEventHelper,
                        "drop_point", it
                    )
                }
            eventMaster = bookingObject.price?.let {
                addKeyToEventMaster(
                    eventMaster,
                    hitEventHelper,
                    "booking_amount",
                    it.paidAmount.toString()
                )
            }
            eventMaster = bookingObject.price?.let {
                addKeyToEventMaster(
                    eventMaster,
                    hitEventHelper,
                    "paid_amount",
                    it.paidAmount.toString()
                )
            }
            eventMaster = bookingObject.price?.let {
                addKeyToEventMaster(
                    eventMaster, hitEventHelper,
                    "zingcash_amount", it.zingCashDiscount.toString()
                )
            }
            eventMaster = addKeyToEventMaster(
                eventMaster,
                hitEventHelper,
                "service_type",
                bookingCollection
            )
        }

        hitEventHelper?.hitEvent(eventName, eventMaster)
    }

    /**
     * Returns null when the helper is null. Unlike addkeysToEvent, it has no fallback, so the
     * caller's event can become null.
     */
    private fun addKeyToEventMaster(
        eventMaster: EventMaster?,
        eventHelper: HitEventHelper?,
        key: String,
        value: String
    ): EventMaster? {
        return eventHelper?.addKeyForEvents(eventMaster, key, value)
    }

    /**
     * Refetches through the after-booking call when another screen reports a confirmation, unless
     * a FAILED status has already been handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(data: BookingConfirmedEvent) {
        if (isAfterBookingCallNeed) {
            fetchAfterPaymentStatus()
        }
    }


    /**
     * Shows progress and requests the user's booking count; the reply, event 64, is stored in
     * ZingbusAppStorage.
     */
    private fun getBookingCount() {
        zingbusProgressHelper?.showProgressDialog(this)

        if (zingbusApiController == null) zingbusApiController =
            ZingbusApiController(this, this)
        zingbusAppStorage?.let { zingbusAppStorage ->
            zingbusApiController?.getBookingCount(
                zingbusAppStorage.token
            )
        }

    }

    /**
     * Wraps the boarding time in a BookingBuses object because the amenities sheet reads the start
     * time from a bus. It then opens that sheet in policy mode with the ZINGBUS-style flag.
     */
    private fun openCancellationBottomSheet(
        cancellationPolicyResp: CancellationResponse,
        startTimeInMillscity: Long,
        isZingbus: Boolean,
    ) {
        val buses = BookingBuses()
        buses.startTimeInMillscity = startTimeInMillscity
        val fragmentAmen = AmenitiesBottomSheetFragment(
            null, null, cancellationPolicyResp,
            buses, false, false,
            true, isZingbus, isPrimeComparision = false,
            isZingPassActive = false
        )
        fragmentAmen.show(supportFragmentManager, "TAG")
    }

    /**
     * The free-return sheet's book-again action starts the same reversed-route search as the
     * return-trip button.
     */
    override fun bookAgain() {
        goToSearch()
    }

    /**
     * Called by the seat-selection sheet. It posts the chosen trip chart codes and the reason to
     * the cancellation endpoint. A null or empty seat list only shows a toast, and errors only
     * clear progress.
     */
    override fun cancelTicket(reason: String, refundAmount: Int, seatsToCancel: List<String>?) {

        hitEvents("Booking Cancel Clicked", true)

        runCatching {
            zingbusProgressHelper?.showProgressDialog(this)
            if (seatsToCancel != null) {
                if (seatsToCancel.isNotEmpty()) {
                    try {
                        val cancellationDetailsJsonObject = JSONObject()
                        cancellationDetailsJsonObject.put("bookingCode", bookingObject.bookingCode)
                        // Change-station bookings are sent with isFmcBooking true and isGdsBooking
                        // forced to false, the same rule as in the survey and policy bodies.
                        if (bookingObject.isChangeStationAvailable) {
                            cancellationDetailsJsonObject.put(
                                "isFmcBooking",
                                bookingObject.isChangeStationAvailable
                            )
                            cancellationDetailsJsonObject.put("isGdsBooking", false)
                        } else {
                            cancellationDetailsJsonObject.put(
                                "isGdsBooking",
                                bookingObject.isGdsBooking
                            )
                        }
                        val cancelResonArrList = ArrayList<String>()
                        cancelResonArrList.add(reason)
                        cancellationDetailsJsonObject.put(
                            "bookingCancellationReason", JSONArray(
                                cancelResonArrList
                            )
                        )
                        // This path always sends isMarketPlace false, because marketplace bookings
                        // take the dialog path in cancelTicket(reason).
                        cancellationDetailsJsonObject.put("isMarketPlace", false)
                        // GDS requests carry no tripChartCode. Every other type sends the selected
                        // codes.
                        if (bookingType != BookingType.GDS) cancellationDetailsJsonObject.put(
                            "tripChartCode",
                            JSONArray(
                                seatsToCancel.toList()
                            )
                        )

                        val queue = Volley.newRequestQueue(this)
                        val url = MyUrls.CANCELLATION
                        // On success it logs the confirmation, refetches the booking, shows the
                        // cancelled sheet with both cities and their ids, and tells subscribers
                        // that bookings changed.
                        val successListener = Response.Listener<JSONObject> {
                            hitEvents("Booking Cancel Seat Confirmed", true)

                            fetchBookings()
                            zingbusProgressHelper?.dismissProgressDialog()
                            val bookingCancelledBottomSheetFragment =
                                BookingCancelledBottomSheetFragment()
                            val args = Bundle()
                            args.putString("boarding_point", bookingObject.boardingPoint.city)
                            args.putString("from_value", bookingObject.boardingPoint.city)
                            args.putString("from_id", bookingObject.boardingPoint.cityId)
                            args.putString("drop_point", bookingObject.dropPoint.city)
                            args.putString("to_value", bookingObject.dropPoint.city)
                            args.putString("to_id", bookingObject.dropPoint.cityId)
                            bookingCancelledBottomSheetFragment.arguments = args
                            bookingCancelledBottomSheetFragment.show(
                                supportFragmentManager,
                                "TAG"
                            )

                            EventBus.getDefault().post(BookingUpdateEvent())

                        }
                        val errorListener =
                            Response.ErrorListener {
                                zingbusProgressHelper?.dismissProgressDialog()
                            }
                        // Request carrying the user's auth token with the cancellation body
                        val request =
                            object : JsonObjectRequest(
                                Request.Method.POST,
                                url,
                                cancellationDetailsJsonObject,
                                successListener,
                                errorListener
                            ) {
                                override fun getHeaders(): MutableMap<String, String> {
                                    val headers = HashMap<String, String>()
                                    headers["Content-Type"] = "application/json"
                                    zingbusAppStorage?.token?.let { headers["Authorization"] = it }
                                    return headers
                                }
                            }
                        // A 15-second first timeout with Volley's default retry count and a
                        // multiplier of 1.0, so the retry waits 30 s.
                        request.retryPolicy =
                            DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f)
                        queue.add(request)
                    } catch (e: Exception) {
                        zingbusProgressHelper?.dismissProgressDialog()

                    }
                } else {
                    Toast.makeText(this, "Select Seats to cancel", Toast.LENGTH_SHORT).show()
                    zingbusProgressHelper?.dismissProgressDialog()
                }
            } else {
                Toast.makeText(this, "Select Seats to cancel", Toast.LENGTH_SHORT).show()
                zingbusProgressHelper?.dismissProgressDialog()
            }
        }.onFailure {
            logger.errorLog(it.message)

        }

    }

    private fun showCancelErrorDialog(description: String?) {
        // The dialog gets only a weak reference to this activity, so it does not keep the activity
        // in memory.
        val canNotCancelDialog = CanNotCancelDialog(WeakReference<Context?>(this))
        canNotCancelDialog.showDialog(description)
    }

    private fun showCusomToast() {}

}
