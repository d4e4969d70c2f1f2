/*
 * Renders a list of carpool trips into card rows, showing times, cities, fare, vehicle, publisher
 * photo and seat status, and passes a tapped trip back to the host through a callback.
 * onCreateViewHolder inflates a row and the holder finds its child views once. onBindViewHolder
 * then fills the row from the trip at the holder's position. It finishes with setAdapterColor,
 * which either styles the row as bookable or greys it out and hides its controls. That call must
 * come last, because it overwrites the visibility of views that onBindViewHolder set earlier.
 */
package com.weltavik.zingbus.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.MixPanelHelper
import com.weltavik.zingbus.Utils.UsedMethods
import com.weltavik.zingbus.carpoolPackage.model.CarpoolTripModel

/**
 * Holds the trips list and the selection listener for the adapter's whole life; the item count
 * always comes straight from arrayList.size.
 */
class CarpoolAdapter(
    var context: Context,
    var arrayList: ArrayList<CarpoolTripModel>,
    var mixPanelHelper: MixPanelHelper?,
    var hitEventHelper: HitEventHelper?,
    val listener: SelectionClicked
) : RecyclerView.Adapter<CarpoolAdapter.CarpoolViewHolder>() {

    /**
     * The host implements this to receive the trip whose select-seat button was tapped.
     */
    interface SelectionClicked {
        fun tripSelected(data: CarpoolTripModel)
    }

    /**
     * Finds every child view once when the holder is built; each cast throws if the inflated
     * layout lacks that id or gives a view of a different type.
     */
    class CarpoolViewHolder(var view : View) : RecyclerView.ViewHolder(view) {
        var tv_trip_time_dest = view.findViewById(R.id.tv_trip_time_dest) as TextView
        var tv_time_difference = view.findViewById(R.id.tv_time_difference) as TextView
        var tv_trip_end_time_dest = view.findViewById(R.id.tv_trip_end_time_dest) as TextView
        var tv_seats_availability = view.findViewById(R.id.tv_seats_availability) as TextView
        var instantIv = view.findViewById(R.id.instantIv) as ImageView
        var tv_trip_fare = view.findViewById(R.id.tv_trip_fare) as TextView
        var vehicleName = view.findViewById(R.id.vehicleName) as TextView
        var fuelType = view.findViewById(R.id.fuelType) as TextView
        var selectSeatBtn = view.findViewById(R.id.selectSeatBtn) as Button
        var carpoolProfileImg = view.findViewById(R.id.carpoolProfileImg) as ImageView
        var carpoolVerifiedBg = view.findViewById(R.id.carpoolVerifiedBg) as ImageView
        var carpoolVerfIc = view.findViewById(R.id.carpoolVerfIc) as ImageView
        var carpoolUserName = view.findViewById(R.id.carpoolUserName) as TextView
        var dividerBwStartTime = view.findViewById(R.id.dividerBwStartTime) as View
        var dividerBwEndTime = view.findViewById(R.id.dividerBwEndTime) as View
        var carpoolUserRating = view.findViewById(R.id.carpoolUserRating) as TextView
        var starIc = view.findViewById(R.id.starIc) as ImageView
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarpoolViewHolder {
        // Passes the parent so layout params resolve, with attachToRoot false because RecyclerView
        // attaches rows itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.v3_carpool_item, parent, false)
        return CarpoolViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: CarpoolViewHolder, position: Int) {
        // Stops RecyclerView from reusing this holder for another trip, so each new row is freshly
        // inflated instead of rebinding an old one.
        holder.setIsRecyclable(false)
        // This position is also captured by the click listener below.
        val pos = holder.getAbsoluteAdapterPosition()

        holder.tv_trip_time_dest.text = "${arrayList[pos].fromStationDateString} - ${arrayList[pos].fromCity.name}"

        holder.tv_trip_end_time_dest.text = "${arrayList[pos].toStationDateString} - ${arrayList[pos].toCity.name}"

        holder.tv_time_difference.text = arrayList[pos].timeDiff

        // Hides the icon first, then shows it only for trips that accept rides automatically; the
        // inactive branch of setAdapterColor hides it again.
        holder.instantIv.visibility = View.GONE
        if(arrayList[pos].acceptRideAutomatically){
            holder.instantIv.visibility = View.VISIBLE
        }

        // Shows the fare's USER value after a rupee sign exactly as stored, with no formatting or
        // rounding.
        holder.tv_trip_fare.text = "₹ ${arrayList[pos].fare.USER}"

        holder.vehicleName.text = "${arrayList[pos].vehicleDetails.brand} ${arrayList[pos].vehicleDetails.model}"
        holder.fuelType.text = "${arrayList[pos].vehicleDetails.fuelType}"

        // setAdapterColor later sets this button's visibility again from the row's active state,
        // which overrides this check.
        holder.selectSeatBtn.visibility = View.GONE
        if(arrayList[pos].seatAvailable > 0) holder.selectSeatBtn.visibility = View.VISIBLE

        var drawable = ContextCompat.getDrawable(context, R.drawable.carpool_man_ic)

        // Any gender value other than "M", in either case, gets the woman placeholder.
        if(!arrayList[pos].publisherDetails.gender.equals("M", ignoreCase = true)){
            drawable = ContextCompat.getDrawable(context, R.drawable.carpool_woman_ic)
        }

        // Glide shows the gender placeholder until the profile image URL loads, then crops the
        // image to a circle.
        Glide.with(context).load(arrayList[pos].publisherDetails.profileImg.url)
            .placeholder(drawable)
            .circleCrop()
            .into(holder.carpoolProfileImg)

        // The verified badge is shown on every row here and is hidden only when the row turns out
        // inactive.
        holder.carpoolVerifiedBg.visibility = View.VISIBLE
        holder.carpoolVerfIc.visibility = View.VISIBLE

        holder.carpoolUserName.text = arrayList[pos].publisherDetails.name

        // The tapped trip is read from arrayList[pos] at click time, not at bind time.
        holder.selectSeatBtn.setOnClickListener {
            listener.tripSelected(arrayList[pos])
        }

        // A row is active only while seats remain and the current time is at or before the
        // departure fromStationDate. For example, 3 seats with a future departure shows "3 Seats
        // Left". 0 seats shows "Sold Out" whatever the time. 2 seats with a past departure shows
        // "Departed".
        if (arrayList[pos].seatAvailable != 0 && UsedMethods.getCurrentMillies() <= arrayList[pos].fromStationDate) {
            holder.tv_seats_availability.text = "${arrayList[pos].seatAvailable} Seats Left"
            setAdapterColor(true, holder, arrayList[pos])
        } else {
            if (arrayList[pos].seatAvailable == 0) {
                holder.tv_seats_availability.text = "Sold Out"
            } else {
                holder.tv_seats_availability.text = "Departed"
            }
            setAdapterColor(false, holder, arrayList[pos])
        }

    }

    /**
     * Sets colours and visibility for a whole row from one flag, so both branches must cover the
     * same views to keep rows consistent.
     */
    fun setAdapterColor(
        active: Boolean,
        holder: CarpoolViewHolder,
        model: CarpoolTripModel)
    {
        if (active) {
            // Exactly one remaining seat gets an orange badge tint as a warning; any other active
            // count gets green.
            if (model.seatAvailable == 1){
                holder.tv_seats_availability.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.orange4))
            }
            else{
                holder.tv_seats_availability.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.green3))
            }
            holder.tv_trip_time_dest.setTextColor(ContextCompat.getColor(context, R.color.Text_black_4))
            holder.tv_time_difference.setTextColor(ContextCompat.getColor(context, R.color.Text_black_4))
            holder.tv_trip_end_time_dest.setTextColor(ContextCompat.getColor(context, R.color.Text_black_4))
            holder.tv_trip_fare.setTextColor(ContextCompat.getColor(context, R.color.green3))
            holder.vehicleName.setTextColor(ContextCompat.getColor(context, R.color.Text_black_4))
            holder.fuelType.setTextColor(ContextCompat.getColor(context, R.color.CheckoutGray))
            holder.carpoolUserName.setTextColor(ContextCompat.getColor(context, R.color.Text_black_4))
            holder.dividerBwStartTime.setBackgroundColor(ContextCompat.getColor(context, R.color.lite_grey))
            holder.dividerBwEndTime.setBackgroundColor(ContextCompat.getColor(context, R.color.lite_grey))
            holder.carpoolUserRating.setTextColor(ContextCompat.getColor(context, R.color.CheckoutGray))
            holder.starIc.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.orange2))

            // Every active row shows the select button, whatever the seat check in
            // onBindViewHolder decided.
            holder.selectSeatBtn.visibility = View.VISIBLE
            holder.carpoolUserRating.visibility = View.GONE
            holder.starIc.visibility = View.GONE

            // The rating and star appear only when the rating is above zero, so unrated publishers
            // show neither.
            if(model.publisherDetails.rating > 0.0){
                holder.carpoolUserRating.visibility = View.VISIBLE
                holder.starIc.visibility = View.VISIBLE
                holder.carpoolUserRating.text = "${model.publisherDetails.rating}"
            }
        } else {
            // Inactive rows never show a rating, even when the publisher has one.
            holder.carpoolUserRating.visibility = View.GONE
            holder.starIc.visibility = View.GONE

            // Every text, divider and badge uses the same grey13 colour, so the whole card reads
            // as unavailable.
            holder.tv_seats_availability.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.grey13))
            holder.tv_trip_time_dest.setTextColor(ContextCompat.getColor(context, R.color.grey13))
            holder.tv_time_difference.setTextColor(ContextCompat.getColor(context, R.color.grey13))
            holder.tv_trip_end_time_dest.setTextColor(ContextCompat.getColor(context, R.color.grey13))
            holder.tv_trip_fare.setTextColor(ContextCompat.getColor(context, R.color.grey13))
            holder.vehicleName.setTextColor(ContextCompat.getColor(context, R.color.grey13))
            holder.fuelType.setTextColor(ContextCompat.getColor(context, R.color.grey13))
            holder.carpoolUserName.setTextColor(ContextCompat.getColor(context, R.color.grey13))
            holder.dividerBwStartTime.setBackgroundColor(ContextCompat.getColor(context, R.color.grey13))
            holder.dividerBwEndTime.setBackgroundColor(ContextCompat.getColor(context, R.color.grey13))
            holder.carpoolUserRating.setTextColor(ContextCompat.getColor(context, R.color.grey13))
            holder.starIc.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.grey13))

            // Hides the booking button, instant icon and verified badge, all of which
            // onBindViewHolder set earlier, so sold-out or departed trips cannot be selected.
            holder.selectSeatBtn.visibility = View.GONE
            holder.instantIv.visibility = View.GONE
            holder.carpoolVerifiedBg.visibility = View.GONE
            holder.carpoolVerfIc.visibility = View.GONE
        }
    }

}
