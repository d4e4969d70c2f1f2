/*
 * Shows a list of Connections as RecyclerView rows, each giving a from city and a to city.
 * onCreateViewHolder inflates the row layout, the ViewHolder looks up its child views once, and
 * onBindViewHolder fills them from the list entry at the bound position. notifyAdapter swaps in a
 * new list and redraws every row.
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
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.earlyAccessCard.model.Connections

class ConnectionsAdapter(
    var context: Context,
    var mobile: String,
    var list: List<Connections>
) :
    RecyclerView.Adapter<ConnectionsAdapter.ViewHolder>() {


    var hitEventHelper: HitEventHelper = HitEventHelper()

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvFrom: TextView = itemView.findViewById(R.id.tvFrom)
        val tvTo: TextView = itemView.findViewById(R.id.tvTo)
        val view: View = itemView.findViewById(R.id.view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_eac_connections, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holderItineraries: ViewHolder, position: Int) {

        // Marks the holder non-recyclable, so RecyclerView does not reuse it for another position.
        holderItineraries.setIsRecyclable(false)

        // The `view` child is hidden only on the last row. With three items, position 2 gets GONE
        // and positions 0 and 1 get VISIBLE.
        if (holderItineraries.absoluteAdapterPosition == (list.size - 1)) {
            holderItineraries.view.visibility = View.GONE
        } else {
            holderItineraries.view.visibility = View.VISIBLE
        }


        holderItineraries.tvFrom.setText(list[position].fromCityName)
        holderItineraries.tvTo.setText(list[position].toCityName)


    }

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyAdapter(list: List<Connections>) {
        // Replaces the list reference and refreshes all rows at once, with no per-item change
        // tracking.
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


}
