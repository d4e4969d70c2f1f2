/*
 * Loads each string in the list through Glide and puts the resulting drawable into the row's image
 * view. notifyAdapter replaces the whole list and redraws every row, and item ids are list
 * positions.
 */
package com.weltavik.zingbus.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.weltavik.zingbus.R

class ZingbusOfferingsImagesAdapter(var context: Context,
                                    var list: List<String>) :
    RecyclerView.Adapter<ZingbusOfferingsImagesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.adapter_zingbus_offering_images,
            parent,
            false
        )

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setIsRecyclable(false)

        // The string goes straight to Glide's load. The drawable is set only in onResourceReady,
        // so a load that fails leaves the image view showing whatever it already had.
        Glide.with(context).load(list[position]).into(object : SimpleTarget<Drawable>(){
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                holder.ivImage.setImageDrawable(resource)
            }
        })
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so every visible row rebinds and
     * requests its image again.
     */
    fun notifyAdapter(list: List<String>){
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * The looked-up view is cast to ImageView, so a layout whose ivImage is another view type
         * fails here when the holder is created.
         */
        val ivImage = itemView.findViewById<View>(R.id.ivImage) as ImageView
    }
}
