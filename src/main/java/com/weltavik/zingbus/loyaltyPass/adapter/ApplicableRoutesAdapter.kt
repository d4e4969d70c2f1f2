/*
 * Shows a mutable ArrayList of Connections as from-city and to-city rows, using the
 * adapter_applicable_routes layout. RecyclerView inflates each row in onCreateViewHolder and fills
 * it in onBindViewHolder from the entry at that position. Changes to the list only show up once
 * RecyclerView is notified, which this adapter never does itself.
 */
package com.weltavik.zingbus.loyaltyPass.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.weltavik.zingbus.R
import com.weltavik.zingbus.loyaltyPass.model.Connections

class ApplicableRoutesAdapter(var context: Context, var list: ArrayList<Connections>) :
    RecyclerView.Adapter<ApplicableRoutesAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvFromStation: TextView = itemView.findViewById(R.id.tvFromStation)
        val tvToStation: TextView = itemView.findViewById(R.id.tvToStation)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_applicable_routes, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Holds the row out of the reuse pool, so its views are not handed to a different
        // position.
        holder.setIsRecyclable(false)

        holder.tvFromStation.text = list[position].fromCity
        holder.tvToStation.text = list[position].toCity
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The id simply mirrors the position: entry 2 gets id 2, whatever the cities are.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
