/*
 * Shows a one-tap rating screen for a booking and hands the chosen score on to a detail screen.
 * onViewCreated copies the booking fields from the fragment arguments into properties, fills the
 * route and date text, and wires the close, okay and three star rows. Tapping a row logs an event,
 * highlights that face, then starts DetailActivity with the same booking fields plus the score and
 * closes the host activity. The ratedBooking argument decides whether the rating controls or the
 * already-rated message with its okay button are shown.
 */
package com.weltavik.zingbus.feedbackModule.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.activity.DetailActivity
import com.weltavik.zingbus.databinding.FragmentBasicRatingBinding

class BasicRatingFragment : Fragment() {
    /**
     * Nullable because it is assigned only in onCreateView, so every access goes through safe
     * calls.
     */
    var binding : FragmentBasicRatingBinding? = null
    /**
     * These stay empty until onViewCreated reads the arguments, and goToDetailsScreen forwards
     * whatever they hold at that point.
     */
    var id = ""
    var bookingType = ""
    var bookingCode = ""
    var fromCity = ""
    var departureDate = ""
    var toCity = ""
    var arrivalDate = ""
    var fromHome = false
    var ratedBooking = false
    var star1: ImageView? = null
    var star3: ImageView? = null
    var star5: ImageView? = null
    var starsList: ArrayList<ImageView?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<FragmentBasicRatingBinding>(inflater, R.layout.fragment_basic_rating, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing key or missing arguments bundle both end up as an empty string, so later
        // setText and putExtra calls never receive null.
        id = arguments?.getString("id") ?: ""
        bookingType = arguments?.getString("bookingType") ?: ""
        bookingCode = arguments?.getString("bookingCode") ?: ""
        fromCity = arguments?.getString("fromCity") ?: ""
        departureDate = arguments?.getString("departureDate") ?: ""
        toCity = arguments?.getString("toCity") ?: ""
        arrivalDate = arguments?.getString("arrivalDate") ?: ""
        // Bundle.getBoolean already gives false for an absent key; the elvis covers a null
        // arguments bundle.
        fromHome = arguments?.getBoolean("fromHome") ?: false
        ratedBooking = arguments?.getBoolean("ratedBooking") ?: false

        binding?.fromCity?.setText(fromCity)
        binding?.toCity?.setText(toCity)
        binding?.fromDate?.setText(departureDate)
        binding?.toDate?.setText(arrivalDate)

        star1 = binding?.star1
        star3 = binding?.star3
        star5 = binding?.star5

        starsList = ArrayList()
        starsList?.add(star1)
        starsList?.add(star3)
        starsList?.add(star5)

        // Close and okay both just finish the host activity, so no score is passed on.
        binding?.closeIv?.setOnClickListener {
            activity?.finish()
        }

        binding?.okay?.setOnClickListener {
            activity?.finish()
        }

        // The rows pass 1, 3 and 5, the only values setUpStars has a branch for.
        binding?.llStar1?.setOnClickListener{
            setUpStars(1)
        }

        binding?.llStar3?.setOnClickListener{
            setUpStars(3)
        }

        binding?.llStar5?.setOnClickListener{
            setUpStars(5)
        }

        // Must run after the listeners are set; it only switches visibility and leaves the click
        // handlers attached.
        if (ratedBooking){
            alreadyRated()
        }else{
            giveRating()
        }
    }

    /**
     * Forwards the same keys read in onViewCreated so the detail screen gets the booking
     * unchanged, plus the score under starsGiven.
     */
    private fun goToDetailsScreen(stars: Int) {
        val intent = Intent(context, DetailActivity::class.java)
        intent.putExtra("starsGiven", stars)
        intent.putExtra("id", id)
        intent.putExtra("bookingType", bookingType)
        intent.putExtra("bookingCode", bookingCode)
        intent.putExtra("fromCity", fromCity)
        intent.putExtra("departureDate", departureDate)
        intent.putExtra("toCity", toCity)
        intent.putExtra("arrivalDate", arrivalDate)
        // Names the screen the detail activity is expected to show for this flow.
        intent.putExtra("whichFragment", "GiveRatingDetailsFragment")
        intent.putExtra("fromHome", fromHome)
        context?.startActivity(intent)
       // Finishing after startActivity keeps this rating screen off the back stack.
       activity?.finish()
    }

    private fun setUpStars(stars: Int) {
        hitEvents("Rating Star Clicked", stars)
        // A value other than 1, 3 or 5 skips highlighting but still goes on to the detail screen
        // below.
        when(stars){
            1 -> {
                star1?.setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.ic_feedback_selected_sad) })
                binding?.tvSad?.setBackground(context?.let { ContextCompat.getDrawable(it, R.drawable.feedback_selected_bg) })
                context?.let{ binding?.tvSad?.setTextColor(ContextCompat.getColor(it, R.color.white)) }
            }
            3 -> {
                star3?.setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.ic_feedback_selected_neutral) })
                binding?.tvNeutral?.setBackground(context?.let { ContextCompat.getDrawable(it, R.drawable.feedback_selected_bg) })
                context?.let{ binding?.tvNeutral?.setTextColor(ContextCompat.getColor(it, R.color.white)) }
            }
            5 -> {
                star5?.setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.ic_feedback_selected_happy) })
                binding?.tvHappy?.setBackground(context?.let { ContextCompat.getDrawable(it, R.drawable.feedback_selected_bg) })
                context?.let{ binding?.tvHappy?.setTextColor(ContextCompat.getColor(it, R.color.white)) }
            }
        }
        // Runs right after the highlight, so the selected look is only visible until the activity
        // finishes.
        goToDetailsScreen(stars)
    }

    private fun hitEvents(name: String, value: Int) {
        val hitEventHelper = HitEventHelper()
        var eventMaster = EventMaster()
        // Each addKeyForEvents result is reassigned to eventMaster, so every key is added to the
        // object that hitEvent finally receives.
        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getViewFrom(), "Ratings Screen")
        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "from_city", fromCity)
        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "rating_value", value.toString())
        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "service_type", bookingType)
        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "to_city", toCity)
        hitEventHelper.hitEvent(name, eventMaster)
    }

    /**
     * Rating mode: the star row and close icon shown, the already-rated text and okay hidden.
     */
    fun giveRating(){
        binding?.linearLayout4?.visibility = View.VISIBLE
        binding?.alreadyRatedTxt?.visibility = View.GONE
        binding?.ratingTitle?.visibility = View.VISIBLE
        binding?.ratingDesc?.visibility = View.VISIBLE
        binding?.closeIv?.visibility = View.VISIBLE
        binding?.okay?.visibility = View.GONE
    }

    /**
     * Exact inverse of giveRating, so okay is the only way out shown in this mode.
     */
    fun alreadyRated(){
        binding?.linearLayout4?.visibility = View.GONE
        binding?.alreadyRatedTxt?.visibility = View.VISIBLE
        binding?.ratingTitle?.visibility = View.GONE
        binding?.ratingDesc?.visibility = View.GONE
        binding?.closeIv?.visibility = View.GONE
        binding?.okay?.visibility = View.VISIBLE
    }
}
