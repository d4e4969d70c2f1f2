/*
 * Lists drop stations, each with its expected reaching time, an optional distance and a radio
 * button mirroring the station's isChecked flag. Clicks report the station's latitude, longitude,
 * id and an action string through clickListener. The time row sends "navigate", while the station
 * row and the radio button send "radioButton". The adapter never changes isChecked itself, so the
 * caller updates the models and passes the list back through setList to move the selection.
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
import com.weltavik.zingbus.R
import com.weltavik.zingbus.carpoolPackage.model.Route
import com.weltavik.zingbus.extensions.goneView
import com.weltavik.zingbus.extensions.showView
import java.text.SimpleDateFormat
import java.util.Date

/**
 * clickListener receives pickup latitude, longitude, station id and the action string "navigate"
 * or "radioButton".
 */
class BoardingDropPointAdapter(
    private var list: ArrayList<Route>,
    val context: Context,
    val clickListener: (
        pickupLat: Double,
        pickupLng: Double,
        stationId: String,
        status: String
    ) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val PATTERN = "hh:mm aa"
        /**
         * One formatter in the companion serves every adapter instance. The pattern gives 12-hour
         * time with an AM/PM marker in the default locale and time zone, so 14:05 local shows as
         * "02:05 PM".
         */
        var simpleDateFormat = SimpleDateFormat(PATTERN)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Each view is looked up on first access and then reused for that holder.
         */
        val tvStationName: TextView by lazy { itemView.findViewById(R.id.tv_station_name_drop) }
        val tvStationTime: TextView by lazy {
            itemView.findViewById(R.id.tv_station_time_drop)

        }
        val tvStationKmDrop: TextView by lazy {
            itemView.findViewById(R.id.tv_station_km_drop)

        }

        val llViewDrop: LinearLayout by lazy {
            itemView.findViewById(R.id.ll_view_drop)
        }
        val dividerView: View by lazy {
            itemView.findViewById(R.id.view_km_drop)
        }

        val rbRadioButtonDrop: RadioButton by lazy {
            itemView.findViewById(R.id.rb_radio_button_drop)
        }

        val llStationDrop: LinearLayout by lazy {
            itemView.findViewById(R.id.ll_station_drop)
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.a_station_list_item_drop, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        val vh = holder as ViewHolder
        // With recycling off, every bound position gets its own holder, and its listeners capture
        // only this row's Route.
        vh.setIsRecyclable(false)
        val dropPoint: Route = list[position]

        // Date(Long) reads expectedReachingTime as milliseconds since the epoch.
        val date = Date(dropPoint.expectedReachingTime)
        val hour: String = simpleDateFormat.format(date)

        vh.tvStationTime.text = hour
        vh.tvStationName.text = dropPoint.stationName

        // A null or empty distanceText hides both the distance and its divider as gone, so they
        // take no space. Otherwise both are shown together.
        if (!dropPoint.distanceText.isNullOrEmpty()){
            vh.tvStationKmDrop.showView()
            vh.dividerView.showView()
            vh.tvStationKmDrop.text = "" + dropPoint.distanceText
        }else{
            vh.dividerView.goneView()
            vh.tvStationKmDrop.goneView()
        }

        // The radio state comes only from the model, so it stays as given until setList delivers
        // updated routes.
        vh.rbRadioButtonDrop.isChecked = dropPoint.isChecked
        vh.llViewDrop.setOnClickListener {
            clickListener.invoke(
                dropPoint.stationCoordinates.lat,
                dropPoint.stationCoordinates.lng,
                dropPoint._id,
                "navigate"
            )
        }
        vh.llStationDrop.setOnClickListener {
            clickListener.invoke(
                dropPoint.stationCoordinates.lat,
                dropPoint.stationCoordinates.lng,
                dropPoint._id,
                "radioButton"
            )
        }

        // A tap on the RadioButton checks it on screen even before the caller updates the list. It
        // then reports the same "radioButton" action as a tap on the station row.
        vh.rbRadioButtonDrop.setOnClickListener {
            clickListener.invoke(
                dropPoint.stationCoordinates.lat,
                dropPoint.stationCoordinates.lng,
                dropPoint._id,
                "radioButton"
            )
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Keeps the given list itself rather than a copy, and redraws every row through
     * notifyDataSetChanged.
     */
    fun setList(list: ArrayList<Route>) {
        this.list = list
        notifyDataSetChanged()
    }
}
