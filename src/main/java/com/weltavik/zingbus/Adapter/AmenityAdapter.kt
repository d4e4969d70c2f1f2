/*
 * Shows one row per amenity key, each with a label and an icon. Every bind reads the currently
 * selected bus from storage and uses its isZingbus flag to choose between two icon sets. Keys are
 * matched ignoring case against six known amenities. Any other key leaves the row's text and image
 * as the inflated layout defines them.
 */
package com.weltavik.zingbus.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Model.BookingTrip.BookingBuses
import com.weltavik.zingbus.storage.SelectedBusStorageManager
import com.weltavik.zingbus.storage.SharedPreferencesManager

/**
 * list holds the amenity keys; their order is the row order.
 */
class AmenityAdapter(var context: Context, var list: List<String>): RecyclerView.Adapter<AmenityAdapter.ViewHolder>() {

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val tvAmenities: TextView = itemView.findViewById(R.id.tvAmenities)
        val imgAmenities: ImageView = itemView.findViewById(R.id.imgAmenities)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_amenities,parent,false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Turning off recycling gives each position a freshly inflated holder. A row with an
        // unmatched key therefore shows the layout defaults instead of a label or icon left over
        // from an earlier row.
        holder.setIsRecyclable(false)
        // Both storage helpers are created on every bind, and each branch reads the selected bus
        // again. A selection stored since the last bind shows on the next bind.
        val preferencesManager = SharedPreferencesManager.getInstance(context)
        val selectedBusStorageManager = SelectedBusStorageManager(context, preferencesManager)
        // The comparison ignores case, so "ChargingPoint" and "chargingpoint" both select this
        // branch.
        if (list[position].equals("chargingPoint",true)){
            holder.tvAmenities.text = "Charging Points"
            // Only an isZingbus value of exactly true picks the bp_dp icon. A null selected bus or
            // a false or null flag falls to the green icon.
            if (selectedBusStorageManager.getSelectedBusObject()?.isZingbus == true){
                holder.imgAmenities.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.bp_dp_charge_ic))
            }else{
                holder.imgAmenities.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_charger_green))
            }
        }else if (list[position].equals("cafe",true)){
            holder.tvAmenities.text = "Cafe / Restaurant"
            if (selectedBusStorageManager.getSelectedBusObject()?.isZingbus== true){
                holder.imgAmenities.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.bp_dp_coffee_ic))
            }else{
                holder.imgAmenities.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_cafe_green))
            }
        }else if (list[position].equals("ac",true)){
            holder.tvAmenities.text = "Air Conditioned"
            if (selectedBusStorageManager.getSelectedBusObject()?.isZingbus == true){
                holder.imgAmenities.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.bp_dp_acool_ic))
            }else{
                holder.imgAmenities.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_air_conditioner_green))
            }
        }else if (list[position].equals("wifi",true)){
            holder.tvAmenities.text = "Free Wifi"
            if (selectedBusStorageManager.getSelectedBusObject()?.isZingbus == true){
                holder.imgAmenities.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.bp_dp_wifi_ic))
            }else{
                holder.imgAmenities.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_wifi_green))
            }
        }else if (list[position].equals("luggage",true)){
            holder.tvAmenities.text = "Luggage Storage"
            if (selectedBusStorageManager.getSelectedBusObject()?.isZingbus == true){
                holder.imgAmenities.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.bp_dp_luggage_ic))
            }else{
                holder.imgAmenities.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_luggage_green))
            }
        }else if (list[position].equals("washroom",true)){
            holder.tvAmenities.text = "Washrooms"
            if (selectedBusStorageManager.getSelectedBusObject()?.isZingbus== true){
                holder.imgAmenities.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.bp_dp_restroom_ic))
            }else{
                holder.imgAmenities.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_washroom_green))
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The id is just the position: row 3 gets id 3, whichever amenity it holds, so ids follow
     * position rather than content.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
