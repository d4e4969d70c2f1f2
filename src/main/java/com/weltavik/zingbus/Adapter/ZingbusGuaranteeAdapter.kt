/*
 * Lists guarantee cards whose titles come from the supplied list. Each title is compared with
 * three string resources to pick its description and background, and a tag icon for the on-time
 * card only. Tapping a card opens DetailActivity with a "whichFragment" extra that names the
 * fragment for that guarantee. The on-time card first reports an analytics event, whose screen
 * name isHome decides.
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
import com.weltavik.zingbus.activity.DetailActivity

class ZingbusGuaranteeAdapter(
    var context: Context, var list: List<String>,
    var hitEventHelper: HitEventHelper, var isHome: Boolean
) :
    RecyclerView.Adapter<ZingbusGuaranteeAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(inflater.inflate(R.layout.adapter_zingbus_guarantee, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A non-recyclable holder is not handed to another position. This matters because a title
        // that matches no branch below leaves the earlier description and background in place.
        holder.setIsRecyclable(false)
        holder.tvTitle.text = list[position]
        // The tag is hidden first, and only the on-time branch shows it again.
        holder.ivOtgPrimeTag.visibility = View.GONE
        // A title equal to none of the three resources gets only its title text, and its tap does
        // nothing, since the click when below has no else.
        when {
            list[position] == context.getString(R.string.on_time_guarantee_) -> {
                holder.ivOtgPrimeTag.visibility = View.VISIBLE
                holder.tvDescription.text =
                    context.getString(R.string.receive_refund_for_any_travel_delays)
                holder.clMain.background = ContextCompat.getDrawable(context, R.drawable.on_time_zingbus_guarantee)
            }
            list[position] == context.getString(R.string.last_minute_free_cancellation_) -> {
                holder.tvDescription.text =
                    context.getString(R.string.enjoy_instant_refunds_zero_charges_for_booking_cancellations)
                holder.clMain.background = ContextCompat.getDrawable(context, R.drawable.last_minute_guarantee)
            }
            list[position] == context.getString(R.string.lowest_price_guarantee) -> {
                holder.tvDescription.text =
                    context.getString(R.string.get_moneyback_if_you_find)
                holder.clMain.background = ContextCompat.getDrawable(context, R.drawable.lowest_price_guarantee)
            }
        }
        // The lambda captures the bind-time position but reads list at tap time.
        holder.clMain.setOnClickListener {
            when (list[position]) {
                context.getString(R.string.on_time_guarantee_) -> {
                    hitEvent(hitEventHelper, "Zingbus Guarantee Card Clicked", "On Time Guarantee")
                    val intent = Intent(context, DetailActivity::class.java)
                    intent.putExtra("whichFragment", "OnTimeGuaranteeFragment")
                    context.startActivity(intent)
                }
                context.getString(R.string.lowest_price_guarantee) -> {
                    val intent = Intent(context, DetailActivity::class.java)
                    intent.putExtra("whichFragment", "LowestPriceGuaranteeFragment")
                    context.startActivity(intent)
                }
                context.getString(R.string.last_minute_free_cancellation_) -> {
                    val intent = Intent(context, DetailActivity::class.java)
                    intent.putExtra("whichFragment", "LastMinuteFreeCancellationFragment")
                    context.startActivity(intent)
                }
            }
        }
    }

    /**
     * Each addKeyForEvents result is passed into the next call, so both keys end up on one
     * EventMaster. Example: with isHome true, tapping the on-time card sends "Zingbus Guarantee
     * Card Clicked" with the getViewFrom key set to "Home Screen" and "ZG_name" set to "On Time
     * Guarantee".
     */
    private fun hitEvent(hitEventHelper: HitEventHelper, eventName: String, zgName: String) {
        val screenName = if (isHome) "Home Screen" else "Zingbus Explainer Screen"
        val eventMaster =
            hitEventHelper.addKeyForEvents(EventMaster(), HitEventHelper.getViewFrom(), screenName)
        val eventMaster1 = hitEventHelper.addKeyForEvents(eventMaster, "ZG_name", zgName)
        hitEventHelper.hitEvent(eventName, eventMaster1)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Stores the given list itself, then calls notifyDataSetChanged, so every row is rebound at
     * once rather than animated item by item.
     */
    fun notifyAdapter(list: List<String>) {
        this.list = list
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle = itemView.findViewById<View>(R.id.tvTitle) as TextView
        val tvDescription = itemView.findViewById<View>(R.id.tvDescription) as TextView
        val imgArrow = itemView.findViewById<View>(R.id.imgArrow) as ImageView
        val ivOtgPrimeTag = itemView.findViewById<View>(R.id.ivOtgPrimeTag) as ImageView
        val clMain = itemView.findViewById<View>(R.id.clMain) as ConstraintLayout
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
