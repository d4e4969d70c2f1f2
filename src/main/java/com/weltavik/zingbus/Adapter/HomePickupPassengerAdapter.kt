/*
 * Binds passenger entries to rows showing age and name, each under a fixed "Passenger" header. The
 * adapter holds no state beyond its list and sets no click handlers.
 */
package com.weltavik.zingbus.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.weltavik.zingbus.Model.HomePickupPassenger
import com.weltavik.zingbus.R

class HomePickupPassengerAdapter(
    var context: Context,
    var list: List<HomePickupPassenger>,
) : RecyclerView.Adapter<HomePickupPassengerAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val age: TextView = itemView.findViewById(R.id.age)
        val seatHeader: TextView = itemView.findViewById(R.id.seatHeader)
        val seat: TextView = itemView.findViewById(R.id.seat)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.home_pickup_passenger_details_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setIsRecyclable(false)

        holder.age.text = list[position].age
        // The view named seat receives the passenger's name, not a seat value.
        holder.seat.text = list[position].name
        // The header is the same literal on every row, whatever the data holds.
        holder.seatHeader.text = "Passenger"

    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Ids equal positions, so they change when the list order changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
