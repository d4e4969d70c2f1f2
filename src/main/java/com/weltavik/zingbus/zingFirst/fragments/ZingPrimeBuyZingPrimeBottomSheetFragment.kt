/*
 * Shows the zingprime membership offer in a bottom sheet, filling its benefit texts and prices
 * from a new ZingFirstStorage and from the launch arguments. onCreateView asks the dialog to open
 * expanded and inflates the layout, then onViewCreated reads the arguments, binds the views,
 * writes the texts and wires the click handlers. A proceed tap builds a one-item purchase list for
 * couponPurchaseListener, and the insurance link forwards to listener. The host must assign both
 * listeners before the user taps, or those taps only dismiss or do nothing.
 */
package com.weltavik.zingbus.zingFirst.fragments

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltavik.zingbus.R
import com.weltavik.zingbus.zingFirst.BuyCouponListener
import com.weltavik.zingbus.zingFirst.FreeInsuranceDetailListener
import com.weltavik.zingbus.zingFirst.PurchaseModel
import com.weltavik.zingbus.zingFirst.ZingFirstUtils
import com.weltavik.zingbus.zingFirst.storage.ZingFirstStorage

class ZingPrimeBuyZingPrimeBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Receives the purchase request built in the proceed handler; when null, a proceed tap only
     * dismisses the sheet.
     */
    var couponPurchaseListener: BuyCouponListener? = null
    /**
     * Called from the insurance details link, which is visible only when the viewDet argument is
     * true.
     */
    var listener: FreeInsuranceDetailListener? = null

    var zingFirstStorage: ZingFirstStorage? = null

    /**
     * Comes from the basePrice argument and is sent as the purchase amount, so a missing argument
     * sends 0.
     */
    var basePrice: Int = 0
    var viewDet: Boolean = false
    var isRenew:Boolean = false
    /**
     * When true, the proceed button is hidden, so no purchase can start from this sheet.
     */
    var addValueCardForPurchase: Boolean? =  false
    override fun getTheme() = R.style.CustomBottomSheetDialog

    /**
     *    UI Components
     **/
    var termsAndConditionText: NestedScrollView? = null
    var dropDownIv: ImageView? = null
    var termsAndCondHdr: ConstraintLayout? = null
    var btnProceed: Button? = null
    var tv_insurance_Det: TextView? = null
    var tv_hdr1:TextView? = null
    var tv_hdr2:TextView? = null
    var tv_hdr3:TextView? = null
    var tv_hdr4:TextView? = null
    var tv_des1:TextView? = null
    var tv_des2:TextView? = null
    var tv_des3:TextView? = null
    var tv_des4:TextView? = null
    var validTcTxt:TextView? = null
    var benifitTcTxt:TextView? = null

    /**
     *    Variables
     **/

    var tancCVisible: Boolean = false

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
            // The safe cast yields null for any dialog that is not a BottomSheetDialog, and then
            // the state change is skipped.
            val dialog = dialog as? BottomSheetDialog
            // Expanded state opens the sheet at full height instead of its collapsed peek height.
            dialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        return inflater.inflate(R.layout.fragment_zing_prime_buy_zing_prime_bottom_sheet, container, false);
    }

    /**
     *    onViewCreated method
     **/
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null arguments and a missing key both give false, which hides the insurance details
        // link.
        viewDet = arguments?.getBoolean("viewDet", false)?:false
        addValueCardForPurchase = arguments?.getBoolean("addValueCardForPurchase", false)?:false
        // getInt returns 0 for a missing key, and the elvis covers null arguments, so basePrice is
        // never left unset.
        basePrice = arguments?.getInt("basePrice")?:0
        termsAndConditionText = view.findViewById(R.id.tAndCTv)
        dropDownIv = view.findViewById(R.id.dropDownIv)
        termsAndCondHdr = view.findViewById(R.id.termsAndCondTv)
        btnProceed = view.findViewById(R.id.btnProceed)
        tv_insurance_Det = view.findViewById(R.id.travelInsuranceViewDetails)
        tv_hdr1 = view.findViewById(R.id.tv_hdr1)
        tv_des1 = view.findViewById(R.id.tv_des1)
        tv_hdr2 = view.findViewById(R.id.tv_hdr2)
        tv_des2 = view.findViewById(R.id.tv_des2)
        tv_hdr3 = view.findViewById(R.id.tv_hdr3)
        tv_des3 = view.findViewById(R.id.tv_des3)
        tv_hdr4 = view.findViewById(R.id.tv_hdr4)
        tv_des4 = view.findViewById(R.id.tv_des4)
        validTcTxt = view.findViewById(R.id.validTcTxt)
        benifitTcTxt = view.findViewById(R.id.benifitTcTxt)

        // A new storage instance is made on each view creation, and every text below reads from
        // it.
        zingFirstStorage = ZingFirstStorage()
        isRenew = ZingFirstUtils.isRenew(zingFirstStorage)
        tv_insurance_Det?.visibility = if(viewDet) View.VISIBLE else View.GONE

        val lowPrice = zingFirstStorage?.getZingPrimeBenefits()?.zingPassDetails?.zingpassLowPrice
        val highPrice = zingFirstStorage?.getZingPrimeBenefits()?.zingPassDetails?.zingpassHighPrice

        // Only a history value of exactly true picks the renew wording; false or null picks the
        // add wording, and both strike through the high price before the low one.
        btnProceed?.text = if(zingFirstStorage?.getzingpassHistory() == true){
            Html.fromHtml("Renew zingprime @ <strike>₹${highPrice}</strike> ₹${lowPrice}")
        }else{
            Html.fromHtml("Add zingprime @ <strike>₹${highPrice}</strike> ₹${lowPrice}")
        }

        if(addValueCardForPurchase == true){
            btnProceed?.visibility = View.GONE
        }

        // Uses the larger of the two discount percentages, counting a missing value as 0; for
        // example, 10 and 15 give 15, and equal values take the second branch with the same
        // number.
        val discountValue = if((zingFirstStorage?.getZingPass()?.discountValue?:0) > (zingFirstStorage?.getZingPass()?.gdsDiscountValue?:0)){
            zingFirstStorage?.getZingPass()?.discountValue?:0
        }else{
            zingFirstStorage?.getZingPass()?.gdsDiscountValue?:0
        }

        // Picks the larger rupee cap the same way; for example, maxDiscount 100 and gdsMaxDiscount
        // 150 give 150, which appears in both the benefit text and the terms line.
        val maxDiscountOnBooking = if((zingFirstStorage?.getZingPass()?.maxDiscount?:0) > (zingFirstStorage?.getZingPass()?.gdsMaxDiscount?:0)){
            zingFirstStorage?.getZingPass()?.maxDiscount?:0
        }else{
            zingFirstStorage?.getZingPass()?.gdsMaxDiscount?:0
        }
        tv_hdr1?.text = "Upto ${discountValue}% OFF"
        tv_des1?.text = "Get an upto ${discountValue}% off* on ${zingFirstStorage?.getZingPrimeBenefits()?.noOfBookingValidFor} zingbus rides, up to ₹${maxDiscountOnBooking}.  Applicable over existing discounts (Zingcash)"

        tv_des2?.text = "Zingprime members enjoy FREE travel protection and coverage worth ₹" +
                "${zingFirstStorage?.getZingPrimeBenefits()?.freeTravelInsurance?.freeTravelInsurance} on every zingbus booking"

        tv_hdr3?.text = "Free booking cancellation"
        tv_des3?.text = "zingPrime members can cancel once for FREE every 30 rolling days"

        tv_des4?.text = "Get ${zingFirstStorage?.getZingPrimeBenefits()?.zingBusProtection?.value}% refund on amount if zingbus cancels the zingbus trip"

        validTcTxt?.text = "Zingprime is valid for total ${zingFirstStorage?.getZingPrimeBenefits()?.noOfBookingValidFor} Zingbus rides"
        // Reuses the two maxima computed above, so the terms text matches the first benefit card.
        benifitTcTxt?.text = "It provides a discount benefit of upto ${discountValue}% (₹${maxDiscountOnBooking} per ride)"

        btnProceed?.setOnClickListener{

            // The list always holds a single PASS item whose amount is basePrice and whose item id
            // is the pass _id, which is null when storage has no pass.
            val pricingServicesArr = ArrayList<PurchaseModel>()
            val pricingData = PurchaseModel()
            pricingData.apply {
                this.type = "PASS"
                this.amount = this@ZingPrimeBuyZingPrimeBottomSheetFragment.basePrice
                this.zingStoreItemId = zingFirstStorage?.getZingPass()?._id
            }
            pricingServicesArr.add(pricingData)

            // The purchase is tagged "value_card" whichever wording the button shows.
            couponPurchaseListener?.purchaseClicked("value_card", pricingServicesArr)

            // Dismisses even when no listener is set, so the tap is never reported in that case.
            dismiss()
        }

        view.findViewById<ImageView>(R.id.closeIv).setOnClickListener {
            dismiss()
        }

        /**
         *     Terms and Conditions drop-down
         **/
        termsAndCondHdr?.setOnClickListener {
            // tancCVisible starts false, so the first tap shows the terms and switches to the up
            // arrow, and the next tap reverses both.
            if (!tancCVisible) {
                termsAndConditionText?.visibility = View.VISIBLE
                dropDownIv?.setImageDrawable(
                    this.context?.let {
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.drop_up_ic
                        )
                    }
                )
                tancCVisible = true
            } else {
                termsAndConditionText?.visibility = View.GONE
                dropDownIv?.setImageDrawable(
                    this.context?.let {
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.drop_down_purple_ic
                        )
                    }
                )
                tancCVisible = false
            }
        }

        /**
         *     Listeners
         **/
        tv_insurance_Det?.setOnClickListener {
            // Does nothing when listener is null.
            listener?.showInsuranceDetails()
        }

    }

}
