/*
 * Shows each TripCoupons entry as an expandable coupon card, styled by whether it is valid and by
 * its free-return and festive flags, and reports taps. onBindViewHolder fills in the text. It
 * calls setActiveInActiveTxtColor for colors and for which description view shows, then calls
 * setBgColor with the collapsed state. The terms toggle later calls setBgColor again with the new
 * state. Tapping apply on a valid coupon logs an analytics event through hitEventHelper, then
 * passes the code to CouponClickListener. Each card hosts its own nested OfferTermsAndCondAdapter
 * for that coupon's sentences.
 */
package com.weltavik.zingbus.viewOffersPackage.adapter

import android.content.Context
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
import com.weltavik.zingbus.checkoutPackage.model.offersModel.TripCoupons
import com.weltavik.zingbus.databinding.ViewOfferCouponsItemBinding

/**
 * context supplies every drawable and color used below. couponsList is read by position on each
 * bind and on each click, so after changing it the owner must notify the adapter for the rows to
 * match.
 */
class OfferCouponsAdapter(
    var context: Context,
    var couponsList: ArrayList<TripCoupons>,
    var listener: CouponClickListener,
    var hitEventHelper: HitEventHelper
) :
    RecyclerView.Adapter<OfferCouponsAdapter.OfferCouponsViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferCouponsViewHolder {
        // The generic inflate result is cast to ViewOfferCouponsItemBinding, so
        // R.layout.view_offer_coupons_item must produce that binding class or the cast throws
        // ClassCastException.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.view_offer_coupons_item,
            parent,
            false
        ) as ViewOfferCouponsItemBinding
        return OfferCouponsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OfferCouponsViewHolder, position: Int) {
        // A non-recyclable holder is not returned to the shared pool, so view state changed by the
        // terms toggle, such as expLay visibility or the backgrounds, is not handed to another
        // position's bind.
        holder.setIsRecyclable(false)


        //set bgcolor for starting expanded part
        setBgColor(holder, position, true)

        holder.binding.couponCode.setText( couponsList[position].couponCode)
        // Both description views get the same text because setActiveInActiveTxtColor decides which
        // one is visible: shagunDescTv for a festive coupon that is not free-return, and descTv
        // otherwise.
        if (couponsList[position].isValid) {
            holder.binding.applyBtnTv.visibility = View.VISIBLE
            // isFestiveCoupon is passed as the isShagunCoupon parameter.
            setActiveInActiveTxtColor(holder,true,couponsList[position].isFestiveCoupon,
                couponsList[position].isFreeReturnCoupon)
            holder.binding.descTv.text = couponsList.get(position).description
            holder.binding.shagunDescTv.text=couponsList.get(position).description

            holder.binding.applyBtnTv.setOnClickListener {
                // Each addKeyForEvents call takes the inner call's result. The event therefore
                // gets view-from = offer page, then coupon type = normal coupon, then coupon name
                // = this code, and it is sent before the listener is told.
                hitEventHelper.hitEvent(
                    "Offer Page Apply Coupon Clicked", hitEventHelper.addKeyForEvents(
                        hitEventHelper.addKeyForEvents(
                            hitEventHelper.addKeyForEvents(EventMaster()
                                , HitEventHelper.getViewFrom(), HitEventHelper.getOfferPage())
                            , HitEventHelper.getCouponType(), HitEventHelper.getNormalCoupon()
                        )
                        ,HitEventHelper.getCouponName(), couponsList[position].couponCode)
                )
                // The listener receives only the coupon code; whatever applying it means is up to
                // the listener's implementation.
                listener.hitOfferCoupon(couponsList[position].couponCode)
            }
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so an invalid card lays out
            // like a valid one.
            holder.binding.applyBtnTv.visibility = View.INVISIBLE
            setActiveInActiveTxtColor(holder,false,couponsList[position].isFestiveCoupon,
                couponsList[position].isFreeReturnCoupon)
            // Invalid coupons show msg instead of description. shagunDescTv gets no text here
            // because the inactive styling hides it.
            holder.binding.descTv.text = couponsList.get(position).msg


        }

        // The toggle uses expLay's current visibility as its state, so the expanded flag lives
        // only in the view. The position used inside is the one captured at this bind.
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
                // Collapsing passes true to setBgColor, which restores the same backgrounds that
                // were set at bind.
                setBgColor(holder, position, true)
            } else {
                holder.binding.expLay.visibility = View.VISIBLE
                holder.binding.tandc.text = "View Less Details"
                holder.binding.dropDownIv.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.drop_up_ic
                    )
                )
                setBgColor(holder, position, false)
                // Only expanding logs the details event, with the same three keys as the apply
                // event; collapsing sends nothing.
                hitEventHelper.hitEvent(
                    "Offer Page View Coupon Details Clicked", hitEventHelper.addKeyForEvents(
                        hitEventHelper.addKeyForEvents(
                            hitEventHelper.addKeyForEvents(EventMaster()
                                , HitEventHelper.getViewFrom(), HitEventHelper.getOfferPage())
                            , HitEventHelper.getCouponType(), HitEventHelper.getNormalCoupon()
                        ), HitEventHelper.getCouponName(), couponsList[position].couponCode
                    )
                )
            }
        }
        // A new OfferTermsAndCondAdapter is built on every bind, one per card, from this coupon's
        // sentences.
        val mTnCAdapter =
            OfferTermsAndCondAdapter(context, couponsList.get(position).sentences)
        holder.binding.rvCoupTnc.adapter = mTnCAdapter
    }

    /**
     * isCollapsed true means collapsed. For valid coupons, free-return takes priority over festive,
     * and festive over plain. llExpStartBg ignores isCollapsed. Free-return and festive rows also use
     * the same collapsedLlBg drawable in both states, so only plain and invalid rows change that
     * background on toggle.
     */
    private fun setBgColor(holder: OfferCouponsViewHolder, position: Int, isCollapsed: Boolean) {
        // Validity is checked before the flags, so an invalid coupon marked free-return or festive
        // still gets the grey backgrounds.
        if (couponsList[position].isValid) {

            if(couponsList[position].isFreeReturnCoupon) {

                holder.binding.llExpStartBg.background =
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_view_offers_orange_light

                    )
            }
            else if(couponsList[position].isFestiveCoupon) {
                holder.binding.llExpStartBg.background =
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.view_offer_start_exp_light_yellow_bg
                    )
            }
            else{
                holder.binding.llExpStartBg.background =
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.view_offer_start_exp_light_pur_bg
                    )
            }

            // For a valid plain coupon, the bind (isCollapsed true) sets collapsedLlBg to
            // view_offer_start_collapsed_purple_bg. Expanding swaps it to
            // view_offer_start_exp_purple_bg, while llExpStartBg stays light purple.
            if (isCollapsed) {
                if(couponsList[position].isFreeReturnCoupon){
                    holder.binding.collapsedLlBg.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_coupon_tray_orange_left
                        )
                }
                else if(couponsList[position].isFestiveCoupon) {
                    holder.binding.collapsedLlBg.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.view_offer_start_collapsed_shagun_bg
                        )
                }
                else{
                    holder.binding.collapsedLlBg.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.view_offer_start_collapsed_purple_bg
                        )
                }

            } else {
                if(couponsList[position].isFreeReturnCoupon) {
                    holder.binding.collapsedLlBg.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_coupon_tray_orange_left
                        )
                }
                else if(couponsList[position].isFestiveCoupon) {
                    holder.binding.collapsedLlBg.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.view_offer_start_collapsed_shagun_bg
                        )
                }
                else{
                    holder.binding.collapsedLlBg.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.view_offer_start_exp_purple_bg
                        )
                }
            }

        } else {
            // For an invalid row, collapsedLlBg is collapsed_grey at bind and after collapsing,
            // and exp_grey after expanding.
            holder.binding.llExpStartBg.background =
                ContextCompat.getDrawable(
                    context,
                    R.drawable.view_offer_start_exp_light_grey_bg
                )
            if (isCollapsed) {
                holder.binding.collapsedLlBg.background =
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.view_offer_start_collapsed_grey_bg
                    )
            } else {
                holder.binding.collapsedLlBg.background =
                    ContextCompat.getDrawable(context, R.drawable.view_offer_start_exp_grey_bg)
            }
        }
    }

    /**
     * The bind passes isValid as isActive and isFestiveCoupon as isShagunCoupon. For active
     * coupons, free-return wins over festive, matching setBgColor. In every branch exactly one of
     * descTv and shagunDescTv ends up visible. imgDonateBox shows only for an active festive
     * coupon that is not free-return. In the code shown, only onBindViewHolder calls this method,
     * and it does so before any click.
     */
    fun setActiveInActiveTxtColor(holder: OfferCouponsViewHolder, isActive:Boolean, isShagunCoupon:Boolean, isFreeReturnCoupon:Boolean){
        if (isActive) {

            if(isFreeReturnCoupon){
                // A free-return card gets an orange background on collapsedLay. All of its texts,
                // including descTv, and the arrow tint turn white.
                holder.binding.collapsedLay.background =
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_view_offers_orange_background
                    )

                holder.binding.dashDiv.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.shagun_horizontal_dashed
                    )
                )
                holder.binding.imgZingbusLogo.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.view_offer_coupon_ic
                    )
                )
                holder.binding.couponCode.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                holder.binding.shagunDescTv.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                holder.binding.tandc.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                holder.binding.dropDownIv.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                holder.binding.applyBtnTv.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                holder.binding.descTv.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                holder.binding.imgDonateBox.visibility=View.GONE
                holder.binding.shagunDescTv.visibility=View.GONE
                holder.binding.descTv.visibility=View.VISIBLE
            }
            else if(isShagunCoupon) {
                // A festive card gets the same white texts but leaves descTv's color alone,
                // because descTv is hidden here and shagunDescTv carries the description.
                holder.binding.dashDiv.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.shagun_horizontal_dashed
                )
            )
                holder.binding.imgZingbusLogo.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.view_offer_coupon_ic
                    )
                )
                holder.binding.couponCode.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                holder.binding.shagunDescTv.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                holder.binding.tandc.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                holder.binding.dropDownIv.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                holder.binding.applyBtnTv.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                holder.binding.imgDonateBox.visibility=View.VISIBLE
                holder.binding.collapsedLay.background=ContextCompat.getDrawable(
                            context,
                            R.drawable.donate_coupon_gradient_bg
                        )
                   holder.binding.shagunDescTv.visibility=View.VISIBLE
                holder.binding.descTv.visibility=View.GONE
            }
         else{
                holder.binding.dashDiv.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.horizontal_dashed
                    )
                )
                holder.binding.imgZingbusLogo.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.view_offer_coupon_ic
                    )
                )
                holder.binding.couponCode.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.Text_black_4
                    )
                )
                holder.binding.descTv.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.green2
                    )
                )
                holder.binding.tandc.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.bpurple
                    )
                )
                holder.binding.dropDownIv.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.bpurple
                    )
                )
                holder.binding.applyBtnTv.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.bpurple
                    )
                )
                // A null background leaves collapsedLay with no drawable, so a plain card shows
                // neither the orange fill nor the gradient fill.
                holder.binding.collapsedLay.background = null
                holder.binding.imgDonateBox.visibility=View.GONE
                holder.binding.shagunDescTv.setVisibility(View.GONE)
                holder.binding.descTv.setVisibility(View.VISIBLE)
            }
        } else {
            // Inactive styling greys the code, description, terms text and arrow. It leaves
            // collapsedLay's background, dashDiv, the logo and applyBtnTv's color untouched;
            // applyBtnTv is INVISIBLE for these rows anyway.
            holder.binding.couponCode.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.CheckoutGray
                )
            )
            holder.binding.descTv.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.CheckoutGray
                )
            )
            holder.binding.tandc.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.CheckoutGray
                )
            )
            holder.binding.dropDownIv.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.CheckoutGray
                )
            )
            // Hiding shagunDescTv means an invalid festive coupon shows its msg in descTv, like
            // any other invalid coupon.
            holder.binding.imgDonateBox.visibility=View.GONE
            holder.binding.shagunDescTv.setVisibility(View.GONE)
            holder.binding.descTv.setVisibility(View.VISIBLE)
        }

    }

    /**
     * The row count follows couponsList.size at the time of the call; an empty list shows no
     * cards.
     */
    override fun getItemCount(): Int {
        return couponsList.size
    }

    /**
     * Holds the whole item binding so the adapter can reach views by their binding ids; the
     * binding's root becomes itemView.
     */
    class OfferCouponsViewHolder(var binding: ViewOfferCouponsItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
    }

    /**
     * Called from the apply button once per tap, with the tapped valid coupon's couponCode, after
     * the analytics event is sent.
     */
    interface CouponClickListener {
        fun hitOfferCoupon(applied_coupon: String?)
    }


}
