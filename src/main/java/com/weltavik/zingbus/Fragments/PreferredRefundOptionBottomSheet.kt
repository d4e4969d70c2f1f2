/*
 * Lets the user pick a cashback or a discount coupon for an on-time guarantee claim. The two
 * amount texts come in through the constructor, are kept across recreation with saved state, and
 * are shown in the radio button labels. Tapping Done sends an analytics event and posts a
 * ClaimTypeEvent on the default EventBus with "Cashback" or "Coupon", then dismisses.
 */
package com.weltavik.zingbus.Fragments

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltavik.zingbus.Model.ClaimTypeEvent
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import org.greenrobot.eventbus.EventBus

/**
 * Both parameters default to empty text, so Kotlin also produces the no-argument constructor used
 * when the system recreates the fragment; the real values then come back from saved state.
 */
class PreferredRefundOptionBottomSheet(
    var onTimeCashBackValue: String = "",
    var onTimeCouponValue: String = ""
    ) : BottomSheetDialogFragment() {

    var hitEventHelper: HitEventHelper?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            // The current value is the fallback, so a missing key leaves the constructor value
            // unchanged.
            onTimeCashBackValue = it.getString("onTimeCashBackValue", onTimeCashBackValue)
            onTimeCouponValue = it.getString("onTimeCouponValue", onTimeCouponValue)
        }
        setStyle(
            STYLE_NORMAL,
            R.style.CustomBottomSheetDialog
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("onTimeCashBackValue", onTimeCashBackValue)
        outState.putString("onTimeCouponValue", onTimeCouponValue)
    }

    /**
     * Builds the content here instead of in onCreateView; hitEventHelper is created here too, so
     * hitEvents before this point would do nothing through its safe calls.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        val contentView = View.inflate(context, R.layout.bottom_sheet_preferred_refund_option, null)
        dialog.setContentView(contentView)

        hitEventHelper = HitEventHelper()

        val rbInstantRefund = dialog.findViewById<RadioButton>(R.id.rbInstantRefund)
        val rbDiscountCoupon = dialog.findViewById<RadioButton>(R.id.rbDiscountCoupon)

        rbInstantRefund.setText("Get instant ${onTimeCashBackValue} cash back")
        rbDiscountCoupon.setText("Get a ${onTimeCouponValue} discount coupon")

        val rbRefundOption = dialog.findViewById<RadioGroup>(R.id.rbRefundOption)
        val btnDone = dialog.findViewById<Button>(R.id.btnDone)

        btnDone.setOnClickListener {

            hitEvents("My Bookings Claim Request Done Clicked")

            // Only an explicit instant-refund choice posts "Cashback"; a coupon choice, or no
            // selection (id -1), posts "Coupon".
            if (rbRefundOption.checkedRadioButtonId == R.id.rbInstantRefund) {
                EventBus.getDefault().post(ClaimTypeEvent("Cashback"))
            }
            else
            {
                EventBus.getDefault().post(ClaimTypeEvent("Coupon"))
            }
            dismiss()
        }
    }

    private fun hitEvents(eventName: String){

        // Nullable because each call goes through the nullable helper and its result is
        // reassigned.
        var eventMap: EventMaster? = EventMaster()
        eventMap = hitEventHelper?.addKeyForEvents(eventMap, HitEventHelper.getViewFrom(), "My Bookings Screen")
        eventMap = hitEventHelper?.addKeyForEvents(eventMap, "ZG_name", "On Time Guarantee")
        hitEventHelper?.hitEvent(eventName, eventMap)
    }

}
