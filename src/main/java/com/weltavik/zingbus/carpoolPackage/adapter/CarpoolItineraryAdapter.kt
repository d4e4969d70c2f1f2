/*
 * Shows an ordered list of carpool stops as rows with a formatted time, a city and a station name.
 * Each holder looks up its row views once, and onBindViewHolder reads the stop at the holder's
 * absolute position from the nullable list. The final position gets a destination icon and no
 * dashed line, while earlier rows get a boarding icon and a visible line, so the stops read as one
 * route ending at the destination. A null list gives zero rows.
 */
package com.weltavik.zingbus.carpoolPackage.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.weltavik.zingbus.R
import com.weltavik.zingbus.carpoolPackage.model.ItineraryModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * The list is a public var that can be swapped out; the adapter does not notify RecyclerView by
 * itself when that happens.
 */
class CarpoolItineraryAdapter (
    var itineraryList: ArrayList<ItineraryModel>?,
    var context: Context
) : RecyclerView.Adapter<CarpoolItineraryAdapter.ItineraryViewHolder>() {

    class ItineraryViewHolder(var view : View) : RecyclerView.ViewHolder(view) {
        var pickDropIv: ImageView = view.findViewById(R.id.pickDropIv)
        var pickUpDropBtn: TextView = view.findViewById(R.id.pickUpDropBtn)
        var pickUpCity: TextView = view.findViewById(R.id.pickUpCity)
        var pickUpPoint: TextView = view.findViewById(R.id.pickUpPoint)
        var time: TextView = view.findViewById(R.id.time)
        var dashedLine: ImageView = view.findViewById(R.id.dashedLine)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItineraryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.carpool_itinerary_item, parent, false)
        return ItineraryViewHolder(view)
    }

    override fun getItemCount(): Int {
        return itineraryList?.size ?: 0
    }

    @SuppressLint("SimpleDateFormat")
    override fun onBindViewHolder(holder: ItineraryViewHolder, position: Int) {
        // Used in place of the position argument, which it matches during an ordinary bind.
        val pos = holder.absoluteAdapterPosition

        holder.time
        // A 12-hour clock with a minute field and an AM/PM marker, formatted in the device's
        // default locale.
        val dateFormat = SimpleDateFormat("hh:mm aa")

        // The stop's time is passed to Date, which treats it as epoch milliseconds.
        val d1: Date? = itineraryList?.get(pos)?.time?.let { Date(it) }
        val formattedTime = dateFormat.format(d1)
        // put a space before the last two characters (the AM/PM marker)
        val timeConverted = formattedTime.substring(0, formattedTime.length-2)+" "+formattedTime.substring(formattedTime.length-2, formattedTime.length)

        holder.time.text = timeConverted
        holder.pickUpCity.text = itineraryList?.get(pos)?.city
        holder.pickUpPoint.text = itineraryList?.get(pos)?.stationName


        // Only the last index counts as the destination. For 3 stops, position 2 gets the
        // destination icon and positions 0 and 1 get boarding icons.
        if (pos == ((itineraryList?.size ?: 0) - 1)) {
            holder.pickDropIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.carpool_dest_point_ic))
            holder.dashedLine.visibility = View.INVISIBLE
        } else {
            holder.pickDropIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.carpool_boarding_point_ic))
            holder.dashedLine.visibility = View.VISIBLE
        }

        // Pickup is checked first, so a stop flagged as both pickup and drop shows "Pickup". Each
        // branch sets visibility because holders are reused, and GONE removes the label's space as
        // well as hiding it.
        if (itineraryList?.get(pos)?.isPickUpStation == true) {
            holder.pickUpDropBtn.visibility = View.VISIBLE
            holder.pickUpDropBtn.text = "Pickup"
        } else if (itineraryList?.get(pos)?.isDropStation == true) {
            holder.pickUpDropBtn.visibility = View.VISIBLE
            holder.pickUpDropBtn.text = "Drop"
        } else {
            holder.pickUpDropBtn.visibility = View.GONE
        }
    }

}
