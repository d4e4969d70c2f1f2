package com.weltavik.zingbus.filtersModule.ui

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.databinding.FiltersBottomSheetValuebusBinding
import com.weltavik.zingbus.filtersModule.manager.FilterBoardingPointDropPoint
import com.weltavik.zingbus.filtersModule.manager.FilterSelectedClickListener
import com.weltavik.zingbus.filtersModule.model.FilterApplyModel
import com.weltavik.zingbus.filtersModule.model.FilteringStation
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Collections

/**
 * Filter and sort choices live in the flags below while the sheet is open. They are turned into a
 * FilterApplyModel only when Apply is pressed.
 */
class ValueBusFiltersBottomSheet() : BottomSheetDialogFragment() {
    private var bind: FiltersBottomSheetValuebusBinding? = null
    private var filterApplyModel: FilterApplyModel? = null

    private var isSingleSleeper= false
    private var isSharingSleeper= false
    private var isSeater= false
    private var isSemiSleeper= false
    private var isLastRowSleeper= false
    private var isLastRowSeater= false

    // Arrival And Departure Time Flags
    private var isEarlyDT = false
    private var isEarlyAT = false
    private var isMorningDT = false
    private var isMorningAT= false
    private var isAfternoonDT = false
    private var isAfternoonAT= false
    private var isEveningDT: Boolean= false
    private var isEveningAT: Boolean= false

    private var isAc = false
    /**
     * -1 stands for no sort selected. Any other value is passed on as sortVAlue.
     */
    private var chipSortValue = -1

    /**
     * Nullable: while null, picker events and Apply both skip boarding stations.
     */
    private var boardStationList: ArrayList<FilteringStation>? = null
    private var dropStationList: ArrayList<FilteringStation>? = null

    private var fromCity = ""
    private var toCity = ""
    private var finalDate = ""
    private var mobileNumber = ""
    private var hitEventHelper = HitEventHelper()
    private var filterSelectedInterface: FilterSelectedClickListener? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FilterBoardingPointDropPoint) {
        // Merges the stations chosen on the picker screen into boardStationList. Names are matched
        // case-sensitively here and in the deselect pass below. An existing station with the same
        // name is reused and selected, so its entry is never duplicated. If boardStationList is
        // null, nothing is added, but the adapter is still refreshed.
        if (event.type == "bp") {
            val filteringStationList = ArrayList<FilteringStation>()
            for (j in event.list.indices) {
                var addInNewList = true
                for (k in 0 until (boardStationList?.size ?: 0)) {
                    if (boardStationList?.get(k)?.name.equals(
                            event.list[j].name,
                            false
                        )
                    ) {
                        addInNewList = false
                        boardStationList?.get(k)?.isSelected = true
                    }
                }
                if (addInNewList) {
                    filteringStationList.add(event.list[j])
                }
            }
            if (filteringStationList.size > 0) {
                // Unmatched stations go on the end of the list, keeping their own isSelected
                // value. This is why Remove All sorts by name before redrawing.
                boardStationList?.addAll(filteringStationList)
            }
            // A station left out of the event list is deselected. So after this pass, the
            // selection matches the event exactly: an empty event list clears every boarding
            // selection.
            for (j in 0 until (boardStationList?.size ?: 0)) {
                var bollSelected = false
                for (h in event.list.indices) {
                    if (event.list[h].name == boardStationList?.get(j)?.name) {
                        bollSelected = true
                        break
                    }
                }
                if (!bollSelected) {
                    boardStationList?.get(j)?.isSelected = false
                }
            }
            setBoardingAdapter(true)
        } else {
            var filteringStationList = ArrayList<FilteringStation>()
            for (j in event.list.indices) {
                var addInNewList = true
                for (k in 0 until (dropStationList?.size ?: 0)) {
                    if (dropStationList?.get(k)?.name.equals(
                            event.list[j].name,
                            false
                        )
                    ) {
                        addInNewList = false
                        dropStationList?.get(k)?.isSelected = true
                    }
                }
                if (addInNewList) {
                    filteringStationList.add(event.list[j])
                }
            }
            if (filteringStationList.size > 0) {
                dropStationList?.addAll(filteringStationList)
            }
            for (j in 0 until (dropStationList?.size ?: 0)) {
                var bollSelected = false
                for (h in event.list.indices) {
                    if (event.list[h].name == dropStationList?.get(j)?.name) {
                        bollSelected = true
                        break
                    }
                }
                if (!bollSelected) {
                    dropStationList?.get(j)?.isSelected = false
                }
            }
            setDropAdapter(true)
        }

    }

    /**
     * Unregistering here stops FilterBoardingPointDropPoint events from reaching this fragment
     * after its view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Close reports the same page, phone, cities and date keys as Apply. It then dismisses without
     * building a model.
     */
    private fun setUpClickListeners() {
        bind?.filtersScreenHeader?.tvFiltersClose?.setOnClickListener {
            var venueEventMaster = EventMaster()
            if (hitEventHelper == null) {
                hitEventHelper = HitEventHelper()
            }
            venueEventMaster = hitEventHelper!!.addKeyForEvents(
                venueEventMaster!!,
                HitEventHelper.getViewFrom(),
                "Filter & Sort page"
            )
            venueEventMaster = hitEventHelper!!.addKeyForEvents(
                venueEventMaster!!,
                "mobile_number",
                mobileNumber
            )
            venueEventMaster = hitEventHelper!!.addKeyForEvents(
                venueEventMaster!!,
                HitEventHelper.getFromCity(),
                fromCity
            )
            venueEventMaster = hitEventHelper!!.addKeyForEvents(
                venueEventMaster!!,
                HitEventHelper.getToCity(),
                toCity
            )
            venueEventMaster = hitEventHelper?.addKeyForEvents(
                venueEventMaster!!,
                HitEventHelper.getTripDate(), finalDate
            )
            hitEventHelper!!.hitEvent("Filter Page Closed", venueEventMaster)
            dismiss()
        }
        bind?.tvApply?.setOnClickListener {
            filterApplyModel = FilterApplyModel()
            filterApplyModel?.isSortType = false
            // -1 means no sort chip is chosen. Only then does the model report no sort.
            if(chipSortValue!=-1) {
                filterApplyModel?.isSortType = true
                filterApplyModel?.sortVAlue = chipSortValue
            }
            filterApplyModel?.isSeatType = false
            // Codes are added in this fixed order, not the order the user tapped them. isSeatType
            // is true exactly when this list is non-empty.
            val seatTypeFilterAry = ArrayList<Int>()
            if (isSeater) {
                filterApplyModel?.isSeatType = true
                seatTypeFilterAry.add(7)
            }
            if (isSemiSleeper) {
                filterApplyModel?.isSeatType = true
                seatTypeFilterAry.add(21)
            }
            if (isSingleSleeper) {
                filterApplyModel?.isSeatType = true
                seatTypeFilterAry.add(22)
            }
            if (isSharingSleeper) {
                filterApplyModel?.isSeatType = true
                seatTypeFilterAry.add(23)
            }
            if (isLastRowSeater) {
                filterApplyModel?.isSeatType = true
                seatTypeFilterAry.add(24)
            }
            if (isLastRowSleeper) {
                filterApplyModel?.isSeatType = true
                seatTypeFilterAry.add(25)
            }
            filterApplyModel?.seatTypeFilter = seatTypeFilterAry

            filterApplyModel?.isAc = false
            if (isAc == true) {
                filterApplyModel?.isAc = true
            }
            filterApplyModel?.isDeparture = false
            // Buckets 0 to 3 are early, morning, afternoon and evening, in that order. The arrival
            // list below uses the same indices.
            val departureFilterAry = ArrayList<Int>()
            if (isEarlyDT == true) {
                filterApplyModel?.isDeparture = true
                departureFilterAry.add(0)
            }
            if (isMorningDT == true) {
                filterApplyModel?.isDeparture = true
                departureFilterAry.add(1)
            }
            if (isAfternoonDT == true) {
                filterApplyModel?.isDeparture = true
                departureFilterAry.add(2)
            }
            if (isEveningDT == true) {
                filterApplyModel?.isDeparture = true
                departureFilterAry.add(3)
            }
            filterApplyModel?.departureFilter = departureFilterAry

            filterApplyModel?.isArrival = false
            val arrivalFilterAry = ArrayList<Int>()
            if (isEarlyAT == true) {
                filterApplyModel?.isArrival = true
                arrivalFilterAry.add(0)
            }
            if (isMorningAT == true) {
                filterApplyModel?.isArrival = true
                arrivalFilterAry.add(1)
            }
            if (isAfternoonAT == true) {
                filterApplyModel?.isArrival = true
                arrivalFilterAry.add(2)
            }
            if (isEveningAT == true) {
                filterApplyModel?.isArrival = true
                arrivalFilterAry.add(3)
            }
            filterApplyModel?.arrivalFilter = arrivalFilterAry

            var boardingFilterAry = ArrayList<FilteringStation>()
            filterApplyModel?.isBoardFilter = false
            // The model receives the same station objects as boardStationList, not copies. If
            // boardStationList is null, the boarding filter stays off.
            for (i in 0 until (boardStationList?.size ?: 0)) {
                if (boardStationList?.get(i)?.isSelected == true) {
                    filterApplyModel?.isBoardFilter = true
                    boardingFilterAry.add(boardStationList?.get(i) ?: FilteringStation())
                }
            }
            filterApplyModel?.boardFilter = boardingFilterAry

            var dropFilterAry = ArrayList<FilteringStation>()
            filterApplyModel?.isDropFilter = false
            for (i1 in 0 until (dropStationList?.size ?: 0)) {
                if (dropStationList?.get(i1)?.isSelected == true) {
                    filterApplyModel?.isDropFilter = true
                    dropFilterAry.add(dropStationList?.get(i1) ?: FilteringStation())
                }
            }
            filterApplyModel?.dropFilter = dropFilterAry

            var venueEventMaster = EventMaster()
            if (hitEventHelper == null) {
                hitEventHelper = HitEventHelper()
            }
            venueEventMaster = hitEventHelper!!.addKeyForEvents(
                venueEventMaster!!,
                HitEventHelper.getViewFrom(),
                "Filter & Sort page"
            )
            venueEventMaster = hitEventHelper!!.addKeyForEvents(
                venueEventMaster!!,
                "mobile_number",
                mobileNumber
            )
            venueEventMaster = hitEventHelper!!.addKeyForEvents(
                venueEventMaster!!,
                HitEventHelper.getFromCity(),
                fromCity
            )
            venueEventMaster = hitEventHelper!!.addKeyForEvents(
                venueEventMaster!!,
                HitEventHelper.getToCity(),
                toCity
            )
            venueEventMaster = hitEventHelper?.addKeyForEvents(
                venueEventMaster!!,
                HitEventHelper.getTripDate(), finalDate
            )
            // The analytics event is sent before either dismiss path, so it is recorded whether or
            // not a filter is passed on.
            hitEventHelper!!.hitEvent("Filter Page Apply button clicked", venueEventMaster)
            // Every is* flag is false only when nothing was chosen. In that case the sheet just
            // closes, and filterApplyClicked is never called with an empty model.
            if (filterApplyModel?.isSortType == false && filterApplyModel?.isSeatType == false
                && filterApplyModel?.isDeparture == false && filterApplyModel?.isAc == false
                && filterApplyModel?.isArrival == false && filterApplyModel?.isBoardFilter == false
                && filterApplyModel?.isDropFilter == false
            ) {
                dismiss()
            } else {
                if (filterApplyModel != null) {
                    filterSelectedInterface?.filterApplyClicked(false, filterApplyModel as FilterApplyModel)
                }
                dismiss()
            }

        }

        // Resets the flags and their views only. The listener hears nothing until Apply is
        // pressed, so earlier applied filters still stand if the sheet is closed.
        bind?.tvRemoveAll?.setOnClickListener {
            isEarlyDT=false
            isMorningDT=false
            isAfternoonDT=false
            isEveningDT=false
            isEarlyAT=false
            isMorningAT=false
            isAfternoonAT=false
            isEveningAT=false
            isAc=false
            isSingleSleeper=false
            isSharingSleeper=false
            isSeater=false
            isSemiSleeper=false
            isLastRowSeater=false
            isLastRowSleeper=false
            bind?.chipRed?.isChecked=false
            bind?.chipOne?.isChecked=false
            bind?.chipTwo?.isChecked=false
            bind?.chipOrange?.isChecked=false

            bind?.relEarlyDT?.setBackgroundResource(R.drawable.venue_view_disable)
            bind?.relMorningDT?.setBackgroundResource(R.drawable.venue_view_disable)
            bind?.relAfternoonDT?.setBackgroundResource(R.drawable.venue_view_disable)
            bind?.relEveningDT?.setBackgroundResource(R.drawable.venue_view_disable)

            bind?.relEarlyAT?.setBackgroundResource(R.drawable.venue_view_disable)
            bind?.relMorningAT?.setBackgroundResource(R.drawable.venue_view_disable)
            bind?.relAfternoonAT?.setBackgroundResource(R.drawable.venue_view_disable)
            bind?.relEveningAT?.setBackgroundResource(R.drawable.venue_view_disable)

            bind?.tvEarlyDT?.setTextColor(resources.getColor(R.color.black))
            bind?.tvMorningDT?.setTextColor(resources.getColor(R.color.black))
            bind?.tvAfternoonDT?.setTextColor(resources.getColor(R.color.black))
            bind?.tvEveningDT?.setTextColor(resources.getColor(R.color.black))

            bind?.tvEarlyAT?.setTextColor(resources.getColor(R.color.black))
            bind?.tvMorningAT?.setTextColor(resources.getColor(R.color.black))
            bind?.tvAfternoonAT?.setTextColor(resources.getColor(R.color.black))
            bind?.tvEveningAT?.setTextColor(resources.getColor(R.color.black))

            bind?.relBus?.setBackgroundResource(R.drawable.venue_view_disable)
            bind?.relBusIcon?.setBackgroundResource(R.drawable.venue_view_disable)
            bind?.tvBus?.setTextColor(resources.getColor(R.color.black))

            bind?.relSemiSleeper?.setBackgroundResource(R.drawable.venue_view_disable)
            bind?.relSemiSleeperIcon?.setBackgroundResource(R.drawable.venue_view_disable)
            bind?.tvSemiSleeper?.setTextColor(resources.getColor(R.color.black))

            bind?.relSingleSleeper?.setBackgroundResource(R.drawable.venue_view_disable)
            bind?.relSingleSleeperIcon?.setBackgroundResource(R.drawable.venue_view_disable)
            bind?.tvSingleSleeper?.setTextColor(resources.getColor(R.color.black))

            bind?.relSharingSleeper?.setBackgroundResource(R.drawable.venue_view_disable)
            bind?.relSharingSleeperIcon?.setBackgroundResource(R.drawable.venue_view_disable)
            bind?.tvSharingSleeper?.setTextColor(resources.getColor(R.color.black))

            bind?.relLastRowSeat?.setBackgroundResource(R.drawable.venue_view_disable)
            bind?.relLastRowSeatIcon?.setBackgroundResource(R.drawable.venue_view_disable)
            bind?.tvLastRowSeat?.setTextColor(resources.getColor(R.color.black))

            bind?.relLastRowSleeper?.setBackgroundResource(R.drawable.venue_view_disable)
            bind?.relLastRowSleeperIcon?.setBackgroundResource(R.drawable.venue_view_disable)
            bind?.tvLastRowSleeper?.setTextColor(resources.getColor(R.color.black))

            bind?.relAc?.setBackgroundResource(R.drawable.venue_view_disable)
            bind?.relAcIcon?.setBackgroundResource(R.drawable.venue_view_disable)
            bind?.tvAcDc?.setTextColor(resources.getColor(R.color.black))

            bind?.relDepardture?.setBackgroundResource(R.drawable.venue_view_disable)
            bind?.tvDeparture?.setTextColor(resources.getColor(R.color.black))

            bind?.relArrival?.setBackgroundResource(R.drawable.venue_view_disable)
            bind?.tvArrival?.setTextColor(resources.getColor(R.color.black))

            bind?.relBoardingPoint?.setBackgroundResource(R.drawable.venue_view_disable)
            bind?.tvBoardingPoint?.setTextColor(resources.getColor(R.color.black))

            bind?.relDropPoint?.setBackgroundResource(R.drawable.venue_view_disable)
            bind?.tvDropPoint?.setTextColor(resources.getColor(R.color.black))

            // Sorting by name restores a stable order after onMessageEvent has appended stations
            // at the end. Every station is then deselected.
            Collections.sort(boardStationList, NameComparator())
            for(i in 0 until (boardStationList?.size ?: 0)){
                boardStationList?.get(i)?.isSelected=false
            }
            setBoardingAdapter(false)

            Collections.sort(dropStationList, NameComparator())
            for(i in 0 until (dropStationList?.size ?: 0)){
                dropStationList?.get(i)?.isSelected=false
            }
            setDropAdapter(false)
        }

        // Both links open the picker for one side. Its result comes back through onMessageEvent.
        bind?.tvViewBoardingPoint?.setOnClickListener {
            boardingPointTitle(true)
        }

        bind?.tvViewDropPoint?.setOnClickListener {
            dropPointTitle(true)
        }
    }
}
