/*
 * Binds the list of events to rows of the explore_events_item layout. For each row, the text view
 * shows the event's data string and Glide loads the event's url into the image view. The row count
 * is read from list.size each time it is asked.
 */
package com.weltavik.zingbus.exploreLastMile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.weltavik.zingbus.R
import com.weltavik.zingbus.exploreLastMile.model.ExploreResponse

/**
 * The things to do at a location, each with its picture and text.
 */
class ExploreEventsAdapter(
    var list: List<ExploreResponse.Data.OffBeatData.City.Location.Event>,
    var context: Context
) : RecyclerView.Adapter<ExploreEventsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing false for attachToRoot is needed because RecyclerView attaches the row to the
        // parent itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.explore_events_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvEvent.text = list[position].data
        // Glide is tied to the given context rather than to the row's view.
        Glide.with(context).load(list[position].url).into(holder.ivEvent)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both views are found once per holder, so binding a recycled row makes no new lookups.
         */
        val ivEvent: ImageView = itemView.findViewById(R.id.ivEvent)
        val tvEvent: TextView = itemView.findViewById(R.id.tvEvent)
    }
}
