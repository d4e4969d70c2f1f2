/*
 * Shows a bottom sheet where the user picks bus search filters (vehicle, departure time, boarding
 * point, drop point, single seat) and one sort order (departure time, arrival time or price, each
 * ascending or descending). On open, onViewCreated reads the saved filter and sort state from
 * FiltersAndSortingStorage, marks the matching list items as selected, and hands each list to its
 * adapter. Adapters report edits through the four *FilterChanged callbacks, which overwrite the
 * matching string field and repaint through zingbusSorting. Nothing is passed back until Apply or
 * Reset; Apply builds a new ZingbusFilter and sends it with the sort list to the listener.
 */
package com.weltavik.zingbus.Fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltavik.zingbus.Model.FilterBoardingPoint
import com.weltavik.zingbus.Model.FilterDeparture
import com.weltavik.zingbus.Model.FilterDropPoint
import com.weltavik.zingbus.Model.FilterVehicle
import com.weltavik.zingbus.Model.SortingModel
import com.weltavik.zingbus.Model.SortingValue
import com.weltavik.zingbus.Model.ZingbusFilter
import com.weltavik.zingbus.R
import com.weltavik.zingbus.adapter.BoardingAdapter
import com.weltavik.zingbus.adapter.DepartureAdapter
import com.weltavik.zingbus.adapter.DropAdapter
import com.weltavik.zingbus.adapter.VehicleAdapter
import com.weltavik.zingbus.databinding.FilterSearchDialogBinding
import com.weltavik.zingbus.storage.FiltersAndSortingStorage

/**
 * The four lists come from the caller and are changed in place, because their selected flags are
 * reset and set again each time the view is built.
 */
class ZingbusFilterAndSortBottomSheet(
    var listener: ZingbusFilterAndSortListener,
    var filterVehicleList: ArrayList<FilterVehicle>,
    var filterDepartureArrayList: ArrayList<FilterDeparture>,
    var filterBoardingPointArrayList: ArrayList<FilterBoardingPoint>,
    var filterDropPointArrayList: ArrayList<FilterDropPoint>
) : BottomSheetDialogFragment(), VehicleAdapter.VehicleFilterInterface,
    DepartureAdapter.DepartureFilterInterface, BoardingAdapter.BoardingFilterInterface, DropAdapter.DropFilterInterface {
    /**
     * Null until onCreateView inflates the layout, so every view access goes through a safe call.
     */
    private var binding: FilterSearchDialogBinding? = null
    /**
     * Sort key: 0 is departure time, 1 is arrival time, 2 is price, and 4 means no sort. These
     * match the click handlers and the branches in zingbusSorting.
     */
    var zingbusSortType = 4
    /**
     * True means low to high. It is stored as SortingValue.isLowToHigh when a sort is chosen.
     */
    var zingbusSortValue = false;
    val filtersAndSortingStorage = FiltersAndSortingStorage()

    /**
     * Working copies of the four filter strings. They are loaded from zingbusFilter and replaced
     * by adapter callbacks. Apply reads them, and the Apply button styling checks them.
     */
    var vehicleFilter = ""
    var departureTime = ""
    var boardingPoint = ""
    var dropPoint = ""

    /**
     * Each flag is true while its section is collapsed. A click on the section header flips the
     * flag, shows the section and swaps the icon to minus; a second click hides it again.
     */
    var isVehicleFilterShow = true
    var isDepartureTimeFilterShow = true
    var isBoardingFilterShow = true
    var isDropFilterShow = true
    var isSingleSeatFilterShow = true

    /**
     * zingbusSorting keeps this list at zero or one entry. On restore, only the first entry is
     * read.
     */
    var sortingModelArrayList = mutableListOf<SortingModel>()
    /**
     * A blank default so the field is never null before the stored filter is loaded in
     * onViewCreated.
     */
    var zingbusFilter: ZingbusFilter? = ZingbusFilter("", false, "", "", "")

    /**
     * Callback to the host: Reset only reports the click, and Apply delivers the edited filter,
     * the sort list and two flags saying whether each was used.
     */
    interface ZingbusFilterAndSortListener {
        fun onZingbusFilterResetClick()
        fun onZingbusFilterApplyClick(
            isFilterUsed: Boolean,
            isSortingUsed: Boolean,
            filter: ZingbusFilter,
            sortingModelList: MutableList<SortingModel>
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialog)
    }

    /**
     * The sheet is forced into its expanded state before the layout is inflated, so it opens at
     * full height instead of peeking.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val bottomSheet = dialog as? BottomSheetDialog
        val behavior = bottomSheet?.behavior
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        binding = DataBindingUtil.inflate(inflater, R.layout.filter_search_dialog, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.rvFilterBoarding?.isNestedScrollingEnabled = false
        // Must run before the four *FilterProcess calls, since each one reads its saved string
        // from zingbusFilter. If storage returns null, the blank default below is used.
        zingbusFilter = filtersAndSortingStorage.getZingbusFilters()
        if (zingbusFilter == null) {
            zingbusFilter = ZingbusFilter("", false, "", "", "");
        }

        binding?.imgFilterSearchClose?.setOnClickListener {
            dismiss()
        }

//Vehicle Filter
        vehicleFilterProcess()

//Departure Filter
        departureTimeFilterProcess()

//Boarding Filter
        boardingPointFilterProcess()

//Drop Filter
        dropPointFilterProcess()

//Single Seat
        if (zingbusFilter?.seatFilter == true) {
            binding?.llSeatTypeSingle?.setBackgroundResource(R.drawable.filter_purple_fill)
            binding?.txtSingleSeat?.setTextColor(ContextCompat.getColor(context as Activity, R.color.white))
        } else {
            binding?.llSeatTypeSingle?.setBackgroundResource(R.drawable.filter_grey_border)
            binding?.txtSingleSeat?.setTextColor(ContextCompat.getColor(context as Activity, R.color.bpurple))
        }

        binding?.txtSingleShow?.setOnClickListener {
            if (isSingleSeatFilterShow) {
                isSingleSeatFilterShow = false
                binding?.txtSingleShow?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.purple_minus_filter, 0)
                binding?.llSeatType?.visibility = View.VISIBLE
            } else {
                isSingleSeatFilterShow = true
                binding?.txtSingleShow?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.purple_add_filter, 0)
                binding?.llSeatType?.visibility = View.GONE
            }
        }


        binding?.llSeatTypeSingle?.setOnClickListener {
            // Toggles seatFilter and repaints the box. Calling zingbusSorting with
            // isSortingClicked false keeps the sort list unchanged but updates the Apply button,
            // whose style depends on the seat flag.
            if (zingbusFilter?.seatFilter == false) {
                binding?.llSeatTypeSingle?.setBackgroundResource(R.drawable.filter_purple_fill)
                binding?.txtSingleSeat?.setTextColor(ContextCompat.getColor(context as Activity, R.color.white))
                zingbusFilter?.seatFilter = true
            } else {
                binding?.llSeatTypeSingle?.setBackgroundResource(R.drawable.filter_grey_border)
                binding?.txtSingleSeat?.setTextColor(ContextCompat.getColor(context as Activity, R.color.bpurple))
                zingbusFilter?.seatFilter = false
            }

            zingbusSorting(
                zingbusSortValue,
                zingbusSortType,
                sortingModelArrayList,
                false
            )
        }

//Sorting - Price
        binding?.llPricelh?.setOnClickListener {
            // The fields are set before the call because zingbusSorting builds the new
            // SortingModel from these fields, not from its parameters. Tapping the option that is
            // already active clears the sort.
            zingbusSortType = 2
            zingbusSortValue = true
            zingbusSorting(
                zingbusSortValue, zingbusSortType, sortingModelArrayList, true
            )
        }
        binding?.llPricehl?.setOnClickListener {
            zingbusSortType = 2
            zingbusSortValue = false
            zingbusSorting(
                zingbusSortValue, zingbusSortType, sortingModelArrayList, true
            )
        }

//Sorting - Arrival Time
        binding?.llArrivallh?.setOnClickListener {
            zingbusSortType = 1
            zingbusSortValue = true
            zingbusSorting(
                zingbusSortValue, zingbusSortType, sortingModelArrayList, true
            )
        }
        binding?.llArrivalhl?.setOnClickListener {
            zingbusSortType = 1
            zingbusSortValue = false
            zingbusSorting(
                zingbusSortValue, zingbusSortType, sortingModelArrayList, true
            )
        }

//Sorting - Departure Time
        binding?.llDeaprturelh?.setOnClickListener {
            zingbusSortType = 0
            zingbusSortValue = true
            zingbusSorting(
                zingbusSortValue, zingbusSortType, sortingModelArrayList, true
            )
        }
        binding?.llDeaprturehl?.setOnClickListener {
            zingbusSortType = 0
            zingbusSortValue = false
            zingbusSorting(
                zingbusSortValue, zingbusSortType, sortingModelArrayList, true
            )
        }


        // Reset only notifies the listener and closes the sheet. The local edits are dropped, and
        // clearing saved state is left to the listener.
        binding?.llResetFilter?.setOnClickListener {
            listener.onZingbusFilterResetClick()
            dismiss()
        }

        // Apply sends the current selection to the listener and then closes the sheet.
        binding?.llApplyFilter?.setOnClickListener {
            applyFilters()
            dismiss()
        }


        // No saved sort: start with an empty list. The grey Apply background set here is replaced
        // by the zingbusSorting call below, which repaints the button from the full restored
        // state.
        if (filtersAndSortingStorage.zingbusFilterSorting == null) {
            sortingModelArrayList = mutableListOf()
            binding?.llApplyFilter?.background = context?.let {
                ContextCompat.getDrawable(it, R.drawable.filter_grey_disable)
            }
        } else if (filtersAndSortingStorage.zingbusFilterSorting.isEmpty()) {
            sortingModelArrayList = mutableListOf()
            binding?.llApplyFilter?.background = context?.let {
                ContextCompat.getDrawable(it, R.drawable.filter_grey_disable)
            }
        } else {
            // A saved sort restores the key and direction from its first entry, so the matching
            // button is highlighted by the final zingbusSorting call.
            sortingModelArrayList = filtersAndSortingStorage.zingbusFilterSorting
            if (sortingModelArrayList.isNotEmpty() && sortingModelArrayList[0].isSorting) {
                zingbusSortType = sortingModelArrayList[0].sortingType
                zingbusSortValue = sortingModelArrayList[0].sortingValue.isLowToHigh
            }
        }

        // Highlights the restored sort button and sets the Apply button style without changing the
        // sort list.
        zingbusSorting(zingbusSortValue, zingbusSortType, sortingModelArrayList, false)
    }

    /**
     * Drop points are stored as one string joined with "&". For example, "A&B&" splits to
     * ["A","B",""], and dropLastWhile removes the trailing empty piece, leaving ["A","B"]. A blank
     * string gives null, so nothing is selected.
     */
    private fun dropPointFilterProcess() {

        dropPoint = zingbusFilter?.dropFilter.toString()

        var dropPointArray =
            if (dropPoint.isNotBlank()) dropPoint.split("&").dropLastWhile { it.isEmpty() }
                .toTypedArray() else null

        binding?.rvFilterDrop?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // Every selected flag is cleared first, so choices left over from an earlier opening of
        // the sheet do not remain.
        for (point in filterDropPointArrayList) {
            point.selected = false
        }

        // A name is selected only on an exact string match with an item's name. Saved names that
        // are not in the list are ignored, and repeated names just select the same item again.
        if (dropPointArray != null && dropPointArray.isNotEmpty()) {
            for (point in dropPointArray) {
                for (x in filterDropPointArrayList) {
                    if (x.name == point) x.selected = true;
                }
            }
        }
        // The adapter gets the list and the raw string, and it reports changes back through
        // dropFilterChanged on this fragment.
        val adapter = DropAdapter(context as? Activity, filterDropPointArrayList, dropPoint, this)
        binding?.rvFilterDrop?.adapter = adapter

        binding?.txtDropShow?.setOnClickListener {
            if (isDropFilterShow) {
                isDropFilterShow = false
                binding?.txtDropShow?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.purple_minus_filter, 0)
                binding?.llDropp?.visibility = View.VISIBLE
            } else {
                isDropFilterShow = true
                binding?.txtDropShow?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.purple_add_filter, 0)
                binding?.llDropp?.visibility = View.GONE
            }
        }

    }

    /**
     * Same steps as the drop list. Boarding points are also joined with "&", and selection is
     * reset and then rebuilt by exact name match.
     */
    private fun boardingPointFilterProcess() {

        boardingPoint = zingbusFilter?.boardingFilter.toString()

        var boardingPointArray =
            if (boardingPoint.isNotBlank()) boardingPoint.split("&").dropLastWhile { it.isEmpty() }
                .toTypedArray() else null


        binding?.rvFilterBoarding?.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)


        for (point in filterBoardingPointArrayList) {
            point.selected = false
        }

        if (boardingPointArray != null && boardingPointArray.isNotEmpty()) {
            for (point in boardingPointArray) {
                for (x in filterBoardingPointArrayList) {
                    if (x.name == point) x.selected = true;
                }
            }
        }
        // The adapter reports changes through boardingFilterChanged, which replaces boardingPoint.
        val adapter =
            BoardingAdapter(context as? Activity, filterBoardingPointArrayList, boardingPoint, this)
        binding?.rvFilterBoarding?.adapter = adapter

        binding?.txtBoardingShow?.setOnClickListener {
            if (isBoardingFilterShow) {
                isBoardingFilterShow = false
                binding?.txtBoardingShow?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.purple_minus_filter, 0)
                binding?.llBoarding?.visibility = View.VISIBLE
            } else {
                isBoardingFilterShow = true
                binding?.txtBoardingShow?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.purple_add_filter, 0)
                binding?.llBoarding?.visibility = View.GONE
            }
        }
    }

    /**
     * Departure times use "," as the separator instead of "&". For example, "X,Y," becomes
     * ["X","Y"] after the trailing empty piece is dropped.
     */
    private fun departureTimeFilterProcess() {

        departureTime = zingbusFilter?.departureTime.toString()

        var departureArray =
            if (departureTime.isNotBlank()) departureTime.split(",").dropLastWhile { it.isEmpty() }
                .toTypedArray() else null


        binding?.rvFilterDeparture?.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)


        for (departure in filterDepartureArrayList) {
            departure.selected = false
        }

        if (departureArray != null && departureArray.isNotEmpty()) {
            for (departure in departureArray) {
                for (x in filterDepartureArrayList) {
                    if (x.name == departure) x.selected = true;
                }
            }
        }
        // The adapter reports changes through departureFilterChanged, which replaces
        // departureTime.
        val adapter = DepartureAdapter(
            context as? Activity,
            filterDepartureArrayList,
            departureTime,
            this
        )
        binding?.rvFilterDeparture?.adapter = adapter

        binding?.txtDepartureShow?.setOnClickListener {
            if (isDepartureTimeFilterShow) {
                isDepartureTimeFilterShow = false
                binding?.txtDepartureShow?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.purple_minus_filter, 0)
                binding?.llDeparture?.visibility = View.VISIBLE
            } else {
                isDepartureTimeFilterShow = true
                binding?.txtDepartureShow?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.purple_add_filter, 0)
                binding?.llDeparture?.visibility = View.GONE
            }
        }

    }

    /**
     * Vehicle types are joined with ",". Selection is rebuilt the same way as the other three
     * lists: clear every item, then select items whose name matches exactly.
     */
    private fun vehicleFilterProcess() {
        vehicleFilter = zingbusFilter?.vehicleFilter.toString()

        var vehicleTypeArray =
            if (vehicleFilter.isNotBlank()) vehicleFilter.split(",").dropLastWhile { it.isEmpty() }
                .toTypedArray() else null


        binding?.rvFilterVehicle?.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)


        for (vehicle in filterVehicleList) {
            vehicle.selected = false
        }
        if (vehicleTypeArray != null && vehicleTypeArray.isNotEmpty()) {
            for (vehicle in vehicleTypeArray) {
                for (x in filterVehicleList) {
                    if (x.name == vehicle) x.selected = true;
                }
            }
        }
        // The adapter reports changes through vehicleFilterChanged, which replaces vehicleFilter.
        val adapter = VehicleAdapter(context as? Activity, filterVehicleList, vehicleFilter, this)
        binding?.rvFilterVehicle?.adapter = adapter

        binding?.txtVehicleShow?.setOnClickListener {
            if (isVehicleFilterShow) {
                isVehicleFilterShow = false
                binding?.txtVehicleShow?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.purple_minus_filter, 0)
                binding?.llVehicle?.visibility = View.VISIBLE
            } else {
                isVehicleFilterShow = true
                binding?.txtVehicleShow?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.purple_add_filter, 0)
                binding?.llVehicle?.visibility = View.GONE
            }
        }

    }

    /**
     * Builds what the listener receives. isFilterUsed is true when any of the four strings is not
     * blank. isSortingUsed is true when a sort entry exists, and it is also set when the
     * single-seat flag is on.
     */
    private fun applyFilters() {
        var isFilterUsed = false
        var isSortingUsed = false

        if (!vehicleFilter.isBlank() || !departureTime.isBlank() || !boardingPoint.isBlank() || !dropPoint.isBlank()) isFilterUsed = true
        if (zingbusFilter?.seatFilter == true) isSortingUsed = true

        if (sortingModelArrayList.size > 0) isSortingUsed = true

        // The constructor order is vehicle, seat, boarding, drop, departure, matching the default
        // used for zingbusFilter. A missing seat flag becomes false.
        val filter = ZingbusFilter(
            vehicleFilter,
            zingbusFilter?.seatFilter ?: false,
            boardingPoint,
            dropPoint,
            departureTime
        )

        listener.onZingbusFilterApplyClick(isFilterUsed, isSortingUsed, filter, sortingModelArrayList);
    }

    /**
     * Updates the sort list when isSortingClicked is true, then repaints all three sort pairs and
     * the Apply button. Example: if the list holds (true, 2, low-to-high) and price low-to-high is
     * tapped again, the list is cleared and the type becomes 4, so every pair turns grey. If price
     * high-to-low is tapped instead, the list is replaced with (true, 2, high-to-low) and only
     * that button is filled.
     */
    fun zingbusSorting(
        isLowToHigh: Boolean,
        sortingType: Int,
        sortingModelArrayList: MutableList<SortingModel>,
        isSortingClicked: Boolean
    ) {
        var mSortingType = sortingType
        // Repaint-only callers pass false so the list stays as it is.
        if (isSortingClicked) {
            if (!sortingModelArrayList.isEmpty()) {
                // Tapping the active option a second time is a toggle off. The field is also set
                // to 4 so later repaint calls do not bring the sort back.
                if (sortingModelArrayList[0].isSorting &&
                    sortingModelArrayList[0].sortingType == mSortingType &&
                    sortingModelArrayList[0].sortingValue.isLowToHigh == isLowToHigh
                ) {
                    zingbusSortType = 4
                    mSortingType = 4
                    sortingModelArrayList.clear()
                } else {
                    // A different option replaces the old one, so the list never holds more than
                    // one sort.
                    sortingModelArrayList.clear()
                    sortingModelArrayList.add(
                        SortingModel(
                            true, zingbusSortType,
                            SortingValue(zingbusSortValue)
                        )
                    )
                }
            } else {
                sortingModelArrayList.add(
                    SortingModel(
                        true, zingbusSortType,
                        SortingValue(zingbusSortValue)
                    )
                )
            }
        }
        // For each pair, only the button matching mSortingType and the direction is filled purple
        // with white text. Every other button gets a grey border with purple text, so at most one
        // button is highlighted.
        if (mSortingType == 0) {
            if (isLowToHigh) {
                binding?.llDeaprturelh?.setBackgroundResource(R.drawable.filter_purple_fill)
                context?.let { binding?.txtDeparturelh?.setTextColor(ContextCompat.getColor(it, R.color.white)) }
                binding?.llDeaprturehl?.setBackgroundResource(R.drawable.filter_grey_border)
                context?.let { binding?.txtDeparturehl?.setTextColor(ContextCompat.getColor(it, R.color.bpurple)) }
            } else {
                binding?.llDeaprturelh?.setBackgroundResource(R.drawable.filter_grey_border)
                context?.let { binding?.txtDeparturelh?.setTextColor(ContextCompat.getColor(it, R.color.bpurple)) }
                binding?.llDeaprturehl?.setBackgroundResource(R.drawable.filter_purple_fill)
                context?.let { binding?.txtDeparturehl?.setTextColor(ContextCompat.getColor(it, R.color.white)) }
            }
        } else {
            binding?.llDeaprturelh?.setBackgroundResource(R.drawable.filter_grey_border)
            context?.let { binding?.txtDeparturelh?.setTextColor(ContextCompat.getColor(it, R.color.bpurple)) }
            binding?.llDeaprturehl?.setBackgroundResource(R.drawable.filter_grey_border)
            context?.let { binding?.txtDeparturehl?.setTextColor(ContextCompat.getColor(it, R.color.bpurple)) }
        }
        if (mSortingType == 1) {
            if (isLowToHigh) {
                binding?.llArrivallh?.setBackgroundResource(R.drawable.filter_purple_fill)
                context?.let { binding?.txtArrivallh?.setTextColor(ContextCompat.getColor(it, R.color.white)) }
                binding?.llArrivalhl?.setBackgroundResource(R.drawable.filter_grey_border)
                context?.let { binding?.txtArrivalhl?.setTextColor(ContextCompat.getColor(it, R.color.bpurple)) }
            } else {
                binding?.llArrivallh?.setBackgroundResource(R.drawable.filter_grey_border)
                context?.let { binding?.txtArrivallh?.setTextColor(ContextCompat.getColor(it, R.color.bpurple)) }
                binding?.llArrivalhl?.setBackgroundResource(R.drawable.filter_purple_fill)
                context?.let { binding?.txtArrivalhl?.setTextColor(ContextCompat.getColor(it, R.color.white)) }
            }
        } else {
            binding?.llArrivallh?.setBackgroundResource(R.drawable.filter_grey_border)
            context?.let { binding?.txtArrivallh?.setTextColor(ContextCompat.getColor(it, R.color.bpurple)) }
            binding?.llArrivalhl?.setBackgroundResource(R.drawable.filter_grey_border)
            context?.let { binding?.txtArrivalhl?.setTextColor(ContextCompat.getColor(it, R.color.bpurple)) }
        }
        if (mSortingType == 2) {
            if (isLowToHigh) {
                binding?.llPricelh?.setBackgroundResource(R.drawable.filter_purple_fill)
                context?.let { binding?.txtPricelh?.setTextColor(ContextCompat.getColor(it, R.color.white)) }
                binding?.llPricehl?.setBackgroundResource(R.drawable.filter_grey_border)
                context?.let { binding?.txtPricehl?.setTextColor(ContextCompat.getColor(it, R.color.bpurple)) }
            } else {
                binding?.llPricelh?.setBackgroundResource(R.drawable.filter_grey_border)
                context?.let { binding?.txtPricelh?.setTextColor(ContextCompat.getColor(it, R.color.bpurple)) }
                binding?.llPricehl?.setBackgroundResource(R.drawable.filter_purple_fill)
                context?.let { binding?.txtPricehl?.setTextColor(ContextCompat.getColor(it, R.color.white)) }
            }
        } else {
            binding?.llPricelh?.setBackgroundResource(R.drawable.filter_grey_border)
            context?.let { binding?.txtPricelh?.setTextColor(ContextCompat.getColor(it, R.color.bpurple)) }
            binding?.llPricehl?.setBackgroundResource(R.drawable.filter_grey_border)
            context?.let { binding?.txtPricehl?.setTextColor(ContextCompat.getColor(it, R.color.bpurple)) }
        }
        // With no sort chosen, the Apply button is pink only if a filter string is not blank or
        // single seat is on. Otherwise it uses the grey disabled style. The button's click
        // listener is not removed, so it still applies.
        if (mSortingType == 4) {
            var isSorted = false

            if (!vehicleFilter.isBlank() || !departureTime.isBlank() || !boardingPoint.isBlank() || !dropPoint.isBlank()) isSorted =
                true

            if (zingbusFilter?.seatFilter == true || isSorted) {
                binding?.llApplyFilter?.background = context?.let {
                    ContextCompat.getDrawable(it, R.drawable.filter_pink_fill)
                }
            } else {
                binding?.llApplyFilter?.background = context?.let {
                    ContextCompat.getDrawable(it, R.drawable.filter_grey_disable)
                }
            }
        } else {
            binding?.llApplyFilter?.background = context?.let {
                ContextCompat.getDrawable(it, R.drawable.filter_pink_fill)
            }
        }
    }

    /**
     * A null value keeps the previous string. In both cases the Apply button style is recomputed
     * without changing the sort.
     */
    override fun vehicleFilterChanged(value: String?) {
        if (value != null) vehicleFilter = value
        zingbusSorting(zingbusSortValue, zingbusSortType, sortingModelArrayList, false)
    }

    override fun departureFilterChanged(value: String?) {
        if (value != null) departureTime = value
        zingbusSorting(zingbusSortValue, zingbusSortType, sortingModelArrayList, false)
    }

    override fun boardingFilterChanged(value: String?) {
        if (value != null) boardingPoint = value
        zingbusSorting(zingbusSortValue, zingbusSortType, sortingModelArrayList, false)
    }

    override fun dropFilterChanged(value: String?) {
        if (value != null) dropPoint = value
        zingbusSorting(zingbusSortValue, zingbusSortType, sortingModelArrayList, false)
    }


    /**
     * The sheet dismisses itself whenever the host pauses, so unapplied edits are lost rather than
     * kept across a pause.
     */
    override fun onPause() {
        dismiss()
        super.onPause()
    }
}
