/*
 * Shows a bottom sheet with a trip's cities and dates and asks for a rating of 1, 3 or 5. A tap
 * highlights the chosen face, logs an analytics event, opens DetailActivity with the rating and
 * the trip fields, and then dismisses the sheet. onViewCreated copies the fragment arguments into
 * the string fields. Both hitEvents and goToDetailsScreen read those fields, so they must be
 * filled before any tap can be handled. The close icon logs a skip event with no rating and
 * dismisses the sheet without navigating.
 */
package com.weltavik.zingbus.feedbackModule.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.activity.DetailActivity
import com.weltavik.zingbus.api.controller.ZingbusApiController
import com.weltavik.zingbus.databinding.FragmentGiveRatingBottomSheetBinding
import com.weltavik.zingbus.storage.ZingbusAppStorage

import java.util.ArrayList

class GiveRatingBottomSheetFragment : BottomSheetDialogFragment {
    var binding: FragmentGiveRatingBottomSheetBinding? = null
    var star1: ImageView? = null
    var star3: ImageView? = null
    var star5: ImageView? = null
    var starsList: ArrayList<ImageView?>? = null
    var selTagsLayout: LinearLayout? = null
    var zingbusApiController: ZingbusApiController? = null
    var zingbusAppStorage: ZingbusAppStorage? = null

    /**
     * The framework recreates fragments through the no-argument constructor, so
     * zingbusApiController and zingbusAppStorage stay null on that path.
     */
    constructor() {
        // Default constructor
    }
    /**
     * These trip fields start empty and are overwritten in onViewCreated. Each missing argument
     * leaves its field as an empty string.
     */
    var id : String = ""
    var bookingCollection : String = ""
    var bookingCode : String = ""
    var fromCity : String = ""
    var departureDate : String = ""
    var toCity : String = ""
    var arrivalDate : String = ""
    var fromHome : Boolean = false
    var isMarketPlace : Boolean = false

    constructor(zingbusApiController: ZingbusApiController , zingbusAppStorage: ZingbusAppStorage){
        this.zingbusApiController = zingbusApiController
        this.zingbusAppStorage = zingbusAppStorage
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The safe cast skips expansion when the dialog is absent or is not a BottomSheetDialog.
        // Otherwise the sheet opens fully expanded instead of at its peek height.
        val bottomSheetDialog = dialog as? BottomSheetDialog
        val behavior = bottomSheetDialog?.behavior
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_give_rating_bottom_sheet, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        id = arguments?.getString("id") ?: ""
        // The value is read from the "bookingType" key but stored as bookingCollection, and
        // goToDetailsScreen passes it on under the same key.
        bookingCollection = arguments?.getString("bookingType") ?: ""

        bookingCode = arguments?.getString("bookingCode") ?: ""
        fromCity = arguments?.getString("fromCity") ?: ""
        departureDate = arguments?.getString("departureDate") ?: ""

        toCity = arguments?.getString("toCity") ?: ""
        arrivalDate = arguments?.getString("arrivalDate") ?: ""
        // A missing "fromHome" key yields false.
        fromHome = arguments?.getBoolean("fromHome") ?: false

        binding?.fromCity?.text = fromCity
        binding?.toCity?.text = toCity
        binding?.fromDate?.text = departureDate
        binding?.toDate?.text = arrivalDate


        star1 = binding?.star1
        star3 = binding?.star3
        star5 = binding?.star5

        // The list holds the stars in the order 1, 3, 5.
        starsList = ArrayList()
        starsList?.add(star1)
        starsList?.add(star3)
        starsList?.add(star5)

        binding?.closeIv?.setOnClickListener {
            // Passing 0 makes hitEvents omit the rating_value key, so a skip is logged with only
            // the view and route keys.
            hitEvents("Rating Skip Clicked",0)

            dismiss()
        }

        // Only the values 1, 3 and 5 ever reach setUpStars, and each one matches exactly one
        // branch of its when block.
        binding?.llStar1?.setOnClickListener {
            setUpStars(1)
        }

        binding?.llStar3?.setOnClickListener {
            setUpStars(3)
        }
        binding?.llStar5?.setOnClickListener {
            setUpStars(5)
        }

        // Taps outside the sheet are swallowed instead of closing it
        val touchOutsideView: View? = dialog?.window?.decorView?.findViewById(R.id.touch_outside)
        touchOutsideView?.setOnClickListener(null)
    }

    /**
     * The event is logged before any styling changes. The chosen face icon and its label then
     * switch to the selected drawable and white text. Navigation runs after the when block, so
     * every tap leaves the sheet, whichever branch ran.
     */
    private fun setUpStars(clicked: Int) {
        hitEvents("Rating Star Clicked",clicked)
        selTagsLayout?.visibility = View.VISIBLE
        when (clicked) {
            1 -> {
                // Each drawable and colour is resolved only while the fragment has a context.
                star1?.setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.ic_feedback_selected_sad) })
                binding?.tvSad?.background = context?.let { ContextCompat.getDrawable(it, R.drawable.feedback_selected_bg) }
                context?.let {
                    binding?.tvSad?.setTextColor(ContextCompat.getColor(it, R.color.white))
                }
            }
            3 -> {
                star3?.setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.ic_feedback_selected_neutral) })
                binding?.tvNeutral?.background = context?.let { ContextCompat.getDrawable(it, R.drawable.feedback_selected_bg) }
                context?.let {
                    binding?.tvNeutral?.setTextColor(ContextCompat.getColor(it, R.color.white))
                }
            }
            5 -> {
                star5?.setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.ic_feedback_selected_happy) })
                binding?.tvHappy?.background = context?.let { ContextCompat.getDrawable(it, R.drawable.feedback_selected_bg) }
                context?.let {
                    binding?.tvHappy?.setTextColor(ContextCompat.getColor(it, R.color.white))
                }
            }          }
            goToDetailsScreen(clicked)
    }

    /**
     * Builds the event's key map in a fixed order: the view-from key set to "Home Screen", then
     * from_city, then rating_value only when the rating is positive, then service_type and
     * to_city. For example, a tap on the middle face sends rating_value "3", while a skip with 0
     * sends no rating key at all.
     */
    private fun hitEvents(
            eventName : String,
            rating_value: Int = 0
    ) {
        HitEventHelper().apply {
            hitEvent(eventName,
                    //key-value
                    EventMaster().addKeyForEvents(HitEventHelper.getViewFrom(), "Home Screen")
                            .addKeyForEvents("from_city", fromCity)
                            .let {
                                // The let passes the builder through unchanged when the rating is
                                // zero or negative, so the chain continues either way.
                                if(rating_value > 0) {
                                    it.addKeyForEvents("rating_value", rating_value.toString())
                                } else {
                                    it
                                }
                            }

                            .addKeyForEvents("service_type", bookingCollection)
                            .addKeyForEvents("to_city", toCity)

            )
        }
    }


    /**
     * Forwards every trip field under the same keys it was read from, plus "whichFragment" to
     * select the details screen and "starsGiven" for the rating.
     */
    private fun goToDetailsScreen(stars: Int) {
        val intent = Intent(context, DetailActivity::class.java).apply {
            putExtra("whichFragment", "GiveRatingDetailsFragment")
            putExtra("starsGiven", stars)
            putExtra("id", id)
            putExtra("bookingType", bookingCollection)
            putExtra("bookingCode", bookingCode)
            putExtra("fromCity", fromCity)
            putExtra("departureDate", departureDate)
            putExtra("toCity", toCity)
            putExtra("arrivalDate", arrivalDate)
            putExtra("fromHome",fromHome)
        }
        startActivity(intent)
        // Dismissing after startActivity closes the sheet behind the newly opened screen.
        dismiss()
    }

}
