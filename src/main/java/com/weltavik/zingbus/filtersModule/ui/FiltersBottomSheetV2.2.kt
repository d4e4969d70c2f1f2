package com.weltavik.zingbus.filtersModule.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.databinding.FiltersBottomSheetArrivalTimeBinding
import com.weltavik.zingbus.databinding.FiltersBottomSheetDepartureTimeBinding
import com.weltavik.zingbus.filtersModule.model.FilterApplyModel

/**
 * Bottom sheet that tracks which departure and arrival time slots are selected. It keeps one flag
 * per slot, and each slot's chip styling follows that flag.
 */
class FiltersBottomSheetV2 :
    BottomSheetDialogFragment() {
    // Departure time filter selection state
    private var isEarlyDT: Boolean = false
    private var isMorningDT: Boolean = false
    private var isAfternoonDT: Boolean = false
    private var isEveningDT: Boolean = false

    // Arrival time filter selection state
    private var isMorningAT: Boolean = false
    private var isAfternoonAT: Boolean = false
    private var isEveningAT: Boolean = false
    /**
     * Public so the caller can set the route. Both values go out unchanged in every selection
     * event.
     */
    var fromCity: String = ""
    var toCity: String = ""
    /**
     * Sent as the trip date on every selection event; it starts as an empty string.
     */
    private var finalDate: String = ""
    /**
     * Sent under the key mobile_number on every selection event.
     */
    private var mobileNumber: String = ""
    private var hitEventHelper: HitEventHelper = HitEventHelper()
    /**
     * Holds the previously applied filters. It stays null until assigned, and while it is null no
     * slot is restored.
     */
    private var filterApplyModel: FilterApplyModel? = null




    /**
     * Receives the sheet explicitly and toggles isMorningAT on it. The arrival handlers mirror the
     * departure ones but use the FiltersBottomSheetArrivalTimeBinding views.
     */
    private fun onArrivalMorningClick(
        sheet: FiltersBottomSheetV2,
        binding: FiltersBottomSheetArrivalTimeBinding,
        view: View
    ) {
        // The flag and the chip styling must change together. Later taps decide their direction
        // from the flag alone, so changing only the styling would leave the two out of step.
        if (sheet.isMorningAT) {
            sheet.isMorningAT = false
            binding.rlMorning.setBackgroundResource(R.drawable.ic_filter_background_unselected)
            binding.tvMorningLabel.setTextColor(sheet.resources.getColor(R.color.Text_black_4))
            binding.tvMorningDsc.setTextColor(sheet.resources.getColor(R.color.CheckoutGray))
        } else {
            sheet.isMorningAT = true
            binding.rlMorning.setBackgroundResource(R.drawable.ic_filter_background_selected)
            binding.tvMorningLabel.setTextColor(sheet.resources.getColor(R.color.chipStrokeSelected))
            binding.tvMorningDsc.setTextColor(sheet.resources.getColor(R.color.chipStrokeSelected))
            // An event is sent only when a slot becomes selected. Deselecting restyles the chip
            // and sends nothing.
            val master = EventMaster()
            if (sheet.hitEventHelper == null) sheet.hitEventHelper = HitEventHelper()
            // Each addKeyForEvents call receives the result of the previous one. Every key
            // therefore stacks onto one EventMaster, which is passed to hitEvent.
            val master1 = sheet.hitEventHelper.addKeyForEvents(master, HitEventHelper.getViewFrom(), "Filter & Sort page")
            val master2 = sheet.hitEventHelper.addKeyForEvents(master1, "mobile_number", sheet.mobileNumber)
            val master3 = sheet.hitEventHelper.addKeyForEvents(master2, HitEventHelper.getFromCity(), sheet.fromCity)
            val master4 = sheet.hitEventHelper.addKeyForEvents(master3, HitEventHelper.getToCity(), sheet.toCity)
            // filter_label comes from the description text currently shown on the chip. Changing
            // that string resource changes the reported value.
            val master5 = sheet.hitEventHelper.addKeyForEvents(master4, "filter_label", binding.tvMorningDsc.text.toString())
            // This must stay "Arrival Time" here and "Departure Time" in the departure handlers.
            // It is the only field that tells the two sections apart, since both use the same
            // event name.
            val master6 = sheet.hitEventHelper.addKeyForEvents(master5, "filter_section", "Arrival Time")
            val master7 = sheet.hitEventHelper.addKeyForEvents(master6, HitEventHelper.getTripDate(), sheet.finalDate)
            sheet.hitEventHelper.hitEvent("Filter Page Filter selected", master7)
        }
    }

    /**
     * Same toggle-and-report flow as the morning handler, applied to the afternoon chip and the
     * isAfternoonAT flag.
     */
    private fun onArrivalAfternoonClick(
        sheet: FiltersBottomSheetV2,
        binding: FiltersBottomSheetArrivalTimeBinding,
        view: View
    ) {
        if (sheet.isAfternoonAT) {
            sheet.isAfternoonAT = false
            binding.rlAfterNoon.setBackgroundResource(R.drawable.ic_filter_background_unselected)
            binding.tvAfterNoonLabel.setTextColor(sheet.resources.getColor(R.color.Text_black_4))
            binding.tvAfterNoonDsc.setTextColor(sheet.resources.getColor(R.color.CheckoutGray))
        } else {
            sheet.isAfternoonAT = true
            binding.rlAfterNoon.setBackgroundResource(R.drawable.ic_filter_background_selected)
            binding.tvAfterNoonLabel.setTextColor(sheet.resources.getColor(R.color.chipStrokeSelected))
            binding.tvAfterNoonDsc.setTextColor(sheet.resources.getColor(R.color.chipStrokeSelected))
            val master = EventMaster()
            if (sheet.hitEventHelper == null) sheet.hitEventHelper = HitEventHelper()
            val master1 = sheet.hitEventHelper.addKeyForEvents(master, HitEventHelper.getViewFrom(), "Filter & Sort page")
            val master2 = sheet.hitEventHelper.addKeyForEvents(master1, "mobile_number", sheet.mobileNumber)
            val master3 = sheet.hitEventHelper.addKeyForEvents(master2, HitEventHelper.getFromCity(), sheet.fromCity)
            val master4 = sheet.hitEventHelper.addKeyForEvents(master3, HitEventHelper.getToCity(), sheet.toCity)
            val master5 = sheet.hitEventHelper.addKeyForEvents(master4, "filter_label", binding.tvAfterNoonDsc.text.toString())
            val master6 = sheet.hitEventHelper.addKeyForEvents(master5, "filter_section", "Arrival Time")
            val master7 = sheet.hitEventHelper.addKeyForEvents(master6, HitEventHelper.getTripDate(), sheet.finalDate)
            sheet.hitEventHelper.hitEvent("Filter Page Filter selected", master7)
        }
    }

    /**
     * Same toggle-and-report flow, applied to the evening chip and the isEveningAT flag.
     */
    private fun onArrivalEveningClick(
        sheet: FiltersBottomSheetV2,
        binding: FiltersBottomSheetArrivalTimeBinding,
        view: View
    ) {
        if (sheet.isEveningAT) {
            sheet.isEveningAT = false
            binding.rlEvening.setBackgroundResource(R.drawable.ic_filter_background_unselected)
            binding.tvEveningLabel.setTextColor(sheet.resources.getColor(R.color.Text_black_4))
            binding.tvEveningDsc.setTextColor(sheet.resources.getColor(R.color.CheckoutGray))
        } else {
            sheet.isEveningAT = true
            binding.rlEvening.setBackgroundResource(R.drawable.ic_filter_background_selected)
            binding.tvEveningLabel.setTextColor(sheet.resources.getColor(R.color.chipStrokeSelected))
            binding.tvEveningDsc.setTextColor(sheet.resources.getColor(R.color.chipStrokeSelected))
            val master = EventMaster()
            if (sheet.hitEventHelper == null) sheet.hitEventHelper = HitEventHelper()
            val master1 = sheet.hitEventHelper.addKeyForEvents(master, HitEventHelper.getViewFrom(), "Filter & Sort page")
            val master2 = sheet.hitEventHelper.addKeyForEvents(master1, "mobile_number", sheet.mobileNumber)
            val master3 = sheet.hitEventHelper.addKeyForEvents(master2, HitEventHelper.getFromCity(), sheet.fromCity)
            val master4 = sheet.hitEventHelper.addKeyForEvents(master3, HitEventHelper.getToCity(), sheet.toCity)
            val master5 = sheet.hitEventHelper.addKeyForEvents(master4, "filter_label", binding.tvEveningDsc.text.toString())
            val master6 = sheet.hitEventHelper.addKeyForEvents(master5, "filter_section", "Arrival Time")
            val master7 = sheet.hitEventHelper.addKeyForEvents(master6, HitEventHelper.getTripDate(), sheet.finalDate)
            sheet.hitEventHelper.hitEvent("Filter Page Filter selected", master7)
        }
    }

    // Restores the saved departure-time selections and wires up the chip click handlers
    private fun setDepartureContainer(ui: FiltersBottomSheetDepartureTimeBinding?) {
        // Restoring runs only when isDeparture is true. departureFilter codes map 0 to early, 1 to
        // morning, 2 to afternoon and 3 to evening. A null model or list leaves every slot
        // unselected, and a repeated code just reselects the same slot.
        if (filterApplyModel?.isDeparture != null && filterApplyModel?.isDeparture == true) {
            if (filterApplyModel?.departureFilter?.contains(0) == true) {
                isEarlyDT = true
                ui?.rlEarly?.setBackgroundResource(R.drawable.ic_filter_background_selected)
                ui?.tvEarlyLabel?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                ui?.tvEarlyDsc?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
            }
            if (filterApplyModel?.departureFilter?.contains(1) == true) {
                isMorningDT = true
                ui?.rlMorning?.setBackgroundResource(R.drawable.ic_filter_background_selected)
                ui?.tvMorningLabel?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                ui?.tvMorningDsc?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
            }
            if (filterApplyModel?.departureFilter?.contains(2) == true) {
                isAfternoonDT = true
                ui?.rlAfterNoon?.setBackgroundResource(R.drawable.ic_filter_background_selected)
                ui?.tvAfterNoonLabel?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                ui?.tvAfterNoonDsc?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
            }
            if (filterApplyModel?.departureFilter?.contains(3) == true) {
                isEveningDT = true
                ui?.rlEvening?.setBackgroundResource(R.drawable.ic_filter_background_selected)
                ui?.tvEveningLabel?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                ui?.tvEveningDsc?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
            }
        }

        // The listeners are attached after the restore above, so the first tap on a restored slot
        // deselects it. Inside these lambdas ui is smart-cast to non-null because of the ?. guard,
        // which is why plain dot access is used.
        ui?.rlEarly?.setOnClickListener {
            if (isEarlyDT) {
                isEarlyDT = false
                ui.rlEarly.setBackgroundResource(R.drawable.ic_filter_background_unselected)
                ui.tvEarlyLabel.setTextColor(resources.getColor(R.color.Text_black_4))
                ui.tvEarlyDsc.setTextColor(resources.getColor(R.color.CheckoutGray))
            } else {
                isEarlyDT = true
                ui.rlEarly.setBackgroundResource(R.drawable.ic_filter_background_selected)
                ui.tvEarlyLabel.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                ui.tvEarlyDsc.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                val master = EventMaster()
                if (hitEventHelper == null) {
                    hitEventHelper = HitEventHelper()
                }
                val master1 = hitEventHelper.addKeyForEvents(master, HitEventHelper.getViewFrom(),"Filter & Sort page")
                val master2 = hitEventHelper.addKeyForEvents(master1, "mobile_number",mobileNumber)
                val master3 = hitEventHelper.addKeyForEvents(master2, HitEventHelper.getFromCity(),fromCity)
                val master4 = hitEventHelper.addKeyForEvents(master3, HitEventHelper.getToCity(),toCity)
                val master5 = hitEventHelper.addKeyForEvents(master4, "filter_label",ui.tvEarlyDsc.text.toString())
                val master6 = hitEventHelper.addKeyForEvents(master5, "filter_section","Departure Time")
                val master7 = hitEventHelper.addKeyForEvents(master6, HitEventHelper.getTripDate(),finalDate)
                hitEventHelper.hitEvent("Filter Page Filter selected", master7)
            }
        }

        // Morning departure slot, code 1. The toggle and event rules match the early slot above.
        ui?.rlMorning?.setOnClickListener {
            if (isMorningDT) {
                isMorningDT = false
                ui.rlMorning.setBackgroundResource(R.drawable.ic_filter_background_unselected)
                ui.tvMorningLabel.setTextColor(resources.getColor(R.color.Text_black_4))
                ui.tvMorningDsc.setTextColor(resources.getColor(R.color.CheckoutGray))
            } else {
                isMorningDT = true
                ui.rlMorning.setBackgroundResource(R.drawable.ic_filter_background_selected)
                ui.tvMorningLabel.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                ui.tvMorningDsc.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                val master = EventMaster()
                if (hitEventHelper == null) {
                    hitEventHelper = HitEventHelper()
                }
                val master1 = hitEventHelper.addKeyForEvents(master, HitEventHelper.getViewFrom(),"Filter & Sort page")
                val master2 = hitEventHelper.addKeyForEvents(master1, "mobile_number",mobileNumber)
                val master3 = hitEventHelper.addKeyForEvents(master2, HitEventHelper.getFromCity(),fromCity)
                val master4 = hitEventHelper.addKeyForEvents(master3, HitEventHelper.getToCity(),toCity)
                val master5 = hitEventHelper.addKeyForEvents(master4, "filter_label",ui.tvMorningDsc.text.toString())
                val master6 = hitEventHelper.addKeyForEvents(master5, "filter_section","Departure Time")
                val master7 = hitEventHelper.addKeyForEvents(master6, HitEventHelper.getTripDate(),finalDate)
                hitEventHelper.hitEvent("Filter Page Filter selected", master7)
            }
        }

        // Afternoon and evening departure taps go to shared handlers. The sheet itself is passed
        // in, so those handlers work on this instance's flags.
        ui?.rlAfterNoon?.setOnClickListener {
            onDepartureAfternoonClick(this,ui,it)
        }

        ui?.rlEvening?.setOnClickListener {
            onDepartureEveningClick(this,ui,it)
        }
    }

}
