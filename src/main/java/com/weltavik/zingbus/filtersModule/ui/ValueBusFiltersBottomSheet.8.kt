package com.weltavik.zingbus.filtersModule.ui

import android.content.Intent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.activity.DetailActivity
import com.weltavik.zingbus.adapter.BoardingPointDropPointFiltersAdapter
import com.weltavik.zingbus.databinding.FiltersBottomSheetValuebusBinding
import com.weltavik.zingbus.filtersModule.manager.FilterSelectedClickListener
import com.weltavik.zingbus.filtersModule.model.FilterApplyModel
import com.weltavik.zingbus.filtersModule.model.FilteringStation

class ValueBusFiltersBottomSheet : BottomSheetDialogFragment() {
    private var bind: FiltersBottomSheetValuebusBinding? = null

    private var hitEventHelper: HitEventHelper? = HitEventHelper()
    private var fromCity: String? = ""
    private var toCity: String? = ""
    private var finalDate: String? = ""
    private var mobileNumber: String? = ""
    private var filterSelectedInterface: FilterSelectedClickListener? = null
    private var filterApplyModel: FilterApplyModel? = null
    private var boardStationList: ArrayList<FilteringStation>? = null
    private var dropStationList: ArrayList<FilteringStation>? = null
    private var boardCount = 0
    private var dropCount = 0

    // When isSelected is true the stations keep their current selection state.
    private fun setBoardingAdapter(isSelected: Boolean) {
        if (!isSelected) {
            // A null isBoardFilter is treated the same as false, so every station is cleared. A
            // null list gives the empty range 0..<0 and nothing runs.
            if (filterApplyModel?.isBoardFilter == null || filterApplyModel?.isBoardFilter != true) {
                for (i in 0..<(boardStationList?.size ?: 0)) {
                    boardStationList?.get(i)?.isSelected = false
                }
            } else {
                // Marks stations whose names match an applied board filter, ignoring case. This
                // branch only sets flags to true, so stations not named in boardFilter keep the
                // isSelected they already had. Duplicate names in either list just set the same
                // flag again.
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
        // Null when the fragment has no context or the station list is null. RecyclerView then
        // gets a null adapter and shows no rows.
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

        // Refreshes the label from the flags fixed above, before any toggle happens.
        setBoardingCount()

        // Only counts above 5 show the link, with the number beyond 5 and a singular form for
        // exactly one. For example, 8 gives "View 3 more pickup points" and 6 gives "View 1 more
        // pickup point".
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

        // Example: dropCount 7 gives "View 2 more drop points".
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
     * Counts stations with isSelected set. Three selected shows "3 Selected"; zero or a null list
     * hides the label.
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

    companion object {
        /**
         * Logs the removal, tells the listener with false, then closes the sheet. With no listener
         * set, the sheet still closes.
         */
        private fun removeAllFilters(parentInstance: ValueBusFiltersBottomSheet, view: View?) {
            var eventMaster = EventMaster()
            // Recreated when null so the !! calls that follow have an instance.
            if (parentInstance.hitEventHelper == null) parentInstance.hitEventHelper =
                HitEventHelper()
            // addKeyForEvents returns the event object, which is reassigned each time so all five
            // keys build up on it.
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
            // Dismissed last, after the event and the listener call have both run.
            parentInstance.dismiss()
        }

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
            // Serializes the whole boarding list, including each isSelected flag, so the next
            // screen sees the current selection. Gson writes a null list as the JSON text "null".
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
            // The drop list goes under the same "boarding" extra. Only the "type" value "dp" below
            // tells it apart from the boarding case.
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
