/*
 * Shows a bottom-sheet dialog where the user picks a sort order and trip filters, then reports the
 * choice to a FilterSelectedClickListener. The constructor receives the previously applied
 * FilterApplyModel and the boarding and drop station lists. onViewCreated then restores each
 * section from that model into boolean fields, checkbox states and chip styles, and installs click
 * handlers. Each option handler toggles its option and sends an analytics event through
 * HitEventHelper only when the option turns on. Apply builds a fresh FilterApplyModel from the
 * fields, checkboxes and station isSelected flags, and calls filterApplyClicked, or
 * filterRemoveAllClicked when nothing is chosen, before dismissing. The station lists are the
 * caller's own list objects; the restore step and onMessageEvent, which merges selections posted
 * on EventBus while the sheet is started, change their isSelected flags in place.
 */
package com.weltavik.zingbus.filtersModule.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.databinding.FiltersBottomSheetArrivalTimeBinding
import com.weltavik.zingbus.databinding.FiltersBottomSheetBinding
import com.weltavik.zingbus.filtersModule.manager.FilterSelectedClickListener
import com.weltavik.zingbus.filtersModule.model.FilterApplyModel
import com.weltavik.zingbus.filtersModule.model.FilteringStation
import com.weltavik.zingbus.databinding.FiltersBottomSheetDepartureTimeBinding
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.weltavik.zingbus.databinding.FiltersBottomSheetAcBinding
import com.weltavik.zingbus.databinding.FiltersBottomSheetSpecialFeaturesBinding
import com.weltavik.zingbus.databinding.FiltersBottomSheetBusTypeBinding
import com.weltavik.zingbus.databinding.FiltersBottomSheetSeatTypeBinding
import com.weltavik.zingbus.databinding.FiltersBottomSheetSingleSeatBinding
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.weltavik.zingbus.databinding.FiltersBottomSheetSortTypeBinding
import com.weltavik.zingbus.databinding.FiltersBottomSheetHeaderBinding
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import android.content.Intent
import com.google.gson.Gson
import com.weltavik.zingbus.activity.DetailActivity
import com.weltavik.zingbus.adapter.BoardingPointDropPointFiltersAdapter
import com.weltavik.zingbus.filtersModule.manager.FilterBoardingPointDropPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Holds the user's in-progress choices in plain fields and widget states. Nothing reaches the
 * caller until Apply or Remove All is pressed; closing the sheet drops the choices.
 */
class FiltersBottomSheetV2 : BottomSheetDialogFragment {

    /**
     * Data-binding root for filters_bottom_sheet, set in onCreateView. Every setup method reads
     * its section's nested binding through it, so nothing may run before onCreateView.
     */
    var bind: FiltersBottomSheetBinding? = null
    /**
     * Selection flags for the chip options (OTG, AC, sleeper, seater). Each is set when a saved
     * filter is restored or a chip is toggled, and onApplyClicked reads it to build the new model.
     */
    var isOTG = false
    var isAc = false
    var isSleeper = false
    var isSeater = false
    /**
     * Departure time-slot flags. Early, morning, afternoon and evening map to codes 0, 1, 2 and 3
     * in departureFilter, both when restored and when written back on Apply.
     */
    var isEarlyDT = false
    var isMorningDT = false
    var isAfternoonDT = false
    var isEveningDT = false
    /**
     * Arrival time-slot flags, using the same 0 to 3 code order as the departure flags, but for
     * arrivalFilter.
     */
    var isEarlyAT = false
    var isMorningAT = false
    var isAfternoonAT = false
    var isEveningAT = false
    /**
     * Live tracking flag, stored in specialFeatureFilter as code 11 on Apply.
     */
    var isLiveTracking = false
    /**
     * Chosen sort as 1 cheapest, 2 fastest, 3 early departure, 4 late departure, or -1 for none.
     * onApplyClicked copies it to sortVAlue only when it is not -1.
     */
    var chipSortValue = -1
    /**
     * Trip context for the header labels, the analytics keys and the extras passed to
     * DetailActivity. The no-argument constructor leaves these as empty strings.
     */
    var fromCity: String = ""
    var toCity: String = ""
    var finalDate: String = ""
    /**
     * Sent with every analytics event under the key mobile_number and passed on as an extra to the
     * station list screen.
     */
    var mobileNumber = ""
    /**
     * Builds and sends analytics events. Every handler threads a new EventMaster through its
     * addKeyForEvents calls and then calls hitEvent.
     */
    var hitEventHelper: HitEventHelper = HitEventHelper()
    /**
     * Receives the result of Apply or Remove All. All calls on it use ?., so when it is null (as
     * with the no-argument constructor) those buttons only log and dismiss.
     */
    var filterSelectedInterface: FilterSelectedClickListener? = null
    /**
     * On open, holds the previously applied filters, which are read to restore the UI.
     * onApplyClicked replaces it with a new instance built from the current selections.
     */
    var filterApplyModel: FilterApplyModel? = null
    /**
     * Boarding and drop station lists, kept by reference from the constructor. Their isSelected
     * flags are changed in place, and the caller's list objects see those changes.
     */
    var boardStation: ArrayList<FilteringStation>? = null
    var dropStation: ArrayList<FilteringStation>? = null
    /**
     * Station counts supplied by the caller. setBoardingAdapter and setDropAdapter use them, not
     * the list sizes, to decide whether to show the view-more links.
     */
    var boardCount: Int = 0
    var dropCount: Int = 0
    /**
     * Number of filters already applied, shown in the header as "N Applied" when greater than
     * zero.
     */
    var filterAppliedCount: Int = 0
    /** The sort the chips pick, as one of the SORT_TYPE_* values below; null when none is picked. */
    val sortTypeLiveData = MutableLiveData<Int?>()

    /**
     * Sort codes published through sortTypeLiveData. They have the same numbers (1 to 4) as the
     * chipSortValue codes set in the same branches of onSortChipChecked.
     */
    companion object {
        const val SORT_TYPE_PRICE = 1
        const val SORT_TYPE_DURATION = 2
        const val SORT_TYPE_DEPT_TIME_ASC = 3
        const val SORT_TYPE_DEPT_TIME_DESC = 4
    }

    /**
     * No-argument constructor, used when Android re-creates the fragment. Every field keeps its
     * default, so onViewCreated falls back to an empty FilterApplyModel and the station lists stay
     * null.
     */
    constructor()

    /**
     * Copies the caller's listener, saved model, station lists, counts and trip details into
     * fields. The lists are stored as references, not copies.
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

    /**
     * Applies CustomBottomSheetDialog here because setStyle only takes effect if it is called
     * before the dialog is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialog)
    }

    /**
     * Inflates the sheet layout through data binding without attaching it (attachToParent false),
     * stores the binding in bind and returns its root as the fragment view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bind =
            DataBindingUtil.inflate(
                inflater,
                R.layout.filters_bottom_sheet,
                container,
                false
            )
        return bind?.root
    }

    /**
     * Runs all section setup in order once the view exists. Each setter reads filterApplyModel, so
     * it must be non-null before any of them run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to an empty model, for example after the no-argument constructor, so every
        // restore check sees a model with no selections.
        if (filterApplyModel == null)
            filterApplyModel = FilterApplyModel()
        setHeaderData(bind?.filtersScreenHeader)
        setSortByContainerData(bind?.sortTypeContainer)
        setBusTypeContainerData(bind?.busTypeContainer)
        setSeatTypeContainerData(bind?.seatTypeContainer)
        setSingleSeatsContainerData(bind?.singleSeatsTypeContainer)
        setSpecialFeaturesContainer(bind?.specialFeaturesContainer)
        setAcContainer(bind?.acContainer)

        // Builds the section titles from the route. With fromCity "X" the departure header reads
        // "Departure Time from X".
        val departureTypeHeaderToCity = "Departure Time from $fromCity"
        bind?.departureTimeTypeHeader?.text = departureTypeHeaderToCity
        val arrivalTypeHeaderToCity = "Arrival Timing at $toCity"
        bind?.arrivalTimeTypeHeader?.text = arrivalTypeHeaderToCity

        setDepartureContainer(bind?.departureTimeContainer)
        setArrivalContainer(bind?.arrivalTimeContainer)
        // Registers the header close, Apply, Remove All and view-more handlers after the sections
        // are set up.
        setUpClickListeners()
        // false tells both adapters to restore selections from filterApplyModel; onMessageEvent
        // passes true instead.
        setBoardingAdapter(false)
        setDropAdapter(false)
    }

    /**
     * Restores the saved arrival slots into the isXxxAT flags and tile styling, then installs one
     * toggle handler per tile. Selected tiles use ic_filter_background_selected with
     * chipStrokeSelected text. Unselected tiles use the unselected drawable with a Text_black_4
     * label and CheckoutGray description.
     */
    private fun setArrivalContainer(ui: FiltersBottomSheetArrivalTimeBinding?) {
        // Restores only when isArrival is true; a null or false isArrival leaves every tile in its
        // layout default state and every flag false.
        if (filterApplyModel?.isArrival != null && filterApplyModel?.isArrival == true) {
            // Each slot code present in arrivalFilter marks its tile, so a saved list [1, 3]
            // restores morning and evening.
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

        // The early tile's toggle is written inline, while the other tiles delegate to
        // onArrival*Click. All four follow the same rule: deselecting only restyles, and selecting
        // also logs an event.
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
                // Each addKeyForEvents call takes the EventMaster from the previous step, and its
                // result feeds the next step. Keys are added in this order: view source,
                // mobile_number, from city, to city, filter_label, filter_section and trip date.
                // hitEvent then sends the result as "Filter Page Filter selected".
                var eventMaster = EventMaster()
                if (hitEventHelper == null) {
                    hitEventHelper = HitEventHelper()
                }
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
                // filter_label is the tile's description text as displayed, not a slot code.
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
                hitEventHelper.hitEvent("Filter Page Filter selected", eventMaster)
            }
        }
        // Passes the fragment and the non-null binding so the helper can flip the flag and restyle
        // the tile.
        ui?.rlMorning?.setOnClickListener {
            onArrivalMorningClick(this, ui, it)
        }
        ui?.rlAfterNoon?.setOnClickListener {
            onArrivalAfternoonClick(this, ui, it)
        }
        ui?.rlEvening?.setOnClickListener {
            onArrivalEveningClick(this, ui, it)
        }

    }


    /**
     * Toggles isMorningAT and the morning tile's styling. Only when the tile is being selected
     * does it log a "Filter Page Filter selected" event with filter_section "Arrival Time".
     */
    private fun onArrivalMorningClick(
        sheet: FiltersBottomSheetV2,
        binding: FiltersBottomSheetArrivalTimeBinding,
        view: View
    ) {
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
            // master1 to master7 chain the same seven keys in the same order as the inline
            // early-tile handler.
            val master = EventMaster()
            if (sheet.hitEventHelper == null) sheet.hitEventHelper = HitEventHelper()
            val master1 = sheet.hitEventHelper.addKeyForEvents(master, HitEventHelper.getViewFrom(), "Filter & Sort page")
            val master2 = sheet.hitEventHelper.addKeyForEvents(master1, "mobile_number", sheet.mobileNumber)
            val master3 = sheet.hitEventHelper.addKeyForEvents(master2, HitEventHelper.getFromCity(), sheet.fromCity)
            val master4 = sheet.hitEventHelper.addKeyForEvents(master3, HitEventHelper.getToCity(), sheet.toCity)
            val master5 = sheet.hitEventHelper.addKeyForEvents(master4, "filter_label", binding.tvMorningDsc.text.toString())
            val master6 = sheet.hitEventHelper.addKeyForEvents(master5, "filter_section", "Arrival Time")
            val master7 = sheet.hitEventHelper.addKeyForEvents(master6, HitEventHelper.getTripDate(), sheet.finalDate)
            sheet.hitEventHelper.hitEvent("Filter Page Filter selected", master7)
        }
    }

    /**
     * Afternoon counterpart of onArrivalMorningClick: it toggles isAfternoonAT and logs the tile's
     * description text on selection.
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
     * Evening counterpart: it toggles isEveningAT and logs the evening description text only when
     * the tile turns on.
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
        // Restoring depends on isDeparture being true; each code 0 to 3 in departureFilter marks
        // the early, morning, afternoon or evening tile and sets its isXxxDT flag.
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

        // Flips isEarlyDT and the tile styling. Only the selecting branch logs an event, with
        // filter_section "Departure Time".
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
                // master1 to master7 add view source, mobile_number, cities, the tile's
                // description as filter_label, the section name and the trip date, in that order.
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

        // Same toggle-and-log pattern for the morning tile, driven by isMorningDT.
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

        // Afternoon and evening departure tiles delegate to helper methods that follow the same
        // toggle rules.
        ui?.rlAfterNoon?.setOnClickListener {
            onDepartureAfternoonClick(this,ui,it)
        }

        ui?.rlEvening?.setOnClickListener {
            onDepartureEveningClick(this,ui,it)
        }
    }

    /**
     * Restores and toggles the single AC chip. Each colour list has one state (enabled) and one
     * colour: selected outline chipStrokeSelected, unselected outline chipStrokeUnselected,
     * selected fill chipSolidSelected, unselected fill white.
     */
    private fun setAcContainer(ui: FiltersBottomSheetAcBinding?) {
        // The colour is read through activity, so it depends on the fragment being attached when
        // this runs from onViewCreated.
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
        // Only isAc == true changes anything; null or false keeps the chip in its layout default
        // state and isAc false.
        if(filterApplyModel?.isAc != null){
            if(filterApplyModel?.isAc == true){
                ui?.chipAC?.isChecked = true
                isAc = true
                ui?.chipAC?.isChipIconVisible = false
                ui?.chipAC?.chipStrokeColor = strokeSelectedList
                ui?.chipAC?.chipBackgroundColor = backSelectedList
                ui?.chipAC?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
            }
        }

        // Toggles the isAc field, not the chip's own checked state; isChecked is set by hand to
        // match. A selected chip hides its icon, and an unselected one shows it again.
        ui?.chipAC?.setOnClickListener {
            if (isAc) {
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
                // The nested calls read from the inside out: the innermost call adds the
                // view-source key to a new EventMaster, and each enclosing call adds the next key,
                // ending with the trip date. filter_label is the chip text and filter_section is
                // "AC".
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

    /**
     * Restores and toggles the OTG and live-tracking chips with the same four colour lists and
     * styling rules as the AC chip.
     */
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

        // isSpecialFeature must be true before the feature codes are checked. A true flag with a
        // null specialFeatureFilter restores nothing, because of the ?: false fallback.
        if (filterApplyModel?.isSpecialFeature != null) {
            if (filterApplyModel?.isSpecialFeature == true) {

                // Feature id 10 drives the OTG chip, 11 the live tracking chip
                val isOTG = filterApplyModel?.specialFeatureFilter?.contains(10) ?: false
                if (isOTG) {
                    ui?.chipOTG?.isChecked = true
                    this.isOTG = true
                    ui?.chipOTG?.isChipIconVisible = false
                    ui?.chipOTG?.chipStrokeColor = strokeSelectedList
                    ui?.chipOTG?.chipBackgroundColor = backSelectedList
                    ui?.chipOTG?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
                }

                // The local isLiveTracking, like the local isOTG above, lives only inside this
                // block. The restore writes the fields through this., and the click handlers below
                // read the fields.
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

        // Flips the isOTG field and restyles the chip. Turning it on logs an event with the chip
        // text and filter_section "Special Features".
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
                // Inside-out chain as in the AC handler: view source first, trip date last.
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

        // Live-tracking toggle, driven by the isLiveTracking field and logged the same way as OTG
        // when it turns on.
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

    private fun onLiveTrackingClicked(
        host: FiltersBottomSheetV2,
        binding: FiltersBottomSheetSpecialFeaturesBinding,
        colorStateUnSelectList: ColorStateList,
        backColorStateUnSelectList: ColorStateList,
        colorStateList: ColorStateList,
        backColorStateList: ColorStateList,
        view: View?,
    ) {
        if (host.isLiveTracking) {
            binding.chipLiveTracking.isChecked = false
            binding.chipLiveTracking.isChipIconVisible = true
            binding.chipLiveTracking.chipStrokeColor = colorStateUnSelectList
            binding.chipLiveTracking.chipBackgroundColor = backColorStateUnSelectList
            host.isLiveTracking = false
            binding.chipLiveTracking.setTextColor(host.resources.getColor(R.color.Text_black_4))
        } else {
            binding.chipLiveTracking.isChecked = true
            host.isLiveTracking = true
            binding.chipLiveTracking.isChipIconVisible = false
            binding.chipLiveTracking.chipStrokeColor = colorStateList
            binding.chipLiveTracking.chipBackgroundColor = backColorStateList
            binding.chipLiveTracking.setTextColor(host.resources.getColor(R.color.chipStrokeSelected))

            val eventMaster = EventMaster()
            if (host.hitEventHelper == null) host.hitEventHelper = HitEventHelper()
            val eventOrderStart = host.hitEventHelper!!.addKeyForEvents(
                eventMaster, HitEventHelper.getViewFrom(), "Filter & Sort page"
            )
            val eventOrderRailzMobile = host.hitEventHelper!!.addKeyForEvents(
                eventOrderStart, "mobile_number", host.mobileNumber
            )
            val eventOrderFromCity = host.hitEventHelper!!.addKeyForEvents(
                eventOrderRailzMobile, HitEventHelper.getFromCity(), host.fromCity
            )
            val eventOrderDestinationCity = host.hitEventHelper!!.addKeyForEvents(
                eventOrderFromCity, HitEventHelper.getToCity(), host.toCity
            )
            val eventOrderStatus = host.hitEventHelper!!.addKeyForEvents(
                eventOrderDestinationCity,
                "filter_label",
                binding.chipLiveTracking.text.toString()
            )
            val eventOrderType = host.hitEventHelper!!.addKeyForEvents(
                eventOrderStatus, "filter_section", "Special Features"
            )
            var eventOrderTripDate =host.hitEventHelper!!.addKeyForEvents(eventOrderType,HitEventHelper.getTripDate(),host.finalDate)
            host.hitEventHelper!!.hitEvent("Filter Page Filter selected", eventOrderTripDate)
        }
    }

    /**
     * Single seats has no flag field; the checkbox holds the state, and onApplyClicked reads it
     * from bind.
     */
    private fun setSingleSeatsContainerData(binding: FiltersBottomSheetSingleSeatBinding?) {
        // Checks the box only when the saved model says isSingleSeat is true; otherwise the layout
        // default stays.
        if (filterApplyModel!=null&&filterApplyModel?.isSingleSeat==true){
            binding?.cbSingleSeats?.isChecked=true
        }
        // The click target is the whole row, rlSingleSeats, not only the checkbox.
        binding?.rlSingleSeats?.setOnClickListener {
            onSingleSeatsClicked(binding,this)
        }
    }

    /**
     * Logs a "Single Seats" event only when the box is about to turn on, then flips it.
     */
    private fun onSingleSeatsClicked(
        binding: FiltersBottomSheetSingleSeatBinding,
        host: FiltersBottomSheetV2
    ) {
        // The check happens before the flip, so an unchecked box means the user is selecting.
        if (!binding.cbSingleSeats.isChecked) {
            val eventMaster = EventMaster()
            if (host.hitEventHelper == null) host.hitEventHelper = HitEventHelper()
            val eventOrderStart = host.hitEventHelper!!.addKeyForEvents(
                eventMaster, HitEventHelper.getViewFrom(), "Filter & Sort page"
            )
            val eventOrderRailzMobile = host.hitEventHelper!!.addKeyForEvents(
                eventOrderStart, "mobile_number", host.mobileNumber
            )
            val eventOrderFromCity = host.hitEventHelper!!.addKeyForEvents(
                eventOrderRailzMobile, HitEventHelper.getFromCity(), host.fromCity
            )
            val eventOrderDestinationCity = host.hitEventHelper!!.addKeyForEvents(
                eventOrderFromCity, HitEventHelper.getToCity(), host.toCity
            )
            val eventOrderStatus = host.hitEventHelper!!.addKeyForEvents(
                eventOrderDestinationCity,
                "filter_label",
                binding.tvSingleSeats.text.toString()
            )
            val eventOrderType = host.hitEventHelper!!.addKeyForEvents(
                eventOrderStatus, "filter_section", "Single Seats"
            )
            var eventOrderTripDate =host.hitEventHelper!!.addKeyForEvents(eventOrderType,HitEventHelper.getTripDate(),host.finalDate)
            host.hitEventHelper!!.hitEvent("Filter Page Filter selected", eventOrderTripDate)
        }
        // Flipped last so the event above sees the state from before the click.
        binding.cbSingleSeats.isChecked = !binding.cbSingleSeats.isChecked
    }

    /**
     * Restores the seater (code 7) and sleeper (code 8) chips and installs their toggle handlers.
     */
    private fun setSeatTypeContainerData(binding: FiltersBottomSheetSeatTypeBinding?) {
        // One enabled state paired with one colour in each list below; activity?.let returns null
        // when the fragment is not attached.
        val states = arrayOf(intArrayOf(android.R.attr.state_enabled))

        // Colour lists for unselected outline, unselected white fill, selected outline and
        // selected fill, in that order. All four are passed into onSeaterClicked and
        // onSleeperClicked.
        val colorStateUnSelectList = ColorStateList(
            states,
                activity?.let { ContextCompat.getColor(it, R.color.chipStrokeUnselected) }?.let {
                    intArrayOf(
                        it
                    )
                })
        val backColorStateUnSelectList = ColorStateList(
            states,
            activity?.let { ContextCompat.getColor(it, R.color.white) }
                ?.let { intArrayOf(it) })
        val colorStateList = ColorStateList(
            states,
            activity?.let { ContextCompat.getColor(it, R.color.chipStrokeSelected) }?.let {
                intArrayOf(
                    it
                )
            })
        val backColorStateList = ColorStateList(
            states,
            activity?.let { ContextCompat.getColor(it, R.color.chipSolidSelected) }?.let {
                intArrayOf(
                    it
                )
            })
        // Restores only when a model exists and isSeatType is true. Codes 7 and 8 are the same
        // values onApplyClicked writes to seatTypeFilter.
        if (filterApplyModel!=null&&filterApplyModel?.isSeatType==true){
            // A saved list [7, 8] checks both chips and sets both isSeater and isSleeper.
            if (filterApplyModel?.seatTypeFilter?.contains(7) == true) {
                binding?.chipSeater?.isChecked = true
                isSeater = true
                binding?.chipSeater?.isChipIconVisible = false
                binding?.chipSeater?.chipStrokeColor = colorStateList
                binding?.chipSeater?.chipBackgroundColor = backColorStateList
                binding?.chipSeater?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
            }
            if (filterApplyModel?.seatTypeFilter?.contains(8) == true) {
                binding?.chipSleeper?.isChecked = true
                isSleeper = true
                binding?.chipSleeper?.isChipIconVisible = false
                binding?.chipSleeper?.chipStrokeColor = colorStateList
                binding?.chipSleeper?.chipBackgroundColor = backColorStateList
                binding?.chipSleeper?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
            }
        }
        // Both listeners reuse the colour lists built once above instead of rebuilding them on
        // each click.
        binding?.chipSeater?.setOnClickListener {
            onSeaterClicked(
            this,
            binding,
            colorStateUnSelectList,
            backColorStateUnSelectList,
            colorStateList,
            backColorStateList
            )
        }
        binding?.chipSleeper?.setOnClickListener {
            onSleeperClicked(
                this,
                binding,
                colorStateUnSelectList,
                backColorStateUnSelectList,
                colorStateList,
                backColorStateList
                )
        }
    }

    /**
     * Toggles isSeater and the chip styling; selecting also logs an event with filter_section
     * "Seat Type".
     */
    private fun onSeaterClicked(
        host: FiltersBottomSheetV2,
        binding: FiltersBottomSheetSeatTypeBinding,
        colorStateUnSelectList: ColorStateList,
        backColorStateUnSelectList: ColorStateList,
        colorStateList: ColorStateList,
        backColorStateList: ColorStateList,
    ) {
        // The field isSeater, not chip.isChecked, decides which way the toggle goes.
        if (host.isSeater) {
            binding.chipSeater.isChecked = false
            binding.chipSeater.isChipIconVisible = true
            host.isSeater = false
            binding.chipSeater.chipStrokeColor = colorStateUnSelectList
            binding.chipSeater.chipBackgroundColor = backColorStateUnSelectList
            binding.chipSeater.setTextColor(host.resources.getColor(R.color.Text_black_4))
        } else {
            // In this handler the event is sent before the chip is restyled, while the sleeper
            // handler styles first; the order does not change the resulting state.
            val eventMaster = EventMaster()
            if (host.hitEventHelper == null) host.hitEventHelper = HitEventHelper()
            val eventOrderStart = host.hitEventHelper!!.addKeyForEvents(
                eventMaster, HitEventHelper.getViewFrom(), "Filter & Sort page"
            )
            val eventOrderRailzMobile = host.hitEventHelper!!.addKeyForEvents(
                eventOrderStart, "mobile_number", host.mobileNumber
            )
            val eventOrderFromCity = host.hitEventHelper!!.addKeyForEvents(
                eventOrderRailzMobile, HitEventHelper.getFromCity(), host.fromCity
            )
            val eventOrderDestinationCity = host.hitEventHelper!!.addKeyForEvents(
                eventOrderFromCity, HitEventHelper.getToCity(), host.toCity
            )
            val eventOrderStatus = host.hitEventHelper!!.addKeyForEvents(
                eventOrderDestinationCity,
                "filter_label",
                binding.chipSeater.text.toString()
            )
            val eventOrderType = host.hitEventHelper!!.addKeyForEvents(
                eventOrderStatus, "filter_section", "Seat Type"
            )
            var eventOrderTripDate =host.hitEventHelper!!.addKeyForEvents(eventOrderType,HitEventHelper.getTripDate(),host.finalDate)
            host.hitEventHelper!!.hitEvent("Filter Page Filter selected", eventOrderTripDate)
            // Selected state: chip checked, icon hidden, selected outline and fill,
            // chipStrokeSelected text.
            binding.chipSeater.isChecked = true
            host.isSeater = true
            binding.chipSeater.isChipIconVisible = false
            binding.chipSeater.chipStrokeColor = colorStateList
            binding.chipSeater.chipBackgroundColor = backColorStateList
            binding.chipSeater.setTextColor(host.resources.getColor(R.color.chipStrokeSelected))
        }
    }

    /**
     * Sleeper counterpart of onSeaterClicked, driven by isSleeper and logging the chip text under
     * "Seat Type".
     */
    private fun onSleeperClicked(
        host: FiltersBottomSheetV2,
        binding: FiltersBottomSheetSeatTypeBinding,
        colorStateUnSelectList: ColorStateList,
        backColorStateUnSelectList: ColorStateList,
        colorStateList: ColorStateList,
        backColorStateList: ColorStateList,
    ) {
      // Deselecting only restyles the chip and clears the flag; no event is sent.
      if (host.isSleeper) {
            binding.chipSleeper.isChecked = false
            binding.chipSleeper.isChipIconVisible = true
            binding.chipSleeper.chipStrokeColor = colorStateUnSelectList
            binding.chipSleeper.chipBackgroundColor = backColorStateUnSelectList
            host.isSleeper = false
            binding.chipSleeper.setTextColor(host.resources.getColor(R.color.Text_black_4))
        } else {
            binding.chipSleeper.isChecked = true
            host.isSleeper = true
            binding.chipSleeper.isChipIconVisible = false
            binding.chipSleeper.chipStrokeColor = colorStateList
            binding.chipSleeper.chipBackgroundColor = backColorStateList
            binding.chipSleeper.setTextColor(host.resources.getColor(R.color.chipStrokeSelected))
          // Same seven-key chain as the other handlers, with the chip text as filter_label.
          val eventMaster = EventMaster()
          if (host.hitEventHelper == null) host.hitEventHelper = HitEventHelper()
          val eventOrderStart = host.hitEventHelper!!.addKeyForEvents(
              eventMaster,
              HitEventHelper.getViewFrom(),
              "Filter & Sort page"
          )
          val eventOrderRailzMobile = host.hitEventHelper!!.addKeyForEvents(
              eventOrderStart, "mobile_number", host.mobileNumber
          )
          val eventOrderFromCity = host.hitEventHelper!!.addKeyForEvents(
              eventOrderRailzMobile, HitEventHelper.getFromCity(), host.fromCity
          )
          val eventOrderDestinationCity = host.hitEventHelper!!.addKeyForEvents(
              eventOrderFromCity, HitEventHelper.getToCity(), host.toCity
          )
          val eventOrderStatus = host.hitEventHelper!!.addKeyForEvents(
              eventOrderDestinationCity,
              "filter_label",
              binding.chipSleeper.text.toString()
          )
          val eventOrderType = host.hitEventHelper!!.addKeyForEvents(
              eventOrderStatus, "filter_section", "Seat Type"
          )
          var eventOrderTripDate =host.hitEventHelper!!.addKeyForEvents(eventOrderType,HitEventHelper.getTripDate(),host.finalDate)
          host.hitEventHelper!!.hitEvent("Filter Page Filter selected", eventOrderTripDate)
      }
    }

    /**
     * Bus type, like single seats, keeps its state only in the cbPlus and cbPartner checkboxes.
     */
    private fun setBusTypeContainerData(binding: FiltersBottomSheetBusTypeBinding?) {
        if (filterApplyModel!=null&&filterApplyModel?.isBusType==true){
            // The strings "PLUS" and "PARTNER BUS" must match exactly what onApplyClicked puts
            // into busTypeFilter, or a saved choice will not be restored.
            if (filterApplyModel?.busTypeFilter?.contains("PLUS") == true){
                binding?.cbPlus?.isChecked=true
            }
            if (filterApplyModel?.busTypeFilter?.contains("PARTNER BUS") == true){
                binding?.cbPartner?.isChecked=true
            }
        }
        // The row containers take the clicks and flip the checkboxes through onPlusClicked and
        // onPartnerClicked.
        binding?.rlPlus?.setOnClickListener {
            onPlusClicked(binding, this)
        }
        binding?.rlPartner?.setOnClickListener {
            onPartnerClicked(binding, this)
        }
    }

    /**
     * Sets up the four sort chips: it restores the saved sort into chipSortValue and chip styles,
     * then listens for ChipGroup changes to update chipSortValue, publish sortTypeLiveData and log
     * an event.
     */
    private fun setSortByContainerData(sortByBinding: FiltersBottomSheetSortTypeBinding?) {

        // Sends "Filter Page Filter selected" with filter_section "Sort By". Only the four known
        // sort branches of onSortChipChecked call it.
        fun setEventForsortType() {
            val master = EventMaster()
            if (hitEventHelper == null) {
                hitEventHelper = HitEventHelper()
            }
            var eventMaster = hitEventHelper!!.addKeyForEvents(
                master,
                HitEventHelper.getViewFrom(),
                "Filter & Sort page"
            )
            eventMaster = hitEventHelper!!.addKeyForEvents(
                eventMaster,
                "mobile_number", mobileNumber
            )
            eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster, HitEventHelper.getFromCity(), fromCity)
            eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster, HitEventHelper.getToCity(), toCity)
            // filter_label here is the checked chip's view id turned into a string, not the chip's
            // text.
            eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster, "filter_label", sortByBinding?.chipGroup?.checkedChipId.toString())
            eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster, "filter_section", "Sort By")
            eventMaster = hitEventHelper!!.addKeyForEvents(
                eventMaster,
                HitEventHelper.getTripDate(),
                finalDate
            )
            // The non-null assertions hold because hitEventHelper is set when the sheet is
            // created.
            hitEventHelper!!.hitEvent(
                "Filter Page Filter selected",
                eventMaster
            )
        }

        // Restyles the sort chips and updates the sort value whenever the checked chip changes
        fun onSortChipChecked(
            chipList: ArrayList<Chip>,
            chipStroke: ColorStateList,
            chipBackgroundstate: ColorStateList,
            fragment: FiltersBottomSheetV2,
            chipStrokestate: ColorStateList,
            chipBackgroundstate2: ColorStateList,
            group: ChipGroup,
            checkId: Int
        ) {
            // A checkId of -1 means the group has no checked chip; every chip gets the same style
            // with its icon hidden, and chipSortValue and sortTypeLiveData are cleared.
            if (checkId == View.NO_ID) {
                chipSortValue = -1
                sortTypeLiveData.value = null
                for (chip in chipList) {
                    chip.setChipStrokeColor(chipStrokestate)
                    chip.setChipBackgroundColor(chipBackgroundstate)
                    chip.setTextColor(getResources().getColor(R.color.chipStrokeSelected))
                    chip.setChipIconVisible(false)
                }
            } else {
                // Every chip other than the checked one gets the chipStrokeSelected outline on a
                // white fill with the ic_fast_checked_blue_icon icon shown. The checked chip gets
                // the chipStrokeUnselected outline on the chipSolidSelected fill with no icon.
                for (chip in chipList) {
                    if (chip.id != checkId) {
                        chip.setChipStrokeColor(chipStroke)
                        chip.setChipBackgroundColor(chipBackgroundstate2)
                        chip.setTextColor(getResources().getColor(R.color.chipStrokeSelected))
                        chip.setChipIconVisible(true)
                        chip.setChipIcon(getResources().getDrawable(R.drawable.ic_fast_checked_blue_icon))
                    } else {
                        // Maps the checked id to both representations, so that chipSortValue and
                        // sortTypeLiveData stay equal numbers (1 to 4). Example: tapping
                        // chip_fastest_first sets both to 2 and logs one event.
                        when (checkId) {
                            R.id.chip_cheapest_first -> {
                                chipSortValue = 1
                                sortTypeLiveData.value = SORT_TYPE_PRICE
                                setEventForsortType()
                            }
                            R.id.chip_fastest_first -> {
                                chipSortValue = 2
                                sortTypeLiveData.value = SORT_TYPE_DURATION
                                setEventForsortType()
                            }
                            R.id.chip_early_departure -> {
                                chipSortValue = 3
                                sortTypeLiveData.value = SORT_TYPE_DEPT_TIME_ASC
                                setEventForsortType()
                            }
                            R.id.chip_late_departure -> {
                                chipSortValue = 4
                                sortTypeLiveData.value = SORT_TYPE_DEPT_TIME_DESC
                                setEventForsortType()
                            }
                            else -> {
                                sortTypeLiveData.value = null
                                chipSortValue = -1
                            }
                        }
                        // The checked chip is styled after its branch runs, whichever branch
                        // matched, including the else branch.
                        chip.setChipStrokeColor(chipStrokestate)
                        chip.setChipBackgroundColor(chipBackgroundstate)
                        chip.setTextColor(getResources().getColor(R.color.chipStrokeSelected))
                        chip.setChipIconVisible(false)
                    }
                }
            }
        }

/* first of all make the list of chip and then set the chip on checked chng listener */
        var chipList = ArrayList<Chip>()
        // Order here is cheapest, fastest, early departure, late departure. Any chip missing from
        // the binding is skipped, so the list can be shorter than four.
        sortByBinding?.chipCheapestFirst?.let { chipList.add(it) }
        sortByBinding?.chipFastestFirst?.let { chipList.add(it) }
        sortByBinding?.chipEarlyDeparture?.let { chipList.add(it) }
        sortByBinding?.chipLateDeparture?.let { chipList.add(it) }

        // Built once and passed into onSortChipChecked: chipStroke uses chipStrokeSelected and
        // chipStrokestate uses chipStrokeUnselected.
        val strokeStates = arrayOf<IntArray>(
            intArrayOf(android.R.attr.state_enabled)
        )
        val strokeStatesArray =
            activity?.let {
                intArrayOf(ContextCompat.getColor(
                    it,
                    R.color.chipStrokeSelected
                ))
            }
        val chipStroke = ColorStateList(strokeStates, strokeStatesArray)

        val strokeStates2 = arrayOf<IntArray>(
            intArrayOf(android.R.attr.state_enabled)
        )

        val checkedcolors = activity?.let {
            intArrayOf(ContextCompat.getColor(
                it,
                R.color.chipStrokeUnselected
            ))
        }
        val chipStrokestate = ColorStateList(strokeStates2, checkedcolors)


        val strokeStates5 = arrayOf<IntArray>(
            intArrayOf(android.R.attr.state_enabled)
        )
        val checkedcolors5 = activity?.let {
            intArrayOf(ContextCompat.getColor(
                it,
                R.color.chipSolidSelected
            ))
        }
        // chipBackgroundstate is the chipSolidSelected fill and chipBackgroundstate2 (below) is
        // the white fill.
        val chipBackgroundstate = ColorStateList(strokeStates5, checkedcolors5)

        val strokeStates6 = arrayOf<IntArray>(
            intArrayOf(android.R.attr.state_enabled)
        )
        /* the next chip background */
        val checkedcolors6 = activity?.let {
            intArrayOf(ContextCompat.getColor(
                it,
                R.color.white
            ))
        }
        val chipBackgroundstate2 = ColorStateList(strokeStates6, checkedcolors6)

        // Restores a saved sort by checking the matching chip and setting chipSortValue.
        // sortTypeLiveData is not set here.
        if (filterApplyModel != null) {
            /* Cheapest first */
            if (filterApplyModel?.isSortType?.let { it } == true) {
                // sortVAlue 1 to 4 selects one chip; any other value restores nothing and
                // chipSortValue stays -1.
                if (filterApplyModel?.sortVAlue == 1) {
                    sortByBinding?.chipCheapestFirst?.isChecked = true
                    sortByBinding?.chipCheapestFirst?.setChipIconVisible(false)
                    sortByBinding?.chipCheapestFirst?.setChipStrokeColor(chipStroke)
                    sortByBinding?.chipCheapestFirst?.setChipBackgroundColor(chipBackgroundstate)
                    sortByBinding?.chipCheapestFirst?.setTextColor(resources.getColor(R.color.chipStrokeSelected))


                    chipSortValue = 1
                }
                /* Fastest first */
                if (filterApplyModel?.sortVAlue == 2) {
                    sortByBinding?.chipFastestFirst?.isChecked = true
                    sortByBinding?.chipFastestFirst?.setChipIconVisible(false)
                    sortByBinding?.chipFastestFirst?.setChipStrokeColor(chipStroke)
                    sortByBinding?.chipFastestFirst?.setChipBackgroundColor(chipBackgroundstate)

                    chipSortValue = 2
                    sortByBinding?.chipFastestFirst?.setTextColor(resources.getColor(R.color.chipStrokeSelected))

                }

                /* Early departure */
                if (filterApplyModel?.sortVAlue == 3) {
                    sortByBinding?.chipEarlyDeparture?.isChecked = true
                    sortByBinding?.chipEarlyDeparture?.setChipIconVisible(false)
                    sortByBinding?.chipEarlyDeparture?.setChipStrokeColor(chipStroke)
                    sortByBinding?.chipEarlyDeparture?.setChipBackgroundColor(chipBackgroundstate)

                    chipSortValue = 3
                    sortByBinding?.chipEarlyDeparture?.setTextColor(resources.getColor(R.color.chipStrokeSelected))

                }

                /* Late departure */
                if (filterApplyModel?.sortVAlue == 4) {
                    sortByBinding?.chipLateDeparture?.isChecked = true
                    sortByBinding?.chipLateDeparture?.setChipIconVisible(false)
                    sortByBinding?.chipLateDeparture?.setChipStrokeColor(chipStroke)
                    sortByBinding?.chipLateDeparture?.setChipBackgroundColor(chipBackgroundstate)

                    chipSortValue = 4
                    sortByBinding?.chipLateDeparture?.setTextColor(resources.getColor(R.color.chipStrokeSelected))

                }
            }
        }
        // The listener is attached after the restore, so restoring the saved chip triggers no
        // onSortChipChecked call, no LiveData update and no analytics event.
        sortByBinding?.chipGroup?.setOnCheckedChangeListener { group, checkedId ->
            onSortChipChecked(
                chipList,
                chipStroke,
                chipBackgroundstate,
                this@FiltersBottomSheetV2,
                chipStrokestate,
                chipBackgroundstate2,
                group,
                checkedId
            )
        }
    }

    private fun onSortChipCheckChanged(
        chipSortRef: Ref.ObjectRef<ArrayList<Chip>>,
        colorStateList: ColorStateList,
        backColorStateList: ColorStateList,
        sheet: FiltersBottomSheetV2,
        colorStateUnSelectList: ColorStateList,
        backColorStateUnSelectList: ColorStateList,
        it: ChipGroup,
        ids: Int
    ) {
        var areAnyChecked = false // tracks if any chips are checked
        for (i in 0 until chipSortRef.element.size) {
            if (chipSortRef.element[i].isChecked) {
                when (i) {
                    0 -> {
                        chipSortRef.element[0].isChipIconVisible = false
                        chipSortRef.element[0].chipStrokeColor = colorStateList
                        chipSortRef.element[0].chipBackgroundColor = backColorStateList
                        sheet.chipSortValue =
                            1
                        chipSortRef.element[0].setTextColor(
                            sheet.resources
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
                        chipSortRef.element[1].isChipIconVisible = false
                        chipSortRef.element[1].chipStrokeColor = colorStateList
                        chipSortRef.element[1].chipBackgroundColor = backColorStateList
                        sheet.chipSortValue =
                            2
                        chipSortRef.element[1].setTextColor(
                            sheet.resources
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
                        chipSortRef.element[2].isChipIconVisible = false
                        chipSortRef.element[2].chipStrokeColor = colorStateList
                        chipSortRef.element[2].chipBackgroundColor = backColorStateList
                        sheet.chipSortValue =
                            3
                        chipSortRef.element[2].setTextColor(
                            sheet.resources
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
                        chipSortRef.element[3].isChipIconVisible = false
                        chipSortRef.element[3].chipStrokeColor = colorStateList
                        chipSortRef.element[3].chipBackgroundColor = backColorStateList
                        sheet.chipSortValue =
                            4
                        chipSortRef.element[3].setTextColor(
                            sheet.resources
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
                        continue
                    }
                }
                areAnyChecked = true // set to true once a chip is checked
            } else {
                // If no earlier chip was checked
                // then set chipSortValue to -1
                if (!areAnyChecked) {
                    sheet.chipSortValue = -1
                }
                chipSortRef.element[i].isChipIconVisible = true
                chipSortRef.element[i].chipStrokeColor = colorStateUnSelectList
                chipSortRef.element[i].chipBackgroundColor =
                    backColorStateUnSelectList
                chipSortRef.element[i].setTextColor(
                    sheet.resources.getColor(R.color.Text_black_4)
                )
            }
        }
    }

    /**
     * Shows "N Applied" in the header from filterAppliedCount. Example: a count of 3 gives "3
     * Applied".
     */
    private fun setHeaderData(
        bindHeader: FiltersBottomSheetHeaderBinding?
    ) {


        // Hidden first, so a count of zero or less leaves the label gone even if the layout shows
        // it by default.
        bindHeader?.tvFiltersApplied?.visibility = View.GONE
        if (filterAppliedCount > 0) {
            bindHeader?.tvFiltersApplied?.visibility = View.VISIBLE
            val str =
                "$filterAppliedCount Applied"
            bindHeader?.tvFiltersApplied?.text = str
        }

    }

    /**
     * Wires the header close, Apply, Remove All and the two view-more links. Call this only after
     * bind is set.
     */
    private fun setUpClickListeners() {
        // Close logs "Filter Page Closed" with view source, mobile_number, cities and trip date,
        // then dismisses without calling the listener, so unapplied choices are not reported.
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
            this.dismiss()
        }

        // Apply and Remove All each end by dismissing the sheet.
        bind?.tvApply?.setOnClickListener {
            onApplyClicked(it)
        }

        bind?.tvRemoveAll?.setOnClickListener {
            onRemoveAllClicked(it)
        }

        bind?.tvViewBoardingPoint?.setOnClickListener {
            onViewMoreBoardingPointsClicked(it)
        }

        bind?.tvViewDropPoint?.setOnClickListener {
            onViewMoreDropPointsClicked(it)
        }
    }

    /**
     * Turns the current selections into a new FilterApplyModel and reports it. Each section sets
     * its isXxx flag false first and sets it true only if at least one option in that section is
     * chosen.
     */
    private fun onApplyClicked(it: View?) {

        // whichever is selected will be returned at
        // filterSelectedInterface.filterApplyClicked(true, filterApplyModel)

        filterApplyModel = FilterApplyModel()
        // A fresh model means any field not written below keeps the new instance's default, not
        // the value from the previous model.
        filterApplyModel?.isSortType = false

        // sortVAlue is only assigned when a sort is picked; with -1 the sort fields stay
        // isSortType false.
        if (chipSortValue != -1) {
            filterApplyModel?.isSortType = true
            filterApplyModel?.sortVAlue = chipSortValue
        }

        filterApplyModel?.isBusType = false
        val selected = arrayListOf<String>()
        // Bus type is read straight from the checkboxes because there is no flag field for it.
        // Both checked gives busTypeFilter ["PLUS", "PARTNER BUS"].
        if (bind?.busTypeContainer?.cbPlus!=null && bind?.busTypeContainer?.cbPlus!!.isChecked) {
            filterApplyModel?.isBusType = true
            selected.add("PLUS")
        }
        if (bind?.busTypeContainer?.cbPartner!=null && bind?.busTypeContainer?.cbPartner!!.isChecked) {
            filterApplyModel?.isBusType = true
            selected.add("PARTNER BUS")
        }
        filterApplyModel?.busTypeFilter = selected

        // Example: isSeater true and isSleeper false give isSeatType true with seatTypeFilter [7].
        filterApplyModel?.isSeatType = false
        val selectedSeatType = arrayListOf<Int>()
        if (isSeater) {
            filterApplyModel?.isSeatType = true
            selectedSeatType.add(7)
        }
        if (isSleeper) {
            filterApplyModel?.isSeatType = true
            selectedSeatType.add(8)
        }
        filterApplyModel?.seatTypeFilter = selectedSeatType

        // Single seats comes from the checkbox in singleSeatsTypeContainer; a missing view counts
        // as unchecked.
        filterApplyModel?.isSingleSeat = false
        if (bind?.singleSeatsTypeContainer?.cbSingleSeats!=null && bind?.singleSeatsTypeContainer?.cbSingleSeats!!.isChecked) {
            filterApplyModel?.isSingleSeat = true
        }

        // OTG and live tracking become codes 10 and 11, the same codes the restore step reads
        // back.
        filterApplyModel?.isSpecialFeature = false
        val selectedSpecialFeatures = arrayListOf<Int>()
        if (isOTG) {
            filterApplyModel?.isSpecialFeature = true
            selectedSpecialFeatures.add(10)
        }
        if (isLiveTracking) {
            filterApplyModel?.isSpecialFeature = true
            selectedSpecialFeatures.add(11)
        }
        filterApplyModel?.specialFeatureFilter = selectedSpecialFeatures

        filterApplyModel?.isAc = false
        if (isAc) {
            filterApplyModel?.isAc = true
        }

        // Example: morning and evening departure selected give isDeparture true and
        // departureFilter [1, 3]. Arrival below uses the same code order.
        filterApplyModel?.isDeparture = false
        val selectedDeparture = arrayListOf<Int>()
        if (isEarlyDT) {
            filterApplyModel?.isDeparture = true
            selectedDeparture.add(0)
        }
        if (isMorningDT) {
            filterApplyModel?.isDeparture = true
            selectedDeparture.add(1)
        }
        if (isAfternoonDT) {
            filterApplyModel?.isDeparture = true
            selectedDeparture.add(2)
        }
        if (isEveningDT) {
            filterApplyModel?.isDeparture = true
            selectedDeparture.add(3)
        }
        filterApplyModel?.departureFilter = selectedDeparture

        filterApplyModel?.isArrival = false
        val selectedArrival = arrayListOf<Int>()
        if (isEarlyAT) {
            filterApplyModel?.isArrival = true
            selectedArrival.add(0)
        }
        if (isMorningAT) {
            filterApplyModel?.isArrival = true
            selectedArrival.add(1)
        }
        if (isAfternoonAT) {
            filterApplyModel?.isArrival = true
            selectedArrival.add(2)
        }
        if (isEveningAT) {
            filterApplyModel?.isArrival = true
            selectedArrival.add(3)
        }
        filterApplyModel?.arrivalFilter = selectedArrival

        // Collects the boarding stations whose isSelected is true, as the same objects held in
        // boardStation, and sets isBoardFilter when at least one is found. A null list gives an
        // empty filter.
        val selectedBoarding = arrayListOf<FilteringStation>()
        filterApplyModel?.isBoardFilter = false
        for (i in 0 until (boardStation?.size ?: 0)) {
            // isSelected may have been set by the restore step, by onMessageEvent or by the list
            // adapter's clicks.
            if (boardStation?.get(i)?.isSelected == true) {
                filterApplyModel?.isBoardFilter = true
                selectedBoarding.add(boardStation?.get(i) ?: FilteringStation())
            }
        }
        filterApplyModel?.boardFilter = selectedBoarding

        val selectedDropping = arrayListOf<FilteringStation>()
        filterApplyModel?.isDropFilter = false
        for (i in 0 until (dropStation?.size ?: 0)) {
            if (dropStation?.get(i)?.isSelected == true) {
                filterApplyModel?.isDropFilter = true
                selectedDropping.add(dropStation?.get(i) ?: FilteringStation())
            }
        }
        filterApplyModel?.dropFilter = selectedDropping
        // hit event
        var eventMaster = EventMaster()
        if (hitEventHelper==null) {
            hitEventHelper = HitEventHelper()
        }
        // The apply event has no filter_label or filter_section; it carries only the view source,
        // mobile number, cities and trip date.
        eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster, HitEventHelper.getViewFrom(), "Filter & Sort page")
        eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster, "mobile_number", mobileNumber)
        eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster, HitEventHelper.getFromCity(), fromCity)
        eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster, HitEventHelper.getToCity(), toCity)
        eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster, HitEventHelper.getTripDate(), finalDate)
        hitEventHelper!!.hitEvent("Filter Page Apply button clicked", eventMaster)

        // When nothing at all is selected, the listener is told to remove all filters, so filters
        // applied earlier are cleared, and filterApplyClicked is never called with an empty model.
        if (filterApplyModel?.isSortType == false && filterApplyModel?.isBusType == false
            && filterApplyModel?.isSeatType == false && filterApplyModel?.isSingleSeat == false
            && filterApplyModel?.isDeparture == false && filterApplyModel?.isSpecialFeature == false
            && filterApplyModel?.isAc == false
            && filterApplyModel?.isArrival == false && filterApplyModel?.isBoardFilter == false
            && filterApplyModel?.isDropFilter == false) {
            filterSelectedInterface?.filterRemoveAllClicked(true)
            dismiss()
        } else {
            // The let passes a non-null model to filterApplyClicked; dismiss follows in both
            // branches.
            filterApplyModel?.let { filterSelectedInterface?.filterApplyClicked(true, it) }
            dismiss()
        }
    }

    /**
     * Logs the click, then asks the listener to clear every filter and dismisses. The sheet's own
     * flags are not reset, because the sheet is closing.
     */
    private fun onRemoveAllClicked(it: View?) {

        // hit event
        var eventMaster = EventMaster()
        if (hitEventHelper==null) {
            hitEventHelper = HitEventHelper()
        }
        eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster, HitEventHelper.getViewFrom(), "Filter & Sort page")
        eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster, "mobile_number", mobileNumber)
        eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster, HitEventHelper.getFromCity(), fromCity)
        eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster, HitEventHelper.getToCity(), toCity)
        eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster, HitEventHelper.getTripDate(), finalDate)
        hitEventHelper!!.hitEvent("Filter Page Remove All button clicked", eventMaster)

        filterSelectedInterface?.filterRemoveAllClicked(true)
        dismiss()
    }

    /**
     * Logs the click and opens DetailActivity with the full boarding list serialized to JSON by
     * Gson, so the other screen can show every station with its current isSelected flag.
     */
    private fun onViewMoreBoardingPointsClicked(it: View?) {
        // hit event
        var eventMaster = EventMaster()
        if (hitEventHelper==null) {
            hitEventHelper = HitEventHelper()
        }
        eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster, HitEventHelper.getViewFrom(), "Filter & Sort page")
        eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster, "mobile_number", mobileNumber)
        eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster, HitEventHelper.getFromCity(), fromCity)
        eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster, HitEventHelper.getToCity(), toCity)
        eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster, HitEventHelper.getTripDate(), finalDate)
        hitEventHelper!!.hitEvent("Filter Page View More Boarding Points clicked", eventMaster)

        // The context comes from the fragment; whichFragment, the route, the date and the mobile
        // number travel as extras.
        var intent = Intent(context, DetailActivity::class.java)
        val json1 = Gson().toJson(boardStation)
        intent.putExtra("whichFragment", "BoardingPointDropPointFragment")
        intent.putExtra("fromCity", fromCity)
        intent.putExtra("toCity", toCity)
        intent.putExtra("finalDate", finalDate)
        intent.putExtra("mobileNumber", mobileNumber)
        intent.putExtra("boarding", json1)
        intent.putExtra("isZingbus", true)
        // type "bp" marks the boarding list. onMessageEvent checks the same string when a
        // selection comes back and treats any other type as drop points.
        intent.putExtra("type" , "bp")
        startActivity(intent)

    }

    /**
     * Drop-point counterpart: it sends the serialized drop list under the same "boarding" extra
     * key with type "dp".
     */
    private fun onViewMoreDropPointsClicked(it: View?) {
        // hit event
        var eventMaster = EventMaster()
        if (hitEventHelper==null) {
            hitEventHelper = HitEventHelper()
        }
        eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster, HitEventHelper.getViewFrom(), "Filter & Sort page")
        eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster, "mobile_number", mobileNumber)
        eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster, HitEventHelper.getFromCity(), fromCity)
        eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster, HitEventHelper.getToCity(), toCity)
        eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster, HitEventHelper.getTripDate(), finalDate)
        hitEventHelper!!.hitEvent("Filter Page View More Drop Points clicked", eventMaster)

        var intent = Intent(context, DetailActivity::class.java)
        val json1 = Gson().toJson(dropStation)
        intent.putExtra("whichFragment", "BoardingPointDropPointFragment")
        intent.putExtra("fromCity", fromCity)
        intent.putExtra("toCity", toCity)
        intent.putExtra("finalDate", finalDate)
        intent.putExtra("mobileNumber", mobileNumber)
        intent.putExtra("isZingbus", true)
        intent.putExtra("boarding", json1)
        intent.putExtra("type" , "dp")
        startActivity(intent)
    }

    /**
     * Registers with the default EventBus so onMessageEvent receives station selections. The
     * isRegistered check is needed because onStart can run again while the sheet stays registered,
     * until onDestroyView unregisters it.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Merges a station selection posted on EventBus into boardStation or dropStation. MAIN
     * delivery lets it rebuild the RecyclerView adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FilterBoardingPointDropPoint) {
        // Only "bp" updates boarding points; every other type is handled as drop points.
        if (event.type == "bp"){
            // First pass: each posted station whose name exactly equals an existing one marks
            // every existing match selected. Unmatched posted stations are collected to be
            // appended.
            val boardingStation = ArrayList<FilteringStation>()
            for (i in event.list.indices){
                var flag = false
                for (j in 0 until (boardStation?.size ?: 0)){
                    if (boardStation?.get(j)?.name == event.list[i].name ){
                        boardStation?.get(j)?.isSelected = true
                        flag = true
                    }
                }
                // Example: the existing list holds [A, B, C] and the event holds [B, D]. B is
                // marked selected, and D is queued.
                if (!flag){
                    boardingStation.add(event.list[i])
                }
            }
            // Appends the posted objects themselves, so D keeps whatever isSelected value it
            // arrived with.
            if (boardingStation.size > 0){
                boardStation?.addAll(boardingStation)
            }


            // Second pass: existing stations absent from the event are deselected. In the example,
            // A and C become unselected, leaving B and D as the selection.
            for (j in 0 until (boardStation?.size ?: 0)){
                var flag = false
                for (i in event.list.indices){
                    if (event.list[i].name == boardStation?.get(j)?.name ){
                        flag = true
                    }
                }
                if (!flag){
                    boardStation?.get(j)?.isSelected = false
                }
            }

            // true skips restoring from filterApplyModel, which would otherwise re-select stations
            // the event just removed.
            setBoardingAdapter(true)
        }else{
            // Same two-pass merge against dropStation, followed by a rebuild of the drop adapter.
            val dropingStation = ArrayList<FilteringStation>()
            for (i in event.list.indices){
                var flag = false
                for (j in 0 until (dropStation?.size ?: 0)){
                    if (dropStation?.get(j)?.name == event.list[i].name){
                        dropStation?.get(j)?.isSelected = true
                        flag = true
                    }
                }
                if (!flag){
                    dropingStation.add(event.list[i])
                }
            }
            if (dropingStation.size > 0){
                dropStation?.addAll(dropingStation)
            }


            for (j in 0 until (dropStation?.size ?: 0)){
                var flag = false
                for (i in event.list.indices){
                    if (event.list[i].name == dropStation?.get(j)?.name ){
                        flag = true
                    }
                }
                if (!flag){
                    dropStation?.get(j)?.isSelected = false
                }
            }

            setDropAdapter(true)

        }
    }

    /**
     * Sets boarding selections, rebinds the boarding RecyclerView, updates the "N Selected" badge
     * and shows or hides the view-more link.
     */
    private fun setBoardingAdapter(isSelected: Boolean){
        // false means first open: selections come from the saved model. true means onMessageEvent
        // has already merged them, so the flags are left alone.
        if (!isSelected){
            if (filterApplyModel!=null && filterApplyModel?.isBoardFilter!!){
                filterApplyModel?.boardFilter?.size
                for (i in 0 until (filterApplyModel?.boardFilter?.size ?: 0)){
                    for (j in 0 until (boardStation?.size ?: 0)){
                        // Names are compared ignoring case, so a saved "abc" reselects a station
                        // named "ABC"; duplicate names all get selected.
                        if (boardStation?.get(j)?.name.equals(filterApplyModel?.boardFilter?.get(i)?.name, true)){
                            boardStation?.get(j)?.isSelected = true
                        }
                    }
                }
            }else{
                // Without a saved boarding filter every station is cleared, so stale flags on the
                // caller's list objects do not show as selected.
                for (j in 0 until (boardStation?.size ?: 0)){
                        boardStation?.get(j)?.isSelected= false
                }
            }
        }

        // An adapter is built only when there is a context and a station list; otherwise null is
        // set, which leaves the RecyclerView without an adapter. Boarding passes true as the
        // eighth argument and drop passes false.
        val boardingPointDropPointFiltersAdapter = context?.let {it1->
            val stations = boardStation
            if (stations!=null){
                 BoardingPointDropPointFiltersAdapter(it1, stations,true, fromCity, toCity, finalDate, mobileNumber,true,clickListener = {type->
                    setBoardingCount()
                }) }else{ null }
        }
        // The click callback recounts selections from boardStation each time the adapter reports a
        // click.
        bind?.rvBoarding?.adapter = boardingPointDropPointFiltersAdapter
        setBoardingCount()
        // Uses the caller's boardCount, not the list size. Example: boardCount 8 gives count 3 and
        // "View 3 more pickup points"; boardCount 6 gives the singular "View 1 more pickup point";
        // 5 or less hides the link.
        if (boardCount > 5){
            bind?.tvViewBoardingPoint?.visibility = View.VISIBLE
            val count = boardCount - 5
            if (count > 1){
                bind?.tvViewBoardingPoint?.text = "View ${count} more pickup points"
            }else{
                bind?.tvViewBoardingPoint?.text = "View ${count} more pickup point"
            }
        }else{
            bind?.tvViewBoardingPoint?.visibility = View.GONE
        }
    }

    /**
     * Drop-point counterpart of setBoardingAdapter, using dropStation,
     * filterApplyModel.dropFilter, rvDrop and dropCount.
     */
    private fun setDropAdapter(isSelected: Boolean){
        if (!isSelected){
            if (filterApplyModel!=null && filterApplyModel?.isDropFilter!!){
                filterApplyModel?.dropFilter?.size
                for (i in 0 until (filterApplyModel?.dropFilter?.size ?: 0)){
                    for (j in 0 until (dropStation?.size ?: 0)){
                        if (dropStation?.get(j)?.name.equals(filterApplyModel?.dropFilter?.get(i)?.name, true)){
                            dropStation?.get(j)?.isSelected = true
                        }
                    }
                }
            }else{
                for (j in 0 until (dropStation?.size ?: 0)){
                    dropStation?.get(j)?.isSelected= false
                }
            }
        }

        val boardingPointDropPointFiltersAdapter = context?.let {it1->
            val stations = dropStation
            if (stations!=null){ BoardingPointDropPointFiltersAdapter(it1,stations,true, fromCity, toCity, finalDate, mobileNumber, false, clickListener = {id->
                setDropCount()
            }) }else{ null }
        }
        bind?.rvDrop?.adapter = boardingPointDropPointFiltersAdapter
        setDropCount()
        // Same threshold of 5: dropCount 7 shows "View 2 more drop points".
        if (dropCount>5){
            bind?.tvViewDropPoint?.visibility = View.VISIBLE
            val count = dropCount - 5
            if (count > 1){
                bind?.tvViewDropPoint?.text = "View ${count} more drop points"
            }else{
                bind?.tvViewDropPoint?.text = "View ${count} more drop point"
            }
        }else{
            bind?.tvViewDropPoint?.visibility = View.GONE
        }


    }

    /**
     * Counts the boarding stations with isSelected set and shows "N Selected", or hides the badge
     * when none are selected or the list is null.
     */
    private fun setBoardingCount(){
        val filterList = boardStation?.filter { it.isSelected }

        if ((filterList?.size ?: 0) > 0){
            bind?.boardingPointsSelected?.text = "${filterList?.size} Selected"
            bind?.boardingPointsSelected?.visibility = View.VISIBLE
        }else{
            bind?.boardingPointsSelected?.visibility = View.GONE
        }
    }

    /**
     * Same badge logic for drop points, using dropStation and dropPointsSelected.
     */
    private fun setDropCount(){
        val filterList = dropStation?.filter { it.isSelected }

        if ((filterList?.size ?: 0) > 0){
            bind?.dropPointsSelected?.text = "${filterList?.size} Selected"
            bind?.dropPointsSelected?.visibility = View.VISIBLE
        }else{
            bind?.dropPointsSelected?.visibility = View.GONE
        }
    }

    /**
     * Unregisters from EventBus when the view goes away, so no event reaches the bindings after
     * they are destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Toggles isAfternoonDT and the afternoon departure tile. Selecting also logs the tile's
     * description with filter_section "Departure Time".
     */
    private fun onDepartureAfternoonClick(sheet: FiltersBottomSheetV2, ui: FiltersBottomSheetDepartureTimeBinding, view: View) {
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

                if (hitEventHelper == null) {
                    hitEventHelper = HitEventHelper()
                }
                // Inside-out chain: the innermost call adds the view source to a new EventMaster,
                // and the outermost adds the trip date before hitEvent sends it.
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

    /**
     * Evening departure toggle: it flips isEveningDT, restyles the tile and logs only when the
     * tile turns on.
     */
    private fun onDepartureEveningClick(sheet: FiltersBottomSheetV2, ui: FiltersBottomSheetDepartureTimeBinding, view: View) {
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

    /**
     * Logs a "Bus Type" event with the fixed label "PLUS" only when the box is about to turn on,
     * then flips it. apply lets the body use the binding's views directly.
     */
    private fun onPlusClicked(busTypeBinding: FiltersBottomSheetBusTypeBinding, host: FiltersBottomSheetV2) = busTypeBinding.apply {
                // The check comes before the flip, so an unchecked box means this click selects
                // PLUS.
                if (!cbPlus.isChecked) {
                    val master = EventMaster()
                    if (hitEventHelper == null) {
                        hitEventHelper = HitEventHelper()
                    }
                    var eventMaster = hitEventHelper!!.addKeyForEvents(
                        master,
                        HitEventHelper.getViewFrom(),
                        "Filter & Sort page"
                    )
                    eventMaster = hitEventHelper!!.addKeyForEvents(
                        eventMaster,
                        "mobile_number",
                        mobileNumber
                    )
                    eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster, HitEventHelper.getFromCity(), fromCity)
                    eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster, HitEventHelper.getToCity(), toCity)
                    eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster,"filter_label", "PLUS")
                    eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster,"filter_section", "Bus Type")
                    eventMaster = hitEventHelper!!.addKeyForEvents(
                        eventMaster,
                        HitEventHelper.getTripDate(),
                        finalDate
                    )
                    hitEventHelper!!.hitEvent(
                        "Filter Page Filter selected",
                        eventMaster
                    )

                }
                // The checkbox itself is the stored state; onApplyClicked reads it later.
                cbPlus.isChecked = !cbPlus.isChecked
    }

    /**
     * Partner counterpart: it logs "PARTNER BUS" when the box turns on, then flips cbPartner.
     */
    private fun onPartnerClicked(busTypeBinding: FiltersBottomSheetBusTypeBinding, host: FiltersBottomSheetV2) = busTypeBinding.apply {
                if (!cbPartner.isChecked) {
                    val master = EventMaster()
                    if (hitEventHelper == null) {
                        hitEventHelper = HitEventHelper()
                    }
                    var eventMaster = hitEventHelper!!.addKeyForEvents(
                        master,
                        HitEventHelper.getViewFrom(),
                        "Filter & Sort page"
                    )
                    eventMaster = hitEventHelper!!.addKeyForEvents(
                        eventMaster,
                        "mobile_number",
                        mobileNumber
                    )
                    eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster, HitEventHelper.getFromCity(), fromCity)
                    eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster, HitEventHelper.getToCity(), toCity)
                    eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster,"filter_label", "PARTNER BUS")
                    eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster,"filter_section", "Bus Type")
                    eventMaster = hitEventHelper!!.addKeyForEvents(
                        eventMaster,
                        HitEventHelper.getTripDate(),
                        finalDate
                    )
                    hitEventHelper!!.hitEvent(
                        "Filter Page Filter selected",
                        eventMaster
                    )

                }
                // Flipped after logging, so the event check above sees the state from before the
                // click.
                cbPartner.isChecked = !cbPartner.isChecked
    }
}
