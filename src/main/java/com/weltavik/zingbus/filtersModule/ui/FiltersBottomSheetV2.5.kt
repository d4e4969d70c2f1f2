package com.weltavik.zingbus.filtersModule.ui

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.databinding.FiltersBottomSheetBusTypeBinding
import com.weltavik.zingbus.databinding.FiltersBottomSheetSortTypeBinding
import com.weltavik.zingbus.filtersModule.model.FilterApplyModel

/**
 * Bottom sheet that shows the bus type checkboxes and the sort chips, restores earlier choices
 * from filterApplyModel and logs a "Filter Page Filter selected" event when a choice is made.
 */
class FiltersBottomSheetV2 : BottomSheetDialogFragment() {

    /**
     * Sort code kept in step with the sort chips: 1 cheapest first, 2 fastest first, 3 early
     * departure, 4 late departure, -1 when no chip maps to a sort.
     */
    private var chipSortValue = -1
    private var fromCity: String = ""
    private var toCity: String = ""
    private var finalDate: String = ""
    private var mobileNumber: String = ""
    /**
     * Nullable, so every event builder recreates it on demand before using it.
     */
    private var hitEventHelper: HitEventHelper? = HitEventHelper()

    private var filterApplyModel: FilterApplyModel? = null

    private fun setBusTypeContainerData(busTypeBinding: FiltersBottomSheetBusTypeBinding?) {
        busTypeBinding?.apply {
            cbPlus.setButtonDrawable(resources.getDrawable(R.drawable.selector_bordered_circle))
            cbPartner.setButtonDrawable(resources.getDrawable(R.drawable.selector_bordered_circle))


            // Only a plusFilterVAlue of 2 restores a checked state, and it restores cbPartner;
            // cbPlus is never pre-checked here.
            if (filterApplyModel != null) {
                if (filterApplyModel?.isBustype!!) {
                    if (filterApplyModel?.plusFilterVAlue == 2) {
                        cbPartner.isChecked = true
                    }
                }
            }

            cbPlus.setOnClickListener { view ->
                if (!cbPlus.isChecked) {
                    val master = EventMaster()
                    if (hitEventHelper == null) {
                        hitEventHelper = HitEventHelper()
                    }
                    // Each addKeyForEvents call returns the master that the next call extends, so
                    // all keys end up on one event.
                    var eventMaster = hitEventHelper!!.addKeyForEvents(
                        master,
                        HitEventHelper.getViewFrom(),
                        "Filter & Sort page"
                    )
                    eventMaster = hitEventHelper!!.addKeyForEvents(
                        eventMaster,
                        "mobile_number",
                        mobileNumber
                    )
                    eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster, HitEventHelper.getFromCity(), fromCity)
                    eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster, HitEventHelper.getToCity(), toCity)
                    eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster,"filter_label", "PLUS")
                    eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster,"filter_section", "Bus Type")
                    eventMaster = hitEventHelper!!.addKeyForEvents(
                        eventMaster,
                        HitEventHelper.getTripDate(),
                        finalDate
                    )
                    hitEventHelper!!.hitEvent(
                        "Filter Page Filter selected",
                        eventMaster
                    )

                }
                // The state is flipped after the event is built, whichever branch ran.
                cbPlus.isChecked = !cbPlus.isChecked
            }
            cbPartner.setOnClickListener { view ->
                if (!cbPartner.isChecked) {
                    val master = EventMaster()
                    if (hitEventHelper == null) {
                        hitEventHelper = HitEventHelper()
                    }
                    var eventMaster = hitEventHelper!!.addKeyForEvents(
                        master,
                        HitEventHelper.getViewFrom(),
                        "Filter & Sort page"
                    )
                    eventMaster = hitEventHelper!!.addKeyForEvents(
                        eventMaster,
                        "mobile_number",
                        mobileNumber
                    )
                    eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster, HitEventHelper.getFromCity(), fromCity)
                    eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster, HitEventHelper.getToCity(), toCity)
                    eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster,"filter_label", "PARTNER BUS")
                    eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster,"filter_section", "Bus Type")
                    eventMaster = hitEventHelper!!.addKeyForEvents(
                        eventMaster,
                        HitEventHelper.getTripDate(),
                        finalDate
                    )
                    hitEventHelper!!.hitEvent(
                        "Filter Page Filter selected",
                        eventMaster
                    )

                }
                cbPartner.isChecked = !cbPartner.isChecked
            }
        }
    }


    private fun setSortByContainerData(sortByBinding: FiltersBottomSheetSortTypeBinding?) {

        // Builds the Sort By event from the current screen state; filter_label carries the checked
        // chip's view id as text, not a readable sort name.
        fun setEventForsortType() {
            val master = EventMaster()
            if (hitEventHelper == null) {
                hitEventHelper = HitEventHelper()
            }
            var eventMaster = hitEventHelper!!.addKeyForEvents(
                master,
                HitEventHelper.getViewFrom(),
                "Filter & Sort page"
            )
            eventMaster = hitEventHelper!!.addKeyForEvents(
                eventMaster,
                "mobile_number", mobileNumber
            )
            eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster, HitEventHelper.getFromCity(), fromCity)
            eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster, HitEventHelper.getToCity(), toCity)
            // checkedChipId is read at the moment the event is built, so it names the chip the
            // group holds checked right then.
            eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster, "filter_label", sortByBinding?.chipGroup?.checkedChipId.toString())
            eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster, "filter_section", "Sort By")
            eventMaster = hitEventHelper!!.addKeyForEvents(
                eventMaster,
                HitEventHelper.getTripDate(),
                finalDate
            )
            hitEventHelper!!.hitEvent(
                "Filter Page Filter selected",
                eventMaster
            )
        }

        // Restyles the sort chips and updates the sort value whenever the checked chip changes
        fun onSortChipChecked(
            chipList: ArrayList<Chip>,
            chipStroke: ColorStateList,
            chipBackgroundstate: ColorStateList,
            fragment: FiltersBottomSheetV2,
            chipStrokestate: ColorStateList,
            chipBackgroundstate2: ColorStateList,
            group: ChipGroup,
            checkId: Int
        ) {
            // A checkId of -1 means the group has no checked chip; every chip gets the same style
            // with its icon hidden, and chipSortValue and sortTypeLiveData are left as they were.
            if (checkId == -1) {
                for (chip in chipList) {
                    chip.setChipStrokeColor(chipStrokestate)
                    chip.setChipBackgroundColor(chipBackgroundstate)
                    chip.setTextColor(getResources().getColor(R.color.chipSolidSelected))
                    chip.setChipIconVisible(false)
                }
            } else {
                for (chip in chipList) {
                    if (chip.id != checkId) {
                        sortTypeLiveData.value = null
                        // Chips other than the checked one get the white background, the selected
                        // stroke colour and the checked icon.
                        chip.setChipStrokeColor(chipStroke)
                        chip.setChipBackgroundColor(chipBackgroundstate2)
                        chip.setTextColor(getResources().getColor(R.color.chipStrokeSelected))
                        chip.setChipIconVisible(true)
                        chip.setChipIcon(getResources().getDrawable(R.drawable.ic_fast_checked_blue_icon))
                        when (chip.id) {
                            R.id.chip_cheapest_first -> {
                                chipSortValue = 1
                                sortTypeLiveData.value = SORT_TYPE_PRICE
                            }
                            R.id.chip_fastest_first -> {
                                chipSortValue = 2
                                sortTypeLiveData.value = SORT_TYPE_DURATION
                            }
                            R.id.chip_early_departure -> {
                                chipSortValue = 3
                                sortTypeLiveData.value = SORT_TYPE_DEPT_TIME_ASC
                            }
                            R.id.chip_late_departure -> {
                                chipSortValue = 4
                                sortTypeLiveData.value = SORT_TYPE_DEPT_TIME_DESC
                            }
                            else -> {
                                sortTypeLiveData.value = null
                                chipSortValue = -1
                            }
                        }
                        setEventForsortType()
                    } else {
                        // For the checked chip, the id picks both the sort code and the LiveData
                        // sort constant; an id outside the four sort chips clears both and logs no
                        // event.
                        when (checkId) {
                            R.id.chip_cheapest_first -> {
                                chipSortValue = 1
                                sortTypeLiveData.value = SORT_TYPE_PRICE
                                setEventForsortType()
                            }
                            R.id.chip_fastest_first -> {
                                chipSortValue = 2
                                sortTypeLiveData.value = SORT_TYPE_DURATION
                                setEventForsortType()
                            }
                            R.id.chip_early_departure -> {
                                chipSortValue = 3
                                sortTypeLiveData.value = SORT_TYPE_DEPT_TIME_ASC
                                setEventForsortType()
                            }
                            R.id.chip_late_departure -> {
                                chipSortValue = 4
                                sortTypeLiveData.value = SORT_TYPE_DEPT_TIME_DESC
                                setEventForsortType()
                            }
                            else -> {
                                sortTypeLiveData.value = null
                                chipSortValue = -1
                            }
                        }
                        // The checked chip itself gets the solid background and the unselected
                        // stroke, with its icon hidden.
                        chip.setChipStrokeColor(chipStrokestate)
                        chip.setChipBackgroundColor(chipBackgroundstate)
                        chip.setTextColor(getResources().getColor(R.color.chipStrokeSelected))
                        chip.setChipIconVisible(false)
                    }
                }
            }
        }

/* first of all make the list of chip and then set the chip on checked chng listener */
        var chipList = ArrayList<Chip>()
        // List order is the order the chips are restyled in onSortChipChecked; a null binding
        // leaves the list empty.
        sortByBinding?.chipCheapestFirst?.let { chipList.add(it) }
        sortByBinding?.chipFastestFirst?.let { chipList.add(it) }
        sortByBinding?.chipEarlyDeparture?.let { chipList.add(it) }
        sortByBinding?.chipLateDeparture?.let { chipList.add(it) }

        // Each colour list has a single state, enabled, so the colour applies to enabled chips
        // only.
        val strokeStates = arrayOf<IntArray>(
            intArrayOf(android.R.attr.state_enabled)
        )
        val strokeStatesArray =
            activity?.let {
                intArrayOf(ContextCompat.getColor(
                    it,
                    R.color.chipStrokeSelected
                ))
            }
        // Stroke built from chipStrokeSelected, used for the unchecked chips and for a restored
        // chip.
        val chipStroke = ColorStateList(strokeStates, strokeStatesArray)

        val strokeStates2 = arrayOf<IntArray>(
            intArrayOf(android.R.attr.state_enabled)
        )

        val checkedcolors = activity?.let {
            intArrayOf(ContextCompat.getColor(
                it,
                R.color.chipStrokeUnselected
            ))
        }
        // Stroke built from chipStrokeUnselected, used for the checked chip and when the selection
        // is cleared.
        val chipStrokestate = ColorStateList(strokeStates2, checkedcolors)


        val strokeStates5 = arrayOf<IntArray>(
            intArrayOf(android.R.attr.state_enabled)
        )
        val checkedcolors5 = activity?.let {
            intArrayOf(ContextCompat.getColor(
                it,
                R.color.chipSolidSelected
            ))
        }
        // Solid background built from chipSolidSelected.
        val chipBackgroundstate = ColorStateList(strokeStates5, checkedcolors5)

        val strokeStates6 = arrayOf<IntArray>(
            intArrayOf(android.R.attr.state_enabled)
        )
        /* the next chip background */
        val checkedcolors6 = activity?.let {
            intArrayOf(ContextCompat.getColor(
                it,
                R.color.white
            ))
        }
        // White background, used for the chips that are not checked.
        val chipBackgroundstate2 = ColorStateList(strokeStates6, checkedcolors6)

        // Restores the earlier sort from filterApplyModel: sortVAlue 1 to 4 checks the matching
        // chip, styles it as selected and sets chipSortValue to the same number; any other value
        // checks nothing.
        if (filterApplyModel != null) {
            /* Cheapest first */
            if (filterApplyModel?.isSortType?.let { it } == true) {
                if (filterApplyModel?.sortVAlue == 1) {
                    // The group listener is registered only after this block, so checking a chip
                    // here updates neither sortTypeLiveData nor the event log.
                    sortByBinding?.chipCheapestFirst?.isChecked = true
                    sortByBinding?.chipCheapestFirst?.setChipIconVisible(false)
                    sortByBinding?.chipCheapestFirst?.setChipStrokeColor(chipStroke)
                    sortByBinding?.chipCheapestFirst?.setChipBackgroundColor(chipBackgroundstate)
                    sortByBinding?.chipCheapestFirst?.setTextColor(resources.getColor(R.color.chipStrokeSelected))


                    chipSortValue = 1
                }
                /* Fastest first */
                if (filterApplyModel?.sortVAlue == 2) {
                    sortByBinding?.chipFastestFirst?.isChecked = true
                    sortByBinding?.chipFastestFirst?.setChipIconVisible(false)
                    sortByBinding?.chipFastestFirst?.setChipStrokeColor(chipStroke)
                    sortByBinding?.chipFastestFirst?.setChipBackgroundColor(chipBackgroundstate)

                    chipSortValue = 2
                    sortByBinding?.chipFastestFirst?.setTextColor(resources.getColor(R.color.chipStrokeSelected))

                }

                /* Early departure */
                if (filterApplyModel?.sortVAlue == 3) {
                    sortByBinding?.chipEarlyDeparture?.isChecked = true
                    sortByBinding?.chipEarlyDeparture?.setChipIconVisible(false)
                    sortByBinding?.chipEarlyDeparture?.setChipStrokeColor(chipStroke)
                    sortByBinding?.chipEarlyDeparture?.setChipBackgroundColor(chipBackgroundstate)

                    chipSortValue = 3
                    sortByBinding?.chipEarlyDeparture?.setTextColor(resources.getColor(R.color.chipStrokeSelected))

                }

                /* Late departure */
                if (filterApplyModel?.sortVAlue == 4) {
                    sortByBinding?.chipLateDeparture?.isChecked = true
                    sortByBinding?.chipLateDeparture?.setChipIconVisible(false)
                    sortByBinding?.chipLateDeparture?.setChipStrokeColor(chipStroke)
                    sortByBinding?.chipLateDeparture?.setChipBackgroundColor(chipBackgroundstate)

                    chipSortValue = 4
                    sortByBinding?.chipLateDeparture?.setTextColor(resources.getColor(R.color.chipStrokeSelected))

                }
            }
        }
        // Registered last so the restore above does not trigger it; the ChipGroup passes -1 as
        // checkedId when the selection is cleared.
        sortByBinding?.chipGroup?.setOnCheckedChangeListener { group, checkedId ->
            onSortChipChecked(
                chipList,
                chipStroke,
                chipBackgroundstate,
                this@FiltersBottomSheetV2,
                chipStrokestate,
                chipBackgroundstate2,
                group,
                checkedId
            )
        }
    }

    }
