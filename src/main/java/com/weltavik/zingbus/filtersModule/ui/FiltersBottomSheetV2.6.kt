package com.weltavik.zingbus.filtersModule.ui

import android.content.res.ColorStateList
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.databinding.FiltersBottomSheetBinding
import com.weltavik.zingbus.databinding.FiltersBottomSheetHeaderBinding
import java.util.ArrayList
import kotlin.jvm.internal.Ref

class FiltersBottomSheetV2 : BottomSheetDialogFragment() {

    private var bind: FiltersBottomSheetBinding? = null

    /**
     * -1 means no sort chip is selected; 1..4 is the index of the selected sort chip plus one.
     */
    private var chipSortValue: Int = -1

    private var fromCity: String = ""
    private var toCity: String = ""
    private var finalDate: String = ""
    private var mobileNumber: String = ""

    private var hitEventHelper: HitEventHelper = HitEventHelper()

    /**
     * Restyles every sort chip from its checked state and sends a "Filter Page Sort selected"
     * event for each checked chip among the first four. This runs on every call, not only for the
     * chip that just changed. The last checked chip among indices 0..3 sets chipSortValue. If none
     * of them is checked, it ends at -1.
     */
    private fun onSortChipCheckChanged(
        chipSortRef: Ref.ObjectRef<ArrayList<Chip>>,
        colorStateList: ColorStateList,
        backColorStateList: ColorStateList,
        someFragment: FiltersBottomSheetV2,
        colorStateUnSelectList: ColorStateList,
        backColorStateUnSelectList: ColorStateList,
        it: ChipGroup,
        ids: Int
    ) {
        var areAnyChecked = false // tracks if any chips are checked
        // The order matters: an earlier checked chip keeps a later unchecked one from resetting
        // chipSortValue to -1. A later checked chip still overwrites the value, so with chips 0
        // and 2 checked the result is 3.
        for (i in 0 until chipSortRef.element.size) {
            if (chipSortRef.element[i].isChecked) {
                when (i) {
                    0 -> {
                        chipSortRef.element[0].chipIconVisible = false
                        chipSortRef.element[0].chipStrokeColor = colorStateList
                        chipSortRef.element[0].chipBackgroundColor = backColorStateList
                        // Stored as index + 1 so that -1 stays free as the "nothing selected"
                        // value.
                        someFragment.chipSortValue =
                            1
                        chipSortRef.element[0].setTextColor(
                            someFragment.resources
                                .getColor(R.color.chipStrokeSelected)
                        )
                        // Each addKeyForEvents result is passed to the next call, so the event
                        // ends up with view source, mobile number, from city, to city, sort label
                        // and trip date, in that order.
                        val eventObj = EventMaster();
                        if (hitEventHelper == null) hitEventHelper = HitEventHelper()
                        val eventViewFrom = hitEventHelper.addKeyForEvents(
                            eventObj,
                            HitEventHelper.getViewFrom(),
                            "Filter & Sort page"
                        )
                        val eventObjMobileNo = hitEventHelper.addKeyForEvents(
                            eventViewFrom,
                            "mobile_number",
                            mobileNumber
                        )
                        val eventObjFromCity = hitEventHelper.addKeyForEvents(
                            eventObjMobileNo,
                            HitEventHelper.getFromCity(), fromCity
                        )
                        val eventObjToCity = hitEventHelper.addKeyForEvents(
                            eventObjFromCity,
                            HitEventHelper.getToCity(), toCity
                        )
                        // The label is the chip's visible text, so changing the chip's string
                        // resource changes the value sent here.
                        val eventObjTab = hitEventHelper.addKeyForEvents(
                            eventObjToCity,
                            "sort_label",
                            chipSortRef.element[0].text.toString()
                        )
                        val eventObjDate = hitEventHelper.addKeyForEvents(
                            eventObjTab,
                            HitEventHelper.getTripDate(),
                            finalDate
                        )
                        hitEventHelper.hitEvent("Filter Page Sort selected", eventObjDate)
                    }
                    1 -> {
                        chipSortRef.element[1].chipIconVisible = false
                        chipSortRef.element[1].chipStrokeColor = colorStateList
                        chipSortRef.element[1].chipBackgroundColor = backColorStateList
                        someFragment.chipSortValue =
                            2
                        chipSortRef.element[1].setTextColor(
                            someFragment.resources
                                .getColor(R.color.chipStrokeSelected)
                        )
                        val eventObj = EventMaster();
                        if (hitEventHelper == null) hitEventHelper = HitEventHelper()
                        val eventViewFrom = hitEventHelper.addKeyForEvents(
                            eventObj,
                            HitEventHelper.getViewFrom(),
                            "Filter & Sort page"
                        )
                        val eventObjMobileNo = hitEventHelper.addKeyForEvents(
                            eventViewFrom,
                            "mobile_number",
                            mobileNumber
                        )
                        val eventObjFromCity = hitEventHelper.addKeyForEvents(
                            eventObjMobileNo,
                            HitEventHelper.getFromCity(), fromCity
                        )
                        val eventObjToCity = hitEventHelper.addKeyForEvents(
                            eventObjFromCity,
                            HitEventHelper.getToCity(), toCity
                        )
                        val eventObjTab = hitEventHelper.addKeyForEvents(
                            eventObjToCity,
                            "sort_label",
                            chipSortRef.element[1].text.toString()
                        )
                        val eventObjDate = hitEventHelper.addKeyForEvents(
                            eventObjTab,
                            HitEventHelper.getTripDate(),
                            finalDate
                        )
                        hitEventHelper.hitEvent("Filter Page Sort selected", eventObjDate)
                    }
                    2 -> {
                        chipSortRef.element[2].chipIconVisible = false
                        chipSortRef.element[2].chipStrokeColor = colorStateList
                        chipSortRef.element[2].chipBackgroundColor = backColorStateList
                        someFragment.chipSortValue =
                            3
                        chipSortRef.element[2].setTextColor(
                            someFragment.resources
                                .getColor(R.color.chipStrokeSelected)
                        )
                        val eventObj = EventMaster();
                        if (hitEventHelper == null) hitEventHelper = HitEventHelper()
                        val eventViewFrom = hitEventHelper.addKeyForEvents(
                            eventObj,
                            HitEventHelper.getViewFrom(),
                            "Filter & Sort page"
                        )
                        val eventObjMobileNo = hitEventHelper.addKeyForEvents(
                            eventViewFrom,
                            "mobile_number",
                            mobileNumber
                        )
                        val eventObjFromCity = hitEventHelper.addKeyForEvents(
                            eventObjMobileNo,
                            HitEventHelper.getFromCity(), fromCity
                        )
                        val eventObjToCity = hitEventHelper.addKeyForEvents(
                            eventObjFromCity,
                            HitEventHelper.getToCity(), toCity
                        )
                        val eventObjTab = hitEventHelper.addKeyForEvents(
                            eventObjToCity,
                            "sort_label",
                            chipSortRef.element[2].text.toString()
                        )
                        val eventObjDate = hitEventHelper.addKeyForEvents(
                            eventObjTab,
                            HitEventHelper.getTripDate(),
                            finalDate
                        )
                        hitEventHelper.hitEvent("Filter Page Sort selected", eventObjDate)
                    }
                    3 -> {
                        chipSortRef.element[3].chipIconVisible = false
                        chipSortRef.element[3].chipStrokeColor = colorStateList
                        chipSortRef.element[3].chipBackgroundColor = backColorStateList
                        someFragment.chipSortValue =
                            4
                        chipSortRef.element[3].setTextColor(
                            someFragment.resources
                                .getColor(R.color.chipStrokeSelected)
                        )
                        val eventObj = EventMaster();
                        if (hitEventHelper == null) hitEventHelper = HitEventHelper()
                        val eventViewFrom = hitEventHelper.addKeyForEvents(
                            eventObj,
                            HitEventHelper.getViewFrom(),
                            "Filter & Sort page"
                        )
                        val eventObjMobileNo = hitEventHelper.addKeyForEvents(
                            eventViewFrom,
                            "mobile_number",
                            mobileNumber
                        )
                        val eventObjFromCity = hitEventHelper.addKeyForEvents(
                            eventObjMobileNo,
                            HitEventHelper.getFromCity(), fromCity
                        )
                        val eventObjToCity = hitEventHelper.addKeyForEvents(
                            eventObjFromCity,
                            HitEventHelper.getToCity(), toCity
                        )
                        val eventObjTab = hitEventHelper.addKeyForEvents(
                            eventObjToCity,
                            "sort_label",
                            chipSortRef.element[3].text.toString()
                        )
                        val eventObjDate = hitEventHelper.addKeyForEvents(
                            eventObjTab,
                            HitEventHelper.getTripDate(),
                            finalDate
                        )
                        hitEventHelper.hitEvent("Filter Page Sort selected", eventObjDate)
                    }
                    else -> {
                        // A checked chip past index 3 gets no selected styling, leaves
                        // chipSortValue as it was and skips the areAnyChecked update. A later
                        // unchecked chip can then still reset the value to -1.
                        continue
                    }
                }
                areAnyChecked = true // set to true once a chip is checked
            } else {
                // If no earlier chip was checked
                // then set chipSortValue to -1
                if (!areAnyChecked) {
                    someFragment.chipSortValue = -1
                }
                // Unchecked chips show their icon again and go back to the unselected stroke,
                // background and text colour.
                chipSortRef.element[i].chipIconVisible = true
                chipSortRef.element[i].chipStrokeColor = colorStateUnSelectList
                chipSortRef.element[i].chipBackgroundColor =
                    backColorStateUnSelectList
                chipSortRef.element[i].setTextColor(
                    someFragment.resources.getColor(R.color.Text_black_4)
                )
            }
        }
    }

    /**
     * Count shown in the header. At zero or below, the label stays hidden.
     */
    private var filterAppliedCount = 0

    /**
     * Hides the label first, so a count of zero never leaves old text showing. With a count of 2
     * the label reads "2 Applied". A null binding does nothing.
     */
    private fun setHeaderData(
        bindHeader: FiltersBottomSheetHeaderBinding?
    ) {


        bindHeader?.tvFiltersApplied?.visibility = View.GONE
        if (filterAppliedCount > 0) {
            bindHeader?.tvFiltersApplied?.visibility = View.VISIBLE
            val str =
                "$filterAppliedCount Applied"
            bindHeader?.tvFiltersApplied?.text = str
        }

    }

    /**
     * Listeners are attached only if bind is non-null when this runs. If it runs before the
     * binding exists, none of these views respond to taps.
     */
    private fun setUpClickListeners() {
        // The close event carries the same route and date keys as the sort event but no
        // sort_label.
        bind?.filtersScreenHeader?.tvFiltersClose?.setOnClickListener {

            val eventObj = EventMaster();
            if (hitEventHelper == null) hitEventHelper = HitEventHelper()
            val eventViewFrom = hitEventHelper.addKeyForEvents(
                eventObj,
                HitEventHelper.getViewFrom(),
                "Filter & Sort page"
            )
            val eventObjMobileNo = hitEventHelper.addKeyForEvents(
                eventViewFrom,
                "mobile_number",
                mobileNumber
            )
            val eventObjFromCity = hitEventHelper.addKeyForEvents(
                eventObjMobileNo,
                HitEventHelper.getFromCity(), fromCity
            )
            val eventObjToCity = hitEventHelper.addKeyForEvents(
                eventObjFromCity,
                HitEventHelper.getToCity(), toCity
            )
            val eventObjDate = hitEventHelper.addKeyForEvents(
                eventObjToCity,
                HitEventHelper.getTripDate(),
                finalDate
            )
            hitEventHelper.hitEvent("Filter Page Closed", eventObjDate)
            // The event is sent before the sheet is dismissed, so closing always logs first.
            this.dismiss()
        }

        // The button's view is passed on together with this fragment so the handler can act on
        // both.
        bind?.tvApply?.setOnClickListener {
            onApplyClicked(this, it)
        }

        bind?.tvRemoveAll?.setOnClickListener {
            onRemoveAllClicked(this, it)
        }

        bind?.tvViewBoardingPoint?.setOnClickListener {
            onViewBoardingPointClicked(this, it)
        }

        bind?.tvViewDropPoint?.setOnClickListener {
            onViewDropPointClicked(this, it)
        }
    }

}
