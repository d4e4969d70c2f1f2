/*
 * Shows the user's bus bookings on two ViewPager2 pages, upcoming and completed, and reloads them
 * from the server. onResume, the filter callback and three EventBus events each choose one of two
 * controller requests and show a progress dialog. The controller answers through getApiData or
 * getApiError, and both dismiss that dialog. A successful reply is parsed into
 * bookingHistoryModel; setDataToUI then splits the bookings by their station dates, rebuilds the
 * pager adapter and binds the tab listeners. selectTab and the page-change callback keep
 * currentTab and the pager position in step.
 */
package com.weltavik.zingbus.Fragments.bookingHistoryPackage.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.android.volley.VolleyError
import com.weltavik.zingbus.Fragments.bookingHistoryPackage.adapter.MyBookingsVpAdapter
import com.weltavik.zingbus.Fragments.bookingHistoryPackage.bookingHistoryApiController.BookingHistoryApiController
import com.weltavik.zingbus.Fragments.bookingHistoryPackage.bookingHistoryApiController.BookingHistoryParser
import com.weltavik.zingbus.Fragments.bookingHistoryPackage.model.BookingHistoryModel
import com.weltavik.zingbus.Fragments.bookingHistoryPackage.model.Data
import com.weltavik.zingbus.Model.BookingUpdateEvent
import com.weltavik.zingbus.Model.CabBookingEvent
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.NetworkConnect.ArgumentData
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.UsedMethods
import com.weltavik.zingbus.Utils.ZingbusProgressHelper
import com.weltavik.zingbus.databinding.FragmentBookingsHistoryBinding
import com.weltavik.zingbus.feedbackModule.model.RatingSubmittedEvent
import com.weltavik.zingbus.holder.BookingFilters
import com.weltavik.zingbus.holder.FilterClickCallback
import com.weltavik.zingbus.holder.MyTripsFilterHolder
import com.weltavik.zingbus.storage.ZingbusAppStorage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * Serves as the ApiResponse listener handed to its own controller and as the FilterClickCallback
 * of its filter holder.
 */
class BookingsHistoryFragment : Fragment(), ApiResponse,FilterClickCallback {

    private var binding: FragmentBookingsHistoryBinding? = null

    /**
     * Holds the last reply whose statusCode was ok; setDataToUI reads it.
     */
    var bookingHistoryModel:BookingHistoryModel?=null

    //1-upcoming  2 for completed

    var currentTab=0

    private var zingbusProgressHelper: ZingbusProgressHelper? = null
    private var zingbusAppStorage: ZingbusAppStorage? = null

    private var tripsFilterHolder: MyTripsFilterHolder? = null

    //api controller
    private var bookingHistoryApiController: BookingHistoryApiController? = null

    /**
     * Both lists are cleared and refilled on every setDataToUI and passed to the pager adapter;
     * upcomingList holds trips in progress first, then trips not yet started.
     */
    var upcomingList:ArrayList<Data> = ArrayList()
    var completedList:ArrayList<Data> = ArrayList()

    var hitEventHelper: HitEventHelper? = null

    /**
     * Set by a rating submission so that the next setDataToUI opens the completed tab once, then
     * cleared there.
     */
    var isFromRatingEvent = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding= DataBindingUtil.inflate(inflater,
            R.layout.fragment_bookings_history, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hitEventHelper = HitEventHelper()

        zingbusAppStorage = ZingbusAppStorage()

        // The controller is created once per fragment instance and survives view recreation, while
        // the helpers below are rebuilt for each new view.
        if (bookingHistoryApiController == null) {
            bookingHistoryApiController = BookingHistoryApiController(
                context,
                this
            )
        }

        zingbusProgressHelper = ZingbusProgressHelper()

        // setup the data with filter options
        val mContext = context
        // The filter holder is built for each new view. Its default, LAST_1_YEAR, matches the
        // recent-bookings request sent from onResume.
        if (mContext != null) {
            tripsFilterHolder = MyTripsFilterHolder(mContext, view, this, layoutInflater)
            selectedFilter = BookingFilters.LAST_1_YEAR
        }

    }

    /**
     * Stays null when no context was available in onViewCreated; onResume then treats null like
     * LAST_1_YEAR.
     */
    private var selectedFilter: BookingFilters?=null

    override fun onResume() {
        super.onResume()
        // Bookings are reloaded on every resume for the selected filter. Without a token no
        // request is sent and no progress dialog is shown.
        zingbusAppStorage?.token?.let {
            if (selectedFilter == null || selectedFilter == BookingFilters.LAST_1_YEAR) {
                hitIniialUrl(it)
            } else {
                hitMassBookingApi(it)
            }
        }
    }

    private fun setListeners() {
        // The tap opens a web link with an ACTION_VIEW intent; any failure, such as no activity to
        // handle it, is logged rather than crashing.
        binding?.globalWhatsapp?.fabWhatsappChat?.setOnClickListener {
            try {
                val waIntent = Intent(Intent.ACTION_SEND)
                waIntent.type = "text/plain"
                waIntent.setPackage("com.whatsapp")
                val msgIntent = Intent(Intent.ACTION_VIEW)
                msgIntent.data = Uri.parse("https://api.whatsapp.com/send?phone=" + "910000000000")
                startActivity(msgIntent)
            } catch (e: Throwable) {
                UsedMethods.failureLog(e)
            }
        }

        binding?.upcomingRides?.setOnClickListener {
            // Taps on the tab that is already selected are ignored.
            if (currentTab!=1){
                selectTab(1)
            }

        }

        binding?.completedRides?.setOnClickListener {
            if (currentTab!=2){
                selectTab(2)
            }
        }

        binding?.viewPager?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Page 0 is the upcoming tab and page 1 the completed tab, so swipes update
                // currentTab, the dividers and the label colours just as taps do.
                when(position){
                    0 ->{
                        currentTab = 1
                        binding?.divUpcoming?.visibility = View.VISIBLE
                        binding?.divCompleted?.visibility = View.INVISIBLE

                        binding?.upcomingRidesTxt?.setTextColor(ContextCompat.getColor(requireContext(), R.color.bpurple))
                        binding?.completedRidesTxt?.setTextColor(ContextCompat.getColor(requireContext(), R.color.CheckoutGray))
                    }
                    1 ->{
                        currentTab = 2
                        binding?.divUpcoming?.visibility = View.INVISIBLE
                        binding?.divCompleted?.visibility = View.VISIBLE

                        binding?.upcomingRidesTxt?.setTextColor(ContextCompat.getColor(requireContext(), R.color.CheckoutGray))
                        binding?.completedRidesTxt?.setTextColor(ContextCompat.getColor(requireContext(), R.color.bpurple))
                    }
                }


            }
        })

    }

    /**
     * Sorts each booking by comparing its dates with the current time and then rebuilds the pager
     * from the two lists.
     */
    private fun setDataToUI() {

        val pendingList:ArrayList<Data> = ArrayList()
        upcomingList.clear()
        completedList.clear()

        bookingHistoryModel?.data?.let {
            for (x in it.indices) {
                val currentMillies = UsedMethods.getCurrentMillies()
                // A missing date counts as 0, so a booking without dates ends up in completed, and
                // null entries are skipped. With now at 1000: from 2000 goes to pending; from 500
                // with to 1500 goes to upcoming; from 500 with to 800 goes to completed.
                if ((it[x]?.fromStationDate?:0L) > currentMillies){
                    it[x]?.let { it1 -> pendingList.add(it1) }
                }else{
                    if ((it[x]?.toStationDate?:0L) > currentMillies){
                        it[x]?.let { it1 -> upcomingList.add(it1)}
                    }else{
                        it[x]?.let { it1 -> completedList.add(it1) }
                    }
                }
            }

            // Trips not yet started are appended after trips in progress, so the in-progress
            // bookings head the upcoming page.
            if (pendingList.size > 0){
                upcomingList.addAll(pendingList)
            }

        }

        // If the fragment was detached while the request ran, the lists are still refilled but the
        // pager is left alone, because childFragmentManager and requireContext need an attached
        // fragment.
        if (activity == null || !isAdded) return

        // Each reply gets a new adapter, so the pages always show the lists that were just split.
        val adapter = MyBookingsVpAdapter(
            childFragmentManager,
            lifecycle,
            upcomingList,
            completedList,hitEventHelper)

        binding?.viewPager?.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding?.viewPager?.adapter = adapter

        setListeners()

        // When there are only completed bookings, the completed tab opens instead of an empty
        // upcoming page.
        if (upcomingList.size<=0 && completedList.size>0){
            selectTab(2)
        }

        // A rating reload always lands on the completed tab, even when upcoming bookings exist.
        if (isFromRatingEvent) {
            selectTab(2)
            isFromRatingEvent = false
        }
    }

    /**
     * Maps tab 1 to page 0 and tab 2 to page 1, without animation; any other number changes only
     * currentTab.
     */
    private fun selectTab(tab_no: Int) {
        currentTab=tab_no

        when(tab_no){
            1 -> binding?.viewPager?.setCurrentItem(0, false)

            2 -> binding?.viewPager?.setCurrentItem(1, false)
        }
    }

    /**
     * hit initial url
     * @param token: get current bearer from storage and pass to controller
     */
    private fun hitIniialUrl(token: String) {
        // The dialog is closed by getApiData or getApiError when the controller answers.
        zingbusProgressHelper?.showProgressDialog(activity)

        bookingHistoryApiController?.getRecentBookings(token)
    }

    private fun hitMassBookingApi(token: String) {
        zingbusProgressHelper?.showProgressDialog(activity)

        bookingHistoryApiController?.getAllBookings(token)

    }

    /**
     * @param events: check valid event
     * @param argumentData: get api response.
     */
    override fun getApiData(events: Int, argumentData: ArgumentData?) {

        // The dialog is dismissed before the event is checked, so any answer closes it, including
        // an unhandled event number.
        zingbusProgressHelper?.dismissProgressDialog()

        when (events) {
            // Events 56 and 58 are handled identically. The body must be JSON whose statusCode
            // equals ok, ignoring case. A null response gives a null object whose comparison is
            // false, so nothing changes. A malformed body or a missing statusCode throws
            // JSONException, which is logged and leaves the current lists on screen.
            56 -> {
                try {
                    val jsonObject = argumentData?.response?.let { JSONObject(it) }
                    if (jsonObject?.getString("statusCode").equals("ok",true)) {
                        bookingHistoryModel=jsonObject?.let { BookingHistoryParser.parseData(it) }
                        setDataToUI()
                    }
                } catch (e: JSONException) {
                    UsedMethods.jsonExceptionLog(e)
                }
            }

            58 -> {
                try {
                    val jsonObject = argumentData?.response?.let { JSONObject(it) }
                    if (jsonObject?.getString("statusCode").equals("ok",true)) {
                        bookingHistoryModel=jsonObject?.let { BookingHistoryParser.parseData(it) }
                        setDataToUI()
                    }
                } catch (e: JSONException) {
                    UsedMethods.jsonExceptionLog(e)
                }
            }
        }
    }

    override fun getApiError(events: Int, error: VolleyError?) {
        // Errors only close the dialog; the bookings already shown stay as they are.
        zingbusProgressHelper?.dismissProgressDialog()
    }

    override fun didTapOnFilters(type: BookingFilters) {
        // Nothing happens if no holder was built in onViewCreated. Otherwise the holder is rebound
        // on every tap, but a request goes out only when the filter changes. Without a token the
        // new filter is still recorded, and no request is sent.
        tripsFilterHolder?.let {filter ->
            filter.bindData(type)
            if (selectedFilter != type) {
                selectedFilter = type
                if(type == BookingFilters.LAST_1_YEAR) {
                    zingbusAppStorage?.token?.let { hitIniialUrl(it) }
                } else {
                    zingbusAppStorage?.token?.let { hitMassBookingApi(it) }
                }
            }
        }
    }

    //region onStart, onDestroy to register, unregister eventBus.

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, while registration lasts until
        // onDestroy. The check stops a second register call from throwing. Events that arrive
        // while the fragment is stopped still start reloads.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    //endregion

    //region event receivers that reload the bookings.

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BookingUpdateEvent?) {
        // Booking and cab events always reload the recent bookings, even when another filter is
        // selected.
        zingbusAppStorage?.token?.let { hitIniialUrl(it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(data: CabBookingEvent) {
        zingbusAppStorage?.token?.let { hitIniialUrl(it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event : RatingSubmittedEvent?) {
        // The flag is set before the request so that the completed tab opens when the reply is
        // shown.
        isFromRatingEvent = true
        zingbusAppStorage?.token?.let { hitIniialUrl(it) }
    }
    //endregion


}
