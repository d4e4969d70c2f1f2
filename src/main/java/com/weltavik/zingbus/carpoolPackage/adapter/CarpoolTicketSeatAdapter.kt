/*
 * Lists one row per trip-chart entry, showing the passenger's name with their gender in
 * parentheses and a seat label. The same size value is shared by every row, so a size of 2 makes
 * each row read "2 Seat". The list is fixed when the adapter is built.
 */
package com.weltavik.zingbus.carpoolPackage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weltavik.zingbus.Model.BookingConfirmed.TripChart
import com.weltavik.zingbus.R

class CarpoolTicketSeatAdapter(
    private val arrlist: List<TripChart>,private val context: Context,
    var size: Int?
) : RecyclerView.Adapter<CarpoolTicketSeatAdapter.MyViewHolder>() {


    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_passenger_name: TextView = itemView.findViewById(R.id.tv_passenger_name)
        var tv_seat_label: TextView = itemView.findViewById(R.id.tv_seat_label)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.carpool_ticket_seat_item, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // Two spaces separate the name from the parenthesised gender.
        holder.tv_passenger_name.text = arrlist[position].name + "  (" + arrlist[position].gender + ")"
        holder.tv_seat_label.text = "$size Seat"

    }

    override fun getItemCount(): Int {
        return arrlist.size
    }
}
