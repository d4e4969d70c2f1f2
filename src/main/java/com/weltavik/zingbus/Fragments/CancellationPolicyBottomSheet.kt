/*
 * Shows a bottom sheet confirming that a coupon was applied and lays out its refund tiers from one
 * or two CancellationPolicyRules. onCreate sets the dialog style; setupDialog then inflates the
 * layout, fills the coupon line and a before/between refund table, and calls setAdapter for three
 * fixed notes. The sheet dismisses itself when the rule list has any other size, when Done is
 * tapped, and whenever the host pauses.
 */
package com.weltavik.zingbus.Fragments

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltavik.zingbus.Model.CancellationPolicyRules
import com.weltavik.zingbus.R
import com.weltavik.zingbus.adapter.CancellationPoliciesAdapter

/**
 * All three values come through the constructor rather than fragment arguments, and setupDialog
 * reads them directly.
 */
class CancellationPolicyBottomSheet(var cancellationPolicyRulesList:ArrayList<CancellationPolicyRules>,var isConfetiiRequired:Boolean,var  couponName:String) : BottomSheetDialogFragment() {
    /**
     * Assigned in setupDialog and read by setAdapter. Until it is assigned it is null, and
     * setAdapter then does nothing.
     */
    var rvCancellationPolicy:RecyclerView?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialog)


    }

    override fun setupDialog(dialog: Dialog, style: Int) {

        val contentView = View.inflate(context, R.layout.bottomsheet_cancellation_policy, null)
        dialog.setContentView(contentView)


        //full expand bottom sheet
        dialog.setOnShowListener {
            // Runs once the dialog is shown, when the design_bottom_sheet container exists. It
            // sets the behavior to expanded so the sheet opens at full height rather than at its
            // peek height.
            val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }


        // The confetti animation stays visible only when isConfetiiRequired is true.
        if(!isConfetiiRequired){
            dialog.findViewById<LottieAnimationView>(R.id.bgAnim).visibility=View.GONE
        }

        dialog.findViewById<TextView>(R.id.tvCouponCode).text = "$couponName Applied Successfully"

        val tvBefore = dialog.findViewById<TextView>(R.id.tvBefore)
        val clBefore = dialog.findViewById<ConstraintLayout>(R.id.clBefore)
        val tvBeforeRefund = dialog.findViewById<TextView>(R.id.tvBeforeRefund)
        val tvBetween = dialog.findViewById<TextView>(R.id.tvBetween)
        val tvBetweenRefund = dialog.findViewById<TextView>(R.id.tvBetweenRefund)



        // Only one or two rules fill the table. Zero rules, or three or more, go to dismiss()
        // below.
        if(cancellationPolicyRulesList.size in 1..2) {
            // Times are in milliseconds: dividing by 3,600,000 gives hours. For example,
            // 43,200,000 ms shows 12, and 129,600,000 ms shows 36.
            val firstCancellationPolicyHour =
                cancellationPolicyRulesList.get(0).toCancellationTime/(1000*60*60)


            // With one rule, the before row is hidden and the rule's toCancellationTime becomes
            // the "More than" row.
            if(cancellationPolicyRulesList.size==1){
                clBefore.visibility=View.GONE
                tvBetween.text="More than $firstCancellationPolicyHour hours"

                // The refund is 100 minus the cancellation percentage, so 25 gives "75%". A
                // percentage of zero or less shows "100%".
                if(cancellationPolicyRulesList.get(0).cancellationPercentage>0) {
                    tvBetweenRefund.text =
                        "${100 - cancellationPolicyRulesList.get(0).cancellationPercentage}%"
                }else{
                    tvBetweenRefund.text="100%"
                }


            } else{
                // With two rules, rule 0 feeds the before row using the same refund arithmetic,
                // and rule 1 fills the between row below.
                tvBefore.text = "Before $firstCancellationPolicyHour hours"
                clBefore.visibility = View.VISIBLE

                if(cancellationPolicyRulesList.get(0).cancellationPercentage>0) {
                    tvBeforeRefund.text =
                        "${100 - cancellationPolicyRulesList.get(0).cancellationPercentage}%"
                }else{
                    tvBeforeRefund.text="100%"
                }
            }


            if(cancellationPolicyRulesList.size==2){
                // Rule 1 gives the window from fromCancellationTime to toCancellationTime, in
                // hours, and a toCancellationTime of zero or less shows 0. For example, from
                // 43,200,000 ms to 0 gives "Between 12 hours and 0 hours".
                tvBetween.text="Between ${((cancellationPolicyRulesList.get(1).fromCancellationTime)/(1000*60*60))} hours and ${if (cancellationPolicyRulesList.get(1).toCancellationTime>0) ((cancellationPolicyRulesList.get(1).toCancellationTime)/(1000*60*60)) else 0} hours"
                // This row has no positive check: a percentage of 40 gives "60%", and 0 gives
                // "100%" by the same subtraction.
                tvBetweenRefund.text="${100-cancellationPolicyRulesList.get(1).cancellationPercentage}%"
            }
        }else{
            // Dismisses while setupDialog is still running, and the setup lines below still
            // execute.
            dismiss()
        }



        // Must be assigned before the setAdapter() call at the end, which reads this field.
        rvCancellationPolicy = dialog.findViewById(R.id.rvCancellationPolicy)

        // Done only closes the sheet and passes nothing back to the caller.
        dialog.findViewById<Button>(R.id.btnDone).setOnClickListener {
            dismiss()
        }


        setAdapter()
    }

    /**
     * Fixed notes shared by every policy, shown in rvCancellationPolicy through the same adapter
     * the policy screen uses.
     */
    fun setAdapter(){
        val list = arrayListOf<String>(
            "If the cancellation is done after the journey time then no refund will be processed.",
            "The said policy is applicable on tickets booked by ridewave.example (web or mobile) and the ridewave app only.",
            "For tickets booked from any other channel or OTA partner, the cancellation policy as mentioned by the channel/OTA partner will be applicable."
        )


        val adapter=CancellationPoliciesAdapter(list)
        rvCancellationPolicy?.adapter=adapter
    }

    override fun onPause() {
        super.onPause()
        // Closes the sheet whenever the host pauses, so it is gone when the user returns rather
        // than shown again.
        dismiss()
    }
}
