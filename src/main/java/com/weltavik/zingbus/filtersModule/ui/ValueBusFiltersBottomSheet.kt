package com.weltavik.zingbus.filtersModule.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.databinding.FiltersBottomSheetArrivalTimeBinding
import com.weltavik.zingbus.databinding.FiltersBottomSheetValuebusBinding
import com.weltavik.zingbus.filtersModule.manager.FilterSelectedClickListener
import com.weltavik.zingbus.filtersModule.model.FilterApplyModel
import com.weltavik.zingbus.filtersModule.model.FilteringStation
import com.weltavik.zingbus.storage.SharedPreferencesManager

import java.util.ArrayList

/**
 * The empty primary constructor lets the fragment manager recreate the sheet. Only the secondary
 * constructor fills the listener, model, station lists, counts and trip details, and a recreated
 * sheet keeps the defaults declared below.
 */
class ValueBusFiltersBottomSheet()
    : BottomSheetDialogFragment() {
    var bind: FiltersBottomSheetValuebusBinding? = null
    var isAc = false
    var isSeater = false
    var isSingleSleeper = false
    var isSemiSleeper = false
    var isSharingSleeper = false
    var isLastRowSeater = false
    var isLastRowSleeper = false
    var isEarlyDT = false
    var isMorningDT = false
    var isAfternoonDT = false
    var isEveningDT = false
    /**
     * These flags hold the arrival selection. setArrivalContainer seeds them from
     * filterApplyModel, and the arrival tile clicks flip them.
     */
    var isEarlyAT = false
    var isMorningAT = false
    var isAfternoonAT = false
    var isEveningAT = false
    var chipSortValue = -1
    var fromCity = ""
    var toCity = ""
    var finalDate = ""
    var mobileNumber = ""
    var hitEventHelper = HitEventHelper()
    var filterSelectedInterface: FilterSelectedClickListener? = null
    var filterApplyModel: FilterApplyModel? = null
    var boardStationList: ArrayList<FilteringStation>? = null
    var dropStationList: ArrayList<FilteringStation>? = null
    var boardCount = 0
    var dropCount = 0
    var filterAppliedCount = 0

    constructor(
            filterSelectedInterface: FilterSelectedClickListener?,
            filterApplyModel: FilterApplyModel?,
            boardStationList: ArrayList<FilteringStation>?,
            dropStationList: ArrayList<FilteringStation>?,
            boardCount: Int,
            dropCount: Int,
            filterAppliedCount: Int,
            fromCity: String,
            toCity: String,
            finalDate: String,
            mobileNumber: String
    ) : this() {
        this.filterSelectedInterface = filterSelectedInterface
        this.filterApplyModel = filterApplyModel
        this.boardStationList = boardStationList
        this.dropStationList = dropStationList
        this.boardCount = boardCount
        this.dropCount = dropCount
        this.filterAppliedCount = filterAppliedCount
        this.fromCity = fromCity
        this.toCity = toCity
        this.finalDate = finalDate
        this.mobileNumber = mobileNumber
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because it must be in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialog)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment attaches the returned view itself.
        bind = DataBindingUtil.inflate(
                inflater,
                R.layout.filters_bottom_sheet_valuebus,
                container,
                false
        )
        return bind?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing model is replaced by an empty FilterApplyModel so every setup step below can
        // read it.
        if (filterApplyModel == null) filterApplyModel = FilterApplyModel()
        SharedPreferencesManager.getInstance(context)
        // Setup runs in this order so every container is styled from filterApplyModel before
        // setUpClickListeners runs.
        setHeaderData(bind?.filtersScreenHeader)
        setSortByContainerData(bind?.sortTypeContainer)
        setSeatTypeContainerData(bind?.seatTypeContainer)
        setAcContainer(bind?.acContainer)
        // The city names come from the constructor. They stay empty strings, and the headers show
        // no city, when the no-arg constructor was used.
        bind?.departureTimeTypeHeader?.text = "Departure Time from $fromCity"
        bind?.arrivalTimeTypeHeader?.text = "Arrival Timing at $toCity"
        setDepartureContainer(bind?.departureTimeContainer)
        setArrivalContainer(bind?.arrivalTimeContainer)
        setUpClickListeners()
        setBoardingAdapter(false)
        setDropAdapter(false)
    }

    /**
     * Restores and wires the four arrival-time tiles. Model index 0, 1, 2 and 3 map to early,
     * morning, afternoon and evening. For example, an arrivalFilter of [1, 3] selects the morning
     * and evening tiles and sets isMorningAT and isEveningAT.
     */
    private fun setArrivalContainer(ui: FiltersBottomSheetArrivalTimeBinding?) {
        filterApplyModel?.let {
            // Arrival tiles are restored from the model only when isArrival is set. Otherwise any
            // values in arrivalFilter are ignored and all four tiles start unselected.
            if (it.isArrival) {
                // arrivalFilter?.contains(0) is null only when the list itself is null, so the
                // second call runs only on a present list; a missing list leaves every arrival
                // tile unselected.
                if (it.arrivalFilter?.contains(0) != null && it.arrivalFilter.contains(0)) {
                    isEarlyAT = true
                    ui?.rlEarly?.setBackgroundResource(R.drawable.ic_filter_background_selected)
                    ui?.tvEarlyLabel?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                    ui?.tvEarlyDsc?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                }
                if (it.arrivalFilter?.contains(1) != null && it.arrivalFilter.contains(1)) {
                    isMorningAT = true
                    ui?.rlMorning?.setBackgroundResource(R.drawable.ic_filter_background_selected)
                    ui?.tvMorningLabel?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                    ui?.tvMorningDsc?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                }
                if (it.arrivalFilter?.contains(2) != null && it.arrivalFilter.contains(2)) {
                    isAfternoonAT = true
                    ui?.rlAfterNoon?.setBackgroundResource(R.drawable.ic_filter_background_selected)
                    ui?.tvAfterNoonLabel?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                    ui?.tvAfterNoonDsc?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                }
                if (it.arrivalFilter?.contains(3) != null && it.arrivalFilter.contains(3)) {
                    isEveningAT = true
                    ui?.rlEvening?.setBackgroundResource(R.drawable.ic_filter_background_selected)
                    ui?.tvEveningLabel?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                    ui?.tvEveningDsc?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                }
            }
        }

        // Each tile toggles its flag and style on click. The analytics event fires only when a
        // tile becomes selected, never when it is cleared, so deselection is not reported.
        ui?.rlEarly?.setOnClickListener {
            if (isEarlyAT) {
                isEarlyAT = false
                // Unselected text uses two colours, Text_black_4 for the label and CheckoutGray
                // for the description. The selected state uses chipStrokeSelected for both.
                ui.rlEarly.setBackgroundResource(R.drawable.ic_filter_background_unselected)
                ui.tvEarlyLabel.setTextColor(resources.getColor(R.color.Text_black_4))
                ui.tvEarlyDsc.setTextColor(resources.getColor(R.color.CheckoutGray))
            } else {
                isEarlyAT = true
                ui.rlEarly.setBackgroundResource(R.drawable.ic_filter_background_selected)
                ui.tvEarlyLabel.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                ui.tvEarlyDsc.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                // The event carries the tile's description text as filter_label under the "Arrival
                // Time" section, so changing the description text in the layout changes what is
                // reported.
                var eventMaster = EventMaster()
                if (hitEventHelper == null) hitEventHelper = HitEventHelper()
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getViewFrom(), "Filter & Sort page")
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "mobile_number", mobileNumber)
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getFromCity(), fromCity)
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getToCity(), toCity)
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "filter_label", ui.tvEarlyDsc.text.toString())
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "filter_section", "Arrival Time")
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getTripDate(), finalDate)
                hitEventHelper.hitEvent("Filter Page Filter selected", eventMaster)
            }
        }
        ui?.rlMorning?.setOnClickListener { v: View? ->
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
                var eventMaster = EventMaster()
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getViewFrom(), "Filter & Sort page")
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "mobile_number", mobileNumber)
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getFromCity(), fromCity)
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getToCity(), toCity)
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "filter_label", ui.tvMorningDsc.text.toString())
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "filter_section", "Arrival Time")
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getTripDate(), finalDate)
                hitEventHelper.hitEvent("Filter Page Filter selected", eventMaster)
            }
        }
        ui?.rlAfterNoon?.setOnClickListener { v: View? ->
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
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getViewFrom(), "Filter & Sort page")
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "mobile_number", mobileNumber)
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getFromCity(), fromCity)
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getToCity(), toCity)
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "filter_label", ui.tvAfterNoonDsc.text.toString())
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "filter_section", "Arrival Time")
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getTripDate(), finalDate)
                hitEventHelper.hitEvent("Filter Page Filter selected", eventMaster)
            }
        }
        ui?.rlEvening?.setOnClickListener { v: View? ->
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
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getViewFrom(), "Filter & Sort page")
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "mobile_number", mobileNumber)
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getFromCity(), fromCity)
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getToCity(), toCity)
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "filter_label", ui.tvEveningDsc.text.toString())
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "filter_section", "Arrival Time")
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getTripDate(), finalDate)
                hitEventHelper.hitEvent("Filter Page Filter selected", eventMaster)
            }
        }
    }
}
