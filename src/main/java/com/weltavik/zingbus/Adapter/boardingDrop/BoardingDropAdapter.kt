/*
 * Runs a RecyclerView of boarding or dropping stations in which the user picks one station by
 * tapping its row. submitListToAdapter clears the remembered selection and hands the models to an
 * AsyncListDiffer, whose currentList is what every bind and click reads. On each bind the checked
 * state is rebuilt from lastSelectedPos and lastSelectedStnId, and a matched selection is reported
 * through BoardingStationInterface. Row visibility and text come from the station model and from
 * the selected bus read from storage. Row clicks rewrite the shared selection fields and the
 * isChecked flag on the displayed item, and lounge links open LoungeDetailsBottomSheet on the
 * activity.
 */
package com.weltavik.zingbus.adapter.boardingDrop

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import com.weltavik.zingbus.Fragments.LoungeDetailsBottomSheet
import com.weltavik.zingbus.Model.BoardDropStationListModel.SingleStationModel
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.UsedMethods
import com.weltavik.zingbus.activityV2.BoardingDropActivityV2
import com.weltavik.zingbus.adapter.LoungeImagesAdapter
import com.weltavik.zingbus.interfaces.BoardingStationInterface
import com.weltavik.zingbus.storage.SelectedBusStorageManager
import com.weltavik.zingbus.storage.SharedPreferencesManager
import com.weltavik.zingbus.viewholder.BoardingDropStationViewHolder
import java.util.concurrent.TimeUnit

/**
 * The activity serves both as the Context for colours, drawables and strings and as the owner of
 * the fragment manager that shows lounge bottom sheets. stnType picks the boarding or dropping
 * wording and layout in cab rows.
 */
class BoardingDropAdapter constructor(
    var layoutInflater: LayoutInflater,
    var stnType: STATIONS,
    private val callbackInterface: BoardingStationInterface?,
    private val context: BoardingDropActivityV2
) :
    RecyclerView.Adapter<BoardingDropStationViewHolder>() {
    /**
     * Index into differ.currentList of the selected row, or -1 when no row is known. It works
     * together with lastSelectedStnId, which is empty when nothing is chosen and is what binding
     * actually matches rows against.
     */
    var lastSelectedPos = -1
    var lastSelectedStnId: String = ""

    /**
     * The radio button last marked checked, kept so a click can uncheck it directly without
     * rebinding the earlier row.
     */
    private var lastCheckedRadioBtn: RadioButton? = null


    /**
     * Rows count as the same item when stationId matches. Contents are compared only on cityId,
     * isClosest, isPrimary, type and distanceValue, so a change limited to other fields does not
     * rebind a row with the same id.
     */
    private val itemCallback = object : DiffUtil.ItemCallback<SingleStationModel>() {
        override fun areItemsTheSame(
            oldItem: SingleStationModel,
            newItem: SingleStationModel
        ): Boolean {
            return (oldItem.stationId == newItem.stationId)
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: SingleStationModel,
            newItem: SingleStationModel
        ): Boolean {
            return (oldItem.cityId == newItem.cityId &&
                    oldItem.isClosest == newItem.isClosest &&
                    oldItem.isPrimary == newItem.isPrimary &&
                    oldItem.type == newItem.type &&
                    oldItem.distanceValue == newItem.distanceValue
                    )
        }
    }
    /**
     * The differ computes list differences off the main thread and dispatches the resulting
     * insert, remove and change calls to this adapter. Its list is read-only, but isChecked is
     * changed in place on its elements.
     */
    private val differ = AsyncListDiffer(this, itemCallback)

    internal fun submitListToAdapter(timeLineList: ArrayList<SingleStationModel>) {
        // The selection is cleared before the new list is diffed, so rebinding rows compare
        // against an empty station id and come out unchecked unless a caller sets
        // lastSelectedStnId afterwards.
        resetStationId(timeLineList)
        // A new list is submitted rather than timeLineList itself, because AsyncListDiffer ignores
        // a resubmitted identical list instance. Later edits to the caller's ArrayList also do not
        // change what the differ holds.
        differ.submitList(timeLineList.map { it.copy() })
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoardingDropStationViewHolder {
        val view = layoutInflater.inflate(R.layout.station_list_item_layout, parent, false)
        // The holder is built through its companion factory and receives the same callback, so it
        // can report events without going through the adapter.
        return BoardingDropStationViewHolder.Companion.from(view, callbackInterface)

    }

    /**
     * The whole bind runs inside a catch of Throwable. Any failure is passed to
     * UsedMethods.failureLog and leaves the row only partly bound.
     */
    override fun onBindViewHolder(holder: BoardingDropStationViewHolder, position: Int) {
        // Stores the position as of this bind on the radio button. Click handling below reads
        // adapterPosition instead.
        holder.radioButton?.tag = position
        try {
            val sharedPreferencesManager = SharedPreferencesManager.getInstance(context)
            val selectedBusStorageManager = SelectedBusStorageManager(context, sharedPreferencesManager)
            // A bus that is not a Zingbus one, which includes having no stored bus at all, gets
            // the dark green radio tint, navigate text colour and green navigate icon.
            if (selectedBusStorageManager.selectedBusObject?.isZingbus != true) {
                // Define the state list
                val colorStateList = ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_enabled)),
                    intArrayOf(ContextCompat.getColor(context, R.color.colorDarkGreen))
                )
                // Set the color state list to the RadioButton
                holder.radioButton?.buttonTintList = colorStateList
                holder.navigateStationTextView?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorDarkGreen
                    )
                )
                holder.navigateStationImgView?.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_navigate_green
                    )
                )
            }
            // Restores the check state for this row. For example, after a tap on row 3 whose
            // stationId is "S7", pos is 3 and id is "S7". Any later bind of a row with id "S7"
            // sets pos to that row, marks it checked and calls selectedItem again, so the callback
            // can fire on rebinds and not only on taps.
            if (lastSelectedPos == -1) {
                // With no known position but a non-empty id, which requires a caller to set the
                // public lastSelectedStnId, a row whose id matches becomes the selection.
                if (lastSelectedStnId != "") {
                    if (differ.currentList[position].stationId.equals(lastSelectedStnId)) {
                        lastSelectedPos = position
                        lastCheckedRadioBtn = holder.radioButton
                        lastSelectedStnId = differ.currentList[position].stationId.toString()

                        differ.currentList[position].isChecked = true
                        callbackInterface?.selectedItem(differ.currentList[position])
                    }
                } else {
                    // With nothing selected at all, every bound row is cleared.
                    differ.currentList[position].isChecked = false
                }
            } else {
                // Matching is by station id, not by position, so the selection follows the station
                // if the list order changes.
                if (differ.currentList[position].stationId.equals(lastSelectedStnId)) {
                    lastSelectedPos = position
                    lastCheckedRadioBtn = holder.radioButton
                    lastSelectedStnId = differ.currentList[position].stationId.toString()
                    differ.currentList[position].isChecked = true
                    callbackInterface?.selectedItem(differ.currentList[position])
                } else {
                    differ.currentList[position].isChecked = false
                }

            }
        holder.bindData(differ.currentList[position], stnType)
            // The radio button is set from the model after bindData, so a recycled holder does not
            // keep the checked look of the row it showed before.
            holder.radioButton?.setChecked(differ.currentList[position].isChecked)

            // The image strip appears only for a lounge station that has details and at least one
            // image. Each bind builds a fresh LoungeImagesAdapter and a horizontal layout manager
            // for it.
            if (differ.currentList[position]?.isLounge == true && differ.currentList[position].loungeDetails != null
            ) {
                val loungeDetails = differ.currentList[position].loungeDetails
                if ((loungeDetails?.loungeImages?.size ?: 0) > 0
                ) {
                    val loungeImages =
                        differ.currentList[position].loungeDetails?.loungeImages?.let {
                            LoungeImagesAdapter(
                                it, context
                            )
                        }
                    holder.rvLoungeImages?.layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    holder.rvLoungeImages?.adapter = loungeImages
                    holder.rvLoungeImages?.visibility = View.VISIBLE
                    holder.tvLoungeDetails?.visibility = View.VISIBLE
                } else {
                    holder.tvLoungeDetails?.visibility = View.GONE
                    holder.rvLoungeImages?.visibility = View.GONE
                }
            } else {
                holder.tvLoungeDetails?.visibility = View.GONE
                holder.rvLoungeImages?.visibility = View.GONE
            }

            // Overrides the GONE set just above, so any lounge station shows the details link even
            // when it has no details or images.
            if (differ.currentList[position]?.isLounge == true) {
                holder.tvLoungeDetails?.visibility = View.VISIBLE
            }

            // Navigation and distance views depend on the bus. A GDS trip hides all four views. A
            // Zingbus bus shows navigate only when both latitude and longitude are present. Any
            // other bus hides all four. The Zingbus branch leaves tvStationKmDrop and dividerView
            // as they are.
            if (selectedBusStorageManager.selectedBusObject?.isGdsTrip == true) {
                holder.navigateStationTextView?.visibility = View.GONE
                holder.navigateStationImgView?.visibility = View.GONE
                holder.tvStationKmDrop?.visibility = View.GONE
                holder.dividerView?.visibility = View.GONE
            } else if (selectedBusStorageManager.selectedBusObject?.isZingbus == true) {
                if (differ.currentList[position]?.latitude != null && differ.currentList[position]?.longitude != null) {
                    holder.navigateStationTextView?.visibility = View.VISIBLE
                    holder.navigateStationImgView?.visibility = View.VISIBLE
                } else {
                    holder.navigateStationTextView?.visibility = View.GONE
                    holder.navigateStationImgView?.visibility = View.GONE
                }
            } else {
                holder.navigateStationTextView?.visibility = View.GONE
                holder.navigateStationImgView?.visibility = View.GONE
                holder.tvStationKmDrop?.visibility = View.GONE
                holder.dividerView?.visibility = View.GONE
            }
            if (differ.currentList[position]?.isLounge == true) {
                holder.tvLoungeAccess?.visibility = View.VISIBLE
            } else {
                holder.tvLoungeAccess?.visibility = View.GONE
            }
            if (differ.currentList[position]?.isRecommended == true) {
                holder.tvRecommended?.visibility = View.VISIBLE
            } else {
                holder.tvRecommended?.visibility = View.GONE
            }
            // The cab and layover section applies only to core or GDS connecting trips. For any
            // other trip the cab views are hidden and the rest of this block is skipped.
            if (selectedBusStorageManager.selectedBusObject?.isCoreConnectingTrip != true && selectedBusStorageManager.selectedBusObject?.isGdsConnectingTrip != true) {
                holder.viewDot?.visibility = View.GONE
                holder.tvSeatsLeft?.visibility = View.GONE
                holder.clCabBoardingPoint?.visibility = View.GONE
                holder.tvPickUpCab?.visibility = View.GONE
            } else {
                // For boarding, the cab picks up at this station and drops at changeStation, so
                // pickup shows stationName and drop shows changeStation's name. The dropping
                // branch swaps the two and keeps llDrop visible instead of the shuffle icon.
                if (differ.currentList[position]?.isCabStation == true && stnType == STATIONS.BOARDING) {
                    holder.tvPickUpCab?.visibility = View.VISIBLE
                    holder.tvPickUpCab?.text = context?.getString(R.string.pickup_by_cab)
                    holder.tvLoungeAddress?.text =
                        "At " + differ.currentList[position]?.changeStation?.name
                    holder.dropAddress?.text = differ.currentList[position]?.changeStation?.name
                    holder.pickupAddress?.text = differ.currentList[position]?.stationName
                    holder.tvSeatsLeft?.visibility = View.VISIBLE
                    holder.viewDot?.visibility = View.VISIBLE
                    holder.layover_boarding?.text =
                        context?.getString(R.string.layover_boarding)
                    holder.tvSeatsLeft?.text =
                        "Only ${differ.currentList[position]?.seatSelectionLimit} Seats Left"
                    holder.clCabBoardingPoint?.visibility = View.VISIBLE
                    holder.llDrop?.visibility = View.GONE
                    holder.imgShuffle?.visibility = View.VISIBLE
                } else if (differ.currentList[position]?.isCabStation == true && stnType == STATIONS.DROPPING) {
                    holder.tvPickUpCab?.visibility = View.VISIBLE
                    holder.tvPickUpCab?.text = context?.getString(R.string.drop_by_cab)
                    holder.layover_boarding?.text =
                        context?.getString(R.string.drop_at_destination)
                    holder.tvLoungeAddress?.text =
                        "Pickup at " + differ.currentList[position]?.changeStation?.name
                    holder.pickupAddress?.text = differ.currentList[position]?.changeStation?.name
                    holder.dropAddress?.text = differ.currentList[position]?.stationName
                    holder.tvSeatsLeft?.visibility = View.VISIBLE
                    holder.viewDot?.visibility = View.VISIBLE
                    holder.tvSeatsLeft?.text =
                        "Only ${differ.currentList[position]?.seatSelectionLimit} Seats Left"
                    holder.clCabBoardingPoint?.visibility = View.VISIBLE
                    holder.llDrop?.visibility = View.VISIBLE
                    holder.imgShuffle?.visibility = View.GONE
                } else {
                    holder.tvPickUpCab?.visibility = View.GONE
                    holder.tvSeatsLeft?.visibility = View.GONE
                    holder.viewDot?.visibility = View.GONE
                    holder.clCabBoardingPoint?.visibility = View.GONE
                    holder.llDrop?.visibility = View.GONE
                    holder.imgShuffle?.visibility = View.GONE
                }
                // A lounge at changeStation shows the get-access views when boarding and the
                // pickup-lounge view when dropping. The details link appears in both cases.
                if (differ.currentList[position]?.changeStation?.isLounge == true && stnType == STATIONS.BOARDING) {
                    holder.tvGetLoungeAccess?.visibility = View.VISIBLE
                    holder.viewGetLoungeAccess?.visibility = View.VISIBLE
                    holder.loungeAccess?.visibility = View.VISIBLE
                    holder.tvStationLoungeDetails?.visibility = View.VISIBLE
                    holder.pickupLoungeAccess?.visibility = View.GONE
                } else if (differ.currentList[position]?.changeStation?.isLounge == true && stnType == STATIONS.DROPPING) {
                    holder.tvGetLoungeAccess?.visibility = View.GONE
                    holder.viewGetLoungeAccess?.visibility = View.GONE
                    holder.loungeAccess?.visibility = View.GONE
                    holder.tvStationLoungeDetails?.visibility = View.VISIBLE
                    holder.pickupLoungeAccess?.visibility = View.VISIBLE
                } else {
                    holder.tvGetLoungeAccess?.visibility = View.GONE
                    holder.viewGetLoungeAccess?.visibility = View.GONE
                    holder.loungeAccess?.visibility = View.GONE
                    holder.pickupLoungeAccess?.visibility = View.GONE
                    holder.tvStationLoungeDetails?.visibility = View.GONE
                }
                // layoverTime is in milliseconds and becomes whole minutes, with a missing
                // changeStation or layoverTime counting as 0.
                val layoverTimeInMillis = differ.currentList[position]?.changeStation?.layoverTime
                val layoverMinutes = layoverTimeInMillis?.let { TimeUnit.MILLISECONDS.toMinutes(it) } ?: 0L

                // Only values strictly over 60 switch to hours. For example, 8,100,000 ms is 135
                // minutes and gives "2h 15mins", 120 gives "2h", and exactly 60 stays "60 mins".
                var timeText = if (layoverMinutes > 60) {
                    val hours = (layoverMinutes / 60).toInt()
                    val mins = (layoverMinutes % 60).toInt()
                    if (mins > 0) "${hours}h ${mins}mins" else "${hours}h"
                } else {
                    "$layoverMinutes mins"
                }

                // Boarding layovers get a plus sign, for example "+2h 15mins".
                if (stnType == STATIONS.BOARDING){
                    timeText = "+$timeText"
                }

                holder.tvCabTravelTime?.text = timeText
            }
                // The listener reads the holder's current position at click time. It clears the
                // previous row's flag and radio button before marking this row, which keeps at most
                // one row checked.
                holder.rootView.setOnClickListener { view ->
                    val clickedPos = holder.adapterPosition
                    // NO_POSITION occurs while the holder is being removed or before layout, and
                    // the tap is then ignored.
                    if (clickedPos == RecyclerView.NO_POSITION) return@setOnClickListener
                    UsedMethods.setHepticFiedBack(view)
                    lastCheckedRadioBtn?.isChecked = false
                    // getOrNull keeps a stale index from throwing if the list shrank since that
                    // selection was made.
                    if(lastSelectedPos != -1){
                        differ.currentList.getOrNull(lastSelectedPos)?.isChecked = false
                    }
                    holder.radioButton?.isChecked = true
                    lastCheckedRadioBtn = holder.radioButton
                    lastSelectedPos = clickedPos
                    // The views were updated directly above, so no notifyItemChanged is issued for
                    // either row.
                    differ.currentList[clickedPos].isChecked = true
                    lastSelectedStnId = differ.currentList[clickedPos].stationId.toString()
                    callbackInterface?.selectedItem(differ.currentList[clickedPos])
                }
                // Toggles the lounge details panel and swaps the arrow icon. The expanded state
                // lives only on the views, and this bind does not reset it.
                holder.clCabBoardingPoint?.setOnClickListener{
                    if (holder.clLoungeDetails?.visibility == View.VISIBLE ) {
                        holder.clLoungeDetails?.visibility = View.GONE
                        holder.imgDropDown?.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_bottom_arrow_lounge))
                    } else {
                        holder.imgDropDown?.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_top_arrow_lounge))
                        holder.clLoungeDetails?.visibility = View.VISIBLE
                    }
                }
            // Reads the model at tap time through adapterPosition. getOrNull returns null for
            // NO_POSITION, so a detached row shows nothing. The sheet receives changeStation's
            // lounge details and whether the stored bus is a Maxx service.
            holder.tvStationLoungeDetails?.setOnClickListener {
                differ.currentList.getOrNull(holder.adapterPosition)?.changeStation?.loungeDetails?.let{
                    loungeDetails ->
                    LoungeDetailsBottomSheet(context,loungeDetails, selectedBusStorageManager.selectedBusObject?.isMaxxService == true).show(context.supportFragmentManager,"LoungeDetailsBottomSheet")
                }
            }
            holder.tvLoungeDetails?.setOnClickListener {
                // This lookup uses the position captured when the row was bound, not the position
                // at tap time.
                differ.currentList[position]?.loungeDetails?.let {loungeDetails->
                    LoungeDetailsBottomSheet(context, loungeDetails, selectedBusStorageManager.selectedBusObject?.isMaxxService == true).show(context.supportFragmentManager, "LoungeDetailsBottomSheet")
                }

            }
        } catch (t: Throwable) {
            UsedMethods.failureLog(t)
        }
    }

    override fun getItemCount(): Int {
        // Follows the differ's current list, which changes only after a background diff has been
        // applied.
        return differ.currentList.size
    }

    /**
     * Moves the selection to an index. The same index does nothing. Otherwise the previous item's
     * flag is cleared and both rows are rebound. The new row shows as checked only if its
     * stationId matches lastSelectedStnId during that rebind.
     */
    private fun makeItemAndRadioBtnSelected(position: Int) {
        if (lastSelectedPos == position)
            return
        if (lastSelectedPos >= 0) {

            differ.currentList[lastSelectedPos].isChecked = false
            notifyItemChanged(lastSelectedPos)
        }
        lastSelectedPos = position
        notifyItemChanged(position)
    }

    private fun resetStationId(timeLineList: ArrayList<SingleStationModel>) {

        if (timeLineList.isNotEmpty() == true) {
            // Scans for the smallest distanceValue. For example, distances 4.2, 1.5 and 3.0 leave
            // closestDistance at 1.5 on the second station, and a null distance compares as 0.0.
            var closestToDropingStation: SingleStationModel? = timeLineList[0]
            var closestDistance: Double = timeLineList[0].distanceValue
            for (i in 0 until timeLineList.size) {
                if ((timeLineList[i]?.distanceValue?.toDouble() ?: 0.0) < closestDistance) {
                    closestDistance = timeLineList[i].distanceValue.toDouble()
                    closestToDropingStation = timeLineList[i]
                }
            }
            // Every branch, including the empty-list case, ends with the selection cleared to ""
            // and -1, so the station found above does not change the adapter's state.
            if (closestDistance > 0 && closestToDropingStation != null) {
                lastSelectedStnId = ""
                lastSelectedPos = -1
            } else {
                lastSelectedStnId = ""
                lastSelectedPos = -1
            }
        } else {
            lastSelectedStnId = ""
            lastSelectedPos = -1
        }
    }


}
