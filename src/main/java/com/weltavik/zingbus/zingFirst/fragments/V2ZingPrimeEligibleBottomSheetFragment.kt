/*
 * Shows a bottom sheet that offers the user the zingprime pass, either to add it or to renew it,
 * and reports the user's choice back to the caller. onCreateView inflates the data-bound layout,
 * and onViewCreated then creates the storage and event helpers, wires the buttons and fills every
 * text from the stored benefit details. The stored history flag picks the renew or add wording,
 * and it is read again when the redeem button is clicked. Each of the three buttons logs an event
 * tagged with from_city and to_city and then dismisses the sheet. Skip and purchase reach the
 * caller only if redeemListener was set beforehand.
 */
package com.weltavik.zingbus.zingFirst.fragments

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.databinding.FragmentV2ZingPrimeEligibleBottomSheetBinding
import com.weltavik.zingbus.storage.ZingbusAppStorage
import com.weltavik.zingbus.zingFirst.RedeemZingPrimeListener
import com.weltavik.zingbus.zingFirst.storage.ZingFirstStorage

/**
 * from_city and to_city are used only as event values. When the system recreates the fragment it
 * uses the no-argument constructor, so both become empty strings.
 */
class V2ZingPrimeEligibleBottomSheetFragment(var from_city:String = "", var to_city:String = "") : BottomSheetDialogFragment() {
    var redeemListener: RedeemZingPrimeListener? = null
    var binding: FragmentV2ZingPrimeEligibleBottomSheetBinding? = null
    var finalPrice = 0
    /**
     * Starts false, so the first tap on the terms title expands the panel. Only that click
     * listener changes this value.
     */
    var tancCVisible = false
    var dropDownIv: ImageView? = null
    var termsAndConditionText: NestedScrollView? = null
    private var zingFirstStorage: ZingFirstStorage? = null
    var zingbusAppStorage: ZingbusAppStorage? = null
    var hitEventHelper: HitEventHelper? = null
    var validTcTxt:TextView?=null
    constructor() : this("","")

    /**
     * The expanded state is requested only when the dialog is a BottomSheetDialog; otherwise the
     * safe-call chain sets nothing. The layout is inflated with attachToRoot false because the
     * dialog attaches the root view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        (if (dialog is BottomSheetDialog) dialog as BottomSheetDialog?
        else null)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_v2_zing_prime_eligible_bottom_sheet,
            container,
            false
        )
        return binding?.root
    }

    override fun getTheme(): Int = R.style.CustomBottomSheetDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The helpers are created before the click listeners are wired. The listeners read them
        // only when a click happens, and the binding already exists from onCreateView.
        zingFirstStorage = ZingFirstStorage()
        zingbusAppStorage = ZingbusAppStorage()
        hitEventHelper = HitEventHelper()
        setClickListeners()

        try {
            val desc = zingFirstStorage?.zingPrimeBenefits

            // If there are no arguments, or the key is absent, the value is 0.
            finalPrice = arguments?.getInt("finalPrice") ?: 0

            val zingpassHighPrice: Int? = desc?.zingPassDetails?.zingpassHighPrice
            val zingpassLowPrice: Int? = desc?.zingPassDetails?.zingpassLowPrice

            // These views are looked up by id rather than taken from the binding. The terms toggle
            // in setClickListeners depends on the first two.
            termsAndConditionText = view.findViewById(R.id.tAndCTv)
            dropDownIv = view.findViewById(R.id.dropDownIv)
            validTcTxt = view.findViewById(R.id.validTcTxt)

            // Only an explicit true picks the renew layout; both false and null fall through to
            // the add layout. For example, with a high price of 999 and a low price of 499, the
            // button reads "Renew zingprime @" followed by ₹999 struck through and then ₹499.
            if (zingFirstStorage?.getzingpassHistory() == true) {
                this.binding?.redeemBtn?.text=Html.fromHtml("Renew zingprime @ <strike>₹" + zingpassHighPrice + "</strike> ₹" + zingpassLowPrice)
                var rides_text: String = "<font color=#292929>Renew zingprime just at </font><font color=#7B2AFF><strike>₹" + zingpassHighPrice + "</strike> ₹" + zingpassLowPrice +
                        "</font><font color=#292929> and save upto </font>" +
                        "<font color=#7B2AFF>₹1000* </font>" +
                        "<font color=#292929> on your </font><font color=#7B2AFF>" +
                        desc?.noOfBookingValidFor +
                        " zingbus rides</font>"
                this.binding?.hdrTitleTv?.text = Html.fromHtml(rides_text)


                // The renew layout swaps the save-upto block for the total-savings block, and the
                // else branch reverses this swap.
                this.binding?.saveUptoLay?.visibility=View.GONE
                this.binding?.renewTotalSavings?.visibility=View.VISIBLE
                this.binding?.totalSavedTxt?.text="₹"+zingFirstStorage?.totalZingstoreSavings+" saved"
            } else {
                this.binding?.redeemBtn?.text=Html.fromHtml("Add zingprime @ <strike>₹" + zingpassHighPrice + "</strike> ₹" + zingpassLowPrice)
                var rides_text: String = "<font color=#292929>You can save upto </font><font color=#7B2AFF>₹1000*" +
                        "</font><font color=#292929> on your <br></font><font color=#7B2AFF>" +
                        desc?.noOfBookingValidFor +
                        " zingbus rides </font>" +
                        "<font color=#292929> with zingprime just at </font><font color=#7B2AFF><strike>₹" + zingpassHighPrice + "</strike> ₹" + zingpassLowPrice + "</font>"
                this.binding?.hdrTitleTv?.text = Html.fromHtml(rides_text)

                this.binding?.saveUptoLay?.visibility=View.VISIBLE
                this.binding?.renewTotalSavings?.visibility=View.GONE
            }

            // Show the larger of the regular and GDS discount values
            var discountPercent = if ((desc?.discountValue ?: 0) > (desc?.gdsDiscountValue ?: 0)) {
                desc?.discountValue ?: 0
            } else {
                desc?.gdsDiscountValue ?: 0
            }

            // The cap is chosen independently of the percent, so the two can come from different
            // sources. For example, discountValue 20, gdsDiscountValue 10, maxDiscount 100 and
            // gdsMaxDiscount 150 produce "20% (₹150 per ride)". When the two values are equal, the
            // gds value is taken, and a missing value counts as 0.
            var discount = if ((desc?.maxDiscount ?: 0) > (desc?.gdsMaxDiscount ?: 0)) {
                desc?.maxDiscount ?: 0
            } else {
                desc?.gdsMaxDiscount ?: 0
            }

            this.binding?.extraTv1?.setText("UPTO "+ discountPercent + "% OFF")
            this.binding?.extraTv2?.setText("(on "+ desc?.noOfBookingValidFor + " zingbus rides)")

            validTcTxt?.text="Zingprime is valid for total "+ desc?.noOfBookingValidFor+" Zingbus rides"
            binding?.benifitTcTxt?.text= "It provides a discount benefit of upto "+discountPercent+"% (₹"+discount+" per ride)"
            binding?.claimsOnOfferTv?.text="More than "+desc?.noOfZingprimeUsers+" + users got extra benefits from zingprime"

        } catch (e: Exception) {
            dismiss()
            redeemListener?.zingprimeSkipClicked()
        }

    }

    /**
     * Must run after onCreateView, because every listener hangs off the binding; with a null
     * binding no button responds.
     */
    fun setClickListeners() {
        binding?.termsAndCondTv?.setOnClickListener {
            if (!tancCVisible) {
                termsAndConditionText?.visibility = View.VISIBLE
                // The arrow icon is changed only while a context is attached, but the panel
                // visibility toggles either way.
                dropDownIv?.setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.drop_up_ic) })
                tancCVisible = true
            } else {
                termsAndConditionText?.visibility = View.GONE
                dropDownIv?.setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.drop_down_purple_ic) })
                tancCVisible = false
            }
        }
        // Skip notifies the listener but leaves the seat-screen popup flag untouched, whereas
        // close and redeem both store false.
        binding?.skipBtn?.setOnClickListener {
            val eventMaster =
                EventMaster()
            hitEventHelper?.addKeyForEvents(eventMaster, HitEventHelper.fromCity, from_city)
            hitEventHelper?.addKeyForEvents(eventMaster, HitEventHelper.toCity, to_city)
            hitEventHelper?.addKeyForEvents(eventMaster, HitEventHelper.viewFrom, "Seat selection screen")
            hitEventHelper?.hitEvent("ZS Seatchart Skip Clicked", eventMaster)
            redeemListener?.zingprimeSkipClicked()
            dismiss()
        }

        // Close only logs the event and stores the popup flag; the listener hears nothing about
        // it.
        binding?.closeIv?.setOnClickListener {
            val eventMaster =
                EventMaster()
            hitEventHelper?.addKeyForEvents(eventMaster, HitEventHelper.fromCity, from_city)
            hitEventHelper?.addKeyForEvents(eventMaster, HitEventHelper.toCity, to_city)
            hitEventHelper?.addKeyForEvents(eventMaster, HitEventHelper.viewFrom, "Seat selection screen")
            hitEventHelper?.hitEvent("ZS Seatchart Nudge Closed", eventMaster)

            zingbusAppStorage?.storeShowSeatScreenPopup(false)
            dismiss()
        }

        binding?.redeemBtn?.setOnClickListener {
            // Only an explicit true history logs the renew event, matching the texts set in
            // onViewCreated, which treat null as add.
            var eventName:String= if(zingFirstStorage?.getzingpassHistory() == true){
                "ZS Seatchart Renew Zingprime Clicked"
            }else{
               "ZS Seatchart Add Zingprime Clicked"
            }
            val eventMaster =
                EventMaster()
            hitEventHelper?.addKeyForEvents(eventMaster, HitEventHelper.fromCity, from_city)
            hitEventHelper?.addKeyForEvents(eventMaster, HitEventHelper.toCity, to_city)
            hitEventHelper?.addKeyForEvents(eventMaster, HitEventHelper.viewFrom, "Seat selection screen")
            hitEventHelper?.hitEvent(eventName, eventMaster)
            zingbusAppStorage?.storeShowSeatScreenPopup(false)
            // The listener is called before dismiss, so the caller learns of the purchase while
            // the sheet is still attached.
            redeemListener?.zingprimePurchaseClicked()
            dismiss()
        }
    }

}
