/*
 * Binds one recent-search row by showing the from and to cities' value fields in two TextViews,
 * each looked up lazily on first use.
 */
package com.weltavik.zingbus.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weltavik.zingbus.R
import com.weltavik.zingbus.storage.citySearchStorage.CitySearchStorageModal

class RecentSearchesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val recentSearchesFromTV: TextView by lazy { itemView.findViewById(R.id.recentSearchFromTV) }
    private val recentSearchesToTV: TextView by lazy { itemView.findViewById(R.id.recentSearchToTV) }


    /**
     * A null fromCity or toCity gives null text, which a TextView shows as empty, so a saved
     * search with only one city still binds.
     */
    fun bindData(citySearchStorageModal: CitySearchStorageModal){
        recentSearchesToTV.text = citySearchStorageModal.toCity?.value
        recentSearchesFromTV.text = citySearchStorageModal.fromCity?.value
    }

}
