/*
 * Shows a user's purchased route passes as history rows with the pass name, the amount paid or
 * "Free", the purchase date and an active or expired mark. Each bind sets every one of these
 * views, so no state is left over from an earlier pass. notifyAdapter replaces the backing list
 * and redraws all rows.
 */
package com.weltavik.zingbus.loyaltyPass.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.Utility
import com.weltavik.zingbus.loyaltyPass.model.RoutePassPurchaseResponse

class RoutePassPurchaseDetailAdapter(var context: Context, var list: List<RoutePassPurchaseResponse.Data>) :
    RecyclerView.Adapter<RoutePassPurchaseDetailAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvRoutePassName: TextView = itemView.findViewById(R.id.tvRoutePassName)
        val tvAmount: TextView = itemView.findViewById(R.id.tvAmount)
        val redeemDateTv: TextView = itemView.findViewById(R.id.redeemDateTv)
        val validityDateTv: TextView = itemView.findViewById(R.id.validityDateTv)
        val activeIc: ImageView = itemView.findViewById(R.id.activeIc)
        val expiredIc: ImageView = itemView.findViewById(R.id.expiredIc)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_route_pass_purchase_detail, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setIsRecyclable(false)

        // Joins the first two name entries with a space, for example a from-city and a to-city.
        holder.tvRoutePassName.text = list[position].name?.get(0) + " " + list[position].name?.get(1)
        // Elvis binds tighter than >, so a null amount counts as 0. Null or 0 shows "Free", while
        // 500 shows "₹500".
        if (list[position].paidAmount ?: 0 >0) {
            holder.tvAmount.text = "₹" + list[position].paidAmount
        } else {
            holder.tvAmount.text = "Free"
        }
        holder.redeemDateTv.text = "Purchased on " +
                Utility.timeStampToRouteDate(list[position].purchasedDate)
        // This is an exact, case-sensitive match, so any status other than "ACTIVE" (including
        // "active") shows the expired mark and hides the validity date.
        if (list[position].status == "ACTIVE") {
            holder.activeIc.visibility = View.VISIBLE
            holder.expiredIc.visibility = View.GONE
            holder.validityDateTv.visibility = View.VISIBLE
            holder.validityDateTv.text = "till " + Utility.timeStampToRouteDate(list[position].expiresOn)
        } else {
            holder.validityDateTv.visibility = View.GONE
            holder.activeIc.visibility = View.GONE
            holder.expiredIc.visibility = View.VISIBLE
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Replaces the list wholesale and redraws all rows, with no per-item change notices.
     */
    fun notifyAdapter(list: List<RoutePassPurchaseResponse.Data>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
