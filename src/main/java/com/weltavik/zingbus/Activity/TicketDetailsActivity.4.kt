package com.weltavik.zingbus.activity

import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.weltavik.zingbus.Fragments.cancelSeatBottomSheet.CancelReasonBottomSheetFragment
import com.weltavik.zingbus.Fragments.cancelSeatBottomSheet.SelectSeatToCancelBottomSheetFragment
import com.weltavik.zingbus.Model.BookingObject
import com.weltavik.zingbus.Model.PayAtBoardingText
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.Utility
import com.weltavik.zingbus.Utils.ZingbusLogger
import com.weltavik.zingbus.databinding.ActivityTicketDetailsBinding
import com.weltavik.zingbus.interfaces.FreeReturnCodeBookAgainInterface
import com.weltavik.zingbus.storage.StoriesStorage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Ticket detail screen. It also receives API results, cancel-reason and seat-cancel callbacks, and
 * the free-return book-again callback.
 */
class TicketDetailsActivity : AppCompatActivity(),
                              ApiResponse,
        CancelReasonBottomSheetFragment.CancelReasonBottomSheetListener,
        FreeReturnCodeBookAgainInterface,
        SelectSeatToCancelBottomSheetFragment.CancelClicked {

    /**
     * ZINGBUS and GDS share the zingbus branding. MARKETPLACE, and a null bookingType, fall to the
     * valuebus branding.
     */
    enum class BookingType {
        ZINGBUS,
        GDS,
        MARKETPLACE
    }

    var binding: ActivityTicketDetailsBinding? = null

    
    private var bookingObject = BookingObject()

    private val logger = ZingbusLogger()
    /**
     * 12-hour clock with the AM/PM marker in the default locale. Results are uppercased before
     * display, so 21:05 shows as "09:05 PM".
     */
    private var timeFormat = SimpleDateFormat("hh:mm aa")
    private var status = ""
    private var isFromBooking = false
    private var hitFirebaseEvent = true
    private var bookingType: BookingType? = null
    private var isAfterBookingCallNeed = true
    /**
     * Only when this is true is a FAILED status handled as a failed booking; otherwise FAILED
     * renders like a cancellation.
     */
    private var isAfterBookingApiHit = false
    private var cTimer: CountDownTimer? = null

    /** Fills the ticket screen from [bookingObject]; logs the booking event once when asked. */
    private fun setData(calledFromBookingApi: Boolean) {
        // The booking event is logged only for a screen opened from a booking, on the data that
        // came from the booking API, and while hitFirebaseEvent is still true.
        if (calledFromBookingApi && isFromBooking && hitFirebaseEvent)
            hitFirebaseEventMethod()

        
        // Hidden by default so that an unavailable pickup, or a status other than CREATED,
        // CONFIRMED or ASSIGNED, leaves the section off.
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

            if (item.status == "ASSIGNED") {
                binding?.clHomePickup?.visibility = View.VISIBLE
                binding?.clHomePickupConfirmed?.visibility = View.GONE
                binding?.clHomePickupCreated?.visibility = View.GONE
                binding?.tvVehicleNumber?.text = "Vehicle Number - " + item.rcNo

                // A formatting failure is logged and leaves the previous pickup text in place.
                // Output looks like "09:30 AM , 05 Mar".
                runCatching {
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

        
        if (bookingObject.isLoungeAccessAvailable) {
            binding?.view2?.visibility = View.VISIBLE
            binding?.tvLoungeAccess?.visibility = View.VISIBLE
        } else {
            binding?.view2?.visibility = View.GONE
            binding?.tvLoungeAccess?.visibility = View.GONE
        }

        
        // The cab-pickup layout needs all three: cab pickup, change station, and non-null station
        // data.
        if (bookingObject.isCabPickupAvailable && bookingObject.isChangeStationAvailable && bookingObject.changeStationData != null) {

            val changeStationData = bookingObject.changeStationData

            binding?.tvBusPickupStation?.text = changeStationData?.city
            binding?.tvBusPickupAddress?.text = changeStationData?.address

            if (changeStationData?.isLounge() == true) {
                binding?.tvBusStationLoungeAccess?.visibility = View.VISIBLE
            } else {
                binding?.tvBusStationLoungeAccess?.visibility = View.GONE
            }

            // The layover is truncated to whole minutes. Above 60 minutes it is split into hours
            // and minutes: 150 min gives "+2h 30mins" and 120 min gives "+2h". Exactly 60 min
            // stays "+60 mins" because the test is strict.
            if (changeStationData?.layoverTime != null && changeStationData.layoverTime != 0L) {
                val difference =
                    TimeUnit.MILLISECONDS.toMinutes(changeStationData.layoverTime ?: 0)
                val waiting = if (difference > 60) {
                    val i = (difference / 60).toInt()
                    val seg = (difference % 60).toInt()
                    if (seg > 0) "+${i}h ${seg}mins" else "+${i}h"
                } else {
                    "+$difference mins"
                }
                binding?.tvWaitingTime?.text = waiting
            } else {
                binding?.llLayover?.visibility = View.GONE
            }

            // A null or zero change time leaves tvBusPickupTime untouched.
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

            // Zero means no boarding time, so the cab pickup time keeps its previous text.
            if (bookingObject.boardingPoint.time != 0.toLong()) {
                val date = Date(bookingObject.boardingPoint.time)
                binding?.tvCabPickupTime?.text = timeFormat.format(date).uppercase(Locale.getDefault())
            }

            // A zero latitude or longitude counts as no location, so navigation to the station is
            // hidden.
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

            // Only runs when change station or cab pickup is off. If both are on but
            // changeStationData is null, the bus pickup texts keep whatever they held before.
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

        
        // Drop texts default to the drop point. The cab-drop branch below replaces them with the
        // change station.
        binding?.tvBusDropStation?.text = bookingObject.dropPoint.city
        binding?.tvBusDropAddress?.text = bookingObject.dropPoint.address

        if (bookingObject.dropPoint.time != 0.toLong()) {
            val date = Date(bookingObject.dropPoint.time)
            binding?.tvBusDropTime?.text = timeFormat.format(date).uppercase(Locale.getDefault())
        }

        // The cab-drop branch can override this with the change station's lounge flag.
        if (bookingObject.dropPoint.isLounge) {
            binding?.tvBusDropStationLoungeAccess?.visibility = View.VISIBLE
        } else {
            binding?.tvBusDropStationLoungeAccess?.visibility = View.GONE
        }

        // Cab drop needs cab drop, change station and non-null station data, mirroring the pickup
        // rule.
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

            if (changeStationData?.isLounge() == true) {
                binding?.tvBusDropStationLoungeAccess?.visibility = View.VISIBLE
            } else {
                binding?.tvBusDropStationLoungeAccess?.visibility = View.GONE
            }

            // Same minute split as the pickup layover but without the "+" prefix: 90 min gives "1h
            // 30mins" and 45 min gives "45 mins".
            if (changeStationData?.layoverTime != null && changeStationData.layoverTime != 0L) {
                val difference =
                    TimeUnit.MILLISECONDS.toMinutes(changeStationData.layoverTime ?: 0)
                val waiting = if (difference > 60) {
                    val i = (difference / 60).toInt()
                    val seg = (difference % 60).toInt()
                    if (seg > 0) "${i}h ${seg}mins" else "${i}h"
                } else {
                    "$difference mins"
                }
                binding?.tvCabWaitingTime?.text = waiting
                binding?.llCabWaiting?.visibility = View.VISIBLE
            } else {
                binding?.llCabWaiting?.visibility = View.GONE
            }

            // The change station time replaces the drop time on tvBusDropTime, because the bus now
            // ends at the change station.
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
            // Transfer and booking-details visibility are only reset when there is no change
            // station. Otherwise the values set by the pickup section stay.
            if(!bookingObject.isChangeStationAvailable){
                binding?.tvTransfer?.visibility = View.GONE
                binding?.tvBookingDetails?.visibility = View.VISIBLE
            }
            binding?.clCabDrop?.visibility = View.GONE
            binding?.llCabWaiting?.visibility = View.GONE
            binding?.imgDrop?.visibility = View.GONE

            // A zero latitude or longitude counts as no drop location.
            if (bookingObject.dropPoint.lat != null && bookingObject.dropPoint.lng != null && bookingObject.dropPoint.lat != 0.toDouble() && bookingObject.dropPoint.lng != 0.toDouble()) {
                binding?.tvNavigateBusDropStation?.visibility = View.VISIBLE
            } else {
                binding?.tvNavigateBusDropStation?.visibility = View.GONE
            }

        }



      
        binding?.tvToStation?.text = bookingObject.dropPoint.city
        Utility.timeStampToDate(bookingObject.dropPoint.time, binding?.tvToStationDate)
        binding?.tvFromStation?.text = bookingObject.boardingPoint.city
        Utility.timeStampToDate(bookingObject.boardingPoint.time, binding?.tvFromStationDate)


        // Unlike the guarded times above, a zero time is formatted here as given.
        var boardingTime = timeFormat.format(Date(bookingObject.boardingPoint.time))
        boardingTime = boardingTime?.uppercase(Locale.getDefault())


        var dropTime = timeFormat.format(Date(bookingObject.dropPoint.time))
        dropTime = dropTime?.uppercase(Locale.getDefault())

        binding?.boardingTime?.text = boardingTime
        binding?.dropTime?.text = dropTime

        binding?.tvPnr?.text = "PNR: " + bookingObject.bookingCode
        // An OTP of 0 means none. The OTP view is hidden and the PNR is centred on its own.
        if (bookingObject.boardingOtp != 0) {
            binding?.tvOtp?.text = "OTP - " + bookingObject.boardingOtp
        } else {
            binding?.tvPnr?.gravity = Gravity.CENTER_HORIZONTAL
            binding?.tvOtp?.visibility = View.GONE
        }
        binding?.boardingStation?.text = bookingObject.boardingPoint.address
        binding?.dropStation?.text = bookingObject.dropPoint.address

        // Virtual trips show the interchange window from changeStationStartDate to
        // changeStationEndDate, e.g. " (10:00 PM to 11:30 PM)".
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
            // pabLay is hidden in both branches. Only the pay-at-boarding texts differ.
            binding?.pabLay?.visibility = View.GONE

            val payAtBoardingText: PayAtBoardingText? = bookingObject.payAtBoardingText

            binding?.tvPaymentMode?.text = payAtBoardingText?.paymentMode
            binding?.tvSubTitle?.text = payAtBoardingText?.subtext
            binding?.tvPayAtBus?.text = payAtBoardingText?.tagName
            binding?.btnPayment?.text = payAtBoardingText?.payButtonText

        } else {
            binding?.pabLay?.visibility = View.GONE
        }

        // Maxx styling takes priority over bookingType: a Maxx booking gets the Maxx header and
        // banner whatever its type.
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

            // The banner stays visible only while the image loads or after it loads; a failed load
            // hides it.
            val bannerURL = StoriesStorage().getMaxBannerUrl()
            binding?.imgMax?.let { imgMax ->
                Glide.with(this)
                        .load(bannerURL)
                        .listener(object : RequestListener<Drawable?> {
                            // Returning false lets Glide go on with its normal failure handling on
                            // the target. The banner container is hidden so no empty space is
                            // left.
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
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable?>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                            ): Boolean {
                                binding?.imgMax?.setImageDrawable(resource)
                                // Returning true tells Glide the resource is handled here, so the
                                // drawable has to be set on imgMax by hand.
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

        // Status checks ignore case. Any status other than CONFIRMED, CREATED, or FAILED after the
        // after-booking call falls to the last branch and is shown as a cancellation, including
        // FAILED when isAfterBookingApiHit is false.
        if (bookingObject.status.equals("CONFIRMED", ignoreCase = true)) {
            if (bookingType == BookingType.ZINGBUS || bookingType == BookingType.GDS) {
                binding?.bookStatusTv?.text = "Your zingbus ticket is booked successfully"
                callbutton()
            } else {
                binding?.bookStatusTv?.text = "Your valuebus ticket is booked successfully"
                binding?.llCallMarshal?.visibility = View.GONE
            }

            // Navigation is offered only for ZINGBUS bookings, not GDS, even though both get
            // zingbus branding.
            if (bookingType == BookingType.ZINGBUS) {
                binding?.navigateBoarding?.visibility = View.VISIBLE
                binding?.navigateDrop?.visibility = View.VISIBLE
            } else {
                binding?.navigateBoarding?.visibility = View.GONE
                binding?.navigateDrop?.visibility = View.GONE
            }

            if (bookingObject.showOnTimeClaimBanner) {
                binding?.claimOnTimeLay?.visibility = View.VISIBLE
                // The claim banner keeps its default texts unless a claim has already been raised.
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

            // The free-return sheet is offered only right after a booking, and only when a
            // non-empty coupon code exists.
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
            // Counts 10,000 ms in 100 ms ticks. The label shows whole seconds rounded down, so
            // 9,950 ms left reads "9 secs". The short tick keeps the label close to the real
            // second boundary. Each CREATED pass starts a new timer and replaces the reference in
            // cTimer.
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
            // Cleared when a failure is seen after the after-booking call, before the failure
            // screen is shown.
            isAfterBookingCallNeed = false
            bookingFailed()
        } else {
            binding?.llCallMarshal?.visibility = View.GONE
            binding?.navigateBoarding?.visibility = View.GONE
            binding?.navigateDrop?.visibility = View.GONE
            binding?.claimOnTimeLay?.visibility = View.GONE
            binding?.tvPnr?.gravity = Gravity.CENTER_HORIZONTAL
            binding?.tvOtp?.visibility = View.GONE
            // Covers every status not matched above. The date shown comes from cancelledOnDate.
            val sdf = Utility.timeStampToCancelDate(bookingObject.cancelledOnDate)
            binding?.bookStatusTv?.text = "Your booking was cancelled on $sdf"
            binding?.bookStatusTv?.setBackgroundColor(ContextCompat.getColor(this, R.color.colorRed1))
            binding?.tvAmountPaid?.visibility = View.GONE
            binding?.tvAmount?.text = getString(R.string.view_payment_details)
            binding?.bookStatusTv?.visibility = View.VISIBLE
            binding?.clBookingPending?.visibility = View.GONE
        }

        if (bookingObject.canCancel) {
            binding?.clCancellationBooking?.visibility = View.VISIBLE
            // An empty cancellation policy hides both the policy row and the modify/cancel
            // divider, even when cancelling is allowed.
            if (bookingObject.cancellationPolicy.equals("", ignoreCase = true)) {
                binding?.clCancellationPolicy?.visibility = View.GONE
                binding?.viewModifyCancellation?.visibility = View.GONE
            } else {
                // The divider shows only when both a policy and modify are available.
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

        // Only an empty coupon code hides the return-trip offer.
        if (bookingObject.returnJourneyCouponCode.equals("", ignoreCase = true)) {
            binding?.returnTripLay?.visibility = View.GONE
        } else {
            binding?.tvReturnCode?.text = bookingObject.returnJourneyCouponCode
            binding?.returnOffHdr?.text = bookingObject.returnCouponDescription
            binding?.returnTripLay?.visibility = View.VISIBLE
        }

        // Hidden first, so it shows only when tracking is on.
        binding?.llBtnLay?.visibility = View.GONE

        if (bookingObject.showTracking)
            binding?.llBtnLay?.visibility = View.VISIBLE

        showCusomToast()
        setAdapter()

        // Runs after the status block so that it wins. Once the drop time has passed, the OTP, the
        // navigation buttons and pay-at-boarding are hidden whatever the status set.
        if (Date().after(Date(bookingObject.dropPoint.time))) {
            binding?.tvPnr?.gravity = Gravity.CENTER_HORIZONTAL
            binding?.tvOtp?.visibility = View.GONE
            binding?.navigateBoarding?.visibility = View.GONE
            binding?.navigateDrop?.visibility = View.GONE
            binding?.pabLay?.visibility = View.GONE
        }

        // The amount-paid row shows only for bookings from the direct B2C web, iOS or Android
        // sources, compared case-insensitively.
        binding?.clAmountPaid?.visibility = View.GONE

        if (bookingObject.demandSource.equals("B2CWEB", ignoreCase = true) || bookingObject.demandSource.equals("B2CIOS", ignoreCase = true) || bookingObject.demandSource.equals("B2CANDROID", ignoreCase = true))
            binding?.clAmountPaid?.visibility = View.VISIBLE

        // The cab-pickup section needs an alternate-pickup intent with pickups available.
        if (bookingObject?.userAlternatePickupIntent != null && bookingObject?.userAlternatePickupIntent?.isAlternatePickupsAvailable == true) {
            binding?.clCabPickUpPoints?.visibility = View.VISIBLE

            // Once a cab has been requested, the confirmation text replaces the offer and the
            // arrow is hidden.
            if (bookingObject?.userAlternatePickupIntent?.isIntentSet == true) {
                binding?.tvCabPickAvailable?.text = getString(R.string.your_cab_has_been_requested_successfully)
                binding?.tvChargesApplicable?.text = "Our team will get in touch with you shortly."
                binding?.imgArrow2?.visibility = View.GONE
            } else {
                binding?.tvCabPickAvailable?.text = getString(R.string.cab_pickup_available_from)
                binding?.imgArrow2?.visibility = View.VISIBLE
                binding?.tvChargesApplicable?.text = "Charges Applicable*"
            }

            // With a request set, only the chosen city is shown instead of the station list.
            if (bookingObject?.userAlternatePickupIntent?.isIntentSet == true)
                binding?.tvCabPickUpPoints?.text = bookingObject?.userAlternatePickupIntent?.cityIfIntentSet
            else {
                // Each pickup city is listed once, comma separated
                val modifiedStations = StringBuilder()
                // distinctBy keeps the first station of each city in list order, so cities [Delhi,
                // Noida, Delhi] become "Delhi, Noida".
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

}
