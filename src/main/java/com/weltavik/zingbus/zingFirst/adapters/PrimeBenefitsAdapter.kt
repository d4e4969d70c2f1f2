/*
 * Fills a fixed four-page carousel of membership benefit cards, each page built from a header and
 * a description. Page 0 is worked out from the benefits held by a `ZingFirstStorage` that the
 * adapter creates itself; page 2 reads one value from the same benefits; pages 1 and 3 are fixed
 * text. Every touch on a card is passed on raw to the caller's `itemClickListener`.
 */
package com.weltavik.zingbus.zingFirst.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.weltavik.zingbus.R
import com.weltavik.zingbus.zingFirst.storage.ZingFirstStorage

class PrimeBenefitsAdapter(
    val ctx: Context,
    val itemClickListener: (event: MotionEvent) -> Unit
) :
    RecyclerView.Adapter<PrimeBenefitsAdapter.ViewHolder>() {

    /**
     * Source of `zingPrimeBenefits`, which is read again on every bind rather than cached.
     */
    var zingFirstStorage: ZingFirstStorage

    init {
        zingFirstStorage = ZingFirstStorage()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view = LayoutInflater.from(ctx).inflate(R.layout.v2_zin_prime_viewpager_layout, parent, false)
        return ViewHolder(view)
    }

    /**
     * The count is fixed at 4 so that it matches the `when` branches 0 to 3 in `onBindViewHolder`;
     * any other position would leave the holder's text unchanged.
     */
    override fun getItemCount(): Int = 4

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val benefits = zingFirstStorage.zingPrimeBenefits
        when (position) {
            0 -> {
                // `!!` throws a `NullPointerException` here if the storage has no benefits when
                // page 0 is bound.
                var noOfAllowedBookings = benefits!!.noOfBookingValidFor
                var discountVal = 0
                // Shows the larger of the two discount rates, and a tie takes the gds value. For
                // example, with discountValue 10 and gdsDiscountValue 15 the header reads "Upto
                // 15% OFF".
                if (benefits.discountValue > benefits.gdsDiscountValue) {
                    discountVal = benefits.discountValue
                } else {
                    discountVal = benefits.gdsDiscountValue
                }
                var maxDiscount = 0
                // The cap follows the same rule on its own, so it can come from the other source
                // than the rate. With maxDiscount 100 and gdsMaxDiscount 75 the cap is 100.
                if (benefits.maxDiscount > benefits.gdsMaxDiscount) {
                    maxDiscount = benefits.maxDiscount
                } else {
                    maxDiscount = benefits.gdsMaxDiscount
                }

                holder.hdrTxt.text = "Upto ${discountVal}% OFF"
                holder.descTxt.text = "Get an upto ${discountVal}% off* on ${noOfAllowedBookings} zingbus rides, up to ₹${maxDiscount}.  Applicable over existing discounts (Zingcash)"
            }
            1 -> {
                holder.hdrTxt.text = "Free booking cancellation"
                holder.descTxt.text = "zingPrime members can cancel once for FREE every 30 rolling days"
            }
            2 -> {
                holder.hdrTxt.text = "Free travel protection"
                holder.descTxt.text = "Zingprime members enjoy FREE travel protection and coverage worth ₹${benefits.freeTravelInsurance.freeTravelInsurance} on every zingbus booking"
            }
            3 -> {
                holder.hdrTxt.text = "New benefit coming soon"
                holder.descTxt.text = "New zingprime benefit will be coming soon"
            }
        }

        // Set again on every bind, which replaces the recycled holder's old listener. Returning
        // true consumes every event, so each down, move and up reaches `itemClickListener`.
        holder.cl.setOnTouchListener(View.OnTouchListener { v, event ->
            itemClickListener(event)
            true
        })
    }

    class ViewHolder(var itemView: View) : RecyclerView.ViewHolder(itemView) {
        var hdrTxt: TextView = itemView.findViewById(R.id.txtHdr)
        var descTxt: TextView = itemView.findViewById(R.id.txtdescription)
        var cl: ConstraintLayout = itemView.findViewById(R.id.cl)
    }
}
