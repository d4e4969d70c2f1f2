package com.weltavik.zingbus.filtersModule.ui

import android.content.res.ColorStateList
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.databinding.FiltersBottomSheetSeatTypeVbBinding

// Click handlers for the seat type chips: each one toggles its chip's selection and colours,
// and sends a filter analytics event when the chip is turned on.
class ValueBusFiltersBottomSheet : BottomSheetDialogFragment() {

    /**
     * Each flag, not the chip's isChecked, decides which branch a toggle takes, so every change to
     * a chip must go through its toggle or the two drift apart.
     */
    private var isLastRowSeater: Boolean = false
    private var isLastRowSleeper: Boolean = false
    private var isSharingSleeper: Boolean = false
    private var isSingleSleeper: Boolean = false
    private var isSemiSleeper: Boolean = false

    /**
     * These fields are copied into every selection event exactly as they stand at the moment of
     * the tap.
     */
    private var fromCity: String = ""
    private var toCity: String = ""
    private var finalDate: String = ""
    private var mobileNumber: String = ""

    private var hitEventHelper = HitEventHelper()

    /**
     * Flips the semi sleeper chip. The four colour lists share one type, so swapping the
     * unselected pair with the selected pair still compiles but paints the wrong state. resources
     * needs the fragment attached to a context and throws otherwise, so only call this while the
     * sheet is showing.
     */
    private fun toggleSemiSleeperChip(view: FiltersBottomSheetSeatTypeVbBinding, colorStateUnSelectList: ColorStateList, backColorStateUnSelectList: ColorStateList, colorStateList: ColorStateList, backColorStateList: ColorStateList) {
        // Turning a chip off sends no event; only a selection is reported.
        if (isSemiSleeper) {
            view.chipSemiSleeper.isChecked = false
            // The chip icon shows only while unselected and is hidden once selected; all five
            // toggles follow this rule.
            view.chipSemiSleeper.isChipIconVisible = true
            isSemiSleeper = false
            view.chipSemiSleeper.chipStrokeColor = colorStateUnSelectList
            view.chipSemiSleeper.chipBackgroundColor = backColorStateUnSelectList
            view.chipSemiSleeper.setTextColor(resources.getColor(R.color.Text_black_4))
        } else {
            view.chipSemiSleeper.isChecked = true
            isSemiSleeper = true
            view.chipSemiSleeper.isChipIconVisible = false
            view.chipSemiSleeper.chipStrokeColor = colorStateList
            view.chipSemiSleeper.chipBackgroundColor = backColorStateList
            view.chipSemiSleeper.setTextColor(resources.getColor(R.color.chipStrokeSelected))
            // Each addKeyForEvents call returns the EventMaster to carry on with. Keep reassigning
            // it, or keys added by earlier calls may be lost.
            var eventMaster = EventMaster()
            if (null == hitEventHelper) {
                hitEventHelper = HitEventHelper()
            }
            // This key and the "filter_section" value are the same in every toggle, so the chip
            // can be told apart only by "filter_label".
            eventMaster = hitEventHelper.addKeyForEvents(
                eventMaster, HitEventHelper.getViewFrom(),
                "Filter & Sort page"
            )
            eventMaster = hitEventHelper.addKeyForEvents(
                eventMaster, "mobile_number",
                mobileNumber
            )
            eventMaster = hitEventHelper.addKeyForEvents(
                eventMaster, HitEventHelper.getFromCity(),
                fromCity
            )
            eventMaster = hitEventHelper.addKeyForEvents(
                eventMaster, HitEventHelper.getToCity(),
                toCity
            )
            // The label is read from the chip's displayed text at tap time, so renaming the chip
            // in the layout changes what is reported.
            eventMaster = hitEventHelper.addKeyForEvents(
                eventMaster, "filter_label",
                view.chipSemiSleeper.text.toString()
            )
            eventMaster = hitEventHelper.addKeyForEvents(
                eventMaster, "filter_section",
                "Seat Type"
            )
            eventMaster = hitEventHelper.addKeyForEvents(
                eventMaster, HitEventHelper.getTripDate(),
                finalDate
            )
            // All five chips share this event name, so a new seat type chip should send the same
            // name and the same set of keys.
            hitEventHelper.hitEvent(
                "Filter Page Filter selected",
                eventMaster
            )
        }
    }

    /**
     * Same pattern as the semi sleeper toggle, for the single sleeper chip and its isSingleSleeper
     * flag.
     */
    private fun toggleSingleSleeperChip(view: FiltersBottomSheetSeatTypeVbBinding, colorStateUnSelectList: ColorStateList, backColorStateUnSelectList: ColorStateList, colorStateList: ColorStateList, backColorStateList: ColorStateList) {
        if (isSingleSleeper) {
            view.chipSingleSleeper.isChecked = false
            view.chipSingleSleeper.isChipIconVisible = true
            isSingleSleeper = false
            view.chipSingleSleeper.chipStrokeColor = colorStateUnSelectList
            view.chipSingleSleeper.chipBackgroundColor = backColorStateUnSelectList
            view.chipSingleSleeper.setTextColor(resources.getColor(R.color.Text_black_4))
        } else {
            view.chipSingleSleeper.isChecked = true
            isSingleSleeper = true
            view.chipSingleSleeper.isChipIconVisible = false
            view.chipSingleSleeper.chipStrokeColor = colorStateList
            view.chipSingleSleeper.chipBackgroundColor = backColorStateList
            view.chipSingleSleeper.setTextColor(resources.getColor(R.color.chipStrokeSelected))
            var eventMaster = EventMaster()
            if (null == hitEventHelper) {
                hitEventHelper = HitEventHelper()
            }
            eventMaster = hitEventHelper.addKeyForEvents(
                eventMaster, HitEventHelper.getViewFrom(),
                "Filter & Sort page"
            )
            eventMaster = hitEventHelper.addKeyForEvents(
                eventMaster, "mobile_number",
                mobileNumber
            )
            eventMaster = hitEventHelper.addKeyForEvents(
                eventMaster, HitEventHelper.getFromCity(),
                fromCity
            )
            eventMaster = hitEventHelper.addKeyForEvents(
                eventMaster, HitEventHelper.getToCity(),
                toCity
            )
            eventMaster = hitEventHelper.addKeyForEvents(
                eventMaster, "filter_label",
                view.chipSingleSleeper.text.toString()
            )
            eventMaster = hitEventHelper.addKeyForEvents(
                eventMaster, "filter_section",
                "Seat Type"
            )
            eventMaster = hitEventHelper.addKeyForEvents(
                eventMaster, HitEventHelper.getTripDate(),
                finalDate
            )
            hitEventHelper.hitEvent(
                "Filter Page Filter selected",
                eventMaster
            )
        }
    }

    /**
     * Same pattern as the semi sleeper toggle, for the sharing sleeper chip and its
     * isSharingSleeper flag.
     */
    private fun toggleSharingSleeperChip(view: FiltersBottomSheetSeatTypeVbBinding, colorStateUnSelectList: ColorStateList, backColorStateUnSelectList: ColorStateList, colorStateList: ColorStateList, backColorStateList: ColorStateList) {
        if (isSharingSleeper) {
            view.chipSharingSleeper.isChecked = false
            view.chipSharingSleeper.isChipIconVisible = true
            isSharingSleeper = false
            view.chipSharingSleeper.chipStrokeColor = colorStateUnSelectList
            view.chipSharingSleeper.chipBackgroundColor = backColorStateUnSelectList
            view.chipSharingSleeper.setTextColor(resources.getColor(R.color.Text_black_4))
        } else {
            view.chipSharingSleeper.isChecked = true
            isSharingSleeper = true
            view.chipSharingSleeper.isChipIconVisible = false
            view.chipSharingSleeper.chipStrokeColor = colorStateList
            view.chipSharingSleeper.chipBackgroundColor = backColorStateList
            view.chipSharingSleeper.setTextColor(resources.getColor(R.color.chipStrokeSelected))
            var eventMaster = EventMaster()
            if (null == hitEventHelper) {
                hitEventHelper = HitEventHelper()
            }
            eventMaster = hitEventHelper.addKeyForEvents(
                eventMaster, HitEventHelper.getViewFrom(),
                "Filter & Sort page"
            )
            eventMaster = hitEventHelper.addKeyForEvents(
                eventMaster, "mobile_number",
                mobileNumber
            )
            eventMaster = hitEventHelper.addKeyForEvents(
                eventMaster, HitEventHelper.getFromCity(),
                fromCity
            )
            eventMaster = hitEventHelper.addKeyForEvents(
                eventMaster, HitEventHelper.getToCity(),
                toCity
            )
            eventMaster = hitEventHelper.addKeyForEvents(
                eventMaster, "filter_label",
                view.chipSharingSleeper.text.toString()
            )
            eventMaster = hitEventHelper.addKeyForEvents(
                eventMaster, "filter_section",
                "Seat Type"
            )
            eventMaster = hitEventHelper.addKeyForEvents(
                eventMaster, HitEventHelper.getTripDate(),
                finalDate
            )
            hitEventHelper.hitEvent(
                "Filter Page Filter selected",
                eventMaster
            )
        }
    }

    /**
     * Same pattern as the semi sleeper toggle, for the last row seater chip and its
     * isLastRowSeater flag.
     */
    private fun toggleLastRowSeaterChip(view: FiltersBottomSheetSeatTypeVbBinding, colorStateUnSelectList: ColorStateList, backColorStateUnSelectList: ColorStateList, colorStateList: ColorStateList, backColorStateList: ColorStateList) {
        if (isLastRowSeater) {
            view.chipLastRowSeater.isChecked = false
            view.chipLastRowSeater.isChipIconVisible = true
            isLastRowSeater = false
            view.chipLastRowSeater.chipStrokeColor = colorStateUnSelectList
            view.chipLastRowSeater.chipBackgroundColor = backColorStateUnSelectList
            view.chipLastRowSeater.setTextColor(resources.getColor(R.color.Text_black_4))
        } else {
            view.chipLastRowSeater.isChecked = true
            isLastRowSeater = true
            view.chipLastRowSeater.isChipIconVisible = false
            view.chipLastRowSeater.chipStrokeColor = colorStateList
            view.chipLastRowSeater.chipBackgroundColor = backColorStateList
            view.chipLastRowSeater.setTextColor(resources.getColor(R.color.chipStrokeSelected))
            var eventMaster = EventMaster()
            if (null == hitEventHelper) {
                hitEventHelper = HitEventHelper()
            }
            eventMaster = hitEventHelper.addKeyForEvents(
                eventMaster, HitEventHelper.getViewFrom(),
                "Filter & Sort page"
            )
            eventMaster = hitEventHelper.addKeyForEvents(
                eventMaster, "mobile_number",
                mobileNumber
            )
            eventMaster = hitEventHelper.addKeyForEvents(
                eventMaster, HitEventHelper.getFromCity(),
                fromCity
            )
            eventMaster = hitEventHelper.addKeyForEvents(
                eventMaster, HitEventHelper.getToCity(),
                toCity
            )
            eventMaster = hitEventHelper.addKeyForEvents(
                eventMaster, "filter_label",
                view.chipLastRowSeater.text.toString()
            )
            eventMaster = hitEventHelper.addKeyForEvents(
                eventMaster, "filter_section",
                "Seat Type"
            )
            eventMaster = hitEventHelper.addKeyForEvents(
                eventMaster, HitEventHelper.getTripDate(),
                finalDate
            )
            hitEventHelper.hitEvent(
                "Filter Page Filter selected",
                eventMaster
            )
        }
    }

    /**
     * Same pattern as the semi sleeper toggle, for the last row sleeper chip and its
     * isLastRowSleeper flag.
     */
    private fun toggleLastRowSleeperChip(view: FiltersBottomSheetSeatTypeVbBinding, colorStateUnSelectList: ColorStateList, backColorStateUnSelectList: ColorStateList, colorStateList: ColorStateList, backColorStateList: ColorStateList) {
        if (isLastRowSleeper) {
            view.chipLastRowSleeper.isChecked = false
            view.chipLastRowSleeper.isChipIconVisible = true
            isLastRowSleeper = false
            view.chipLastRowSleeper.chipStrokeColor = colorStateUnSelectList
            view.chipLastRowSleeper.chipBackgroundColor = backColorStateUnSelectList
            view.chipLastRowSleeper.setTextColor(resources.getColor(R.color.Text_black_4))
        } else {
            // isChecked, the flag, the icon, the stroke, the background and the text colour must
            // all change together, or the chip looks selected while the flag says otherwise.
            view.chipLastRowSleeper.isChecked = true
            isLastRowSleeper = true
            view.chipLastRowSleeper.isChipIconVisible = false
            view.chipLastRowSleeper.chipStrokeColor = colorStateList
            view.chipLastRowSleeper.chipBackgroundColor = backColorStateList
            view.chipLastRowSleeper.setTextColor(resources.getColor(R.color.chipStrokeSelected))
            var eventMaster = EventMaster()
            if (null == hitEventHelper) {
                hitEventHelper = HitEventHelper()
            }
            // The keys go in the same order as in the other toggles: view, mobile number, cities,
            // label, section, then trip date.
            eventMaster = hitEventHelper.addKeyForEvents(
                eventMaster, HitEventHelper.getViewFrom(),
                "Filter & Sort page")
            eventMaster = hitEventHelper.addKeyForEvents(
                eventMaster, "mobile_number",
                mobileNumber
            )
            eventMaster = hitEventHelper.addKeyForEvents(
                eventMaster, HitEventHelper.getFromCity(),
                fromCity
            )
            eventMaster = hitEventHelper.addKeyForEvents(
                eventMaster, HitEventHelper.getToCity(),
                toCity
            )
            eventMaster = hitEventHelper.addKeyForEvents(
                eventMaster, "filter_label",
                view.chipLastRowSleeper.text.toString()
            )
            eventMaster = hitEventHelper.addKeyForEvents(
                eventMaster, "filter_section",
                "Seat Type"
            )
            eventMaster = hitEventHelper.addKeyForEvents(
                eventMaster, HitEventHelper.getTripDate(),
                finalDate
            )
            hitEventHelper.hitEvent(
                "Filter Page Filter selected",
                eventMaster
            )
        }
    }

}
