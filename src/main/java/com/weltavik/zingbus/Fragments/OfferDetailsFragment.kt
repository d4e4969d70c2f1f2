/*
 * Shows the details of one offer handed to the fragment in its arguments. onCreateView inflates a
 * view binding, and onViewCreated reads the serialized AllOffersResponse.Data, wires the click
 * listeners, then fills the views. setData stores the coupon code in the shared code field, and
 * the copy listener reads that field only when it is tapped. The offer category picks the tag
 * color, icon and backgrounds. If the argument is missing or of another type, nothing is wired or
 * filled.
 */
package com.weltavik.zingbus.Fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.weltavik.zingbus.Model.AllOffersResponse
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.adapter.SpecificationAdapter
import com.weltavik.zingbus.databinding.FragmentOfferDetailsBinding

class OfferDetailsFragment : Fragment() {

    /**
     * Nullable so every view access goes through safe calls; it is set in onCreateView.
     */
    private var binding: FragmentOfferDetailsBinding? = null
    /**
     * Holds the coupon code only for COUPON offers and otherwise stays empty; the copy listener
     * puts this value on the clipboard.
     */
    var code : String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentOfferDetailsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe cast yields null when the key is absent or holds another type, so both let
        // blocks below are skipped.
        val offerDetail =arguments?.getSerializable("offerDetail") as? AllOffersResponse.Data
        offerDetail?.let {
            // Listeners are wired before setData, but the copy listener reads code at click time,
            // so it still sees the value setData stores.
            clickEvents(it)
        }
        offerDetail?.let {
            setData(it)
        }
    }

    private fun setData(offerDetail : AllOffersResponse.Data) {
        binding?.tvOfferTitle?.text = offerDetail.title
        binding?.tvOfferDescription?.text = offerDetail.description
        binding?.tvValidity?.text = "Validity : " + offerDetail.endDate
        // Case-insensitive, so "Coupon" also matches. Any other type takes the else branch.
        if(offerDetail.type.equals("COUPON", ignoreCase = true)){
            binding?.tvCouponCode?.text = "Coupon Code : " + offerDetail.code
            // A null code is stored as an empty string, so copying then puts empty text on the
            // clipboard.
            code = offerDetail.code?:""
            binding?.tvCopyCode?.visibility = View.VISIBLE
        } else {
            // Non-coupon offers hide the copy button and show labelInfo in the code slot.
            binding?.tvCopyCode?.visibility = View.GONE
            binding?.tvCouponCode?.text = offerDetail.labelInfo
        }
        setSpecificationAdapter(offerDetail.specification)
        // Only the first matching branch runs. Each branch sets the same five properties and
        // differs only in text color and drawables. A category outside these six leaves the layout
        // defaults in place and offerTag unset.
        when {
            offerDetail.category.equals("ZINGBUS", ignoreCase = true) -> {
                binding?.tvOfferType?.text = offerDetail.offerTag
                // Styling is skipped when the fragment has no context, for example after it is
                // detached.
                context?.let { binding?.tvOfferType?.setTextColor(ContextCompat.getColor(it, R.color.bpurple)) }
                context?.let { binding?.imgOfferType?.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_offers_zingbus)) }
                binding?.clOfferType?.background = context?.let { ContextCompat.getDrawable(it, R.drawable.white_rounded_corner_5dp) }
                binding?.clBanner?.background = context?.let { ContextCompat.getDrawable(it, R.drawable.ic_offer_detail_zingbus) }
            }
            offerDetail.category.equals("MARKETPLACE", ignoreCase = true) -> {
                binding?.tvOfferType?.text = offerDetail.offerTag
                context?.let { binding?.tvOfferType?.setTextColor(ContextCompat.getColor(it, R.color.Text_black_4)) }
                context?.let { binding?.imgOfferType?.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_values_bus_offer_detail)) }
                binding?.clOfferType?.background = context?.let { ContextCompat.getDrawable(it, R.drawable.white_rounded_corner_5dp) }
                binding?.clBanner?.background = context?.let { ContextCompat.getDrawable(it, R.drawable.ic_offer_detail_valuebus) }
            }
            offerDetail.category.equals("SUV", ignoreCase = true) -> {
                binding?.tvOfferType?.text = offerDetail.offerTag
                context?.let { binding?.tvOfferType?.setTextColor(ContextCompat.getColor(it, R.color.Text_black_4)) }
                context?.let { binding?.imgOfferType?.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_offers_zingbus)) }
                binding?.clOfferType?.background = context?.let { ContextCompat.getDrawable(it, R.drawable.white_rounded_corner_5dp) }
                binding?.clBanner?.background = context?.let { ContextCompat.getDrawable(it, R.drawable.ic_offer_detail_suv) }
            }
            offerDetail.category.equals("PAYMENTOFFER", ignoreCase = true) -> {
                binding?.tvOfferType?.text = offerDetail.offerTag
                // Payment offers get white tag text on their own payment background, unlike the
                // white rounded corner used by most categories.
                context?.let { binding?.tvOfferType?.setTextColor(ContextCompat.getColor(it, R.color.white)) }
                context?.let { binding?.imgOfferType?.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_credit_card_payment)) }
                binding?.clOfferType?.background = context?.let { ContextCompat.getDrawable(it, R.drawable.payment_rounded_corner) }
                binding?.clBanner?.background = context?.let { ContextCompat.getDrawable(it, R.drawable.ic_offer_detail_payment) }
            }
            offerDetail.category.equals("SPECIALOFFER", ignoreCase = true) -> {
                binding?.tvOfferType?.text = offerDetail.offerTag
                context?.let { binding?.tvOfferType?.setTextColor(ContextCompat.getColor(it, R.color.colorBrown1)) }
                context?.let { binding?.imgOfferType?.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_star_offer_detail)) }
                binding?.clOfferType?.background = context?.let { ContextCompat.getDrawable(it, R.drawable.special_rounded_corner) }
                binding?.clBanner?.background = context?.let { ContextCompat.getDrawable(it, R.drawable.ic_offer_detail_special) }
            }
            offerDetail.category.equals("FORYOU", ignoreCase = true) -> {
                binding?.tvOfferType?.text = offerDetail.offerTag
                context?.let { binding?.tvOfferType?.setTextColor(ContextCompat.getColor(it, R.color.Text_black_4)) }
                context?.let { binding?.imgOfferType?.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_offers_zingbus)) }
                binding?.clOfferType?.background = context?.let { ContextCompat.getDrawable(it, R.drawable.white_rounded_corner_5dp) }
                binding?.clBanner?.background = context?.let { ContextCompat.getDrawable(it, R.drawable.ic_offer_detail_for_you) }
            }
        }

    }

    private fun clickEvents(offerDetail : AllOffersResponse.Data) {
        // Both the back icon and the OK button simply delegate to the activity's back handling.
        binding?.imgBack?.setOnClickListener { activity?.onBackPressed() }
        binding?.btnOk?.setOnClickListener { activity?.onBackPressed() }
        binding?.tvCopyCode?.setOnClickListener {
            val hitEventHelper = HitEventHelper()
            // Each addKeyForEvents call returns the event object used by the next call, adding the
            // source view and then the offer category before the event is sent.
            var eventMaster = hitEventHelper.addKeyForEvents(EventMaster(), HitEventHelper.getViewFrom() , "Offers Details Screen")
            eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "offer_category" , offerDetail.category)
            hitEventHelper.hitEvent("Offers Copy Code Clicked", eventMaster)
            // The safe cast leaves clipboard null when there is no context, so nothing is copied,
            // but the toast below is still requested.
            val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            val clip = ClipData.newPlainText("Copied code", code)
            clipboard?.setPrimaryClip(clip)
            Toast.makeText(context, "Coupon code Copied", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The specification list is passed to the adapter unchanged, and each call replaces any
     * adapter already on the list view.
     */
    private fun setSpecificationAdapter(list: ArrayList<AllOffersResponse.Data.Specification>) {
        val specificationAdapter = SpecificationAdapter(list)
        binding?.rvSpecification?.adapter = specificationAdapter
    }
}
