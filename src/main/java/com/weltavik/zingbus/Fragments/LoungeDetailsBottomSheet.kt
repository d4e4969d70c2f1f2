/*
 * Shows one waiting lounge's details in a bottom sheet: name, address, timings and days, an image
 * pager, an amenities grid, an FAQ list and a button that opens map directions. The inflated
 * layout binding is stored in onCreateView and filled in onViewCreated, where each section is
 * hidden when its data is blank or empty. The three set-up helpers only read the lounge and write
 * to the binding, so their order does not matter. The sheet dismisses itself whenever it is
 * paused.
 */
package com.weltavik.zingbus.Fragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltavik.zingbus.Model.WaitingLounges
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.ZingbusLogger
import com.weltavik.zingbus.adapter.LoungeAmenitiesAdapter
import com.weltavik.zingbus.adapter.LoungeDetailsImagesAdapter
import com.weltavik.zingbus.adapter.LoungeFaqAdapter
import com.weltavik.zingbus.databinding.BottomsheetLoungeDetailsBinding

/**
 * The flag isMaxService is only passed on to the amenities adapter.
 */
class LoungeDetailsBottomSheet(
    private val mContext: Context,
    private val waitingLounges: WaitingLounges,
    private val isMaxService: Boolean,
) : BottomSheetDialogFragment() {

    private val logger = ZingbusLogger()
    /**
     * Stays null until onCreateView inflates the layout, and every access uses safe calls, so
     * writes made before inflation do nothing.
     */
    private var binding: BottomsheetLoungeDetailsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Forces the sheet to open fully expanded rather than at its partly shown peek height.
        dialog?.run {
            val bottomSheet = this as? BottomSheetDialog
            bottomSheet?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
        binding = DataBindingUtil.inflate(
            inflater, R.layout.bottomsheet_lounge_details, container, false
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.imgClose?.setOnClickListener {
            dismiss()
        }

        binding?.tvName?.text = waitingLounges.name

        if (waitingLounges.address.isNullOrBlank()) {
            binding?.tvAddress?.visibility = View.GONE
        } else {
            binding?.tvAddress?.text = waitingLounges.address
            binding?.tvAddress?.visibility = View.VISIBLE
        }

        binding?.tvOpenFromTime?.text = waitingLounges.timings
        if (waitingLounges.days.isNullOrBlank()) {
            binding?.tvOpenFromDate?.visibility = View.GONE
            binding?.view?.visibility = View.GONE
        } else {
            binding?.tvOpenFromDate?.text = waitingLounges.days
            binding?.tvOpenFromDate?.visibility = View.VISIBLE
            binding?.view?.visibility = View.VISIBLE
        }

        // This row is hidden when timings is blank, even if days has a value, because the days
        // text and its divider sit inside the same row.
        if (waitingLounges.timings.isNullOrBlank()) {
            binding?.llDateTime?.visibility = View.GONE
        } else {
            binding?.llDateTime?.visibility = View.VISIBLE
        }

        // Directions are offered only when both coordinates are present and neither is exactly
        // zero; a lounge with lat 12.9 and lng 0.0 gets no button.
        if (waitingLounges.lat == null || waitingLounges.lng == null || waitingLounges.lat == 0.0 || waitingLounges.lng == 0.0) {
            binding?.tvNavigate?.visibility = View.GONE
        } else {
            binding?.tvNavigate?.visibility = View.VISIBLE
        }

        setLoungeImage()
        setAmenitiesAdapter()
        setFaqAdapter()

        binding?.tvNavigate?.setOnClickListener {
            // The listener is attached even when the button is hidden, so the zero fallbacks are
            // needed only to satisfy the non-null parameter types.
            val strLat = waitingLounges.lat ?: 0.0
            val strLong = waitingLounges.lng ?: 0.0
            navigateToGoogleMaps(strLat, strLong)
        }
    }

    private fun setLoungeImage() {
        if (!waitingLounges.loungeImages.isNullOrEmpty() && waitingLounges.loungeImages!!.size > 0) {
            val imagesAdapter = LoungeDetailsImagesAdapter(mContext, waitingLounges.loungeImages!!)
            binding?.vpLounge?.adapter = imagesAdapter
            // Right padding of 130 with clipToPadding off lets part of the next image show at the
            // right edge, and pageMargin adds a 25 pixel gap between pages.
            binding?.vpLounge?.setPadding(0, 0, 130, 0)
            binding?.vpLounge?.clipToPadding = false
            binding?.vpLounge?.pageMargin = 25
        } else {
            binding?.vpLounge?.visibility = View.GONE
        }
    }

    private fun setAmenitiesAdapter() {
        if (!waitingLounges.amenities.isNullOrEmpty() && waitingLounges.amenities!!.size > 0) {
            binding?.clAmenities?.visibility = View.VISIBLE
            val amenitiesAdapter = LoungeAmenitiesAdapter(mContext, waitingLounges.amenities!!, isMaxService)
            // Amenities are laid out two per row.
            binding?.rvAmenities?.layoutManager = GridLayoutManager(mContext, 2)
            binding?.rvAmenities?.adapter = amenitiesAdapter
        } else {
            binding?.clAmenities?.visibility = View.GONE
        }
    }

    private fun setFaqAdapter() {
        if (!waitingLounges.faqs.isNullOrEmpty() && waitingLounges.faqs!!.size > 0) {
            binding?.clFaq?.visibility = View.VISIBLE
            val loungeFaqAdapter = LoungeFaqAdapter(mContext, waitingLounges.faqs!!)
            binding?.rvFaq?.layoutManager = LinearLayoutManager(mContext)
            binding?.rvFaq?.adapter = loungeFaqAdapter
        } else {
            binding?.clFaq?.visibility = View.GONE
        }
    }

    /**
     * Opening the maps app pauses this fragment, so the sheet is already gone when the user comes
     * back.
     */
    override fun onPause() {
        dismiss()
        super.onPause()
    }
    private fun navigateToGoogleMaps(lat: Double, lon: Double) {
        // If no installed app can handle the view intent, startActivity throws, and the error's
        // message is logged instead of crashing. The daddr parameter carries the destination as
        // "lat,lon", for example 12.97,77.59.
        kotlin.runCatching {
            val gmmIntentUri = Uri.parse("http://maps.google.com/maps?daddr=$lat,$lon")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            startActivity(mapIntent)
        }.onFailure { e ->
            logger.errorLog(e.message)
        }
    }
}
