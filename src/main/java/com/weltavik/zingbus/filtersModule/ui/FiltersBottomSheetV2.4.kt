package com.weltavik.zingbus.filtersModule.ui

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.databinding.FiltersBottomSheetBusTypeBinding
import com.weltavik.zingbus.databinding.FiltersBottomSheetSeatTypeBinding
import com.weltavik.zingbus.databinding.FiltersBottomSheetSingleSeatBinding
import com.weltavik.zingbus.databinding.FiltersBottomSheetSpecialFeaturesBinding
import com.weltavik.zingbus.filtersModule.model.FilterApplyModel

// Builds the filter chips and checkboxes (special features, single seats, seat type and bus type)
// and the click handlers that record filter selections as events.
class FiltersBottomSheetV2 : BottomSheetDialogFragment() {
    /**
     * Selection state for the three chips. The click handlers branch on these flags, not on the
     * chip's isChecked, so each flag must change together with the chip's look, including when
     * restoring from filterApplyModel.
     */
    private var isLiveTracking: Boolean = false
    private var isSeater: Boolean = false
    private var isSleeper: Boolean = false

    /**
     * toCity, fromCity, finalDate and mobileNumber go into every "Filter Page Filter selected"
     * event as they stand, with their empty defaults if never assigned.
     */
    var toCity: String = ""

    var fromCity: String = ""

    private var finalDate: String = ""

    private var mobileNumber: String = ""
    /**
     * Created up front, but each handler re-creates it if it has become null before using it with
     * !!.
     */
    private var hitEventHelper: HitEventHelper? = HitEventHelper()
    private var filterApplyModel: FilterApplyModel? = null
    /**
     * Toggles the Live Tracking chip between the selected look (icon hidden, selected stroke,
     * background and text colour) and the unselected look. An event is sent only when turning it
     * on; turning it off sends nothing.
     */
    private fun onLiveTrackingClicked(
        host: FiltersBottomSheetV2,
        binding: FiltersBottomSheetSpecialFeaturesBinding,
        colorStateUnSelectList: ColorStateList,
        backColorStateUnSelectList: ColorStateList,
        colorStateList: ColorStateList,
        backColorStateList: ColorStateList,
        view: View?,
    ) {
        if (host.isLiveTracking) {
            binding.chipLiveTracking.isChecked = false
            binding.chipLiveTracking.isChipIconVisible = true
            binding.chipLiveTracking.chipStrokeColor = colorStateUnSelectList
            binding.chipLiveTracking.chipBackgroundColor = backColorStateUnSelectList
            host.isLiveTracking = false
            binding.chipLiveTracking.setTextColor(host.resources.getColor(R.color.Text_black_4))
        } else {
            binding.chipLiveTracking.isChecked = true
            host.isLiveTracking = true
            binding.chipLiveTracking.isChipIconVisible = false
            binding.chipLiveTracking.chipStrokeColor = colorStateList
            binding.chipLiveTracking.chipBackgroundColor = backColorStateList
            binding.chipLiveTracking.setTextColor(host.resources.getColor(R.color.chipStrokeSelected))

            // Each addKeyForEvents call takes the previous call's result. The event therefore
            // carries these keys in this order: view source, mobile number, from city, to city,
            // filter label, filter section, trip date.
            val eventMaster = EventMaster()
            if (host.hitEventHelper == null) host.hitEventHelper = HitEventHelper()
            val eventOrderStart = host.hitEventHelper!!.addKeyForEvents(
                eventMaster, HitEventHelper.getViewFrom(), "Filter & Sort page"
            )
            val eventOrderRailzMobile = host.hitEventHelper!!.addKeyForEvents(
                eventOrderStart, "mobile_number", host.mobileNumber
            )
            val eventOrderFromCity = host.hitEventHelper!!.addKeyForEvents(
                eventOrderRailzMobile, HitEventHelper.getFromCity(), host.fromCity
            )
            val eventOrderDestinationCity = host.hitEventHelper!!.addKeyForEvents(
                eventOrderFromCity, HitEventHelper.getToCity(), host.toCity
            )
            // The label is the chip's visible text, so changing that text changes what is
            // reported.
            val eventOrderStatus = host.hitEventHelper!!.addKeyForEvents(
                eventOrderDestinationCity,
                "filter_label",
                binding.chipLiveTracking.text.toString()
            )
            val eventOrderType = host.hitEventHelper!!.addKeyForEvents(
                eventOrderStatus, "filter_section", "Special Features"
            )
            var eventOrderTripDate =host.hitEventHelper!!.addKeyForEvents(eventOrderType,HitEventHelper.getTripDate(),host.finalDate)
            host.hitEventHelper!!.hitEvent("Filter Page Filter selected", eventOrderTripDate)
        }
    }
    /**
     * Restores the saved single-seat choice, then wires the row click. The box is checked only
     * when isSingleSeat is true. With a null binding nothing is restored and no listener is set.
     */
    private fun setSingleSeatsContainerData(binding: FiltersBottomSheetSingleSeatBinding?) {
        if (filterApplyModel!=null&&filterApplyModel?.isSingleSeat==true){
            binding?.cbSingleSeats?.isChecked=true
        }
        binding?.rlSingleSeats?.setOnClickListener {
            onSingleSeatsClicked(binding,this)
        }
    }
    /**
     * The checkbox itself holds the state here; there is no separate flag. The event is sent based
     * on the old state, so only an unchecked-to-checked change is reported.
     */
    private fun onSingleSeatsClicked(
        binding: FiltersBottomSheetSingleSeatBinding,
        host: FiltersBottomSheetV2
    ) {
        if (!binding.cbSingleSeats.isChecked) {
            val eventMaster = EventMaster()
            if (host.hitEventHelper == null) host.hitEventHelper = HitEventHelper()
            val eventOrderStart = host.hitEventHelper!!.addKeyForEvents(
                eventMaster, HitEventHelper.getViewFrom(), "Filter & Sort page"
            )
            val eventOrderRailzMobile = host.hitEventHelper!!.addKeyForEvents(
                eventOrderStart, "mobile_number", host.mobileNumber
            )
            val eventOrderFromCity = host.hitEventHelper!!.addKeyForEvents(
                eventOrderRailzMobile, HitEventHelper.getFromCity(), host.fromCity
            )
            val eventOrderDestinationCity = host.hitEventHelper!!.addKeyForEvents(
                eventOrderFromCity, HitEventHelper.getToCity(), host.toCity
            )
            val eventOrderStatus = host.hitEventHelper!!.addKeyForEvents(
                eventOrderDestinationCity,
                "filter_label",
                binding.tvSingleSeats.text.toString()
            )
            val eventOrderType = host.hitEventHelper!!.addKeyForEvents(
                eventOrderStatus, "filter_section", "Single Seats"
            )
            var eventOrderTripDate =host.hitEventHelper!!.addKeyForEvents(eventOrderType,HitEventHelper.getTripDate(),host.finalDate)
            host.hitEventHelper!!.hitEvent("Filter Page Filter selected", eventOrderTripDate)
        }
        // Must stay after the event branch. Flipping first would invert which change gets
        // reported.
        binding.cbSingleSeats.isChecked = !binding.cbSingleSeats.isChecked
    }

    /**
     * Builds four one-colour lists once: stroke and background, for both unselected and selected.
     * Both click handlers share them. The colours are read through the activity.
     */
    private fun setSeatTypeContainerData(binding: FiltersBottomSheetSeatTypeBinding?) {
        val states = arrayOf(intArrayOf(android.R.attr.state_enabled))

        val colorStateUnSelectList = ColorStateList(
            states,
                activity?.let { ContextCompat.getColor(it, R.color.chipStrokeUnselected) }?.let {
                    intArrayOf(
                        it
                    )
                })
        val backColorStateUnSelectList = ColorStateList(
            states,
            activity?.let { ContextCompat.getColor(it, R.color.white) }
                ?.let { intArrayOf(it) })
        val colorStateList = ColorStateList(
            states,
            activity?.let { ContextCompat.getColor(it, R.color.chipStrokeSelected) }?.let {
                intArrayOf(
                    it
                )
            })
        val backColorStateList = ColorStateList(
            states,
            activity?.let { ContextCompat.getColor(it, R.color.chipSolidSelected) }?.let {
                intArrayOf(
                    it
                )
            })
        // Codes 7 and 8 in seatTypeFilter restore the Seater and Sleeper chips, and both may be
        // restored together. The flags are set as well, so the first click after a restore
        // deselects.
        if (filterApplyModel!=null&&filterApplyModel?.isSeatType==true){
            if (filterApplyModel?.seatTypeFilter?.contains(7) == true) {
                binding?.chipSeater?.isChecked = true
                isSeater = true
                binding?.chipSeater?.isChipIconVisible = false
                binding?.chipSeater?.chipStrokeColor = colorStateList
                binding?.chipSeater?.chipBackgroundColor = backColorStateList
                binding?.chipSeater?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
            }
            if (filterApplyModel?.seatTypeFilter?.contains(8) == true) {
                binding?.chipSleeper?.isChecked = true
                isSleeper = true
                binding?.chipSleeper?.isChipIconVisible = false
                binding?.chipSleeper?.chipStrokeColor = colorStateList
                binding?.chipSleeper?.chipBackgroundColor = backColorStateList
                binding?.chipSleeper?.setTextColor(resources.getColor(R.color.chipStrokeSelected))
            }
        }
        binding?.chipSeater?.setOnClickListener {
            onSeaterClicked(
            this,
            binding,
            colorStateUnSelectList,
            backColorStateUnSelectList,
            colorStateList,
            backColorStateList
            )
        }
        binding?.chipSleeper?.setOnClickListener {
            onSleeperClicked(
                this,
                binding,
                colorStateUnSelectList,
                backColorStateUnSelectList,
                colorStateList,
                backColorStateList
                )
        }
    }

    /**
     * Same toggle as live tracking. Here the event is sent before the chip switches to selected.
     * The label is the chip text, which the switch does not change.
     */
    private fun onSeaterClicked(
        host: FiltersBottomSheetV2,
        binding: FiltersBottomSheetSeatTypeBinding,
        colorStateUnSelectList: ColorStateList,
        backColorStateUnSelectList: ColorStateList,
        colorStateList: ColorStateList,
        backColorStateList: ColorStateList,
    ) {
        if (host.isSeater) {
            binding.chipSeater.isChecked = false
            binding.chipSeater.isChipIconVisible = true
            host.isSeater = false
            binding.chipSeater.chipStrokeColor = colorStateUnSelectList
            binding.chipSeater.chipBackgroundColor = backColorStateUnSelectList
            binding.chipSeater.setTextColor(host.resources.getColor(R.color.Text_black_4))
        } else {
            val eventMaster = EventMaster()
            if (host.hitEventHelper == null) host.hitEventHelper = HitEventHelper()
            val eventOrderStart = host.hitEventHelper!!.addKeyForEvents(
                eventMaster, HitEventHelper.getViewFrom(), "Filter & Sort page"
            )
            val eventOrderRailzMobile = host.hitEventHelper!!.addKeyForEvents(
                eventOrderStart, "mobile_number", host.mobileNumber
            )
            val eventOrderFromCity = host.hitEventHelper!!.addKeyForEvents(
                eventOrderRailzMobile, HitEventHelper.getFromCity(), host.fromCity
            )
            val eventOrderDestinationCity = host.hitEventHelper!!.addKeyForEvents(
                eventOrderFromCity, HitEventHelper.getToCity(), host.toCity
            )
            val eventOrderStatus = host.hitEventHelper!!.addKeyForEvents(
                eventOrderDestinationCity,
                "filter_label",
                binding.chipSeater.text.toString()
            )
            val eventOrderType = host.hitEventHelper!!.addKeyForEvents(
                eventOrderStatus, "filter_section", "Seat Type"
            )
            var eventOrderTripDate =host.hitEventHelper!!.addKeyForEvents(eventOrderType,HitEventHelper.getTripDate(),host.finalDate)
            host.hitEventHelper!!.hitEvent("Filter Page Filter selected", eventOrderTripDate)
            binding.chipSeater.isChecked = true
            host.isSeater = true
            binding.chipSeater.isChipIconVisible = false
            binding.chipSeater.chipStrokeColor = colorStateList
            binding.chipSeater.chipBackgroundColor = backColorStateList
            binding.chipSeater.setTextColor(host.resources.getColor(R.color.chipStrokeSelected))
        }
    }

    /**
     * Unlike onSeaterClicked, the chip is styled as selected first and the event is sent after.
     * Both report section "Seat Type" and differ only in the label.
     */
    private fun onSleeperClicked(
        host: FiltersBottomSheetV2,
        binding: FiltersBottomSheetSeatTypeBinding,
        colorStateUnSelectList: ColorStateList,
        backColorStateUnSelectList: ColorStateList,
        colorStateList: ColorStateList,
        backColorStateList: ColorStateList,
    ) {
      if (host.isSleeper) {
            binding.chipSleeper.isChecked = false
            binding.chipSleeper.isChipIconVisible = true
            binding.chipSleeper.chipStrokeColor = colorStateUnSelectList
            binding.chipSleeper.chipBackgroundColor = backColorStateUnSelectList
            host.isSleeper = false
            binding.chipSleeper.setTextColor(host.resources.getColor(R.color.Text_black_4))
        } else {
            binding.chipSleeper.isChecked = true
            host.isSleeper = true
            binding.chipSleeper.isChipIconVisible = false
            binding.chipSleeper.chipStrokeColor = colorStateList
            binding.chipSleeper.chipBackgroundColor = backColorStateList
            binding.chipSleeper.setTextColor(host.resources.getColor(R.color.chipStrokeSelected))
          val eventMaster = EventMaster()
          if (host.hitEventHelper == null) host.hitEventHelper = HitEventHelper()
          val eventOrderStart = host.hitEventHelper!!.addKeyForEvents(
              eventMaster,
              HitEventHelper.getViewFrom(),
              "Filter & Sort page"
          )
          val eventOrderRailzMobile = host.hitEventHelper!!.addKeyForEvents(
              eventOrderStart, "mobile_number", host.mobileNumber
          )
          val eventOrderFromCity = host.hitEventHelper!!.addKeyForEvents(
              eventOrderRailzMobile, HitEventHelper.getFromCity(), host.fromCity
          )
          val eventOrderDestinationCity = host.hitEventHelper!!.addKeyForEvents(
              eventOrderFromCity, HitEventHelper.getToCity(), host.toCity
          )
          val eventOrderStatus = host.hitEventHelper!!.addKeyForEvents(
              eventOrderDestinationCity,
              "filter_label",
              binding.chipSleeper.text.toString()
          )
          val eventOrderType = host.hitEventHelper!!.addKeyForEvents(
              eventOrderStatus, "filter_section", "Seat Type"
          )
          var eventOrderTripDate =host.hitEventHelper!!.addKeyForEvents(eventOrderType,HitEventHelper.getTripDate(),host.finalDate)
          host.hitEventHelper!!.hitEvent("Filter Page Filter selected", eventOrderTripDate)
      }
    }

    /**
     * Restores the bus-type checkboxes only for the exact strings "PLUS" and "PARTNER BUS" in
     * busTypeFilter; any other value checks nothing. Row listeners are attached whether or not
     * anything was restored.
     */
    private fun setBusTypeContainerData(binding: FiltersBottomSheetBusTypeBinding?) {
        if (filterApplyModel!=null&&filterApplyModel?.isBusType==true){
            if (filterApplyModel?.busTypeFilter?.contains("PLUS") == true){
                binding?.cbPlus?.isChecked=true
            }
            if (filterApplyModel?.busTypeFilter?.contains("PARTNER BUS") == true){
                binding?.cbPartner?.isChecked=true
            }
        }
        binding?.rlPlus?.setOnClickListener {
            onPlusClicked(binding, this)
        }
        binding?.rlPartner?.setOnClickListener {
            onPartnerClicked(binding, this)
        }
    }

}
