/*
 * Feeds a two-page offer strip with fixed content and no backing list. The count is hardcoded, and
 * binding picks the text and drawable by position alone. Failures are caught and logged instead of
 * reaching the RecyclerView.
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
import com.weltavik.zingbus.Utils.ZingbusLogger

class VbTripOfferVPAdapter(val ctx: Context) : RecyclerView.Adapter<VbTripOfferVPAdapter.MyViewHolder>() {
    private val logger = ZingbusLogger()
    class MyViewHolder (var itemView: View) : RecyclerView.ViewHolder(itemView){
        var tv: TextView
        var iv: ImageView
        init {
            tv = itemView.findViewById(R.id.offer_txt)!!
            iv = itemView.findViewById(R.id.offer_Iv)!!

        }

    }
    override fun getItemCount(): Int {
        return 2
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Inflation uses the adapter's own context rather than the parent's.
        var view = LayoutInflater.from(ctx).inflate(R.layout.partner_trips_offer_item,parent,false)
        return MyViewHolder(view)
    }
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // runCatching catches exceptions from the body, such as a missing drawable resource, so a
        // bad resource does not crash the list.
        runCatching {
        // Any position other than 0 gets the second page's text and icon.
        if(position == 0){
            holder.tv.text = "Get 10x money back guaranteed"
            holder.iv.setImageDrawable(ContextCompat.getDrawable(ctx,R.drawable.partner_trips_page_money_back_ic))
        }else{
            holder.tv.text = "Lowest prices guaranteed with valuebus"
            holder.iv.setImageDrawable(ContextCompat.getDrawable(ctx,R.drawable.partner_trips_page_low_price_ic))
        }}.onFailure {

            // Only the message is logged, and it may be null. The row stays partly bound: text set
            // before a failing drawable call remains.
            logger.errorLog(it.message)
        }

    }
}
