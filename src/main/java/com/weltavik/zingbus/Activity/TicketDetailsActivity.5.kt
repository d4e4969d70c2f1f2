package com.weltavik.zingbus.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.weltavik.zingbus.Fragments.FreeReturnCouponBottomSheet
import com.weltavik.zingbus.Fragments.cancelSeatBottomSheet.CancelReasonBottomSheetFragment
import com.weltavik.zingbus.Fragments.cancelSeatBottomSheet.SelectSeatToCancelBottomSheetFragment
import com.weltavik.zingbus.Model.BookingObject
import com.weltavik.zingbus.Model.BookingTripChart
import com.weltavik.zingbus.Model.CabBookingEvent
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.UsedMethods
import com.weltavik.zingbus.Utils.ZingbusLogger
import com.weltavik.zingbus.adapter.TicketPassengerDetailAdapter
import com.weltavik.zingbus.cleverTap.CTUtility
import com.weltavik.zingbus.databinding.ActivityTicketDetailsBinding
import com.weltavik.zingbus.interfaces.FreeReturnCodeBookAgainInterface
import com.weltavik.zingbus.storage.ProfileStorageManager
import com.weltavik.zingbus.storage.StoriesStorage
import java.util.Date
import java.util.HashMap
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TicketDetailsActivity : AppCompatActivity(), ApiResponse,
    CancelReasonBottomSheetFragment.CancelReasonBottomSheetListener,
    FreeReturnCodeBookAgainInterface, SelectSeatToCancelBottomSheetFragment.CancelClicked {

    private var binding: ActivityTicketDetailsBinding? = null

    private var isFromBooking = false
    private var isHomePickup = false


    private var profileStorageManager: ProfileStorageManager? = null
    private val logger = ZingbusLogger()

    private var bookingObject: BookingObject = BookingObject()

    private var bookingType: BookingType? = null
    private var hitEventHelper: HitEventHelper? = null

    /**
     * Cleared by hitFirebaseEventMethod once the confirmation events start.
     */
    private var hitFirebaseEvent = true


    /**
     * When false, the booking-failed path leaves the screen after its toast.
     */
    private var isAfterBookingCallNeed = true


    enum class BookingType {
        ZINGBUS, GDS, MARKETPLACE
    }

    private fun setData() {

        binding?.llCallMarshal?.setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL)
            // ACTION_DIAL only opens the dialer with the number filled in; the user still has to
            // place the call.
            intent.data = Uri.parse("tel:" + bookingObject.homePickupDetails.marshalNo)
            startActivity(intent)
        }


        binding?.cvhomestory?.setOnClickListener {
            val storiesStorage = StoriesStorage()
            // Takes only the first component of homeInstaStories, which is the story list.
            val (list) = storiesStorage.homeInstaStories
            var storyId = ""
            // Keeps the last entry whose id matches the stored home story id, ignoring case. No
            // match leaves storyId empty and nothing opens.
            for (i in 0 until list.size) {
                if (list[i].id.equals(storiesStorage.homeStoryId, ignoreCase = true)) {
                    storyId = list[i].id
                }
            }
            if (!storyId.equals("", ignoreCase = true)) {
                val bundle = Bundle()
                val intent = Intent(this, HomeStoriesViewActivity::class.java)
                bundle.putParcelableArrayList("storylist", list)
                bundle.putString("id", list.get(0).id)
                intent.putExtras(bundle)
                startActivity(intent)

            }
        }
    }

    /**
     * EventBus delivers this on the main thread, so it can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(data: CabBookingEvent) {
        // Emptying the alternate-pickup stations marks the cab request as done for this booking
        // object.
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
        // The flag is read when the 5-second delay fires, not when it is scheduled, so a later
        // change to isAfterBookingCallNeed decides whether the screen closes after the failure
        // toast.
        Handler().postDelayed(
            {
                if (!isAfterBookingCallNeed) {
                    onBackPressed()
                }

            }, 5000L
        )
    }


    /**
     * Sends one booking-confirmed event to Firebase, the internal event helper, Facebook (twice)
     * and CleverTap. Any Throwable stops the rest and is only logged, so events sent before it are
     * not rolled back.
     */
    private fun hitFirebaseEventMethod() {
        try {
            getBookingCount()
            // Cleared only after getBookingCount() returns, so if that call throws the flag stays
            // true.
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
            firebaseParam.putInt("value", bookingObject.price.paidAmount)
            // GDS naming is the default, so a null bookingType is reported as a GDS booking.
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
            // The Facebook value-to-sum is the same paidAmount, so 450 paid is logged as 450.0.
            newLogger.logEvent(
                eventName,
                bookingObject.price.paidAmount.toDouble(),
                firebaseParamnew
            )

            val evemtBundle = Bundle()
            evemtBundle.putString("fb_currency", "INR")
            evemtBundle.putString("fb_content_type", "Booking")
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
            // Falls back to 0 when there is no profile storage, so this key can hold a number
            // rather than the stored value.
            props.put("mobile_number", profileStorageManager?.mobileNumber ?: 0)
            props.put("from_city", bookingObject.boardingPoint.city)
            props.put("to_city", bookingObject.dropPoint.city)
            // tripDate is a string parsed to millis, while boarding and drop times are already
            // epoch millis.
            props.put("trip_date", Date(UsedMethods.getMilliesFromDate(bookingObject.tripDate)))
            props.put("service_name", bookingObject.serviceName)
            props.put("departure_time", Date(bookingObject.boardingPoint.time))
            props.put("arrival_time", Date(bookingObject.dropPoint.time))
            props.put("inventory_type", inventoryType)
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
     * Adds one key to the event via the shared helper, which may be null here.
     */
    private fun addkeysToEvent(
        eventMaster: EventMaster,
        key: String,
        value: String
    ): EventMaster {
        return addKeyToEventMaster(eventMaster, hitEventHelper, key, value)
    }

    /**
     * The button is visible from 3 hours before boarding until 48 hours after it. For an 18:00
     * boarding, that is 15:00 on the day until 18:00 two days later. The offsets are 10,800,000
     * and 172,800,000 ms, both within Int range.
     */
    private fun callbutton() {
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


    private fun setAdapter() {
        // Zingbus and GDS bookings list seat numbers. Any other type, including null, lists seat
        // types.
        if (bookingType === BookingType.ZINGBUS || bookingType === BookingType.GDS) {
            binding?.passDet2?.text = "Seat Number"
        } else {
            binding?.passDet2?.text = "Seat Type"
        }
        // The adapter needs ArrayLists, so the trip chart and seat type list are cast. A null trip
        // chart leaves the list without an adapter.
        val adapter = bookingObject.tripChart?.let {
            TicketPassengerDetailAdapter(
                it as ArrayList<BookingTripChart>,
                this,
                bookingObject.isMarketPlaceBooking,
                bookingObject.seatTypeMappinglist as ArrayList<String?>
            )
        }
        binding?.passengerDetRv?.adapter =
            adapter
    }


    /**
     * Coming from a booking or a home pickup, back opens HomeActivity and closes every activity in
     * this task. The upcoming-booking call is skipped there.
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
     * The reason picked in the cancel-reason sheet goes straight to the cancellation request.
     */
    override fun proceedClick(reason: String) {
        cancelTicket(reason)
    }
}
