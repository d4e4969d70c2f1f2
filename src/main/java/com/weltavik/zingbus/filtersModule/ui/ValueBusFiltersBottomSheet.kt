/*
 * Presents a bottom-sheet dialog where the user picks a sort order, seat types, AC, departure and
 * arrival time slots and boarding or drop stations, then reports the result to a
 * FilterSelectedClickListener. The secondary constructor stores the previously applied
 * FilterApplyModel, the station lists, counts and route details. onViewCreated copies that model
 * into per-option boolean fields and matching chip or tile styles. Click listeners flip those
 * booleans, restyle the view and send analytics through one shared HitEventHelper, and EventBus
 * messages received between onStart and onDestroyView merge station choices into the lists. Apply
 * builds a new FilterApplyModel only from the booleans, chipSortValue and station isSelected
 * flags, passes it to the listener and dismisses.
 */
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
import com.weltavik.zingbus.databinding.FiltersBottomSheetDepartureTimeBinding
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.weltavik.zingbus.databinding.FiltersBottomSheetAcBinding
import com.weltavik.zingbus.databinding.FiltersBottomSheetSeatTypeVbBinding
import com.google.android.material.chip.Chip
import com.weltavik.zingbus.databinding.FiltersBottomSheetHeaderBinding
import com.weltavik.zingbus.databinding.FiltersBottomSheetSortTypeBinding
import org.greenrobot.eventbus.EventBus
import com.weltavik.zingbus.filtersModule.manager.FilterBoardingPointDropPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Collections
import android.content.Intent
import com.google.gson.Gson
import com.weltavik.zingbus.activity.DetailActivity
import com.weltavik.zingbus.adapter.BoardingPointDropPointFiltersAdapter

/**
 * The no-argument primary constructor is the one the fragment framework can call. All inputs
 * arrive through the secondary constructor as plain field assignments, with no arguments Bundle,
 * so an instance made through the primary constructor alone starts with empty strings, null lists
 * and zero counts.
 */
class ValueBusFiltersBottomSheet()
    : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView and read through safe calls everywhere, so any helper that runs before
     * inflation, or after the view is gone, simply leaves the views alone.
     */
    var bind: FiltersBottomSheetValuebusBinding? = null
    /**
     * Selection state of the AC chip. setAcContainer seeds it from filterApplyModel.isAc, the chip
     * listener flips it, and Apply copies it into the new model's isAc.
     */
    var isAc = false
    /**
     * The six seat flags map to fixed codes both when restoring and on Apply: isSeater 7,
     * isSemiSleeper 21, isSingleSleeper 22, isSharingSleeper 23, isLastRowSeater 24,
     * isLastRowSleeper 25. A code changed in setSeatTypeContainerData but not in the Apply
     * handler, or the other way round, stops an applied filter from being restored.
     */
    var isSeater = false
    var isSingleSleeper = false
    var isSemiSleeper = false
    var isSharingSleeper = false
    var isLastRowSeater = false
    var isLastRowSleeper = false
    /**
     * Departure slot flags, each tied to a slot code: Early 0, Morning 1, Afternoon 2, Evening 3.
     * setDepartureContainer reads these codes from departureFilter and the Apply handler writes
     * them back in that order.
     */
    var isEarlyDT = false
    var isMorningDT = false
    var isAfternoonDT = false
    var isEveningDT = false
    /**
     * Arrival slot flags using the same codes as departure, 0 to 3 for Early, Morning, Afternoon
     * and Evening, read from and written to arrivalFilter.
     */
    var isEarlyAT = false
    var isMorningAT = false
    var isAfternoonAT = false
    var isEveningAT = false
    /**
     * -1 means no sort chip is checked; 1 to 4 are the chipList positions plus one of the
     * cheapest, fastest, early-departure and late-departure chips. Apply sets isSortType and
     * sortVAlue only when this is not -1.
     */
    var chipSortValue = -1
    /**
     * The route, trip date and mobile number stored here feed the section headers, every analytics
     * payload, both station adapters and the extras sent to DetailActivity.
     */
    var fromCity = ""
    var toCity = ""
    var finalDate = ""
    var mobileNumber = ""
    /**
     * One helper instance serves every listener. Its addKeyForEvents returns the EventMaster, so
     * each result is reassigned or nested into the next call to build one payload before hitEvent
     * sends it.
     */
    var hitEventHelper = HitEventHelper()
    /**
     * Receives filterApplyClicked or filterRemoveAllClicked. When it is null, Apply and Remove All
     * still log their events and dismiss the sheet but notify nobody.
     */
    var filterSelectedInterface: FilterSelectedClickListener? = null
    /**
     * On entry, the filters already applied, used to pre-select the UI. onViewCreated replaces
     * null with a default instance, and Apply replaces the reference with a freshly built model
     * before handing it to the listener.
     */
    var filterApplyModel: FilterApplyModel? = null
    /**
     * The station lists are held by reference. setBoardingAdapter, setDropAdapter and
     * onMessageEvent change isSelected on these same objects and may append entries, and Apply
     * reads the flags back from them.
     */
    var boardStationList: ArrayList<FilteringStation>? = null
    var dropStationList: ArrayList<FilteringStation>? = null
    /**
     * Totals compared against 5 when the adapters are set up, to decide whether a View more link
     * appears and how many extra points it names. They come from the caller and are not derived
     * from the list sizes.
     */
    var boardCount = 0
    var dropCount = 0
    /**
     * Shown in the header as N Applied when above zero; zero or a negative value hides the badge.
     */
    var filterAppliedCount = 0

    /**
     * Each parameter is copied to the same-named field and no view is touched, so this can run
     * well before onViewCreated reads the fields.
     */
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

    /**
     * setStyle has to run here, before the dialog is created, so the bottom sheet is built with
     * the CustomBottomSheetDialog theme.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialog)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog fragment attaches the returned root itself; the
        // binding is kept in bind for every later view lookup.
        bind = DataBindingUtil.inflate(
                inflater,
                R.layout.filters_bottom_sheet_valuebus,
                container,
                false
        )
        return bind?.root
    }

    /**
     * Setup order matters: the null model is replaced first so every restore helper has an object
     * to read, each section helper restores its selection before wiring its listeners, and the two
     * adapters run last with false so station flags are rebuilt from filterApplyModel.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (filterApplyModel == null) filterApplyModel = FilterApplyModel()
        SharedPreferencesManager.getInstance(context)
        // The header runs first so the applied-count badge reflects filterAppliedCount before the
        // sections below are drawn.
        setHeaderData(bind?.filtersScreenHeader)
        setSortByContainerData(bind?.sortTypeContainer)
        setSeatTypeContainerData(bind?.seatTypeContainer)
        setAcContainer(bind?.acContainer)
        // The time headers name the cities, so a trip with fromCity A and toCity B reads Departure
        // Time from A and Arrival Timing at B.
        bind?.departureTimeTypeHeader?.text = "Departure Time from $fromCity"
        bind?.arrivalTimeTypeHeader?.text = "Arrival Timing at $toCity"
        setDepartureContainer(bind?.departureTimeContainer)
        setArrivalContainer(bind?.arrivalTimeContainer)
        setUpClickListeners()
        // false makes both adapter builders reset station selection from filterApplyModel before
        // showing the lists, instead of keeping whatever flags the lists carried in.
        setBoardingAdapter(false)
        setDropAdapter(false)
    }

    /**
     * Restores the four arrival tiles from filterApplyModel, then attaches a toggle listener to
     * each. A selected tile gets the selected background and chipStrokeSelected on both texts; a
     * cleared one gets the unselected background, Text_black_4 on the label and CheckoutGray on
     * the description.
     */
    private fun setArrivalContainer(ui: FiltersBottomSheetArrivalTimeBinding?) {
        filterApplyModel?.let {
            // Tiles are pre-selected only when isArrival is set; otherwise arrivalFilter is not
            // consulted and all four arrival flags stay false.
            if (it.isArrival) {
                // The first test guards against a null list before contains runs. For example
                // arrivalFilter [1, 3] selects the Morning and Evening tiles and sets isMorningAT
                // and isEveningAT, leaving Early and Afternoon cleared.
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

        // Each tap flips isEarlyAT and swaps the tile between the two styles. Only the select
        // branch logs an analytics event; clearing a tile is silent.
        ui?.rlEarly?.setOnClickListener {
            if (isEarlyAT) {
                isEarlyAT = false
                ui.rlEarly.setBackgroundResource(R.drawable.ic_filter_background_unselected)
                ui.tvEarlyLabel.setTextColor(resources.getColor(R.color.Text_black_4))
                ui.tvEarlyDsc.setTextColor(resources.getColor(R.color.CheckoutGray))
            } else {
                isEarlyAT = true
                ui.rlEarly.setBackgroundResource(R.drawable.ic_filter_background_selected)
                ui.tvEarlyLabel.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                ui.tvEarlyDsc.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                // Builds the payload key by key: view-from page, mobile number, from and to city,
                // filter_label taken from the tile's description text, filter_section Arrival Time
                // and trip date, then sends it as Filter Page Filter selected.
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
        // Same toggle as the Early tile, driving isMorningAT and logging the Morning description
        // text as filter_label.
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
                // Starts a fresh EventMaster on every selection, so no keys carry over from an
                // earlier tap.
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
        // Same toggle for the Afternoon arrival tile, driving isAfternoonAT and logging its
        // description text.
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
        // Same toggle for the Evening arrival tile, driving isEveningAT and logging its
        // description text.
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

//    endregion

    //region initialize departure time
    private fun setDepartureContainer(ui: FiltersBottomSheetDepartureTimeBinding?) {
        // highlight the chips already selected in the applied filter
        if (filterApplyModel?.isDeparture != null) {
            // Pre-selection happens only when isDeparture is true; the outer null check together
            // with this test skips both a null and a false flag.
            if (filterApplyModel?.isDeparture == true) {
                // Comparing with true turns a null departureFilter into false, so a missing list
                // selects nothing. For example departureFilter [0, 2] lights the Early and
                // Afternoon tiles and sets isEarlyDT and isAfternoonDT.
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

        // Toggles isEarlyDT and the tile style. As with arrival, only selecting logs an event, and
        // its filter_section is Departure Time.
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

                // The payload keys follow the same order as every other filter event, and
                // filter_label takes the tile's description text rather than its label text.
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
        // Same toggle for the Morning departure tile, driving isMorningDT and logging the Morning
        // description.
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
        // Same toggle for the Afternoon departure tile, driving isAfternoonDT and logging the
        // Afternoon description.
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
        // Same toggle for the Evening departure tile, driving isEveningDT and logging the Evening
        // description.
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

    /**
     * Toggles the afternoon departure tile of the given sheet through the given binding, matching
     * the inline rlAfterNoon listener in setDepartureContainer: the same styles, the same
     * isAfternoonDT flag and, on selection only, the same Departure Time event. Every field is
     * reached through filtersBottomSheet rather than this.
     */
    private fun onDepartureAfternoonClick(
        filtersBottomSheet: ValueBusFiltersBottomSheet,
        dTBinding: FiltersBottomSheetDepartureTimeBinding,
        view: View
    ) {
        if (filtersBottomSheet.isAfternoonDT) {
            filtersBottomSheet.isAfternoonDT = false
            dTBinding.rlAfterNoon.setBackgroundResource(R.drawable.ic_filter_background_unselected)
            dTBinding.tvAfterNoonLabel.setTextColor(filtersBottomSheet.resources.getColor(R.color.Text_black_4))
            dTBinding.tvAfterNoonDsc.setTextColor(filtersBottomSheet.resources.getColor(R.color.CheckoutGray))

        } else {
            filtersBottomSheet.isAfternoonDT = true
            dTBinding.rlAfterNoon.setBackgroundResource(R.drawable.ic_filter_background_selected)
            dTBinding.tvAfterNoonLabel.setTextColor(filtersBottomSheet.resources.getColor(R.color.chipStrokeSelected))
            dTBinding.tvAfterNoonDsc.setTextColor(filtersBottomSheet.resources.getColor(R.color.chipStrokeSelected))
            // eventMaster only seeds the chain; master holds each returned EventMaster so the next
            // key is added to it, and the final master is what hitEvent receives.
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
            master = filtersBottomSheet.hitEventHelper!!.addKeyForEvents(master, "filter_label", dTBinding.tvAfterNoonDsc.getText().toString())
            master = filtersBottomSheet.hitEventHelper!!.addKeyForEvents(master, "filter_section", "Departure Time")
            master = filtersBottomSheet.hitEventHelper!!.addKeyForEvents(master, HitEventHelper.getTripDate(), filtersBottomSheet.finalDate)
            filtersBottomSheet.hitEventHelper!!.hitEvent("Filter Page Filter selected", master)
        }
    }

    /**
     * Evening counterpart of onDepartureAfternoonClick, acting on isEveningDT and the rlEvening
     * tile of the given binding, with the same styles and the same selection-only event.
     */
    private fun onDepartureEveningClick(
        filtersBottomSheet: ValueBusFiltersBottomSheet,
        dTBinding: FiltersBottomSheetDepartureTimeBinding,
        view: View
    ) {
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

    /**
     * Builds the AC chip's selected and cleared color sets, restores the chip from isAc, then
     * attaches a toggle listener that logs an event only when the chip is switched on.
     */
    private fun setAcContainer(filtersBottomSheetBinding: FiltersBottomSheetAcBinding?) {
        // Each ColorStateList here pairs the single state enabled with one color, so an enabled
        // chip shows that color. The four lists are the selected stroke, the cleared stroke, the
        // selected fill and a white fill.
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

        // Restores the selected look only when isAc is true; false or null leaves the chip as the
        // layout defines it and the isAc field false.
        if (filterApplyModel?.isAc != null) {
            if (filterApplyModel?.isAc == true) {
                //AC
                filtersBottomSheetBinding?.chipAC?.isChecked = true
                isAc = true
                filtersBottomSheetBinding?.chipAC?.isChipIconVisible = false
                filtersBottomSheetBinding?.chipAC?.chipStrokeColor = chipBgStates_AC
                filtersBottomSheetBinding?.chipAC?.chipBackgroundColor = chipSelectBg
                filtersBottomSheetBinding?.chipAC?.setTextColor(resources.getColor(R.color.chipStrokeSelected))

            }
        }


        // Without a binding no listener is attached, so the AC choice keeps its restored value.
        if (filtersBottomSheetBinding != null) {
            filtersBottomSheetBinding.chipAC?.setOnClickListener { view ->
                if (isAc) {
                    // Clearing shows the chip icon again, restores the unselected stroke and white
                    // fill and switches the text back to Text_black_4.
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
                    // Logged only when AC is switched on, with filter_label from the chip text and
                    // filter_section AC, after the common view-from, mobile and city keys.
                    val eventMaster = EventMaster()
                    if (hitEventHelper == null) hitEventHelper = HitEventHelper()
                    var master = hitEventHelper!!.addKeyForEvents(
                        eventMaster,
                        HitEventHelper.getViewFrom(),
                        "Filter & Sort page"
                    )
                    master = hitEventHelper!!.addKeyForEvents(master, "mobile_number", mobileNumber)
                    master = hitEventHelper!!.addKeyForEvents(master, HitEventHelper.getFromCity(), fromCity)
                    master = hitEventHelper!!.addKeyForEvents(master, HitEventHelper.getToCity(), toCity)
                    master = hitEventHelper!!.addKeyForEvents(
                        master,
                        "filter_label",
                        filtersBottomSheetBinding.chipAC.getText().toString()
                    )
                    master = hitEventHelper!!.addKeyForEvents(master, "filter_section", "AC")
                    master = hitEventHelper!!.addKeyForEvents(master, HitEventHelper.getTripDate(), finalDate)
                    hitEventHelper!!.hitEvent("Filter Page Filter selected", master)
                }
            }
        }
    }

    /**
     * Restores the six seat-type chips from seatTypeFilter and attaches a toggle listener to each.
     * The codes tested here, 7 and 21 to 25, are the same codes Apply writes, so a filter applied
     * earlier comes back with the same chips checked.
     */
    private fun setSeatTypeContainerData(bindingSeatTypeVb: FiltersBottomSheetSeatTypeVbBinding?) {
        // All four color lists share this one-state array, so each maps an enabled chip to a
        // single color.
        val isEnabled = arrayOf(intArrayOf(android.R.attr.state_enabled))

        // Colors stay null when the fragment is not attached to an activity
        val isSelected = activity?.let { intArrayOf(ContextCompat.getColor(it, R.color.chipStrokeSelected)) }
        val isSelectedStroke = ColorStateList(isEnabled, isSelected)
        val isUnselected = activity?.let { intArrayOf(ContextCompat.getColor(it, R.color.chipStrokeUnselected)) }
        val isUnSelectedStroke = ColorStateList(isEnabled, isUnselected)
        val isSelectedBackColors = activity?.let { intArrayOf(ContextCompat.getColor(it, R.color.chipSolidSelected)) }
        val isSelectedBack = ColorStateList(isEnabled, isSelectedBackColors)
        val isUnselectedBackColors = activity?.let { intArrayOf(ContextCompat.getColor(it, R.color.white)) }
        val isUnSelectedBack = ColorStateList(isEnabled, isUnselectedBackColors)

        // Chips are restored only when isSeatType is true. With seatTypeFilter [7, 24], for
        // example, the seater and last-row seater chips are checked and isSeater and
        // isLastRowSeater set; the other four stay cleared.
        if (filterApplyModel?.isSeatType != null) {
            if (filterApplyModel?.isSeatType == true) {
                // contains(...) == true treats a null seatTypeFilter as no match, so a missing
                // list restores no chip.
                if (filterApplyModel?.seatTypeFilter?.contains(7) == true) {
                    bindingSeatTypeVb?.chipSeater?.isChecked = true
                    isSeater = true
                    bindingSeatTypeVb?.chipSeater?.isChipIconVisible = false
                    bindingSeatTypeVb?.chipSeater?.setChipStrokeColor(isSelectedStroke)
                    bindingSeatTypeVb?.chipSeater?.chipBackgroundColor = isSelectedBack
                    bindingSeatTypeVb?.chipSeater?.setTextColor(this.resources.getColor(R.color.chipStrokeSelected))
                }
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
            // Each tap flips isSeater and swaps checked state, icon visibility, stroke, fill and
            // text color together; only switching it on logs an event.
            if (isSeater) {
                bindingSeatTypeVb.chipSeater.isChecked = false
                bindingSeatTypeVb.chipSeater.isChipIconVisible = true
                isSeater = false
                bindingSeatTypeVb.chipSeater.setChipStrokeColor(isUnSelectedStroke)
                bindingSeatTypeVb.chipSeater.chipBackgroundColor = isUnSelectedBack
                bindingSeatTypeVb.chipSeater.setTextColor(this.resources.getColor(R.color.Text_black_4))
            } else {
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
                // The nested calls run innermost first, so keys are added as view-from, mobile
                // number, from city, to city, filter_label, filter_section Seat Type and trip
                // date, the same payload the sequential chains build elsewhere.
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
                                    ), "filter_label", bindingSeatTypeVb.chipSeater.text.toString()
                                ), "filter_section", "Seat Type"
                            ), HitEventHelper.getTripDate(), finalDate
                        )
                    )
                }
            }
        }
        // Same toggle and event for the semi-sleeper chip, driving isSemiSleeper; filter_label is
        // the chip's own text.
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
        // Same toggle and event for the single-sleeper chip, driving isSingleSleeper.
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
        // Same toggle and event for the sharing-sleeper chip, driving isSharingSleeper.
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
        // Same toggle and event for the last-row seater chip, driving isLastRowSeater.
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
        // Same toggle and event for the last-row sleeper chip, driving isLastRowSleeper.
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

    /**
     * Same toggle as the inline semi-sleeper listener, but with the binding and the four color
     * lists passed in. The cleared branch applies the unselected stroke and fill and Text_black_4;
     * the selected branch applies the selected ones and logs a Seat Type event.
     */
    private fun toggleSemiSleeperChip(view: FiltersBottomSheetSeatTypeVbBinding, colorStateUnSelectList: ColorStateList, backColorStateUnSelectList: ColorStateList, colorStateList: ColorStateList, backColorStateList: ColorStateList) {
        if (isSemiSleeper) {
            view.chipSemiSleeper.isChecked = false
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
            // Each addKeyForEvents result replaces eventMaster, so the value passed to hitEvent
            // holds all seven keys.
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
            hitEventHelper.hitEvent(
                "Filter Page Filter selected",
                eventMaster
            )
        }
    }

    /**
     * Parameterised toggle for the single-sleeper chip, same pattern as toggleSemiSleeperChip but
     * driving isSingleSleeper.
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
     * Parameterised toggle for the sharing-sleeper chip, driving isSharingSleeper.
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
     * Parameterised toggle for the last-row seater chip, driving isLastRowSeater.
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
     * Parameterised toggle for the last-row sleeper chip, driving isLastRowSleeper.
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

    /**
     * onStart can run again after onStop without the view being destroyed, and EventBus rejects
     * registering the same subscriber twice, so registration is guarded; onDestroyView undoes it.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    /**
     * Sets up the single-choice sort chips: restores the chip named by sortVAlue, then listens to
     * the chip group and restyles all four chips whenever the checked chip changes, keeping
     * chipSortValue in step.
     */
    private fun setSortByContainerData(ui: FiltersBottomSheetSortTypeBinding?) {
        // List order defines the sort codes as index plus one: cheapest 1, fastest 2, early
        // departure 3, late departure 4. A chip missing from the binding is skipped, which moves
        // the later chips to lower indices.
        val chipList = ArrayList<Chip>()
        ui?.chipCheapestFirst?.let { chipList.add(it) }
        ui?.chipFastestFirst?.let { chipList.add(it) }
        ui?.chipEarlyDeparture?.let { chipList.add(it) }
        ui?.chipLateDeparture?.let { chipList.add(it) }

        // The same one-state color lists as the AC and seat-type sections, built again for the
        // sort chips.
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
        filterApplyModel?.let {

            // Only one sortVAlue can match, so at most one chip is restored; a value outside 1 to
            // 4 restores none and chipSortValue stays -1.
            if (it.isSortType) {
                if (it.sortVAlue == 1) {
                    ui?.chipCheapestFirst?.isChecked = true
                    ui?.chipCheapestFirst?.isChipIconVisible = false
                    ui?.chipCheapestFirst?.chipStrokeColor = strokeSelected
                    ui?.chipCheapestFirst?.chipBackgroundColor = backgroundSelected
                    chipSortValue = 1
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
        // Rather than mapping the reported id, the handler rescans chipList, styles the checked
        // chip as selected and every other chip as cleared, and logs a Filter Page Sort selected
        // event for the checked one.
        ui?.chipGroup?.setOnCheckedChangeListener { chipGroup, checkedId ->
            var selected = false
            // selected records whether a checked chip has been seen so far. Cleared chips reset
            // chipSortValue to -1 only before that point, so with the third chip checked, chips 0
            // and 1 set -1, chip 2 sets 3, and chip 3 leaves 3. With no chip checked the value
            // ends at -1.
            chipList.forEachIndexed { index, chip ->
                if (chipList[index].isChecked) {
                    selected = true
                    // Each branch sets chipSortValue to index plus one and builds the sort
                    // payload: view-from, mobile number, both cities, sort_label from the chip
                    // text and trip date. Unlike filter events it has no filter_section key.
                    when (index) {
                        0 -> {
                            chipList[index].isChipIconVisible = false
                            chipList[index].chipStrokeColor = strokeSelected
                            chipList[index].chipBackgroundColor = backgroundSelected
                            chipSortValue = 1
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

                        // Second chip, sort code 2, same styling and sort event.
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

                        // Third chip, sort code 3, same styling and sort event.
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

                        // Fourth chip, sort code 4, same styling and sort event.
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
                    if (!selected) {
                        chipSortValue = -1
                    }
                    // Every unchecked chip gets its icon back, the unselected stroke, white fill
                    // and Text_black_4, whether or not a checked chip came before it.
                    chipList[index].isChipIconVisible = true
                    chipList[index].chipStrokeColor = strokeUnselected
                    chipList[index].chipBackgroundColor = backgroundUnselected
                    chipList[index].setTextColor(resources.getColor(R.color.Text_black_4))
                }
            }
        }


    }

    /**
     * The applied-count badge is hidden first and shown only for a positive count, so
     * filterAppliedCount 3 shows 3 Applied and 0 shows nothing.
     */
    private fun setHeaderData(ui: FiltersBottomSheetHeaderBinding?) {
        ui?.tvFiltersApplied?.visibility = View.GONE
        if (filterAppliedCount > 0) {
            ui?.tvFiltersApplied?.visibility = View.VISIBLE
            val dataText = "$filterAppliedCount Applied"
            ui?.tvFiltersApplied?.text = dataText
        }
    }

    /**
     * Runs on the main thread for each FilterBoardingPointDropPoint posted on the default bus
     * while the sheet is registered. Type bp updates the boarding list and any other type the drop
     * list. Afterwards each existing station's isSelected reflects whether its name is in
     * event.list, and names not yet known are appended.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FilterBoardingPointDropPoint) {
        if (event.type == "bp") {
            // First pass: a station already in the list with the same name is marked selected, and
            // names with no match are collected for appending. equals with false here and == in
            // the second pass are both case-sensitive.
            val filteringStationList = ArrayList<FilteringStation>()
            for (j in event.list.indices) {
                var addInNewList = true
                // A null boardStationList yields zero iterations, so every incoming station is
                // collected, and the addAll below then has no list to add to.
                for (k in 0 until (boardStationList?.size ?: 0)) {
                    if (boardStationList?.get(k)?.name.equals(
                            event.list[j].name,
                            false
                        )
                    ) {
                        addInNewList = false
                        boardStationList?.get(k)?.isSelected = true
                    }
                }
                if (addInNewList) {
                    filteringStationList.add(event.list[j])
                }
            }
            // Appended entries are the event's own objects, keeping whatever isSelected they
            // arrived with.
            if (filteringStationList.size > 0) {
                boardStationList?.addAll(filteringStationList)
            }
            // Second pass: any station whose name is absent from event.list is cleared. Example:
            // list A selected, B, C and event B, D give A, B, C, D with B selected, A and C
            // cleared, and D keeping the flag it arrived with.
            for (j in 0 until (boardStationList?.size ?: 0)) {
                var bollSelected = false
                for (h in event.list.indices) {
                    if (event.list[h].name == boardStationList?.get(j)?.name) {
                        bollSelected = true
                        break
                    }
                }
                if (!bollSelected) {
                    boardStationList?.get(j)?.isSelected = false
                }
            }
            // true keeps the flags just computed instead of resetting them from filterApplyModel,
            // then rebuilds the adapter and the counts.
            setBoardingAdapter(true)
        } else {
            // Same two-pass merge as the boarding branch, applied to dropStationList.
            var filteringStationList = ArrayList<FilteringStation>()
            for (j in event.list.indices) {
                var addInNewList = true
                for (k in 0 until (dropStationList?.size ?: 0)) {
                    if (dropStationList?.get(k)?.name.equals(
                            event.list[j].name,
                            false
                        )
                    ) {
                        addInNewList = false
                        dropStationList?.get(k)?.isSelected = true
                    }
                }
                if (addInNewList) {
                    filteringStationList.add(event.list[j])
                }
            }
            if (filteringStationList.size > 0) {
                dropStationList?.addAll(filteringStationList)
            }
            for (j in 0 until (dropStationList?.size ?: 0)) {
                var bollSelected = false
                for (h in event.list.indices) {
                    if (event.list[h].name == dropStationList?.get(j)?.name) {
                        bollSelected = true
                        break
                    }
                }
                if (!bollSelected) {
                    dropStationList?.get(j)?.isSelected = false
                }
            }
            // true again keeps the merged drop flags rather than restoring them from the model.
            setDropAdapter(true)
        }

    }

    /**
     * Pairs with the registration in onStart; after this, station updates posted on the bus no
     * longer reach the sheet.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    private fun setUpClickListeners() {
        // Close logs Filter Page Closed with route and date and dismisses without calling the
        // listener, so choices made in the sheet are not applied.
        bind?.filtersScreenHeader?.tvFiltersClose?.setOnClickListener {
            var venueEventMaster: EventMaster? = EventMaster()
            if (hitEventHelper == null) {
                hitEventHelper = HitEventHelper()
            }
            venueEventMaster = hitEventHelper!!.addKeyForEvents(
                venueEventMaster!!,
                HitEventHelper.getViewFrom(),
                "Filter & Sort page"
            )
            venueEventMaster = hitEventHelper!!.addKeyForEvents(
                venueEventMaster!!,
                "mobile_number",
                mobileNumber
            )
            venueEventMaster = hitEventHelper!!.addKeyForEvents(
                venueEventMaster!!,
                HitEventHelper.getFromCity(),
                fromCity
            )
            venueEventMaster = hitEventHelper!!.addKeyForEvents(
                venueEventMaster!!,
                HitEventHelper.getToCity(),
                toCity
            )
            venueEventMaster = hitEventHelper?.addKeyForEvents(
                venueEventMaster!!,
                HitEventHelper.getTripDate(), finalDate
            )
            hitEventHelper!!.hitEvent("Filter Page Closed", venueEventMaster)
            dismiss()
        }
        // Apply builds a brand-new FilterApplyModel, so nothing from the model passed in carries
        // over except what the current flags and station selections reproduce. Each section starts
        // false and turns true when at least one option in it is chosen.
        bind?.tvApply?.setOnClickListener {
            filterApplyModel = FilterApplyModel()
            filterApplyModel?.isSortType = false
            // For example chipSortValue 2 gives isSortType true and sortVAlue 2; -1 leaves sorting
            // off and sortVAlue at the new model's default.
            if(chipSortValue!=-1) {
                filterApplyModel?.isSortType = true
                filterApplyModel?.sortVAlue = chipSortValue
            }
            filterApplyModel?.isSeatType = false
            // Codes are added in this fixed order regardless of tap order, so seater plus sharing
            // sleeper gives [7, 23]. The list is stored even when empty.
            val seatTypeFilterAry = ArrayList<Int>()
            if (isSeater) {
                filterApplyModel?.isSeatType = true
                seatTypeFilterAry.add(7)
            }
            if (isSemiSleeper) {
                filterApplyModel?.isSeatType = true
                seatTypeFilterAry.add(21)
            }
            if (isSingleSleeper) {
                filterApplyModel?.isSeatType = true
                seatTypeFilterAry.add(22)
            }
            if (isSharingSleeper) {
                filterApplyModel?.isSeatType = true
                seatTypeFilterAry.add(23)
            }
            if (isLastRowSeater) {
                filterApplyModel?.isSeatType = true
                seatTypeFilterAry.add(24)
            }
            if (isLastRowSleeper) {
                filterApplyModel?.isSeatType = true
                seatTypeFilterAry.add(25)
            }
            filterApplyModel?.seatTypeFilter = seatTypeFilterAry

            // isAc is copied straight from the chip flag.
            filterApplyModel?.isAc = false
            if (isAc == true) {
                filterApplyModel?.isAc = true
            }
            filterApplyModel?.isDeparture = false
            // Early plus Evening departure, for example, give departureFilter [0, 3] and
            // isDeparture true; no slot leaves an empty list and isDeparture false.
            val departureFilterAry = ArrayList<Int>()
            if (isEarlyDT == true) {
                filterApplyModel?.isDeparture = true
                departureFilterAry.add(0)
            }
            if (isMorningDT == true) {
                filterApplyModel?.isDeparture = true
                departureFilterAry.add(1)
            }
            if (isAfternoonDT == true) {
                filterApplyModel?.isDeparture = true
                departureFilterAry.add(2)
            }
            if (isEveningDT == true) {
                filterApplyModel?.isDeparture = true
                departureFilterAry.add(3)
            }
            filterApplyModel?.departureFilter = departureFilterAry

            filterApplyModel?.isArrival = false
            // Arrival uses the same 0 to 3 slot codes in the same fixed order.
            val arrivalFilterAry = ArrayList<Int>()
            if (isEarlyAT == true) {
                filterApplyModel?.isArrival = true
                arrivalFilterAry.add(0)
            }
            if (isMorningAT == true) {
                filterApplyModel?.isArrival = true
                arrivalFilterAry.add(1)
            }
            if (isAfternoonAT == true) {
                filterApplyModel?.isArrival = true
                arrivalFilterAry.add(2)
            }
            if (isEveningAT == true) {
                filterApplyModel?.isArrival = true
                arrivalFilterAry.add(3)
            }
            filterApplyModel?.arrivalFilter = arrivalFilterAry

            // Collects the selected station objects themselves from boardStationList; a null list
            // gives an empty boardFilter and isBoardFilter false.
            var boardingFilterAry = ArrayList<FilteringStation>()
            filterApplyModel?.isBoardFilter = false
            for (i in 0 until (boardStationList?.size ?: 0)) {
                if (boardStationList?.get(i)?.isSelected == true) {
                    filterApplyModel?.isBoardFilter = true
                    boardingFilterAry.add(boardStationList?.get(i) ?: FilteringStation())
                }
            }
            filterApplyModel?.boardFilter = boardingFilterAry

            // Same collection for the drop list into dropFilter and isDropFilter.
            var dropFilterAry = ArrayList<FilteringStation>()
            filterApplyModel?.isDropFilter = false
            for (i1 in 0 until (dropStationList?.size ?: 0)) {
                if (dropStationList?.get(i1)?.isSelected == true) {
                    filterApplyModel?.isDropFilter = true
                    dropFilterAry.add(dropStationList?.get(i1) ?: FilteringStation())
                }
            }
            filterApplyModel?.dropFilter = dropFilterAry

            // The Apply tap is logged before the listener is called, whichever branch follows.
            var venueEventMaster: EventMaster? = EventMaster()
            if (hitEventHelper == null) {
                hitEventHelper = HitEventHelper()
            }
            venueEventMaster = hitEventHelper!!.addKeyForEvents(
                venueEventMaster!!,
                HitEventHelper.getViewFrom(),
                "Filter & Sort page"
            )
            venueEventMaster = hitEventHelper!!.addKeyForEvents(
                venueEventMaster!!,
                "mobile_number",
                mobileNumber
            )
            venueEventMaster = hitEventHelper!!.addKeyForEvents(
                venueEventMaster!!,
                HitEventHelper.getFromCity(),
                fromCity
            )
            venueEventMaster = hitEventHelper!!.addKeyForEvents(
                venueEventMaster!!,
                HitEventHelper.getToCity(),
                toCity
            )
            venueEventMaster = hitEventHelper?.addKeyForEvents(
                venueEventMaster!!,
                HitEventHelper.getTripDate(), finalDate
            )
            hitEventHelper!!.hitEvent("Filter Page Apply button clicked", venueEventMaster)
            // Every is* flag is false only when nothing was chosen. In that case the listener is
            // told to remove all filters, and filterApplyClicked is never called with an empty model.
            if (filterApplyModel?.isSortType == false && filterApplyModel?.isSeatType == false
                && filterApplyModel?.isDeparture == false && filterApplyModel?.isAc == false
                && filterApplyModel?.isArrival == false && filterApplyModel?.isBoardFilter == false
                && filterApplyModel?.isDropFilter == false
            ) {
                filterSelectedInterface?.filterRemoveAllClicked(false)
                dismiss()
            } else {
                // filterApplyModel is a mutable property, so Kotlin cannot smart-cast it after the
                // null check and the explicit cast is needed.
                if (filterApplyModel != null) {
                    filterSelectedInterface?.filterApplyClicked(false, filterApplyModel as FilterApplyModel)
                }
                // The sheet closes after the listener returns, on both branches.
                dismiss()
            }

        }

        // Remove All logs the tap, tells the listener and closes the sheet.
        bind?.tvRemoveAll?.setOnClickListener {
            removeAllFilters(this, it)
        }

        // Opens the station picker for boarding points. The sheet is not dismissed, so it stays
        // registered and onMessageEvent can still receive station updates.
        bind?.tvViewBoardingPoint?.setOnClickListener {
            viewMoreBoardingPoints(this, it)
        }

        // Opens the station picker for drop points, with the same effect on registration.
        bind?.tvViewDropPoint?.setOnClickListener {
            viewMoreDropPoints(this, it)
        }
    }

    // When isSelected is true the stations keep their current selection state.
    private fun setBoardingAdapter(isSelected: Boolean) {
        // With false, flags are rebuilt from filterApplyModel. With no board filter every station
        // is cleared; otherwise each station whose name matches a boardFilter name, ignoring case,
        // is set, and unmatched stations keep their current flag.
        if (!isSelected) {
            if (filterApplyModel?.isBoardFilter == null || filterApplyModel?.isBoardFilter != true) {
                for (i in 0..<(boardStationList?.size ?: 0)) {
                    boardStationList?.get(i)?.isSelected = false
                }
            } else {
                // Every pair of applied name and list entry is compared, so an applied name
                // matching two list entries that differ only in case selects both.
                for (i in 0..<(filterApplyModel?.boardFilter?.size ?: 0)) {
                    for (j in 0..<(boardStationList?.size ?: 0)) {
                        if (boardStationList?.get(j)?.name.equals(
                                filterApplyModel?.boardFilter?.get(i)?.name,
                                ignoreCase = true
                            )
                        ) {
                            boardStationList?.get(j)?.isSelected = true
                        }
                    }
                }
            }
        }
        // The adapter is created only when both a context and a list exist; otherwise null is
        // assigned and the RecyclerView has no adapter. Its callback recomputes the Selected
        // label, and the final argument is true here and false for the drop list.
        val boardingPointFiltersAdapter = context?.let { ctx ->
            boardStationList?.let { stations ->
                BoardingPointDropPointFiltersAdapter(
                    ctx,
                    stations,
                    true,
                    fromCity,
                    toCity,
                    finalDate,
                    mobileNumber,
                    true
                ) { type: String ->
                    setBoardingCount()
                }
            }
        }
        bind?.rvBoarding?.adapter = boardingPointFiltersAdapter

        // Sets the label once for the current flags, before any adapter callback fires.
        setBoardingCount()

        // Uses the boardCount passed in, not the list size: 8 shows View 3 more pickup points, 6
        // shows View 1 more pickup point, and 5 or fewer hides the link.
        if (boardCount > 5) {
            bind?.tvViewBoardingPoint?.visibility = View.VISIBLE
            if (boardCount - 5 > 1) {
                bind?.tvViewBoardingPoint?.text =
                    "View " + (boardCount - 5) + " more pickup points"
            } else {
                bind?.tvViewBoardingPoint?.text =
                    "View " + (boardCount - 5) + " more pickup point"
            }
        } else {
            bind?.tvViewBoardingPoint?.visibility = View.GONE
        }
    }

    // When isSelected is true the stations keep their current selection state.
    private fun setDropAdapter(isSelected: Boolean) {
        // Same restore as the boarding list, using isDropFilter and the case-insensitive names in
        // dropFilter.
        if (!isSelected) {
            if (filterApplyModel?.isDropFilter == null || filterApplyModel?.isDropFilter != true) {
                for (i in 0..<(dropStationList?.size ?: 0)) {
                    dropStationList?.get(i)?.isSelected = false
                }
            } else {
                for (i in 0..<(filterApplyModel?.dropFilter?.size ?: 0)) {
                    for (j in 0..<(dropStationList?.size ?: 0)) {

                        if (dropStationList?.get(j)?.name.equals(
                                filterApplyModel?.dropFilter?.get(i)?.name,
                                ignoreCase = true
                            )
                        ) {
                            dropStationList?.get(j)?.isSelected = true
                        }
                    }
                }
            }
        }
        // Built like the boarding adapter, with false as the final argument; its callback
        // refreshes the drop Selected label.
        val dropPointFiltersAdapter = context?.let { ctx ->
            dropStationList?.let { stations ->
                BoardingPointDropPointFiltersAdapter(
                    ctx,
                    stations,
                    true,
                    fromCity,
                    toCity,
                    finalDate,
                    mobileNumber,
                    false
                ) { id: String ->
                    setDropCount()
                }
            }
        }
        bind?.rvDrop?.adapter = dropPointFiltersAdapter

        setDropCount()

        // dropCount 7 shows View 2 more drop points, 6 shows the singular drop point, and 5 or
        // fewer hides the link.
        if (dropCount > 5) {
            bind?.tvViewDropPoint?.visibility = View.VISIBLE
            if (dropCount - 5 > 1) {
                bind?.tvViewDropPoint?.text =
                    "View " + (dropCount - 5) + " more drop points"
            } else {
                bind?.tvViewDropPoint?.text =
                    "View " + (dropCount - 5) + " more drop point"
            }
        } else {
            bind?.tvViewDropPoint?.visibility = View.GONE
        }
    }

    /**
     * Counts stations with isSelected set, so 2 of 9 selected shows 2 Selected; zero or a null
     * list hides the label.
     */
    private fun setBoardingCount() {
        val list = boardStationList
            ?.filter { i: FilteringStation -> i.isSelected }
        if ((list?.size ?: 0) > 0) {
            bind?.boardingPointsSelected?.text = "" + list?.size + " Selected"
            bind?.boardingPointsSelected?.visibility = View.VISIBLE
        } else {
            bind?.boardingPointsSelected?.visibility = View.GONE
        }
    }

    /**
     * Same count and label logic for the drop list and dropPointsSelected.
     */
    private fun setDropCount() {
        val list = dropStationList
            ?.filter { i: FilteringStation -> i.isSelected }
        if ((list?.size ?: 0) > 0) {
            bind?.dropPointsSelected?.text = "" + list?.size + " Selected"
            bind?.dropPointsSelected?.visibility = View.VISIBLE
        } else {
            bind?.dropPointsSelected?.visibility = View.GONE
        }
    }

    /**
     * These helpers live in the companion object and take the sheet as parentInstance, reaching
     * its fields, startActivity and dismiss through that reference rather than this.
     */
    companion object {
        /**
         * Logs Filter Page Remove All button clicked with route and date, tells the listener to
         * remove all filters with false, and dismisses; the sheet's own flags and station lists
         * are left unchanged.
         */
        private fun removeAllFilters(parentInstance: ValueBusFiltersBottomSheet, view: View?) {
            var eventMaster = EventMaster()
            if (parentInstance.hitEventHelper == null) parentInstance.hitEventHelper =
                HitEventHelper()
            eventMaster = parentInstance.hitEventHelper!!.addKeyForEvents(
                eventMaster,
                HitEventHelper.getViewFrom(),
                "Filter & Sort page"
            )
            eventMaster = parentInstance.hitEventHelper!!.addKeyForEvents(
                eventMaster,
                "mobile_number",
                parentInstance.mobileNumber
            )
            eventMaster = parentInstance.hitEventHelper!!.addKeyForEvents(
                eventMaster,
                HitEventHelper.getFromCity(),
                parentInstance.fromCity
            )
            eventMaster = parentInstance.hitEventHelper!!.addKeyForEvents(
                eventMaster,
                HitEventHelper.getToCity(),
                parentInstance.toCity
            )
            eventMaster = parentInstance.hitEventHelper!!.addKeyForEvents(
                eventMaster,
                HitEventHelper.getTripDate(),
                parentInstance.finalDate
            )
            parentInstance.hitEventHelper!!.hitEvent("Filter Page Remove All button clicked", eventMaster)
            if (parentInstance.filterSelectedInterface != null) parentInstance.filterSelectedInterface!!.filterRemoveAllClicked(
                false
            )
            parentInstance.dismiss()
        }

        /**
         * Logs the tap, then opens DetailActivity with the station-picker fragment name, route,
         * date, mobile number, the whole boarding list as JSON and type bp, the value
         * onMessageEvent treats as boarding. The sheet is not dismissed.
         */
        private fun viewMoreBoardingPoints(parentInstance: ValueBusFiltersBottomSheet, view: View?) {
            var eventMaster = EventMaster()
            if (parentInstance.hitEventHelper == null) parentInstance.hitEventHelper =
                HitEventHelper()
            eventMaster = parentInstance.hitEventHelper!!.addKeyForEvents(
                eventMaster,
                HitEventHelper.getViewFrom(),
                "Filter & Sort page"
            )
            eventMaster = parentInstance.hitEventHelper!!.addKeyForEvents(
                eventMaster,
                "mobile_number",
                parentInstance.mobileNumber
            )
            eventMaster = parentInstance.hitEventHelper!!.addKeyForEvents(
                eventMaster,
                HitEventHelper.getFromCity(),
                parentInstance.fromCity
            )
            eventMaster = parentInstance.hitEventHelper!!.addKeyForEvents(
                eventMaster,
                HitEventHelper.getToCity(),
                parentInstance.toCity
            )
            eventMaster = parentInstance.hitEventHelper!!.addKeyForEvents(
                eventMaster,
                HitEventHelper.getTripDate(),
                parentInstance.finalDate
            )
            parentInstance.hitEventHelper!!.hitEvent(
                "Filter Page View More Boarding Points clicked",
                eventMaster
            )
            val intent = Intent(parentInstance.context, DetailActivity::class.java)
            // Gson serialises every station with its current fields, isSelected included, so the
            // picker receives the selection as it stands; a null list becomes the JSON text null.
            val bl = Gson().toJson(parentInstance.boardStationList)
            intent.putExtra("whichFragment", "BoardingPointDropPointFragment")
            intent.putExtra("fromCity", parentInstance.fromCity)
            intent.putExtra("toCity", parentInstance.toCity)
            intent.putExtra("finalDate", parentInstance.finalDate)
            intent.putExtra("mobileNumber", parentInstance.mobileNumber)
            intent.putExtra("boarding", bl)
            intent.putExtra("isZingbus", false)
            intent.putExtra("type", "bp")
            parentInstance.startActivity(intent)
        }

        /**
         * Drop-point twin of viewMoreBoardingPoints. The drop list travels under the same boarding
         * extra key, and its type is dp, which onMessageEvent routes to the drop branch because it
         * is not bp.
         */
        private fun viewMoreDropPoints(parentInstance: ValueBusFiltersBottomSheet, view: View?) {
            var eventMaster = EventMaster()
            if (parentInstance.hitEventHelper == null) parentInstance.hitEventHelper =
                HitEventHelper()
            eventMaster = parentInstance.hitEventHelper!!.addKeyForEvents(
                eventMaster,
                HitEventHelper.getViewFrom(),
                "Filter & Sort page"
            )
            eventMaster = parentInstance.hitEventHelper!!.addKeyForEvents(
                eventMaster,
                "mobile_number",
                parentInstance.mobileNumber
            )
            eventMaster = parentInstance.hitEventHelper!!.addKeyForEvents(
                eventMaster,
                HitEventHelper.getFromCity(),
                parentInstance.fromCity
            )
            eventMaster = parentInstance.hitEventHelper!!.addKeyForEvents(
                eventMaster,
                HitEventHelper.getToCity(),
                parentInstance.toCity
            )
            eventMaster = parentInstance.hitEventHelper!!.addKeyForEvents(
                eventMaster,
                HitEventHelper.getTripDate(),
                parentInstance.finalDate
            )
            parentInstance.hitEventHelper!!.hitEvent(
                "Filter Page View More Drop Points clicked",
                eventMaster
            )
            val intent = Intent(parentInstance.context, DetailActivity::class.java)
            // The drop list is serialised the same way, with each station's isSelected included.
            val dl = Gson().toJson(parentInstance.dropStationList)
            intent.putExtra("whichFragment", "BoardingPointDropPointFragment")
            intent.putExtra("fromCity", parentInstance.fromCity)
            intent.putExtra("toCity", parentInstance.toCity)
            intent.putExtra("finalDate", parentInstance.finalDate)
            intent.putExtra("mobileNumber", parentInstance.mobileNumber)
            intent.putExtra("boarding", dl)
            intent.putExtra("isZingbus", false)
            intent.putExtra("type", "dp")
            parentInstance.startActivity(intent)
        }
    }
}
