/*
 * RecyclerView adapter that shows a list of bank offers. Each row is either a coupon (its code in
 * larger text, plus an apply button when it is valid) or a plain offer (title and a gray
 * description). Pressing apply logs an analytics event through HitEventHelper and then passes the
 * coupon code to the BankOffersClickListener. A terms toggle expands or collapses a nested list of
 * sentences, swapping the label, arrow icon and background, and it logs an event only on expand.
 * Each row's expanded state lives only in its views.
 */
package com.weltavik.zingbus.viewOffersPackage.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.checkoutPackage.model.offersModel.BankOffers
import com.weltavik.zingbus.databinding.ViewOfferBankOfferItemBinding

class BankOffersAdapter(
    var context: Context,
    dataList: ArrayList<BankOffers>?,
    var listener: BankOffersClickListener,
    var hitEventHelper: HitEventHelper
) : RecyclerView.Adapter<BankOffersAdapter.BankOffersViewHolder>() {
    /**
     * A null list becomes an empty list, so getItemCount returns 0 instead of failing on null.
     */
    var dataList = dataList ?: ArrayList()
    /**
     * Called only from a valid coupon's apply button, with that row's couponCode, which may be
     * null.
     */
    interface BankOffersClickListener {
        fun hitBankCoupon(applied_coupon: String?)
    }

    class BankOffersViewHolder(var binding: ViewOfferBankOfferItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankOffersViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewOfferBankOfferItemBinding =
            DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                R.layout.view_offer_bank_offer_item,
                parent,
                false
            ) as ViewOfferBankOfferItemBinding
        return BankOffersViewHolder(binding)

    }

    override fun onBindViewHolder(holder: BankOffersViewHolder, position: Int) {
        // Marks the holder as not recyclable, so views changed for one position, such as an
        // expanded terms section, are not rebound to another position.
        holder.setIsRecyclable(false)
        // Each bind starts with the collapsed background, which matches the collapse path of the
        // terms toggle below.
        setBgColor(holder, true)
        // Coupons show couponCode at 16sp. Plain offers show title at 13sp with no apply button.
        // For example, a row with isCoupon false and a title shows that title with its description
        // in gray.
        if (dataList[position].isCoupon) {
            holder.binding.offerTextTv.text = dataList[position].couponCode

            holder.binding.offerTextTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

            // A valid coupon shows the apply button and its description. An invalid one hides the
            // button and shows msg in the same green instead.
            if (dataList[position].isValid) {
                holder.binding.applyBtnTv.visibility = View.VISIBLE
                holder.binding.offerDescTv.text = dataList[position].description
                holder.binding.offerDescTv.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.green2
                    )
                )

                // The listener captures the position from this bind. It builds the event keys in
                // order (view-from, coupon type, coupon name) and sends the event before handing
                // the code to the listener.
                holder.binding.applyBtnTv.setOnClickListener(View.OnClickListener {
                    var eventMaster = EventMaster()
                    eventMaster =
                        hitEventHelper.addKeyForEvents(
                            eventMaster,
                            HitEventHelper.getViewFrom(),
                            HitEventHelper.getOfferPage()
                        )
                    eventMaster =
                        hitEventHelper.addKeyForEvents(
                            eventMaster,
                            HitEventHelper.getCouponType(),
                            HitEventHelper.getBankCoupon()
                        )
                    eventMaster =
                        hitEventHelper.addKeyForEvents(
                            eventMaster,
                            HitEventHelper.getCouponName(),
                            dataList[position].couponCode
                        )
                    hitEventHelper.hitEvent("Offer Page Apply Coupon Clicked", eventMaster)
                    listener.hitBankCoupon(dataList[position].couponCode)
                })
            } else {
                holder.binding.applyBtnTv.visibility = View.GONE
                holder.binding.offerDescTv.text = dataList[position].msg
                holder.binding.offerDescTv.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.green2
                    )
                )
            }
        } else {
            // Plain offers never get an apply button, so no click listener is set for them.
            holder.binding.applyBtnTv.visibility = View.GONE
            holder.binding.offerTextTv.text = dataList[position].title
            holder.binding.offerDescTv.text = dataList[position].description
            holder.binding.offerDescTv.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.CheckoutGray
                )
            )
            holder.binding.offerTextTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        }


        // The current visibility of expLay decides the action. If it is visible, the tap collapses
        // the row and restores the label, down icon and collapsed background. Otherwise the tap
        // expands the row, shows the up icon and expanded background, and logs a details event.
        holder.binding.tAndCLay.setOnClickListener {
            if (holder.binding.expLay.visibility == View.VISIBLE) {
                holder.binding.expLay.visibility = View.GONE
                holder.binding.tandc.text = "View More Details"
                holder.binding.dropDownIv.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.drop_down_purple_ic
                    )
                )
                setBgColor(holder, true)
            } else {
                holder.binding.expLay.visibility = View.VISIBLE
                holder.binding.tandc.text = "View Less Details"
                holder.binding.dropDownIv.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.drop_up_ic
                    )
                )
                setBgColor(holder, false)

                var eventMaster = EventMaster()
                eventMaster =
                    hitEventHelper.addKeyForEvents(
                        eventMaster,
                        HitEventHelper.getViewFrom(),
                        HitEventHelper.getOfferPage()
                    )
                eventMaster =
                    hitEventHelper.addKeyForEvents(
                        eventMaster,
                        HitEventHelper.getCouponType(),
                        HitEventHelper.getBankCoupon()
                    )
                // The offer-name key is added only for coupons. A plain offer's details event
                // carries just the view-from and coupon-type keys.
                if (dataList[position].isCoupon) {
                    eventMaster =
                        hitEventHelper.addKeyForEvents(
                            eventMaster,
                            HitEventHelper.getOfferName(),
                            dataList[position].couponCode
                        )
                }
                hitEventHelper.hitEvent("Offer Page View Offer Details Clicked", eventMaster)


            }
        }


        // A new terms adapter is built on every bind from this row's sentences.
        var adapter: OfferTermsAndCondAdapter? =
            OfferTermsAndCondAdapter(context, dataList[position].sentences)
        holder.binding.rvCoupTnc.adapter = adapter



    }

    override fun getItemCount(): Int {
        return dataList.size
    }


    /**
     * true selects the collapsed pink background and false selects the expanded one. Both the bind
     * and the terms toggle call this to keep the background in step with expLay.
     */
    private fun setBgColor(holder: BankOffersViewHolder, isCollapsed: Boolean) {
        if (isCollapsed) {
            holder.binding.collapsedLlBg.background =
                ContextCompat.getDrawable(context, R.drawable.view_offer_start_collapsed_pink_bg)
        } else {
            holder.binding.collapsedLlBg.background =
                ContextCompat.getDrawable(context, R.drawable.view_offer_start_exp_pink_bg)

        }
    }

}
