/*
 * Shows a list of itinerary entries handed in by the caller. onCreate reads the "itinerary" extra
 * and binds it to itineraryRv through CarpoolItineraryAdapter.
 */
package com.weltavik.zingbus.carpoolPackage.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.weltavik.zingbus.R
import com.weltavik.zingbus.carpoolPackage.adapter.CarpoolItineraryAdapter
import com.weltavik.zingbus.carpoolPackage.model.ItineraryModel
import com.weltavik.zingbus.databinding.ActivityViewItineraryBinding

import java.util.ArrayList

class ViewItineraryActivity : AppCompatActivity() {
    var binding: ActivityViewItineraryBinding? = null
    var itineraryList: ArrayList<ItineraryModel>?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_itinerary)
        // The safe cast gives null when the extra is absent or not an ArrayList, and that null is
        // passed to the adapter as is.
        itineraryList = intent.extras?.getSerializable("itinerary") as? ArrayList<ItineraryModel>
        setAdapter()
        setClickListeners()
    }

    fun setClickListeners() {
        binding?.backBtn?.setOnClickListener { finish() }
    }

    fun setAdapter() {
        val itineraryAdapter= CarpoolItineraryAdapter(itineraryList, this)
        binding?.itineraryRv?.adapter = itineraryAdapter
    }
}
