/*
 * Shows the cab boarding points passed in through the fragment arguments, lets the user pick one,
 * and submits that choice as a cab request. onViewCreated copies the arguments into fields, copies
 * the stations into boardingList, wires the click listeners and builds the adapter. Each tap goes
 * to itemClicked, which marks only the matching station as checked. The proceed handler reads that
 * checked flag to build the request sent through ZingbusApiController, and the reply comes back
 * through the ApiResponse callbacks getApiData and getApiError. Both selecting and submitting send
 * analytics events built from the same argument fields.
 */
package com.weltavik.zingbus.Fragments

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.android.volley.VolleyError
import com.weltavik.zingbus.Model.CabBookingEvent
import com.weltavik.zingbus.Model.StationsArr
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.NetworkConnect.ArgumentData
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.ZingbusLogger
import com.weltavik.zingbus.Utils.ZingbusProgressHelper
import com.weltavik.zingbus.adapter.CabBoardingPointsAdapter
import com.weltavik.zingbus.api.controller.ZingbusApiController
import com.weltavik.zingbus.databinding.FragmentCabBoardingPointBinding
import com.weltavik.zingbus.storage.ZingbusAppStorage
import java.text.SimpleDateFormat
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

class CabBoardingPointFragment : Fragment(), ApiResponse {

    /**
     * The adapter is given this same list, so the isChecked flags on its items hold the selection
     * state that the proceed handler reads.
     */
    var boardingList = ArrayList<StationsArr>()
    var cabBoardingPointsAdapter: CabBoardingPointsAdapter? = null
    var zingbusApiController: ZingbusApiController? = null
    private var _binding: FragmentCabBoardingPointBinding? = null
    /**
     * Throws if _binding is null, so use it only while the view exists.
     */
    private val binding get() = _binding!!
    var zingbusProgressHelper: ZingbusProgressHelper? = null
    private var zingbusAppStorage: ZingbusAppStorage? = null
    /**
     * These strings are filled from the arguments in onViewCreated. They feed both the analytics
     * keys and the request body.
     */
    var bookingCode = ""
    var bookingCollection = ""
    var inventory = ""
    var from_city = ""
    var to_city = ""
    var mobile_number = ""
    /**
     * The last station the user tapped, or null before any tap. The proceed handler uses it only
     * for the analytics name and time; the request id comes from the isChecked flags.
     */
    var stationObject: StationsArr? = null
    private val logger = ZingbusLogger()
    var hitEventHelper: HitEventHelper? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCabBoardingPointBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        zingbusProgressHelper = ZingbusProgressHelper()
        zingbusAppStorage = ZingbusAppStorage()
        hitEventHelper = HitEventHelper()
        // If the argument is missing or is not an ArrayList, the safe cast gives null and
        // boardingList stays empty.
        val cabBoardingPointsArr = arguments?.getSerializable("cabBoardingPoints") as? ArrayList<StationsArr>
        bookingCode = arguments?.getString("bookingCode") ?: ""
        bookingCollection = arguments?.getString("bookingCollection") ?: ""
        inventory = arguments?.getString("inventory") ?: ""
        from_city = arguments?.getString("from_city") ?: ""
        to_city = arguments?.getString("to_city") ?: ""
        mobile_number = arguments?.getString("mobile_number") ?: ""

        if (cabBoardingPointsArr != null) {
            boardingList.addAll(cabBoardingPointsArr)
        }
        clickEvents()
        setAdapter()
    }

    fun setAdapter() {
        // The adapter is built only while a context is attached; otherwise the list view gets a
        // null adapter. Row taps are forwarded to itemClicked with the row's id and station.
        cabBoardingPointsAdapter = context?.let { ctx ->
            CabBoardingPointsAdapter(boardingList, ctx) { id, stationArr ->
                itemClicked(id, stationArr)
            }
        }

        binding.lvBoardingPoints.adapter = cabBoardingPointsAdapter
    }

    private fun itemClicked(id: String, stationsArr: StationsArr) {
        this.stationObject = stationsArr
        val fourAnalyticsObject = EventMaster()
        // Each addKeyForEvents call takes the previous result and returns the next, so all the
        // keys collect in one chain. If hitEventHelper is null, every step is null.
        val evtMobileNumber = hitEventHelper?.addKeyForEvents(
            fourAnalyticsObject,
            HitEventHelper.getViewFrom(),
            "Booking details Screen"
        )
        val eventMobileNo = hitEventHelper?.addKeyForEvents(
            evtMobileNumber,
            "mobile_number",
            mobile_number
        )
        val evtInventory = hitEventHelper?.addKeyForEvents(eventMobileNo, "inventory", inventory)
        val evtPNR = hitEventHelper?.addKeyForEvents(evtInventory, "pnr", bookingCode)
        val evtFromCity = hitEventHelper?.addKeyForEvents(
            evtPNR,
            "from_city",
            from_city
        )
        val eventToCity = hitEventHelper?.addKeyForEvents(
            evtFromCity,
            "to_city",
            to_city
        )
        val eventPointCodeName = hitEventHelper?.addKeyForEvents(
            eventToCity,
            "cab_point_name",
            stationsArr.stationName
        )

        // The "hh:mm aa" pattern gives 12-hour time with an AM/PM marker. Date treats stationTime
        // as milliseconds since the epoch, and the default time zone applies. For example, 3600000
        // in a UTC zone formats as "01:00 AM".
        val sdf = SimpleDateFormat("hh:mm aa")
        val pickUpTime = sdf.format(Date(stationsArr.stationTime!!))

        val eventPointCodeTime = hitEventHelper?.addKeyForEvents(
            eventPointCodeName,
            "cab_point_time",
            pickUpTime
        )
        hitEventHelper?.hitEvent("First Mile Boarding Point Selected", eventPointCodeTime)
        // The proceed button is restyled with white text and the purple drawable on every tap.
        context?.let {
            binding.btnProceed.setTextColor(ContextCompat.getColor(it, R.color.white))
        }
        binding.btnProceed.background = context?.let {
            ContextCompat.getDrawable(it, R.drawable.a_custom_purple_rectangle)
        }
        // Only items whose id equals the tapped id stay checked, and all others are cleared. If
        // two stations share an id, both are checked.
        for (i in boardingList.indices) {
            if (id.equals(boardingList[i].id)) {
                boardingList[i].isChecked = true
            } else {
                boardingList[i].isChecked = false
            }
        }
        cabBoardingPointsAdapter?.setList(boardingList)

    }

    private fun clickEvents() {
        binding.tvBackButton.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        binding.ivClose.setOnClickListener {
            binding.rlInfo.visibility = View.GONE
        }
        // The analytics event below is sent before the selection is checked, so it fires even when
        // no station is chosen.
        binding.btnProceed.setOnClickListener {
            try{

                val fourAnalyticsObject = EventMaster()

                val evtMobileNumber = hitEventHelper?.addKeyForEvents(
                    fourAnalyticsObject,
                    HitEventHelper.getViewFrom(),
                    "Booking details Screen"
                )

                val eventMobileNo = hitEventHelper?.addKeyForEvents(
                    evtMobileNumber,
                    "mobile_number",
                    mobile_number
                )

                val evtInventory = hitEventHelper?.addKeyForEvents(eventMobileNo, "inventory",
                    inventory)
                val evtPNR = hitEventHelper?.addKeyForEvents(evtInventory, "pnr", bookingCode)
                val evtFromCity = hitEventHelper?.addKeyForEvents(
                    evtPNR,
                    "from_city",
                    from_city
                )
                val eventToCity = hitEventHelper?.addKeyForEvents(
                    evtFromCity,
                    "to_city",
                    to_city
                )
                val eventPointCodeName = hitEventHelper?.addKeyForEvents(
                    eventToCity,
                    "cab_point_name",
                    stationObject?.stationName
                )

                val sdf = SimpleDateFormat("hh:mm aa")
                // Unlike in itemClicked, the access here is null-safe, so pickUpTime is null when
                // nothing has been tapped.
                val pickUpTime = stationObject?.stationTime?.let {
                    sdf.format(Date(it))
                }


                val eventPointCodeTime = hitEventHelper?.addKeyForEvents(
                    eventPointCodeName,
                    "cab_point_time",
                    pickUpTime
                )

                hitEventHelper?.hitEvent("First Mile Lead Submitted", eventPointCodeTime)
                // The loop keeps the id of the last checked item.
                var selCabBoardingPointId = ""
                for (i in boardingList.indices) {
                    if (boardingList[i].isChecked) {
                        selCabBoardingPointId = boardingList[i].id
                    }
                }
                // With no checked station, only the toast is shown and no request is made.
                if (selCabBoardingPointId.isNotBlank()){
                    val paramObject = JSONObject()
                    paramObject.put("bookingCode", bookingCode)
                    paramObject.put("bookingCollection", bookingCollection)
                    paramObject.put("id", selCabBoardingPointId)
                    // The controller is created once, with this fragment as its ApiResponse
                    // listener, so replies reach getApiData or getApiError.
                    if (zingbusApiController == null) {
                        zingbusApiController = ZingbusApiController(context, this)
                    }

                    // The progress dialog and the request both depend on a stored token. If the
                    // token is null, nothing happens and no message is shown.
                    zingbusAppStorage?.token?.let { authToken ->
                        zingbusProgressHelper?.showProgressDialog(context)
                        zingbusApiController?.cabBooking(
                            authToken,
                            paramObject
                        )
                    }
                }
                else{
                    Toast.makeText(context, "Please select boarding point", Toast.LENGTH_LONG).show()
                }
            }
            catch (e: Throwable){
                // Any failure in the handler is only logged, and the screen stays as it was.
                logger.errorLog(e.message)
            }
        }
    }

    override fun getApiData(events: Int, argumentData: ArgumentData?) {
        // The dialog is dismissed for every event code before the event is handled.
        zingbusProgressHelper?.dismissProgressDialog()
        when (events) {
            // Only event code 69 is handled; other codes do nothing beyond dismissing the dialog.
            69 -> try {
                val jsonObject = argumentData?.response?.let { JSONObject(it) }
                // The comparison ignores case. If the response is null, the nullable equals gives
                // false. A missing statusCode key throws a JSONException, which is caught below.
                if (jsonObject?.getString("statusCode").equals("ok", ignoreCase = true)) {
                    val dataObject = jsonObject?.getJSONObject("data")
                    // Without selectedLeadCity in data, nothing visible happens even on an ok
                    // status.
                    if(dataObject != null && dataObject.has("selectedLeadCity")) {
                        // Posts the lead city on the default EventBus for any subscriber, then
                        // shows the confirmation dialog.
                        EventBus.getDefault().post(CabBookingEvent(dataObject.getString("selectedLeadCity")))
                        val dialog = context?.let { Dialog(it) }
                        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog?.setContentView(R.layout.dialog_cab_request)
                        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        // The dialog cannot be closed by touching outside it. Done dismisses it
                        // and then goes back.
                        dialog?.setCanceledOnTouchOutside(false)
                        dialog?.show()
                        val btnDone = dialog?.findViewById<TextView>(R.id.btnDone)
                        btnDone?.setOnClickListener {
                            dialog?.dismiss()
                            activity?.onBackPressedDispatcher?.onBackPressed()
                        }
                    }
                }
            } catch (e: JSONException) {
                // Only JSONException is caught here, so other exceptions from this handler are
                // not.
                logger.errorLog(e.toString())
            }
        }
    }

    /**
     * Errors hide the progress dialog and show a short message.
     */
    override fun getApiError(events: Int, error: VolleyError?) {
        zingbusProgressHelper?.dismissProgressDialog()
        // The toast shows only while a context is attached, and the message is the same for every
        // event code and error.
        context?.let {
            Toast.makeText(it, "Cab request failed, please try again", Toast.LENGTH_LONG).show()
        }
    }
}
