package com.weltavik.zingbus.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.weltavik.zingbus.Fragments.LoungeDetailsBottomSheet
import com.weltavik.zingbus.Fragments.cancelSeatBottomSheet.CancelReasonBottomSheetFragment
import com.weltavik.zingbus.Fragments.cancelSeatBottomSheet.SelectSeatToCancelBottomSheetFragment
import com.weltavik.zingbus.Model.BookingObject
import com.weltavik.zingbus.Model.StationsArr
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.MyUrls
import com.weltavik.zingbus.Utils.StaticFields
import com.weltavik.zingbus.databinding.ActivityTicketDetailsBinding
import com.weltavik.zingbus.interfaces.FreeReturnCodeBookAgainInterface
import com.weltavik.zingbus.storage.CancellationPolicyStorage
import com.weltavik.zingbus.storage.ZingbusAppStorage
import java.io.Serializable

class TicketDetailsActivity : AppCompatActivity(), ApiResponse,
    CancelReasonBottomSheetFragment.CancelReasonBottomSheetListener,
    FreeReturnCodeBookAgainInterface,
    SelectSeatToCancelBottomSheetFragment.CancelClicked {

    // Variable Delcaration //
    private var bookingCollection = ""
    private var hitEventHelper: HitEventHelper? = null
    private var bookingObject: BookingObject = BookingObject()
    private var cancellatioPolicyStorage: CancellationPolicyStorage? = null
    /**
     * Stays null until set. While null, arrows render green and inventory is labelled "ZINGBUS".
     */
    private var bookingType: BookingType? = null
    private var zingbusAppStorage: ZingbusAppStorage? = null
    private var binding: ActivityTicketDetailsBinding? = null
    private var cancellationSurveyArrayList = ArrayList<String>()
    private var status: String = ""

    enum class BookingType {
        ZINGBUS, GDS, MARKETPLACE
    }

    private fun copyCouponCode(v: View) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip is labelled "couponCode" and holds the return-journey coupon code.
        val clip =
            ClipData.newPlainText("couponCode", bookingObject.returnJourneyCouponCode)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, getString(R.string.code_copied_to_clipboard), Toast.LENGTH_SHORT)
            .show()
    }

    private fun openPaymentDetails(v: View) {
        hitEvents("Payment Details Clicked", true)
        val intent = Intent(this@TicketDetailsActivity, DetailActivity::class.java)
        intent.putExtra("whichFragment", "PaymentDetailsFragment")
        // Every price extra falls back to 0 when price is null, so the receiver always gets a
        // number.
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
        // Prefixing with "" turns a null policy into the literal string "null", not a missing
        // extra.
        intent.putExtra("cancellationPolicy", "" + bookingObject.cancellationPolicy)
        intent.putExtra("travelInsuranceAmount", bookingObject.price?.travelInsuranceAmount ?: 0)
        // The same string concatenation applies here: a null couponDetails yields "null" for both
        // coupon fields.
        intent.putExtra("couponApplied", "" + bookingObject.couponDetails?.couponApplied)
        intent.putExtra("couponCategory", "" + bookingObject.couponDetails?.couponCategory)
        intent.putExtra("couponAmount", bookingObject.couponDetails?.couponAmount as Serializable?)
        intent.putExtra("showInsurancePolicy", bookingObject.showInsurancePolicy)
        intent.putExtra("startTime", bookingObject.boardingPoint?.time ?: 0L)
        intent.putExtra("routePassDiscount", bookingObject.price?.routePassDiscount ?: 0)
        // The raw cancellation policy is stored before the detail screen is started.
        this.cancellatioPolicyStorage?.storePolicy(bookingObject.cancellationResponseRaw)
        // The status comparison ignores case. Any status other than CONFIRMED, including an empty
        // one, marks the booking as cancelled, and the flag is passed as a string.
        if (bookingObject.status.equals("CONFIRMED", true)) {
            intent.putExtra("isCancelled", "false")
        } else
            intent.putExtra("isCancelled", "true")
        startActivity(intent)
    }

    private fun fetchAfterPaymentStatusOnClick(v: View) {
        fetchAfterPaymentStatus()
    }

    private fun toggleBookingDetail(v: View) {
        if (binding?.clBookingDetail?.visibility == View.VISIBLE) {
            binding?.clBookingDetail?.visibility = View.GONE
            // ZINGBUS and GDS bookings use purple arrows. Marketplace, or a bookingType still
            // null, falls back to green.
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

    private fun showDropPointLounge(v: View) {

        // Change-station lounges take precedence only when the flag is set and the data is
        // non-null. If their lounge list is null, nothing is shown, with no fallback to the drop
        // point.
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

    private fun showBoardingPointLounge(v: View) {
        // Boarding uses the same change-station lounges as the drop point when a station change is
        // available.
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

    private fun openFirstMileCrossSell(v: View) {
        // The cross-sell only opens when alternate pickups are flagged true and at least one
        // station exists. A null flag counts as unavailable.
        if (bookingObject.userAlternatePickupIntent.isAlternatePickupsAvailable != null && bookingObject.userAlternatePickupIntent.isAlternatePickupsAvailable == true && bookingObject.userAlternatePickupIntent.stationsArr.size > 0) {
            var hitEventMaster: EventMaster? = EventMaster()
            hitEventMaster = this.hitEventHelper?.addKeyForEvents(
                hitEventMaster, HitEventHelper.getViewFrom(), "Booking details Screen"
            )
            hitEventMaster = this.hitEventHelper?.addKeyForEvents(
                hitEventMaster, "mobile_number", bookingObject.mobileNo.toString() + ""
            )
            // A null bookingType keeps the default "ZINGBUS" label. The same label is used in the
            // event and passed to the next screen.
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
            // Builds a comma-separated list of distinct city names in first-seen order. For
            // example, stations in A, B, A, C give "A, B, C".
            var cities_name: String? =
                bookingObject.userAlternatePickupIntent.stationsArr[0]?.cityName
            val citesNameArray =
                ArrayList(java.util.Arrays.asList(bookingObject.userAlternatePickupIntent.stationsArr[0]?.cityName))
            if (bookingObject.userAlternatePickupIntent.stationsArr.size > 1) {
                for (i in 1 until bookingObject.userAlternatePickupIntent.stationsArr.size) {
                    // Cities already listed are skipped, so each name appears once in the event.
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
            // The cast requires stationsArr to be an ArrayList at runtime. Otherwise it throws
            // ClassCastException before the screen opens.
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

    private fun goToSearch() {
        if (zingbusAppStorage != null) {
            zingbusAppStorage = ZingbusAppStorage()
        }
        val tripDate: String? = zingbusAppStorage?.finalDate
        val intent = Intent(this@TicketDetailsActivity, TripSearchActivityV3::class.java)
        StaticFields.setIsRefresh(false)
        intent.putExtra(
            "url",
            MyUrls.GET_SEARCH + "fromCity=" + bookingObject.boardingPoint.city + "&toCity=" + bookingObject.dropPoint.city + "&tripDate=" + tripDate + "&demandSource=B2CANDROID"
        )
        // From and to are swapped relative to the booking: the drop city becomes the origin and
        // the boarding city the destination.
        intent.putExtra("fromCity", bookingObject.dropPoint.city)
        intent.putExtra("toCity", bookingObject.boardingPoint.city)
        intent.putExtra("from_id", bookingObject.dropPoint.cityId)
        intent.putExtra("to_id", bookingObject.boardingPoint.cityId)
        intent.putExtra("from_value", bookingObject.dropPoint.city)
        intent.putExtra("to_value", bookingObject.boardingPoint.city)
        intent.putExtra("selectedDate", tripDate)
        intent.putExtra("Home", true)
        startActivity(intent)
        // finishAffinity closes this activity and the ones below it in the task, so back does not
        // return to the ticket.
        finishAffinity()
    }

    private fun cancellationSurveyPopup() {
        val demoBottomSheet = CancelReasonBottomSheetFragment()
        demoBottomSheet.setListener(this)
        val gson = Gson()
        // The survey reasons are passed as a JSON string under "data". An empty list is sent as
        // "[]".
        val strObj = gson.toJson(cancellationSurveyArrayList)
        val bundle = Bundle()
        bundle.putString("data", strObj)
        demoBottomSheet.arguments = bundle
        demoBottomSheet.show(supportFragmentManager, "TAG")
    }
}
