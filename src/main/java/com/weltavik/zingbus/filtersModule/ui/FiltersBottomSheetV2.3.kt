package com.weltavik.zingbus.filtersModule.ui

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.databinding.FiltersBottomSheetAcBinding
import com.weltavik.zingbus.databinding.FiltersBottomSheetDepartureTimeBinding
import com.weltavik.zingbus.databinding.FiltersBottomSheetSpecialFeaturesBinding
import com.weltavik.zingbus.filtersModule.model.FilterApplyModel

/**
 * Bottom sheet for bus filters. Each toggle keeps its own Boolean flag, and that flag, not the
 * chip's checked state, decides what a tap does. An analytics event fires only when a filter is
 * selected, never when it is cleared.
 */
class FiltersBottomSheetV2 : BottomSheetDialogFragment() {
    /**
     * Set either from the saved filters in setSpecialFeaturesContainer or by taps. Each must match
     * the chip's look, or the next tap inverts the wrong way.
     */
    private var isOTG = false
    private var isLiveTracking = false
    private var isAc = false
    private var isAfternoonDT = false
    private var isEveningDT = false
    /**
     * The caller assigns these before the sheet is used. They are sent unchanged as the route keys
     * in every selection event.
     */
    var fromCity = ""
    var toCity = ""
    private var finalDate = ""
    private var mobileNumber = ""
    private var hitEventHelper: HitEventHelper? = HitEventHelper()

    /**
     * Saved filters used to pre-select chips. When it is null, or a field in it is null, nothing
     * is pre-selected and the flags stay false.
     */
    private var filterApplyModel: FilterApplyModel? = null

    /**
     * Afternoon and evening are independent, so both can be selected at once. Nothing here
     * pre-selects them from filterApplyModel, so they always start unselected.
     */
    private fun setDepartureContainer(ui: FiltersBottomSheetDepartureTimeBinding?) {
        ui?.rlAfterNoon?.setOnClickListener {
            if (isAfternoonDT) {
                isAfternoonDT = false
                ui.rlAfterNoon.setBackgroundResource(R.drawable.ic_filter_background_unselected)
                ui.tvAfterNoonLabel.setTextColor(resources.getColor(R.color.Text_black_4))
                ui.tvAfterNoonDsc.setTextColor(resources.getColor(R.color.CheckoutGray))
            } else {
                isAfternoonDT = true
                ui.rlAfterNoon.setBackgroundResource(R.drawable.ic_filter_background_selected)
                ui.tvAfterNoonLabel.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                ui.tvAfterNoonDsc.setTextColor(resources.getColor(R.color.chipStrokeSelected))

                // Recreated on demand, so an event is never skipped just because the field was
                // cleared.
                if (hitEventHelper == null) {
                    hitEventHelper = HitEventHelper()
                }
                // Keys are added from the innermost call outward: view source, mobile_number, from
                // city, to city, filter_label, filter_section, then trip date. filter_label takes
                // the description text, not the label text.
                hitEventHelper?.let { helper ->
                    helper.hitEvent("Filter Page Filter selected", helper
                        .addKeyForEvents(
                            helper
                                .addKeyForEvents(helper
                                    .addKeyForEvents(helper
                                        .addKeyForEvents(helper
                                            .addKeyForEvents(helper
                                                .addKeyForEvents(helper
                                                    .addKeyForEvents(EventMaster(), HitEventHelper.getViewFrom(), "Filter & Sort page"), "mobile_number", mobileNumber), HitEventHelper.getFromCity(), fromCity), HitEventHelper.getToCity(), toCity), "filter_label", ui.tvAfterNoonDsc.text.toString()), "filter_section", "Departure Time"),
                            HitEventHelper.getTripDate(),finalDate))
                }
            }
        }

        ui?.rlEvening?.setOnClickListener {
            if (isEveningDT) {
                isEveningDT = false
                ui.rlEvening.setBackgroundResource(R.drawable.ic_filter_background_unselected)
                ui.tvEveningLabel.setTextColor(resources.getColor(R.color.Text_black_4))
                ui.tvEveningDsc.setTextColor(resources.getColor(R.color.CheckoutGray))
            } else {
                isEveningDT = true
                ui.rlEvening.setBackgroundResource(R.drawable.ic_filter_background_selected)
                ui.tvEveningLabel.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                ui.tvEveningDsc.setTextColor(resources.getColor(R.color.chipStrokeSelected))

                if (hitEventHelper == null) {
                    hitEventHelper = HitEventHelper()
                }
                hitEventHelper?.let { helper ->
                    helper.hitEvent("Filter Page Filter selected", helper
                        .addKeyForEvents(
                            helper
                                .addKeyForEvents(helper
                                    .addKeyForEvents(helper
                                        .addKeyForEvents(helper
                                            .addKeyForEvents(helper
                                                .addKeyForEvents(helper
                                                    .addKeyForEvents(EventMaster(), HitEventHelper.getViewFrom(), "Filter & Sort page"), "mobile_number", mobileNumber), HitEventHelper.getFromCity(), fromCity), HitEventHelper.getToCity(), toCity), "filter_label", ui.tvEveningDsc.text.toString()), "filter_section", "Departure Time"),
                            HitEventHelper.getTripDate(),finalDate))
                }
            }
        }
    }


    private fun setAcContainer(ui: FiltersBottomSheetAcBinding?) {
        // Only the enabled state is listed. The four lists are built once per call and shared by
        // the restore step and the click listeners below.
        val strokeSelectedList = ColorStateList(
            arrayOf<IntArray>(
                intArrayOf(android.R.attr.state_enabled),
            ),
            activity?.let { intArrayOf(ContextCompat.getColor(it, R.color.chipStrokeSelected)) }
        )
        val strokeUnselectedList = ColorStateList(
            arrayOf<IntArray>(
                intArrayOf(android.R.attr.state_enabled),
            ),
            activity?.let { intArrayOf(ContextCompat.getColor(it, R.color.chipStrokeUnselected)) }
        )
        val backSelectedList = ColorStateList(
            arrayOf<IntArray>(
                intArrayOf(android.R.attr.state_enabled),
            ),
            activity?.let { intArrayOf(ContextCompat.getColor(it, R.color.chipSolidSelected)) }
        )
        val backUnselectedList = ColorStateList(
            arrayOf<IntArray>(
                intArrayOf(android.R.attr.state_enabled),
            ),
            activity?.let { intArrayOf(ContextCompat.getColor(it, R.color.white)) }
        )
        // The null check plus == true means a saved false and a missing value behave the same. The
        // chip keeps its layout default and isAc stays false.
        if(filterApplyModel?.isAc != null){
            if(filterApplyModel?.isAc == true){
                // Restore applies the same styling as a tap-select, so the first tap on a restored
                // chip takes the deselect branch.
                ui?.chipAC?.isChecked = true
                isAc = true
                ui?.chipAC?.isChipIconVisible = false
                ui?.chipAC?.chipStrokeColor = strokeSelectedList
                ui?.chipAC?.chipBackgroundColor = backSelectedList
                ui?.chipAC?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
            }
        }

        ui?.chipAC?.setOnClickListener {
            if (isAc) {
                // isChecked is set by hand so the chip's own checked state follows the flag. The
                // flag stays the single source of truth.
                ui.chipAC.isChecked = false
                ui.chipAC.isChipIconVisible = true
                isAc = false
                ui.chipAC.chipStrokeColor = strokeUnselectedList
                ui.chipAC.chipBackgroundColor = backUnselectedList
                ui.chipAC.setTextColor(resources.getColor(R.color.Text_black_4))
            } else {
                ui.chipAC.isChecked = true
                isAc = true
                ui.chipAC.isChipIconVisible = false
                ui.chipAC.chipStrokeColor = strokeSelectedList
                ui.chipAC.chipBackgroundColor = backSelectedList
                ui.chipAC.setTextColor(resources.getColor(R.color.chipStrokeSelected))

                if (hitEventHelper == null) {
                    hitEventHelper = HitEventHelper()
                }
                // Same key order as the departure event, with filter_section "AC" and the chip
                // text as filter_label.
                hitEventHelper?.let { helper ->
                    helper.hitEvent("Filter Page Filter selected", helper
                        .addKeyForEvents(
                            helper
                                .addKeyForEvents(helper
                                    .addKeyForEvents(helper
                                        .addKeyForEvents(helper
                                            .addKeyForEvents(helper
                                                .addKeyForEvents(helper
                                                    .addKeyForEvents(EventMaster(), HitEventHelper.getViewFrom(), "Filter & Sort page"), "mobile_number", mobileNumber), HitEventHelper.getFromCity(), fromCity), HitEventHelper.getToCity(), toCity), "filter_label", ui.chipAC.text.toString()), "filter_section", "AC"),
                            HitEventHelper.getTripDate(),finalDate))
                }
            }
        }
    }

    private fun setSpecialFeaturesContainer(ui: FiltersBottomSheetSpecialFeaturesBinding?) {
        val strokeSelectedList = ColorStateList(
            arrayOf<IntArray>(
                intArrayOf(android.R.attr.state_enabled),
            ),
            activity?.let { intArrayOf(ContextCompat.getColor(it, R.color.chipStrokeSelected)) }
        )
        val strokeUnselectedList = ColorStateList(
            arrayOf<IntArray>(
                intArrayOf(android.R.attr.state_enabled),
            ),
            activity?.let { intArrayOf(ContextCompat.getColor(it, R.color.chipStrokeUnselected)) }
        )
        val backSelectedList = ColorStateList(
            arrayOf<IntArray>(
                intArrayOf(android.R.attr.state_enabled),
            ),
            activity?.let { intArrayOf(ContextCompat.getColor(it, R.color.chipSolidSelected)) }
        )
        val backUnselectedList = ColorStateList(
            arrayOf<IntArray>(
                intArrayOf(android.R.attr.state_enabled),
            ),
            activity?.let { intArrayOf(ContextCompat.getColor(it, R.color.white)) }
        )

        // Special features are only restored when the group flag is true. The ids in
        // specialFeatureFilter are ignored otherwise.
        if (filterApplyModel?.isSpecialFeature != null) {
            if (filterApplyModel?.isSpecialFeature == true) {

                // Feature id 10 drives the OTG chip, 11 the live tracking chip
                val isOTG = filterApplyModel?.specialFeatureFilter?.contains(10) ?: false
                // The local isOTG shadows the field, so this.isOTG is needed to update the field.
                // Without it the field stays false, and the first tap would select the
                // already-styled chip again instead of clearing it.
                if (isOTG) {
                    ui?.chipOTG?.isChecked = true
                    this.isOTG = true
                    ui?.chipOTG?.isChipIconVisible = false
                    ui?.chipOTG?.chipStrokeColor = strokeSelectedList
                    ui?.chipOTG?.chipBackgroundColor = backSelectedList
                    ui?.chipOTG?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                }

                // Also shadows the field. this.isLiveTracking below is what the click listener
                // reads.
                val isLiveTracking = filterApplyModel?.specialFeatureFilter?.contains(11) ?: false
                if (isLiveTracking) {
                    ui?.chipLiveTracking?.isChecked = true
                    this.isLiveTracking = true
                    ui?.chipLiveTracking?.isChipIconVisible = false
                    ui?.chipLiveTracking?.chipStrokeColor = strokeSelectedList
                    ui?.chipLiveTracking?.chipBackgroundColor = backSelectedList
                    ui?.chipLiveTracking?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                }
            }
        }

        // Outside the restore block, so isOTG here is the field and not the local above.
        ui?.chipOTG?.setOnClickListener {
            if (isOTG) {
                ui.chipOTG.isChecked = false
                ui.chipOTG.isChipIconVisible = true
                isOTG = false
                ui.chipOTG.chipStrokeColor = strokeUnselectedList
                ui.chipOTG.chipBackgroundColor = backUnselectedList
                ui.chipOTG.setTextColor(resources.getColor(R.color.Text_black_4))
            } else {
                ui.chipOTG.isChecked = true
                isOTG = true
                ui.chipOTG.isChipIconVisible = false
                ui.chipOTG.chipStrokeColor = strokeSelectedList
                ui.chipOTG.chipBackgroundColor = backSelectedList
                ui.chipOTG.setTextColor(resources.getColor(R.color.chipStrokeSelected))

                if (hitEventHelper == null) {
                    hitEventHelper = HitEventHelper()
                }
                // Both special-feature chips report under filter_section "Special Features" and
                // are told apart only by filter_label, the chip text.
                hitEventHelper?.let { helper ->
                    helper.hitEvent("Filter Page Filter selected", helper
                        .addKeyForEvents(
                            helper
                                .addKeyForEvents(helper
                                    .addKeyForEvents(helper
                                        .addKeyForEvents(helper
                                            .addKeyForEvents(helper
                                                .addKeyForEvents(helper
                                                    .addKeyForEvents(EventMaster(), HitEventHelper.getViewFrom(), "Filter & Sort page"), "mobile_number", mobileNumber), HitEventHelper.getFromCity(), fromCity), HitEventHelper.getToCity(), toCity), "filter_label", ui.chipOTG.text.toString()), "filter_section", "Special Features"),
                            HitEventHelper.getTripDate(),finalDate))
                }
            }
        }

        // Toggles independently of the OTG chip. Both can be selected together.
        ui?.chipLiveTracking?.setOnClickListener {
            if (isLiveTracking) {
                ui.chipLiveTracking.isChecked = false
                ui.chipLiveTracking.isChipIconVisible = true
                isLiveTracking = false
                ui.chipLiveTracking.chipStrokeColor = strokeUnselectedList
                ui.chipLiveTracking.chipBackgroundColor = backUnselectedList
                ui.chipLiveTracking.setTextColor(resources.getColor(R.color.Text_black_4))
            } else {
                ui.chipLiveTracking.isChecked = true
                isLiveTracking = true
                ui.chipLiveTracking.isChipIconVisible = false
                ui.chipLiveTracking.chipStrokeColor = strokeSelectedList
                ui.chipLiveTracking.chipBackgroundColor = backSelectedList
                ui.chipLiveTracking.setTextColor(resources.getColor(R.color.chipStrokeSelected))

                if (hitEventHelper == null) {
                    hitEventHelper = HitEventHelper()
                }
                hitEventHelper?.let { helper ->
                    helper.hitEvent("Filter Page Filter selected", helper
                        .addKeyForEvents(
                            helper
                                .addKeyForEvents(helper
                                    .addKeyForEvents(helper
                                        .addKeyForEvents(helper
                                            .addKeyForEvents(helper
                                                .addKeyForEvents(helper
                                                    .addKeyForEvents(EventMaster(), HitEventHelper.getViewFrom(), "Filter & Sort page"), "mobile_number", mobileNumber), HitEventHelper.getFromCity(), fromCity), HitEventHelper.getToCity(), toCity), "filter_label", ui.chipLiveTracking.text.toString()), "filter_section", "Special Features"),
                            HitEventHelper.getTripDate(),finalDate))
                }
            }
        }
    }
}
