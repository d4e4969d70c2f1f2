/*
 * Shows a carpool route on a map. onCreate reads the stops and trip details from the launching
 * Intent's extras, fills the header views and asks the map fragment for its GoogleMap. Once the
 * map is ready, fetchMapsData turns the stops into LatLng points, and drawPolyLineOnMap hands
 * FetchURL a Directions API URL built from the first and last point, along with this activity.
 * onTaskDone, the TaskLoadedCallback method, draws the PolylineOptions it receives, puts a marker
 * on every stop and animates the camera to the first stop. The navigate buttons open an external
 * maps view toward the first or last stop.
 */
package com.weltavik.zingbus.carpoolPackage.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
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
import com.weltavik.zingbus.MyMaps.FetchURL
import com.weltavik.zingbus.MyMaps.TaskLoadedCallback
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.UsedMethods
import com.weltavik.zingbus.carpoolPackage.model.CarPoolRoute
import com.weltavik.zingbus.databinding.ActivityCarpoolViewRouteBinding
import java.text.SimpleDateFormat
import java.util.Date

class CarpoolViewRouteActivity : AppCompatActivity(), OnMapReadyCallback, TaskLoadedCallback {
    /**
     * Stops in route order: the boarding button reads index 0 and the drop button reads the last
     * index, and the same two entries become the Directions origin and destination.
     */
    var routeList: ArrayList<CarPoolRoute>? = null
    var map: GoogleMap? = null
    /**
     * Keeps the line drawn by the last onTaskDone so the next call can remove it rather than stack
     * a second route.
     */
    var concurrentPolyLine: Polyline? = null
    var rc = ""
    var boardingStation = ""
    var dropStation = ""
    var boardingCity = ""
    var dropCity = ""
    var boardingTime = 0L
    var dropTime = 0L
    var latitude: String? = null
    var longitude: String? = null
    var mapFragment: SupportMapFragment? = null
    var binding: ActivityCarpoolViewRouteBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_carpool_view_route )
        // The safe cast leaves routeList null when the extra is missing or of another type, and
        // every reader treats null as an empty route.
        routeList = this.intent.extras?.getSerializable("routes") as? ArrayList<CarPoolRoute>
        boardingStation = this.intent.extras?.getString("boardingStation") ?: ""
        dropStation = this.intent.extras?.getString("dropStation") ?: ""
        boardingCity = this.intent.extras?.getString("boardingCity") ?: ""
        dropCity = this.intent.extras?.getString("dropCity") ?: ""
        // Bundle.getLong gives 0 for a missing key, so an absent time is shown as the epoch
        // instant.
        boardingTime = this.intent.extras?.getLong("boardingTime") ?: 0L
        dropTime = this.intent.extras?.getLong("dropTime") ?: 0L
        rc= this.intent.extras?.getString("rc") ?: ""

        // routeList has to be set before this call, because fetchMapsData reads it when the map
        // becomes ready.
        initialiseMap()
        setOnClickListenera()
        setUpUiData()
    }

    @SuppressLint("SimpleDateFormat")
    fun setUpUiData() {
        binding?.rcNumber?.text = rc
        binding?.boardingPointTv?.text = boardingStation
        binding?.dropPointTv?.text = dropStation
        binding?.dropTime?.text = dropTime.toString()


        // The pattern is 12-hour time with an AM/PM marker, then day and full month name, in the
        // device's default time zone and locale, giving text such as "09:05 PM | 14 March".
        val d = Date(boardingTime);
        val timeFormat = SimpleDateFormat("hh:mm aa") // the format of your date
        val dateFormat = SimpleDateFormat("dd MMMM") // the format of your date

        val boardingTime = timeFormat.format(d) + " | " + dateFormat.format(d)
        binding?.boardingTime?.text = boardingTime


        // drop time

        val dropDate = Date(dropTime);
        val dropTimeFormat = SimpleDateFormat("hh:mm aa") // the format of your date
        val dropDateFormat = SimpleDateFormat("dd MMMM") // the format of your date

        val dropTime = dropTimeFormat.format(dropDate) + " | " + dropDateFormat.format(dropDate)
        binding?.dropTime?.text = dropTime

    }


    fun setOnClickListenera() {
        binding?.backBtn?.setOnClickListener {
            this.finish()
        }
        binding?.navigateDrop?.setOnClickListener {
            if (!routeList.isNullOrEmpty()) {
                // routeItem and lastItem are the same last stop, so the destination is that stop's
                // lat and lng.
                val routeItem = routeList?.get(routeList!!.size - 1)
                val lastItem = routeList?.get(routeList!!.size - 1)
                if (routeItem != null && lastItem != null) {
                    navigateToGoogleMaps(
                        routeItem.lat,
                        lastItem.lng
                    )
                }
            }
        }

        binding?.navigateBoarding?.setOnClickListener {
            if (!routeList.isNullOrEmpty()) {
                val routeItem = routeList?.get(0)
                val firstItem = routeList?.get(0)
                if (routeItem != null && firstItem != null) {
                    navigateToGoogleMaps(routeItem.lat, firstItem.lng)
                }
            }
        }


    }

    fun initialiseMap() {

        // The safe cast leaves mapFragment null if the layout has no SupportMapFragment with this
        // id, in which case getMapAsync is skipped and nothing is drawn.
        mapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
        mapFragment?.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        fetchMapsData()

    }

    private fun fetchMapsData() {
        // collect the route points for the poly line
        val latLngList = ArrayList<LatLng>()
        val size = routeList?.size ?: 0

        for (i in 0 until size) {
            // A null entry becomes the point (0.0, 0.0) rather than being skipped, so the list
            // keeps the same length as routeList.
            val latLng = LatLng(routeList?.get(i)?.lat ?: 0.0, routeList?.get(i)?.lng ?: 0.0)
            latLngList.add(latLng)
        }

        drawPolyLineOnMap(latLngList)
    }

    private fun navigateToGoogleMaps(lati: Double, longi: Double) {
        // Catching Throwable keeps the screen alive when no installed app can handle the view
        // intent; the error goes to UsedMethods.failureLog instead.
        try {

            val intentUri = "http://maps.google.com/maps?daddr=${lati},${longi}"
            val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(intentUri))
            startActivity(mapIntent)
        } catch (e: Throwable) {
            UsedMethods.failureLog(e)
        }

    }

    private fun drawPolyLineOnMap(latLngRoute: List<LatLng>) {
        // An empty route returns here, so no URL is built and FetchURL is never started.
        if (latLngRoute.isEmpty()) return
        // Only the first and last points are sent, so stops in between do not shape the drawn
        // line; with one stop the origin and destination are the same point.
        FetchURL(this@CarpoolViewRouteActivity).execute(
            getUrl(
                latLngRoute[0],
                latLngRoute[latLngRoute.size - 1],
                "driving"
            ), "driving"
        )
    }

    /**
     * With origin (28.6, 77.2), destination (28.4, 77.3) and mode "driving" the query becomes
     * origin=28.6,77.2&destination=28.4,77.3&mode=driving, followed by the key parameter.
     */
    private fun getUrl(origin: LatLng, dest: LatLng, directionMode: String): String {
        // Origin of route
        val str_origin = "origin=" + origin.latitude + "," + origin.longitude
        // Destination of route
        val str_dest = "destination=" + dest.latitude + "," + dest.longitude
        // Mode
        val mode = "mode=$directionMode"
        // Building the parameters to the web service
        val parameters = "$str_origin&$str_dest&$mode"


        return "https://maps.googleapis.com/maps/api/directions/json?$parameters&key=YOUR_GOOGLE_MAPS_API_KEY"
    }

    override fun onTaskDone(vararg values: Any?) {
        if (concurrentPolyLine != null) {
            concurrentPolyLine?.remove()
        }
        // If values[0] is not a PolylineOptions, no line is drawn, but the markers and camera move
        // below still run.
        val polylineOptions = values[0] as? PolylineOptions
        polylineOptions?.color(Color.BLUE)?.width(7F)
        concurrentPolyLine = polylineOptions?.let { map?.addPolyline(it) }

        // The camera centres on the first stop at zoom 11, tilted 45 degrees.
        val cameraPosition: CameraPosition =
            CameraPosition.Builder()
                .target(
                    LatLng(
                        routeList?.get(0)?.lat ?: 0.0, routeList?.get(0)?.lng
                            ?: 0.0
                    )
                )
                .zoom(11f)
                .bearing(1f)
                .tilt(45f)
                .build()

        // Each stop gets a marker titled with its stationName and the unselected-station icon,
        // placed at the same coordinates the line was built from.
        for (i in 0 until (routeList?.size ?: 0)) {
            map?.addMarker(
                MarkerOptions()
                    .position(
                        LatLng(
                            routeList?.get(i)?.lat ?: 0.0,
                            routeList?.get(i)?.lng ?: 0.0
                        )
                    )
                    .title(routeList?.get(i)?.stationName)
                    .icon(
                        BitmapDescriptorFactory.fromResource(
                            R.drawable.a_unselected_station_marker
                        )
                    )
            )
        }
        // The camera move is animated over 5000 ms with no completion callback.
        map?.animateCamera(
            CameraUpdateFactory
                .newCameraPosition(cameraPosition), 5000, null
        )

    }
}
