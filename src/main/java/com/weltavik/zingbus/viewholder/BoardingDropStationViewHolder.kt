/*
 * Binds one boarding or drop station row in a RecyclerView, showing the station name, a formatted
 * time and an optional distance, and forwarding navigate taps to a callback. Each view is looked
 * up lazily from the row root on first access, so each lookup runs at most once per holder.
 * bindData uses the STATIONS value to decide which of the two lounge cab time fields gets the
 * station's own time and which gets the change-station time. All time formatting goes through one
 * SimpleDateFormat kept in the companion object, and holders are built through from.
 */
package com.weltavik.zingbus.viewholder

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.weltavik.zingbus.R
import com.weltavik.zingbus.Model.BoardDropStationListModel.SingleStationModel
import com.weltavik.zingbus.adapter.boardingDrop.STATIONS
import com.weltavik.zingbus.extensions.goneView
import com.weltavik.zingbus.extensions.showView
import com.weltavik.zingbus.interfaces.BoardingStationInterface
import com.weltavik.zingbus.storage.SelectedBusStorageManager
import com.weltavik.zingbus.storage.SharedPreferencesManager

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The callback may be null; taps then do nothing, because each call goes through a safe call.
 */
class BoardingDropStationViewHolder constructor(var rootView: View ,
                                                var callbackInterface: BoardingStationInterface?) : RecyclerView.ViewHolder(rootView) {

    /**
     * Each by lazy lookup runs on first read and caches the view, so rebinding a recycled holder
     * reuses the same references.
     */
    private val tvStationName: TextView by lazy { rootView.findViewById(R.id.tv_station_name_drop) }
    private val tvStationTime: TextView by lazy { rootView.findViewById(R.id.tv_station_time_drop) }
    internal val tvStationKmDrop: TextView by lazy { rootView.findViewById(R.id.tv_station_km_drop) }
    internal val navigateStationTextView: TextView by lazy { rootView.findViewById(R.id.navigateStationTV) }
    internal val navigateStationImgView: ImageView by lazy { rootView.findViewById(R.id.navigateStationImageView) }
    internal val dividerView: View by lazy { rootView.findViewById<View>(R.id.view_km_drop) }
    internal val radioButton: RadioButton by lazy { rootView.findViewById(R.id.rb_radio_button_drop) }
    internal val rvAmenities: RecyclerView by lazy { rootView.findViewById<RecyclerView>(R.id.rvAmenities) }
    internal val rvLoungeImages: RecyclerView by lazy { rootView.findViewById<RecyclerView>(R.id.rvLoungeImages) }

    /**
     * Both storage objects are created in the constructor from the row's context, so one pair is
     * made for every holder the RecyclerView inflates.
     */
    val sharedPreferencesManager: SharedPreferencesManager = SharedPreferencesManager.getInstance(rootView.context)
    val selectedBusStorageManager = SelectedBusStorageManager(rootView.context, sharedPreferencesManager)

    internal val clCabBoardingPoint: ConstraintLayout by lazy { rootView.findViewById<ConstraintLayout>(R.id.clCabBoardingPoint) }
    internal val clLoungeDetails: ConstraintLayout by lazy { rootView.findViewById<ConstraintLayout>(R.id.clLoungeDetails) }
    internal val imgDropDown: ImageView by lazy { rootView.findViewById<ImageView>(R.id.imgDropDown) }
    internal val viewDot: View by lazy { rootView.findViewById<View>(R.id.viewDot) }
    internal val tvSeatsLeft: TextView by lazy { rootView.findViewById<TextView>(R.id.tvSeatsLeft) }
    internal val tvPickUpCab: TextView by lazy { rootView.findViewById<TextView>(R.id.tvPickUpCab) }
    internal val tvLoungeAddress: TextView by lazy { rootView.findViewById<TextView>(R.id.tvLoungeAddress) }
    internal val tvLoungeCabPickupTime: TextView by lazy { rootView.findViewById<TextView>(R.id.tvLoungeCabPickupTime) }
    internal val tvLoungeCabDropTime: TextView by lazy { rootView.findViewById<TextView>(R.id.tvLoungeCabDropTime) }
    internal val pickupAddress: TextView by lazy { rootView.findViewById<TextView>(R.id.pickupAddress) }
    internal val dropAddress: TextView by lazy { rootView.findViewById<TextView>(R.id.dropAddress) }
    internal val tvGetLoungeAccess: TextView by lazy { rootView.findViewById<TextView>(R.id.tvGetLoungeAccess) }
    internal val viewGetLoungeAccess: View by lazy { rootView.findViewById<View>(R.id.viewGetLoungeAccess) }
    internal val loungeAccess: TextView by lazy { rootView.findViewById<TextView>(R.id.loungeAccess) }
    internal val tvLoungeDetails: TextView by lazy { rootView.findViewById<TextView>(R.id.tvLoungeDetails) }
    internal val tvLoungeAccess: TextView by lazy { rootView.findViewById<TextView>(R.id.tvLoungeAccess) }
    internal val tvCabTravelTime: TextView by lazy { rootView.findViewById<TextView>(R.id.tvCabTravelTime) }
    internal val tvStationLoungeDetails: TextView by lazy { rootView.findViewById<TextView>(R.id.tvStationLoungeDetails) }
    internal val tvRecommended: TextView by lazy { rootView.findViewById<TextView>(R.id.tvRecommended) }
    internal val pickupLoungeAccess: TextView by lazy { rootView.findViewById<TextView>(R.id.pickupLoungeAccess) }
    internal val llDrop: LinearLayout by lazy { rootView.findViewById<LinearLayout>(R.id.llDrop) }
    internal val imgShuffle: ImageView by lazy { rootView.findViewById<ImageView>(R.id.imgShuffle) }
    internal val layover_boarding: TextView by lazy { rootView.findViewById<TextView>(R.id.layover_boarding) }


    @SuppressLint("SetTextI18n")
    internal fun bindData(timeline: SingleStationModel, stnType: STATIONS) {
        // For BOARDING rows the station time fills the pickup field and the change-station time
        // fills the drop field; every other STATIONS value swaps the two, so the station time
        // lands in the drop field.
        if(stnType == STATIONS.BOARDING){
            // timeline.time is passed to Date(long), so it is read as epoch milliseconds and
            // formatted in the device's default time zone.
            val date = Date(timeline.time)
            val outDate = simpleDateFormat.format(date)
            // uppercase(Locale.ROOT) normalises the AM/PM marker whatever the device locale, so a
            // lowercase marker such as "pm" is shown as "PM".
            tvStationTime.text = outDate.uppercase(Locale.ROOT)
            tvLoungeCabPickupTime.text = outDate.uppercase(Locale.ROOT)
            // The second lounge cab time is written only when a change-station time exists;
            // otherwise this call leaves that field's text as it was.
            if(timeline.changeStation != null && timeline.changeStation?.changeStationTime != null) {
                val changeStationTime = Date(timeline.changeStation?.changeStationTime ?: 0L)
                tvLoungeCabDropTime.text = simpleDateFormat.format(changeStationTime).uppercase(Locale.ROOT)
            }
        }else{
            val date = Date(timeline.time)
            val outDate = simpleDateFormat.format(date)
            tvStationTime.text = outDate.uppercase(Locale.ROOT)
            tvLoungeCabDropTime.text = outDate.uppercase(Locale.ROOT)
            if(timeline.changeStation != null && timeline.changeStation?.changeStationTime != null) {
                val changeStationTime = Date(timeline.changeStation?.changeStationTime ?: 0L)
                tvLoungeCabPickupTime.text = simpleDateFormat.format(changeStationTime).uppercase(Locale.ROOT)
            }
        }
        tvStationName.text = timeline.stationName
        // The distance text and its divider are shown or hidden together, so the divider never
        // appears without a distance next to it.
        if(timeline.distanceText != null){
            tvStationKmDrop.showView()
            dividerView.showView()
            tvStationKmDrop.text = timeline.distanceText
        }else{
            dividerView.goneView()
            tvStationKmDrop.goneView()
        }

        // The listeners are set again on every bind, so they capture the coordinates of the row
        // currently bound. The image and the text fire the same callback.
        navigateStationImgView.setOnClickListener {
            callbackInterface?.didTapOnNavigate(timeline.latitude,timeline.longitude)
        }
        navigateStationTextView.setOnClickListener {
            callbackInterface?.didTapOnNavigate(timeline.latitude,timeline.longitude)
        }
    }

    companion object {
        @SuppressLint("SimpleDateFormat")
        var simpleDateFormat = SimpleDateFormat("hh:mm aa")
        private const val PATTERN = "hh:mm aa"
        /**
         * from calls the constructor directly, passing the inflated row view and the optional
         * callback.
         */
        fun from(view: View, callbackInterface: BoardingStationInterface?) = BoardingDropStationViewHolder(view, callbackInterface)
    }
}
