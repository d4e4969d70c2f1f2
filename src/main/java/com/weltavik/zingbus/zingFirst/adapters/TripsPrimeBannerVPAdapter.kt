/*
 * Shows up to two promotional banners on the trips screen: a zingprime pass offer and a gold
 * coupon offer. Both come from the `ZingFirstStorage` passed in. `getItemCount` and
 * `onBindViewHolder` share one rule: the pass page appears only at position 0, when `showZingPass`
 * is set and a pass exists. The coupon page's button logs an analytics event tagged with the route
 * cities and then hands the coupon code to `PrimeBannerClicked`. Any error thrown while binding
 * goes to the same listener instead of being raised.
 */
package com.weltavik.zingbus.zingFirst.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.zingFirst.PrimeBannerClicked
import com.weltavik.zingbus.zingFirst.storage.ZingFirstStorage

class TripsPrimeBannerVPAdapter constructor(
    val ctx: Context,
    val listener: PrimeBannerClicked,
    val showZingPass: Boolean,
    val showGoldCoupon: Boolean,
    val zingFirstStorage: ZingFirstStorage,
    val from_city: String,
    val to_city: String
) :
    RecyclerView.Adapter<TripsPrimeBannerVPAdapter.MyViewHolder>() {

    /**
     * One helper is shared by every click on the coupon button in this adapter.
     */
    private val hitEventHelper: HitEventHelper = HitEventHelper()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        var view = LayoutInflater.from(ctx).inflate(R.layout.trips_prime_banner_item, parent, false)
        return MyViewHolder(view)
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // Any failure while binding is reported to the listener
        try {
            // `showGoldCoupon` is not checked here, so every position other than the pass page
            // falls through to the coupon layout. With one item and `showZingPass` false, position
            // 0 is the coupon.
            if (showZingPass && position == 0 && zingFirstStorage.zingPass != null) {
                holder.hdrTxt.text = "Get extra ${zingFirstStorage.zingPass.discountValue}% OFF with zingprime"
                holder.bg.background = ContextCompat.getDrawable(ctx, R.drawable.v3_prime_trips_vp_prime_bg)
                // Holders are recycled between the two layouts, so each branch sets every
                // visibility the other branch changes. Otherwise a reused holder would keep the
                // wrong button or description.
                holder.buyBtn.visibility = View.GONE
                holder.descTxt.visibility = View.GONE
                holder.descTxt2.visibility = View.VISIBLE
                holder.noOfRidesApplicable.visibility = View.VISIBLE
                holder.noOfRidesApplicableTv.text = "Applicable on ${zingFirstStorage.zingPass.noOfBookingValidFor} zingbus rides"
                holder.descTxt2.text = "Enjoy additional benefits like FREE travel protection & a FREE booking cancellation"
            } else {
                // Only the exact type "PERCENTAGE" shows a % value; any other type, including
                // null, is shown as a rupee amount.
                if (zingFirstStorage.goldCoupon.coupon.couponType=="PERCENTAGE"){
                    holder.hdrTxt.text = "Enjoy FLAT ${zingFirstStorage.goldCoupon.coupon.couponValue}% OFF * with goldcoupons"
                }else {
                    holder.hdrTxt.text = "Enjoy FLAT ₹${zingFirstStorage.goldCoupon.coupon.couponValue} OFF* with goldcoupons"
                }
                holder.descTxt.text = "Checkout zingstore for more gold coupons"
                holder.buyBtn.visibility = View.VISIBLE
                holder.descTxt.visibility = View.VISIBLE
                holder.descTxt2.visibility = View.GONE
                holder.noOfRidesApplicable.visibility = View.GONE
                holder.bg.background = ContextCompat.getDrawable(ctx, R.drawable.v2_prime_trips_vp_coupons_bg)
                // The listener is attached only in the coupon branch. On the pass page the button
                // is hidden, so the old listener it keeps is never reached.
                holder.buyBtn.setOnClickListener {

                    // A fresh `EventMaster` is built on each click, so keys from earlier clicks
                    // don't carry over.
                    var eventMaster: EventMaster = EventMaster()
                    hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getFromCity(), from_city)
                    hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getToCity(), to_city)
                    hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getViewFrom(), "Trip selection screen")

                    hitEventHelper.hitEvent("ZS Tripspage GC Redeem Now Clicked", eventMaster);

                    // Called after the event is logged, passing the code read at click time.
                    listener.buyGoldCouponClicked(zingFirstStorage.goldCoupon.coupon.couponCode)

                }
            }
        }catch (e:Throwable){
            listener.exceptionOccured()
        }
    }

    override fun getItemCount(): Int {
        // Two pages only when both flags are set and a pass exists; position 0 is the pass and
        // position 1 the coupon. Every other case shows one page.
        if (showGoldCoupon && showZingPass && zingFirstStorage.zingPass != null) {
            return 2
        } else {
            return 1
        }
    }


    /**
     * Looks up each view once when the holder is created, so binding only sets their content.
     */
    class MyViewHolder(var itemView: View) : RecyclerView.ViewHolder(itemView) {

        var hdrTxt: TextView = itemView.findViewById(R.id.hdrTxt)
        var descTxt: TextView = itemView.findViewById(R.id.descTxt)
        var descTxt2: TextView = itemView.findViewById(R.id.descTxt2)
        var buyBtn: TextView = itemView.findViewById(R.id.buyBtn)
        var bg: ImageView = itemView.findViewById(R.id.bg)
        var noOfRidesApplicable: ConstraintLayout = itemView.findViewById(R.id.noOfRidesApplicable)
        var noOfRidesApplicableTv: TextView = itemView.findViewById(R.id.noOfRidesApplicableTv)

    }

}
