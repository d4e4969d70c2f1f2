/*
 * Shows a list of amenities as an icon with a label in a RecyclerView, and loads each icon from
 * its URL with Glide. The label is the amenity's regular name, unless isMax is true and the item
 * has a non-empty maxx name. Binding and getItemCount both read the list field. notifyAdapter
 * swaps that list and redraws every row.
 */
package com.weltavik.zingbus.tripDetailsBottomSheet.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.weltavik.zingbus.Model.tripDetailsBottomSheet.TripDetailsAmenities
import com.weltavik.zingbus.R

class BusAmenitiesAdapter(var context: Context, var list: List<TripDetailsAmenities>, var isMax: Boolean) :
    RecyclerView.Adapter<BusAmenitiesAdapter.ViewHolder>() {
    override fun getItemId(position: Int): Long {return position.toLong()    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivImage: ImageView = itemView.findViewById(R.id.ivImage)
        val tvImage: TextView = itemView.findViewById(R.id.tvImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_bus_amenities, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(mHolder: ViewHolder, position: Int) {
        // The holder is never reused for another position, so a late Glide callback lands on the
        // row that asked for it rather than on a row now showing a different item.
        mHolder.setIsRecyclable(false)
        Glide.with(context).load((list[position].imageUrl))
            .into<SimpleTarget<Drawable?>>(object : SimpleTarget<Drawable?>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable?>?
                ) {
                    // The loaded drawable is set as the view's background, not as its image, so it
                    // is stretched to fill the view's bounds.
                    mHolder.ivImage.background = (resource)
                }
            })
        // The regular name is set first, so rows with isMax false, and isMax rows with an empty
        // maxx name, both end up showing amenityName.
        mHolder.tvImage.setText(list[position].amenityName)
        // For example, isMax true with maxxAmenityName "" keeps amenityName, while a non-empty
        // maxxAmenityName replaces it.
        if (isMax) {
            if (list[position].maxxAmenityName.equals("", ignoreCase = true)) {
                mHolder.tvImage.setText(list[position].amenityName)
            } else {
                mHolder.tvImage.setText(list[position].maxxAmenityName)
            }
        }
    }

    override fun getItemCount(): Int { return list.size}

    /**
     * The list reference is replaced without diffing, and notifyDataSetChanged rebinds every
     * visible row.
     */
    fun notifyAdapter( list: List<TripDetailsAmenities>) {
        this.list = list
      notifyDataSetChanged()
    }

}
