/*
 * Shows a searchable list of stations, split into priority ("popular") and other stations, and
 * sends the ones the user ticks back to the caller through EventBus. Fragment arguments set the
 * mode (boarding or drop), the route and a JSON list of stations. When isZingbus is set, the list
 * is fetched from the server instead and arrives in getApiData. Both paths split the stations by
 * isPriorityStation, copy selection flags from startList by name, hide any empty section and hand
 * each half to its adapter. The search box only swaps what the adapters show, while Done reads the
 * full lists.
 */
package com.weltavik.zingbus.filtersModule.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.android.volley.VolleyError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.weltavik.zingbus.R
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.NetworkConnect.ArgumentData
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.UsedMethods
import com.weltavik.zingbus.Utils.ZingbusProgressHelper
import com.weltavik.zingbus.adapter.BoardingPointDropPointFiltersAdapter
import com.weltavik.zingbus.api.controller.ZingbusApiController
import com.weltavik.zingbus.databinding.FragmentBoardingPointDropPointBinding
import com.weltavik.zingbus.filtersModule.manager.FilterBoardingPointDropPoint
import com.weltavik.zingbus.filtersModule.model.BpDpFiltersResponse
import com.weltavik.zingbus.filtersModule.model.FilteringStation
import com.weltavik.zingbus.storage.ZingbusAppStorage

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Implements ApiResponse so ZingbusApiController can deliver the search result to getApiData and
 * failures to getApiError.
 */
class BoardingPointDropPointFragment : Fragment(), ApiResponse {
  var binding: FragmentBoardingPointDropPointBinding? = null
  var progressHelper: ZingbusProgressHelper? = null
  /**
   * "bp" in any letter case means boarding point, and any other value means drop point. The raw
   * value also goes into the server request and into the posted FilterBoardingPointDropPoint.
   */
  var type: String = ""
  var popularAdapter: BoardingPointDropPointFiltersAdapter? = null
  var othersAdapter: BoardingPointDropPointFiltersAdapter? = null
  /**
   * Holds the complete priority half. Search results are passed to the adapter without being
   * stored here, so Done still sees stations that are ticked but hidden by the current search
   * text.
   */
  var priorityList: List<FilteringStation>? = null
  var othersList: List<FilteringStation>? = null
  /**
   * Rebuilt from scratch on every Done click, so earlier clicks leave nothing behind.
   */
  var selectedList: ArrayList<FilteringStation> = arrayListOf()
  var fromCity: String = ""
  var toCity: String = ""
  var finalDate: String = ""
  var mobileNumber: String = ""
  var isZingbus = false
  var isbp = false
  /**
   * Stations passed in through the "boarding" argument. They are the data source when isZingbus is
   * false, and the source of earlier selections in both modes.
   */
  var startList: ArrayList<FilteringStation> = arrayListOf()

  var gson = Gson()
  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    binding = DataBindingUtil.inflate(
      inflater,
      R.layout.fragment_boarding_point_drop_point,
      container,
      false,
    )
    return binding?.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    progressHelper = ZingbusProgressHelper()
    type = arguments?.getString("type") ?: ""
    fromCity = arguments?.getString("fromCity") ?: ""
    toCity = arguments?.getString("toCity") ?: ""
    finalDate = arguments?.getString("finalDate") ?: ""
    mobileNumber = arguments?.getString("mobileNumber") ?: ""
    isZingbus = arguments?.getBoolean("isZingbus") ?: false
    // Reset before the mode check so any type other than "bp" leaves it false. It has to be set
    // before the adapters are built, because isbp is passed to their constructors.
    isbp = false
    when {
      type.equals("bp", ignoreCase = true) -> {
        isbp = true
        binding?.tvHeader?.text = "Select Boarding Point"
      }

      else -> {
        binding?.tvHeader?.text = "Select Drop Point"
      }
    }
    val boarding = arguments?.getString("boarding") ?: ""
    // Parses only when the argument was supplied. Otherwise startList stays empty and no station
    // starts out selected.
    if (!boarding.equals("", ignoreCase = true)) {
      startList = (gson.fromJson<ArrayList<FilteringStation>>(
        boarding,
        object :
          TypeToken<ArrayList<FilteringStation>>() {}.type
      ))
    }
    binding?.scroll?.visibility = View.VISIBLE
    binding?.llNoResults?.visibility = View.GONE

    // Both adapters must exist before any data arrives, because both branches below fill them
    // through notifyAdapter, and a null adapter silently drops the list.
    setPopularAdapter()
    setOthersAdapter()
    clickEvents()
    if (isZingbus) {
      searchFilters()
    } else {
      // Local mode splits the passed-in stations the same way getApiData splits the server
      // response.
      priorityList = startList.filter { it.isPriorityStation }
      othersList = startList.filter { !it.isPriorityStation }
      if ((priorityList?.size ?: 0) > 0) {
        binding?.tvPopular?.visibility = View.VISIBLE
        binding?.viewPopular?.visibility = View.VISIBLE
        binding?.rvPopular?.visibility = View.VISIBLE
        if (startList.isNotEmpty()) {
          // Copies isSelected onto every station with a matching name. If a name appears twice in
          // startList, the later entry's flag wins.
          for (i in 0 until startList.size) {
            for (j in 0 until (priorityList?.size ?: 0)) {
              if (startList[i].name.equals(priorityList?.get(j)?.name)) {
                priorityList?.get(j)?.isSelected = startList[i].isSelected
              }
            }
          }
        }
      } else {
        binding?.tvPopular?.visibility = View.GONE
        binding?.viewPopular?.visibility = View.GONE
        binding?.rvPopular?.visibility = View.GONE

      }
      if ((othersList?.size ?: 0) > 0) {
        binding?.tvOthers?.visibility = View.VISIBLE
        binding?.viewOthers?.visibility = View.VISIBLE
        binding?.rvOthers?.visibility = View.VISIBLE
        if (startList.isNotEmpty()) {
          for (i in 0 until startList.size) {
            for (j in 0 until (othersList?.size ?: 0)) {
              if (startList[i].name.equals(othersList?.get(j)?.name)) {
                othersList?.get(j)?.isSelected = startList[i].isSelected
              }
            }
          }
        }
      } else {
        binding?.tvOthers?.visibility = View.GONE
        binding?.viewOthers?.visibility = View.GONE
        binding?.rvOthers?.visibility = View.GONE

      }
      priorityList?.let { popularAdapter?.notifyAdapter(it) }
      othersList?.let { othersAdapter?.notifyAdapter(it) }
    }
  }

  private fun clickEvents() {
    binding?.imgBack?.setOnClickListener {
      activity?.onBackPressed()
    }
    binding?.btnDone?.setOnClickListener {
      val helper = HitEventHelper()
      // The nested addKeyForEvents calls build one EventMaster from the inside out: view-from,
      // mobile_number, from city, to city and trip date, in that order. The result is then sent as
      // the "Done clicked" event.
      helper.hitEvent(
        "Station Search Page Done clicked",
        helper
          .addKeyForEvents(
            helper
              .addKeyForEvents(
                helper
                  .addKeyForEvents(
                    helper
                      .addKeyForEvents(
                        helper
                          .addKeyForEvents(
                            EventMaster(),
                            HitEventHelper.getViewFrom(),
                            "Boarding & Drop Point Page"
                          ),
                        "mobile_number",
                        mobileNumber
                      ), HitEventHelper.getFromCity(), fromCity
                  ),
                HitEventHelper.getToCity(), toCity
              ),
            HitEventHelper.getTripDate(),
            finalDate
          ),
      )
      selectedList = arrayListOf()
      var isPresent = false
      // Priority stations are collected first, then the others, so that is the order receivers get
      // in selectedList.
      priorityList?.forEach {
        if (it?.isSelected == true) {
          selectedList.add(it)
          isPresent = true
        }
      }
      othersList?.forEach {
        if (it?.isSelected == true) {
          selectedList.add(it)
          isPresent = true
        }
      }
      if (isPresent) {
        // Posts the selection together with the mode and then closes the screen. Receivers tell
        // boarding from drop results by the type value.
        EventBus.getDefault().post(FilterBoardingPointDropPoint(selectedList, type))
        activity?.onBackPressed()
      } else {
        // With nothing ticked the screen stays open, and only a toast is shown.
        Toast.makeText(activity, "Please select station", Toast.LENGTH_SHORT).show()
      }
    }
    binding?.autoCompleteSearch?.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      }

      // Runs after every edit. It filters each full list by a case-insensitive substring match on
      // the name and pushes the result to its adapter without changing priorityList or othersList.
      override fun afterTextChanged(s: Editable?) {
        val filteredPopularResponse = priorityList?.filter {
          it?.name!!.contains(
            s.toString(),
            ignoreCase = true
          )
        }
        filteredPopularResponse?.let { popularAdapter?.notifyAdapter(it) }
        val filteredOthersResponse = othersList?.filter {
          it?.name!!.contains(
            s.toString(),
            ignoreCase = true
          )
        }
        filteredOthersResponse?.let { othersAdapter?.notifyAdapter(it) }

        // The "no results" view replaces the scroll area only when both halves come back empty.
        // One match in either section keeps the list visible.
        if ((filteredPopularResponse?.size ?: 0) <= 0 && (filteredOthersResponse?.size ?: 0) <= 0) {
          binding?.scroll?.visibility = View.GONE
          binding?.llNoResults?.visibility = View.VISIBLE
        } else {
          binding?.scroll?.visibility = View.VISIBLE
          binding?.llNoResults?.visibility = View.GONE
        }

      }

    })
  }

  /**
   * Starts with an empty list that gets replaced later through notifyAdapter. If the fragment has
   * no context yet, the adapter stays null and the RecyclerView gets none.
   */
  private fun setPopularAdapter() {
    val arrayList = arrayListOf<FilteringStation>()
    popularAdapter = context?.let {
      BoardingPointDropPointFiltersAdapter(
        it,
        arrayList,
        false,
        fromCity,
        toCity,
        finalDate,
        mobileNumber,
        isbp,
        { type -> itemClicked(type) }
      )
    }
    binding?.rvPopular?.adapter = popularAdapter
  }

  private fun setOthersAdapter() {
    val arrayList = arrayListOf<FilteringStation>()
    othersAdapter = context?.let {
      BoardingPointDropPointFiltersAdapter(
        it,
        arrayList,
        false,
        fromCity,
        toCity,
        finalDate,
        mobileNumber,
        isbp,
        { type -> itemClicked(type) }
      )
    }
    binding?.rvOthers?.adapter = othersAdapter
  }

  /**
   * The city values are sent as city codes unchanged. The trip date is read from
   * ZingbusAppStorage, not from the finalDate argument. The answer comes back asynchronously in
   * getApiData or getApiError, which close the progress dialog.
   */
  private fun searchFilters() {
    progressHelper?.showProgressDialog(context)
    val apiRequest = ZingbusApiController(context, this)
    val token = ZingbusAppStorage().token
    val fromCityCode = fromCity
    val toCityCode = toCity
    val dateofTrip = ZingbusAppStorage().finalDate
    apiRequest.searchFilters(
      token,
      fromCityCode,
      toCityCode,
      dateofTrip,
      type
    )
  }

  /**
   * Closes the progress dialog first, so it goes away even if parsing throws. Any statusCode other
   * than "ok" leaves the lists and views as they are.
   */
  override fun getApiData(events: Int, argumentData: ArgumentData?) {
    progressHelper?.dismissProgressDialog()
    try {
      val json = JSONObject(argumentData?.response)
      val statusCode = json.getString("statusCode")
      if (statusCode.equals("ok", ignoreCase = true)) {
        val gson = Gson()
        val response = gson.fromJson(argumentData?.response, BpDpFiltersResponse::class.java)
        // The server stations replace whatever lists were there before. Selections are then
        // restored from startList in the same way as local mode.
        priorityList = response.stations?.filter { it?.isPriorityStation!! }
        othersList = response.stations?.filter { !it?.isPriorityStation!! }
        if ((priorityList?.size ?: 0) > 0) {
          binding?.tvPopular?.visibility = View.VISIBLE
          binding?.viewPopular?.visibility = View.VISIBLE
          binding?.rvPopular?.visibility = View.VISIBLE
          if (startList.isNotEmpty()) {
            // Example: if startList holds "Station A" selected and the response has "Station A" as
            // a priority station, that response entry is marked selected before it reaches the
            // adapter.
            for (i in 0 until startList.size) {
              for (j in 0 until (priorityList?.size ?: 0)) {
                if (startList[i].name.equals(priorityList?.get(j)?.name)) {
                  priorityList?.get(j)?.isSelected = startList[i].isSelected
                }
              }
            }
          }
        } else {
          binding?.tvPopular?.visibility = View.GONE
          binding?.viewPopular?.visibility = View.GONE
          binding?.rvPopular?.visibility = View.GONE
        }
        if ((othersList?.size ?: 0) > 0) {
          binding?.tvOthers?.visibility = View.VISIBLE
          binding?.viewOthers?.visibility = View.VISIBLE
          binding?.rvOthers?.visibility = View.VISIBLE
          if (startList.isNotEmpty()) {
            for (i in 0 until startList.size) {
              for (j in 0 until (othersList?.size ?: 0)) {
                if (startList[i].name.equals(othersList?.get(j)?.name)) {
                  othersList?.get(j)?.isSelected = startList[i].isSelected
                }
              }
            }
          }
        } else {
          binding?.tvOthers?.visibility = View.GONE
          binding?.viewOthers?.visibility = View.GONE
          binding?.rvOthers?.visibility = View.GONE
        }
        priorityList?.let { popularAdapter?.notifyAdapter(it) }
        othersList?.let { othersAdapter?.notifyAdapter(it) }
      }
    } catch (e: Throwable) {
      UsedMethods.failureLog(e)
    }
  }

  /**
   * A network or server failure closes the screen without a message after the progress dialog is
   * dismissed.
   */
  override fun getApiError(events: Int, error: VolleyError?) {
    progressHelper?.dismissProgressDialog()
    activity?.onBackPressed()
  }

  private fun itemClicked(type: String) {

  }

}
