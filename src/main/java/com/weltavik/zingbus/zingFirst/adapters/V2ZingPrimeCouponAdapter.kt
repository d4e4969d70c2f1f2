/*
 * Shows ZingFirstItemModel coupons as RecyclerView rows built from a data-binding layout, reading
 * listCoupon by index and using its size as the row count. For an unpurchased coupon,
 * activeForPurchase picks the active or inactive panel, with its own background, code and offer
 * text. A purchased coupon gets only the redeem line and the click handler. Tapping a row sends
 * its position, the action "BUY" and the coupon code to clickListener.
 */
package com.weltavik.zingbus.zingFirst.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.weltavik.zingbus.R
import com.weltavik.zingbus.databinding.V2ZingfirstCouponsLayoutBinding
import com.weltavik.zingbus.zingFirst.response.storeResponse.ZingFirstItemModel

/**
 * context is used only to load row backgrounds; when it is null, the background drawable is set to
 * null.
 */
class V2ZingPrimeCouponAdapter(
    var context: Context?, var listCoupon: ArrayList<ZingFirstItemModel>,  val clickListener: (Int, String, String) -> Unit
) :
    RecyclerView.Adapter<V2ZingPrimeCouponAdapter.CouponViewHolder>() {

    class CouponViewHolder(
        var binding: V2ZingfirstCouponsLayoutBinding,
        var view: View
    ) : RecyclerView.ViewHolder(view)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        val binding: V2ZingfirstCouponsLayoutBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.v2_zingfirst_coupons_layout,
            parent,
            false
        )
        val view = binding.root
        return CouponViewHolder(binding, view)
    }

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {

        // Holders are never handed to other positions, so panels shown or hidden for one coupon
        // can't carry over to another, at the cost of a new inflate for each bound row.
        holder.setIsRecyclable(false)

        holder.binding.tvCouponOfferAmount.text="Redeem @ ${listCoupon[position].zingCash} zingcash"

        // Purchased coupons skip both branches, so neither panel's visibility is changed and each
        // stays as the layout inflates it.
        if (!listCoupon[position].isPurchased) {

            if (listCoupon[position].activeForPurchase) {

                holder.binding.activeCoupLay.visibility=View.VISIBLE
                holder.binding.couponsBg.setImageDrawable(
                    context?.let {
                        (ContextCompat.getDrawable(
                            it,
                            R.drawable.v2_zingfirst_coupon_active_bg
                        ))
                    }
                )

                holder.binding.inActiveCoupLay.visibility=View.GONE

                holder.binding.tvCouponCode.text=listCoupon[position].coupon.couponCode

                // Only the exact string "PERCENTAGE" gets the percent form: couponValue 20 and
                // maxDiscount 100 give "Get flat 20% OFF", then "upto ₹100" on a new line. Any
                // other type shows a flat rupee amount.
                if(listCoupon[position].coupon.couponType=="PERCENTAGE"){
                    holder.binding.tvCouponOffer.text="Get flat ${listCoupon[position].coupon.couponValue}% OFF \n upto ₹${listCoupon[position].coupon.maxDiscount}"
                }
                else{
                    holder.binding.tvCouponOffer.text="Get flat ₹${listCoupon[position].coupon.couponValue} OFF"
                }


            }
            else{
                holder.binding.activeCoupLay.visibility=View.GONE
                holder.binding.couponsBg.setImageDrawable(
                    context?.let {
                        (ContextCompat.getDrawable(
                            it,
                            R.drawable.v2_zingfirst_coupon_inactive_bg
                        ))
                    }
                )

                holder.binding.inActiveCoupLay.visibility=View.VISIBLE
                holder.binding.tvInActiveCouponCode.text=listCoupon[position].coupon.couponCode

                if(listCoupon[position].coupon.couponType=="PERCENTAGE"){
                    holder.binding.tvInActiveCouponOffer.text="Get flat ${listCoupon[position].coupon.couponValue}% OFF \n upto ₹${listCoupon[position].coupon.maxDiscount}"
                }
                else{
                    holder.binding.tvInActiveCouponOffer.text="Get flat ₹${listCoupon[position].coupon.couponValue} OFF"
                }
            }



        }



        // The position sent is the one captured when the row was bound, not looked up again on
        // tap.
        holder.binding.couponLayout.setOnClickListener {
            clickListener(position,"BUY",listCoupon[position].coupon.couponCode)

        }

    }

    override fun getItemCount(): Int {
        return listCoupon.size
    }
}
