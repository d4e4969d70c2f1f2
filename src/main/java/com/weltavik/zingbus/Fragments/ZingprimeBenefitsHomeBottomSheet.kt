/*
 * Shows a bottom sheet that offers the zingprime membership on the home screen, with a price offer
 * built from the stored prime profile and a fixed list of three benefits. onCreateView inflates
 * the binding and asks the dialog's behavior to open expanded. onViewCreated then builds its
 * storage helpers, reads the profile once, hides every offer view and shows only those that the
 * profile's status and prices call for. The click listeners capture that same profile, so the
 * events they send carry the prices shown when the view was built. Tapping the offer logs two
 * analytics events, posts a PrimePurchaseHomeScreenPopup on the default EventBus and closes the
 * sheet.
 */
package com.weltavik.zingbus.Fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltavik.zingbus.Model.PrimePurchaseHomeScreenPopup
import com.weltavik.zingbus.Model.ZingPrimeBenefitsCheckoutModel
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.UsedMethods
import com.weltavik.zingbus.Utils.ZingbusProgressHelper
import com.weltavik.zingbus.adapter.ZingprimeBenefitsCheckoutBottomsheetAdapter
import com.weltavik.zingbus.cleverTap.CTUtility
import com.weltavik.zingbus.databinding.ZingprimeBenefitsHomeBottomsheetBinding
import com.weltavik.zingbus.storage.ProfileStorageManager
import com.weltavik.zingbus.storage.SharedPreferencesManager
import com.weltavik.zingbus.storage.ZingbusAppStorage
import com.weltavik.zingbus.zingFirst.activity.ZingFirstTermsCondActivityV2
import com.weltavik.zingbus.zingFirst.storage.ZingFirstStorage
import org.greenrobot.eventbus.EventBus

class ZingprimeBenefitsHomeBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and not cleared here; every view access goes through safe calls, so a
     * null binding skips the update without an error.
     */
    var binding: ZingprimeBenefitsHomeBottomsheetBinding? = null
    var zingFirstStorage: ZingFirstStorage? = null
    private var zingbusProgressHelper: ZingbusProgressHelper? = null
    var handler = Handler()
    var zingbusAppStorage: ZingbusAppStorage? = null
    var profileStorageManager: ProfileStorageManager? = null
    /**
     * One helper per fragment, reused by every offer click.
     */
    val hitEventHelper=HitEventHelper()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The safe cast yields null when the dialog is not a BottomSheetDialog, and then the
        // expanded state is simply not applied.
        val dialog = dialog as? BottomSheetDialog
        val bottomSheet = dialog?.behavior
        bottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED

        binding = ZingprimeBenefitsHomeBottomsheetBinding.inflate(inflater)

        return binding?.root;
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        zingFirstStorage = ZingFirstStorage()
        zingbusProgressHelper = ZingbusProgressHelper()
        zingbusAppStorage = ZingbusAppStorage()

        // The fragment must be attached to an activity here, because the cast to Context throws if
        // activity is null.
        val sharedPreferencesManager =
            SharedPreferencesManager.getInstance(activity as Context)
        profileStorageManager = ProfileStorageManager(
            activity as Context,
            sharedPreferencesManager
        )

        // The profile is read once and captured by the listeners below, so later changes in
        // storage do not reach this sheet.
        val zingPrimeProfile = zingFirstStorage?.zingPrimeProfile

        binding?.tvZingPrimeSaving?.text =
            "Save upto ₹" + zingPrimeProfile?.maxDiscount + " with zingprime"

        // All offer views are reset to GONE first, so each status branch only has to reveal what
        // it needs.
        binding?.tvDiscountPercentage?.visibility = View.GONE
        binding?.cut?.visibility = View.GONE
        binding?.tvZingPrimeAddActualAmount?.visibility = View.GONE
        binding?.tvZingPrimeAddDiscountedAmount?.visibility = View.GONE
        binding?.clZingPrimeAdd?.visibility = View.GONE
        binding?.tvLimitedTime?.visibility = View.GONE


        // Status matching is exact and case-sensitive; ACTIVE, an unknown status or a null profile
        // matches no revealing branch and leaves the offer hidden.
        if (zingPrimeProfile?.getStatus().equals("ACTIVE")) {
            // everything stays hidden

        } else if (zingPrimeProfile?.getStatus().equals("RENEW")) {

            // A discounted price of 0 shows "Free" instead of an amount.
            if (zingPrimeProfile?.discountedPrice == 0) {
                binding?.tvZingPrimeAddDiscountedAmount?.text = "Renew zingprime for Free"
            } else {
                binding?.tvZingPrimeAddDiscountedAmount?.text =
                    "Renew zingprime for ₹" + zingPrimeProfile?.discountedPrice
            }
            binding?.tvZingPrimeAddActualAmount?.text = "₹" + zingPrimeProfile?.displayPrice
            // Whole-number percentage (display − discounted) × 100 / display, truncated; for
            // example, 499 and 299 give 20000 / 499 = 40, so "40% OFF". A display price of 0 is
            // replaced by 1 as the divisor, so the division never divides by zero.
            binding?.tvDiscountPercentage?.text =
                "${(((zingPrimeProfile?.displayPrice ?: 0) - (zingPrimeProfile?.discountedPrice ?: 0))
                    .times(100)).div((zingPrimeProfile?.displayPrice ?: 0).takeIf { it != 0 } ?: 1)}% OFF"

            binding?.tvZingPrimeAddDiscountedAmount?.visibility = View.VISIBLE
            binding?.clZingPrimeAdd?.visibility = View.VISIBLE

            // The struck-out price, the percentage and the limited-time line appear only when
            // there is a positive saving; otherwise only the discounted text and the button are
            // shown.
            if ((zingPrimeProfile?.displayPrice ?: 0) - (zingPrimeProfile?.discountedPrice ?: 0) > 0) {
                binding?.tvZingPrimeAddActualAmount?.visibility = View.VISIBLE
                binding?.tvDiscountPercentage?.visibility = View.VISIBLE
                binding?.cut?.visibility = View.VISIBLE
                binding?.tvLimitedTime?.text =
                    "Limited Time Offer. Valid for " + zingPrimeProfile?.noOfMonthsValidFor + " months"
                binding?.tvLimitedTime?.visibility = View.VISIBLE
            }

        } else if (zingPrimeProfile?.getStatus().equals("NEW")) {

            // Same layout as RENEW, with "Get" wording for first-time buyers.
            if (zingPrimeProfile?.discountedPrice == 0) {
                binding?.tvZingPrimeAddDiscountedAmount?.text = "Get zingprime for Free"
            } else {
                binding?.tvZingPrimeAddDiscountedAmount?.text =
                    "Get zingprime for ₹" + zingPrimeProfile?.discountedPrice
            }
            binding?.tvZingPrimeAddActualAmount?.text = "₹" + zingPrimeProfile?.displayPrice
            binding?.tvDiscountPercentage?.text =
                "${(((zingPrimeProfile?.displayPrice ?: 0) - (zingPrimeProfile?.discountedPrice ?: 0))
                    .times(100)).div((zingPrimeProfile?.displayPrice ?: 0).takeIf { it != 0 } ?: 1)}% OFF"

            binding?.tvZingPrimeAddDiscountedAmount?.visibility = View.VISIBLE
            binding?.clZingPrimeAdd?.visibility = View.VISIBLE

            if ((zingPrimeProfile?.displayPrice ?: 0) - (zingPrimeProfile?.discountedPrice ?: 0) > 0) {
                binding?.tvZingPrimeAddActualAmount?.visibility = View.VISIBLE
                binding?.tvDiscountPercentage?.visibility = View.VISIBLE
                binding?.cut?.visibility = View.VISIBLE
                binding?.tvLimitedTime?.text =
                    "Limited Time Offer. Valid for " + zingPrimeProfile?.noOfMonthsValidFor + " months"
                binding?.tvLimitedTime?.visibility = View.VISIBLE
            }

        }

        setAdapter()

        binding?.imgCross?.setOnClickListener {
            dismiss()
        }

        // Uses the nullable context, so a tap while the fragment is detached starts nothing.
        binding?.tvKnowMore?.setOnClickListener {
            context?.startActivity(
                Intent(
                    (activity as Context),
                    ZingFirstTermsCondActivityV2::class.java
                )
            )
        }

        // Every click sends the events, posts the popup event and dismisses the sheet, in that
        // order.
        binding?.clZingPrimeAdd?.setOnClickListener {

            val eventMaster = EventMaster()
            hitEventHelper.addKeyForEvents( eventMaster,"mobile_number", profileStorageManager?.mobileNumber+"")
            // The key name comes from HitEventHelper.getViewFrom() and is not a fixed string.
            hitEventHelper.addKeyForEvents( eventMaster,HitEventHelper.getViewFrom(), "Home Screen")
            hitEventHelper.addKeyForEvents(eventMaster, "display_price", "" + zingPrimeProfile?.displayPrice)
            hitEventHelper.addKeyForEvents(eventMaster, "purchase_price", "" + zingPrimeProfile?.discountedPrice)

            // Only RENEW picks the renew event; NEW and any other status send the "Get" event.
            if (zingPrimeProfile?.getStatus().equals("RENEW")) {
                hitEventHelper.hitEvent("Renew zingprime clicked",eventMaster)
            } else {
                hitEventHelper.hitEvent("Get zingprime clicked",eventMaster)
            }


            // Any exception while building or sending this CleverTap event is passed to
            // UsedMethods.failureLog, so the EventBus post and dismiss below still run.
            runCatching {
                val eventMap = HashMap<String, Any>()
                eventMap["view_from"] = "zingStore"
                eventMap["mobile_number"] = profileStorageManager?.mobileNumber ?: ""
                // Here the price is stored as a number, while the first event adds it as a string.
                eventMap["purchase_price"] = zingPrimeProfile?.discountedPrice ?: 0
                if (zingPrimeProfile?.getStatus().equals("RENEW")) {
                    CTUtility.hitEvent("Zingprime Renew Now Clicked", eventMap)
                } else {
                    CTUtility.hitEvent("Zingprime Purchase Now Clicked", eventMap)
                }

            }.onFailure {
                UsedMethods.failureLog(it)
            }




            // Posted before dismiss, so the event goes out from this sheet; any further action is
            // left to its subscribers.
            EventBus.getDefault().post(PrimePurchaseHomeScreenPopup())
            dismiss()
        }
    }

    /**
     * Fills the RecyclerView with three fixed benefit entries, rebuilding the list on every call.
     */
    fun setAdapter() {
        val zingBenefitModelArrayList = java.util.ArrayList<ZingPrimeBenefitsCheckoutModel>()

        zingBenefitModelArrayList.add(
            ZingPrimeBenefitsCheckoutModel(
                "On-Time Guarantee",
                "Redeem 50% refund coupon if your bus is delayed by 45 minutes."
            )
        );
        zingBenefitModelArrayList.add(
            ZingPrimeBenefitsCheckoutModel(
                "Free Cancellation",
                "Cancel your booking for FREE once every month."
            )
        );
        zingBenefitModelArrayList.add(
            ZingPrimeBenefitsCheckoutModel(
                "Free Travel Insurance",
                "Get FREE Travel insurance & coverage worth ₹7.5 Lakhs on every booking"
            )
        );

        // The adapter is null when there is no context, and the list then has no adapter.
        val adapter = context?.let {
            ZingprimeBenefitsCheckoutBottomsheetAdapter(
                it,
                zingBenefitModelArrayList
            )
        }

        binding?.rvZingPrimeBenefits?.adapter = adapter

    }

}
