/*
 * Shows one explore location with a rotating photo carousel, its name, title and description, a
 * horizontal list of its activities, and a Book Now button that starts a trip search for the next
 * day. onViewCreated sets these up in order, and plays a one-time bounce animation when a stored
 * flag says it has not been shown yet. The booking path first runs StringToDate to fill finalDate,
 * ParseData and checkout_date. It then copies them and the route into StaticFields,
 * NotificationStorage, shared preferences, an analytics event and the intent extras before opening
 * TripSearchActivityV3. changeImage and onDestroy share mainHandler, so the self-reposting
 * carousel stops when the fragment is destroyed.
 */
package com.weltavik.zingbus.exploreLastMile.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.MyUrls
import com.weltavik.zingbus.Utils.StaticFields
import com.weltavik.zingbus.Utils.UsedMethods
import com.weltavik.zingbus.Utils.ZingbusLogger
import com.weltavik.zingbus.activity.TripSearchActivityV3
import com.weltavik.zingbus.databinding.FragmentExploreDetailsBinding
import com.weltavik.zingbus.exploreLastMile.adapter.ExploreEventsAdapter
import com.weltavik.zingbus.exploreLastMile.model.ExploreResponse
import com.weltavik.zingbus.storage.NotificationStorage
import com.weltavik.zingbus.storage.ZingbusAppStorage
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Every view and the booking intent read from locationData. When it is null, the texts are set to
 * null and no adapter is created.
 */
class ExploreDetailsFragment(var locationData: ExploreResponse.Data.OffBeatData.City.Location? = null) :
    Fragment() {
    private var binding: FragmentExploreDetailsBinding? = null
    /**
     * Runs the carousel runnable on the main thread. changeImage and onDestroy both clear all its
     * callbacks.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    private val logger = ZingbusLogger()

    /**
     * These three are set only by StringToDate. They stay empty until Book Now is tapped, and if
     * parsing fails they keep their earlier values.
     */
    var finalDate = ""
    var ParseData = ""
    var checkout_date = ""


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentExploreDetailsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        changeImage()

        binding?.tvTitle?.text = locationData?.name
        binding?.tvEventsTitle?.text = locationData?.title
        binding?.tvDescription?.text = locationData?.about

        setEventsAdapter()

        // The flag is stored before the animation starts, so later views skip it even if this one
        // is destroyed mid-animation.
        if (ZingbusAppStorage().isAlreadyShowExploreAnimation == false) {

            ZingbusAppStorage().storeIsAlreadyShowExploreAnimation(true)

            // Moves clMain 200 px up over one second. fillAfter holds it there until the inner
            // animation brings it from -200 back to 0 over another second.
            val translateAnimation = TranslateAnimation(0f, 0f, 0f, -200f)
            translateAnimation.duration = 1000
            translateAnimation.fillAfter = true

            translateAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {
                }

                override fun onAnimationEnd(p0: Animation?) {
                    val translateAnimationInner = TranslateAnimation(0f, 0f, -200f, 0f)
                    translateAnimationInner.duration = 1000
                    binding?.clMain?.let {
                        it.startAnimation(translateAnimationInner)
                    }
                }

                override fun onAnimationRepeat(p0: Animation?) {
                }

            })


            binding?.clMain?.startAnimation(translateAnimation)

        }


        setUpClickListeners()

    }

    private fun setUpClickListeners() {
        binding?.btnBookNow?.setOnClickListener {
            openTripsSearchPage()
        }
    }

    private fun openTripsSearchPage() {

        // Search is opened for tomorrow's date
        val calendarDate = SimpleDateFormat("yyyy-MM-dd").format(Date(UsedMethods.getCurrentMillies() + (3600 * 24 * 1000)))
        // Formatting and then parsing drops the time of day, leaving midnight of the next calendar
        // day (now plus 86,400,000 ms). That day is then rewritten in the dd-MMM-yyyy form that
        // StringToDate parses.
        val mydate = SimpleDateFormat("yyyy-MM-dd").parse(calendarDate)
        val selectedDate = SimpleDateFormat("dd-MMM-yyyy").format(mydate)

        try {
            // Must run before the lines below, which read finalDate, ParseData and checkout_date.
            StringToDate(selectedDate)
        } catch (e: ParseException) {
            logger.errorLog(e.toString())
        }

        // This is null when the fragment has no activity. The editor is then null too, and every
        // put and apply is skipped.
        val sharedPref = activity?.applicationContext?.getSharedPreferences(StaticFields.getSHARED_PREF_NAME(), Context.MODE_PRIVATE)

        val tripSearchIntent = Intent(context, TripSearchActivityV3::class.java)
        StaticFields.setIsRefresh(false)

        StaticFields.setGetTripsBookingTitle("${locationData?.fromCity?.name} to ${locationData?.toCity?.name}")

        StaticFields.setCheckout_date(checkout_date)
        StaticFields.setParsedate(ParseData)

        val notificationStorage = NotificationStorage()
        notificationStorage.storeParseDate(StaticFields.getParsedate())
        notificationStorage.storecheckout_date(StaticFields.getCheckout_date())

        val editor = sharedPref?.edit()
        editor?.putString("from", locationData?.fromCity?.name)
        editor?.putString("to", locationData?.toCity?.name)

        editor?.putString("from_id", locationData?.fromCity?._id)
        editor?.putString("to_id", locationData?.toCity?._id)

        editor?.putString("from_value", locationData?.fromCity?.name)
        editor?.putString("to_value", locationData?.toCity?.name)

        editor?.apply()

        // finalDate is in yyyy-MM-dd form here. A null city name is concatenated as the text
        // "null".
        var getTripsUrl =
            MyUrls.GET_SEARCH + "fromCity=" + locationData?.fromCity?.name + "&toCity=" + locationData?.toCity?.name + "&tripDate=" + finalDate + "&demandSource=B2CANDROID"

        // The stored booking date keeps the dd-MMM-yyyy form, while the selectedDate extra below
        // gets the yyyy-MM-dd form.
        StaticFields.setGetTripsBookingDate(selectedDate)
        StaticFields.setBOOKING_fromCity(locationData?.fromCity?.name)
        StaticFields.setBOOKING_toCity(locationData?.toCity?.name)

        tripSearchIntent.putExtra("url", getTripsUrl)
        tripSearchIntent.putExtra("suggestion", true)

        tripSearchIntent.putExtra("fromCity", locationData?.fromCity?.name)
        tripSearchIntent.putExtra("toCity", locationData?.toCity?.name)

        tripSearchIntent.putExtra("from_id", locationData?.fromCity?._id)
        tripSearchIntent.putExtra("to_id", locationData?.toCity?._id)

        tripSearchIntent.putExtra("from_value", locationData?.fromCity?.name)
        tripSearchIntent.putExtra("to_value", locationData?.toCity?.name)

        tripSearchIntent.putExtra("selectedDate", finalDate)
        tripSearchIntent.putExtra("isEnableValueBus", false)
        tripSearchIntent.putExtra("remoteType", "")

        // The inner addKeyForEvents adds from_city first. Its result then gets to_city before the
        // event is sent.
        HitEventHelper().apply {
            hitEvent(
                "Last Mile Book Now Clicked",
                addKeyForEvents(
                    addKeyForEvents(EventMaster(), "from_city", locationData?.fromCity?.name),
                    "to_city",
                    locationData?.toCity?.name
                )
            )
        }

        startActivity(tripSearchIntent)
    }

    private fun setEventsAdapter() {
        // The adapter is null when there is no context or no activities list, which leaves the
        // list empty.
        val adapter = context?.let {
            locationData?.activities?.let { it1 ->
                ExploreEventsAdapter(
                    it1,
                    it
                )
            }
        }
        binding?.rvExploreEvents?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding?.rvExploreEvents?.adapter = adapter
    }

    // Cycles through the carousel photos every 4 seconds
    private fun changeImage() {
        // Drops any runnable still queued, so a second call restarts the cycle instead of running
        // two at once.
        mainHandler.removeCallbacksAndMessages(null)


        mainHandler.post(object : Runnable {
            // Kept on the runnable object itself, so the index survives each repost.
            var position = 0

            override fun run() {
                context?.let {
                    binding?.imgPlace?.let { it1 ->
                        Glide.with(it).load(locationData?.carousalPhotos?.getOrNull(position))
                            .transition(DrawableTransitionOptions.withCrossFade(500)).into(it1)
                    }
                }

                // With 3 photos the index goes 0, 1, 2, 0. With none or a null list the bound is
                // -1, so it stays 0, and getOrNull(0) passes null to Glide.
                position = if (position < (locationData?.carousalPhotos?.size ?: 0) - 1) {
                    position + 1
                } else {
                    0
                }

                // The runnable reposts itself every time, so only removeCallbacksAndMessages ends
                // the loop.
                mainHandler.postDelayed(this, 4000)
            }
        })
    }

    @Throws(ParseException::class)
    private fun StringToDate(selectedDate: String) {
        try {
            // The pattern has to match the one used to build selectedDate in openTripsSearchPage.
            // Month names follow the default locale.
            val mydate = SimpleDateFormat("dd-MMM-yyyy").parse(selectedDate)
            finalDate = SimpleDateFormat("yyyy-MM-dd").format(mydate)

            ZingbusAppStorage().storeFinalDate(finalDate)

            // Day, short month and full weekday, for example "06 Mar, Friday" in the pattern's
            // shape.
            ParseData = SimpleDateFormat("dd MMM, EEEE").format(mydate)
            val format = SimpleDateFormat("dd MMMM yyyy")

            // Short weekday, a comma, then day, full month and year.
            checkout_date = SimpleDateFormat("EE").format(mydate) + ", " + format.format(mydate)
        } catch (e: Exception) {
            UsedMethods.exceptionLog(e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the carousel from reposting and loading images after the fragment is destroyed.
        mainHandler.removeCallbacksAndMessages(null)
    }

}
