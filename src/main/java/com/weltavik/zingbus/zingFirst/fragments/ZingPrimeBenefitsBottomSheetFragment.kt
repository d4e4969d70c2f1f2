/*
 * Shows a bottom sheet listing membership benefits, with texts built from the discount, ride
 * count, cap, insurance and refund figures read from a ZingFirstStorage instance. onCreateView
 * asks the dialog to open fully expanded and inflates the layout. onViewCreated then binds the
 * views, fills the texts and wires three taps: close, expand or collapse the terms section, and
 * forward insurance-detail requests to an externally assigned listener. The tancCVisible flag is
 * the only state shared between taps.
 */
package com.weltavik.zingbus.zingFirst.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltavik.zingbus.R
import com.weltavik.zingbus.zingFirst.FreeInsuranceDetailListener
import com.weltavik.zingbus.zingFirst.storage.ZingFirstStorage

class ZingPrimeBenefitsBottomSheetFragment : BottomSheetDialogFragment() {

    var termsAndConditionText: NestedScrollView? = null
    var dropDownIv: ImageView? = null
    /**
     * Mirrors whether the terms text is showing; it starts false, so the first tap on the header
     * expands it.
     */
    var tancCVisible = false
    var termsAndCondHdr: ConstraintLayout? = null
    var tv_insurance_Det: TextView? = null
    var tv_hdr1: TextView? = null
    var tv_des1: TextView?= null
    var tv_hdr2:TextView?= null
    var tv_des2: TextView?= null
    var tv_hdr3:TextView?= null
    var tv_des3: TextView?= null
    var validTcTxt: TextView?= null
    var benifitTcTxt: TextView?= null
    var tv_hdr4:TextView?= null
    /**
     * Assigned by the host before display; while it is null, tapping the insurance details link
     * does nothing.
     */
    var listener: FreeInsuranceDetailListener? = null
    var tv_des4: TextView?= null
    var isRenew = false
    var zingFirstStorage: ZingFirstStorage? = null
    /**
     * The safe cast skips the expanded-state request if the dialog is not a BottomSheetDialog. The
     * view is inflated unattached because the fragment framework adds it to the container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        return inflater.inflate(
            R.layout.fragment_zing_prime_benefits_bottom_sheet, container, false
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lookups happen here rather than in onCreateView because the inflated view only exists
        // after that method returns.
        termsAndConditionText = view.findViewById(R.id.tAndCTv)
        dropDownIv = view.findViewById(R.id.dropDownIv)
        termsAndCondHdr = view.findViewById(R.id.termsAndCondTv)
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
        // Every figure below comes from zingPrimeBenefits on this one instance; with discountValue
        // 10 the header reads "Extra 10% OFF".
        zingFirstStorage = ZingFirstStorage()
        tv_hdr1?.text  = "Extra "+zingFirstStorage?.zingPrimeBenefits?.discountValue+"% OFF"
        // With discountValue 10, noOfBookingValidFor 5 and maxDiscount 100, this reads "Get an
        // extra 10% off* on 5 zingbus rides, up to ₹100." followed by the Zingcash note.
        tv_des1?.text  = "Get an extra "+zingFirstStorage?.zingPrimeBenefits?.discountValue+"% off* on "+zingFirstStorage?.zingPrimeBenefits?.noOfBookingValidFor+" zingbus rides, up to ₹"+zingFirstStorage?.zingPrimeBenefits?.maxDiscount+".  " +
                "Applicable over existing discounts (Zingcash)"
        tv_des2?.text = "Zingprime members enjoy FREE travel protection and coverage worth ₹"+zingFirstStorage?.zingPrimeBenefits?.freeTravelInsurance?.freeTravelInsurance+" on every zingbus booking"
        // Unlike the other benefit rows, the cancellation header and description are fixed strings
        // and do not depend on storage.
        tv_hdr3?.text = "Free booking cancellation"
        tv_des3?.text = "zingPrime members can cancel once for FREE every 30 rolling days"
        // The refund percentage comes from zingBusProtection.value, turned into text before being
        // joined.
        tv_des4?.text = "Get "+zingFirstStorage?.zingPrimeBenefits?.zingBusProtection?.value.toString()+"% refund on amount if zingbus cancels the zingbus trip"

        validTcTxt?.text = "Zingprime is valid for total "+zingFirstStorage?.zingPrimeBenefits?.noOfBookingValidFor+" zingbus rides"

        benifitTcTxt?.text = "It provides a discount benefit of "+zingFirstStorage?.zingPrimeBenefits?.discountValue+"% up to ₹"+zingFirstStorage?.zingPrimeBenefits?.maxDiscount+" per ride"

        view.findViewById<ImageView>(R.id.closeIv).setOnClickListener {
            dismiss()
        }


        // Toggles the terms and conditions section and its arrow icon
        termsAndCondHdr?.setOnClickListener {
                // The flag, not the view's current visibility, picks the branch, so the arrow icon
                // and the section stay in step only while nothing else changes either one.
                if(!tancCVisible) {
                    termsAndConditionText?.visibility = View.VISIBLE
                    dropDownIv?.setImageDrawable(
                        context?.let { ContextCompat.getDrawable(it, R.drawable.drop_up_ic) }
                    )
                    tancCVisible = true
                }
                else
                {
                    termsAndConditionText?.visibility = View.GONE
                    dropDownIv?.setImageDrawable(
                        context?.let { ContextCompat.getDrawable(it, R.drawable.drop_down_purple_ic) }
                    )
                    tancCVisible = false
                }
        }

        tv_insurance_Det?.setOnClickListener{
            // The fragment does not show insurance details itself and relies on the listener to do
            // so.
            listener?.showInsuranceDetails()
        }
    }

    /**
     * The dialog created for this fragment uses this style instead of the default bottom sheet
     * theme.
     */
    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog // Set the custom theme here
    }

}
