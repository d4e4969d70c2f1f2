/*
 * Draws one seat icon per offered seat, marking the leading ones as occupied and the rest as
 * available. The occupied count is offered minus available, and a null count is read as zero.
 */
package com.weltavik.zingbus.carpoolPackage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.weltavik.zingbus.R

class SeatAvailabilityAdapter(

    var noOfSeatsOffered: Int?,
    var seatsAvailable: Int?,

    var context: Context
) : RecyclerView.Adapter<SeatAvailabilityAdapter.SeatAvailabilityViewHolder>() {

    class SeatAvailabilityViewHolder (var view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView = view.findViewById(R.id.seat2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeatAvailabilityViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.carpool_seat_occoupied_item, parent, false)
        return SeatAvailabilityViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null offer count gives no rows.
        return noOfSeatsOffered ?: 0
    }

    override fun onBindViewHolder(holder: SeatAvailabilityViewHolder, position: Int) {

        // For example, with 4 seats offered and 1 available, 3 are occupied. Positions 0 to 2 get
        // the occupied icon and position 3 gets the available one. A null available count makes
        // every offered seat show as occupied.
        val occupiedSeats = (noOfSeatsOffered ?: 0) - (seatsAvailable ?: 0)
        if (holder.absoluteAdapterPosition < occupiedSeats) {
            holder.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.carpool_seat_occupied_ic))
        } else {
            holder.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.carpool_seat_available_ic))
        }
    }

}
