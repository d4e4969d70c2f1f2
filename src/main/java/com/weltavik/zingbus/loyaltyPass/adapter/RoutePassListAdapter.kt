/*
 * Shows loyalty route passes as tappable tiles, and the look of each tile depends on the pass
 * status. An ACTIVE pass shows its expiry date and an arrow. Any other status shows the validity
 * in months, a buy price and a struck-through higher price. Tapping a tile sends an analytics
 * event through hitEventHelper with the shared mobile number, then hands the pass _id to
 * clickListener. notifyAdapter replaces the list and redraws every row.
 */
package com.weltavik.zingbus.loyaltyPass.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.Utility
import com.weltavik.zingbus.loyaltyPass.model.LoyaltyPass

class RoutePassListAdapter(
    var context: Context, var mobile: String,
    var list: List<LoyaltyPass>, val clickListener: (String) -> Unit) :
    RecyclerView.Adapter<RoutePassListAdapter.ViewHolder>() {

    /**
     * A single helper instance that every tile click in this adapter reuses to build and send
     * events.
     */
    var hitEventHelper = HitEventHelper()

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val clRoutePass: ConstraintLayout = itemView.findViewById(R.id.clRoutePass)
        val tvFromCity: TextView = itemView.findViewById(R.id.tvFromCity)
        val tvToStation: TextView = itemView.findViewById(R.id.tvToStation)
        val tvValidity: TextView = itemView.findViewById(R.id.tvValidity)
        val clPurchase: ConstraintLayout = itemView.findViewById(R.id.clPurchase)
        val tvViewDetails: TextView = itemView.findViewById(R.id.tvViewDetails)
        val tvBuyPrice: TextView = itemView.findViewById(R.id.tvBuyPrice)
        val tvPrice: TextView = itemView.findViewById(R.id.tvPrice)
        val imgArrow: ImageView = itemView.findViewById(R.id.imgArrow)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_route_pass_list, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.setIsRecyclable(false)

        // The first two entries of name are read as the from-city and the to-city, so each pass
        // needs a name list with at least two elements.
        holder.tvFromCity.text = list[position].name[0]
        holder.tvToStation.text = list[position].name[1]

        // Every optional view is hidden first, so each branch below only has to show the views it
        // uses.
        holder.clPurchase.visibility = View.GONE
        holder.tvViewDetails.visibility = View.GONE
        holder.imgArrow.visibility = View.GONE

        // The status check ignores case, so both "active" and "ACTIVE" take this branch.
        if (list[position].status.equals("ACTIVE", true)) {
            holder.tvValidity.text =
                "Route Pass valid till " +
                        Utility.timeStampToRouteDate(list[position].expiresOn)
            holder.imgArrow.visibility = View.VISIBLE
        } else {
            holder.tvValidity.text =
                "Validity : " + list[position].noOfMonthsValidFor + " Months"

            holder.tvBuyPrice.text = "₹" + list[position].amount + " "

            // Struck-through reference price shown next to the actual pass price
            holder.tvPrice.text = "₹" + (list[position].amount + 250)
            // OR-ing the flag adds the strike-through and keeps any paint flags already set on the
            // view.
            holder.tvPrice.paintFlags = holder.tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            holder.clPurchase.visibility = View.VISIBLE
            holder.tvViewDetails.visibility = View.VISIBLE
        }

        holder.clRoutePass.setOnClickListener {

            var hashMap = EventMaster()

            // A tile counts as a pass user's tile with the same case-insensitive ACTIVE check used
            // for its layout, and this value is sent as the text "true" or "false".
            var isPassUser = false
            if (list[position].status.equals("ACTIVE", true)) isPassUser = true

            hashMap = hitEventHelper!!.addKeyForEvents(hashMap, HitEventHelper.getViewFrom(), "Route Pass Screen")
            hashMap = hitEventHelper!!.addKeyForEvents(hashMap, "mobile_number", mobile)
            hashMap = hitEventHelper!!.addKeyForEvents(hashMap, "pass_id", list[position].zingStoreId)
            hashMap = hitEventHelper!!.addKeyForEvents(hashMap, "pass_name", list[position].name[0] + "-" + list[position].name[1])
            hashMap = hitEventHelper!!.addKeyForEvents(hashMap, "is_pass_user", isPassUser.toString())

            hitEventHelper!!.hitEvent("RP Pass Tile Clicked", hashMap)

            // The event is sent before the callback, so it is logged even if the listener leaves
            // this screen.
            clickListener(list[position]._id)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Swaps in the new list and redraws all rows, because positions and ids are tied to list
     * order.
     */
    fun notifyAdapter(list: List<LoyaltyPass>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
