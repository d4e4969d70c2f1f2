/*
 * Shows the fare breakdown of a booked bus trip, reading each amount and flag from the fragment
 * arguments and showing or hiding rows of an inflated view binding. onViewCreated first creates a
 * CancellationPolicyStorage. Then setData fills the rows and stores bookingType,
 * cancellationPolicy and startTime in fields. Only after that does clickEvents attach listeners
 * that read those fields. Tapping the cancellation-policy text hands the stored policy and start
 * time to a bottom sheet, and the insurance text opens a bottom-aligned dialog.
 */
package com.weltavik.zingbus.Fragments

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.weltavik.zingbus.Fragments.tripsPageBottomSheet.fragment.AmenitiesBottomSheetFragment
import com.weltavik.zingbus.Fragments.tripsPageBottomSheet.model.CancellationResponse
import com.weltavik.zingbus.Model.BookingTrip.BookingBuses
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.UsedMethods
import com.weltavik.zingbus.activity.InsuranceWebActivity
import com.weltavik.zingbus.databinding.FragmentPaymentDetailsBinding
import com.weltavik.zingbus.extensions.applyFullScreenWidth
import com.weltavik.zingbus.storage.CancellationPolicyStorage

class PaymentDetailsFragment : Fragment() {
    /**
     * Holds the binding only between onCreateView and onDestroyView; every use goes through a safe
     * call, so work that runs after the view is gone does nothing.
     */
    private var binding: FragmentPaymentDetailsBinding? = null
    /**
     * Created fresh in onViewCreated; the cancellation-policy listener reads its policy, and when
     * that policy is null the tap opens nothing.
     */
    var cancellationPolicyStorage: CancellationPolicyStorage? = null
    /**
     * Filled by setData from the arguments, with an empty string when the key is absent, and
     * compared case-insensitively with "MARKETPLACE" when the policy sheet opens.
     */
    var bookingType: String = ""
    var cancellationPolicy = ""
    /**
     * Overwritten by setData; Bundle.getLong gives 0 for a missing key, so it becomes null only
     * when the fragment has no arguments at all.
     */
    var startTime: Long? = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToParent false because the fragment system attaches the returned
        // root itself.
        binding = FragmentPaymentDetailsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding the old view hierarchy while
        // it sits on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before clickEvents, whose cancellation-policy listener reads this storage.
        cancellationPolicyStorage = CancellationPolicyStorage()
        setData()
        clickEvents()
    }

    private fun setData() {
        // Bundle.getInt returns 0 for a missing key, so a nullable result below means the
        // arguments themselves are null; a missing amount therefore arrives as 0 and hides its
        // row.
        val baseFare = arguments?.getInt("baseFare")
        startTime = arguments?.getLong("startTime")
        val canCancel = arguments?.getBoolean("canCancel")
        val gst = arguments?.getInt("gst")
        val couponValue = arguments?.getInt("couponValue")
        val gdsDiscount = arguments?.getInt("gdsDiscount")
        val earlyAccessCardDiscount = arguments?.getInt("earlyAccessCardDiscount")
        val paidAmount = arguments?.getInt("paidAmount")
        val zingCashDiscount = arguments?.getInt("zingCashDiscount")
        val vbDiscount = arguments?.getInt("valuebusDiscount")
        val climes = arguments?.getInt("climes")
        val discountedTotalPrice = arguments?.getInt("discountedTotalPrice")
        val isCancelled = arguments?.getString("isCancelled")
        val refundAmount = arguments?.getInt("refundAmount")
        val travelInsuranceAmount = arguments?.getInt("travelInsuranceAmount")
        val zingPrimeDiscount = arguments?.getInt("zingpassDiscount")
        val couponApplied = arguments?.getString("couponApplied")
        bookingType = arguments?.getString("bookingType") ?: ""
        cancellationPolicy = arguments?.getString("cancellationPolicy") ?: ""
        val couponCategory = arguments?.getString("couponCategory")
        val couponAmount = arguments?.getInt("couponAmount")
        val routePassDiscount = arguments?.getInt("routePassDiscount")
        val showInsurancePolicy = arguments?.getBoolean("showInsurancePolicy")

        // Each discount row uses the same rule: it is hidden only when the value is exactly 0. For
        // example, couponValue 50 shows "-₹ 50", and a missing key gives 0, which hides both the
        // label and the amount.
        if (couponValue == null || couponValue != 0) {
            binding?.tvCouponDiscount?.text = "-\u20B9 $couponValue"
            binding?.tvCouponDiscount?.visibility = View.VISIBLE
            binding?.couponDiscount?.visibility = View.VISIBLE
            binding?.clCoupon?.visibility = View.VISIBLE
        } else {
            binding?.tvCouponDiscount?.visibility = View.GONE
            binding?.couponDiscount?.visibility = View.GONE
            binding?.clCoupon?.visibility = View.GONE
        }
        // A FREERETURN coupon keeps the coupon section visible even when couponValue is 0 and the
        // block above has hidden it.
        if (couponCategory == "FREERETURN"){
            binding?.clCoupon?.visibility = View.VISIBLE
        }

        if (zingCashDiscount == null || zingCashDiscount != 0) {
            binding?.tvZingcash?.text = "-\u20B9 $zingCashDiscount"
            binding?.tvZingcash?.visibility = View.VISIBLE
            binding?.zingcash?.visibility = View.VISIBLE
        } else {
            binding?.zingcash?.visibility = View.GONE
            binding?.tvZingcash?.visibility = View.GONE
        }


        if (earlyAccessCardDiscount == null || earlyAccessCardDiscount != 0) {
            binding?.tvEacDiscount?.text = "-\u20B9 $earlyAccessCardDiscount"
            binding?.eacDiscount?.visibility = View.VISIBLE
            binding?.tvEacDiscount?.visibility = View.VISIBLE
        } else {
            binding?.eacDiscount?.visibility = View.GONE
            binding?.tvEacDiscount?.visibility = View.GONE
        }


        if (gdsDiscount == null || gdsDiscount != 0) {
            binding?.tvGdsDiscount?.text = "-\u20B9 $gdsDiscount"
            binding?.gdsDiscount?.visibility = View.VISIBLE
            binding?.tvGdsDiscount?.visibility = View.VISIBLE
        } else {
            binding?.gdsDiscount?.visibility = View.GONE
            binding?.tvGdsDiscount?.visibility = View.GONE
        }

        if (vbDiscount == null || vbDiscount != 0) {
            binding?.valueBusDiscountAmount?.text = "-\u20B9 $vbDiscount"
            binding?.valueBusDiscount?.visibility = View.VISIBLE
            binding?.valueBusDiscountAmount?.visibility = View.VISIBLE
        } else {
            binding?.valueBusDiscount?.visibility = View.GONE
            binding?.valueBusDiscountAmount?.visibility = View.GONE
        }

        if (zingPrimeDiscount == null || zingPrimeDiscount != 0) {
            binding?.tvZingprime?.text = "-\u20B9 $zingPrimeDiscount"
            binding?.tvZingprime?.visibility = View.VISIBLE
            binding?.zingprime?.visibility = View.VISIBLE
        } else {
            binding?.zingprime?.visibility = View.GONE
            binding?.tvZingprime?.visibility = View.GONE
        }

        if (climes == null || climes != 0) {
            binding?.tvClimes?.text = "\u20B9 $climes"
            binding?.tvClimes?.visibility = View.VISIBLE
            binding?.climes?.visibility = View.VISIBLE
        } else {
            binding?.tvClimes?.visibility = View.GONE
            binding?.climes?.visibility = View.GONE
        }
        if (travelInsuranceAmount == null || travelInsuranceAmount != 0) {
            binding?.tvTravelInsurance?.visibility = View.VISIBLE
            binding?.travelInsurance?.visibility = View.VISIBLE

            binding?.tvTravelInsurance?.text = "\u20B9 $travelInsuranceAmount"
        } else {
            binding?.tvTravelInsurance?.visibility = View.GONE
            binding?.travelInsurance?.visibility = View.GONE

        }
        // These four totals are always written, whatever their values, with no visibility check.
        binding?.tvBaseFare?.text = "\u20B9 $baseFare"
        binding?.tvBusOperatorGst?.text = "\u20B9 $gst"
        binding?.tvAmountPaid?.text = "\u20B9 $paidAmount"
        binding?.tvTotalFare?.text = "\u20B9 $discountedTotalPrice"
        if (showInsurancePolicy == true) {
            binding?.tvInsurancePolicy?.visibility = View.VISIBLE
        } else {
            binding?.tvInsurancePolicy?.visibility = View.GONE
        }

            // The refunded row starts hidden and its text is set anyway, so the check below only
            // has to switch it on.
            binding?.clAmountRefunded?.visibility = View.GONE
            binding?.tvAmountRefunded?.text = "\u20B9 $refundAmount"

        // The elvis operator binds tighter than the comparison, so this reads (refundAmount ?: 0)
        // > 0. A refund of 150 shows the row, while 0 or a null value keeps it hidden.
        if (refundAmount ?: 0 > 0) {
            binding?.clAmountRefunded?.visibility = View.VISIBLE
        }

        // The cancelled state is passed as a string, so only the exact text "true" selects the
        // grey styling; any other value, including null, takes the green branch.
        if (isCancelled == "true") {

            context.let {
                binding?.clAmountPaid?.background =
                    context?.let { it1 -> ContextCompat.getDrawable(it1, R.drawable.booking_grey_5dp_bg) }
            }

            context?.let {
                context?.let { it1 ->
                    ContextCompat.getColor(
                        it1,
                        R.color.CheckoutGray
                    )
                }?.let { it ->
                    binding?.tvAmountPaid?.setTextColor(
                        it
                    )
                }
            }

            context?.let {
                context?.let { it1 ->
                    ContextCompat.getColor(
                        it1,
                        R.color.CheckoutGray
                    )
                }?.let { it ->
                    binding?.amountPaid?.setTextColor(
                        it
                    )
                }
            }
            // A cancelled booking never shows the insurance-policy link, even when
            // showInsurancePolicy was true above.
            binding?.tvInsurancePolicy?.visibility = View.GONE

            binding?.tvDescription?.text = getString(R.string.as_this_booking_has_been_cancelled)

            // The equals call with ignoreCase true matches "gold" or "Gold" too, and a null
            // category simply falls to the plain coupon wording.
            if (couponCategory.equals("GOLD", true)) {
                binding?.tvTitle?.text = "Gold Coupon Code : $couponApplied"
                binding?.couponDiscount?.text = getString(R.string.gold_coupon_discount)
                // For a cancelled booking, the cancellation description is shown only with a gold
                // coupon and hidden for every other category.
                binding?.tvDescription?.visibility = View.VISIBLE
            } else {
                binding?.tvTitle?.text = "Coupon Code Used : $couponApplied"
                binding?.couponDiscount?.text = getString(R.string.coupon_discount)
                binding?.tvDescription?.visibility = View.GONE
            }


        } else {
            context?.let {
                ContextCompat.getColor(
                    it,
                    R.color.green3
                )
            }?.let { it ->
                binding?.tvAmountPaid?.setTextColor(
                    it
                )
            }
            context?.let {
                ContextCompat.getColor(
                    it,
                    R.color.green3
                )
            }?.let { it ->
                binding?.amountPaid?.setTextColor(
                    it
                )
            }
            context.let {
                binding?.clAmountPaid?.background =
                    context?.let { it1 -> ContextCompat.getDrawable(it1, R.drawable.light_green_bg_with_border) }
            }
            if (couponCategory.equals("GOLD", true)) {
                binding?.tvTitle?.text = "Gold Coupon Used : $couponApplied"
                binding?.couponDiscount?.text = getString(R.string.gold_coupon_discount)
            } else {
                binding?.tvTitle?.text = "Coupon Used : $couponApplied"
                binding?.couponDiscount?.text = getString(R.string.coupon_discount)
            }
            // The saved amount comes from couponAmount, a separate argument from couponValue used
            // in the discount row, so the two figures can differ.
            binding?.tvDescription?.text = "You saved \u20B9" + couponAmount + " with this coupon"


        }
        // The policy text itself is not shown here; this link only appears when some policy text
        // was passed.
        if (cancellationPolicy.isNotEmpty()) {
            binding?.tvCancellationPolicy?.visibility = View.VISIBLE
        } else {
            binding?.tvCancellationPolicy?.visibility = View.GONE
        }

        // The section heading is hidden only when showInsurancePolicy is exactly false. If the
        // arguments are null the flag is null, so the heading stays visible.
        if (cancellationPolicy.isEmpty() && showInsurancePolicy == false) {
            binding?.tvOtherInformation?.visibility = View.GONE
        }

        if (routePassDiscount == null || routePassDiscount != 0) {
            binding?.tvRoutepassDiscount?.text = "-\u20B9 $routePassDiscount"
            binding?.tvRoutepassDiscount?.visibility = View.VISIBLE
            binding?.routepassDiscount?.visibility = View.VISIBLE
        } else {
            binding?.routepassDiscount?.visibility = View.GONE
            binding?.tvRoutepassDiscount?.visibility = View.GONE
        }

    }

    private fun clickEvents() {
        binding?.imgBack?.setOnClickListener {
            activity?.onBackPressed()
        }
        binding?.tvCancellationPolicy?.setOnClickListener {
            // Any bookingType other than "MARKETPLACE" in any letter case counts as a Zingbus
            // booking. For example, "marketplace" gives false and an empty string gives true.
            val isZingbus = !bookingType.equals("MARKETPLACE", true)
            // The bottom sheet opens only when both the stored policy and startTime are non-null;
            // otherwise the tap is ignored without feedback.
            cancellationPolicyStorage?.policy?.let { it1 ->
                startTime?.let { it2 ->
                    openCancellationBottomSheet(
                        it1,
                        it2, isZingbus
                    )
                }
            }
        }
        binding?.tvInsurancePolicy?.setOnClickListener {
            insuranceDetailsDialog()
        }
    }

    private fun showCancellationPopup() {

        val cancellationDialog = context?.let { Dialog(it, R.style.dialog_theme)}
        cancellationDialog?.window?.setGravity(Gravity.BOTTOM)
        cancellationDialog?.setContentView(R.layout.dialog_cancellation_policy)
        cancellationDialog?.applyFullScreenWidth()
        cancellationDialog?.setCancelable(true)
        val tvPolicy = cancellationDialog?.findViewById<WebView>(R.id.tv_html_policy)
        tvPolicy?.loadDataWithBaseURL(
            null,
            cancellationPolicy,
            "text/html",
            "utf-8",
            null
        )
        val tvCross = cancellationDialog?.findViewById<TextView>(R.id.tv_cross)
        tvCross?.setOnClickListener {
            cancellationDialog?.dismiss()
        }
        val tvtext = cancellationDialog?.findViewById<TextView>(R.id.textView)

        if (bookingType.equals("MARKETPLACE", true)) {
            tvtext?.setBackgroundResource(R.drawable.green_top_round_10)
        }


        cancellationDialog?.show()
    }

    /**
     *  Insurance Details Dialog
     */
    private fun insuranceDetailsDialog() {
        // The whole dialog setup is wrapped, so any throwable is passed to UsedMethods.failureLog
        // instead of ending the click handler.
        try {
            val dialog = context?.let { Dialog(ContextThemeWrapper(it, R.style.my_dialog)) }
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog?.window?.setGravity(Gravity.BOTTOM)
            // A transparent window background lets the dialog layout's own shape show at the
            // screen bottom.
            dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog?.setContentView(R.layout.insurance_dialog)
            // The window is sized after setContentView so the dialog spans the full width and only
            // as tall as its content.
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            dialog?.setCancelable(true)
            dialog?.show()
            // These views are looked up after show; they exist as soon as setContentView has run,
            // so the order does not matter here.
            val imgCross = dialog?.findViewById<ImageView>(R.id.img_insurance_dialog_close)
            val tnc = dialog?.findViewById<TextView>(R.id.txt_insurance_tnc)
            imgCross?.setOnClickListener { dialog?.dismiss() }
            tnc?.setOnClickListener {
                // The terms link starts InsuranceWebActivity with no extras.
                startActivity(Intent(context, InsuranceWebActivity::class.java))
            }
        } catch (e: Throwable) {
            UsedMethods.failureLog(e)
        }

    }

    private fun openCancellationBottomSheet(
        cancellationPolicyResp: CancellationResponse,
        startTimeInMillscity: Long, isZingbus: Boolean
    ) {
        // A fresh BookingBuses carries only the trip start time into the sheet; no other booking
        // field is set.
        val booking = BookingBuses()
        booking.startTimeInMillscity = startTimeInMillscity
        val cancellationDialogBox = AmenitiesBottomSheetFragment(
            null, null, cancellationPolicyResp, booking,
            false, false, true, isZingbus, false, false
        )
        // Showing the sheet through childFragmentManager ties it to this fragment's lifecycle
        // rather than to the activity's.
        cancellationDialogBox.show(childFragmentManager, "TAG")
    }


}
