package com.weltavik.zingbus.filtersModule.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.databinding.FiltersBottomSheetArrivalTimeBinding
import com.weltavik.zingbus.databinding.FiltersBottomSheetBinding
import com.weltavik.zingbus.filtersModule.manager.FilterSelectedClickListener
import com.weltavik.zingbus.filtersModule.model.FilterApplyModel
import com.weltavik.zingbus.filtersModule.model.FilteringStation

/**
 * Bottom sheet for sort and filter choices. The no-argument constructor is there because Android
 * recreates fragments through it, and a recreated sheet then starts with the default field values,
 * not the ones passed to the other constructor.
 */
class FiltersBottomSheetV2 : BottomSheetDialogFragment {

    var bind: FiltersBottomSheetBinding? = null
    var isOTG = false
    var isAc = false
    var isSleeper = false
    var isSeater = false
    var isEarlyDT = false
    var isMorningDT = false
    var isAfternoonDT = false
    var isEveningDT = false
    /**
     * These four flags mirror the arrival slots. setArrivalContainer seeds them from
     * filterApplyModel and flips them on each tap.
     */
    var isEarlyAT = false
    var isMorningAT = false
    var isAfternoonAT = false
    var isEveningAT = false
    var isLiveTracking = false
    var chipSortValue = -1
    var fromCity: String = ""
    var toCity: String = ""
    var finalDate: String = ""
    var mobileNumber = ""
    var hitEventHelper: HitEventHelper = HitEventHelper()
    var filterSelectedInterface: FilterSelectedClickListener? = null
    var filterApplyModel: FilterApplyModel? = null
    var boardStation: ArrayList<FilteringStation>? = null
    var dropStation: ArrayList<FilteringStation>? = null
    var boardCount: Int = 0
    var dropCount: Int = 0
    var filterAppliedCount: Int = 0

    constructor()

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
        finalDate:String,
        mobileNumber: String
    ) {
        this.filterSelectedInterface = filterSelectedInterface
        this.filterApplyModel = filterApplyModel
        this.boardStation = boardStationList
        this.dropStation = dropStationList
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
        // This style must be set in onCreate, because the dialog that uses it is built after
        // onCreate returns.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot stays false because the fragment attaches the returned root view itself.
        bind =
            DataBindingUtil.inflate(
                inflater,
                R.layout.filters_bottom_sheet,
                container,
                false
            )
        return bind?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet opened with no model, or recreated through the no-argument constructor, gets an
        // empty FilterApplyModel. The set-up calls below then read a non-null model.
        if (filterApplyModel == null)
            filterApplyModel = FilterApplyModel()
        setHeaderData(bind?.filtersScreenHeader)
        setSortByContainerData(bind?.sortTypeContainer)
        setBusTypeContainerData(bind?.busTypeContainer)
        setSeatTypeContainerData(bind?.seatTypeContainer)
        setSingleSeatsContainerData(bind?.singleSeatsTypeContainer)
        setSpecialFeaturesContainer(bind?.specialFeaturesContainer)
        setAcContainer(bind?.acContainer)

        // With the no-argument constructor fromCity and toCity stay empty, so these headers show
        // only the fixed text.
        val departureTypeHeaderToCity = "Departure Time from $fromCity"
        bind?.departureTimeTypeHeader?.text = departureTypeHeaderToCity
        val arrivalTypeHeaderToCity = "Arrival Timing at $toCity"
        bind?.arrivalTimeTypeHeader?.text = arrivalTypeHeaderToCity

        setDepartureContainer(bind?.departureTimeContainer)
        setArrivalContainer(bind?.arrivalTimeContainer)
        setUpClickListeners()
        setBoardingAdapter(false)
        setDropAdapter(false)
    }

    private fun setArrivalContainer(ui: FiltersBottomSheetArrivalTimeBinding?) {
        // Saved arrival slots are restored only when isArrival is true. Otherwise every slot
        // starts unselected, whatever arrivalFilter holds.
        if (filterApplyModel?.isArrival != null && filterApplyModel?.isArrival == true) {
            // arrivalFilter entries 0, 1, 2 and 3 match the early, morning, afternoon and evening
            // slots. Any other value is ignored here.
            if (filterApplyModel?.arrivalFilter?.contains(0) == true) {
                isEarlyAT = true
                ui?.rlEarly?.setBackgroundResource(R.drawable.ic_filter_background_selected)
                ui?.tvEarlyLabel?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                ui?.tvEarlyDsc?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
            }
            if (filterApplyModel?.arrivalFilter?.contains(1) == true) {
                isMorningAT = true
                ui?.rlMorning?.setBackgroundResource(R.drawable.ic_filter_background_selected)
                ui?.tvMorningLabel?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                ui?.tvMorningDsc?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
            }
            if (filterApplyModel?.arrivalFilter?.contains(2) == true) {
                isAfternoonAT = true
                ui?.rlAfterNoon?.setBackgroundResource(R.drawable.ic_filter_background_selected)
                ui?.tvAfterNoonLabel?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                ui?.tvAfterNoonDsc?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
            }
            if (filterApplyModel?.arrivalFilter?.contains(3) == true) {
                isEveningAT = true
                ui?.rlEvening?.setBackgroundResource(R.drawable.ic_filter_background_selected)
                ui?.tvEveningLabel?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                ui?.tvEveningDsc?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
            }
        }

        // Each tap toggles the slot between its selected and unselected looks. Only selecting
        // sends an analytics event; deselecting sends none.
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
                var eventMaster = EventMaster()
                if (hitEventHelper == null) {
                    hitEventHelper = HitEventHelper()
                }
                // Each addKeyForEvents call returns the event to use for the next call, so the
                // result must be reassigned every time.
                eventMaster =
                    hitEventHelper.addKeyForEvents(
                        eventMaster,
                        HitEventHelper.getViewFrom(),
                        "Filter & Sort page"
                    )
                eventMaster =
                    hitEventHelper.addKeyForEvents(
                        eventMaster,
                        "mobile_number",
                        mobileNumber
                    )
                eventMaster = hitEventHelper.addKeyForEvents(
                    eventMaster,
                    HitEventHelper.getFromCity(),
                    fromCity
                )
                eventMaster =
                    hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getToCity(), toCity)
                // The label sent is the slot's shown description text, so changing that text
                // changes the reported value.
                eventMaster =
                    hitEventHelper.addKeyForEvents(
                        eventMaster,
                        "filter_label",
                        ui.tvEarlyDsc.text.toString()
                    )
                eventMaster = hitEventHelper.addKeyForEvents(
                    eventMaster,
                    "filter_section",
                    "Arrival Time"
                )
                eventMaster = hitEventHelper.addKeyForEvents(
                    eventMaster,
                    HitEventHelper.getTripDate(),
                    finalDate
                )
                // The event goes out when the slot is tapped, before any filter is applied.
                hitEventHelper.hitEvent("Filter Page Filter selected", eventMaster)
            }
        }
        // The other three slots hand the binding and the tapped view to their own handlers.
        ui?.rlMorning?.setOnClickListener {
            onMorningArrivalClick(ui, it)
        }
        ui?.rlAfterNoon?.setOnClickListener {
            onAfternoonArrivalClick(ui, it)
        }
        ui?.rlEvening?.setOnClickListener {
            onEveningArrivalClick(ui, it)
        }

    }

}
