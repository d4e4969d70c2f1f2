package com.weltavik.zingbus.filtersModule.ui

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.databinding.FiltersBottomSheetSeatTypeVbBinding
import com.weltavik.zingbus.filtersModule.model.FilterApplyModel

/**
 * Bottom sheet for the seat-type filters. Six chips mirror six boolean flags, and selecting a chip
 * reports an analytics event.
 */
class ValueBusFiltersBottomSheet : BottomSheetDialogFragment() {

    /**
     * One helper serves all six chip listeners for as long as the fragment exists.
     */
    private var hitEventHelper: HitEventHelper = HitEventHelper()
    /**
     * This holds the previously applied filters used to pre-select chips. When it is null, no chip
     * is restored.
     */
    private var filterApplyModel: FilterApplyModel? = null

    /**
     * These flags, not chip.isChecked, decide whether a click selects or deselects. Each flag must
     * be changed together with its chip's checked state and styling, or the next click will toggle
     * the wrong way.
     */
    private var isSeater: Boolean = false
    private var isSemiSleeper: Boolean = false
    private var isSingleSleeper: Boolean = false
    private var isSharingSleeper: Boolean = false
    private var isLastRowSeater: Boolean = false
    private var isLastRowSleeper: Boolean = false

    /**
     * These values are sent as-is in every selection event. If nothing sets them, the event
     * carries empty strings.
     */
    private var fromCity: String = ""
    private var toCity: String = ""
    private var finalDate: String = ""
    /**
     * Sent under the mobile_number key with every filter selection.
     */
    private var mobileNumber: String = ""


    /**
     * This method restores seat-type chips from filterApplyModel, then installs one toggle
     * listener per chip. With a null binding every call is skipped, so nothing is restored and no
     * listeners are set. The flags are never cleared here, so running it twice keeps selections
     * from the first run.
     */
    private fun setSeatTypeContainerData(bindingSeatTypeVb: FiltersBottomSheetSeatTypeVbBinding?) {
        // Each ColorStateList holds one colour for the enabled state only, paired by position with
        // the single-entry colour array.
        val isEnabled = arrayOf(intArrayOf(android.R.attr.state_enabled))

        // Colors stay null when the fragment is not attached to an activity
        val isSelected = activity?.let { intArrayOf(ContextCompat.getColor(it, R.color.chipStrokeSelected)) }
        // The selected and unselected stroke and background lists are built once and shared by
        // every chip and every later click.
        val isSelectedStroke = ColorStateList(isEnabled, isSelected)
        val isUnselected = activity?.let { intArrayOf(ContextCompat.getColor(it, R.color.chipStrokeUnselected)) }
        val isUnSelectedStroke = ColorStateList(isEnabled, isUnselected)
        val isSelectedBackColors = activity?.let { intArrayOf(ContextCompat.getColor(it, R.color.chipSolidSelected)) }
        val isSelectedBack = ColorStateList(isEnabled, isSelectedBackColors)
        val isUnselectedBackColors = activity?.let { intArrayOf(ContextCompat.getColor(it, R.color.white)) }
        val isUnSelectedBack = ColorStateList(isEnabled, isUnselectedBackColors)

        // Restoring happens only when isSeatType is true. When it is null or false, every chip
        // keeps its layout state and every flag keeps its current value, which is false unless set
        // earlier.
        if (filterApplyModel?.isSeatType != null) {
            if (filterApplyModel?.isSeatType == true) {
                // Each code in seatTypeFilter marks one chip: 7 seater, 21 semi sleeper, 22 single
                // sleeper, 23 sharing sleeper, 24 last row seater, 25 last row sleeper. Codes
                // outside this set are ignored. A chip whose code is absent is not reset, so it
                // keeps its layout default and its flag keeps its current value.
                if (filterApplyModel?.seatTypeFilter?.contains(7) == true) {
                    // Selected styling is applied as one set: checked, icon hidden, selected
                    // stroke, background and text colour. Unselecting reverses all four, with the
                    // icon shown again.
                    bindingSeatTypeVb?.chipSeater?.isChecked = true
                    isSeater = true
                    bindingSeatTypeVb?.chipSeater?.isChipIconVisible = false
                    bindingSeatTypeVb?.chipSeater?.setChipStrokeColor(isSelectedStroke)
                    bindingSeatTypeVb?.chipSeater?.chipBackgroundColor = isSelectedBack
                    // Reading resources needs the fragment to be attached to a context. This
                    // method must therefore run while the fragment is attached, whatever the
                    // null-safe colour lookups above allow.
                    bindingSeatTypeVb?.chipSeater?.setTextColor(this.resources.getColor(R.color.chipStrokeSelected))
                }
                // Checks are independent, so any mix of the six codes selects several chips at
                // once.
                if (filterApplyModel?.seatTypeFilter?.contains(21) == true) {
                    bindingSeatTypeVb?.chipSemiSleeper?.isChecked = true
                    isSemiSleeper = true
                    bindingSeatTypeVb?.chipSemiSleeper?.isChipIconVisible = false
                    bindingSeatTypeVb?.chipSemiSleeper?.setChipStrokeColor(isSelectedStroke)
                    bindingSeatTypeVb?.chipSemiSleeper?.chipBackgroundColor = isSelectedBack
                    bindingSeatTypeVb?.chipSemiSleeper?.setTextColor(this.resources.getColor(R.color.chipStrokeSelected))
                }
                if (filterApplyModel?.seatTypeFilter?.contains(22) == true) {
                    bindingSeatTypeVb?.chipSingleSleeper?.isChecked = true
                    isSingleSleeper = true
                    bindingSeatTypeVb?.chipSingleSleeper?.isChipIconVisible = false
                    bindingSeatTypeVb?.chipSingleSleeper?.setChipStrokeColor(isSelectedStroke)
                    bindingSeatTypeVb?.chipSingleSleeper?.chipBackgroundColor = isSelectedBack
                    bindingSeatTypeVb?.chipSingleSleeper?.setTextColor(this.resources.getColor(R.color.chipStrokeSelected))
                }
                if (filterApplyModel?.seatTypeFilter?.contains(23) == true) {
                    bindingSeatTypeVb?.chipSharingSleeper?.isChecked = true
                    isSharingSleeper = true
                    bindingSeatTypeVb?.chipSharingSleeper?.isChipIconVisible = false
                    bindingSeatTypeVb?.chipSharingSleeper?.setChipStrokeColor(isSelectedStroke)
                    bindingSeatTypeVb?.chipSharingSleeper?.chipBackgroundColor = isSelectedBack
                    bindingSeatTypeVb?.chipSharingSleeper?.setTextColor(this.resources.getColor(R.color.chipStrokeSelected))
                }
                if (filterApplyModel?.seatTypeFilter?.contains(24) == true) {
                    bindingSeatTypeVb?.chipLastRowSeater?.isChecked = true
                    isLastRowSeater = true
                    bindingSeatTypeVb?.chipLastRowSeater?.isChipIconVisible = false
                    bindingSeatTypeVb?.chipLastRowSeater?.setChipStrokeColor(isSelectedStroke)
                    bindingSeatTypeVb?.chipLastRowSeater?.chipBackgroundColor = isSelectedBack
                    bindingSeatTypeVb?.chipLastRowSeater?.setTextColor(this.resources.getColor(R.color.chipStrokeSelected))
                }
                if (filterApplyModel?.seatTypeFilter?.contains(25) == true) {
                    bindingSeatTypeVb?.chipLastRowSleeper?.isChecked = true
                    isLastRowSleeper = true
                    bindingSeatTypeVb?.chipLastRowSleeper?.isChipIconVisible = false
                    bindingSeatTypeVb?.chipLastRowSleeper?.setChipStrokeColor(isSelectedStroke)
                    bindingSeatTypeVb?.chipLastRowSleeper?.chipBackgroundColor = isSelectedBack
                    bindingSeatTypeVb?.chipLastRowSleeper?.setTextColor(this.resources.getColor(R.color.chipStrokeSelected))
                }
            }
        }
        // chip onclicks
        bindingSeatTypeVb?.chipSeater?.setOnClickListener {
            // Deselecting reverses the selected styling and clears the flag, but sends no
            // analytics event. Only a selection is reported.
            if (isSeater) {
                bindingSeatTypeVb.chipSeater.isChecked = false
                bindingSeatTypeVb.chipSeater.isChipIconVisible = true
                isSeater = false
                bindingSeatTypeVb.chipSeater.setChipStrokeColor(isUnSelectedStroke)
                bindingSeatTypeVb.chipSeater.chipBackgroundColor = isUnSelectedBack
                // Unselected text uses Text_black_4, while selected text reuses the selected
                // stroke colour.
                bindingSeatTypeVb.chipSeater.setTextColor(this.resources.getColor(R.color.Text_black_4))
            } else {
                // The flag is set before the event is sent, so a rapid second click deselects even
                // if sending the event is slow.
                bindingSeatTypeVb.chipSeater.isChecked = true
                isSeater = true
                bindingSeatTypeVb.chipSeater.isChipIconVisible = false
                bindingSeatTypeVb.chipSeater.setChipStrokeColor(isSelectedStroke)
                bindingSeatTypeVb.chipSeater.chipBackgroundColor = isSelectedBack
                bindingSeatTypeVb.chipSeater.setTextColor(this.resources.getColor(R.color.chipStrokeSelected))
                //hit event
                val event = EventMaster()
                if (hitEventHelper == null) {
                    hitEventHelper = HitEventHelper()
                }
                // Every chip sends the same event name and "Seat Type" section. Only filter_label
                // tells the chips apart.
                hitEventHelper?.apply {
                    // The nested addKeyForEvents calls run innermost first, so keys are added in
                    // this order: view-from, mobile_number, from city, to city, filter_label,
                    // filter_section, trip date. filter_label is the chip's displayed text, so
                    // renaming the chip in the layout changes the reported label.
                    hitEvent(
                        "Filter Page Filter selected",
                        addKeyForEvents(
                            addKeyForEvents(
                                addKeyForEvents(
                                    addKeyForEvents(
                                        addKeyForEvents(
                                            addKeyForEvents(
                                                addKeyForEvents(
                                                    event, HitEventHelper.getViewFrom(),
                                                    "Filter & Sort page"
                                                ), "mobile_number", mobileNumber
                                            ), HitEventHelper.getFromCity(), fromCity
                                        ), HitEventHelper.getToCity(), toCity
                                    ), "filter_label", bindingSeatTypeVb.chipSeater.text.toString()
                                ), "filter_section", "Seat Type"
                            ), HitEventHelper.getTripDate(), finalDate
                        )
                    )
                }
            }
        }
        // Same toggle as the seater chip, driven by isSemiSleeper. Only selection is reported.
        bindingSeatTypeVb?.chipSemiSleeper?.setOnClickListener {
            if (isSemiSleeper) {
                bindingSeatTypeVb.chipSemiSleeper.isChecked = false
                bindingSeatTypeVb.chipSemiSleeper.isChipIconVisible = true
                isSemiSleeper = false
                bindingSeatTypeVb.chipSemiSleeper.setChipStrokeColor(isUnSelectedStroke)
                bindingSeatTypeVb.chipSemiSleeper.chipBackgroundColor = isUnSelectedBack
                bindingSeatTypeVb.chipSemiSleeper.setTextColor(this.resources.getColor(R.color.Text_black_4))
            } else {
                bindingSeatTypeVb.chipSemiSleeper.isChecked = true
                isSemiSleeper = true
                bindingSeatTypeVb.chipSemiSleeper.isChipIconVisible = false
                bindingSeatTypeVb.chipSemiSleeper.setChipStrokeColor(isSelectedStroke)
                bindingSeatTypeVb.chipSemiSleeper.chipBackgroundColor = isSelectedBack
                bindingSeatTypeVb.chipSemiSleeper.setTextColor(this.resources.getColor(R.color.chipStrokeSelected))
                //hit event
                val event = EventMaster()
                if (hitEventHelper == null) {
                    hitEventHelper = HitEventHelper()
                }
                hitEventHelper?.apply {
                    hitEvent(
                        "Filter Page Filter selected",
                        addKeyForEvents(
                            addKeyForEvents(
                                addKeyForEvents(
                                    addKeyForEvents(
                                        addKeyForEvents(
                                            addKeyForEvents(
                                                addKeyForEvents(
                                                    event, HitEventHelper.getViewFrom(),
                                                    "Filter & Sort page"
                                                ), "mobile_number", mobileNumber
                                            ), HitEventHelper.getFromCity(), fromCity
                                        ), HitEventHelper.getToCity(), toCity
                                    ), "filter_label", bindingSeatTypeVb.chipSemiSleeper.text.toString()
                                ), "filter_section", "Seat Type"
                            ), HitEventHelper.getTripDate(), finalDate
                        )
                    )
                }
            }
        }
        // Same toggle as the seater chip, driven by isSingleSleeper. Only selection is reported.
        bindingSeatTypeVb?.chipSingleSleeper?.setOnClickListener {
            if (isSingleSleeper) {
                bindingSeatTypeVb.chipSingleSleeper.isChecked = false
                bindingSeatTypeVb.chipSingleSleeper.isChipIconVisible = true
                isSingleSleeper = false
                bindingSeatTypeVb.chipSingleSleeper.setChipStrokeColor(isUnSelectedStroke)
                bindingSeatTypeVb.chipSingleSleeper.chipBackgroundColor = isUnSelectedBack
                bindingSeatTypeVb.chipSingleSleeper.setTextColor(this.resources.getColor(R.color.Text_black_4))
            } else {
                bindingSeatTypeVb.chipSingleSleeper.isChecked = true
                isSingleSleeper = true
                bindingSeatTypeVb.chipSingleSleeper.isChipIconVisible = false
                bindingSeatTypeVb.chipSingleSleeper.setChipStrokeColor(isSelectedStroke)
                bindingSeatTypeVb.chipSingleSleeper.chipBackgroundColor = isSelectedBack
                bindingSeatTypeVb.chipSingleSleeper.setTextColor(this.resources.getColor(R.color.chipStrokeSelected))
                //hit event
                val event = EventMaster()
                if (hitEventHelper == null) {
                    hitEventHelper = HitEventHelper()
                }
                hitEventHelper?.apply {
                    hitEvent(
                        "Filter Page Filter selected",
                        addKeyForEvents(
                            addKeyForEvents(
                                addKeyForEvents(
                                    addKeyForEvents(
                                        addKeyForEvents(
                                            addKeyForEvents(
                                                addKeyForEvents(
                                                    event, HitEventHelper.getViewFrom(),
                                                    "Filter & Sort page"
                                                ), "mobile_number", mobileNumber
                                            ), HitEventHelper.getFromCity(), fromCity
                                        ), HitEventHelper.getToCity(), toCity
                                    ), "filter_label", bindingSeatTypeVb.chipSingleSleeper.text.toString()
                                ), "filter_section", "Seat Type"
                            ), HitEventHelper.getTripDate(), finalDate
                        )
                    )
                }
            }
        }
        // Same toggle as the seater chip, driven by isSharingSleeper. Only selection is reported.
        bindingSeatTypeVb?.chipSharingSleeper?.setOnClickListener {
            if (isSharingSleeper) {
                bindingSeatTypeVb.chipSharingSleeper.isChecked = false
                bindingSeatTypeVb.chipSharingSleeper.isChipIconVisible = true
                isSharingSleeper = false
                bindingSeatTypeVb.chipSharingSleeper.setChipStrokeColor(isUnSelectedStroke)
                bindingSeatTypeVb.chipSharingSleeper.chipBackgroundColor = isUnSelectedBack
                bindingSeatTypeVb.chipSharingSleeper.setTextColor(this.resources.getColor(R.color.Text_black_4))
            } else {
                bindingSeatTypeVb.chipSharingSleeper.isChecked = true
                isSharingSleeper = true
                bindingSeatTypeVb.chipSharingSleeper.isChipIconVisible = false
                bindingSeatTypeVb.chipSharingSleeper.setChipStrokeColor(isSelectedStroke)
                bindingSeatTypeVb.chipSharingSleeper.chipBackgroundColor = isSelectedBack
                bindingSeatTypeVb.chipSharingSleeper.setTextColor(this.resources.getColor(R.color.chipStrokeSelected))
                //hit event
                val event = EventMaster()
                if (hitEventHelper == null) {
                    hitEventHelper = HitEventHelper()
                }
                hitEventHelper?.apply {
                    hitEvent(
                        "Filter Page Filter selected",
                        addKeyForEvents(
                            addKeyForEvents(
                                addKeyForEvents(
                                    addKeyForEvents(
                                        addKeyForEvents(
                                            addKeyForEvents(
                                                addKeyForEvents(
                                                    event, HitEventHelper.getViewFrom(),
                                                    "Filter & Sort page"
                                                ), "mobile_number", mobileNumber
                                            ), HitEventHelper.getFromCity(), fromCity
                                        ), HitEventHelper.getToCity(), toCity
                                    ), "filter_label", bindingSeatTypeVb.chipSharingSleeper.text.toString()
                                ), "filter_section", "Seat Type"
                            ), HitEventHelper.getTripDate(), finalDate
                        )
                    )
                }
            }
        }
        // Same toggle as the seater chip, driven by isLastRowSeater. Only selection is reported.
        bindingSeatTypeVb?.chipLastRowSeater?.setOnClickListener {
            if (isLastRowSeater) {
                bindingSeatTypeVb.chipLastRowSeater.isChecked = false
                bindingSeatTypeVb.chipLastRowSeater.isChipIconVisible = true
                isLastRowSeater = false
                bindingSeatTypeVb.chipLastRowSeater.setChipStrokeColor(isUnSelectedStroke)
                bindingSeatTypeVb.chipLastRowSeater.chipBackgroundColor = isUnSelectedBack
                bindingSeatTypeVb.chipLastRowSeater.setTextColor(this.resources.getColor(R.color.Text_black_4))
            } else {
                bindingSeatTypeVb.chipLastRowSeater.isChecked = true
                isLastRowSeater = true
                bindingSeatTypeVb.chipLastRowSeater.isChipIconVisible = false
                bindingSeatTypeVb.chipLastRowSeater.setChipStrokeColor(isSelectedStroke)
                bindingSeatTypeVb.chipLastRowSeater.chipBackgroundColor = isSelectedBack
                bindingSeatTypeVb.chipLastRowSeater.setTextColor(this.resources.getColor(R.color.chipStrokeSelected))
                //hit event
                val event = EventMaster()
                if (hitEventHelper == null) {
                    hitEventHelper = HitEventHelper()
                }
                hitEventHelper?.apply {
                    hitEvent(
                        "Filter Page Filter selected",
                        addKeyForEvents(
                            addKeyForEvents(
                                addKeyForEvents(
                                    addKeyForEvents(
                                        addKeyForEvents(
                                            addKeyForEvents(
                                                addKeyForEvents(
                                                    event, HitEventHelper.getViewFrom(),
                                                    "Filter & Sort page"
                                                ), "mobile_number", mobileNumber
                                            ), HitEventHelper.getFromCity(), fromCity
                                        ), HitEventHelper.getToCity(), toCity
                                    ), "filter_label", bindingSeatTypeVb.chipLastRowSeater.text.toString()
                                ), "filter_section", "Seat Type"
                            ), HitEventHelper.getTripDate(), finalDate
                        )
                    )
                }
            }
        }
        // Same toggle as the seater chip, driven by isLastRowSleeper. Only selection is reported.
        bindingSeatTypeVb?.chipLastRowSleeper?.setOnClickListener {
            if (isLastRowSleeper) {
                bindingSeatTypeVb.chipLastRowSleeper.isChecked = false
                bindingSeatTypeVb.chipLastRowSleeper.isChipIconVisible = true
                isLastRowSleeper = false
                bindingSeatTypeVb.chipLastRowSleeper.setChipStrokeColor(isUnSelectedStroke)
                bindingSeatTypeVb.chipLastRowSleeper.chipBackgroundColor = isUnSelectedBack
                bindingSeatTypeVb.chipLastRowSleeper.setTextColor(this.resources.getColor(R.color.Text_black_4))
            } else {
                bindingSeatTypeVb.chipLastRowSleeper.isChecked = true
                isLastRowSleeper = true
                bindingSeatTypeVb.chipLastRowSleeper.isChipIconVisible = false
                bindingSeatTypeVb.chipLastRowSleeper.setChipStrokeColor(isSelectedStroke)
                bindingSeatTypeVb.chipLastRowSleeper.chipBackgroundColor = isSelectedBack
                bindingSeatTypeVb.chipLastRowSleeper.setTextColor(this.resources.getColor(R.color.chipStrokeSelected))
                //hit event
                val event = EventMaster()
                if (hitEventHelper == null) {
                    hitEventHelper = HitEventHelper()
                }
                hitEventHelper?.apply {
                    hitEvent(
                        "Filter Page Filter selected",
                        addKeyForEvents(
                            addKeyForEvents(
                                addKeyForEvents(
                                    addKeyForEvents(
                                        addKeyForEvents(
                                            addKeyForEvents(
                                                addKeyForEvents(
                                                    event, HitEventHelper.getViewFrom(),
                                                    "Filter & Sort page"
                                                ), "mobile_number", mobileNumber
                                            ), HitEventHelper.getFromCity(), fromCity
                                        ), HitEventHelper.getToCity(), toCity
                                    ), "filter_label", bindingSeatTypeVb.chipLastRowSleeper.text.toString()
                                ), "filter_section", "Seat Type"
                            ), HitEventHelper.getTripDate(), finalDate
                        )
                    )
                }
            }
        }

    }

}
