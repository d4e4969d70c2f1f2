/*
 * Displays one carpool ride's details, draws its route on a Google map, and steers the user toward
 * booking, Aadhaar verification or a callback request. onCreate reads the saved trip from
 * CarpoolStorageManager and requests ride details through CarpoolApiController. The results land
 * in getApiData, which parses them into carpoolRideDetails and fills the views through
 * setDataToUI. Separately, onMapReady builds coordinates from the trip model's route, and the
 * route result comes back through onTaskDone to draw the line, markers and camera. A
 * callback-request dialog or a RefreshTripDetails bus event re-runs the details fetch, and clicks
 * log analytics through hitEvents.
 */
package com.weltavik.zingbus.carpoolPackage.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.VolleyError
import com.bumptech.glide.Glide
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.weltavik.zingbus.R
import com.weltavik.zingbus.MyMaps.FetchURL
import com.weltavik.zingbus.MyMaps.TaskLoadedCallback
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.NetworkConnect.ArgumentData
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.UsedMethods
import com.weltavik.zingbus.Utils.ZingbusProgressHelper
import com.weltavik.zingbus.activity.DetailActivity
import com.weltavik.zingbus.carpoolPackage.CarpoolApiController
import com.weltavik.zingbus.carpoolPackage.CarpoolStorageManager
import com.weltavik.zingbus.carpoolPackage.adapter.CoPassengerAdapter
import com.weltavik.zingbus.carpoolPackage.adapter.SeatAvailabilityAdapter
import com.weltavik.zingbus.carpoolPackage.model.CarpoolRideDetails
import com.weltavik.zingbus.carpoolPackage.model.CarpoolTripModel
import com.weltavik.zingbus.carpoolPackage.model.ItineraryModel
import com.weltavik.zingbus.carpoolPackage.model.RefreshTripDetails
import com.weltavik.zingbus.carpoolPackage.parser.CarpoolParser
import com.weltavik.zingbus.storage.ZingbusAppStorage

import java.text.SimpleDateFormat
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as its own map-ready listener, API result receiver and route-task callback, so all
 * asynchronous results come back into methods of this activity on the objects it holds.
 */
class CarpoolRideDetailsActivity : AppCompatActivity() , OnMapReadyCallback ,
    ApiResponse, TaskLoadedCallback {

    /**
     * Stays null until a successful details response is parsed, so every read of it goes through
     * safe calls and renders nulls until then.
     */
    var carpoolRideDetails: CarpoolRideDetails?=null
    var ratingsLay : LinearLayout? = null
    var verifyAadharLay : ConstraintLayout? = null
    var aadharVerifiedLay : ConstraintLayout? = null
    var tvUserName : TextView?=null
    var fromCity : TextView? = null
    var boardingTime : TextView? = null
    var fromLocation : TextView? = null
    var toCity : TextView? = null
    var dropTime : TextView? = null
    var toLocation : TextView? = null
    var seatPrice : TextView? = null
    var vehicleName : TextView? = null
    var manufactureYear : TextView? = null
    var fuelType : TextView? = null
    var vehicleColor : TextView? = null
    var availableSeat : TextView? = null
    var noBookingsMade : TextView? = null
    var coPassTv : TextView? = null
    var ratings : TextView? = null
    var mapFragment : SupportMapFragment? = null
    var userProfileImage : ImageView? = null
    var backBtn : ImageView? = null
    var navigate : LinearLayout? = null
    var viewItinerary : TextView? = null
    var btnProceed : Button? = null
    var btnVerify : Button? = null
    var seatAvailabilityRv : RecyclerView? = null
    var passDetailsRv : RecyclerView? = null
    var cantBookRideLay : LinearLayout? = null
    /**
     * Loaded from CarpoolStorageManager in onCreate; it supplies the request ids and city names,
     * and its route coordinates feed the map, the navigation link and the markers.
     */
    var carpoolTripModel : CarpoolTripModel?= null
    var map: GoogleMap?= null
    /**
     * Holds the currently drawn route line so onTaskDone can remove it before adding a new one.
     */
    var concurrentPolyLine : Polyline?=null
    val carpoolStorageManager = CarpoolStorageManager()
    var carpoolApiController : CarpoolApiController? = null
    var zingbusAppStorage : ZingbusAppStorage?= null
    var zingbusProgressHelper: ZingbusProgressHelper?= null
    var aadhar_hdr_tv : TextView? = null
    var aadhar_des_tv : TextView? = null
    /**
     * Gates the whole Aadhaar verification branch in setDataToUI; while false, the verify layout
     * is hidden and Proceed is shown for any bookable ride.
     */
    var aadharAvailableForVerify : Boolean = false
    var hitEventHelper: HitEventHelper = HitEventHelper()


    /**
     * Order matters here: the trip model, controller, storage and progress helper must exist
     * before fetchRideDetailsFromApi reads them, and the views are bound first so that the
     * response handler has targets.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_carpool_ride_details)

        initialiseMap()
        carpoolTripModel = carpoolStorageManager.getTrip()
        // The activity is passed to the controller in both argument positions and implements
        // ApiResponse, so request outcomes come back to getApiData or getApiError.
        carpoolApiController = CarpoolApiController(this,this)
        zingbusAppStorage = ZingbusAppStorage()
        zingbusProgressHelper = ZingbusProgressHelper()
        initUI()
        fetchRideDetailsFromApi()
    }

    private fun initUI(){
        aadhar_hdr_tv = findViewById<TextView?>(R.id.aadhar_hdr_tv)
        aadhar_des_tv = findViewById<TextView?>(R.id.aadhar_des_tv)
        coPassTv = findViewById<TextView?>(R.id.coPassTv)
        userProfileImage = findViewById<ImageView?>(R.id.userProfileImage)
        backBtn = findViewById<ImageView?>(R.id.backBtn)
        tvUserName = findViewById<TextView?>(R.id.tvUserName)
        ratingsLay = findViewById<LinearLayout?>(R.id.ratingsLay)
        ratings = findViewById<TextView?>(R.id.ratings)
        fromCity = findViewById<TextView?>(R.id.fromCity)
        boardingTime = findViewById<TextView?>(R.id.boardingTime)
        fromLocation = findViewById<TextView?>(R.id.fromLocation)
        toCity = findViewById<TextView?>(R.id.toCity)
        dropTime = findViewById<TextView?>(R.id.dropTime)
        toLocation = findViewById<TextView?>(R.id.toLocation)
        seatPrice = findViewById<TextView?>(R.id.seatPrice)
        vehicleName = findViewById<TextView?>(R.id.vehicleName)
        manufactureYear = findViewById<TextView?>(R.id.manufactureYear)
        fuelType = findViewById<TextView?>(R.id.fuelType)
        vehicleColor = findViewById<TextView?>(R.id.vehicleColor)
        btnVerify = findViewById<Button?>(R.id.btnVerify)
        verifyAadharLay = findViewById<ConstraintLayout?>(R.id.verifyAadharLay)
        aadharVerifiedLay = findViewById<ConstraintLayout?>(R.id.aadharVerifiedLay)
        // The Proceed button is the layout view with id btnDone.
        btnProceed = findViewById<Button?>(R.id.btnDone)
        cantBookRideLay = findViewById<LinearLayout?>(R.id.cantBookRideLay)
        seatAvailabilityRv = findViewById<RecyclerView?>(R.id.seatAvailabilityRv)
        passDetailsRv = findViewById<RecyclerView?>(R.id.passDetailsRv)
        navigate = findViewById<LinearLayout?>(R.id.navigate)
        viewItinerary = findViewById<TextView?>(R.id.viewItinerary)
        availableSeat = findViewById<TextView?>(R.id.availableSeat)
        noBookingsMade = findViewById<TextView?>(R.id.noBookingsMade)
        // Listeners are attached only after all views are bound, because the click handlers read
        // the bound fields.
        setOnClickListener()
    }

    /**
     * Shows the co-passenger list only when it has at least one entry; a null or empty list shows
     * the no-bookings text instead. The seat grid is always rebuilt.
     */
    private fun setPassengerAndSeatAdapter() {
        if (carpoolRideDetails?.coPassengers != null && (carpoolRideDetails?.coPassengers?.size ?: 0) > 0){
            passDetailsRv?.visibility = View.VISIBLE
            noBookingsMade?.visibility = View.GONE
            passDetailsRv?.adapter = carpoolRideDetails?.coPassengers?.let { CoPassengerAdapter(it,this) }
        } else{
            passDetailsRv?.visibility = View.GONE
            noBookingsMade?.visibility = View.VISIBLE
        }

        // Offered and available seat counts are passed as-is, nulls included, so the adapter
        // decides how to render missing counts.
        seatAvailabilityRv?.adapter = SeatAvailabilityAdapter(carpoolRideDetails?.noOfSeatsOffered,carpoolRideDetails?.seatsAvailable,this)
        // For example, 2 available seats yields "2  Seat Available", with two spaces kept from the
        // literal.
        availableSeat?.text = "${carpoolRideDetails?.seatsAvailable}" + "  Seat Available"
    }

    fun setOnClickListener(){

        backBtn?.setOnClickListener {
            finish()
        }

        // Opens DetailActivity on the boarding and drop point fragment, passing the destination
        // city group id taken from the stored trip model rather than from the fetched details.
        btnProceed?.setOnClickListener {
            hitEvents("Carpool Proceed Button Clicked")
            val intent = Intent(this, DetailActivity::class.java)
            intent.putExtra("whichFragment", "BoardingDropPointFragment")
            intent.putExtra("toCityId", carpoolTripModel?.toCityGroupId)
            startActivity(intent)
        }

        navigate?.setOnClickListener {
            navigateToGoogleMaps()
        }

        // Does nothing when the route is null or empty; otherwise it converts route stops into
        // itinerary rows and passes them as a serializable extra.
        viewItinerary?.setOnClickListener {
            hitEvents("Carpool Full Itinerary Clicked")
            if(carpoolRideDetails?.route != null && (carpoolRideDetails?.route?.size ?: 0) > 0){
                val stations = arrayListOf<ItineraryModel>()
                for(i in 0 until (carpoolRideDetails?.route?.size ?: 0)){
                    carpoolRideDetails?.route?.get(i)?.let {
                        // Stops without a city name are dropped, so the itinerary can have fewer
                        // rows than the route.
                        if(it.cityName != null){
                            stations.add(ItineraryModel(it.cityName, it.stationName , false, false,it.expectedReachingTime))
                        }
                    }
                }

                val intent = Intent(this, ViewItineraryActivity::class.java)
                val bundle = Bundle()
                // The list is passed under the key "itinerary", which ViewItineraryActivity must
                // read with the same key.
                bundle.putSerializable("itinerary",stations)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

    /**
     * Renders the fetched details. It first picks the booking or verification state of the action
     * area, then fills the publisher, timing, fare and vehicle text, and finally rebuilds both
     * lists. It runs again after every successful refresh.
     */
    private fun setDataToUI(){

        // The man icon is the default; any gender other than "M" in any letter case, including
        // null, switches the placeholder to the woman icon.
        var gender =  ContextCompat.getDrawable(this, R.drawable.carpool_man_ic);
        if(!"M".equals(carpoolRideDetails?.poolPublisher?.gender, ignoreCase = true)){
            gender =  ContextCompat.getDrawable(this, R.drawable.carpool_woman_ic);
        }
        userProfileImage?.let { Glide.with(this).load(carpoolRideDetails?.poolPublisher?.profileImg?.url).circleCrop().placeholder(gender).into(it) }

        // Only an explicit false blocks booking; a null flag falls through to the bookable branch.
        if(carpoolRideDetails?.canUserMakeBooking == false){
            cantBookRideLay?.visibility = View.VISIBLE
            verifyAadharLay?.visibility = View.GONE
            btnProceed?.visibility = View.GONE
        }else{
            cantBookRideLay?.visibility = View.GONE
            // Within the verification branch, an unverified user (false or null isVerified) gets
            // either the callback layout when retryRemaining is exactly -1, or the verify layout
            // for any other value. A verified user sees the verified badge and Proceed.
            if(aadharAvailableForVerify){
                if(!(carpoolRideDetails?.aadharDetails?.isVerified == true)){
                    if(carpoolRideDetails?.aadharDetails?.retryRemaining == -1){
                        setRequestCallAadharLay()
                        // The verify button's listener is replaced on every render, so after a
                        // refresh the most recent state decides whether it requests a callback or
                        // opens VerifyAadharActivity.
                        btnVerify?.setOnClickListener {
                            zingbusProgressHelper?.showProgressDialog(this)
                            zingbusAppStorage?.token?.let { it1 -> carpoolApiController?.requestCallback(it1) }
                        }
                    }else{
                        verifyAadharLay?.visibility = View.VISIBLE
                        btnProceed?.visibility = View.GONE
                        aadharVerifiedLay?.visibility = View.GONE

                        btnVerify?.setOnClickListener {
                            hitEvents("Verify Aadhar Clicked")
                            val intent = Intent(this,VerifyAadharActivity::class.java)
                            startActivity(intent)
                        }
                    }
                }else{
                    verifyAadharLay?.visibility = View.GONE
                    aadharVerifiedLay?.visibility = View.VISIBLE
                    btnProceed?.visibility = View.VISIBLE
                }
            }else{
                // Without Aadhaar verification available, Proceed is shown regardless of
                // verification status.
                verifyAadharLay?.visibility = View.GONE
                btnProceed?.visibility = View.VISIBLE
            }
        }

        tvUserName?.text = carpoolRideDetails?.poolPublisher?.name
        // Hidden first so that a refresh returning no rating, or a rating of 0 or less, hides a
        // previously shown rating.
        ratingsLay?.visibility = View.GONE
        if(carpoolRideDetails?.poolPublisher?.ratings != null && (carpoolRideDetails?.poolPublisher?.ratings ?: 0.0) > 0.0){
            ratingsLay?.visibility = View.VISIBLE
            ratings?.text = "${carpoolRideDetails?.poolPublisher?.ratings}"
        }
        fromCity?.text = carpoolRideDetails?.fromCity
        // Times are epoch milliseconds rendered in 12-hour form in the default zone, so 14:05
        // shows as 02:05 followed by the locale's PM marker.
        val sdf = SimpleDateFormat("hh:mm aa")
        val startTime = carpoolRideDetails?.let { sdf.format(Date(it.startTime)) }
        val endTime = carpoolRideDetails?.let { sdf.format(Date(it.endTime)) }
        boardingTime?.text = startTime
        fromLocation?.text = carpoolRideDetails?.route?.firstOrNull()?.stationName.toString()
        toCity?.text = carpoolRideDetails?.toCity
        dropTime?.text = endTime
        toLocation?.text = carpoolRideDetails?.route?.lastOrNull()?.stationName.toString()
        // Prefixes the rupee sign to the fare's string form, so a fare of 450 shows as ₹450.
        seatPrice?.text = "\u20B9" +"${carpoolRideDetails?.seatFare}"


        // Builds "brand model (colour)"; for example, brand B, model M and colour White give "B M
        // (White)".
        vehicleName?.text = carpoolRideDetails?.vehicleDetails?.brand + " " + carpoolRideDetails?.vehicleDetails?.model + " (" + carpoolRideDetails?.vehicleDetails?.color + ")"
        manufactureYear?.text = "Year of Manufacture"+" : "+carpoolRideDetails?.vehicleDetails?.yearManufacture
        fuelType?.text ="Fuel"+" : "+carpoolRideDetails?.vehicleDetails?.fuelType
        vehicleColor?.text ="Colour"+" : "+carpoolRideDetails?.vehicleDetails?.color

        setPassengerAndSeatAdapter()
    }

    /**
     * Shows the progress dialog and sends the details request only when token, trip id and both
     * city names are all present; otherwise no request is sent.
     */
    private fun fetchRideDetailsFromApi(){
        zingbusProgressHelper?.showProgressDialog(this)
        val token = zingbusAppStorage?.token
        val poolTripId = carpoolTripModel?.poolTripId
        val fromCity = carpoolTripModel?.fromCity?.name
        val toCity = carpoolTripModel?.toCity?.name
        if(token != null && poolTripId != null && fromCity != null && toCity != null){
            carpoolApiController?.getRideDetails(token,poolTripId,fromCity,toCity)
        }
    }

    /**
     * The safe cast leaves mapFragment null when the layout has no SupportMapFragment with this
     * id, in which case onMapReady is never reached.
     */
    fun initialiseMap() {
        mapFragment = supportFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
        mapFragment?.getMapAsync(this)
    }

    /**
     * Keeps the map for onTaskDone, which adds the line and markers later.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        fetchMapsData()
    }

    /**
     * Uses the stored trip model's route, not the fetched details. A station with missing
     * coordinates becomes 0.0,0.0 rather than being skipped, so positions stay aligned with the
     * route.
     */
    private fun fetchMapsData(){

        val latLngArrayList  = arrayListOf<LatLng>()
        for (i in 0 until ( carpoolTripModel?.route?.size ?: 0)) {
            latLngArrayList.add(
                LatLng(
                    carpoolTripModel?.route?.get(i)?.stationCoordinates?.lat ?: 0.0,
                    carpoolTripModel?.route?.get(i)?.stationCoordinates?.lng ?: 0.0
                )
            )
        }

        drawPolyLineOnMap(latLngArrayList)
    }

    /**
     * Opens an external maps view with every route station as a destination, in order; any
     * exception while building or launching it is logged instead of crashing.
     */
    private fun navigateToGoogleMaps(){
        hitEvents("Carpool Navigate Button Clicked")
        runCatching {
            if(carpoolTripModel?.route != null){
                // For two stations at 12.9,77.5 and 13.0,77.6, the loop produces
                // daddr=12.9,77.5+to:13.0,77.6; the first stop has no "+to:" prefix.
                var stringBuiler = "http://maps.google.com/maps?daddr="
                for(i in 0 until (carpoolTripModel?.route?.size ?: 0)){
                    if (i == 0) {
                        stringBuiler += "${carpoolTripModel?.route?.get(i)?.stationCoordinates?.lat}," +
                                "${carpoolTripModel?.route?.get(i)?.stationCoordinates?.lng}"

                    } else {
                        stringBuiler += "+to:" + "${carpoolTripModel?.route?.get(i)?.stationCoordinates?.lat}," +
                                "${carpoolTripModel?.route?.get(i)?.stationCoordinates?.lng}"

                    }
                }
                val gmmIntentUri = Uri.parse(stringBuiler)
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                startActivity(mapIntent)
            }
        }.onFailure { exception ->
            UsedMethods.failureLog(exception)
        }
    }

    /**
     * Sends one analytics event built from the current ride details; before details load, these
     * values appear as null or their "null" string forms. The storage is recreated if absent
     * because finalDate supplies the trip date.
     */
    private fun hitEvents(eventName : String){
        if(zingbusAppStorage == null){
            zingbusAppStorage = ZingbusAppStorage()
        }

        val finalDate = zingbusAppStorage?.finalDate
        var eventMaster = EventMaster()

        eventMaster = addDataToEvents(eventMaster, HitEventHelper.getViewFrom(), "Ride Details Screen")

        eventMaster = addDataToEvents(eventMaster, HitEventHelper.getFromCity(),carpoolRideDetails?.fromCity)

        eventMaster = addDataToEvents(eventMaster,HitEventHelper.getToCity(),carpoolRideDetails?.toCity)

        // Joins the two city names with a hyphen, for example A and B give "A-B".
        eventMaster = addDataToEvents(eventMaster,"connection_name",carpoolRideDetails?.fromCity+"-"+carpoolRideDetails?.toCity)


        eventMaster = addDataToEvents(eventMaster,"trip_date", finalDate)

        eventMaster = addDataToEvents(eventMaster,"vehicle_type", carpoolRideDetails?.vehicleDetails?.carType)

        eventMaster = addDataToEvents(eventMaster,"seat_price", carpoolRideDetails?.seatFare.toString())

        eventMaster = addDataToEvents(eventMaster,"instant_booking", carpoolRideDetails?.acceptRideAutomatically.toString())

        eventMaster = addDataToEvents(eventMaster,"aadhar_verified",carpoolRideDetails?.aadharDetails?.isVerified.toString())

        hitEventHelper.hitEvent(eventName,eventMaster)
    }

    /**
     * Each addKeyForEvents call returns the EventMaster to keep using, so hitEvents reassigns it
     * after every key.
     */
    private fun addDataToEvents(eventMaster: EventMaster,key : String, value:String?) : EventMaster{
        return hitEventHelper.addKeyForEvents(eventMaster,key,value)
    }

    /**
     * Shown after a successful callback request. It has no title and a transparent window
     * background, and it ignores outside taps. Both of its buttons dismiss it and re-fetch the
     * ride details so the screen reflects the new verification state.
     */
    fun showReqACallDialouge(){
        val dialogue = Dialog(this)
        dialogue.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogue.setContentView(R.layout.rep_will_call_for_aadhar_ver_dia)
        // ColorDrawable(0) is fully transparent, letting the layout's own shape show instead of
        // the default dialog frame.
        dialogue.window?.setBackgroundDrawable(ColorDrawable(0))
        dialogue.setCanceledOnTouchOutside(false)

        dialogue.show()


        val imageClose: ImageView? = dialogue.findViewById(R.id.imageClose)
        imageClose?.setOnClickListener {
            dialogue.dismiss()
            fetchRideDetailsFromApi()
        }

        val btnOkay: TextView? = dialogue.findViewById(R.id.btnOkay)
        btnOkay?.setOnClickListener {
            dialogue.dismiss()
            fetchRideDetailsFromApi()
        }
    }


    /**
     * The progress dialog is dismissed before branching, because every request shows it first.
     */
    override fun getApiData(events: Int, argumentData: ArgumentData?) {
        zingbusProgressHelper?.dismissProgressDialog()
        when(events){
            46 ->{
                try {
                    // A null argumentData or response leaves jsonObject null, so the status check
                    // fails and the screen closes through the else branch.
                    val jsonObject = argumentData?.response?.let { JSONObject(it) }
                    if ( "ok".equals(jsonObject?.getString("statusCode"),ignoreCase = true)) {
                        carpoolRideDetails = jsonObject?.let { CarpoolParser.parseRideDetails(it) }
                        setDataToUI()
                    } else {
                        // The screen cannot render without ride details, so a non-ok status closes
                        // it.
                        Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show()
                        finish()
                    }
                } catch (e: JSONException) {
                    // getString throws JSONException when statusCode is absent, so a malformed
                    // reply also closes the screen.
                    Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show()
                    finish()
                }
            }

            // Only an ok status opens the confirmation dialog; any other status is silently
            // ignored.
            54 ->{
                try {
                    val jsonObject = argumentData?.response?.let { JSONObject(it) }
                    if ( "ok".equals(jsonObject?.getString("statusCode"),ignoreCase = true)) {
                        showReqACallDialouge()
                    }
                } catch (e: JSONException) {
                    Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show()
                }
            }

        }

    }

    /**
     * Mirrors getApiData: a network failure on the details request closes the screen, while a
     * failed callback request only shows a toast.
     */
    override fun getApiError(events: Int, error: VolleyError?) {
        zingbusProgressHelper?.dismissProgressDialog()
        when(events){
            46 -> {
                Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show()
                finish()
            }

            54 ->{
                Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show()
            }

        }
    }



    /**
     * onStart runs each time the activity becomes visible, so the isRegistered check prevents
     * registering the same subscriber twice.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregistering only here keeps refresh events arriving while the screen is stopped but still
     * alive.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the refetch shows a dialog and later updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshTripDetails) {
        fetchRideDetailsFromApi()
    }

    /**
     * Only the first and last stations go into the directions request, so the drawn line runs
     * origin to destination with no waypoints; intermediate stations appear only as markers.
     */
    private fun drawPolyLineOnMap(polylinePoints : List<LatLng>){
        // nothing to route without any stations
        if (polylinePoints.isEmpty()) return
        // The second "driving" argument is passed to FetchURL alongside the built URL.
        FetchURL(this).execute(polylinePoints[0]?.let { polylinePoints[polylinePoints.size - 1]?.let { it1 ->
            getUrl(it,
                it1,"driving")
        } },"driving")
    }

    /**
     * For origin 12.9,77.5 and destination 13.0,77.6 in driving mode, the query becomes
     * origin=12.9,77.5&destination=13.0,77.6&mode=driving.
     */
    private fun getUrl(origin : LatLng, dest : LatLng, directionMode : String ) : String{
        //Value of origin
        val str_origin = "origin=" + origin.latitude + "," +origin.longitude;
        //Value of destination
        val str_dest = "destination="+dest.latitude+","+dest.longitude
        //Mode of Direction
        val mode = "mode="+directionMode
        //Building the parameters to the web service
        val parameters = "$str_origin&$str_dest&$mode"
        //Output format
        val output = "json"
        //Building the url to the web service
        return "https://maps.googleapis.com/maps/api/directions/$output?$parameters"+"&key="+"YOUR_GOOGLE_MAPS_API_KEY"
    }

    override fun onTaskDone(vararg values: Any?) {

        // The old line is removed first so that repeated results do not stack lines on the map.
        concurrentPolyLine?.remove()
        // If the first value is not PolylineOptions, nothing is drawn and the field becomes null.
        concurrentPolyLine = (values[0] as? PolylineOptions)?.color(Color.BLUE)?.width(7F)?.let { map?.addPolyline(it) };


        //centre the camera on the first station
        val cameraPosition  =  CameraPosition.builder()
            .target(LatLng(carpoolTripModel?.route?.get(0)?.stationCoordinates?.lat ?: 0.0,carpoolTripModel?.route?.get(0)?.stationCoordinates?.lng ?: 0.0))
            .zoom(11F)
            .bearing(1F)
            .tilt(45F)
            .build()

        //drawing marker on map
        for(i in 0 until (carpoolTripModel?.route?.size ?: 0)){

            val markerOptions  =  MarkerOptions()
            map?.addMarker(
                markerOptions.position(LatLng(carpoolTripModel?.route?.get(i)?.stationCoordinates?.lat ?: 0.0,carpoolTripModel?.route?.get(i)?.stationCoordinates?.lng ?: 0.0))
                    .title(carpoolTripModel?.route?.get(i)?.stationName)
                    .icon(
                        BitmapDescriptorFactory.fromResource(R.drawable.a_unselected_station_marker)
                    )
            );
        }
        //move cmera to zoom on map
        map?.animateCamera(
            CameraUpdateFactory.newCameraPosition(cameraPosition),
            5000,
            null);
    }

    /**
     * Reuses the verify layout with callback wording. The button text changes, but its listener is
     * set by the caller in setDataToUI.
     */
    private fun setRequestCallAadharLay() {
        verifyAadharLay?.visibility = View.VISIBLE
        btnProceed?.visibility = View.GONE
        aadharVerifiedLay?.visibility = View.GONE
        aadhar_hdr_tv?.text = "You have failed 3 verification attempts"
        aadhar_des_tv?.text = "To continue with verification process , call ExampleRides"
        btnVerify?.text = "Request a Callback"
    }
}
