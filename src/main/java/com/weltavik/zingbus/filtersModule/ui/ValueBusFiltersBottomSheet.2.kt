package com.weltavik.zingbus.filtersModule.ui

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.databinding.FiltersBottomSheetArrivalTimeBinding
import com.weltavik.zingbus.databinding.FiltersBottomSheetDepartureTimeBinding
import com.weltavik.zingbus.filtersModule.model.FilterApplyModel

/**
 * Bottom sheet with arrival-time and departure-time chips. Each chip toggles its own flag and its
 * highlight. Analytics are sent only when a chip is turned on, never when it is turned off.
 */
class ValueBusFiltersBottomSheet : BottomSheetDialogFragment() {


    //    region variables declaration
    private var isMorningDT: Boolean = false
    /**
     * Flags ending in DT belong to the departure binding and flags ending in AT to the arrival
     * binding. Both bindings have views named rlMorning, rlAfterNoon and rlEvening, so these flags
     * are the only thing keeping the two sections' state apart.
     */
    private var isAfternoonDT: Boolean = false
    private var isEveningDT: Boolean = false
    private var isEarlyDT: Boolean = false
    /**
     * Arrival has no early flag. Arrival chips use codes 1 to 3, while departure also uses code 0.
     */
    private var isMorningAT: Boolean = false
    private var isAfternoonAT: Boolean = false
    private var isEveningAT: Boolean = false
    /**
     * Readable from outside but set only inside this class. The value is copied into every
     * selection event, so it stays an empty string until assigned here.
     */
    var fromCity: String = ""
        private set
    var toCity: String = ""
        private set
    private var finalDate: String = ""
    private var mobileNumber: String = ""
    private var hitEventHelper: HitEventHelper = HitEventHelper()
    /**
     * Holds the filter already applied. When it is null, no chip starts highlighted and every flag
     * starts false.
     */
    private var filterApplyModel: FilterApplyModel? = null
//    endregion

    //    region initialize arrival time
    private fun setArrivalContainer(ui: FiltersBottomSheetArrivalTimeBinding?) {

        // highlight the chips already selected in the applied filter
        if (filterApplyModel?.isArrival != null) {
            // isArrival must be exactly true. If it is null or false, every arrival chip stays
            // unselected even when arrivalFilter holds codes.
            if (filterApplyModel?.isArrival == true) {

                // Codes 1, 2 and 3 map to the morning, afternoon and evening chips. For example,
                // arrivalFilter [1, 3] highlights morning and evening and sets isMorningAT and
                // isEveningAT. A null arrivalFilter makes every check false.
                val morning = filterApplyModel?.arrivalFilter?.contains(1) == true
                if (morning) {
                    isMorningAT = true
                    ui?.rlMorning?.setBackgroundResource(R.drawable.ic_filter_background_selected)
                    // Fragment resources need an attached context. Calling this while the sheet is
                    // detached throws IllegalStateException, so this method must run after attach.
                    ui?.tvMorningLabel?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                    ui?.tvMorningDsc?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                }
                val afterNoon = filterApplyModel?.arrivalFilter?.contains(2) == true
                if (afterNoon) {
                    isAfternoonAT = true
                    ui?.rlAfterNoon?.setBackgroundResource(R.drawable.ic_filter_background_selected)
                    ui?.tvAfterNoonLabel?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                    ui?.tvAfterNoonDsc?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                }
                val evening = filterApplyModel?.arrivalFilter?.contains(3) == true
                if (evening) {
                    isEveningAT = true
                    ui?.rlEvening?.setBackgroundResource(R.drawable.ic_filter_background_selected)
                    ui?.tvEveningLabel?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                    ui?.tvEveningDsc?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                }
            }
        }
        // The flags are set above before any listener is attached, so the first tap on a
        // preselected chip deselects it. Inside the lambda, ui is used without ?. because a
        // parameter cannot change, and ?.setOnClickListener has already ruled out null. If ui is
        // null, no listener is set.
        ui?.rlMorning?.setOnClickListener {
            // Deselecting restores two different colours: Text_black_4 for the label and
            // CheckoutGray for the description. It sends no event, so analytics record only
            // selections.
            if (isMorningAT) {
                isMorningAT = false
                ui.rlMorning.setBackgroundResource(R.drawable.ic_filter_background_unselected)
                ui.tvMorningLabel.setTextColor(resources.getColor(R.color.Text_black_4))
                ui.tvMorningDsc.setTextColor(resources.getColor(R.color.CheckoutGray))
            } else {
                isMorningAT = true
                ui.rlMorning.setBackgroundResource(R.drawable.ic_filter_background_selected)
                ui.tvMorningLabel.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                ui.tvMorningDsc.setTextColor(resources.getColor(R.color.chipStrokeSelected))

                // A fresh EventMaster is built on every selection so that keys from an earlier tap
                // never carry over. Each addKeyForEvents result is assigned back, and the map
                // passed to hitEvent is the last returned one.
                var eventMaster = EventMaster()
                if (hitEventHelper == null) hitEventHelper = HitEventHelper()
                eventMaster = hitEventHelper.addKeyForEvents(
                        eventMaster,
                        HitEventHelper.getViewFrom(),
                        "Filter & Sort page"
                )
                eventMaster = hitEventHelper.addKeyForEvents(
                        eventMaster,
                        "mobile_number",
                        mobileNumber
                )
                eventMaster = hitEventHelper.addKeyForEvents(
                        eventMaster,
                        HitEventHelper.getFromCity(),
                        fromCity
                )
                eventMaster = hitEventHelper.addKeyForEvents(
                        eventMaster,
                        HitEventHelper.getToCity(),
                        toCity
                )
                // The logged label is the description text currently shown on the chip. Changing
                // that text in the layout changes the logged filter_label value.
                eventMaster = hitEventHelper.addKeyForEvents(
                        eventMaster,
                        "filter_label",
                        ui.tvMorningDsc.text.toString()
                )
                // This section name is what separates arrival selections from departure selections
                // that share the same event name and chip labels.
                eventMaster = hitEventHelper.addKeyForEvents(
                        eventMaster,
                        "filter_section",
                        "Arrival Time"
                )
                // The trip date is read at tap time, so it reflects whatever finalDate holds at
                // that moment.
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getTripDate(), finalDate)
                // All six chips send this same event name. Only filter_section and filter_label
                // tell them apart.
                hitEventHelper.hitEvent("Filter Page Filter selected", eventMaster)
            }
        }
        // Same toggle as the morning chip, but it reads and writes isAfternoonAT and logs the
        // afternoon description.
        ui?.rlAfterNoon?.setOnClickListener {
            if (isAfternoonAT) {
                isAfternoonAT = false
                ui.rlAfterNoon.setBackgroundResource(R.drawable.ic_filter_background_unselected)
                ui.tvAfterNoonLabel.setTextColor(resources.getColor(R.color.Text_black_4))
                ui.tvAfterNoonDsc.setTextColor(resources.getColor(R.color.CheckoutGray))
            } else {
                isAfternoonAT = true
                ui.rlAfterNoon.setBackgroundResource(R.drawable.ic_filter_background_selected)
                ui.tvAfterNoonLabel.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                ui.tvAfterNoonDsc.setTextColor(resources.getColor(R.color.chipStrokeSelected))


                var eventMaster = EventMaster()
                if (hitEventHelper == null) hitEventHelper = HitEventHelper()
                eventMaster = hitEventHelper.addKeyForEvents(
                        eventMaster,
                        HitEventHelper.getViewFrom(),
                        "Filter & Sort page"
                )
                eventMaster = hitEventHelper.addKeyForEvents(
                        eventMaster,
                        "mobile_number",
                        mobileNumber
                )
                eventMaster = hitEventHelper.addKeyForEvents(
                        eventMaster,
                        HitEventHelper.getFromCity(),
                        fromCity
                )
                eventMaster = hitEventHelper.addKeyForEvents(
                        eventMaster,
                        HitEventHelper.getToCity(),
                        toCity
                )

                eventMaster = hitEventHelper.addKeyForEvents(
                        eventMaster,
                        "filter_label",
                        ui.tvAfterNoonDsc.text.toString()
                )
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "filter_section", "Arrival Time")
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getTripDate(), finalDate)
                hitEventHelper.hitEvent("Filter Page Filter selected", eventMaster)
            }
        }
        // Same toggle for evening. The deselect branch resets the label and the description to
        // separate colours, exactly as the other chips do.
        ui?.rlEvening?.setOnClickListener {
            if (isEveningAT) {
                isEveningAT = false
                ui.rlEvening.setBackgroundResource(R.drawable.ic_filter_background_unselected)
                ui.tvEveningLabel.setTextColor(resources.getColor(R.color.Text_black_4))
                ui.tvEveningDsc.setTextColor(resources.getColor(R.color.CheckoutGray))

            } else {
                isEveningAT = true
                ui.rlEvening.setBackgroundResource(R.drawable.ic_filter_background_selected)
                ui.tvEveningLabel.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                ui.tvEveningDsc.setTextColor(resources.getColor(R.color.chipStrokeSelected))


                var eventMaster = EventMaster()
                if (hitEventHelper == null) hitEventHelper = HitEventHelper()
                eventMaster = hitEventHelper.addKeyForEvents(
                        eventMaster,
                        HitEventHelper.getViewFrom(),
                        "Filter & Sort page"
                )
                eventMaster = hitEventHelper.addKeyForEvents(
                        eventMaster,
                        "mobile_number",
                        mobileNumber
                )
                eventMaster = hitEventHelper.addKeyForEvents(
                        eventMaster,
                        HitEventHelper.getFromCity(),
                        fromCity
                )
                eventMaster = hitEventHelper.addKeyForEvents(
                        eventMaster,
                        HitEventHelper.getToCity(),
                        toCity
                )
                eventMaster = hitEventHelper.addKeyForEvents(
                        eventMaster,
                        "filter_label",
                        ui.tvEveningDsc.text.toString()
                )
                eventMaster = hitEventHelper.addKeyForEvents(
                        eventMaster,
                        "filter_section",
                        "Arrival Time"
                )
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getTripDate(), finalDate)

                hitEventHelper.hitEvent("Filter Page Filter selected", eventMaster)

            }
        }
    }
//    endregion

    //region initialize departure time
    private fun setDepartureContainer(ui: FiltersBottomSheetDepartureTimeBinding?) {
        // highlight the chips already selected in the applied filter
        if (filterApplyModel?.isDeparture != null) {
            // isDeparture must be exactly true. If it is null or false, no departure chip is
            // preselected whatever departureFilter holds.
            if (filterApplyModel?.isDeparture == true) {
                // Departure adds code 0 for the early chip. For example, departureFilter [0, 2]
                // highlights early and afternoon and sets isEarlyDT and isAfternoonDT.
                val early = filterApplyModel?.departureFilter?.contains(0) == true
                if (early) {
                    isEarlyDT = true
                    ui?.rlEarly?.setBackgroundResource(R.drawable.ic_filter_background_selected)
                    ui?.tvEarlyLabel?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                    ui?.tvEarlyDsc?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                }
                val morning = filterApplyModel?.departureFilter?.contains(1) == true
                if (morning) {
                    isMorningDT = true
                    ui?.rlMorning?.setBackgroundResource(R.drawable.ic_filter_background_selected)
                    ui?.tvMorningLabel?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                    ui?.tvMorningDsc?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                }
                val afterNoon = filterApplyModel?.departureFilter?.contains(2) == true
                if (afterNoon) {
                    isAfternoonDT = true
                    ui?.rlAfterNoon?.setBackgroundResource(R.drawable.ic_filter_background_selected)
                    ui?.tvAfterNoonLabel?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                    ui?.tvAfterNoonDsc?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                }
                val evening = filterApplyModel?.departureFilter?.contains(3) == true
                if (evening) {
                    isEveningDT = true
                    ui?.rlEvening?.setBackgroundResource(R.drawable.ic_filter_background_selected)
                    ui?.tvEveningLabel?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                    ui?.tvEveningDsc?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                }
            }
        }

        // Departure listeners repeat the arrival pattern but write only the DT flags and log
        // "Departure Time" as the section. Tapping a departure chip never affects an arrival chip
        // of the same name.
        ui?.rlEarly?.setOnClickListener {
            // Turning a chip off only clears the flag and restores the colours, with no analytics
            // call.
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

                var eventMaster = EventMaster()
                if (hitEventHelper == null) hitEventHelper = HitEventHelper()
                eventMaster = hitEventHelper.addKeyForEvents(
                        eventMaster,
                        HitEventHelper.getViewFrom(),
                        "Filter & Sort page"
                )
                eventMaster = hitEventHelper.addKeyForEvents(
                        eventMaster,
                        "mobile_number",
                        mobileNumber
                )
                eventMaster = hitEventHelper.addKeyForEvents(
                        eventMaster,
                        HitEventHelper.getFromCity(),
                        fromCity
                )
                eventMaster = hitEventHelper.addKeyForEvents(
                        eventMaster,
                        HitEventHelper.getToCity(),
                        toCity
                )
                eventMaster = hitEventHelper.addKeyForEvents(
                        eventMaster,
                        "filter_label",
                        ui.tvEarlyDsc.text.toString()
                )
                eventMaster = hitEventHelper.addKeyForEvents(
                        eventMaster,
                        "filter_section",
                        "Departure Time"
                )
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getTripDate(), finalDate)

                hitEventHelper.hitEvent("Filter Page Filter selected", eventMaster)

            }
        }
        // This rlMorning comes from the departure binding, not the arrival one, so it toggles
        // isMorningDT independently of isMorningAT.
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

                var eventMaster = EventMaster()
                if (hitEventHelper == null) hitEventHelper = HitEventHelper()
                eventMaster = hitEventHelper.addKeyForEvents(
                        eventMaster,
                        HitEventHelper.getViewFrom(),
                        "Filter & Sort page"
                )
                eventMaster = hitEventHelper.addKeyForEvents(
                        eventMaster,
                        "mobile_number",
                        mobileNumber
                )
                eventMaster = hitEventHelper.addKeyForEvents(
                        eventMaster,
                        HitEventHelper.getFromCity(),
                        fromCity
                )
                eventMaster = hitEventHelper.addKeyForEvents(
                        eventMaster,
                        HitEventHelper.getToCity(),
                        toCity
                )

                // The label comes from the departure morning description, which may differ from
                // the arrival morning text.
                eventMaster = hitEventHelper.addKeyForEvents(
                        eventMaster,
                        "filter_label",
                        ui.tvMorningDsc.text.toString()
                )
                eventMaster = hitEventHelper.addKeyForEvents(
                        eventMaster,
                        "filter_section",
                        "Departure Time"
                )
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getTripDate(), finalDate)

                hitEventHelper.hitEvent("Filter Page Filter selected", eventMaster)

            }
        }
        // Afternoon departure chip. It keeps isAfternoonDT in step with its highlight and logs the
        // afternoon description when selected.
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

                var eventMaster = EventMaster()
                if (hitEventHelper == null) hitEventHelper = HitEventHelper()
                eventMaster = hitEventHelper.addKeyForEvents(
                        eventMaster,
                        HitEventHelper.getViewFrom(),
                        "Filter & Sort page"
                )
                eventMaster = hitEventHelper.addKeyForEvents(
                        eventMaster,
                        "mobile_number",
                        mobileNumber
                )
                eventMaster = hitEventHelper.addKeyForEvents(
                        eventMaster,
                        HitEventHelper.getFromCity(),
                        fromCity
                )
                eventMaster = hitEventHelper.addKeyForEvents(
                        eventMaster,
                        HitEventHelper.getToCity(),
                        toCity
                )
                eventMaster = hitEventHelper.addKeyForEvents(
                        eventMaster,
                        "filter_label",
                        ui.tvAfterNoonDsc.text.toString()
                )
                eventMaster = hitEventHelper.addKeyForEvents(
                        eventMaster,
                        "filter_section",
                        "Departure Time"
                )
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getTripDate(), finalDate)

                hitEventHelper.hitEvent("Filter Page Filter selected", eventMaster)
            }
        }
        // Evening departure chip. Like the others, it logs only on selection and sends the same
        // event name with section "Departure Time".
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

                var eventMaster = EventMaster()
                if (hitEventHelper == null) hitEventHelper = HitEventHelper()
                eventMaster = hitEventHelper.addKeyForEvents(
                        eventMaster,
                        HitEventHelper.getViewFrom(),
                        "Filter & Sort page"
                )
                eventMaster = hitEventHelper.addKeyForEvents(
                        eventMaster,
                        "mobile_number",
                        mobileNumber
                )
                eventMaster = hitEventHelper.addKeyForEvents(
                        eventMaster,
                        HitEventHelper.getFromCity(),
                        fromCity
                )
                eventMaster = hitEventHelper.addKeyForEvents(
                        eventMaster,
                        HitEventHelper.getToCity(),
                        toCity
                )
                eventMaster = hitEventHelper.addKeyForEvents(
                        eventMaster,
                        "filter_label",
                        ui.tvEveningDsc.text.toString()
                )
                eventMaster = hitEventHelper.addKeyForEvents(
                        eventMaster,
                        "filter_section",
                        "Departure Time"
                )
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getTripDate(), finalDate)

                hitEventHelper.hitEvent("Filter Page Filter selected", eventMaster)

            }
        }


    }
//    endregion

}
