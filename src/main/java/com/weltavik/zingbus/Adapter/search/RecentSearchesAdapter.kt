/*
 * Shows stored recent searches as CitySearchStorageModal rows, each inflated from
 * recent_searches_item_layout and filled by RecentSearchesViewHolder. A tap on a row passes that
 * entry to the callback. The list is only replaced as a whole by submitListToAdapter.
 */
package com.weltavik.zingbus.adapter.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltavik.zingbus.R
import com.weltavik.zingbus.storage.citySearchStorage.CitySearchStorageModal
import com.weltavik.zingbus.viewholder.RecentSearchesViewHolder

internal class RecentSearchesAdapter(
    var callback:  ((CitySearchStorageModal) -> Unit)

) : RecyclerView.Adapter<RecentSearchesViewHolder>() {

    private val recentSearchList = mutableListOf<CitySearchStorageModal>()

    fun submitListToAdapter(searchList: List<CitySearchStorageModal>) {
        this.recentSearchList.clear()
        this.recentSearchList.addAll(searchList)
        // Every row is rebound after a full refresh, so each click listener uses a position that
        // matches the new list.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentSearchesViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.recent_searches_item_layout, parent, false)
        return RecentSearchesViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecentSearchesViewHolder, position: Int) {
        holder.bindData(recentSearchList[position])
        holder.itemView.setOnClickListener {
            callback.invoke(recentSearchList[position])
        }
    }

    override fun getItemCount(): Int {
        return recentSearchList.size
    }
}
