/*
 * Lets the user pick a carpool boarding stop and then a drop stop, and sends both choices to
 * checkout. On view creation it loads the stored trip, sets up the adapter and click handlers,
 * then checks location permission, which starts the route request. The response fills boardingList
 * with routes in the trip's from-city group. The `type` field switches the screen between
 * "boarding" and "drop" modes, and one adapter shows whichever list matches. Done in boarding mode
 * builds dropList from seat combinations that start at the chosen stop, and Done in drop mode
 * opens DetailActivity with both selections.
 */
package com.weltavik.zingbus.carpoolPackage.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.android.volley.VolleyError
import com.weltavik.zingbus.MyMaps.MyGpsTracker
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.NetworkConnect.ArgumentData
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.FirebaseHelper
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.MyUrls
import com.weltavik.zingbus.Utils.ZingbusProgressHelper
import com.weltavik.zingbus.activity.DetailActivity
import com.weltavik.zingbus.adapter.BoardingDropPointAdapter
import com.weltavik.zingbus.carpoolPackage.CarpoolApiController
import com.weltavik.zingbus.carpoolPackage.CarpoolStorageManager
import com.weltavik.zingbus.carpoolPackage.model.CarpoolRideDetails
import com.weltavik.zingbus.carpoolPackage.model.CarpoolTripModel
import com.weltavik.zingbus.carpoolPackage.model.Route
import com.weltavik.zingbus.carpoolPackage.model.ZingpoolTripSeatManagementCombinations
import com.weltavik.zingbus.carpoolPackage.parser.CarpoolParser
import com.weltavik.zingbus.databinding.FragmentBoardingDropPointBinding
import com.weltavik.zingbus.storage.ZingbusAppStorage
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class BoardingDropPointFragment : Fragment(), ApiResponse {

    /**
     * Null until onCreateView inflates the layout, so every use goes through ?. and does nothing
     * before then.
     */
    private var binding: FragmentBoardingDropPointBinding?=null
   private var progressHelper: ZingbusProgressHelper?=null
    var boardingDropPointAdapter : BoardingDropPointAdapter?=null
    /**
     * Filled once per API response. The adapter is built on this same list instance, and setList
     * is called again each time the mode changes.
     */
    var boardingList =  ArrayList<Route>()
    /**
     * Rebuilt from scratch on every Done press in boarding mode.
     */
    var dropList =  ArrayList<Route>()
    /**
     * Parsed ride details. It stays null until a successful response, and then supplies seat
     * combinations, routes, fare and the auto-accept flag.
     */
    var carpoolRideDetails: CarpoolRideDetails?=null
    var carpoolTripModel: CarpoolTripModel?=null
    val carpoolStorageManager = CarpoolStorageManager()
    /**
     * Either "boarding" or "drop". It decides what back press, Done and radio clicks do, and which
     * list the adapter shows.
     */
    var type = "boarding"
    var zingbusAppStorage : ZingbusAppStorage?=null
    /**
     * The boarding stop captured on Done in boarding mode. These fields are read later when the
     * checkout bundle is built.
     */
    var boardingStationId = ""
    var boardingStationName = ""
    var boardingExpectedReachingTime : Long = 0

    val GRANTED = PackageManager.PERMISSION_GRANTED
    var fineLocation = Manifest.permission.ACCESS_FINE_LOCATION
    /**
     * Lazy, so the tracker is only created on the first coordinate read, which happens only after
     * permission is found granted.
     */
    private val gpsTracker: MyGpsTracker by lazy { MyGpsTracker(context) }
    val REQ_CODE_LOCATION = 1013

    var fromCity =""
    /**
     * Null when the fragment has no arguments. It filters drop routes by cityGroupId and is passed
     * on to checkout.
     */
    var toCityId : String ?= ""

    var hitEventHelper = HitEventHelper()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBoardingDropPointBinding.inflate(inflater,container,false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressHelper = ZingbusProgressHelper()
        carpoolTripModel = carpoolStorageManager.getTrip()
        zingbusAppStorage = ZingbusAppStorage()
        hitEventHelper = HitEventHelper()
        toCityId = arguments?.getString("toCityId", "")

        // The adapter must exist before the request below, because the response handler pushes
        // boardingList into it.
        setAdapter()
        clickEvents()
        checkLocationPermission()
    }

    private fun clickEvents() {
        // Tied to the view lifecycle. In drop mode it returns to the boarding list, keeping the
        // earlier check marks, instead of closing the activity.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            if(type == "drop"){
                binding?.tvChooseBoardingPoint?.text = getString(R.string.choose_boarding_point)
                type = "boarding"
                boardingDropPointAdapter?.setList(boardingList)
            } else {
                activity?.finish()
            }
        }

        binding?.imgBack?.setOnClickListener {
            // Goes through the same back handling as the system back button.
            activity?.onBackPressed()
        }

        binding?.btnDone?.setOnClickListener {
            if(type == "boarding"){
                hitEvents("Carpool Boarding Point Selected")
                var isChecked = false
                // Scans the whole list. If more than one point were checked, the last one would
                // win, but the radio handler keeps at most one checked.
                boardingList.forEach { boardingPoint ->
                    if(boardingPoint.isChecked){
                         boardingStationId = boardingPoint._id
                        boardingStationName = boardingPoint.stationName
                        boardingExpectedReachingTime = boardingPoint.expectedReachingTime
                        fromCity = boardingPoint.cityName
                        isChecked = true
                    }
                }

                if(isChecked){
                    // Cleared so that pressing Done again, after going back, does not add
                    // duplicate drop points.
                    dropList.clear()

                    val combinations: List<ZingpoolTripSeatManagementCombinations> =
                        carpoolRideDetails?.zingpoolTripSeatManagementCombinations?.toMutableList() ?: mutableListOf()

                    combinations.forEachIndexed { combinationIndex, combination ->
                        val id = combination._id
                        if(id != null){
                            // This is a substring match, so the boarding id can appear anywhere in
                            // the combination id.
                            if(id.contains(boardingStationId)){
                                // the part after "-" is matched against the drop route id
                                val splitId = id.split("-")
                                if(splitId.isNotEmpty()){
                                    val routes: MutableList<Route> =
                                        carpoolRideDetails?.route?.toMutableList() ?: mutableListOf()
                                    // The list is new, but its Route objects are shared with
                                    // carpoolRideDetails. Setting seatsAvailable and isChecked
                                    // changes those shared objects.
                                    routes.forEachIndexed { routeIndex, route ->
                                        if(route._id == splitId[1]){
                                            if(route.cityGroupId == toCityId){
                                                // For example, combination id "A-B" with A the
                                                // chosen stop and route B in the toCityId group: 3
                                                // seats adds B with seatsAvailable 3, while 0 seats
                                                // skips it.
                                                val availableSeats = combination.seatsAvailable
                                                if(availableSeats > 0){
                                                    routes[routeIndex].seatsAvailable = availableSeats
                                                    dropList.add(routes[routeIndex])
                                                    // The first drop point found is preselected. Later
                                                    // ones start unchecked.
                                                    if(dropList.size == 1){
                                                        dropList[0].isChecked = true
                                                    } else {
                                                        // Resets check marks left over from an earlier pass,
                                                        // so only the first drop point starts selected.
                                                        routes[routeIndex].isChecked = false
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // If nothing matched, the screen stays in boarding mode and shows a toast.
                    if(dropList.size > 0){
                        binding?.tvChooseBoardingPoint?.text = getString(R.string.choose_drop_point)
                        type = "drop"
                        boardingDropPointAdapter?.setList(dropList)
                    } else {
                        Toast.makeText(context, "No seat available from this boarding point", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(context, "Please select boarding point", Toast.LENGTH_SHORT).show()
                }
            }
            else if(type == "drop"){
                hitEvents("Carpool Drop Point Selected")
                var isChecked = false
                var stationId = ""
                var stationName = ""
                var seatsAvailable = 0
                var dropExpectedReachingTime : Long = 0
                var toCity = ""
                // The same last-checked-wins scan as the boarding list, here also picking up the
                // seat count set when dropList was built.
                dropList.forEach { boardingPoint ->
                    if(boardingPoint.isChecked){
                        stationId = boardingPoint._id
                        stationName = boardingPoint.stationName
                        dropExpectedReachingTime = boardingPoint.expectedReachingTime
                        toCity = boardingPoint.cityName
                        seatsAvailable = boardingPoint.seatsAvailable
                        isChecked = true
                    }
                }

                if(isChecked){
                    // The fare falls back to 0 and auto-accept to false when ride details are
                    // missing. The boarding values come from the fields set in the earlier step.
                    val bundle = Bundle().apply {
                        putInt("perSeatPrice", carpoolRideDetails?.seatFare ?: 0)
                        putInt("availableSeats", seatsAvailable)
                        putString("fromRouteId", boardingStationId)
                        putString("toRouteId", stationId)
                        putString("fromCity", fromCity)
                        putString("toCity", toCity)
                        putString("fromStationName", boardingStationName)
                        putString("toStationName", stationName)
                        putLong("boardingExpectedReachingTime", boardingExpectedReachingTime)
                        putLong("dropExpectedReachingTime", dropExpectedReachingTime)
                        putBoolean("acceptRideAutomatically", carpoolRideDetails?.acceptRideAutomatically ?: false)
                        putString("toCityId", toCityId)
                    }

                    val intent = Intent(context, DetailActivity::class.java)
                    intent.putExtra("whichFragment","CarPoolCheckoutFragment")
                    intent.putExtras(bundle)
                    startActivity(intent)

                } else {
                    Toast.makeText(context, "Please select drop point", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    fun setAdapter(){
        // Stays null if there is no context. The adapter reports each item event as (lat, lng, id,
        // type), and these go to itemClicked.
        boardingDropPointAdapter = context?.let { BoardingDropPointAdapter(boardingList, it, { lat, lng, id, type -> itemClicked(lat, lng, id, type) }) }
        binding?.lvDrop?.adapter = boardingDropPointAdapter
    }

    private fun hitBoardingDropPointApi(lat: Double, lng: Double){
        // The trip id is joined directly onto the base URL, followed by a fixed demandSource
        // parameter.
        val url = MyUrls.CARPOOL_BOARDING_DROP_POINTS + carpoolTripModel?.poolTripId + "&demandSource=B2CANDROID"
        progressHelper?.showProgressDialog(activity)
        val carpoolApiController = CarpoolApiController(activity, this)
        val headers = HashMap<String, String>().apply {
            put("Authorization", "Bearer "+zingbusAppStorage?.token)
            // Coordinates are sent only when both are non-zero. For example, lat 28.6 with lng 0.0
            // sends no location headers, and neither does the 0.0, 0.0 fallback call.
            if(lat != 0.0 && lng != 0.0) {
                put("userLat", "$lat")
                put("userLng", "$lng")
            }
        }
        // The result comes back through getApiData or getApiError on this fragment, which is
        // passed in as the ApiResponse listener.
        carpoolApiController.getBoardingDropPoints(headers, url)
    }

    @Suppress("NullableProblems")
    override fun getApiData(events: Int, argumentData: ArgumentData?) {
        // Dismissed for every event, even though only event 49 is handled below.
        progressHelper?.dismissProgressDialog()
        when(events){
            49 -> {
                try {
                    // A null response gives a null object. Then the status check below compares
                    // null with "ok", which is false, so the error toast appears.
                    val `object` = if(argumentData == null || argumentData.response==null){
                        null
                    } else {
                        JSONObject(argumentData.response)
                    }

                    // The match ignores case, so "OK" also passes. A missing statusCode key throws
                    // JSONException, which is caught below.
                    if(`object`?.getString("statusCode").equals("ok", ignoreCase = true)){
                        carpoolRideDetails = `object`?.let { CarpoolParser.parseRideDetails(it) }

                        if(carpoolRideDetails?.route != null){
                            val routes: MutableList<Route> =
                                carpoolRideDetails?.route?.toMutableList() ?: mutableListOf()
                            routes.forEachIndexed { index, route ->
                                if(carpoolTripModel?.fromCityGroupId == route.cityGroupId){
                                    carpoolRideDetails?.route?.get(index)?.let { boardingList.add(it) }
                                    // Checked only when the list size first reaches 1, so the
                                    // first matching route is preselected.
                                    if(boardingList.size == 1){
                                        boardingList[0].isChecked = true
                                    }
                                }
                            }
                        }

                        // Called even when no routes matched, which leaves the list empty.
                        boardingDropPointAdapter?.setList(boardingList)
                    } else {
                        Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: JSONException) {
                    Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun getApiError(events: Int, error: VolleyError?) {
        progressHelper?.dismissProgressDialog()
        // Any failure shows a generic toast and leaves the lists as they were.
        Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show()
    }

    /**
     * The `type` parameter is the action kind and hides the mode field, which is read as
     * this.type. Actions other than "navigate" and "radioButton" are ignored.
     */
    private fun itemClicked(lat: Double?, lng: Double?, id: String, type: String) {
        if(type == "navigate"){
            openMap(lat, lng)
        }else if(type == "radioButton"){
            if (this.type == "boarding")
                boardingList.forEach {
                    // Gives single selection. An id not found in the list leaves every item
                    // unchecked.
                    it.isChecked = id == it._id
                }
            else
                dropList.forEach {
                    it.isChecked = id == it._id
                }

            // Reassigns the current list so the adapter redraws the new check marks.
            boardingDropPointAdapter?.setList(if(this.type=="boarding") boardingList else dropList)

        }
    }

    private fun openMap(lat: Double?, lng: Double?) {
        // Items without coordinates do nothing on navigate.
        if (lat == null || lng == null) {
            return
        }
        FirebaseHelper.view_map()
        // Locale.ENGLISH keeps '.' as the decimal mark. For example, 28.6139 and 77.209 become
        // "loc:28.613900,77.209000".
        val strUri = String.format(
            Locale.ENGLISH,
            "http://maps.google.com/maps?q=loc:%f,%f",
            lat, lng
        )
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(strUri))
        context?.startActivity(intent)
    }

    private fun checkLocationPermission() {
        // A null context gives null, which is not equal to GRANTED, so that case takes the request
        // branch.
        if (context?.let { ContextCompat.checkSelfPermission(it, fineLocation) } == GRANTED) {
            val lat = gpsTracker.getLatitude()
            val lng = gpsTracker.getLongitude()
            hitBoardingDropPointApi(lat,lng)
        } else {
            // Both outcomes of the rationale check make the same permission request.
            if (activity?.let { ActivityCompat.shouldShowRequestPermissionRationale(it, fineLocation) } == true) {
                activity?.let {
                    ActivityCompat.requestPermissions(
                        it, arrayOf(fineLocation),
                        REQ_CODE_LOCATION
                    )
                }
            } else {
                activity?.let {
                    ActivityCompat.requestPermissions(
                        it, arrayOf(fineLocation),
                        REQ_CODE_LOCATION
                    )
                }
            }
            // The list is loaded at once without location, and the code does not wait for the
            // user's answer to the permission prompt.
            hitBoardingDropPointApi(0.0,0.0)
        }
    }

    private fun hitEvents(eventName: String?) {
        // Every event carries HitEventHelper's view-from key with the value "Station Selection
        // Screen".
        val eventMaster = addDataToEvents(
            EventMaster(),
            HitEventHelper.getViewFrom(), "Station Selection Screen"
        )
        hitEventHelper.hitEvent(eventName, eventMaster)
    }

    private fun addDataToEvents(eventMaster: EventMaster, key: String, value: String): EventMaster {
        // Passes the key and value to hitEventHelper, which returns the EventMaster to send.
        return hitEventHelper.addKeyForEvents(eventMaster, key, value)
    }
}
