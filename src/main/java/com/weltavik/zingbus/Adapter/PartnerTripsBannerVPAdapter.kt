/*
 * Shows three fixed promotional banners, picking the background, images, header and description
 * for each from its position alone. The adapter holds no item data: `getItemCount` and the `when`
 * in `onBindViewHolder` both assume the same three positions. Every banner gets the same click
 * handler, which logs an analytics event through `HitEventHelper` and then opens
 * `StoriesViewActivity`.
 */
package com.weltavik.zingbus.adapter

import android.content.Context
import android.content.Intent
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
import com.weltavik.zingbus.activity.StoriesViewActivity

/**
 * `ctx` is used to inflate rows, to load drawables and strings, and to start the activity on
 * click.
 */
class PartnerTripsBannerVPAdapter(
    val ctx: Context,
    val hitEventHelper: HitEventHelper)
    : RecyclerView.Adapter<PartnerTripsBannerVPAdapter.MyViewHolder>() {


    /**
     * The five views are looked up once per inflated row. The `!!` makes construction throw if the
     * layout lacks any of these ids.
     */
    class MyViewHolder(var itemView: View): RecyclerView.ViewHolder(itemView){
        var bg: ConstraintLayout = itemView.findViewById(R.id.bg)!!
        var tvHeader: TextView = itemView.findViewById(R.id.tvHeader)!!
        var tvDesc: TextView = itemView.findViewById(R.id.tvDesc)!!
        var imgStart: ImageView = itemView.findViewById(R.id.imgStart)!!
        var imgEnd: ImageView = itemView.findViewById(R.id.imgEnd)!!
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        val view = LayoutInflater.from(ctx)
            .inflate(R.layout.adapter_partner_trip_banner, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: MyViewHolder,
        position: Int
    ) {
        // Holders are recycled, so each branch sets the visibility of every view it relies on. For
        // example, position 1 hides `tvHeader`. If that holder is reused for position 0, the
        // `VISIBLE` call there restores the header.
        try {
            // There is no `else` branch. Any position other than 0, 1 or 2 would keep whatever a
            // recycled holder last showed, but `getItemCount` limits positions to those three.
            when (position) {
                0 -> {
                    holder.bg.background =
                        ContextCompat.getDrawable(ctx, R.drawable.ic_lowest_bus_ticket_bg)

                    holder.imgStart.visibility = View.GONE
                    holder.imgEnd.visibility = View.VISIBLE
                    holder.tvHeader.visibility = View.VISIBLE
                    holder.tvHeader.text = "Get"
                    holder.imgEnd.setImageDrawable( ContextCompat.getDrawable(ctx, R.drawable.ic_guaranted_valuebus))
                    holder.tvDesc.text = ctx.getString(R.string.lowest_bus_ticket_prices)
                }
                1 -> {
                    holder.bg.background =
                        ContextCompat.getDrawable(ctx, R.drawable.ic_guarantee_programme)

                    holder.imgStart.visibility = View.GONE
                    holder.imgEnd.visibility = View.VISIBLE
                    holder.tvHeader.visibility = View.GONE
                    holder.imgEnd.setImageDrawable( ContextCompat.getDrawable(ctx, R.drawable.ic_money_back_valuebus))
                    holder.tvDesc.text = ctx.getString(R.string.guarantee_programme)
                }
                2 -> {
                    holder.bg.background =
                        ContextCompat.getDrawable(ctx, R.drawable.ic_customer_support_bg)

                    holder.imgStart.visibility = View.VISIBLE
                    holder.imgEnd.visibility = View.VISIBLE
                    holder.tvHeader.visibility = View.VISIBLE
                    holder.tvHeader.text = ctx.getString(R.string.whatsApp)
                    holder.imgEnd.setImageDrawable( ContextCompat.getDrawable(ctx, R.drawable.ic_whatsapp_customer_valuebus))
                    holder.imgStart.setImageDrawable( ContextCompat.getDrawable(ctx, R.drawable.ic_twenty_four_seven))
                    holder.tvDesc.text = ctx.getString(R.string.customer_support_)
                }
            }
            // The listener does not depend on position, so all three banners log the same event
            // and open the same screen with both extras set to false.
            holder.bg.setOnClickListener {
                hitEvents("Valuebus Banners Clicked")
                val intent = Intent(ctx, StoriesViewActivity::class.java)
                intent.putExtra("isLink",false )
                intent.putExtra("isZingbus",false )
                ctx.startActivity(intent )
            }

        } catch (e: Exception) {
            // Any exception during binding is printed and swallowed, which can leave the row
            // partly bound.
            e.printStackTrace()
        }
    }

    private fun hitEvents(eventName: String) {
        // The event carries the view-from key set to the screen name before it is sent.
        val eventMaster = hitEventHelper.addKeyForEvents(EventMaster(), HitEventHelper.getViewFrom(), "Valuebus Trips screen")
        hitEventHelper.hitEvent(eventName, eventMaster)
    }

    /**
     * This count must match the number of branches in `onBindViewHolder`. Adding a banner means
     * changing both.
     */
    override fun getItemCount(): Int {
        return 3
    }
}
