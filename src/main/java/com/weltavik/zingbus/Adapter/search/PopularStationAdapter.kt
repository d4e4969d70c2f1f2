/*
 * Shows a list of Cities in a RecyclerView, each row inflated from popular_cities_item_layout and
 * filled by PopularStationViewHolder, and clicking a row hands that city to the callback given at
 * construction. The owner swaps the whole list through submitListToAdapter, which redraws every
 * row.
 */
package com.weltavik.zingbus.adapter.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltavik.zingbus.Model.CityResponse.Cities
import com.weltavik.zingbus.R
import com.weltavik.zingbus.viewholder.PopularStationViewHolder

internal class PopularStationAdapter(
    var callback: ((Cities) -> Unit)

) : RecyclerView.Adapter<PopularStationViewHolder>() {
    private val searchList = mutableListOf<Cities>()

    fun submitListToAdapter(searchList: List<Cities>) {
        // addAll copies the items into this adapter's own list, so later edits to the caller's
        // list only show after it is submitted again.
        this.searchList.clear()
        this.searchList.addAll(searchList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularStationViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.popular_cities_item_layout, parent, false)
        return PopularStationViewHolder(view)
    }

    override fun onBindViewHolder(holder: PopularStationViewHolder, position: Int) {
        holder.bindData(searchList[position])
        holder.itemView.setOnClickListener {
            callback.invoke(searchList[position])
        }
    }

    override fun getItemCount(): Int {
        return searchList.size
    }

}
