/*
 * Shows trip special coupons in a RecyclerView, one card per TripCoupons entry. A valid coupon
 * gets an apply button that passes its couponCode to SpecialCouponClickListener. An invalid one
 * hides that button and shows its msg in place of the description. Each card also has a details
 * toggle that expands or collapses its terms list.
 */
package com.weltavik.zingbus.viewOffersPackage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.checkoutPackage.model.offersModel.TripCoupons
import com.weltavik.zingbus.databinding.AdapterSpecialCouponBinding

class SpecialCouponsAdapter(var context: Context, couponsList: ArrayList<TripCoupons>?,var listener: SpecialCouponClickListener, var hitEventHelper: HitEventHelper):
    RecyclerView.Adapter<SpecialCouponsAdapter.OfferCouponsViewHolder>() {
    /**
     * A null list becomes an empty one, so getItemCount returns 0 and nothing is bound.
     */
    var couponsList = couponsList ?: ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferCouponsViewHolder {
        val binding: AdapterSpecialCouponBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.adapter_special_coupon, parent, false
        )
        return OfferCouponsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OfferCouponsViewHolder, position: Int) {
        // Kept out of recycling, so the expansion state and the apply listener stay with this
        // coupon.
        holder.setIsRecyclable(false)
        holder.binding.couponCode.text = couponsList[position].couponTitle
        // With isValid false, the apply button gets no click listener on this bind.
        if(couponsList[position].isValid){
            holder.binding.applyBtnTv.visibility = View.VISIBLE
            holder.binding.descTv.text  = couponsList[position].description
            holder.binding.applyBtnTv.setOnClickListener{
                listener.hitSpecialCoupon(couponsList[position].couponCode)
            }
        }else{
            holder.binding.applyBtnTv.visibility = View.INVISIBLE
            holder.binding.descTv.text  = couponsList[position].msg
        }
        holder.binding.tAndCLay.setOnClickListener{
            // Each tap flips expLay and swaps the arrow icon and the collapsedLlBg background to
            // match.
            if(holder.binding.expLay.visibility==View.VISIBLE){
                holder.binding.expLay.visibility = View.GONE
                holder.binding.tandc.setText("View More Details")
                holder.binding.dropDownIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_white_down_arrow))
                holder.binding.collapsedLlBg.background = ContextCompat.getDrawable(context, R.drawable.view_special_offer_start_collapsed_blue_bg)
            }else{
                holder.binding.expLay.visibility = View.VISIBLE
                holder.binding.tandc.setText("View Less Details")
                holder.binding.dropDownIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_up_arrow_white))
                holder.binding.collapsedLlBg.background = ContextCompat.getDrawable(context, R.drawable.view_offer_start_collapsed_blue_bg)
            }
        }
        // Rebuilt on each bind from this coupon's sentences.
        holder.binding.rvCoupTnc.adapter = OfferTermsAndCondAdapter(context, couponsList[position].sentences)
    }

    override fun getItemCount(): Int {
        return couponsList.size
    }

    class OfferCouponsViewHolder(var binding: AdapterSpecialCouponBinding): RecyclerView.ViewHolder(binding.root)

    interface SpecialCouponClickListener{
        /**
         * Only valid rows call this.
         */
        fun hitSpecialCoupon(applied_coupon: String?)
    }
}
