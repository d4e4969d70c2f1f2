package com.weltavik.zingbus.filtersModule.ui

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.databinding.FiltersBottomSheetHeaderBinding
import com.weltavik.zingbus.databinding.FiltersBottomSheetSortTypeBinding
import com.weltavik.zingbus.filtersModule.model.FilterApplyModel
import org.greenrobot.eventbus.EventBus

/**
 * A bottom sheet holding the sort chips and the header with the applied-filter count. It listens
 * on the default EventBus from onStart.
 */
class ValueBusFiltersBottomSheet : BottomSheetDialogFragment() {
    var hitEventHelper = HitEventHelper()
    private var fromCity = ""
    private var toCity = ""
    private var finalDate = ""
    private var mobileNumber = ""
    /**
     * This is the previously applied state. setSortByContainerData reads it to preselect a sort
     * chip.
     */
    private var filterApplyModel: FilterApplyModel? = null
    /**
     * This is the count shown in the header. Only values above zero make the label visible.
     */
    private var filterAppliedCount = 0
    /**
     * -1 means no sort chip is selected. 1 to 4 match the chips in chipList order, the same codes
     * read from sortVAlue when restoring.
     */
    private var chipSortValue = -1


    override fun onStart() {
        super.onStart()
        // onStart runs each time the sheet becomes visible, and EventBus throws if the same
        // subscriber is registered twice, so the registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }


    private fun setSortByContainerData(ui: FiltersBottomSheetSortTypeBinding?) {
        // A chip's position in this list decides its sort value in the listener (index + 1). The
        // four chips must stay in this order: cheapest, fastest, early departure, late departure.
        val chipList = ArrayList<Chip>()
        ui?.chipCheapestFirst?.let { chipList.add(it) }
        ui?.chipFastestFirst?.let { chipList.add(it) }
        ui?.chipEarlyDeparture?.let { chipList.add(it) }
        ui?.chipLateDeparture?.let { chipList.add(it) }

        // Each list has one state, state_enabled, with one colour. Every enabled chip gets that
        // colour whatever its checked state, so selection is shown by swapping whole lists.
        val strokeSelected = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_enabled)),
            activity?.let {
                intArrayOf(
                    ContextCompat.getColor(
                        it,
                        R.color.chipStrokeSelected
                    )
                )
            }
        )
        // This is the stroke for chips that are not selected. It is paired with the white
        // background and black text in the unchecked branch.
        val strokeUnselected = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_enabled)),
            activity?.let {
                intArrayOf(
                    ContextCompat.getColor(
                        it,
                        R.color.chipStrokeUnselected
                    )
                )
            }
        )
        val backgroundSelected = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_enabled)),
            activity?.let {
                intArrayOf(
                    ContextCompat.getColor(
                        it,
                        R.color.chipSolidSelected
                    )
                )
            }
        )
        val backgroundUnselected = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_enabled)),
            activity?.let {
                intArrayOf(
                    ContextCompat.getColor(
                        it,
                        R.color.white
                    )
                )
            }
        )
        // When no model has been set, or isSortType is false, every chip keeps its layout state
        // and chipSortValue stays as it was. A sortVAlue outside 1 to 4 likewise selects nothing.
        filterApplyModel?.let {

            if (it.isSortType) {
                if (it.sortVAlue == 1) {
                    // The saved sort is checked here before the group listener is attached below,
                    // so no listener runs and no event fires for it. The styling and chipSortValue
                    // must therefore be set by hand in each branch.
                    ui?.chipCheapestFirst?.isChecked = true
                    ui?.chipCheapestFirst?.isChipIconVisible = false
                    ui?.chipCheapestFirst?.chipStrokeColor = strokeSelected
                    ui?.chipCheapestFirst?.chipBackgroundColor = backgroundSelected
                    chipSortValue = 1
                    // Fragment resources need the fragment to be attached, so this must not run
                    // after the sheet is detached.
                    ui?.chipCheapestFirst?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                }
                if (it.sortVAlue == 2) {
                    ui?.chipFastestFirst?.isChecked = true
                    ui?.chipFastestFirst?.isChipIconVisible = false
                    ui?.chipFastestFirst?.chipStrokeColor = strokeSelected
                    ui?.chipFastestFirst?.chipBackgroundColor = backgroundSelected
                    chipSortValue = 2
                    ui?.chipFastestFirst?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                }
                if (it.sortVAlue == 3) {
                    ui?.chipEarlyDeparture?.isChecked = true
                    ui?.chipEarlyDeparture?.isChipIconVisible = false
                    ui?.chipEarlyDeparture?.chipStrokeColor = strokeSelected
                    ui?.chipEarlyDeparture?.chipBackgroundColor = backgroundSelected
                    chipSortValue = 3
                    ui?.chipEarlyDeparture?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                }
                if (it.sortVAlue == 4) {
                    ui?.chipLateDeparture?.isChecked = true
                    ui?.chipLateDeparture?.isChipIconVisible = false
                    ui?.chipLateDeparture?.chipStrokeColor = strokeSelected
                    ui?.chipLateDeparture?.chipBackgroundColor = backgroundSelected
                    chipSortValue = 4
                    ui?.chipLateDeparture?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                }
            }
        }
        // Every chip is restyled on each change, not just the one tapped, so the chip that lost
        // its check goes back to the unselected look.
        ui?.chipGroup?.setOnCheckedChangeListener { chipGroup, checkedId ->
            var selected = false
            // The selected flag keeps a later unchecked chip from clearing the value set by the
            // checked one. With index 2 checked, indices 0 and 1 reset the value to -1, index 2
            // sets it to 3, and index 3 leaves it at 3. With nothing checked, it ends at -1.
            chipList.forEachIndexed { index, chip ->
                if (chipList[index].isChecked) {
                    selected = true
                    // All four branches differ only in the chip and the sort code (index + 1). Any
                    // change to the styling or event keys has to be made in each one.
                    when (index) {
                        0 -> {
                            chipList[index].isChipIconVisible = false
                            chipList[index].chipStrokeColor = strokeSelected
                            chipList[index].chipBackgroundColor = backgroundSelected
                            chipSortValue = 1
                            chipList[index].setTextColor(resources.getColor(R.color.chipStrokeSelected))
                            // Each selection sends one "Filter Page Sort selected" event. It
                            // carries the source page, mobile number, both cities, the chip label
                            // and the trip date. Fields never set are sent as empty strings.
                            var eventStringParams = EventMaster()
                            if (hitEventHelper == null) {
                                hitEventHelper = HitEventHelper()
                            }
                            eventStringParams = hitEventHelper.addKeyForEvents(
                                eventStringParams,
                                HitEventHelper.getViewFrom(),
                                "Filter & Sort page"
                            )
                            eventStringParams = hitEventHelper.addKeyForEvents(
                                eventStringParams,
                                "mobile_number",
                                mobileNumber
                            )
                            eventStringParams = hitEventHelper.addKeyForEvents(
                                eventStringParams,
                                HitEventHelper.getFromCity(),
                                fromCity
                            )
                            eventStringParams = hitEventHelper.addKeyForEvents(
                                eventStringParams,
                                HitEventHelper.getToCity(),
                                toCity
                            )
                            // The label is the chip's displayed text, so the value sent changes
                            // with that text.
                            eventStringParams = hitEventHelper.addKeyForEvents(
                                eventStringParams,
                                "sort_label",
                                chipList[index].text.toString()
                            )
                            eventStringParams = hitEventHelper.addKeyForEvents(
                                eventStringParams,
                                HitEventHelper.getTripDate(),
                                finalDate
                            )
                            hitEventHelper.hitEvent(
                                "Filter Page Sort selected",
                                eventStringParams
                            )
                        }

                        1 -> {
                            chipList[index].isChipIconVisible = false
                            chipList[index].chipStrokeColor = strokeSelected
                            chipList[index].chipBackgroundColor = backgroundSelected
                            chipSortValue = 2
                            chipList[index].setTextColor(resources.getColor(R.color.chipStrokeSelected))

                            var eventStringParams = EventMaster()
                            if (hitEventHelper == null) {
                                hitEventHelper = HitEventHelper()
                            }
                            eventStringParams = hitEventHelper.addKeyForEvents(
                                eventStringParams,
                                HitEventHelper.getViewFrom(),
                                "Filter & Sort page"
                            )
                            eventStringParams = hitEventHelper.addKeyForEvents(
                                eventStringParams,
                                "mobile_number",
                                mobileNumber
                            )
                            eventStringParams = hitEventHelper.addKeyForEvents(
                                eventStringParams,
                                HitEventHelper.getFromCity(),
                                fromCity
                            )
                            eventStringParams = hitEventHelper.addKeyForEvents(
                                eventStringParams,
                                HitEventHelper.getToCity(),
                                toCity
                            )
                            eventStringParams = hitEventHelper.addKeyForEvents(
                                eventStringParams,
                                "sort_label",
                                chipList[index].text.toString()
                            )
                            eventStringParams = hitEventHelper.addKeyForEvents(
                                eventStringParams,
                                HitEventHelper.getTripDate(),
                                finalDate
                            )
                            hitEventHelper.hitEvent(
                                "Filter Page Sort selected",
                                eventStringParams
                            )
                        }

                        2 -> {
                            chipList[index].isChipIconVisible = false
                            chipList[index].chipStrokeColor = strokeSelected
                            chipList[index].chipBackgroundColor = backgroundSelected
                            chipSortValue = 3
                            chipList[index].setTextColor(resources.getColor(R.color.chipStrokeSelected))

                            var eventStringParams = EventMaster()
                            if (hitEventHelper == null) {
                                hitEventHelper = HitEventHelper()
                            }
                            eventStringParams = hitEventHelper.addKeyForEvents(
                                eventStringParams,
                                HitEventHelper.getViewFrom(),
                                "Filter & Sort page"
                            )
                            eventStringParams = hitEventHelper.addKeyForEvents(
                                eventStringParams,
                                "mobile_number",
                                mobileNumber
                            )
                            eventStringParams = hitEventHelper.addKeyForEvents(
                                eventStringParams,
                                HitEventHelper.getFromCity(),
                                fromCity
                            )
                            eventStringParams = hitEventHelper.addKeyForEvents(
                                eventStringParams,
                                HitEventHelper.getToCity(),
                                toCity
                            )
                            eventStringParams = hitEventHelper.addKeyForEvents(
                                eventStringParams,
                                "sort_label",
                                chipList[index].text.toString()
                            )
                            eventStringParams = hitEventHelper.addKeyForEvents(
                                eventStringParams,
                                HitEventHelper.getTripDate(),
                                finalDate
                            )
                            hitEventHelper.hitEvent(
                                "Filter Page Sort selected",
                                eventStringParams
                            )
                        }

                        3 -> {
                            chipList[index].isChipIconVisible = false
                            chipList[index].chipStrokeColor = strokeSelected
                            chipList[index].chipBackgroundColor = backgroundSelected
                            chipSortValue = 4
                            chipList[index].setTextColor(resources.getColor(R.color.chipStrokeSelected))
                            var eventStringParams = EventMaster()
                            if (hitEventHelper == null) {
                                hitEventHelper = HitEventHelper()
                            }
                            eventStringParams = hitEventHelper.addKeyForEvents(
                                eventStringParams,
                                HitEventHelper.getViewFrom(),
                                "Filter & Sort page"
                            )
                            eventStringParams = hitEventHelper.addKeyForEvents(
                                eventStringParams,
                                "mobile_number",
                                mobileNumber
                            )
                            eventStringParams = hitEventHelper.addKeyForEvents(
                                eventStringParams,
                                HitEventHelper.getFromCity(),
                                fromCity
                            )
                            eventStringParams = hitEventHelper.addKeyForEvents(
                                eventStringParams,
                                HitEventHelper.getToCity(),
                                toCity
                            )
                            eventStringParams = hitEventHelper.addKeyForEvents(
                                eventStringParams,
                                "sort_label",
                                chipList[index].text.toString()
                            )
                            eventStringParams = hitEventHelper.addKeyForEvents(
                                eventStringParams,
                                HitEventHelper.getTripDate(),
                                finalDate
                            )
                            hitEventHelper.hitEvent(
                                "Filter Page Sort selected",
                                eventStringParams
                            )
                        }
                    }
                } else {
                    // Only chips before the first checked one reset the value. Once a checked chip
                    // is seen, the value it set is kept.
                    if (!selected) {
                        chipSortValue = -1
                    }
                    // The icon is hidden while a chip is selected and shown again when it is not.
                    chipList[index].isChipIconVisible = true
                    chipList[index].chipStrokeColor = strokeUnselected
                    chipList[index].chipBackgroundColor = backgroundUnselected
                    chipList[index].setTextColor(resources.getColor(R.color.Text_black_4))
                }
            }
        }


    }


    /**
     * The view is hidden first so a count of zero or less always leaves it hidden. A count of 2
     * shows "2 Applied".
     */
    private fun setHeaderData(ui: FiltersBottomSheetHeaderBinding?) {
        ui?.tvFiltersApplied?.visibility = View.GONE
        if (filterAppliedCount > 0) {
            ui?.tvFiltersApplied?.visibility = View.VISIBLE
            val dataText = "$filterAppliedCount Applied"
            ui?.tvFiltersApplied?.text = dataText
        }
    }

}
