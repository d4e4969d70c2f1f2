/*
 * Binds one search-result row by showing the city's name field, where the popular-city holder
 * shows value; the TextView is found on first bind.
 */
package com.weltavik.zingbus.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weltavik.zingbus.Model.CityResponse.Cities
import com.weltavik.zingbus.R

class SearchResultViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val searchStnNameTV: TextView by lazy { view.findViewById(R.id.searchCityItemTV) }

    fun bindData(cities: Cities){
        searchStnNameTV.text = cities.name
    }

}
