package com.weltavik.zingbus.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.weltavik.zingbus.Fragments.ModifyBookingBottomSheet
import com.weltavik.zingbus.Fragments.cancelSeatBottomSheet.CancelReasonBottomSheetFragment
import com.weltavik.zingbus.Fragments.cancelSeatBottomSheet.SelectSeatToCancelBottomSheetFragment
import com.weltavik.zingbus.Model.BookingObject
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.ZingbusLogger
import com.weltavik.zingbus.changeBpDpPackage.ChangeBpDpActivity
import com.weltavik.zingbus.databinding.ActivityTicketDetailsBinding
import com.weltavik.zingbus.interfaces.FreeReturnCodeBookAgainInterface

/**
 * Shows one booking and sends each button action to its screen, dialer or bottom sheet, logging an
 * analytics event first.
 */
class TicketDetailsActivity : AppCompatActivity(),
    ApiResponse,
    CancelReasonBottomSheetFragment.CancelReasonBottomSheetListener,
    FreeReturnCodeBookAgainInterface, SelectSeatToCancelBottomSheetFragment.CancelClicked {

    private var binding: ActivityTicketDetailsBinding? = null
    private var bookingCollection: String = ""
    private var pnr: String = ""

    private var bookingObject: BookingObject = BookingObject()
    private var bookingType: BookingType? = null
    private var hitEventHelper: HitEventHelper? = null
    private val logger = ZingbusLogger()

    enum class BookingType {
        ZINGBUS, GDS, MARKETPLACE
    }

    private fun onHomePickupBookNowClick(v: View) {
        val intent = Intent(this, HomePickupFaqActivity::class.java)
        var eButton1 = EventMaster()

        // Analytics runs inside runCatching so a failure while building or sending the event is
        // only logged and never stops the screen from opening below.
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
        // Needs the boarding point's lat and lng to be set; a null here throws before the activity
        // starts, because this is outside the runCatching block.
        intent.putExtra("lat", bookingObject.boardingPoint.lat!!)
        intent.putExtra("lng", bookingObject.boardingPoint.lng!!)
        intent.putExtra("radius", bookingObject.homePickupDetails.radius)
        // The "bookingType" extra carries the booking collection, not the BookingType enum.
        intent.putExtra("bookingType", bookingObject.bookingCollection)
        intent.putExtra("from_city", bookingObject.boardingPoint.city)
        intent.putExtra("to_city", bookingObject.dropPoint.city)
        intent.putExtra("service_name", bookingObject.serviceName)
        intent.putExtra("trip_date",  bookingObject.tripDate)
        intent.putExtra("pickup_point",  bookingObject.boardingPoint.name)

        startActivity(intent)
    }

    private fun onClaimOnTimeGuaranteeClick(v: View) {
        hitEvents("My Bookings Claim OnTime Guarantee Clicked", false)
        // A claim not yet raised opens the request form with the booking's values; once raised,
        // only the success state is shown, with no booking data.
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

    private fun onToggleInterchangeClick(v: View) {
        // The icon shows the "show" image while the layout is hidden and the "hide" image while it
        // is visible.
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
        val trackingUrl = bookingObject.trackingUrlApp
        val intent = Intent(this, BusTrackingActivity::class.java)
        intent.putExtra("trackingUrl", trackingUrl)
        startActivity(intent)
    }

    private fun onCallMarshalClick(v: View) {
        hitEvents("My Bookings Call Marshal Clicked", false)

        // Only GDS bookings dial the marshal number from the booking; every other type, including
        // a null bookingType, dials the fixed support number.
        if (bookingType == BookingType.GDS) {
            // A marshal phone of 0 means no number is stored, so a toast is shown instead of
            // opening the dialer.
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

    private fun onNavigateCabPickupClick(v: View) {
        hitEvents("My Bookings Navigate Icon Clicked", false)

        val changeStationAddress = bookingObject.changeStationData

        // The change station is used only when cab pickup and change station are both available
        // and its data is present; otherwise this falls back to the boarding point.
        if (
                bookingObject.isCabPickupAvailable &&
                bookingObject.isChangeStationAvailable &&
                changeStationAddress != null
        ) {
            val lat = changeStationAddress.lat
            val lng = changeStationAddress.lng

            // If either coordinate is missing, the click does nothing, with no message and no
            // fallback to the boarding point.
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

    private fun onNavigateCabDropClick(v: View) {
        hitEvents("My Bookings Navigate Icon Clicked", false)

        val changeStationAddress = bookingObject.changeStationData

        // Same rule as cab pickup, but it checks cab drop availability and falls back to the drop
        // point.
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

    private fun onChangeBoardingClick(v: View) {
        hitEvents("My Bookings Change Clicked", false)
        val intent = Intent(this, ChangeBpDpActivity::class.java)
        // The two change handlers differ only in this station type string.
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

    private fun onUnableToCancelClick(v: View) {
        val errorMessage = bookingObject.unableToCancelReason
        // A null or empty reason opens the cancellation survey; any other reason is shown as an
        // error instead.
        if (errorMessage.isNullOrEmpty()) cancellationSurveyPopup()
        else showCancelErrorDialog(errorMessage)
    }

    private fun onReturnTripBookNowClick(v: View) {
        hitEvents("My Bookings Return Trip Book Now Clicked", false)
        goToSearch()
    }

    private fun onCancelClick(v: View) {
        // GDS bookings count as zingbus for the cancellation sheet; marketplace bookings and a
        // null bookingType do not.
        val isZingbus = bookingType == BookingType.ZINGBUS || bookingType == BookingType.GDS

        // With no raw cancellation response, the click does nothing.
        bookingObject.cancellationResponseRaw?.let {
            openCancellationBottomSheet(it, bookingObject.boardingPoint.time, isZingbus)
        }
    }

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
        // eButton1 holds only the keys added before any failure, because each assignment happens
        // only when addkeysToEvent returns. The sheet uses the pnr and bookingCollection fields,
        // not values read from bookingObject.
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

}
