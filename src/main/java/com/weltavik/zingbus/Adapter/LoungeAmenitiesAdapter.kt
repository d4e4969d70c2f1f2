/*
 * Turns amenity keys into rows with a label and an icon. Each key is compared case-insensitively
 * against a fixed chain of names, so "WIFI" and "wifi" both give "Free Wifi" with the wifi icon.
 * Only the luggage label depends on isMaxService. A key that matches no branch leaves the row's
 * text and image as the inflated layout set them.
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

class LoungeAmenitiesAdapter(
    var context: Context,
    var list: List<String>,
    var isMaxService: Boolean,
) :
    RecyclerView.Adapter<LoungeAmenitiesAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvAmenities: TextView = itemView.findViewById(R.id.tvAmenities)
        val imgAmenities: ImageView = itemView.findViewById(R.id.imgAmenities)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_lounge_amenities, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Keeps this holder out of the reuse pool, so its views are not handed to another amenity.
        holder.setIsRecyclable(false)

        // The branches are tested in order and stop at the first match, and each key maps to one
        // label text and one drawable.
        if (list[position].equals("chargingPoint", true)) {
            holder.tvAmenities.text = "Charging Points"
            holder.imgAmenities.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_lounge_charging_points))
        } else if (list[position].equals("cafe", true)) {
            holder.tvAmenities.text = "Cafe / Restaurant"
            holder.imgAmenities.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_lounge_cafe_restaurant))
        } else if (list[position].equals("ac", true)) {
            holder.tvAmenities.text = "Air Conditioned"
            holder.imgAmenities.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_lounge_air_conditioned))
        } else if (list[position].equals("wifi", true)) {
            holder.tvAmenities.text = "Free Wifi"
            holder.imgAmenities.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_lounge_free_wifi))
        } else if (list[position].equals("luggage", true)) {
            // With isMaxService true, a "luggage" key reads "Luggage Storage"; with false it reads
            // "Paid Luggage Storage". The icon is the same either way.
            if (isMaxService) {
                holder.tvAmenities.text = "Luggage Storage"
            } else {
                holder.tvAmenities.text = "Paid Luggage Storage"
            }

            holder.imgAmenities.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_lounge_luggage_storage))
        } else if (list[position].equals("washroom", true)) {
            holder.tvAmenities.text = "Washrooms"
            holder.imgAmenities.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_lounge_washrooms
                )
            )
        } else if (list[position].equals("blanket", true)) {
            holder.tvAmenities.text = "Blanket"
            holder.imgAmenities.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_lounge_blanket
                )
            )
        } else if (list[position].equals("linen", true)) {
            holder.tvAmenities.text = "Fresh Linen"
            holder.imgAmenities.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_lounge_fresh_linen
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Ids are positions, so duplicate keys in the list still get distinct ids.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
