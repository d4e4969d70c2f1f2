package com.weltavik.zingbus.filtersModule.ui

import android.content.Intent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.activity.DetailActivity
import com.weltavik.zingbus.databinding.FiltersBottomSheetBinding
import com.weltavik.zingbus.filtersModule.manager.FilterSelectedClickListener
import com.weltavik.zingbus.filtersModule.model.FilterApplyModel
import com.weltavik.zingbus.filtersModule.model.FilteringStation

/**
 * Filter and sort bottom sheet. The apply, remove-all and "view more" points
 * handlers record an event and then either dismiss the sheet or open the
 * detail screen.
 */
class FiltersBottomSheetV2: BottomSheetDialogFragment() {

    private var hitEventHelper = HitEventHelper()

    private var bind: FiltersBottomSheetBinding? = null
    private var filterSelectedInterface: FilterSelectedClickListener? = null
    private var filterApplyModel: FilterApplyModel? = null

    private var boardStation: ArrayList<FilteringStation>? = null
    private var dropStation: ArrayList<FilteringStation>? = null

    private var isEarlyDT: Boolean = false
    private var isMorningDT: Boolean = false
    private var isAfternoonDT: Boolean = false
    private var isEveningDT: Boolean = false
    private var isEarlyAT: Boolean = false
    private var isMorningAT: Boolean = false
    private var isAfternoonAT: Boolean = false
    private var isEveningAT: Boolean = false
    private var isSeater: Boolean = false
    private var isSleeper: Boolean = false
    private var isAc: Boolean = false
    private var isOTG: Boolean = false
    private var isLiveTracking: Boolean = false
    private var chipSortValue: Int = -1

    var fromCity: String = ""
    var toCity: String = ""
    private var finalDate: String = ""
    private var mobileNumber: String = ""

    private fun onApplyClicked(it: View?) {

        // whichever is selected will be returned at
        // filterSelectedInterface.filterApplyClicked(true, filterApplyModel)

        filterApplyModel = FilterApplyModel()
        filterApplyModel?.isSortType = false

        // -1 means no sort chip is chosen, and then sortVAlue is left unset.
        if (chipSortValue != -1) {
            filterApplyModel?.isSortType = true
            filterApplyModel?.sortVAlue = chipSortValue
        }

        filterApplyModel?.isBusType = false
        val selected = arrayListOf<String>()
        // The binding is null-checked before the checkbox is read. If the view is gone, bus type
        // counts as unselected.
        if (bind?.busTypeContainer?.cbPlus!=null && bind?.busTypeContainer?.cbPlus!!.isChecked) {
            filterApplyModel?.isBusType = true
            selected.add("PLUS")
        }
        if (bind?.busTypeContainer?.cbPartner!=null && bind?.busTypeContainer?.cbPartner!!.isChecked) {
            filterApplyModel?.isBusType = true
            selected.add("PARTNER BUS")
        }
        // Bus types are sent as label strings, in the order PLUS, then PARTNER BUS. With neither
        // checked this is an empty list and isBusType stays false.
        filterApplyModel?.busTypeFilter = selected

        filterApplyModel?.isSeatType = false
        // Seat types are sent as the int codes added below, not as labels.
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

        filterApplyModel?.isSingleSeat = false
        // Single seat comes straight from its checkbox and only sets a flag, with no list.
        if (bind?.singleSeatsTypeContainer?.cbSingleSeats!=null && bind?.singleSeatsTypeContainer?.cbSingleSeats!!.isChecked) {
            filterApplyModel?.isSingleSeat = true
        }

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
        // AC is a flag only, with no accompanying list.
        if (isAc) {
            filterApplyModel?.isAc = true
        }

        filterApplyModel?.isDeparture = false
        // Departure slots are indexes 0 to 3 in the order early, morning, afternoon, evening. Each
        // slot adds at most once, so the list is ascending with no duplicates.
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
        // Arrival slots use the same 0 to 3 order as departure.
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

        val selectedBoarding = arrayListOf<FilteringStation>()
        filterApplyModel?.isBoardFilter = false
        // A null station list counts as size 0, so the board filter becomes empty and
        // isBoardFilter stays false. Selected stations keep their list order.
        for (i in 0 until (boardStation?.size ?: 0)) {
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
        // All four handlers send the same five keys: source page, mobile number, from city, to
        // city and trip date. Only the event name differs.
        eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster, HitEventHelper.getViewFrom(), "Filter & Sort page")
        eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster, "mobile_number", mobileNumber)
        eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster, HitEventHelper.getFromCity(), fromCity)
        eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster, HitEventHelper.getToCity(), toCity)
        eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster, HitEventHelper.getTripDate(), finalDate)
        // The event is sent before the empty-selection check, so it fires even when nothing is
        // applied.
        hitEventHelper!!.hitEvent("Filter Page Apply button clicked", eventMaster)

        // When nothing at all is selected, the listener is not called and the sheet just closes,
        // so filters applied earlier stay in effect. Clearing them only happens through the
        // remove-all handler.
        if (filterApplyModel?.isSortType == false && filterApplyModel?.isBusType == false
            && filterApplyModel?.isSeatType == false && filterApplyModel?.isSingleSeat == false
            && filterApplyModel?.isDeparture == false && filterApplyModel?.isSpecialFeature == false
            && filterApplyModel?.isAc == false
            && filterApplyModel?.isArrival == false && filterApplyModel?.isBoardFilter == false
            && filterApplyModel?.isDropFilter == false) {
            dismiss()
        } else {
            // A null listener means apply just closes the sheet.
            filterApplyModel?.let { filterSelectedInterface?.filterApplyClicked(true, it) }
            dismiss()
        }
    }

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

        // Remove-all always notifies the listener, even if nothing was selected.
        filterSelectedInterface?.filterRemoveAllClicked(true)
        dismiss()
    }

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

        var intent = Intent(context, DetailActivity::class.java)
        // Gson turns the whole boarding list into JSON, selected or not. A null list becomes the
        // string "null".
        val json1 = Gson().toJson(boardStation)
        intent.putExtra("whichFragment", "BoardingPointDropPointFragment")
        intent.putExtra("fromCity", fromCity)
        intent.putExtra("toCity", toCity)
        intent.putExtra("finalDate", finalDate)
        intent.putExtra("mobileNumber", mobileNumber)
        intent.putExtra("boarding", json1)
        intent.putExtra("isZingbus", true)
        intent.putExtra("type" , "bp")
        // The sheet is not dismissed here, so it stays open under the detail screen.
        startActivity(intent)

    }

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
        // Drop points travel under the same "boarding" extra key as boarding points. The "type"
        // value ("bp" or "dp") is the only thing that tells them apart.
        intent.putExtra("boarding", json1)
        intent.putExtra("type" , "dp")
        startActivity(intent)
    }

}
