/*
 * Shows three fixed offer lines, each with the same cancellation-benefit icon: position 0 is the
 * flight-or-3X refund text, 1 is the delay refund, and every other position is the zingprime
 * cancellation text. The texts are hard-coded rather than read from resources. Any error while
 * binding is caught and logged through UsedMethods.failureLog instead of reaching the list.
 */
package com.weltavik.zingbus.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.UsedMethods

class ZbTripOfferVPAdapter(val ctx: Context) : RecyclerView.Adapter<ZbTripOfferVPAdapter.MyViewHolder>() {
    class MyViewHolder(var itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv: TextView = itemView.findViewById(R.id.offer_txt)
        var iv: ImageView = itemView.findViewById(R.id.offer_Iv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Inflates with ctx rather than parent.context, so item views take the theme of the
        // context passed to the constructor.
        val view: View = LayoutInflater.from(ctx).inflate(R.layout.zingbus_trips_offer_item, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        try {
            when (position) {
                0 -> {
                    holder.tv.text = "Flight ticket or 3X refund on bus cancellation*"
                    holder.iv.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_benefit_cancellation))
                }
                1 -> {
                    holder.tv.text = "50% refund for 45+ minute travel delays*"
                    holder.iv.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_benefit_cancellation))
                }
                else -> {
                    holder.tv.text = "Free Booking Cancellation with zingprime"
                    holder.iv.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_benefit_cancellation))
                }
            }
        } catch (e: Throwable) {
            UsedMethods.failureLog(e)
        }
    }

    /**
     * This count is fixed at 3 to match the three branches; any position above 2 would repeat the
     * else text.
     */
    override fun getItemCount(): Int {
        return 3
    }

}
