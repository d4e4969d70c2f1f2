/*
 * Shows a checkbox list of boarding or drop stations, each with its name and an optional lounge
 * label, and keeps each station's isSelected flag in step with its checkbox. Checking a box first
 * builds an analytics event from the constructor's page, route, date and phone values and sends
 * it, then stores the new state on the item and passes the station name to clickListener.
 * Unchecking skips the event but still updates the item and calls clickListener. On the filter
 * screen only the first five stations are shown.
 */
package com.weltavik.zingbus.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.filtersModule.model.FilteringStation

/**
 * isFilterScreen picks the page label, the event name and the five-row cap; isBP picks "Boarding
 * Point" or "Drop Point" as the event's filter section.
 */
class BoardingPointDropPointFiltersAdapter(
    var context: Context,
    var list: List<FilteringStation>,
    var isFilterScreen: Boolean,
    var fromCity: String,
    var toCity: String,
    var finalDate: String,
    var mobileNumber: String,
    var isBP: Boolean,
    val clickListener: (String) -> Unit
) :
    RecyclerView.Adapter<BoardingPointDropPointFiltersAdapter.ViewHolder>() {


    /**
     * One helper serves every row, and the click handlers reuse it when they build events.
     */
    var hitEventHelper = HitEventHelper()


    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_boarding_point_drop_point, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Because this holder is never recycled, each bind fills a fresh row and no earlier
        // position's listener is left on it.
        holder.setIsRecyclable(false)

        holder.tvName.text = list[position].name
        if (list[position].isLounge) {
            holder.tvLounge.visibility = View.VISIBLE
        } else {
            holder.tvLounge.visibility = View.GONE
        }

        // The box is set before its listener is attached below, so showing the saved state does
        // not fire an event or clickListener.
        if (list[position].isSelected) {
            holder.checkbox.isChecked = true
        } else holder.checkbox.isChecked = false

        // The handler reads list[position] when it runs, so it sees the list that is current at
        // that moment.
        holder.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {

                val eventMaster = EventMaster()
                if (hitEventHelper == null)
                    hitEventHelper = HitEventHelper()

                // Each addKeyForEvents call returns a master that the next call extends, so every
                // key lands on one event: the page, phone, both cities, the station name, the
                // section and the trip date.
                var master = if (isFilterScreen) hitEventHelper.addKeyForEvents(
                    eventMaster,
                    HitEventHelper.getViewFrom(),
                    "Filter & Sort page"
                ) else hitEventHelper.addKeyForEvents(
                    eventMaster,
                    HitEventHelper.getViewFrom(), "Boarding & Drop Point Page"
                )

                master = hitEventHelper.addKeyForEvents(
                    master,
                    "mobile_number",
                    mobileNumber
                )
                master = hitEventHelper.addKeyForEvents(
                    master,
                    HitEventHelper.getFromCity(),
                    fromCity
                )
                master = hitEventHelper.addKeyForEvents(
                    master,
                    HitEventHelper.getToCity(),
                    toCity
                )
                master = hitEventHelper.addKeyForEvents(master, "filter_label",
                    list[position].name
                );
                master = if (isBP) hitEventHelper.addKeyForEvents(
                    master,
                    "filter_section",
                    "Boarding Point"
                ) else hitEventHelper.addKeyForEvents(master, "filter_section", "Drop Point")

                master = hitEventHelper.addKeyForEvents(master,     HitEventHelper.getTripDate(),
                    finalDate)

                // The event name depends on the screen, so the same station pick is reported under
                // different names on the filter page and the station search page.
                if (isFilterScreen) {
                    hitEventHelper.hitEvent("Filter Page Filter selected", master)
                } else {
                    hitEventHelper.hitEvent("Station Search Page station selected", master)
                }

            }
            // The item is updated after the event is sent, so clickListener always sees the item's
            // new state.
            list[position].isSelected = isChecked
            clickListener.invoke(list[position].name)
        }


    }

    override fun getItemCount(): Int {
        return if (isFilterScreen) {
            // The cap applies only on the filter screen. With 8 stations it shows 5 rows there,
            // and all 8 elsewhere.
            if (list.size > 5) 5 else list.size
        } else
            list.size
    }

    /**
     * Replaces the list reference and redraws every row; no diff is made.
     */
    fun notifyAdapter(list: List<FilteringStation>) {
        this.list = list
        notifyDataSetChanged()
    }

    //stores and recycles views as they are scrolled off screen
    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val tvName: TextView
        val checkbox: CheckBox
        val tvLounge: TextView

        init {
            // The !! makes binding fail at once if the row layout lacks any of these three ids.
            tvName = itemView.findViewById(R.id.tvName)!!
            checkbox = itemView.findViewById(R.id.checkbox)!!
            tvLounge = itemView.findViewById(R.id.tvLounge)!!
        }
    }

    /**
     * The id equals the position, so it follows the row's place in the list and not the station.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


}
