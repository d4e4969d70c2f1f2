/*
 * Hosts one screen at a time: the launching intent's "whichFragment" string picks a fragment, and
 * onCreate then builds that fragment's arguments from intent extras. The fragment goes into
 * R.id.frameLayout through replaceFragment. All extras are read once at the top of onCreate,
 * before the `when`, so each branch only copies the subset its fragment needs into a fresh Bundle.
 * A few branches also change the status bar colour through Utility after placing the fragment.
 * Separately, dispatchTouchEvent hides the soft keyboard on each touch event while a view holds
 * focus, then lets the event continue as usual.
 */
package com.weltavik.zingbus.activity

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.weltavik.zingbus.R
import com.weltavik.zingbus.Fragments.AssuredTripsFragment
import com.weltavik.zingbus.Fragments.BookingSuccessfulFragment
import com.weltavik.zingbus.Fragments.BusTimelineFragment
import com.weltavik.zingbus.Fragments.CabBoardingPointFragment
import com.weltavik.zingbus.Fragments.ClimesFragment
import com.weltavik.zingbus.Fragments.LastMinuteFreeCancellationFragment
import com.weltavik.zingbus.Fragments.LowestPriceGuaranteeFragment
import com.weltavik.zingbus.Fragments.OfferDetailsFragment
import com.weltavik.zingbus.Fragments.OffersFragment
import com.weltavik.zingbus.Fragments.OnTimeGuaranteeFragment
import com.weltavik.zingbus.Fragments.PaymentDetailsFragment
import com.weltavik.zingbus.Fragments.PaymentFailedFragment
import com.weltavik.zingbus.Fragments.PaymentFailedMarketPlaceFragment
import com.weltavik.zingbus.Fragments.PaymentProcessingFragment
import com.weltavik.zingbus.Fragments.ZingbusOfferingsDetailFragment
import com.weltavik.zingbus.Fragments.ZingprimeHomeFragment
import com.weltavik.zingbus.Utils.Utility
import com.weltavik.zingbus.carpoolPackage.fragment.BoardingDropPointFragment
import com.weltavik.zingbus.carpoolPackage.fragment.BookingConfirmedFragment
import com.weltavik.zingbus.carpoolPackage.fragment.BookingFailedFragment
import com.weltavik.zingbus.carpoolPackage.fragment.BookingProcessingFragment
import com.weltavik.zingbus.carpoolPackage.fragment.CarPoolCheckoutFragment
import com.weltavik.zingbus.checkoutPackage.payment.HomePickupPaymentStatusFragment
import com.weltavik.zingbus.earlyAccessCard.ui.EarlyAccessDetailFragment
import com.weltavik.zingbus.exploreLastMile.ui.ExploreDetailViewPagerFragment
import com.weltavik.zingbus.feedbackModule.fragment.BasicRatingFragment
import com.weltavik.zingbus.feedbackModule.fragment.GiveRatingDetailsFragment
import com.weltavik.zingbus.feedbackModule.fragment.ThankYouFeedbackFragment
import com.weltavik.zingbus.filtersModule.ui.BoardingPointDropPointFragment
import com.weltavik.zingbus.loyaltyPass.ui.RoutePassDetailFragment
import com.weltavik.zingbus.profile.ui.EditProfileFragment
import com.weltavik.zingbus.profile.ui.ProfileFragment

/**
 * Holds no state of its own; everything it shows comes from the intent it was started with, so the
 * screen depends entirely on the extras the caller put in.
 */
class DetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set first so that the R.id.frameLayout container used by replaceFragment
        // is already in the view hierarchy when a branch below places its fragment.
        setContentView(R.layout.activity_detail)

        // The key is matched exactly and case-sensitively by the `when` below; a missing extra
        // gives null, and null or any unlisted value matches no branch, so the activity stays up
        // with an empty frame.
        val whichFragment = intent.getStringExtra("whichFragment")
        val bookingNumber = intent?.getStringExtra("booking_number")
        val bookingMail = intent?.getStringExtra("booking_mail")
        // getIntExtra returns the given default 0 when the extra is absent, and the `?: 0` makes
        // the value a non-null Int, so later branches can pass it straight to putInt without
        // another default.
        val perSeatPrice = intent?.getIntExtra("perSeatPrice", 0) ?: 0
        val earlyAccessCardDiscount = intent?.getIntExtra("earlyAccessCardDiscount", 0) ?: 0
        val availableSeats = intent?.getIntExtra("availableSeats", 0) ?: 0
        // String extras read without an elvis, like this one and fromStationName or priceObject,
        // stay null when absent and are forwarded as null; putString accepts null, so the
        // receiving fragment sees null rather than an empty string.
        val fromRouteId = intent?.getStringExtra("fromRouteId")
        val offeringsType = intent?.getStringExtra("offeringsType")
        val offeringsHeader = intent?.getStringExtra("offeringsHeader")
        val toRouteId = intent?.getStringExtra("toRouteId")
        val priceObject = intent?.getStringExtra("priceObject")
        val acceptRideAutomatically = intent?.getBooleanExtra("acceptRideAutomatically", false) ?: false
        val showPassFromLink = intent?.getBooleanExtra("showPassFromLink", false) ?: false
        val isPaymentSuccess = intent?.getBooleanExtra("isPaymentSuccess", false) ?: false
        val fromStationName = intent?.getStringExtra("fromStationName")
        val toStationName = intent?.getStringExtra("toStationName")
        val boardingExpectedReachingTime = intent?.getLongExtra("boardingExpectedReachingTime", 0L) ?: 0L
        val dropExpectedReachingTime = intent?.getLongExtra("dropExpectedReachingTime", 0L) ?: 0L
        // From here, most String extras default to "", so branches that forward fromCity, toCity,
        // bookingCode and the like always pass a non-null string even when the caller sent
        // nothing.
        val fromCity = intent?.getStringExtra("fromCity") ?: ""
        val finalDate = intent?.getStringExtra("finalDate") ?: ""
        val mobileNumber = intent?.getStringExtra("mobileNumber") ?: ""
        val boarding = intent?.getStringExtra("boarding") ?: ""
        // Unlike the flags above, this Boolean is left nullable, and the default is applied only
        // where it is used, in the BoardingPointDropPointFragment branch.
        val isZingbus = intent?.getBooleanExtra("isZingbus", false)
        val toCity = intent?.getStringExtra("toCity") ?: ""
        val toCityId = intent?.getStringExtra("toCityId") ?: ""
        val onTimeGuaranteeType = intent?.getStringExtra("OnTimeGuaranteeType") ?: ""
        val onTimeCashBackValue = intent?.getStringExtra("onTimeCashBackValue") ?: ""
        val onTimeCouponValue = intent?.getStringExtra("onTimeCouponValue") ?: ""
        val bookingId = intent?.getStringExtra("bookingId") ?: ""
        val claimOtgId = intent?.getStringExtra("claimOtgId") ?: ""
        // This group of Int, Long and Boolean values is kept nullable because of the `?.` on
        // intent; the PaymentDetailsFragment branch adds `?: 0`, `?: 0L` or `?: false` to each
        // value when it puts it into the bundle.
        val baseFare = intent?.getIntExtra("baseFare", 0)
        val canCancel = intent?.getBooleanExtra("canCancel", false)
        val gst = intent?.getIntExtra("gst", 0)
        val couponValue = intent?.getIntExtra("couponValue", 0)
        val gdsDiscount = intent?.getIntExtra("gdsDiscount", 0)
        val paidAmount = intent?.getIntExtra("paidAmount", 0)
        val zingCashDiscount = intent?.getIntExtra("zingCashDiscount", 0)
        val valuebusDiscount = intent?.getIntExtra("valuebusDiscount", 0)
        val climes = intent?.getIntExtra("climes", 0)
        val discountedTotalPrice = intent?.getIntExtra("discountedTotalPrice", 0)
        val isCancelled = intent?.getStringExtra("isCancelled") ?: ""
        val refundAmount = intent?.getIntExtra("refundAmount", 0)
        val bookingType = intent?.getStringExtra("bookingType") ?: ""
        val startTime = intent?.getLongExtra("startTime", 0L)
        val cancellationPolicy = intent?.getStringExtra("cancellationPolicy") ?: ""
        val travelInsuranceAmount = intent?.getIntExtra("travelInsuranceAmount", 0)
        val zingpassDiscount = intent?.getIntExtra("zingpassDiscount", 0)
        val couponApplied = intent?.getStringExtra("couponApplied") ?: ""
        val routePassDiscount = intent?.getIntExtra("routePassDiscount", 0)
        val couponCategory = intent?.getStringExtra("couponCategory") ?: ""
        val couponAmount = intent?.getIntExtra("couponAmount", 0)
        val showInsurancePolicy = intent?.getBooleanExtra("showInsurancePolicy", false)
        val id = intent?.getStringExtra("id") ?: ""
        val bookingCollection = intent?.getStringExtra("bookingCollection") ?: ""
        val inventory = intent?.getStringExtra("inventory") ?: ""
        // These three values come from snake_case keys ("from_city", "to_city", "mobile_number")
        // that are separate from "fromCity", "toCity" and "mobileNumber". Only the
        // CabBoardingPointFragment branch uses them, and it forwards them under the same
        // snake_case keys.
        val fromCityCode = intent?.getStringExtra("from_city") ?: ""
        val toCityCode = intent?.getStringExtra("to_city") ?: ""
        val mobileNumberCode = intent?.getStringExtra("mobile_number") ?: ""
        val bookingCode = intent?.getStringExtra("bookingCode") ?: ""
        val departureDate = intent?.getStringExtra("departureDate") ?: ""
        val arrivalDate = intent?.getStringExtra("arrivalDate") ?: ""
        // The object comes back typed only as Serializable and is forwarded unchanged through
        // putSerializable; this activity never looks inside it, and it may be null.
        val offerDetail = intent?.getSerializableExtra("offerDetail")
        val cabBoardingPoints = intent?.getSerializableExtra("cabBoardingPoints")
        val type = intent?.getStringExtra("type") ?: ""
        val explorePosition = intent?.getIntExtra("explorePosition", 0)
        // The list is forwarded as-is to the explore pager, and a missing extra passes null
        // through putParcelableArrayList.
        val exploreLocationData = intent?.getParcelableArrayListExtra<Parcelable>("exploreLocationData")
        // Each key needs a branch that builds its fragment; the key does not always match the
        // class name. "AccountFragment" shows ProfileFragment, "ExploreDetailFragment" shows
        // ExploreDetailViewPagerFragment, and both "zingPrimeFragment" and "ZingprimeHomeFragment"
        // show ZingprimeHomeFragment.
        when (whichFragment) {
            "BasicRatingFragment" -> {
                val basicRatingFragment = BasicRatingFragment()
                // Used only by the two rating screens, so it is read here rather than at the top.
                val fromHome = intent?.getBooleanExtra("fromHome",false)
                val ratedBooking = intent.getBooleanExtra("ratedBooking",false)
                val bundle = Bundle()
                bundle.putString("id", id)
                bundle.putString("bookingType", bookingType)
                bundle.putString("bookingCode", bookingCode)
                bundle.putString("fromCity", fromCity)
                bundle.putString("departureDate", departureDate)
                bundle.putString("toCity", toCity)
                bundle.putString("arrivalDate", arrivalDate)
                // fromHome is a nullable Boolean because of the `?.`, so it is defaulted here;
                // ratedBooking, read without `?.`, is already a plain Boolean.
                bundle.putBoolean("fromHome", fromHome ?: false)
                bundle.putBoolean("ratedBooking", ratedBooking)
                basicRatingFragment.arguments = bundle
                replaceFragment(basicRatingFragment)
            }

            "OffersFragment" -> {
                val offersFragment = OffersFragment()
                replaceFragment(offersFragment)
            }
            "AccountFragment" -> {
                val accountFragment = ProfileFragment()
                replaceFragment(accountFragment)
            }
            "HomePickupPaymentStatusFragment" -> {
                // The local name says payment failed, but the fragment receives isPaymentSuccess.
                // That value defaults to false when the caller omits it, so a missing extra is
                // passed on as false.
                val paymentFailedFragment = HomePickupPaymentStatusFragment()
                val bundle = Bundle()
                bundle.putString("bookingCode", bookingCode)
                bundle.putString("bookingType", bookingType)
                bundle.putBoolean("isPaymentSuccess", isPaymentSuccess)
                paymentFailedFragment.arguments = bundle
                replaceFragment(paymentFailedFragment)
            }
            "zingPrimeFragment" -> {
                // Same fragment as the "ZingprimeHomeFragment" branch below; the only difference
                // is that this key leaves the status bar colour unchanged.
                val zingprimeHomeFragment = ZingprimeHomeFragment()
                replaceFragment(zingprimeHomeFragment)
            }
            "PaymentDetailsFragment" -> {
                // The bundle holds every price component, each defaulting to 0 or "" when missing.
                // For example, an intent that carries only baseFare=500 gives a bundle with
                // baseFare 500, every other Int 0, startTime 0L, canCancel false and empty strings
                // for the text fields.
                val bundle = Bundle()
                bundle.putBoolean("canCancel", canCancel ?: false)
                bundle.putInt("baseFare", baseFare ?: 0)
                bundle.putInt("gst", gst ?: 0)
                bundle.putInt("couponValue", couponValue ?: 0)
                // earlyAccessCardDiscount was already defaulted at the top, so unlike its
                // neighbours it needs no elvis here.
                bundle.putInt("earlyAccessCardDiscount", earlyAccessCardDiscount)
                bundle.putInt("gdsDiscount", gdsDiscount ?: 0)
                bundle.putInt("paidAmount", paidAmount ?: 0)
                bundle.putInt("zingCashDiscount", zingCashDiscount ?: 0)
                bundle.putInt("climes", climes ?: 0)
                bundle.putInt("discountedTotalPrice", discountedTotalPrice ?: 0)
                bundle.putString("isCancelled", isCancelled)
                bundle.putInt("refundAmount", refundAmount ?: 0)
                bundle.putString("bookingType", bookingType)
                bundle.putLong("startTime", startTime ?: 0L)
                bundle.putString("cancellationPolicy", cancellationPolicy)
                bundle.putInt("travelInsuranceAmount", travelInsuranceAmount ?: 0)
                bundle.putInt("zingpassDiscount", zingpassDiscount ?: 0)
                bundle.putInt("valuebusDiscount", valuebusDiscount ?: 0)
                bundle.putString("couponApplied", couponApplied)
                bundle.putString("couponCategory", couponCategory)
                bundle.putInt("couponAmount", couponAmount ?: 0)
                bundle.putInt("routePassDiscount", routePassDiscount ?: 0)
                bundle.putBoolean("showInsurancePolicy", showInsurancePolicy ?: false)
                val paymentDetailsFragment = PaymentDetailsFragment()
                paymentDetailsFragment.arguments = bundle
                replaceFragment(paymentDetailsFragment)
            }
            "ZingprimeHomeFragment" -> {
                val zingprimeHomeFragment = ZingprimeHomeFragment()
                replaceFragment(zingprimeHomeFragment)
                // The colour change runs after replaceFragment is called, so it applies for this
                // launch whatever the fragment does on creation.
                Utility.changeStatusColorToBlack(this)
            }

            "BookingSuccessfulFragment" -> {
                val bookingSuccessfulFragment = BookingSuccessfulFragment()
                replaceFragment(bookingSuccessfulFragment)
            }

            "BusTimelineFragment" -> {
                val busTimelineFragment = BusTimelineFragment()
                replaceFragment(busTimelineFragment)
                Utility.changeStatusColorToBlack(this)
            }
            "GiveRatingDetailsFragment" -> {
                val giveRatingDetailsFragment = GiveRatingDetailsFragment()
                // starsGiven is read only in the two feedback branches; when the caller omits it,
                // both pass 0 to their fragment.
                val starsGiven = intent?.getIntExtra("starsGiven",0)
                val fromHome = intent?.getBooleanExtra("fromHome",false)
                val bundle = Bundle()

                bundle.putString("id", id)
                bundle.putString("bookingType", bookingType)
                bundle.putString("bookingCode", bookingCode)
                bundle.putString("fromCity", fromCity)
                bundle.putString("departureDate", departureDate)
                bundle.putString("toCity", toCity)
                bundle.putString("arrivalDate", arrivalDate)
                bundle.putInt("starsGiven",starsGiven ?: 0)
                bundle.putBoolean("fromHome",fromHome ?: false)

                giveRatingDetailsFragment.arguments = bundle
                replaceFragment(giveRatingDetailsFragment)
            }
            "ThankYouFeedbackFragment" -> {
                val thankYouFeedbackFragment = ThankYouFeedbackFragment()
                val starsGiven = intent?.getIntExtra("starsGiven",0)
                val bundle = Bundle()
                bundle.putInt("starsGiven",starsGiven ?: 0)
                thankYouFeedbackFragment.arguments = bundle
                replaceFragment(thankYouFeedbackFragment)
            }

            "LowestPriceGuaranteeFragment" -> {
                val lowestPriceGuaranteeFragment = LowestPriceGuaranteeFragment()
                replaceFragment(lowestPriceGuaranteeFragment)
            }

            "OnTimeGuaranteeFragment" -> {
                // The key "OnTimeGuaranteeType" starts with a capital letter, both when read from
                // the intent and when written here, so callers and the fragment must use that
                // exact spelling.
                val bundle = Bundle()
                bundle.putString("OnTimeGuaranteeType", onTimeGuaranteeType)
                bundle.putString("onTimeCashBackValue", onTimeCashBackValue)
                bundle.putString("onTimeCouponValue", onTimeCouponValue)
                bundle.putString("bookingId", bookingId)
                bundle.putString("claimOtgId", claimOtgId)
                val onTimeGuaranteeFragment = OnTimeGuaranteeFragment()
                onTimeGuaranteeFragment.arguments = bundle
                replaceFragment(onTimeGuaranteeFragment)
            }
            "PaymentProcessingFragment" -> {
                val bundle = Bundle()
                // These three values may be null because they were read without a default, and
                // null is passed through to the fragment.
                bundle.putString("booking_number", bookingNumber)
                bundle.putString("booking_mail", bookingMail)
                bundle.putString("priceObject", priceObject)
                val paymentProcessingFragment = PaymentProcessingFragment()
                paymentProcessingFragment.arguments = bundle
                replaceFragment(paymentProcessingFragment)
            }

            "LastMinuteFreeCancellationFragment" -> {
                val lastMinuteFreeCancellationFragment = LastMinuteFreeCancellationFragment()
                replaceFragment(lastMinuteFreeCancellationFragment)
            }

            "ClimesFragment" -> {
                val climesFragment = ClimesFragment()
                replaceFragment(climesFragment)
                Utility.changeStatusColorToBlue(this)
            }

            "EditProfileFragment" -> {
                val editProfileFragment = EditProfileFragment()
                replaceFragment(editProfileFragment)
            }
            "CabBoardingPointFragment" -> {
                val bundle = Bundle()
                // cabBoardingPoints is passed through without any type check; whatever
                // Serializable the caller supplied, or null, reaches the fragment.
                bundle.putSerializable("cabBoardingPoints",cabBoardingPoints)
                bundle.putString ("bookingCode", bookingCode)
                bundle.putString ("bookingCollection", bookingCollection)
                bundle.putString ("inventory", inventory)
                bundle.putString ("from_city",fromCityCode)
                bundle.putString ("to_city",toCityCode)
                bundle.putString ("mobile_number", mobileNumberCode)

                val cabBoardingPointFragment = CabBoardingPointFragment()
                cabBoardingPointFragment.arguments = bundle
                replaceFragment(cabBoardingPointFragment)
            }
            "CarPoolCheckoutFragment" -> {
                val bundle = Bundle()
                // perSeatPrice, availableSeats, the two reaching times and acceptRideAutomatically
                // were all defaulted at the top, so absent extras reach the checkout as 0, 0L or
                // false.
                bundle.putInt("perSeatPrice", perSeatPrice)
                bundle.putInt("availableSeats", availableSeats)
                bundle.putString("fromRouteId", fromRouteId)
                bundle.putString("toRouteId", toRouteId)
                bundle.putString("fromCity", fromCity)
                bundle.putString("toCity", toCity)
                bundle.putString("fromStationName", fromStationName)
                bundle.putString("toStationName", toStationName)
                bundle.putLong("boardingExpectedReachingTime", boardingExpectedReachingTime)
                bundle.putLong("dropExpectedReachingTime", dropExpectedReachingTime)
                bundle.putBoolean("acceptRideAutomatically", acceptRideAutomatically)
                val carPoolCheckoutFragment = CarPoolCheckoutFragment()
                carPoolCheckoutFragment.arguments = bundle
                replaceFragment(carPoolCheckoutFragment)
            }

            "PaymentFailedFragment" -> {
                val paymentFailedFragment = PaymentFailedFragment()
                replaceFragment(paymentFailedFragment)
            }

            "PaymentFailedMarketPlaceFragment" -> {
                val paymentFailedMarketPlaceFragment = PaymentFailedMarketPlaceFragment()
                replaceFragment(paymentFailedMarketPlaceFragment)
            }

            "BookingProcessingFragment" -> {
                val bookingProcessingFragment = BookingProcessingFragment()
                replaceFragment(bookingProcessingFragment)
            }

            "BoardingDropPointFragment" -> {
                val boardingDropPointFragment = BoardingDropPointFragment()
                val bundle = Bundle()
                // Only the destination city id is forwarded; a missing extra becomes "".
                bundle.putString("toCityId",toCityId)
                boardingDropPointFragment.arguments = bundle
                replaceFragment(boardingDropPointFragment)
            }

            "ExploreDetailFragment" -> {
                val bundle: Bundle=Bundle()
                // explorePosition defaults to 0 when absent.
                bundle.putParcelableArrayList("exploreLocationData",exploreLocationData)
                bundle.putInt("explorePosition",explorePosition ?: 0)
                val exploreDetailViewPagerFragment=ExploreDetailViewPagerFragment()
                exploreDetailViewPagerFragment.arguments=bundle
                replaceFragment(exploreDetailViewPagerFragment)
                Utility.changeStatusColorToBlack(this)
            }

            "ROUTE_PASS_FRAGMENT" -> {
                val bundle: Bundle=Bundle()
                // The same showPassFromLink flag is also sent by the "EAC_DETAILS_FRAGMENT"
                // branch, so one intent extra drives both pass screens.
                bundle.putBoolean("showPassFromLink",showPassFromLink)
                val routePassDetailFragment=RoutePassDetailFragment()
                routePassDetailFragment.arguments=bundle
                replaceFragment(routePassDetailFragment)
            }

            "BookingFailedFragment" -> {
                val bookingFailedFragment = BookingFailedFragment()
                replaceFragment(bookingFailedFragment)
            }

            "BoardingPointDropPointFragment" -> {
                val bundle: Bundle=Bundle()
                bundle.putString("type",type)
                bundle.putString("fromCity", fromCity)
                bundle.putString("toCity", toCity)
                bundle.putString("finalDate", finalDate)
                bundle.putString("mobileNumber", mobileNumber)
                bundle.putString("boarding", boarding)
                // isZingbus is defaulted here, so an absent extra reaches the fragment as false.
                bundle.putBoolean("isZingbus", isZingbus ?: false)
                val fragment = BoardingPointDropPointFragment()
                fragment.arguments = bundle
                replaceFragment(fragment)
            }

            "EAC_DETAILS_FRAGMENT" -> {
                val bundle: Bundle=Bundle()
                bundle.putBoolean("showPassFromLink",showPassFromLink)
                val fragment = EarlyAccessDetailFragment()
                fragment.arguments = bundle
                replaceFragment(fragment)
            }

            "BookingConfirmedFragment" -> {
                val fragment = BookingConfirmedFragment()
                replaceFragment(fragment)
            }

            "ZingbusOfferingsDetailFragment" -> {
                val bundle: Bundle=Bundle()
                bundle.putString("offeringsType",offeringsType)
                bundle.putString("offeringsHeader",offeringsHeader)
                val zingbusOfferingsDetailFragment=ZingbusOfferingsDetailFragment()
                zingbusOfferingsDetailFragment.arguments=bundle
                replaceFragment(zingbusOfferingsDetailFragment)
                // This branch and "ClimesFragment" are the only ones that switch the status bar to
                // blue; the branches that change it to black are "ZingprimeHomeFragment",
                // "BusTimelineFragment" and "ExploreDetailFragment".
                Utility.changeStatusColorToBlue(this)
            }

            "OfferDetailsFragment" -> {
                val offerDetailsFragment=OfferDetailsFragment()
                val bundle = Bundle()
                // Forwards the object read at the top under the same key, so the fragment gets
                // exactly what the caller serialized, or null.
                bundle.putSerializable("offerDetail", offerDetail)
                offerDetailsFragment.arguments = bundle
                replaceFragment(offerDetailsFragment)
            }

            "AssuredTripsFragment" -> {
                val assuredTripsFragment=AssuredTripsFragment()
                replaceFragment(assuredTripsFragment)
            }
        }
    }


    /**
     * Every branch goes through this helper, so every fragment goes into the same R.id.frameLayout
     * container and gets the same two Boolean arguments to Utility.addReplaceFragment. Changing
     * them here changes the behaviour of all branches at once.
     */
    private fun replaceFragment(fragment: Fragment) {
        Utility.addReplaceFragment(this,fragment,R.id.frameLayout,false,true)
    }

    // Hides the soft keyboard on any touch while a view has focus.
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // currentFocus is null when no view is focused, and then the block is skipped. This check
        // runs for every MotionEvent the activity receives, including moves and releases, not only
        // the first touch.
        currentFocus?.let {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The focused view's window token identifies which window's input to close; flags 0
            // asks for no special hide behaviour.
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
        }
        // The keyboard is hidden before the event is passed on, and super's result is returned
        // unchanged, so touch handling for views and fragments works as it would without this
        // override.
        return super.dispatchTouchEvent(event)
    }
}
