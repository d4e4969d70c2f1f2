/*
 * Lists a ticket's passengers, one row each, showing name with gender and a seat label. In
 * marketplace mode a seat-type list, matched by position, overrides the chart's seat label.
 * setList replaces the whole list and redraws every row.
 */
package com.weltavik.zingbus.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.weltavik.zingbus.Model.BookingTripChart
import com.weltavik.zingbus.R

class TicketPassengerDetailAdapter(
    private var list: ArrayList<BookingTripChart>,
    val context: Context,
    val isMarketPlace: Boolean,
    var seatTypeMappingList: ArrayList<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.name)
        val seatLabel: TextView = itemView.findViewById(R.id.seatLabel)

    }
    override fun getItemCount() = list.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_ticket_passenger_detail,parent,false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only builds this ViewHolder type.
        val holder1: ViewHolder = holder as ViewHolder
        holder1.setIsRecyclable(false)
        holder1.name.text = "${list[position].name} (${list[position].gender})"

        holder1.seatLabel.text = list[position].seatLabel
        // With three passengers and two mapping entries, rows 0 and 1 show the mapped strings. Row
        // 2 keeps its chart label, and the size check avoids an index error.
        if(isMarketPlace && position < seatTypeMappingList.size){
            holder1.seatLabel.text = seatTypeMappingList[position]
        }


    }

    fun setList(list: ArrayList<BookingTripChart>) {
        this.list = list
        notifyDataSetChanged()
    }
}
