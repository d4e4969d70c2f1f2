/*
 * Binds one popular-city row by writing the city's value field, not its name, into a TextView that
 * is looked up once, on first bind.
 */
package com.weltavik.zingbus.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weltavik.zingbus.Model.CityResponse.Cities
import com.weltavik.zingbus.R

class PopularStationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val popularStnTV: TextView by lazy { itemView.findViewById(R.id.popularCitiesItemTV) }

    fun bindData(cities: Cities){
        popularStnTV.text = cities.value
    }

}
