/*
 * Shows one coupon from ZingFirstStorage in a bottom sheet and lets the user redeem it for
 * zingcash. The "pos" argument picks the coupon: -1 selects the gold coupon, which is first
 * converted to a ZingFirstItemModel, and any other value indexes the zingCoupon list.
 * onViewCreated then fills the views in either the redeemable or the locked style, depending on
 * activeForPurchase. The proceed button builds a one-element purchase list, passes it to
 * couponPurchaseListener and closes the sheet. The binding is created in onCreateView, so it
 * exists before onViewCreated reads it, and the caller must set the listener before the button is
 * tapped.
 */
package com.weltavik.zingbus.zingFirst.fragments

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.databinding.FragmentZingPrimePurchaseCouponsBottomSheetBinding
import com.weltavik.zingbus.zingFirst.BuyCouponListener
import com.weltavik.zingbus.zingFirst.PurchaseModel
import com.weltavik.zingbus.zingFirst.response.goldCoupon.GoldCoupon
import com.weltavik.zingbus.zingFirst.response.storeResponse.ZingFirstCouponModel
import com.weltavik.zingbus.zingFirst.response.storeResponse.ZingFirstItemModel
import com.weltavik.zingbus.zingFirst.storage.ZingFirstStorage

class ZingPrimePurchaseCouponsBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Stays 0 when the "pos" argument is absent, so the sheet then shows the first entry of the
     * coupon list.
     */
    var pos: Int = 0
    var itemForPurchase: ZingFirstItemModel? = null
    var listCoupon: ArrayList<ZingFirstItemModel>? = null
    var binding: FragmentZingPrimePurchaseCouponsBottomSheetBinding? = null
    /**
     * Tracks whether the terms-and-conditions section is expanded; it starts collapsed and only
     * the header click handler flips it.
     */
    var tancCVisible = false
    /**
     * When this is null, tapping proceed only dismisses the sheet and sends no purchase.
     */
    var couponPurchaseListener: BuyCouponListener? = null
    private var zingFirstStorage = ZingFirstStorage()
    var termsAndConditionText: LinearLayout? = null
    var dropDownIv: ImageView? = null
    var termsAndCondHdr: ConstraintLayout? = null
    var hitEventHelper = HitEventHelper()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The safe cast yields null for any dialog that is not a BottomSheetDialog, and the expand
        // request is then skipped.
        val dialog = dialog as? BottomSheetDialog
        val behavior = dialog?.behavior
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // attachToRoot is false because the fragment returns the root and the dialog attaches it.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_zing_prime_purchase_coupons_bottom_sheet,
            container,
            false
        )
        return binding?.root
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt returns 0 for a missing key, and a null arguments bundle also falls back to 0.
        pos = arguments?.getInt("pos") ?: 0

        if (pos == -1){
            itemForPurchase = zingFirstStorage?.goldCoupon?.let { getZingFirstItemModel(it) }
        }else{
            // If the cast fails, listCoupon is null and itemForPurchase stays null; otherwise pos
            // must lie within the list size, or get throws.
            listCoupon = zingFirstStorage?.zingCoupon as? ArrayList<ZingFirstItemModel>
            itemForPurchase = listCoupon?.get(pos)
        }

        termsAndConditionText = binding?.tAndCTv
        dropDownIv = binding?.dropDownIv
        termsAndCondHdr = binding?.termsAndCondTv

        // Only an explicit true counts as active; false or null gives the locked layout with a
        // disabled button.
        if (itemForPurchase?.activeForPurchase == true) {
            binding?.couponLockedLay?.visibility = View.GONE
            binding?.activeCoupLay?.visibility = View.VISIBLE

            binding?.couponsBg?.setImageDrawable(context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.v2_zingfirst_coupon_active_bg
                )
            })
            binding?.inActiveCoupLay?.visibility = View.GONE
            context?.let { ctx ->
                binding?.btnProceed?.background?.setTint(
                    ContextCompat.getColor(
                        ctx, R.color.bpurple
                    )
                )
            }
            binding?.btnProceed?.isEnabled = true
            // For example, zingCash 150 gives "Redeem @ 150 zingcash"; a null item would print
            // "null" here.
            binding?.offerAmount?.text = "Redeem @ ${itemForPurchase?.zingCash} zingcash"
            binding?.btnProceed?.text = "Redeem Coupon @ ${itemForPurchase?.zingCash} zingcash"
        } else {
            binding?.btnProceed?.text = "Coupon Locked"
            binding?.btnProceed?.isEnabled = false
            binding?.couponLockedLay?.visibility = View.VISIBLE
            binding?.activeCoupLay?.visibility = View.GONE

            binding?.couponsBg?.setImageDrawable(context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.v2_zingfirst_coupon_inactive_bg
                )
            })
            binding?.inActiveCoupLay?.visibility = View.VISIBLE
            context?.let { ctx ->
                binding?.btnProceed?.background?.setTint(
                    ContextCompat.getColor(
                        ctx, R.color.view
                    )
                )
            }
            binding?.offerAmount?.text = "Redeem @ ${itemForPurchase?.zingCash} zingcash"
            // For example, minBookingsToActivate 2, noOfBookingsDoneByUser 3 and
            // totalBookingsToActivate 5 give "Complete 2 more zingbus rides to unlock" and
            // "Completed rides 3/5".
            binding?.completeRidesTv?.text = "Complete ${itemForPurchase?.minBookingsToActivate} more " +
                    "zingbus rides to unlock"

            binding?.compRidesTv?.text = "Completed rides ${itemForPurchase?.noOfBookingsDoneByUser}" +
                    "/${itemForPurchase?.totalBookingsToActivate}"
            context?.let { ctx ->
                binding?.btnProceed?.background?.setTint(
                    ContextCompat.getColor(ctx, R.color.view)
                )
            }
        }

        // The code is written to both the active and the inactive layout, since only one of them
        // is visible.
        binding?.couponCodeTv?.text = itemForPurchase?.coupon?.couponCode
        binding?.tvInActiveCouponCode?.text = itemForPurchase?.coupon?.couponCode
        binding?.tvDetail?.text = "Valid for ${itemForPurchase?.noOfDaysValidFor} days from the "+
                "date of redemption"


        // Only the exact string "PERCENTAGE" takes this branch; any other type, including null, is
        // shown as a flat rupee amount.
        if(itemForPurchase?.coupon?.couponType == "PERCENTAGE" ){
            // For example, couponValue 10 and maxDiscount 100 give "Get flat 10% OFF" with "upto
            // ₹100" on a second line.
            binding?.offerTxt?.text = "Get flat ${itemForPurchase?.coupon?.couponValue}% OFF \n upto ₹${itemForPurchase?.coupon?.maxDiscount}"
            binding?.tvInActiveCouponOffer?.text = "Get flat ${itemForPurchase?.coupon?.couponValue}% OFF \n upto ₹${itemForPurchase?.coupon?.maxDiscount}"
            var txt2 = "<font color=#0CB77D>Extra ${itemForPurchase?.coupon?.couponValue}%</font><font color=#292929> OFF on one ride with \n ${itemForPurchase?.coupon?.couponCode}</font>"
            // Html.fromHtml turns the font tags into colored spans, so the "Extra" part and the
            // rest of the heading show in two different colors.
            binding?.hdrTitleTv?.text = Html.fromHtml(txt2)
            binding?.tvDetail2?.text = "The coupon gives a discount benefit of ${itemForPurchase?.coupon?.couponValue}% up to ₹${itemForPurchase?.coupon?.maxDiscount}"
        }else{
            binding?.offerTxt?.text = "Get flat ₹${itemForPurchase?.coupon?.couponValue} OFF"
            binding?.tvInActiveCouponOffer?.text = "Get flat ₹${itemForPurchase?.coupon?.couponValue} OFF"
            var txt2 = "<font color=#0CB77D>Extra ₹${itemForPurchase?.coupon?.couponValue}</font><font color=#292929> OFF on one ride with \n ${itemForPurchase?.coupon?.couponCode}</font>"
            binding?.hdrTitleTv?.text = Html.fromHtml(txt2)
            binding?.tvDetail2?.text = "The coupon gives a discount benefit of ₹${itemForPurchase?.coupon?.couponValue}"
        }

        binding?.btnProceed?.setOnClickListener {
            purchaseClicked()
        }
        binding?.closeIv?.setOnClickListener {
            this.dismiss()
        }
        // Each tap toggles the terms text between VISIBLE and GONE and swaps the arrow icon
        // between up and down, keeping tancCVisible in step.
        termsAndCondHdr?.setOnClickListener{
            if (!tancCVisible) {
                termsAndConditionText?.visibility = View.VISIBLE
                dropDownIv?.setImageDrawable(context?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.drop_up_ic
                    )
                })
                tancCVisible = true
            } else {
                termsAndConditionText?.visibility = View.GONE
                dropDownIv?.setImageDrawable(context?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.drop_down_purple_ic
                    )
                })
                tancCVisible = false
            }
        }
    }

    /**
     * Wraps the shown item in a single PurchaseModel of type "COUPON" and sends it with the
     * "coupon" key to the listener.
     */
    fun purchaseClicked() {
        couponPurchaseListener?.let {
            val purchaseModel = PurchaseModel()
            val listObjects= arrayListOf<PurchaseModel>()
            purchaseModel.apply {
                type = "COUPON"
                // A missing zingCash is sent as 0, while a missing id is passed on as null.
                zingCashAmount = itemForPurchase?.zingCash ?: 0
                zingStoreItemId = itemForPurchase?._id
            }
            listObjects.add(purchaseModel)
            it.purchaseClicked("coupon", listObjects)
        }

        // Runs whether or not a listener was set, so the sheet always closes after proceed.
        dismiss()

    }

    /** Converts a gold coupon into a store item model. */
    private fun getZingFirstItemModel(goldCoupon: GoldCoupon): ZingFirstItemModel {
        // Copies only these fields; the booking counts are not copied and keep the
        // ZingFirstItemModel defaults, which the locked layout then shows for a gold coupon.
        return ZingFirstItemModel().apply {
            activeForPurchase = goldCoupon.activeForPurchase
            zingCash = goldCoupon.zingCash
            _id = goldCoupon._id
            noOfDaysValidFor = goldCoupon.noOfDaysValidFor
            coupon = ZingFirstCouponModel().apply {
                // goldCoupon.coupon is read without a null check, so the gold coupon must carry a
                // coupon object.
                couponCode = goldCoupon.coupon.couponCode
                maxDiscount = goldCoupon.coupon.maxDiscount
                couponValue = goldCoupon.coupon.couponValue
                couponType = goldCoupon.coupon.couponType
            }
        }

    }
}
