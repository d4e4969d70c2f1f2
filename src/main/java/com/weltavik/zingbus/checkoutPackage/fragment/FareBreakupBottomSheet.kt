/*
 * Shows a checkout fare breakdown in a bottom sheet: base fees, discounts, optional purchases and
 * the net payable amount, all taken from a PriceData and the flags given to the full constructor.
 * onViewCreated fills each row through small helpers that set a TextView's text and switch its
 * RelativeLayout between GONE and VISIBLE depending on the value. Amounts are cut to whole rupees
 * by toInt, so 149.9 shows as "₹149". Ticking the Climes checkbox redraws the Climes and net
 * amount rows here and reports the new state through FareBreakupInterface. The sheet closes itself
 * whenever it is paused.
 */
package com.weltavik.zingbus.checkoutPackage.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltavik.zingbus.Model.PriceData
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.StaticFields
import com.weltavik.zingbus.activity.ClimesActivity
import com.weltavik.zingbus.checkoutPackage.FareBreakupInterface
import com.weltavik.zingbus.databinding.BottomSheetFareBreakupBinding
import com.weltavik.zingbus.storage.SelectedBusStorageManager
import com.weltavik.zingbus.storage.SharedPreferencesManager

import java.io.Serializable

/**
 * Holds all display inputs in mutable fields rather than in the fragment's arguments Bundle, so an
 * instance built with the empty constructor starts with these defaults.
 */
class FareBreakupBottomSheet : BottomSheetDialogFragment {
    var binding: BottomSheetFareBreakupBinding? = null
    var couponCode: String = ""
    var priceObject: PriceData? = null
    var isClimesChecked: Boolean = false
    var hitEventHelper: HitEventHelper? = null
    var addValueCardForPurchase: Boolean = false
    var isMaxxService: Boolean = false
    var purchaseAndUseLoyaltyPass: Boolean = false
    var selectedBusStorageManager: SelectedBusStorageManager? = null
    /**
     * Rupee amount of the Climes option; the Climes section appears only when this is above zero,
     * and climesUI adds or subtracts it from the net amount.
     */
    var climesAmount: Int = 0
    var clickInterface: FareBreakupInterface? = null
    var useLoyaltyPass: Boolean = false
    var purchaseAndUseEarlyAccessCard: Boolean = false

    /**
     * With this constructor priceObject stays null, so every row helper gets null and
     * clickInterface callbacks go nowhere.
     */
    constructor()

    constructor(priceObject: PriceData,
                isClimesChecked: Boolean,
                couponCode: String,
                addValueCardForPurchase: Boolean,
                isMaxxService: Boolean,
                purchaseAndUseLoyaltyPass: Boolean,
                climesAmount: Int,
                clickInterface: FareBreakupInterface,
                useLoyaltyPass: Boolean,
                purchaseAndUseEarlyAccessCard: Boolean) {
        this.priceObject = priceObject
        this.isClimesChecked = isClimesChecked
        this.couponCode = couponCode
        this.addValueCardForPurchase = addValueCardForPurchase
        this.isMaxxService = isMaxxService
        this.purchaseAndUseLoyaltyPass = purchaseAndUseLoyaltyPass
        this.climesAmount = climesAmount
        this.clickInterface = clickInterface
        this.useLoyaltyPass = useLoyaltyPass
        this.purchaseAndUseEarlyAccessCard = purchaseAndUseEarlyAccessCard
    }

     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_fare_breakup, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectedBusStorageManager = SelectedBusStorageManager(context,
                SharedPreferencesManager.getInstance(context)
        )
        hitEventHelper = HitEventHelper()
        setDataToNormalTextLabel(binding?.rlBaseFare, binding?.tvBaseFareValue, priceObject?.basePrice)
        setDataToNormalTextLabel(binding?.rlConvenienceFare, binding?.tvConvenienceFareValue, priceObject?.convenienceCharge)
        // The grand total uses the variant that shows zero too; a null price leaves the row's
        // visibility as the layout set it.
        setDataToNormalTextLabelWithoutZero(binding?.rlGrandTotal, binding?.tvGrandTotalValue, priceObject?.discountedTotalPrice)
        setDataToDiscountedLabels(binding?.rlZingPrimeDiscount, binding?.tvZingPrimeValue, priceObject?.zingpassDiscount)
        // The early access card discount is not a Float, so it is converted to fit the shared
        // helper.
        setDataToDiscountedLabels(binding?.rlEacDiscount, binding?.tvEacDiscount, priceObject?.earlyAccessCardDiscount?.toFloat())
        setDataToDiscountedLabels(binding?.rlZingCashDiscount, binding?.tvZingcashValue, priceObject?.zingCashDiscount)
        setDataToDiscountedLabels(binding?.rlCoupon, binding?.tvCouponValue, priceObject?.couponValue)
        // The coupon label shows the code from StaticFields in brackets whenever that value is
        // non-empty.
        if(StaticFields.getRemoveCoupon() != ""){
            binding?.tvCoupon?.text = "Coupon (" + StaticFields.getRemoveCoupon() + ")"
        }
        setDataToDiscountedLabels(binding?.rlValuebusSpecialDiscount, binding?.tvValuebusDiscountValue, priceObject?.valuebusDiscount)
        setDataToDiscountedLabels(binding?.rlOtherDiscount, binding?.tvOtherDiscountValue, priceObject?.gdsDiscount)
        // The route pass discount is a Double, so it goes through the Double version of the
        // discount helper.
        setDataToDiscountedFloatLabels(binding?.rlRoutepassDiscount, binding?.tvRoutepassValue, priceObject?.routePassDiscount)
        // GST is hidden first, so it stays hidden only when gst is null; any non-null value, zero
        // included, shows the row.
        binding?.rLGst?.visibility = View.GONE
        setDataToNormalTextLabelWithoutZero(binding?.rLGst, binding?.tvGstValue, priceObject?.gst)
        binding?.rlTravelProtection?.visibility = View.GONE
        // For value card or Maxx bookings a zero insurance price still shows the row as "Free";
        // otherwise the row appears only for a price above zero, so a price of 0 with both flags
        // false stays hidden.
        if(addValueCardForPurchase || isMaxxService) {
            setDataToNonDiscountedLabels(binding?.rlTravelProtection, binding?.tvTravelProtectionValue, priceObject?.travelInsurancePrice)
        }else{
            if((priceObject?.travelInsurancePrice?:0f) > 0f)
                setDataToNonDiscountedLabels(binding?.rlTravelProtection, binding?.tvTravelProtectionValue, priceObject?.travelInsurancePrice)
        }
        // The Climes row is hidden unless the user arrived with Climes ticked, in which case the
        // price's own climes figure is shown.
        binding?.rlClimes?.visibility = View.GONE
        if (isClimesChecked) {
            setDataToNonDiscountedLabels(binding?.rlClimes, binding?.tvClimesValue, priceObject?.climes?.toFloat())
        }
        // The helper itself hides this row unless addValueCardForPurchase is set.
        setDataToPrimeNonDiscountedLabels(binding?.rlPrimePurchase, binding?.tvPurchaseValue, priceObject?.zingpassPrice?.toFloat())
        binding?.rlEacPurchase?.visibility = View.GONE
        if(purchaseAndUseEarlyAccessCard){
            setDataToPassNonDiscountedLabels(binding?.rlEacPurchase, binding?.tvEacPurchase, priceObject?.earlyAccessCardPrice?.toFloat())
        }
        binding?.rlPassPurchase?.visibility = View.GONE
        // The elvis operator binds tighter than ">", so a null price counts as 0 and the row stays
        // hidden.
        if ((priceObject?.loyaltyPassPrice?:0 > 0) && purchaseAndUseLoyaltyPass) {
            setDataToPassNonDiscountedLabels(binding?.rlPassPurchase, binding?.tvPassPrice, priceObject?.loyaltyPassPrice?.toFloat())
        }
        // The initial net amount is totalPayablePrice as given; climesUI later recomputes it from
        // the same field.
        setDataToNormalTextLabelWithoutZero(binding?.rlNetAmount, binding?.tvNetAmountValue, priceObject?.totalPayablePrice)

        binding?.ivClose?.setOnClickListener { dismiss() }

        // The Climes offer section shows only for a positive climesAmount, with the checkbox
        // starting in the state passed in.
        binding?.clDetailsClimes?.visibility = View.GONE
        if(climesAmount > 0) {
            binding?.clDetailsClimes?.visibility = View.VISIBLE
            binding?.txtClimesCheckout?.text = "Carbon neutralise your journey for just ₹$climesAmount "
            binding?.cbClimes?.isChecked = isClimesChecked
        }
        binding?.llClimesFindwork?.setOnClickListener {
            val intent = Intent(activity, ClimesActivity::class.java)
            // The cast makes putExtra take the Serializable overload, so the extra can carry a
            // null when the checkbox is missing.
            intent.putExtra("checked", binding?.cbClimes?.isChecked as Serializable?)
            intent.putExtra("climesamount", climesAmount)
            startActivity(intent)
        }

        // The UI is updated before the callback, and the callback receives the checkbox state as
        // it stands after the click.
        binding?.cbClimes?.setOnClickListener {
            climesUI()
            binding?.cbClimes?.let {
                clickInterface?.climes(climesAmount, it.isChecked)
            }

        }
    }

    /**
     * Always starts from the stored totalPayablePrice, not the displayed value, so repeated
     * toggles don't build up: with 500 and climesAmount 20, ticking shows "₹520" and unticking
     * shows "₹480".
     */
    private fun climesUI(){
        binding?.rlClimes?.visibility = View.GONE
        if(binding?.cbClimes?.isChecked == true) {
            setDataToNonDiscountedLabels(binding?.rlClimes, binding?.tvClimesValue, climesAmount.toFloat())
            setDataToNormalTextLabelWithoutZero(binding?.rlNetAmount, binding?.tvNetAmountValue, priceObject?.let { it.totalPayablePrice + climesAmount })
        }else{
            setDataToNormalTextLabelWithoutZero(binding?.rlNetAmount, binding?.tvNetAmountValue, priceObject?.let { it.totalPayablePrice - climesAmount })
        }
    }

    /**
     * Hides the row for null, zero or negative values; only positive amounts are shown.
     */
    private fun setDataToNormalTextLabel(relativeLayout: RelativeLayout?, textView: TextView?, value: Float?) {

        relativeLayout?.visibility = View.GONE
        if (value != null) {
            if (value > 0) {
                textView?.text = "₹${value.toInt()}"
                relativeLayout?.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Unlike the other helpers it never hides the row, so null keeps the current visibility and
     * zero shows as "₹0".
     */
    private fun setDataToNormalTextLabelWithoutZero(relativeLayout: RelativeLayout?, textView: TextView?, value: Float?) {
        if (value != null) {
            textView?.text = "₹${value.toInt()}"
            relativeLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Same rule as the plain label, but prefixes a minus sign to mark a deduction.
     */
    private fun setDataToDiscountedLabels(relativeLayout: RelativeLayout?, textView: TextView?, value: Float?) {
        relativeLayout?.visibility = View.GONE
        if (value != null) {
            if (value > 0) {
                textView?.text = "-₹${value.toInt()}"
                relativeLayout?.visibility = View.VISIBLE

            }
        }
    }
    /**
     * Double form of the discount helper; toInt truncates the same way.
     */
    private fun setDataToDiscountedFloatLabels(relativeLayout: RelativeLayout?, textView: TextView?, value: Double?) {
        relativeLayout?.visibility = View.GONE
        if (value != null) {
            if (value > 0) {
                textView?.text = "-₹${value.toInt()}"
                relativeLayout?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A zero or negative price still shows the row, labelled "Free"; e.g. -5 shows "Free", and
     * only null hides it.
     */
    private fun setDataToNonDiscountedLabels(rl: RelativeLayout?, textView: TextView?, value: Float?) {
        rl?.visibility = View.GONE
        if (value != null) {
            if (value > 0) {
                textView?.text = "+₹${value.toInt()}"
                rl?.visibility = View.VISIBLE
            } else {
                textView?.text = "Free"
                rl?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Same formatting as the add-on helper, but the row can only appear when
     * addValueCardForPurchase is true.
     */
    private fun setDataToPrimeNonDiscountedLabels(relativeLayout: RelativeLayout?, textView: TextView?, value: Float?) {
        relativeLayout?.visibility = View.GONE
        if (addValueCardForPurchase) {
            if (value != null) {
                if (value > 0) {
                    textView?.text = "+₹${value.toInt()}"
                    relativeLayout?.visibility = View.VISIBLE
                } else {
                    textView?.text = "Free"
                    relativeLayout?.visibility = View.VISIBLE
                }
            }
        }
    }


    /**
     * Same rules as setDataToNonDiscountedLabels; the pass purchase rows are gated by flags in
     * onViewCreated before this is called.
     */
    private fun setDataToPassNonDiscountedLabels(relativeLayout: RelativeLayout?, textView: TextView?, value: Float?) {
        relativeLayout?.visibility = View.GONE
        if (value != null) {
            if (value > 0) {
                textView?.text = "+₹${value.toInt()}"
                relativeLayout?.visibility = View.VISIBLE
            } else {
                textView?.text = "Free"
                relativeLayout?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Any pause, such as opening ClimesActivity from the link, closes the sheet, so it is not
     * showing when the user returns.
     */
    override fun onPause() {
        super.onPause()
        dismiss()
    }

    /**
     * Applies the app's custom bottom sheet dialog style.
     */
    override fun getTheme(): Int = R.style.CustomBottomSheetDialog

}
