/*
 * Shows a list of Features as rows, each with a title, a description and an image. Glide loads the
 * image asynchronously and sets it as the image view's background. Rows are marked non-recyclable,
 * so a late image callback cannot land on a holder that is showing a different position.
 */
package com.weltavik.zingbus.adapter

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
import com.weltavik.zingbus.Model.Features
import com.weltavik.zingbus.R

class ZingbusOfferingFeaturesAdapter(var context: Context, var list: List<Features>) :
    RecyclerView.Adapter<ZingbusOfferingFeaturesAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_zingbus_offerings_features, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This is needed because the Glide callback below captures this holder and may fire after
        // binding has finished.
        holder.setIsRecyclable(false)

        Glide.with(context).load(list[position].img).into(object : SimpleTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                // Background drawables are stretched to fill the view's bounds, rather than being
                // scaled like an image source.
                holder.imgType.background = resource
            }
        })
        holder.tvTitle.text = list[position].title
        holder.tvDescription.text = list[position].description
    }

    override fun getItemCount(): Int = list.size


    /**
     * Each item's id is its current position, so an item's id changes when items are inserted or
     * removed before it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvDescription = itemView.findViewById<TextView>(R.id.tvDescription)
        val imgType = itemView.findViewById<ImageView>(R.id.imgType)
        val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)

    }

}
