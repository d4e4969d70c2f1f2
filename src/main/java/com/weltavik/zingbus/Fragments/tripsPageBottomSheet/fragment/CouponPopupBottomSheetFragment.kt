/*
 * Shows a coupon offer in a bottom-sheet dialog, with the header, subheader and code passed in
 * through the constructor. Once the view exists, the texts are bound and two click handlers are
 * set. The close icon dismisses the sheet. The copy icon logs the coupon, route, number and header
 * fields to both Firebase Analytics and HitEventHelper, then puts the code on the clipboard. The
 * sheet opens fully expanded, uses a custom theme, and is dismissed whenever the fragment pauses.
 */
package com.weltavik.zingbus.Fragments.tripsPageBottomSheet.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.databinding.FragmentCouponPopupBottomsheetBinding

/**
 * Every constructor value defaults to an empty string, so a value left out shows as blank text and
 * is logged as empty.
 */
class CouponPopupBottomSheetFragment(var header : String = "", var subHeader : String = "", var couponCode : String = "",
                                     var number : String = "", var from_city : String = "", var to_city :String = ""
) : BottomSheetDialogFragment() {

    /**
     * Null until onCreateView inflates the layout; every use goes through safe calls, so binding
     * steps are skipped while it is null.
     */
    var binding: FragmentCouponPopupBottomsheetBinding? = null
    var hitEventHelper  = HitEventHelper()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val dialog = dialog
        // The dialog is created before onCreateView runs, so setting the behavior state here opens
        // the sheet fully expanded rather than at its peek height.
        if (dialog is BottomSheetDialog) {
            val bottomSheetDialog = dialog
            val behavior = bottomSheetDialog.behavior
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_coupon_popup_bottomsheet,
            container,
            false
        )

        return binding?.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hitEventHelper = HitEventHelper()
        val header = header
        binding?.tvHeader?.text = header
        binding?.tvSubHeader?.text = subHeader
        binding?.tvCouponCode?.text = couponCode


        binding?.ivClose?.setOnClickListener{
            dismiss()
        }

        binding?.ivCopy?.setOnClickListener{
            val params = Bundle()
            params.putString("code", couponCode)
            params.putString("view_from", "Trip Search Screen")
            params.putString("from_city", from_city)
            params.putString("to_city", to_city)
            params.putString("mobile_number", number)
            // Inside the click lambda, this.header reads the fragment property at click time, not
            // the local copy made in onViewCreated.
            params.putString("header", this.header)
            params.putString("subheader", subHeader)
            context?.let { it1 -> FirebaseAnalytics.getInstance(it1).logEvent("Exclusive_Coupon_Code_Copy", params) }
            var eventMaster = EventMaster()
            // Each addKeyForEvents call returns the event object that the next call extends, so
            // the result is reassigned every time; the view-from key name itself comes from
            // HitEventHelper.
            eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getViewFrom(),"Trip Search Screen")
            eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "code",couponCode)
            eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "from_city",from_city)
            eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "to_city",to_city)
            eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "mobile_number",number)
            eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "header",this.header)
            eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "subheader",subHeader)
            hitEventHelper.hitEvent("Exclusive_Coupon_Code_Copy",eventMaster)
           // The safe cast leaves clipboard null when there is no context or the service is not a
           // ClipboardManager; then nothing is copied, but the toast is still shown.
           val clipboard: ClipboardManager? =  context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            val clip = ClipData.newPlainText("Copied code", couponCode)
            clipboard?.setPrimaryClip(clip)
            Toast.makeText(context,"Coupon code Copied",Toast.LENGTH_SHORT).show()
        }

    }

    override fun onPause() {
        super.onPause()
        // Dismissing on pause closes the sheet whenever the screen goes to the background, so it
        // has to be shown again afterwards.
        dismiss()
    }


    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

}
