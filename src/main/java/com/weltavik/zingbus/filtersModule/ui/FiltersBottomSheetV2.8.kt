package com.weltavik.zingbus.filtersModule.ui

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltavik.zingbus.adapter.BoardingPointDropPointFiltersAdapter
import com.weltavik.zingbus.databinding.FiltersBottomSheetBinding
import com.weltavik.zingbus.filtersModule.manager.FilterBoardingPointDropPoint
import com.weltavik.zingbus.filtersModule.model.FilterApplyModel
import com.weltavik.zingbus.filtersModule.model.FilteringStation

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// Filters bottom sheet. Handles the boarding and drop point selections: it syncs the
// chosen stations from an incoming event, rebuilds the adapters and updates the
// selected-count and "view more" labels.
class FiltersBottomSheetV2 : BottomSheetDialogFragment()  {
    var bind: FiltersBottomSheetBinding ?= null
    var fromCity = ""
    var toCity = ""
    var finalDate = ""
    var mobileNumber = ""
    var filterApplyModel: FilterApplyModel? = null
    var boardStation: ArrayList<FilteringStation>? = null
    var dropStation: ArrayList<FilteringStation>? = null
    var boardCount=0
    var dropCount=0

    override fun onStart() {
        super.onStart()
        // onStart can run more than once while the sheet is shown, and registering an already
        // registered subscriber makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }
    /**
     * This runs on the main thread because it updates views and adapters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FilterBoardingPointDropPoint) {
        // Any type other than "bp" is handled as drop points. Both branches make the station list
        // mirror the event: a name in the event is selected, and any other name is deselected.
        if (event.type == "bp"){
            val boardingStation = ArrayList<FilteringStation>()
            for (i in event.list.indices){
                var flag = false
                // Every entry with a matching name is selected, not only the first. The name match
                // here is case-sensitive.
                for (j in 0 until (boardStation?.size ?: 0)){
                    if (boardStation?.get(j)?.name == event.list[i].name ){
                        boardStation?.get(j)?.isSelected = true
                        flag = true
                    }
                }
                if (!flag){
                    // Names not already in the list are appended later, keeping the isSelected
                    // value they arrived with.
                    boardingStation.add(event.list[i])
                }
            }
            if (boardingStation.size > 0){
                // This does nothing while boardStation is null, so the incoming stations are then
                // dropped.
                boardStation?.addAll(boardingStation)
            }


            // This pass deselects every station whose name is absent from the event. For example,
            // [A,B,C] with event [B,D] becomes [A,B,C,D], with only B and D selected if D arrived
            // selected.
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

            // Passing true skips the reset from filterApplyModel, so the selection merged above is
            // kept.
            setBoardingAdapter(true)
        }else{
            // This mirrors the boarding branch for dropStation.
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

    private fun setBoardingAdapter(isSelected: Boolean){
        // A false value rebuilds selection from the applied filter. Names are compared ignoring
        // case, and with no board filter every station is cleared.
        if (!isSelected){
            if (filterApplyModel!=null && filterApplyModel?.isBoardFilter!!){
                filterApplyModel?.boardFilter?.size
                for (i in 0 until (filterApplyModel?.boardFilter?.size ?: 0)){
                    for (j in 0 until (boardStation?.size ?: 0)){
                        if (boardStation?.get(j)?.name.equals(filterApplyModel?.boardFilter?.get(i)?.name, true)){
                            boardStation?.get(j)?.isSelected = true
                        }
                    }
                }
            }else{
                for (j in 0 until (boardStation?.size ?: 0)){
                        boardStation?.get(j)?.isSelected= false
                }
            }
        }

        // The adapter is null when there is no context or no station list, which clears any
        // adapter the RecyclerView had.
        val boardingPointDropPointFiltersAdapter = context?.let {it1->
            val stations = boardStation
            if (stations!=null){
                 // The item-count callback refreshes the "Selected" label whenever the adapter
                 // reports a change.
                 BoardingPointDropPointFiltersAdapter(it1, stations,true, fromCity, toCity, finalDate, mobileNumber,true,itemCount = {type->
                    setBoardingCount()
                }) }else{ null }
        }
        bind?.rvBoarding?.adapter = boardingPointDropPointFiltersAdapter
        setBoardingCount()
        if (boardCount > 5){
            bind?.tvViewBoardingPoint?.visibility = View.VISIBLE
            // The first five points are shown, so a count of 8 gives "View 3 more pickup points",
            // and a count of 6 uses the singular form.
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
            if (stations!=null){ BoardingPointDropPointFiltersAdapter(it1,stations,true, fromCity, toCity, finalDate, mobileNumber, false, itemCount = {id->
                setDropCount()
            }) }else{ null }
        }
        bind?.rvDrop?.adapter = boardingPointDropPointFiltersAdapter
        setDropCount()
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
    private fun setBoardingCount(){
        val filterList = boardStation?.filter { it.isSelected }

        // The label is hidden when the list is null or nothing is selected.
        if ((filterList?.size ?: 0) > 0){
            bind?.boardingPointsSelected?.text = "${filterList?.size} Selected"
            bind?.boardingPointsSelected?.visibility = View.VISIBLE
        }else{
            bind?.boardingPointsSelected?.visibility = View.GONE
        }
    }
    private fun setDropCount(){
        val filterList = dropStation?.filter { it.isSelected }

        if ((filterList?.size ?: 0) > 0){
            bind?.dropPointsSelected?.text = "${filterList?.size} Selected"
            bind?.dropPointsSelected?.visibility = View.VISIBLE
        }else{
            bind?.dropPointsSelected?.visibility = View.GONE
        }
    }



    override fun onDestroyView() {
        super.onDestroyView()
        // This balances the registration in onStart, so events stop reaching the sheet once its
        // views are gone.
        EventBus.getDefault().unregister(this)
    }

}
