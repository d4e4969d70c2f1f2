/*
 * Lets a passenger choose a new boarding or drop station for a booking and send the change to the
 * server. onCreate reads the booking details from the intent, sets the screen texts for the
 * station type and requests the station list. ChangeBpDpAdapter shows that list and reports a
 * selection through setButtonColor, which stores the picked id and enables Done. Done opens a
 * confirmation dialog, and Yes sends the change request. A successful change posts parsed booking
 * data on EventBus, and every result dialog finishes the activity when closed. A progress dialog
 * is shown before each request and is dismissed in both getApiData and getApiError.
 */
package com.weltavik.zingbus.changeBpDpPackage

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.android.volley.VolleyError
import com.weltavik.zingbus.R
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.NetworkConnect.ArgumentData
import com.weltavik.zingbus.Parse.ChangeBpDpParser
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.FirebaseHelper
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.StaticFields
import com.weltavik.zingbus.Utils.UsedMethods
import com.weltavik.zingbus.Utils.ZingbusProgressHelper
import com.weltavik.zingbus.api.controller.ZingbusApiController
import com.weltavik.zingbus.changeBpDpPackage.model.BpDpStationModel
import com.weltavik.zingbus.databinding.ActivityChangeBpDpBinding
import com.weltavik.zingbus.storage.ZingbusAppStorage

import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * Passes itself to ZingbusApiController as the ApiResponse receiver of getApiData and getApiError.
 * It also passes itself to the adapter as the ClickListener that gets selection and navigation
 * taps.
 */
class ChangeBpDpActivity : AppCompatActivity(), ApiResponse, ChangeBpDpAdapter.ClickListener {

    var binding: ActivityChangeBpDpBinding? = null
    private var zingbusApiController: ZingbusApiController? = null
    private var zingbusAppStorage: ZingbusAppStorage? = null
    private var zingbusProgressHelper: ZingbusProgressHelper? = null
    /**
     * Only the exact value "boardingpoint" selects the boarding texts. Any other value, including
     * the text "null", selects the drop texts. The value is sent unchanged in both requests.
     */
    var stationType: String = ""
    /**
     * Stays 0 when the intent has no "toStationDate" extra. It is sent as a number in both
     * requests.
     */
    var toStationDate: Long = 0L
    var bookingCode: String = ""
    /**
     * Empty until the adapter first calls setButtonColor. It is sent as "pickedStationId" in the
     * change request.
     */
    var pickedStationId: String = ""
    var changeMessage: String = ""
    var successMsg: String = ""
    var failedMessage: String = ""
    /**
     * Only the exact value "TicketActivity" makes a successful change post booking-history data.
     * Every other value posts booking-confirmed data.
     */
    var from: String = ""
    var hitEventHelper: HitEventHelper = HitEventHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_bp_dp)
        zingbusAppStorage = ZingbusAppStorage()
        zingbusProgressHelper = ZingbusProgressHelper()
        zingbusApiController = ZingbusApiController(this, this)
        zingbusAppStorage = ZingbusAppStorage()

        // Done stays inert until the adapter reports an active selection through setButtonColor.
        binding?.btnDone?.let {
            it.isClickable = false
            it.isEnabled = false
        }
        // getStringExtra returns null for a missing extra, and toString() turns that into the text
        // "null". A missing StationType therefore falls into the drop-point branch below.
        stationType = intent.getStringExtra("StationType").toString()
        toStationDate = intent.getLongExtra("toStationDate", 0L)
        bookingCode = intent.getStringExtra("bookingCode").toString()
        from = intent.getStringExtra("from").toString()

        if (stationType == "boardingpoint") {
            binding?.toolbarTv?.text = "Choose Boarding Point"
            binding?.noteTxt?.text = "You can change your boarding point only once."
            changeMessage = "Are you sure you want to change\nyour boarding point?"
            successMsg = "Your boarding point has been\nchanged successfully"
            failedMessage = "Unable to change the\nBoarding Point"
        } else {
            binding?.toolbarTv?.text = "Choose Drop Point"
            binding?.noteTxt?.text = "You can change your drop point only once."
            changeMessage = "Are you sure you want to change\nyour drop point?"
            successMsg = "Your drop point has been\nchanged successfully"
            failedMessage = "Unable to change the\nDrop Point"
        }
        // The list request starts before the click listeners are set. Done cannot fire early
        // anyway, because it is disabled above.
        getBpDpList()

        setClickListener()
    }

    /**
     * Builds a new adapter on each call, so each successful list response replaces the whole list.
     */
    fun setAdapter(stationList: ArrayList<BpDpStationModel>) {
        val adapter = ChangeBpDpAdapter(stationList, this)
        binding?.recyclerBpDp?.adapter = adapter
    }

    fun setClickListener() {
        binding?.imgBack?.setOnClickListener {
            finish()
        }

        binding?.btnDone?.setOnClickListener {
            hitEvent("Change BPDP Page Done Clicked")
            changeBpDpDialog()
        }
    }

    /**
     * Tags the event with the page name for the current station type and with the booking code,
     * then sends it through HitEventHelper.
     */
    private fun hitEvent(eventName: String) {
        val viewName = if (stationType == "boardingpoint")
            "Change BP Page"
        else
            "Change DP Page"
        var eventsData = EventMaster()
        eventsData =
            hitEventHelper.addKeyForEvents(eventsData, HitEventHelper.getViewFrom(), viewName)
        eventsData =
            hitEventHelper.addKeyForEvents(eventsData, HitEventHelper.getBookingCode(), bookingCode)
        hitEventHelper.hitEvent(eventName, eventsData)
    }

    /**
     * Asks for the stations that can be chosen for this booking, date and station type. The reply
     * comes back through getApiData or getApiError.
     */
    private fun getBpDpList() {
        zingbusProgressHelper?.showProgressDialog(this)
        try {
            val request = JSONObject()
            request.put("bookingCode", bookingCode)
            request.put("toStationDate", toStationDate)
            request.put("stationType", stationType)
            // Rebuilds the controller if it is missing, so a request is not dropped on a null
            // controller.
            if (zingbusApiController == null) {
                zingbusApiController = ZingbusApiController(this, this)
            }
            // The request is sent only when storage holds a token. With no token, nothing is sent.
            zingbusAppStorage?.token?.let {
                zingbusApiController?.let { api ->
                    api.getBpDpList(
                        it,
                        request
                    )
                }
            }
        } catch (e: JSONException) {
            UsedMethods.jsonExceptionLog(e)
        }
    }

    /**
     * Sends the same fields as the list request plus the chosen station id. The outcome is handled
     * by getApiData or getApiError.
     */
    private fun changeBpDpPoint() {
        zingbusProgressHelper?.showProgressDialog(this)
        try {
            val request = JSONObject()
            request.put("bookingCode", bookingCode)
            request.put("toStationDate", toStationDate)
            request.put("stationType", stationType)
            request.put("pickedStationId", pickedStationId)
            if (zingbusApiController == null) {
                zingbusApiController = ZingbusApiController(this, this)
            }
            zingbusAppStorage?.token?.let {
                zingbusApiController?.let { api ->
                    api.changeBpDpPoints(
                        it,
                        request
                    )
                }
            }
        } catch (e: Throwable) {
            UsedMethods.failureLog(e)
        }
    }

    /**
     * Dismisses the progress dialog first, so it closes on every success response, including event
     * numbers not handled below.
     */
    override fun getApiData(events: Int, argumentData: ArgumentData?) {
        zingbusProgressHelper?.dismissProgressDialog()
        // 40: station list response, 41: change request response
        when (events) {
            40 -> {
                try {
                    // A null response leaves jsonObject null. The String? equals extension then
                    // compares null with "ok" and returns false, so the failure dialog is shown.
                    val jsonObject = argumentData?.response?.let { JSONObject(it) }
                    // The check ignores case, so "OK" and "ok" both pass. A missing statusCode key
                    // throws JSONException, which is caught below and shows the failure dialog.
                    if (jsonObject?.getString("statusCode").equals("ok", true)) {
                        val data = ChangeBpDpParser.parseBpDpList(argumentData?.response)
                        // For a null or empty list, the empty-state layout is shown and the list,
                        // Done button and note are hidden. The screen stays open with no failure
                        // dialog.
                        if (data != null && data.size > 0) {
                            setAdapter(data)
                        } else {
                            binding?.noLocationsFoundLL?.visibility = View.VISIBLE
                            binding?.recyclerBpDp?.visibility = View.GONE
                            binding?.btnDone?.visibility = View.GONE
                            binding?.changeBpDpNote?.visibility = View.GONE
                        }
                    } else {
                        changeBpDpFailedDialog()
                    }
                } catch (e: JSONException) {
                    changeBpDpFailedDialog()
                }
            }
            41 -> {
                try {
                    val jsonObject = argumentData?.response?.let { JSONObject(it) }
                    // Both statusCode and status must equal "ok", ignoring case. Otherwise the
                    // user gets the failure dialog.
                    if (jsonObject?.getString("statusCode").equals("ok", true)) {
                        if (jsonObject?.getString("status").equals("OK", true)) {
                            // getJSONObject throws when "data" is missing. The Throwable catch
                            // below turns that into the failure dialog, so nothing is posted.
                            val confirmObj = jsonObject?.getJSONObject("data")
                            if (from == "TicketActivity") {
                                val bookingHistory = confirmObj?.let {
                                    ChangeBpDpParser.parseBookingHistoryData(it)
                                }
                                // The updated booking is posted before the success dialog is
                                // built, so subscribers get it while this screen is still open.
                                EventBus.getDefault().post(bookingHistory)
                            } else {
                                val bookingConfirmed = confirmObj?.let {
                                    ChangeBpDpParser.parseBookingConfirmedData(it)
                                }
                                EventBus.getDefault().post(bookingConfirmed)
                            }
                            changeBpDpSuccessDialog()
                        } else {
                            changeBpDpFailedDialog()
                        }
                    } else {
                        changeBpDpFailedDialog()
                    }
                } catch (e: Throwable) {
                    changeBpDpFailedDialog()
                }
            }
        }
    }

    /**
     * Both known events show the same failure dialog. For any other event number, only the
     * progress dialog is dismissed.
     */
    override fun getApiError(events: Int, error: VolleyError?) {
        zingbusProgressHelper?.dismissProgressDialog()
        when (events) {
            40 -> {
                changeBpDpFailedDialog()
            }
            41 -> {
                changeBpDpFailedDialog()
            }
        }
    }

    /**
     * The id is stored on both branches. Active tints Done purple with white text and enables it.
     * Inactive greys it out and disables it.
     */
    override fun setButtonColor(active: Boolean, pickedStationId: String) {
        this.pickedStationId = pickedStationId
        if (active) {
            binding?.btnDone?.let {
                it.setTextColor(ContextCompat.getColor(this, R.color.white))
            }
            val color = ContextCompat.getColor(this, R.color.bpurple)
            binding?.btnDone?.background?.setTint(color)
            binding?.btnDone?.isClickable = true
            binding?.btnDone?.isEnabled = true
        } else {
            binding?.btnDone?.let {
                it.setTextColor(ContextCompat.getColor(this, R.color.CheckoutGray))
            }
            val color = ContextCompat.getColor(this, R.color.view)
            binding?.btnDone?.background?.setTint(color)
            binding?.btnDone?.isClickable = false
            binding?.btnDone?.isEnabled = false
        }
    }

    /**
     * Reuses the redeem dialog layout with the confirmation text. Close only dismisses. Yes logs
     * the event, starts the change request and dismisses, even if starting the request threw.
     */
    private fun changeBpDpDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.v2_zingprime_redeem_dia_lay)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A touch outside does not close the dialog. The back key still cancels it, because the
        // dialog stays cancelable.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

        val message = dialog.findViewById<View>(R.id.tvTitle) as TextView
        message.text = changeMessage
        val closeBtn = dialog.findViewById<ImageView>(R.id.imageClose)
        closeBtn.setOnClickListener { dialog.dismiss() }

        val yesBtn = dialog.findViewById<TextView>(R.id.btnYes)
        yesBtn.setOnClickListener {
            try {
                hitEvent("Change BPDP Page Yes Clicked")
                changeBpDpPoint()
            } catch (e: Throwable) {
                UsedMethods.failureLog(e)
            }
            dialog.dismiss()
        }
    }

    /**
     * Both buttons dismiss the dialog and finish the activity, so the user returns to the previous
     * screen once the change is confirmed.
     */
    private fun changeBpDpSuccessDialog() {
        val context: Context = this
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.v2_zingprime_redeem_dia_lay)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

        val img: ImageView = dialog.findViewById(R.id.warningIc)
        img.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.zing_first_success_ic
            )
        )

        // The layout's refund-amount view is reused as the headline. It is made visible because
        // the layout does not rely on it for this use.
        val tvCongrats: TextView = dialog.findViewById(R.id.refundAmountTxt)
        tvCongrats.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
        tvCongrats.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.text
            )
        )
        tvCongrats.visibility = View.VISIBLE
        tvCongrats.text = "Congrats!!"

        val tvMsg: TextView = dialog.findViewById(R.id.tvTitle)
        tvMsg.text = successMsg
        val closeBtn: ImageView = dialog.findViewById(R.id.imageClose)
        closeBtn.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        val okBtn: TextView = dialog.findViewById(R.id.btnYes)
        okBtn.text = "Okay"
        okBtn.setOnClickListener {
            dialog.dismiss()
            finish()
        }
    }

    /**
     * Shared by list failures and change failures, so a failed station-list load also closes the
     * screen once dismissed. It differs from the success dialog only in its icon, headline and
     * message.
     */
    private fun changeBpDpFailedDialog() {
        val context: Context = this
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.v2_zingprime_redeem_dia_lay)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

        val img: ImageView = dialog.findViewById(R.id.warningIc)
        img.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.v2_age_changed_info_ic
            )
        )

        val tvCongrats: TextView = dialog.findViewById(R.id.refundAmountTxt)
        tvCongrats.visibility = View.VISIBLE
        tvCongrats.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
        tvCongrats.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.text
            )
        )
        tvCongrats.text = "Oops!!"

        val tvMsg: TextView = dialog.findViewById(R.id.tvTitle)
        tvMsg.text = failedMessage
        val closeBtn: ImageView = dialog.findViewById(R.id.imageClose)
        closeBtn.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        val okBtn: TextView = dialog.findViewById(R.id.btnYes)
        okBtn.text = "Okay"
        okBtn.setOnClickListener {
            dialog.dismiss()
            finish()
        }
    }

    /**
     * Opens a map view at the station's coordinates. The tap is ignored when either coordinate is
     * null.
     */
    override fun didTapOnNavigate(lat: Double?, lng: Double?) {
        if (lat != null && lng != null) {
            FirebaseHelper.view_map()
            StaticFields.setDropingActivity("")
            // Locale.ENGLISH keeps a dot as the decimal separator, and %f prints six decimals. For
            // example, 28.6139 and 77.209 give "q=loc:28.613900,77.209000".
            val uri = String.format(
                Locale.ENGLISH,
                "http://maps.google.com/maps?q=loc:%f,%f",
                lat,
                lng
            )
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            startActivity(intent)
        }
    }
}
