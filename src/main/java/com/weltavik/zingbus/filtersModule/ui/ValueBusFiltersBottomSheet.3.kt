package com.weltavik.zingbus.filtersModule.ui

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.databinding.FiltersBottomSheetAcBinding
import com.weltavik.zingbus.databinding.FiltersBottomSheetDepartureTimeBinding
import com.weltavik.zingbus.filtersModule.model.FilterApplyModel

class ValueBusFiltersBottomSheet : BottomSheetDialogFragment() {
    /**
     * Filter flags all start unselected; setAcContainer can set isAc to true from
     * filterApplyModel.
     */
    private var isAc: Boolean = false
    private var isAfternoonDT: Boolean = false
    private var isEveningDT: Boolean = false
    private var fromCity: String = ""
    private var toCity: String = ""
    private var finalDate: String = ""
    private var mobileNumber: String = ""
    /**
     * Nullable and rebuilt on demand before each event is sent.
     */
    private var hitEventHelper: HitEventHelper? = HitEventHelper()
    private var filterApplyModel: FilterApplyModel? = null

    private fun setDepartureContainerLambda6(
        filtersBottomSheet: ValueBusFiltersBottomSheet,
        dTBinding: FiltersBottomSheetDepartureTimeBinding,
        view: View
    ) {
        // State is read from and written to the passed sheet, not from this instance, so pass the
        // same sheet whose fields the event should report.
        if (filtersBottomSheet.isAfternoonDT) {
            filtersBottomSheet.isAfternoonDT = false
            dTBinding.rlAfterNoon.setBackgroundResource(R.drawable.ic_filter_background_unselected)
            dTBinding.tvAfterNoonLabel.setTextColor(filtersBottomSheet.resources.getColor(R.color.Text_black_4))
            dTBinding.tvAfterNoonDsc.setTextColor(filtersBottomSheet.resources.getColor(R.color.CheckoutGray))

        } else {
            // Only a change to selected logs an event; clearing the filter restores the unselected
            // look silently.
            filtersBottomSheet.isAfternoonDT = true
            dTBinding.rlAfterNoon.setBackgroundResource(R.drawable.ic_filter_background_selected)
            dTBinding.tvAfterNoonLabel.setTextColor(filtersBottomSheet.resources.getColor(R.color.chipStrokeSelected))
            dTBinding.tvAfterNoonDsc.setTextColor(filtersBottomSheet.resources.getColor(R.color.chipStrokeSelected))
            val eventMaster = EventMaster()
            // The helper field is nullable, so it is rebuilt here before any forced dereference
            // below.
            if (filtersBottomSheet.hitEventHelper == null) filtersBottomSheet.hitEventHelper = HitEventHelper()

            var master = filtersBottomSheet.hitEventHelper!!.addKeyForEvents(
                eventMaster,
                HitEventHelper.getViewFrom(),
                "Filter & Sort page"
            )
            master = filtersBottomSheet.hitEventHelper!!.addKeyForEvents(master, "mobile_number", filtersBottomSheet.mobileNumber)
            master = filtersBottomSheet.hitEventHelper!!.addKeyForEvents(master, HitEventHelper.getFromCity(), filtersBottomSheet.fromCity)
            master = filtersBottomSheet.hitEventHelper!!.addKeyForEvents(master, HitEventHelper.getToCity(), filtersBottomSheet.toCity)
            // The logged label is the description text currently shown, so changing that text
            // changes the value in the event.
            master = filtersBottomSheet.hitEventHelper!!.addKeyForEvents(master, "filter_label", dTBinding.tvAfterNoonDsc.getText().toString())
            master = filtersBottomSheet.hitEventHelper!!.addKeyForEvents(master, "filter_section", "Departure Time")
            master = filtersBottomSheet.hitEventHelper!!.addKeyForEvents(master, HitEventHelper.getTripDate(), filtersBottomSheet.finalDate)
            filtersBottomSheet.hitEventHelper!!.hitEvent("Filter Page Filter selected", master)
        }
    }

    private fun setDepartureContainerLambda7(
        filtersBottomSheet: ValueBusFiltersBottomSheet,
        dTBinding: FiltersBottomSheetDepartureTimeBinding,
        view: View
    ) {
        // Same toggle as the afternoon slot, using isEveningDT and the evening views, and it also
        // logs only on selection.
        if (filtersBottomSheet.isEveningDT) {
            filtersBottomSheet.isEveningDT = false
            dTBinding.rlEvening.setBackgroundResource(R.drawable.ic_filter_background_unselected)
            dTBinding.tvEveningLabel.setTextColor(filtersBottomSheet.resources.getColor(R.color.Text_black_4))
            dTBinding.tvEveningDsc.setTextColor(filtersBottomSheet.resources.getColor(R.color.CheckoutGray))

        } else {
            filtersBottomSheet.isEveningDT = true
            dTBinding.rlEvening.setBackgroundResource(R.drawable.ic_filter_background_selected)
            dTBinding.tvEveningLabel.setTextColor(filtersBottomSheet.resources.getColor(R.color.chipStrokeSelected))
            dTBinding.tvEveningDsc.setTextColor(filtersBottomSheet.resources.getColor(R.color.chipStrokeSelected))
            val eventMaster = EventMaster()
            if (filtersBottomSheet.hitEventHelper == null) filtersBottomSheet.hitEventHelper = HitEventHelper()
            var master = filtersBottomSheet.hitEventHelper!!.addKeyForEvents(
                eventMaster,
                HitEventHelper.getViewFrom(),
                "Filter & Sort page"
            )
            master = filtersBottomSheet.hitEventHelper!!.addKeyForEvents(master, "mobile_number", filtersBottomSheet.mobileNumber)
            master = filtersBottomSheet.hitEventHelper!!.addKeyForEvents(master, HitEventHelper.getFromCity(), filtersBottomSheet.fromCity)
            master = filtersBottomSheet.hitEventHelper!!.addKeyForEvents(master, HitEventHelper.getToCity(), filtersBottomSheet.toCity)
            master = filtersBottomSheet.hitEventHelper!!.addKeyForEvents(master, "filter_label", dTBinding.tvEveningDsc.getText().toString())
            master = filtersBottomSheet.hitEventHelper!!.addKeyForEvents(master, "filter_section", "Departure Time")
            master = filtersBottomSheet.hitEventHelper!!.addKeyForEvents(master, HitEventHelper.getTripDate(), filtersBottomSheet.finalDate)
            filtersBottomSheet.hitEventHelper!!.hitEvent("Filter Page Filter selected", master)
        }
    }

    private fun setAcContainer(filtersBottomSheetBinding: FiltersBottomSheetAcBinding?) {
        // Each list maps only the enabled state to one color, resolved through the host activity.
        val chipBgStates_AC = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_enabled)
            ),
            activity?.let {
                intArrayOf(
                    ContextCompat.getColor(it, R.color.chipStrokeSelected)
                )
            })

        val chipBgStates_AC_DeSelect = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_enabled)
            ),
            activity?.let {
                intArrayOf(
                    ContextCompat.getColor(it, R.color.chipStrokeUnselected)
                )
            })

        val chipSelectBg = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_enabled)
            ),
            activity?.let {
                intArrayOf(
                    ContextCompat.getColor(it, R.color.chipSolidSelected)
                )
            })

        val white = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_enabled)
            ),
            activity?.let {
                intArrayOf(
                    ContextCompat.getColor(it, R.color.white)
                )
            })

        // Null and false both leave the chip in its layout state with isAc false; only true
        // restores the selected look.
        if (filterApplyModel?.isAc != null) {
            if (filterApplyModel?.isAc == true) {
                //AC
                filtersBottomSheetBinding?.chipAC?.isChecked = true
                // isAc, not chipAC.isChecked, decides what the click listener does next, so keep
                // the two set together.
                isAc = true
                filtersBottomSheetBinding?.chipAC?.isChipIconVisible = false
                filtersBottomSheetBinding?.chipAC?.chipStrokeColor = chipBgStates_AC
                filtersBottomSheetBinding?.chipAC?.chipBackgroundColor = chipSelectBg
                filtersBottomSheetBinding?.chipAC?.setTextColor(resources.getColor(R.color.chipStrokeSelected))

            }
        }


        // Without a binding no listener is attached, and the chip cannot be toggled.
        if (filtersBottomSheetBinding != null) {
            filtersBottomSheetBinding.chipAC?.setOnClickListener { view ->
                if (isAc) {
                    filtersBottomSheetBinding.chipAC.isChecked = false
                    filtersBottomSheetBinding.chipAC.isChipIconVisible = true
                    isAc = false
                    filtersBottomSheetBinding.chipAC.chipStrokeColor = chipBgStates_AC_DeSelect
                    filtersBottomSheetBinding.chipAC.chipBackgroundColor = white
                    filtersBottomSheetBinding.chipAC.setTextColor(resources.getColor(R.color.Text_black_4))
                } else {
                    filtersBottomSheetBinding.chipAC.isChecked = true
                    isAc = true
                    filtersBottomSheetBinding.chipAC.isChipIconVisible = false
                    filtersBottomSheetBinding.chipAC.chipStrokeColor = chipBgStates_AC
                    filtersBottomSheetBinding.chipAC.chipBackgroundColor = chipSelectBg
                    filtersBottomSheetBinding.chipAC.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                    val eventMaster = EventMaster()
                    if (hitEventHelper == null) hitEventHelper = HitEventHelper()
                    var master = hitEventHelper!!.addKeyForEvents(
                        eventMaster,
                        HitEventHelper.getViewFrom(),
                        "Filter & Sort page"
                    )
                    // Unset fields go into the event as empty strings, since these fields start
                    // empty.
                    master = hitEventHelper!!.addKeyForEvents(master, "mobile_number", mobileNumber)
                    master = hitEventHelper!!.addKeyForEvents(master, HitEventHelper.getFromCity(), fromCity)
                    master = hitEventHelper!!.addKeyForEvents(master, HitEventHelper.getToCity(), toCity)
                    master = hitEventHelper!!.addKeyForEvents(
                        master,
                        "filter_label",
                        filtersBottomSheetBinding.chipAC.getText().toString()
                    )
                    // The section name is fixed here, separate from the chip's displayed text
                    // logged as the label.
                    master = hitEventHelper!!.addKeyForEvents(master, "filter_section", "AC")
                    master = hitEventHelper!!.addKeyForEvents(master, HitEventHelper.getTripDate(), finalDate)
                    hitEventHelper!!.hitEvent("Filter Page Filter selected", master)
                }
            }
        }
    }
}
