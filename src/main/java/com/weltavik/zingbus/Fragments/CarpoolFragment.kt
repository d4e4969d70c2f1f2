/*
 * Shows either a list of carpool trips or an empty state with an optional register prompt. The
 * trip list, analytics helpers and KYC flag arrive through the secondary constructor. When the
 * no-argument constructor is used, they keep their null or false defaults. On each `onResume`,
 * `showTrips` picks between the list (through `setCarpoolAdapter`) and the empty state.
 * `CarpoolAdapter` calls back into `tripSelected`, which logs an event, stores the trip and opens
 * the ride details screen. The register button opens a web page instead.
 */
package com.weltavik.zingbus.Fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.MixPanelHelper
import com.weltavik.zingbus.Utils.MyUrls
import com.weltavik.zingbus.activity.ZingbusWebViewActivity
import com.weltavik.zingbus.adapter.CarpoolAdapter
import com.weltavik.zingbus.carpoolPackage.CarpoolStorageManager
import com.weltavik.zingbus.carpoolPackage.activity.CarpoolRideDetailsActivity
import com.weltavik.zingbus.carpoolPackage.model.CarpoolTripModel
import com.weltavik.zingbus.databinding.FragmentCarpoolBinding

import java.util.ArrayList

/**
 * Implementing `SelectionClicked` lets the adapter report a tapped trip through `tripSelected`.
 */
class CarpoolFragment() : Fragment(), CarpoolAdapter.SelectionClicked {
    var height: Int = 0
    var width: Int = 0
    private var arrayList: ArrayList<CarpoolTripModel>? = null
    private var mixPanelHelper: MixPanelHelper? = null
    private var hitEventHelper: HitEventHelper? = null
    /**
     * This stays null until `onCreateView`, so the `!!` uses below require the view to exist.
     */
    var binding : FragmentCarpoolBinding? = null
    var isKycCompleted = false

    constructor(
        arrayList: ArrayList<CarpoolTripModel>?,
        mixPanelHelper: MixPanelHelper?,
        hitEventHelper: HitEventHelper?,
        kycCompleted: Boolean
    ) : this(){
        this.arrayList = arrayList
        this.mixPanelHelper = mixPanelHelper
        this.hitEventHelper = hitEventHelper
        this.isKycCompleted=kycCompleted
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCarpoolBinding.inflate(inflater,container,false)
        return binding?.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        // Both values are in pixels. The `!!` throws if the fragment has no context at this point.
        width = context?.resources?.displayMetrics!!.widthPixels
        height = context?.resources?.displayMetrics!!.heightPixels
        // The empty-state view is sized to the full screen, e.g. 1080 by 2340 pixels on such a
        // display.
        binding?.noTripsAvailable?.layoutParams = ViewGroup.LayoutParams(width, height)
        binding?.register?.setOnClickListener {
            hitRegisterButton()
        }

    }

    /**
     * Hidden views use `INVISIBLE` rather than `GONE`, so they keep their layout space. In the
     * empty state, the register button appears only while KYC is not completed.
     */
    private fun showHidePartnerList(show: Boolean) {
        if (show) {
            binding!!.llCarpoolTrips.visibility = View.VISIBLE
            binding!!.noTripsAvailable.visibility = View.INVISIBLE

        } else {
            binding!!.noTripsAvailable.visibility = View.VISIBLE
            binding!!.llCarpoolTrips.visibility = View.INVISIBLE
            binding?.desTxt1?.visibility= View.VISIBLE
            binding?.desTxt2?.visibility= View.VISIBLE

            if (!isKycCompleted){
                binding?.register?.visibility= View.VISIBLE
            }else{
                binding?.register?.visibility= View.INVISIBLE

            }


        }
    }

    /**
     * This makes the empty view visible, but `showTrips` calls `showHidePartnerList(true)` right
     * afterwards, which hides it again. That call order matters.
     */
    private fun setCarpoolAdapter() {
        binding?.noTripsAvailable?.visibility= View.VISIBLE
        // If the fragment has no activity, `adapter` is null and the list gets no adapter.
        // `arrayList!!` relies on `showTrips` having checked the list for null.
        val adapter = activity?.let {
            CarpoolAdapter(
                it,
                arrayList!!,
                mixPanelHelper,
                hitEventHelper,
                this
            )
        }
        binding!!.llCarpoolTrips.setAdapter(adapter)
    }

    override fun tripSelected(data: CarpoolTripModel) {
        val activity = activity
        // Nothing happens when the fragment is detached.
        if (activity != null) {
            val intent = Intent(activity, CarpoolRideDetailsActivity::class.java)
            val carpoolStorageManager = CarpoolStorageManager()
            var eventMaster = EventMaster()
            eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster, HitEventHelper.view_from, "Trip selection screen")
            eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster,HitEventHelper.from_city, data.fromCity.name)
            eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster,HitEventHelper.to_city, data.toCity.name)
            // Route cities joined with "-"
            var routeArray = data.route[0].cityName
            // For example, a route of A, B, C gives "A-B-C", and a single-city route gives just
            // "A". An empty route throws at `route[0]`.
            for (i in 1 until data.route.size) {
                routeArray += "-" + data.route[i].cityName
            }
            eventMaster = hitEventHelper!!.addKeyForEvents(eventMaster, "route", routeArray)
            hitEventHelper!!.hitEvent("Carpool Select Seat Clicked", eventMaster)
            // The trip is stored before the details activity is started.
            carpoolStorageManager.storeTrip(data)
            activity.startActivity(intent)
        }
    }

    private fun hitRegisterButton() {
        hitEvents("Carpool Register Now Clicked")
        val intent = Intent(activity, ZingbusWebViewActivity::class.java)
        // The page URL and the token flag are passed as extras to `ZingbusWebViewActivity`.
        intent.putExtra("url", MyUrls.CARPOOL_REGISTER)
        intent.putExtra("token", true)
        startActivity(intent)
    }

    private fun hitEvents(eventName: String) {
        // If `hitEventHelper` is null, this returns early and no event is sent.
        val eventMaster = hitEventHelper?.addKeyForEvents(EventMaster(), HitEventHelper.view_from, "Trip Search Screen") ?: return
        hitEventHelper!!.hitEvent(eventName, eventMaster)
    }

    override fun onResume() {
        super.onResume()
        // The fragment re-runs the list or empty-state choice every time it resumes.
        showTrips()
    }

    // Read on each showing of the page, and by the trip search when its carpool answer arrives
    // while the page is shown. A null list and an empty list both lead to the empty state with
    // its register prompt.
    fun showTrips() {
        if (arrayList != null){
            if (arrayList!!.size > 0) {
                setCarpoolAdapter()
                showHidePartnerList(true)
            } else {
                showHidePartnerList(false)
            }
        }else{
            showHidePartnerList(false)
        }
        // A layout pass is requested after the visibility changes.
        binding?.root?.requestLayout()
    }
}
