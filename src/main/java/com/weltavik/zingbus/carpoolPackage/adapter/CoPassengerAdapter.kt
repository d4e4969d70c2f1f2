/*
 * Lists co-passengers as rows with a gender icon, a name and an optional star rating. Each row
 * binds the passenger at the holder's absolute position. Both rating views start hidden on every
 * bind and are shown only for a positive rating.
 */
package com.weltavik.zingbus.carpoolPackage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.weltavik.zingbus.R
import com.weltavik.zingbus.carpoolPackage.model.CoPassengers
import java.util.ArrayList

class CoPassengerAdapter(
    var coPassengers: ArrayList<CoPassengers>,
    var context: Context
) : RecyclerView.Adapter<CoPassengerAdapter.CoPassengerViewHolder>() {

    class CoPassengerViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
        var passengerImg: ImageView = view.findViewById(R.id.pasengerImg)
        var passengerName: TextView = view.findViewById(R.id.passengerName)
        var pass_ratings: TextView = view.findViewById(R.id.pass_ratings)
        var passStarIc: ImageView = view.findViewById(R.id.passStarIc)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoPassengerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.carpool_copassenger_item, parent, false)
        return CoPassengerViewHolder(view)
    }

    override fun getItemCount(): Int {
        return coPassengers.size
    }

    override fun onBindViewHolder(holder: CoPassengerViewHolder, position: Int) {
        val pos = holder.absoluteAdapterPosition

        // The match ignores case, so "M" or "m" gets the man icon. Any other gender value gets the
        // woman icon.
        if (coPassengers[pos].gender.equals("M", true)) {
            holder.passengerImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.carpool_man_ic))
        } else {
            holder.passengerImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.carpool_woman_ic))
        }

        holder.passengerName.text = coPassengers[pos].name
        // Holders are reused, so the rating views are reset to hidden first. Otherwise a rating
        // from a previously bound passenger could stay on screen.
        holder.pass_ratings.visibility = View.GONE
        holder.passStarIc.visibility = View.GONE
        // A rating of zero or less shows neither the number nor the star. A positive rating is
        // shown as its toString text.
        if (coPassengers[pos].ratings > 0) {
            holder.pass_ratings.text = coPassengers[pos].ratings.toString()
            holder.pass_ratings.visibility = View.VISIBLE
            holder.passStarIc.visibility = View.VISIBLE
        }
    }
}
