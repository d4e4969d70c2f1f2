/*
 * Shows a fixed five-entry FAQ list about home pickup and forwards the booking context from the
 * incoming intent to HomePickupLocationActivity. onCreate copies the intent extras into fields,
 * builds the FAQ list and its adapter, and then wires the back and proceed buttons. Tapping an FAQ
 * entry opens at most one entry and rebuilds the adapter. Proceed logs an analytics event, then
 * checks fine-location permission. If permission is granted, either directly or through the
 * permission callback, a nonzero GPS fix replaces the intent coordinates; the location screen
 * opens even when permission is refused.
 */
package com.weltavik.zingbus.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.weltavik.zingbus.Model.Faq
import com.weltavik.zingbus.MyMaps.MyGpsTracker
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.adapter.HomePickupFaqAdapter
import com.weltavik.zingbus.databinding.ActivityHomePickupFaqBinding

class HomePickupFaqActivity : AppCompatActivity() {
    /**
     * Null until onCreate inflates the layout; listeners and the adapter use safe calls, so they
     * do nothing while it is null.
     */
    var binding: ActivityHomePickupFaqBinding? = null
    /**
     * lat and lng start as the intent values, or 0.0 when absent, and may be overwritten by a GPS
     * reading just before navigation.
     */
    var lat: Double = 0.0
    var lng: Double = 0.0
    var radius: Int = 0
    /**
     * These strings default to "" when the extra is missing; they are forwarded unchanged and also
     * sent as event values.
     */
    var bookingCode: String = ""
    var bookingType: String = ""
    var from_city: String = ""
    var to_city: String = ""
    var service_name: String = ""
    var trip_date: String = ""
    var pickup_point: String = ""
    /**
     * Lazy, so the tracker is only built the first time a coordinate is read, which happens after
     * Proceed is tapped.
     */
    private val gpsTracker: MyGpsTracker by lazy { MyGpsTracker(this) }
    val hitEventHelper = HitEventHelper()
    /**
     * The adapter gets this same list, and faqItemClicked changes each entry's isOpen in place
     * before handing it to a new adapter.
     */
    var list : ArrayList<Faq> = ArrayList()

    companion object {
        const val REQ_CODE_LOCATION = 101
        const val COMMON = 3
        // Compared against checkSelfPermission and grantResults; Android's
        // PackageManager.PERMISSION_GRANTED is also 0.
        const val GRANTED = 0
        var fineLocation = Manifest.permission.ACCESS_FINE_LOCATION
        // Request code passed to requestPermissions and matched in onRequestPermissionsResult.
        const val MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION = 101
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The generic binding is cast to the generated type for this layout so rvfaq, backIc and
        // bookNowBtn can be reached.
        binding = DataBindingUtil.setContentView<ViewDataBinding>(
            this,
            R.layout.activity_home_pickup_faq
        ) as ActivityHomePickupFaqBinding

        from_city = intent.getStringExtra("from_city") ?: ""
        to_city = intent.getStringExtra("to_city") ?: ""
        service_name = intent.getStringExtra("service_name") ?: ""
        trip_date = intent.getStringExtra("trip_date") ?: ""
        pickup_point = intent.getStringExtra("pickup_point") ?: ""

        bookingCode = intent.getStringExtra("bookingCode") ?: ""
        bookingType = intent.getStringExtra("bookingType") ?: ""
        // Missing numeric extras fall back to 0, so radius, lat and lng are forwarded as 0 unless
        // GPS later replaces the coordinates.
        radius = intent.getIntExtra("radius", 0)
        lat = intent.getDoubleExtra("lat", 0.0)
        lng = intent.getDoubleExtra("lng", 0.0)
        setUpFaqData()
        setUpClickListeners()

    }

    /**
     * Entries are added in display order; onCreate calls this only once, so the list is not
     * duplicated.
     */
    private fun setUpFaqData(){
        list.add(Faq(0, "What is zingbus's Home Pickup service?", "Home Pickup is a convenient service allowing passengers to be picked up from their home and taken directly to the bus boarding point, avoiding the need to reach a scheduled cab or bus pickup location.", false))
        list.add(Faq(1, "How does the Home Pickup service work?", "The option to request Home Pickup is available after booking confirmation, up to 4 hours before the scheduled departure time. After confirmation, a zingbus cab will pick them up from their specified location and drop them at the nearest zingbus lounge or bus stop.", false))
        list.add(Faq(2, "Is Home Pickup available for all routes?", "No, Home Pickup is currently available only in the Delhi NCR region on select cab and bus routes.", false))
        list.add(Faq(3, "How far from my home can I use the Home Pickup service?", "zingbus limits Home Pickup availability to locations within a specified radius of the bus route\u2019s central starting point. Addresses outside this radius are not eligible for Home Pickup.", false))
        list.add(Faq(4, "How will I receive information about my pickup?", "After your Home Pickup request is confirmed, zingbus will share the driver\u2019s details, pickup time, and vehicle information. You\u2019ll also receive updates and any necessary instructions on the app and via WhatsApp.", false))
        setFaqAdapter()
    }
    private fun setFaqAdapter(){
        // The adapter reports the tapped position and the open state it asks for.
        val adapter = HomePickupFaqAdapter(this, list){ position, isOpen ->
            faqItemClicked(position, isOpen)
        }
        binding?.rvfaq?.adapter = adapter
    }

    /**
     * Keeps at most one entry open: with position 2 and isOpen true, entry 2 opens and 0, 1, 3 and
     * 4 close; with isOpen false, every entry ends up closed.
     */
    private fun faqItemClicked(position: Int, isOpen: Boolean){
        for(i in 0 until list.size){
            if(i == position){
                list[i].isOpen = isOpen
            }
            else{
                list[i].isOpen = false
            }
        }
        // A new adapter is attached instead of notifying the old one, so the whole list rebinds
        // with the updated flags.
        setFaqAdapter()
    }

    /**
     * Delegates to the shared hitEventHelper so every key goes through the same helper instance.
     */
    private fun addkeysToEvent(eventMaster: EventMaster, key:String, value:String): EventMaster {
        return addKeyToEventMaster(eventMaster, hitEventHelper, key, value)
    }

    private fun addKeyToEventMaster(eventMaster: EventMaster,
                                    eventHelper: HitEventHelper,key:String, value:String
    ): EventMaster{
        return  eventHelper.addKeyForEvents(eventMaster, key, value)
    }

    private fun setUpClickListeners(){
        binding?.backIc?.setOnClickListener {
            onBackPressed()
        }
        binding?.bookNowBtn?.setOnClickListener {
            // Add hit events for Proceed Click
            addkeysToEvent(EventMaster(), HitEventHelper.getViewFrom(), "Home Pickup FAQ Page").apply {
                addkeysToEvent(this, "pnr", bookingCode).apply {
                    addkeysToEvent(this,"from_city", from_city).apply {
                        addkeysToEvent(this,"to_city", to_city).apply {
                            addkeysToEvent(this,"service_name", service_name).apply {
                                addkeysToEvent(this,"trip_date", trip_date).apply {
                                    addkeysToEvent(this,"pickup_point", pickup_point).apply {
                                        // Sent from the innermost block, so the event carries the
                                        // object returned by the last add.
                                        hitEventHelper.hitEvent("Home pickup FAQ Page Proceed", this)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Runs after the event is sent, on every tap, whether or not permission is already
            // held.
            checkLocationPermission()
        }
    }

    private fun checkLocationPermission() {
        // When permission is missing, both branches below send the same request, so the rationale
        // check does not change the outcome.
        if (ContextCompat.checkSelfPermission(
                this,
                fineLocation
            ) != GRANTED
        ) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    fineLocation
                )
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(fineLocation),
                    MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION
                )
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(fineLocation),
                    MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION
                )
            }
        } else {
            // A 0.0 coordinate counts as no fix; for example, if latitude reads 0.0, the intent
            // values are kept.
            if (gpsTracker.latitude != 0.0 && gpsTracker.longitude != 0.0
            ) {
                lat = gpsTracker.latitude
                lng = gpsTracker.longitude
            }
            goToLocationScreen()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION -> {
                // Opens the location screen either way; only a granted permission updates the coordinates
                if (grantResults.isNotEmpty() && grantResults[0] == GRANTED
                    && gpsTracker.latitude != 0.0 && gpsTracker.longitude != 0.0
                ) {
                    lat = gpsTracker.latitude
                    lng = gpsTracker.longitude
                }
                goToLocationScreen()
            }
        }
    }

    private fun goToLocationScreen() {
        // Extras use the same keys that onCreate reads, so the next screen gets the same booking
        // context plus the chosen coordinates.
        val intent = Intent(this, HomePickupLocationActivity::class.java)
        intent.putExtra("radius", radius)
        intent.putExtra("lat", lat)
        intent.putExtra("lng", lng)
        intent.putExtra("bookingCode", bookingCode)
        intent.putExtra("bookingType", bookingType)
        intent.putExtra("from_city", from_city)
        intent.putExtra("to_city", to_city)
        intent.putExtra("service_name", service_name)
        intent.putExtra("trip_date", trip_date)
        intent.putExtra("pickup_point", pickup_point)
        startActivity(intent)
    }
}
