/*
 * Lists past card purchases, one row per EacPurchaseHistory.Data entry, showing the card name,
 * price, purchase date and an active or expired badge. Rows are inflated in onCreateViewHolder and
 * filled from the list position in onBindViewHolder. notifyAdapter replaces the backing list and
 * redraws all rows.
 */
package com.weltavik.zingbus.earlyAccessCard.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.Utility
import com.weltavik.zingbus.earlyAccessCard.model.EacPurchaseHistory

class EacPurchaseHistoryAdapter(
    var context: Context,
    var list: List<EacPurchaseHistory.Data>
) :
    RecyclerView.Adapter<EacPurchaseHistoryAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val tvPrice: TextView = itemView.findViewById(R.id.tvPrice)
        val tvDetail: TextView = itemView.findViewById(R.id.tvDetail)
        val tvActive: TextView = itemView.findViewById(R.id.tvActive)
        val tvExpired: TextView = itemView.findViewById(R.id.tvExpired)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_eac_purchase_history, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holderItineraries: ViewHolder, position: Int) {

        holderItineraries.setIsRecyclable(false)


        // A null cardName passes null to setText through the safe call, so the name shows empty.
        holderItineraries.tvName.setText(list[position].cardName?.uppercase())
        holderItineraries.tvDetail.setText("Purchased on "+Utility.timeStampToRouteDate(list[position].purchaseDate))

        // Both badges are hidden first, so the status check below leaves exactly one of them
        // visible.
        holderItineraries.tvActive.visibility = View.GONE
        holderItineraries.tvExpired.visibility = View.GONE

        if ((list[position].cardPrice?:0) > 0) {
            holderItineraries.tvPrice.text = ("\u20B9" + list[position].cardPrice)
        } else {
            holderItineraries.tvPrice.text = ("Free")
        }

        // The match is exact and case-sensitive. Only "ACTIVE" shows the active badge, and any
        // other status, null included, shows the expired one.
        if (list[position].status == "ACTIVE"){
            holderItineraries.tvActive.visibility = View.VISIBLE
        } else {
            holderItineraries.tvExpired.visibility = View.VISIBLE
        }



    }

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyAdapter(list: List<EacPurchaseHistory.Data>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


}
