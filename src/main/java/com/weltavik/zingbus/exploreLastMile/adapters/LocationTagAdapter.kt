/*
 * Shows one row per location, with its name and its first carousel photo. Rows are inflated
 * through view binding. Each bind hides the shimmer placeholder, loads the photo with Glide, and
 * sets a click listener on the row's main layout. That listener passes the row's position together
 * with the whole list, so the receiver gets both the chosen index and every location.
 */
package com.weltavik.zingbus.exploreLastMile.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.weltavik.zingbus.databinding.LocationTagAdapterItemBinding
import com.weltavik.zingbus.exploreLastMile.model.ExploreResponse

/**
 * One picture tag per location of a city; a tap reports the location's index with the whole list.
 */
class LocationTagAdapter(
    var context: Context,
    var list: ArrayList<ExploreResponse.Data.OffBeatData.City.Location>,
    val clickListener: (Int, ArrayList<ExploreResponse.Data.OffBeatData.City.Location>) -> Unit
): RecyclerView.Adapter<LocationTagAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LocationTagAdapterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvLabel.text = list[position].name
        // The shimmer is hidden on every bind, because by then the row's data is already present.
        holder.binding.shimmerLayout.visibility = View.GONE
        // If carousalPhotos is null or empty, firstOrNull hands Glide a null model instead of
        // indexing into the list and throwing.
        Glide.with(context).load(list[position].carousalPhotos?.firstOrNull()).into(holder.binding.ivLocation)
        holder.binding.clMain.setOnClickListener {
            clickListener.invoke(position, list)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(val binding: LocationTagAdapterItemBinding) : RecyclerView.ViewHolder(binding.root)
}
