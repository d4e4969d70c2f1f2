/*
 * Lets the user choose a home pickup point on a Google map, checks it against an allowed radius
 * through the server, and then opens checkout. onCreate reads the booking and trip extras, the
 * starting coordinates and the radius, and requests the map asynchronously. onMapReady places one
 * draggable marker at lat/lng. Dragging the marker or returning from the location search updates
 * lat, lng, address and the selection tile. Proceed sends the coordinates to homePickupDistance,
 * and getApiData either shows the radius warning or logs an analytics event and launches checkout.
 * One result launcher serves both the search screen and checkout.
 */
package com.weltavik.zingbus.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.android.volley.VolleyError
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.NetworkConnect.ArgumentData
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.ZingbusLogger
import com.weltavik.zingbus.Utils.ZingbusProgressHelper
import com.weltavik.zingbus.activityV2.BoardingDropActivityV2
import com.weltavik.zingbus.api.controller.ZingbusApiController
import com.weltavik.zingbus.checkoutPackage.HomePickupCheckoutActivity
import com.weltavik.zingbus.databinding.ActivityHomePickupLocationBinding
import com.weltavik.zingbus.storage.ZingbusAppStorage
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements the map-ready, marker-drag and ApiResponse callbacks itself, so all three kinds of
 * results arrive on this instance.
 */
class HomePickupLocationActivity : AppCompatActivity(), OnMapReadyCallback, GoogleMap.OnMarkerDragListener,
    ApiResponse {
    var map: GoogleMap? = null
    var binding: ActivityHomePickupLocationBinding? = null
    var zingbusProgressHelper: ZingbusProgressHelper? = null
    private val logger = ZingbusLogger()
    private var apiController: ZingbusApiController? = null
    var zingbusAppStorage: ZingbusAppStorage? = null
    var mapFragment: SupportMapFragment? = null
    /**
     * Last known marker position; lat and lng are copied from it after a drag.
     */
    var markerPosition: LatLng? = null
    /**
     * Current pickup coordinates: intent extras at first (0.0 when absent), later the dragged or
     * searched point; Proceed sends these and checkout receives them.
     */
    var lat: Double = 0.0
    var lng: Double = 0.0
    /**
     * Exclusive upper bound for the server-returned distance; with the default 0 no distance
     * passes the check.
     */
    var radius: Int = 0
    var bookingCode: String = ""
    var bookingType: String = ""
    /**
     * An empty address means no searched place is selected; setSelectionTile switches the tile on
     * this.
     */
    var address: String = ""
    val hitEventHelper = HitEventHelper()
    var from_city = ""
    var to_city = ""
    var service_name = ""
    var trip_date = ""
    var pickup_point = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this@HomePickupLocationActivity,
            R.layout.activity_home_pickup_location
        )



        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        from_city = intent.getStringExtra("from_city") ?: ""
        to_city = intent.getStringExtra("to_city") ?: ""
        service_name = intent.getStringExtra("service_name") ?: ""
        trip_date = intent.getStringExtra("trip_date") ?: ""
        pickup_point = intent.getStringExtra("pickup_point") ?: ""

        bookingCode = intent.getStringExtra("bookingCode") ?: ""
        bookingType = intent.getStringExtra("bookingType") ?: ""
        // Missing extras default to 0.0, so the marker would start at 0,0.
        lat = intent.getDoubleExtra("lat", 0.0)
        lng = intent.getDoubleExtra("lng", 0.0)
        radius = intent.getIntExtra("radius", 0)
        zingbusAppStorage = ZingbusAppStorage()
        zingbusProgressHelper = ZingbusProgressHelper()
        initialiseMap()
        // The radius warning stays hidden until a distance check fails.
        binding?.clradius?.visibility = View.GONE
        // Passing this as the response listener routes results to getApiData and getApiError.
        apiController = ZingbusApiController(this, this@HomePickupLocationActivity)
        setSelectionTile()
        setUpClickListeners()
    }

    /*
    event to add key values.
     */
    private fun addkeysToEvent(eventMaster: EventMaster, key: String, value: String): EventMaster {
        // Every event key is added through the single hitEventHelper instance that later fires the
        // event.
        return addKeyToEventMaster(eventMaster, hitEventHelper, key, value)
    }

    private fun addKeyToEventMaster(
        eventMaster: EventMaster,
        helper: HitEventHelper,
        key: String,
        value: String
    ): EventMaster {
        return helper.addKeyForEvents(eventMaster, key, value)
    }

    /**
     * Shows either the search prompt (no address) or the tile holding the chosen address, never
     * both.
     */
    private fun setSelectionTile() {
        if (address == "") {
            binding?.clSearchPickupPoint?.visibility = View.VISIBLE
            binding?.clSearchedPickupPoint?.visibility = View.GONE
        } else {
            binding?.clSearchPickupPoint?.visibility = View.GONE
            binding?.clSearchedPickupPoint?.visibility = View.VISIBLE
            binding?.selectedName?.text = address
        }
    }

    private fun setUpClickListeners() {
        binding?.ivBack?.setOnClickListener {
            this@HomePickupLocationActivity.onBackPressed()
        }
        binding?.clSearchPickupPoint?.setOnClickListener { openLocationSearch() }
        binding?.clSearchedPickupPoint?.setOnClickListener { openLocationSearch() }
        // The progress dialog shown here is dismissed in getApiData or getApiError. The body has
        // the form {"bookingCode", "bookingType", "from": {"lat", "lng"}}.
        binding?.clProceed?.setOnClickListener {
            try {
                zingbusProgressHelper?.showProgressDialog(this@HomePickupLocationActivity)
                val params = JSONObject()
                val from = JSONObject()
                params.put("bookingCode", bookingCode)
                params.put("bookingType", bookingType)
                from.put("lat", lat)
                from.put("lng", lng)
                params.put("from", from)
                // The request is sent only when a token is stored.
                zingbusAppStorage?.token?.let { token ->
                    apiController?.homePickupDistance(
                        token, params
                    )
                }
            } catch (e: JSONException) {
                logger.errorLog(e.toString())
            }
        }
    }

    private fun openLocationSearch() {
        val intent =
            Intent(this@HomePickupLocationActivity, BoardingLocationActivity::class.java)
        // The type is echoed back by the search screen and checked in the result handler.
        intent.putExtra("type", BoardingDropActivityV2.COMMON)
        activityResult.launch(intent)
    }

    fun initialiseMap() {
        // The safe cast leaves mapFragment null if the view is not a SupportMapFragment, and then
        // no map callback arrives.
        mapFragment = supportFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
        mapFragment?.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // The address is reset when the map becomes ready, so the tile shows the search prompt
        // until a place is picked.
        address = ""
        setSelectionTile()
        map = googleMap
        setMarker()
    }

    private fun setMarker() {
        val pointLatLng = LatLng(lat, lng)
        val markerOptions = MarkerOptions()
        markerOptions.position(pointLatLng).draggable(true)
        // Clearing first keeps only one marker on the map after each redraw.
        map?.clear()
        map?.addMarker(markerOptions)
        // Recenters on the point at zoom 17.
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(pointLatLng, 17.0f))
        setSelectionTile()
        markerPosition = markerOptions.position
        // Registers this activity so drag ends update the coordinates.
        map?.setOnMarkerDragListener(this)
    }

    override fun onMarkerDragStart(marker: Marker) {}
    override fun onMarkerDrag(marker: Marker) {}
    /**
     * A drag moves the point away from any searched place, so the address is cleared and an
     * earlier radius warning is hidden.
     */
    override fun onMarkerDragEnd(marker: Marker) {
        binding?.clradius?.visibility = View.GONE
        markerPosition = marker.position
        address = ""
        lat = markerPosition!!.latitude
        lng = markerPosition!!.longitude
        setSelectionTile()
    }


    override fun getApiData(events: Int, argumentData: ArgumentData?) {
        zingbusProgressHelper?.dismissProgressDialog()
        when (events) {
            // home pickup distance response
            77 -> {
                try {
                    val jsonObjectResponse: JSONObject? = argumentData?.response?.let { JSONObject(it) }
                    val statusCode = jsonObjectResponse?.getString("statusCode")
                    // Nothing happens unless statusCode is "ok", compared without regard to case;
                    // a null response also fails this check.
                    if (statusCode.equals("ok", ignoreCase = true)) {
                        val jsonObjectData = jsonObjectResponse?.getJSONObject("data")
                        if (jsonObjectData != null) {
                            // A response without "distance" shows neither checkout nor the
                            // warning.
                            if (jsonObjectData.has("distance")) {
                                val distance = jsonObjectData.getInt("distance")
                                // Both bounds are strict. With radius 5000, a distance of 3200
                                // opens checkout, while 0, 5000 or 6200 shows the radius warning.
                                if (distance < radius && distance > 0) {
                                    openCheckout(distance)
                                } else {
                                    binding?.clradius?.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                } catch (e: JSONException) {
                    logger.errorLog(e.toString())
                }
            }
        }
    }

    /**
     * Records a "Home Pickup Point Selected" event carrying the trip fields, address and distance.
     * It then forwards the same booking and trip extras plus the chosen coordinates and address to
     * checkout. The radius is not passed on.
     */
    private fun openCheckout(distance: Int) {
        var eventMaster = addkeysToEvent(
            EventMaster(), HitEventHelper.getViewFrom(), "Maps Screen"
        )
        eventMaster = addkeysToEvent(eventMaster, "pnr", bookingCode)
        eventMaster = addkeysToEvent(eventMaster, "from_city", from_city)
        eventMaster = addkeysToEvent(eventMaster, "to_city", to_city)
        eventMaster = addkeysToEvent(eventMaster, "service_name", service_name)
        eventMaster = addkeysToEvent(eventMaster, "trip_date", trip_date)
        eventMaster = addkeysToEvent(eventMaster, "pickup_point", pickup_point)
        eventMaster = addkeysToEvent(eventMaster, "home_pickup_point", address)
        eventMaster = addkeysToEvent(eventMaster, "home_pickup_distance", distance.toString())
        // The event is fired before checkout is launched, so it is recorded even if checkout is
        // abandoned.
        hitEventHelper.hitEvent("Home Pickup Point Selected", eventMaster)



        val intent = Intent(
            this@HomePickupLocationActivity, HomePickupCheckoutActivity::class.java
        )
        intent.putExtra("bookingCode", bookingCode)
        intent.putExtra("bookingType", bookingType)
        intent.putExtra("lat", lat)
        intent.putExtra("lng", lng)
        intent.putExtra("address", address)

        intent.putExtra("from_city", from_city)
        intent.putExtra("to_city", to_city)
        intent.putExtra("service_name", service_name)
        intent.putExtra("trip_date", trip_date)
        intent.putExtra("pickup_point", pickup_point)
        // Checkout's result comes back to the same launcher callback. It changes state only if it
        // carries the coordinate, board_address and type extras checked there.
        activityResult.launch(intent)
    }

    private val activityResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            if (data != null) {
                if (data.hasExtra("latitude") && data.hasExtra("longitude")) {
                    // A missing type defaults to 1, and the location is applied only when the type
                    // equals COMMON.
                    val type = data.getIntExtra("type", 1)
                    if (data.hasExtra("board_address") && type == BoardingDropActivityV2.COMMON) {
                        binding?.clradius?.visibility = View.GONE
                        address = data.getStringExtra("board_address") ?: ""
                        lat = data.getDoubleExtra("latitude", 0.0)
                        lng = data.getDoubleExtra("longitude", 0.0)
                        setSelectionTile()
                        // setMarker redraws the single marker and moves the camera to the new
                        // coordinates.
                        setMarker()
                    }
                }
            }
        }
    }

    /**
     * On a network error the dialog is dismissed, no message is shown, and the current selection
     * stays.
     */
    override fun getApiError(events: Int, error: VolleyError?) {
        zingbusProgressHelper?.dismissProgressDialog()
    }
}
