/*
 * Lists Cities in a RecyclerView using search_cities_item rows filled by SearchResultViewHolder,
 * and sends a tapped city to the callback. submitListToAdapter clears the list and refills it from
 * the given one, then asks for every row to be redrawn. An empty list leaves no rows.
 */
package com.weltavik.zingbus.adapter.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltavik.zingbus.Model.CityResponse.Cities
import com.weltavik.zingbus.R
import com.weltavik.zingbus.viewholder.SearchResultViewHolder

internal class SearchResultAdapter(
     var callback:  ((Cities) -> Unit)

) : RecyclerView.Adapter<SearchResultViewHolder>() {

    private val searchList = mutableListOf<Cities>()

    fun submitListToAdapter(searchList: List<Cities>) {
        this.searchList.clear()
        this.searchList.addAll(searchList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.search_cities_item, parent, false)
        return SearchResultViewHolder(view)
    }

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        holder.bindData(searchList[position])
        holder.itemView.setOnClickListener {
            callback.invoke(searchList[position])
        }
    }

    override fun getItemCount(): Int {
        return searchList.size
    }
}
