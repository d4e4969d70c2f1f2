/*
 * Renders gold coupon cards in a RecyclerView, one per GoldCoupons entry in dataList, and sends
 * taps back to the host. Each bind fills in the code, title and description, then uses isPurchased
 * and isValid to choose between the apply and buy buttons. Apply and buy taps first log an
 * analytics event through hitEventHelper and then call the matching GoldCouponClickListener
 * method. The details toggle expands or collapses the terms section in place.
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
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.checkoutPackage.model.offersModel.GoldCoupons
import com.weltavik.zingbus.databinding.ViewOfferGoldCoupItemBinding
import com.weltavik.zingbus.zingFirst.PurchaseModel

class OffersGoldCouponAdapter(var context: Context, var dataList: ArrayList<GoldCoupons>,
                              var listener: GoldCouponClickListener, var hitEventHelper: HitEventHelper):
    RecyclerView.Adapter<OffersGoldCouponAdapter.OffersGoldCouponViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OffersGoldCouponViewHolder {
        val binding: ViewOfferGoldCoupItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.view_offer_gold_coup_item, parent, false
        )
        return OffersGoldCouponViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OffersGoldCouponViewHolder, position: Int) {
        // Keeps RecyclerView from reusing this holder for other positions, so an expanded panel or
        // a listener set below is not carried onto a different coupon.
        holder.setIsRecyclable(false)
        // Every bind paints the collapsed background, and the toggle below switches it to the
        // expanded one when expLay is shown.
        setBgColor(holder,true)
        holder.binding.couponCode.text = dataList[position].couponCode
        holder.binding.offerTextTv.text = dataList[position].title
        holder.binding.offerDescTv.text = dataList[position].description
        // Purchased and valid shows only apply, purchased but invalid shows neither button, and
        // not purchased shows only buy whatever isValid is.
        if(dataList[position].isPurchased){
            holder.binding.applyBtnTv.visibility = View.VISIBLE
            holder.binding.buyBtnTv.visibility = View.INVISIBLE
            if(dataList[position].isValid){
                holder.binding.applyBtnTv.visibility = View.VISIBLE
                holder.binding.applyBtnTv.setOnClickListener{
                    // Each call's result is reassigned to eventMaster, which adds the view-from,
                    // coupon type and coupon name keys before the event is sent; the listener runs
                    // only after logging.
                    var eventMaster = hitEventHelper.addKeyForEvents(EventMaster(), HitEventHelper.getViewFrom(), HitEventHelper.getOfferPage())
                    eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getCouponType(), HitEventHelper.getGoldCoupon())
                    eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getCouponName(), dataList[position].couponCode)
                    hitEventHelper.hitEvent("Offer Page Apply Coupon Clicked", eventMaster)
                    listener.hitGoldCoupon(dataList[position].couponCode)
                }
            }else{
                holder.binding.applyBtnTv.visibility = View.INVISIBLE
            }
        }else{
            holder.binding.applyBtnTv.visibility = View.INVISIBLE
            holder.binding.buyBtnTv.visibility = View.VISIBLE
        }
        holder.binding.buyBtnTv.setOnClickListener{
            // Wraps this coupon as exactly one PurchaseModel of type COUPON, carrying its ZingCash
            // price and store item id.
            val purchaseModelList = ArrayList<PurchaseModel>()
            var purchaseModel = PurchaseModel()
            purchaseModel.type = "COUPON"
            purchaseModel.zingCashAmount = dataList[position].zingCashAmountForPurchase
            purchaseModel.zingStoreItemId = dataList[position].zingStoreId
            purchaseModelList.add(purchaseModel)
            var eventMaster = hitEventHelper.addKeyForEvents(EventMaster(), HitEventHelper.getViewFrom(), HitEventHelper.getOfferPage())
            eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getCouponType(), HitEventHelper.getGoldCoupon())
            eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getCouponName(), dataList[position].couponCode)
            // The buy event has the same keys as the apply event plus the price, which is sent as
            // text.
            eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getCouponPrice(), dataList[position].zingCashAmountForPurchase.toString())
            hitEventHelper.hitEvent("Offer Page Buy Gold Coupon Clicked", eventMaster)
            listener.buyCoupon(position, purchaseModelList)
        }
        holder.binding.tAndCLay.setOnClickListener{
            // The visibility of expLay is the only expansion state, so a tap on a visible panel
            // collapses it and any other tap expands it.
            if(holder.binding.expLay.visibility==View.VISIBLE){
                holder.binding.expLay.visibility = View.GONE
                holder.binding.tandc.setText("View More Details")
                holder.binding.dropDownIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.drop_down_purple_ic))
                setBgColor(holder, true)
            }else{
                holder.binding.expLay.visibility = View.VISIBLE
                holder.binding.tandc.setText("View Less Details")
                holder.binding.dropDownIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.drop_up_ic))
                setBgColor(holder, false)
                // Only expanding logs an event; collapsing sends none.
                var eventMaster = hitEventHelper.addKeyForEvents(EventMaster(), HitEventHelper.getViewFrom(), HitEventHelper.getOfferPage())
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getCouponType(), HitEventHelper.getGoldCoupon())
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getCouponName(), dataList[position].couponCode)
                hitEventHelper.hitEvent("Offer Page View Coupon Details Clicked", eventMaster)
            }
        }
        // A new terms adapter is built on every bind from this coupon's sentences.
        holder.binding.rvCoupTnc.adapter = OfferTermsAndCondAdapter(context, dataList[position].sentences)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    class OffersGoldCouponViewHolder(var binding: ViewOfferGoldCoupItemBinding): RecyclerView.ViewHolder(binding.root)

    /**
     * buyCoupon receives the bound position and the one-item purchase list, and hitGoldCoupon
     * receives the code to apply.
     */
    interface GoldCouponClickListener{
        fun buyCoupon(position: Int, purchaseModelList: ArrayList<PurchaseModel>)
        fun hitGoldCoupon(applied_coupon : String?)
    }

    /**
     * Only startBgImg changes: true selects the collapsed yellow image and false the expanded one.
     */
    private fun setBgColor(holder: OffersGoldCouponViewHolder, collapsed : Boolean){
        if(collapsed){
            holder.binding.startBgImg.setImageDrawable(ContextCompat.getDrawable(context,
                R.drawable.view_offer_start_collapsed_yellow_bg))
        }else{
            holder.binding.startBgImg.setImageDrawable(ContextCompat.getDrawable(context,
                R.drawable.view_offer_start_exp_yellow_bg))
        }
    }

}
