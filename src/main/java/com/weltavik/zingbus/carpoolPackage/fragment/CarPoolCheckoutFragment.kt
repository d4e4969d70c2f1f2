/*
 * Collects passenger, contact and seat details for a stored carpool trip and submits them as a
 * booking. onViewCreated reads the trip arguments, fills the header, seeds the passenger list with
 * one entry, then builds the seat spinner, contact fields, price summary and listeners, in that
 * order. Choosing a seat count resizes the shared passenger list and recomputes the fare. The book
 * button validates the inputs, builds a JSON request and calls createBooking. The reply comes back
 * through getApiData, which swaps in a confirmed, failed or processing screen.
 */
package com.weltavik.zingbus.carpoolPackage.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.android.volley.VolleyError
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.NetworkConnect.ArgumentData
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.UsedMethods
import com.weltavik.zingbus.Utils.Utility
import com.weltavik.zingbus.adapter.PassengerDetailAdapter
import com.weltavik.zingbus.carpoolPackage.CarpoolApiController
import com.weltavik.zingbus.carpoolPackage.CarpoolStorageManager
import com.weltavik.zingbus.carpoolPackage.activity.ZingPoolTermsCondActivity
import com.weltavik.zingbus.carpoolPackage.model.CarpoolTripModel
import com.weltavik.zingbus.carpoolPackage.model.UserDetails
import com.weltavik.zingbus.databinding.FragmentCarPoolCheckoutBinding
import com.weltavik.zingbus.storage.ProfileStorageManager
import com.weltavik.zingbus.storage.SharedPreferencesManager
import com.weltavik.zingbus.storage.ZingbusAppStorage

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class CarPoolCheckoutFragment : Fragment(), ApiResponse {
    /**
     * Passenger entries, one per selected seat; the spinner listener resizes it and the book
     * handler reads each entry's name, age and gender from it.
     */
    val list = ArrayList<UserDetails>()
    var perSeatPrice: Int? = 0
    var totalFare: Int? = 0
    var availableSeats: Int? = 0
    /**
     * Starts at 0, which hides the totals until the spinner sets it to the selected position plus
     * one.
     */
    var seatCount: Int? = 0
    var email = ""
    /**
     * Prefilled from the stored profile mobile number, then replaced by the validated field text
     * when booking.
     */
    var number: String? = ""
    var fromRouteId: String? = ""
    var toRouteId: String? = ""
    val carpoolStorageManager = CarpoolStorageManager()
    var fromStationName: String? = ""
    var toStationName: String? = ""
    var fromCity = ""
    var toCity = ""
    private var binding: FragmentCarPoolCheckoutBinding? = null
    var acceptRideAutomatically = false
    var boardingExpectedReachingTime: Long = 0
    var dropExpectedReachingTime: Long = 0
    var hitEventHelper: HitEventHelper = HitEventHelper()
    var carpoolApiController: CarpoolApiController? = null
    var profileStorageManager: ProfileStorageManager? = null
    var carpoolTripModel: CarpoolTripModel? = null
    var mAdapter: PassengerDetailAdapter? = null
    var zingbusAppStorage: ZingbusAppStorage? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCarPoolCheckoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each getter is chained on a nullable Bundle, so missing arguments leave these fields
        // null; the later uses fall back to 0 with ?:.
        perSeatPrice = arguments?.getInt("perSeatPrice", 0)
        availableSeats = arguments?.getInt("availableSeats", 0)
        fromRouteId = arguments?.getString("fromRouteId")
        toRouteId = arguments?.getString("toRouteId")
        acceptRideAutomatically = arguments?.getBoolean("acceptRideAutomatically", false) ?: false
        fromStationName = arguments?.getString("fromStationName")
        toStationName = arguments?.getString("toStationName")
        // getLong without a default gives 0 for an absent key, and the ?: covers a missing Bundle.
        boardingExpectedReachingTime = arguments?.getLong("boardingExpectedReachingTime") ?: 0L
        dropExpectedReachingTime = arguments?.getLong("dropExpectedReachingTime") ?: 0L
        fromCity = (arguments?.getString("fromCity") ?: "")
        toCity = (arguments?.getString("toCity") ?: "")
        hitEventHelper = HitEventHelper()
        // initView only reads fields filled from the arguments, so it can run before storage and
        // the API controller exist.
        initView()
        val sharedPreferencesManager = SharedPreferencesManager.getInstance(activity)
        profileStorageManager = ProfileStorageManager(activity, sharedPreferencesManager)
        zingbusAppStorage = ZingbusAppStorage()
        carpoolApiController = CarpoolApiController(activity, this)
        carpoolTripModel = carpoolStorageManager.getTrip()
        // Must run before setSpinner, because the spinner listener sizes against this list, which
        // starts with one entry.
        setAdapter()
        setSpinner()
        setContactDetails()
        // Runs while seatCount is still 0, so the total, seat count and net amount views start
        // hidden.
        setPriceDetails()
        setClickListeners()
    }

    private fun initView() {
        binding?.tvBoardingPointName?.text = fromStationName
        binding?.tvDropPoint?.text = toStationName
        Utility.timeStampToDate(boardingExpectedReachingTime, binding?.tvBoardingTimeLabel)
        Utility.timeStampToDate(dropExpectedReachingTime, binding?.tvDropTimeLabel)
        binding?.tvTripFromTo?.text = "$fromCity to $toCity"
        Utility.timeStampToHeaderDate(boardingExpectedReachingTime, binding?.tvBookingDate)
    }

    private fun setClickListeners() {
        // Booking starts disabled; only ticking the terms box makes the button clickable again.
        binding?.cbTermsAndCondition?.isChecked = false
        binding?.btnBook?.isClickable = false
        binding?.cbTermsAndCondition?.setOnClickListener {
            binding?.btnBook?.isClickable = false
            if (binding?.cbTermsAndCondition?.isChecked == true) {
                binding?.btnBook?.isClickable = true
            }
        }
        binding?.tvTitleAvailable?.setOnClickListener {
            startActivity(Intent(activity, ZingPoolTermsCondActivity::class.java))
        }

        binding?.btnBook?.setOnClickListener {
            hitEvents("Carpool Book Clicked")
            try {
                // Both inputs are trimmed before validation, so surrounding spaces neither fail
                // nor count toward the 10-character minimum.
                val bookingMail = binding?.etBookingMail?.text?.toString()?.trim()
                val bookingNumber = binding?.etBookingNumber?.text?.toString()?.trim()

                if (!Utility.isValidEmail(bookingMail)) {
                    Toast.makeText(
                        context, getString(R.string.please_enter_email_id), Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
                // A number is rejected when it is blank, shorter than 10 characters after
                // trimming, or not a plain whole number.
                if (bookingNumber.isNullOrBlank() || bookingNumber.length < 10 || bookingNumber.toLongOrNull() == null) {
                    Toast.makeText(
                        context,
                        getString(R.string.please_enter_contact_number),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
                number = bookingNumber
                email = bookingMail ?: ""

                val jsonObject: JSONObject = JSONObject()
                jsonObject.put("poolTripId", carpoolTripModel?.poolTripId ?: "")
                // toLong cannot fail here, because the same string already passed toLongOrNull
                // above.
                jsonObject.put("mobileNo", number?.toLong())
                jsonObject.put("email", email)
                jsonObject.put("demandSource", "B2CANDROID")
                jsonObject.put("fromRouteId", fromRouteId)
                jsonObject.put("toRouteId", toRouteId)
                val jsonArray: JSONArray = JSONArray()
                // The first passenger with a blank name or age stops the whole booking with one
                // toast, and no request is sent.
                for (i in list.indices) {
                    if (!list[i].name.isNullOrBlank() && !list[i].age.isNullOrBlank()) {
                        val jsonObject1: JSONObject = JSONObject()
                        jsonObject1.put("name", list[i].name)
                        jsonObject1.put("age", list[i].age?.toInt())
                        jsonObject1.put("gender", list[i].gender)
                        jsonArray.put(jsonObject1)
                    } else {
                        if (list[i].name.isNullOrBlank()) {
                            Toast.makeText(
                                context,
                                getString(R.string.please_enter_passenger_name),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else if (list[i].age.isNullOrBlank()) {
                            Toast.makeText(
                                context, getString(R.string.please_enter_age), Toast.LENGTH_SHORT
                            ).show()
                        }
                        return@setOnClickListener
                    }
                }
                jsonObject.put("userDetails", jsonArray)
                // Checked again at submit time, independent of the button's clickable state.
                if (binding?.cbTermsAndCondition?.isChecked != true) {
                    Toast.makeText(
                        context,
                        getString(R.string.please_accept_terms_and_conditions),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
                // Without a stored token no request is made and the user sees no message.
                zingbusAppStorage?.getToken()?.let { token ->
                    carpoolApiController?.createBooking(
                        token,
                        jsonObject
                    )
                }
            } catch (e: JSONException) {
                // Only JSON building errors are caught here; they are logged and nothing is sent.
                UsedMethods.jsonExceptionLog(e)
            }
        }

        binding?.imgBack?.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun setPriceDetails() {
        binding?.tvPrice?.text = "₹" + perSeatPrice
        binding?.tvTotalFare?.visibility = View.VISIBLE
        binding?.tvSeatCount?.visibility = View.VISIBLE
        binding?.tvNetAmt?.visibility = View.VISIBLE
        // With zero seats the totals are hidden, though the text below is still computed.
        if (seatCount == 0) {
            binding?.tvTotalFare?.visibility = View.GONE
            binding?.tvSeatCount?.visibility = View.GONE
            binding?.tvNetAmt?.visibility = View.GONE
        }
        // For example, a price of 250 with 3 seats gives 750, shown as "₹750" and "for 3 Seat".
        totalFare = (perSeatPrice ?: 0) * (seatCount ?: 0)
        binding?.tvTotalFare?.text = "₹" + totalFare
        binding?.tvSeatCount?.text = "for " + seatCount + " Seat"
    }

    private fun setContactDetails() {
        // The email is still empty at this point, so the mail field starts blank.
        number = profileStorageManager?.mobileNumber
        binding?.etBookingMail?.setText(email)
        binding?.etBookingNumber?.setText(number)
    }

    private fun setSpinner() {
        val seats = ArrayList<String>()
        // Spinner index p stands for p+1 seats; with 3 available seats the labels are "1 seat", "2
        // seats", "3 seats". A null or zero count gives an empty spinner.
        for (i in 0 until (availableSeats ?: 0)) {
            if (i == 0) {
                seats.add("1 seat")
            } else {
                seats.add((i+1).toString() + " seats")
            }
        }
        val adapter = context?.let { ArrayAdapter(it, android.R.layout.simple_spinner_item, seats) }
        adapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding?.seatsSpinner?.adapter = adapter

        // Selects the index equal to seatCount, which is the first item while seatCount is 0.
        binding?.seatsSpinner?.setSelection(seatCount ?: 0)

        // Grow or shrink the passenger list to match the selected seat count
        binding?.seatsSpinner?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // For example, with 1 entry and position 2, two blank entries are added; with
                    // 4 entries and position 1, two are removed.
                    if ((position ) + 1 > list.size) {
                        val smallList = ((position ) + 1 - list.size)
                        for (i in 0 until smallList) {
                            // New entries get the current time as id, an empty name and age, and
                            // gender "M".
                            list.add(
                                UserDetails(
                                    System.currentTimeMillis(), "", "", "M"
                                )
                            )
                        }
                        mAdapter?.setList(list)
                    }
                    else if ((position ) + 1 < list.size) {
                        val removeFromList = (list.size - (position + 1))
                        for (i in 0 until removeFromList) {
                            // Trims from the end, so passengers already filled in earlier rows are
                            // kept.
                            list.removeAt(list.size - 1)

                        }
                        mAdapter?.setList(list)
                    }
                    // Updated after the list is resized so that setPriceDetails uses the new
                    // count.
                    seatCount = (position) + 1
                    setPriceDetails()

                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
    }
    /**
     * Seeds one blank passenger so the list matches the default of one seat before any spinner
     * callback.
     */
    private fun setAdapter() {
        list.add(
            UserDetails(
                System.currentTimeMillis(), "", "", "M"
            )
        )
        mAdapter = context?.let { PassengerDetailAdapter(list, it) }
        binding?.rvPassenger?.adapter = mAdapter
    }


    /**
     * Handles the booking reply regardless of the event id. A missing key or malformed body raises
     * JSONException and shows the generic toast. A null response or a statusCode other than "ok"
     * (in any case) does nothing.
     */
    override fun getApiData(events: Int, argumentData: ArgumentData?) {
        try {
            val responseJsonObj = argumentData?.response?.let { JSONObject(it) }
            if (responseJsonObj?.getString("statusCode").equals("ok", ignoreCase = true)) {
                val data = responseJsonObj?.getJSONArray("data")
                // Only the first element of the data array is read for the booking status.
                val dataJsonObject = data?.getJSONObject(0)
                val status = dataJsonObject?.getString("status")
                // Any status other than CONFIRMED or FAILED, including a missing one, leads to the
                // processing screen.
                when (status?.uppercase()) {
                    "CONFIRMED" -> {
                        val bookingConfirmedFragment = BookingConfirmedFragment()
                        // All three outcomes replace the content of the same frameLayout container
                        // with the same flags.
                        Utility.addReplaceFragment(activity, bookingConfirmedFragment, R.id.frameLayout, false, true)

                    }

                    "FAILED" -> {
                        val bookingConfirmedFragment = BookingFailedFragment()
                        Utility.addReplaceFragment(activity, bookingConfirmedFragment, R.id.frameLayout, false, true)

                    }

                    else -> {
                        val bookingConfirmedFragment = BookingProcessingFragment()
                        Utility.addReplaceFragment(activity, bookingConfirmedFragment, R.id.frameLayout, false, true)
                    }
                }
            }
        } catch (e: JSONException) {
            Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show()
        }
    }

    override fun getApiError(events: Int, error: VolleyError?) {
        // Every network error gets the same generic toast, with no retry.
        Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show()
    }


    /**
     * Called at the start of the book handler, before validation, so an event is sent even when
     * the booking is then rejected. It carries the current seat count and the fare.
     */
    private fun hitEvents(actionName: String) {
        // Guards against a call before onViewCreated has created the storage.
        if (zingbusAppStorage == null) zingbusAppStorage = ZingbusAppStorage()
        var eventMaster = EventMaster()
        val finalDate: String? = zingbusAppStorage?.getFinalDate()
        eventMaster = addDataToEvents(eventMaster, HitEventHelper.getViewFrom(), "Checkout Screen")
        eventMaster =
            addDataToEvents(eventMaster, HitEventHelper.getFromCity(), carpoolTripModel?.fromCity?.name)
        eventMaster =
            addDataToEvents(eventMaster, HitEventHelper.getToCity(), carpoolTripModel?.toCity?.name)
        eventMaster = addDataToEvents(
            eventMaster,
            "connection_name",
            carpoolTripModel?.fromCity?.name + "-" + carpoolTripModel?.toCity?.name
        )
        eventMaster = addDataToEvents(eventMaster, "trip_date", finalDate)
        eventMaster = addDataToEvents(eventMaster, "vehicle_type", carpoolTripModel?.vehicleDetails?.carType.toString())
        eventMaster = addDataToEvents(eventMaster, "seat_price", carpoolTripModel?.fare?.USER.toString())
        // A null seatCount or totalFare is sent as the text "null".
        eventMaster = addDataToEvents(eventMaster, "seat_count", seatCount.toString())
        eventMaster = addDataToEvents(eventMaster, "booking_price", totalFare.toString())

        hitEventHelper.hitEvent(actionName, eventMaster)
    }

    /**
     * Returns the EventMaster given back by addKeyForEvents; hitEvents reassigns it after each
     * key.
     */
    private fun addDataToEvents(eventMaster: EventMaster, key: String?, value: String?): EventMaster {
        return hitEventHelper.addKeyForEvents(eventMaster, key, value)
    }
}
