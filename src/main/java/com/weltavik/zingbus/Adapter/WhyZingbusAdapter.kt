/*
 * Fills a fixed three-card row from resources: position 0 is the safe-ride card, 1 the
 * reliable-trip card, and any other position the comfortable-journey card. onCreateViewHolder
 * inflates one shared item layout, MyViewHolder looks up its five views once, and onBindViewHolder
 * sets the text, background, image and arrow tint for the position. Taps on either the card
 * background or the item root go to the WhyItemListener with the holder's current position, so the
 * host decides what each card opens.
 */
package com.weltavik.zingbus.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.weltavik.zingbus.R

class WhyZingbusAdapter(var context: Context, var listener: WhyItemListener) :
    RecyclerView.Adapter<WhyZingbusAdapter.MyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return MyViewHolder(inflater.inflate(R.layout.why_zingbus_item, parent, false))
    }

    /**
     * Every branch sets all four pieces of content and the arrow tint, because holders are reused
     * across positions. A branch that skipped one would show whatever the previous card left
     * there.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        when (position) {
            1 -> {
                holder.hdr.text = context.getString(R.string.reliable_trip)
                holder.desc.text = context.getString(R.string.trust_zingbus_for_a_reliable)
                holder.bg.background =
                    ContextCompat.getDrawable(context, R.drawable.flexi_booking_bg)
                holder.image.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.flexi_booking_ic
                    )
                )
                // The arrow drawable is wrapped, tinted and put back on every bind. Without this,
                // a holder last used for position 0 would keep its white arrow; position 0 is the
                // only card tinted white rather than grey14.
                DrawableCompat.wrap(holder.forwardIc.drawable).apply {
                    DrawableCompat.setTint(
                        this,
                        ContextCompat.getColor(context, R.color.grey14)
                    )
                    holder.forwardIc.setImageDrawable(this)
                }

            }
            0 -> {
                holder.hdr.text = context.getString(R.string.safe_ride)
                holder.desc.text =
                    context.getString(R.string.zingbus_promises_to_keep_you_safe_amp_secure_throughout_your_journey)
                holder.bg.background = ContextCompat.getDrawable(context, R.drawable.safe_ride_bg)
                holder.image.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.safe_ride_ic
                    )
                )

                DrawableCompat.wrap(holder.forwardIc.drawable).apply {
                    DrawableCompat.setTint(
                        this,
                        ContextCompat.getColor(context, R.color.white)
                    )
                    holder.forwardIc.setImageDrawable(this)
                }

            }
            else -> {
                // Only position 2 reaches this branch while getItemCount returns 3.
                holder.hdr.text = context.getString(R.string.comfortable_journey)
                holder.desc.text =
                    context.getString(R.string.zero_cancellation_charges_with_instant)
                holder.bg.background =
                    ContextCompat.getDrawable(context, R.drawable.comfort_journey_bg)
                holder.image.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.comfort_journey_ic
                    )
                )
                DrawableCompat.wrap(holder.forwardIc.drawable).apply {
                    DrawableCompat.setTint(
                        this,
                        ContextCompat.getColor(context, R.color.grey14)
                    )
                    holder.forwardIc.setImageDrawable(this)
                }
            }
        }

        // Both listeners read absoluteAdapterPosition at tap time rather than the bound position,
        // so the index follows the holder. RecyclerView reports NO_POSITION (-1) if the holder is
        // no longer bound.
        holder.bg.setOnClickListener {
            listener.whyItemClicked(holder.absoluteAdapterPosition)
        }

        holder.view.setOnClickListener {
            listener.whyItemClicked(holder.absoluteAdapterPosition)
        }
    }

    /**
     * This count must match the when above: 3 gives positions 0, 1 and 2, one per card.
     */
    override fun getItemCount(): Int {
        return 3
    }

    class MyViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
        var hdr: TextView = view.findViewById(R.id.item_name)
        var desc: TextView = view.findViewById(R.id.item_desc)
        var image: ImageView = view.findViewById(R.id.image)
        var bg: ConstraintLayout = view.findViewById(R.id.background)
        var forwardIc: ImageView = view.findViewById(R.id.forwardIc)
    }

    /**
     * The host implements this to react to a tap; pos is 0, 1 or 2 for the cards, or -1 as noted
     * above.
     */
    interface WhyItemListener {
        fun whyItemClicked(pos: Int)
    }
}
