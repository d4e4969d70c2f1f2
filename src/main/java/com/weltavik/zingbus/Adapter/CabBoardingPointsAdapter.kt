/*
 * Lists cab boarding stations, each with its name, a 12-hour clock time and a radio button whose
 * checked state comes from the item's isChecked flag. Tapping the row or the radio button sends
 * the station id and the item to clickListener. The adapter never changes isChecked itself, so the
 * caller must update the items and pass them back through setList before the selection redraws.
 */
package com.weltavik.zingbus.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.weltavik.zingbus.Model.StationsArr
import com.weltavik.zingbus.R

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class CabBoardingPointsAdapter(
    private var list: ArrayList<StationsArr>,
    val context: Context,
    val clickListener: (String, StationsArr) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * "hh" and "aa" give a 12-hour time with an AM/PM marker, such as "07:05 PM", in the
         * device's default locale and time zone.
         */
        private const val PATTERN = "hh:mm aa"
        /**
         * A single formatter lives in the companion and is shared by every instance of this
         * adapter.
         */
        var simpleDateFormat =
            SimpleDateFormat(PATTERN)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_cab_boarding_points, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).setIsRecyclable(false)

        val item = list[position]
        val highlights =
            item.stationTime
        // stationTime is epoch millis
        val date = Date(highlights!!)
        val displayValue = simpleDateFormat.format(date)
        holder.tvStationTime.text = displayValue
        holder.tvStationName.text = item.stationName

        holder.rbRadioButtonDrop.isChecked = item.isChecked
        // Both the row and the radio button report the same id and item, so a tap anywhere on the
        // row counts as a pick. A null id throws.
        holder.llStationDrop.setOnClickListener {
            val boardingId = item.id
            clickListener.invoke(boardingId!!, item)
        }

        holder.rbRadioButtonDrop.setOnClickListener {
            val boardingId = item.id
            clickListener.invoke(boardingId!!,item)

        }


    }


    override fun getItemCount(): Int {


        return list.size
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    fun setList(list: ArrayList<StationsArr>) {
        this.list = list
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Each view is looked up on first access and then cached for the life of this holder.
         */
        val tvStationName: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_station_name) }

        val tvStationTime: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_station_time) }

        val rbRadioButtonDrop: RadioButton by lazy { itemView.findViewById<RadioButton>(R.id.rb_radio_button) }

        val llStationDrop: LinearLayout by lazy { itemView.findViewById<LinearLayout>(R.id.ll_station) }

    }

}
