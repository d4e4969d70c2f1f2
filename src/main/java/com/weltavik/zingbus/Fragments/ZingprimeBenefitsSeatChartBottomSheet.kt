/*
 * Shows a bottom sheet on the seat-selection screen that offers a zingprime membership. It builds
 * price text from the profile's discounted and display prices, and adds a discount percentage, a
 * ride-count note and a benefits list. The cities and profile come from the secondary constructor
 * and are kept across recreation through onSaveInstanceState and onCreate. onCreateView inflates
 * the binding, then onViewCreated fills it and wires the clicks. The close and add clicks log an
 * event with both cities, store false through storeShowSeatScreenPopup, and dismiss the sheet. The
 * host sets redeemListener to hear of a purchase click, or of an exception while the views are
 * filled.
 */
package com.weltavik.zingbus.Fragments

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltavik.zingbus.Model.ZingstoreProfile
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.adapter.ZingprimeBenefitsBottomsheetAdapter
import com.weltavik.zingbus.databinding.ZingprimeBenefitsBottomsheetLayoutBinding
import com.weltavik.zingbus.storage.ZingbusAppStorage
import com.weltavik.zingbus.zingFirst.RedeemZingPrimeListener
import com.weltavik.zingbus.zingFirst.activity.ZingFirstTermsCondActivityV2
import com.weltavik.zingbus.zingFirst.storage.ZingFirstStorage

class ZingprimeBenefitsSeatChartBottomSheet() : BottomSheetDialogFragment() {
    private var zingFirstStorage: ZingFirstStorage? = null
    /**
     * Read from the "finalPrice" argument in onViewCreated, which gives 0 when there are no
     * arguments.
     */
    var finalPrice = 0
    var from_city: String = ""
    var to_city: String = ""
    var profile: ZingstoreProfile? = null
    var maxDiscountValue=0
    var zingbusAppStorage: ZingbusAppStorage? = null

    /**
     * The no-arg constructor leaves the cities empty and the profile null. Only this constructor
     * supplies them; a sheet the system recreates gets them back from its saved state.
     */
    constructor(from_city: String, to_city: String, profile: ZingstoreProfile?) : this() {
        this.from_city = from_city
        this.to_city = to_city
        this.profile = profile;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on recreation. The getString defaults keep the constructor values when a key
        // is absent.
        savedInstanceState?.let {
            from_city = it.getString("from_city", from_city)
            to_city = it.getString("to_city", to_city)
            profile = it.getParcelable("profile")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("from_city", from_city)
        outState.putString("to_city", to_city)
        // putParcelable requires ZingstoreProfile to be Parcelable so that it survives recreation
        // alongside the two cities.
        outState.putParcelable("profile", profile)
    }

    var binding: ZingprimeBenefitsBottomsheetLayoutBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The safe cast leaves the sheet's state alone when the dialog is not a BottomSheetDialog.
        // Otherwise the sheet opens fully expanded rather than at its peek height.
        val bottomsheetDialog = dialog as? BottomSheetDialog
        val bottomSheet = bottomsheetDialog?.behavior
        bottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
        binding = ZingprimeBenefitsBottomsheetLayoutBinding.inflate(inflater)
        return binding?.root
    }

    var hitEventHelper: HitEventHelper?=null
    /**
     * Supplies the style that the dialog is created with.
     */
    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        zingFirstStorage= ZingFirstStorage()
        zingbusAppStorage= ZingbusAppStorage()
        hitEventHelper= HitEventHelper()
        // Hidden first and shown below only when the two prices differ.
        binding?.tvLimitedTime?.visibility=View.GONE
        // An exception while the views are filled dismisses the sheet and reports a skip to the
        // listener. Click listeners are still attached afterwards.
        try {
            finalPrice= arguments?.getInt("finalPrice") ?: 0
            // A null status or profile takes the "Get" branch, because equals on a null receiver
            // returns false here. With discountedPrice 299 and displayPrice 499, the text reads
            // "₹299" then a struck-through "₹499". With 0 and 499 it reads "Free ₹499", struck
            // through. When both prices are equal, only the discounted price appears.
            if (profile?.status.equals("RENEW")) {
                // The !! cannot fail here. With a null profile both prices are null and compare
                // equal, so this branch is not entered.
                if (profile?.discountedPrice!=profile?.displayPrice&&(profile?.discountedPrice?:0)>0){
                    binding?.tvZingPrimeAddDiscountedAmount?.text =
                        Html.fromHtml("Renew zingprime for \u20B9"+profile!!.discountedPrice.toString()+" <strike>\u20B9"+profile!!.displayPrice+"</strike>")
                }else if (profile?.discountedPrice!=profile?.displayPrice&&(profile?.discountedPrice?:0)<=0){
                    binding?.tvZingPrimeAddDiscountedAmount?.text =
                        Html.fromHtml("Renew zingprime for Free <strike>\u20B9"+profile!!.displayPrice+"</strike>")
                }else{
                    binding?.tvZingPrimeAddDiscountedAmount?.text =
                        Html.fromHtml("Renew zingprime for \u20B9"+profile?.discountedPrice.toString())
                }
                // The validity line uses noOfMonthsValidFor, so a null value prints as "null
                // months".
                if (profile?.discountedPrice!=profile?.displayPrice) {
                    binding?.tvLimitedTime?.text="Limited Time Offer. Valid for "+profile!!.noOfMonthsValidFor+" months"
                    binding?.tvLimitedTime?.visibility=View.VISIBLE;
                }
            } else {
                if (profile?.discountedPrice!=profile?.displayPrice&&(profile?.discountedPrice?:0)>0){
                    binding?.tvZingPrimeAddDiscountedAmount?.text =
                        Html.fromHtml("Get zingprime for \u20B9"+profile!!.discountedPrice.toString()+" <strike>\u20B9"+profile!!.displayPrice+"</strike>")
                }else if (profile?.discountedPrice!=profile?.displayPrice&&(profile?.discountedPrice?:0)<=0){
                    binding?.tvZingPrimeAddDiscountedAmount?.text =
                        Html.fromHtml("Get zingprime for Free <strike>\u20B9"+profile!!.displayPrice+"</strike>")
                }
                else{
                    binding?.tvZingPrimeAddDiscountedAmount?.text =
                        Html.fromHtml("Get zingprime for \u20B9"+profile?.discountedPrice.toString())
                }
                if (profile?.discountedPrice!=profile?.displayPrice) {
                    binding?.tvLimitedTime?.text="Limited Time Offer. Valid for "+profile!!.noOfMonthsValidFor+" months"
                    binding?.tvLimitedTime?.visibility=View.VISIBLE;
                }
            }
            // Hidden first and shown only when the prices differ, which keeps it in step with
            // tvLimitedTime.
            binding?.tvDiscountPercentage?.visibility=View.GONE
            if (profile?.discountedPrice!=profile?.displayPrice) {
                // Integer division truncates. For example, displayPrice 500 and discountedPrice
                // 400 give (100*100)/500 = 20, shown as "20% OFF". A zero or null displayPrice
                // shows "0% OFF".
                var percantage = (if ((profile?.displayPrice?:0) == 0) 0 else ((profile?.displayPrice?:0)-(profile?.discountedPrice?:0))*100/(profile?.displayPrice?:0)).toString()+"% OFF"
                binding?.tvDiscountPercentage?.text=percantage
                binding?.tvDiscountPercentage?.visibility=View.VISIBLE
            }
            // String concatenation prints "null" when the profile or totalRides is null.
            binding?.tvZingPrimeRidesValidity?.text =
                "*zingprime is valid for "+profile?.totalRides+" bus rides"
            binding?.usersGotExtraBenefitsFromZingprime?.text = "10k + users got extra benefits from zingprime"
            // discountValue becomes the percentage in the first benefit line.
            setAdapter(profile?.discountValue)
        } catch (e: Exception) {
            dismiss()
            redeemListener?.zingprimeSkipClicked()
        }
        setClickListeners()
    }

    /**
     * Builds four fixed-order lines. When the fragment has no context, the adapter is null and the
     * list shows nothing.
     */
    fun setAdapter(maxDiscount: Int?) {
        val zingPrimeAdapter: ZingprimeBenefitsBottomsheetAdapter?
        val zingprimeList= arrayListOf<String>()
        // For example, discountValue 10 gives "Up to 10% Extra off", and null gives "Up to null%
        // Extra off".
        zingprimeList.add("Up to "+maxDiscount+"% Extra off")
        zingprimeList.add(getString(R.string.on_time_gurantee))
        zingprimeList.add(getString(R.string.free_cancellation))
        zingprimeList.add(getString(R.string.free_travel_insurance_))
        zingPrimeAdapter =
            context?.let { ZingprimeBenefitsBottomsheetAdapter(it, zingprimeList) }
        binding?.rvZingPrimeBenefits?.adapter = zingPrimeAdapter
    }

    var redeemListener: RedeemZingPrimeListener? = null

    fun setClickListeners() {
        // Opens the terms screen, with the host activity as the Intent's context.
        binding?.tvZingPrimeTermsAndConditions?.setOnClickListener {
            context?.startActivity(Intent(activity, ZingFirstTermsCondActivityV2::class.java))
        }
        binding?.imgCross?.setOnClickListener {
            // The event records both cities and the fixed source "Seat selection screen" before it
            // is sent.
            var eventMaster=EventMaster()
            hitEventHelper?.addKeyForEvents(eventMaster,HitEventHelper.getFromCity(),from_city)
            hitEventHelper?.addKeyForEvents(eventMaster,HitEventHelper.getToCity(),to_city)
            hitEventHelper?.addKeyForEvents(eventMaster,HitEventHelper.getViewFrom(),"Seat selection screen")
            hitEventHelper?.hitEvent("ZS Seatchart Nudge Closed",eventMaster);
            // The close path and the add path both store false here before dismissing.
            zingbusAppStorage?.storeShowSeatScreenPopup(false)
            dismiss()
        }

        binding?.clZingPrimeAdd?.setOnClickListener {
            var tag="ZS Seatchart Add Zingprime Clicked"
            // The tag follows stored pass history, not profile.status. A null storage or a true
            // history both select the Renew tag.
            if (zingFirstStorage?.getzingpassHistory()!=false)
                tag="ZS Seatchart Renew Zingprime Clicked"
            var eventMaster=EventMaster()
            hitEventHelper?.addKeyForEvents(eventMaster,HitEventHelper.getFromCity(),from_city)
            hitEventHelper?.addKeyForEvents(eventMaster,HitEventHelper.getToCity(),to_city)
            hitEventHelper?.addKeyForEvents(eventMaster,HitEventHelper.getViewFrom(),"Seat selection screen")
            hitEventHelper?.hitEvent(tag,eventMaster);
            zingbusAppStorage?.storeShowSeatScreenPopup(false)
            // The listener is told before dismiss. With no listener set, the click only logs the
            // event and closes the sheet.
            redeemListener?.zingprimePurchaseClicked()
            dismiss()
        }
    }
}
