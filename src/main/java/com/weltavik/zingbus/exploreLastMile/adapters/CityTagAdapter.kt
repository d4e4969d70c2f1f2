/*
 * Shows one row per city, each with its label and a horizontal nested list of that city's
 * locations. Each bind builds a fresh LocationTagAdapter for the row, and a location tap inside it
 * is passed up unchanged through clickListener. notifyAdapter swaps the whole city list and
 * redraws every row.
 */
package com.weltavik.zingbus.exploreLastMile.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.weltavik.zingbus.R
import com.weltavik.zingbus.exploreLastMile.model.ExploreResponse

class CityTagAdapter(
    var context: Context,
    var list: List<ExploreResponse.Data.OffBeatData.City>,
    val clickListener: (Int, ArrayList<ExploreResponse.Data.OffBeatData.City.Location>) -> Unit
): RecyclerView.Adapter<CityTagAdapter.ViewHolder>() {

    private var locationTagAdapter: LocationTagAdapter? =null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflate the layout for each item
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.city_tag_adapter_item, parent, false)
        return ViewHolder(view)
   }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        // Rows are kept out of the recycle pool, so each holder stays tied to the row it was bound
        // for.
        holder.setIsRecyclable(false)
        // The list is indexed by the holder's current adapter position rather than by the bind
        // argument i.
        val position: Int = holder.absoluteAdapterPosition
        holder.tvLabel.text = list[position].placeholderText
        holder.rvCityImages.visibility = View.VISIBLE

        // A city with null locations leaves this null, so that row's nested list gets no adapter
        // and shows nothing. The field is overwritten on every bind and so holds only the last
        // bound row's adapter.
        locationTagAdapter = list[position].locations?.let {
            LocationTagAdapter(
                context,
                it
            ) { i: Int, locationList: ArrayList<ExploreResponse.Data.OffBeatData.City.Location> ->
                locationCLick(
                    i,
                    locationList
                )
            }
        }
        val layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        holder.rvCityImages.layoutManager = layoutManager
        holder.rvCityImages.adapter = locationTagAdapter
    }

    private fun locationCLick(i: Int, locationList: ArrayList<ExploreResponse.Data.OffBeatData.City.Location>) {
        clickListener.invoke(
            i,
            locationList
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Replaces the list reference and rebinds all rows without diffing, so every nested location
     * adapter is rebuilt.
     */
    fun notifyAdapter(list: List<ExploreResponse.Data.OffBeatData.City>) {
        this.list = list
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvLabel: TextView = itemView.findViewById<View>(R.id.tvLabel) as TextView
        val rvCityImages: RecyclerView = itemView.findViewById<View>(R.id.rvCityImages) as RecyclerView

    }

    /**
     * Ids mirror positions, so row 2 gets id 2 whatever city it holds.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
