/*
 * Shows one early access card, either not yet bought or active, and runs its purchase and payment
 * flow. setData picks the card from the shared view model, or from EacStorage when opened from a
 * link, then fills the matching panel, the deduplicated route list and the generated terms. Buying
 * goes through buyEac to the purchase call, whose answer arrives in getApiData. Unless the card is
 * already confirmed, that answer hands a payload to the payment SDK. The SDK's process_result
 * event starts a 2-second poll of the status endpoint, which ends in the success or failure
 * dialog.
 */
package com.weltavik.zingbus.earlyAccessCard.ui

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.NetworkConnect.ArgumentData
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.MyUrls
import com.weltavik.zingbus.Utils.StaticFields
import com.weltavik.zingbus.Utils.UsedMethods
import com.weltavik.zingbus.Utils.ZingbusProgressHelper
import com.weltavik.zingbus.Zingbus
import com.weltavik.zingbus.databinding.FragmentEacDetailsBinding
import com.weltavik.zingbus.earlyAccessCard.EacApiController
import com.weltavik.zingbus.earlyAccessCard.EacParser
import com.weltavik.zingbus.earlyAccessCard.EacPurchaseEvent
import com.weltavik.zingbus.earlyAccessCard.adapters.ConnectionsAdapter
import com.weltavik.zingbus.earlyAccessCard.adapters.EacTncAdapter
import com.weltavik.zingbus.earlyAccessCard.model.Connections
import com.weltavik.zingbus.earlyAccessCard.model.EacTnc
import com.weltavik.zingbus.earlyAccessCard.model.EarlyAccessCard
import com.weltavik.zingbus.earlyAccessCard.model.Header
import com.weltavik.zingbus.earlyAccessCard.model.SubBulletPoints
import com.weltavik.zingbus.earlyAccessCard.storage.EacStorage
import com.weltavik.zingbus.earlyAccessCard.viewModel.EarlyAccessCardListVM
import com.weltavik.zingbus.extensions.applyFullScreenWidth
import com.weltavik.zingbus.dortarixHelper.HyperServiceHolder
import com.weltavik.zingbus.storage.ProfileStorageManager
import com.weltavik.zingbus.storage.SharedPreferencesManager
import com.weltavik.zingbus.storage.ZingbusAppStorage

import `in`.dortarix.hypersdk.data.DortarixResponseHandler
import `in`.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * Receives purchase and card-list results through getApiData. Event 90 is the card list and event
 * 91 is the purchase.
 */
class EarlyAccessDetailFragment : Fragment(), ApiResponse {
    private var binding: FragmentEacDetailsBinding? = null
    /**
     * Card id from the fragment arguments. On the link path, setData overwrites it with the id of
     * the stored card.
     */
    var id: String = ""
    /**
     * Chooses where the card comes from. When true, the card is read from EacStorage and the view
     * model is never observed.
     */
    var showPassFromLink: Boolean = false
    var hitEventHelper = HitEventHelper()
    private var zingbusProgressHelper: ZingbusProgressHelper? = null
    var zingbusAppStorage: ZingbusAppStorage? = null
    var apiController: EacApiController? = null
    var profileStorageManager: ProfileStorageManager? = null
    var earlyAccessCard : EarlyAccessCard? = null
    /**
     * Tracks whether the terms panel is open. collapseAll keeps it and showConnection from both
     * being true after a click.
     */
    var isOpenTermsCondition = false
    var showConnection = false
    /**
     * Scoped to the activity, so the card list is shared with the screen that opened this
     * fragment.
     */
    val viewModel: EarlyAccessCardListVM by activityViewModels()

    companion object {
        // Holds the payment SDK for the current purchase, set anew in initializeDortaRixSdk.
        var hyperServicesHolder: HyperServiceHolder? = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Kept nullable; every later access goes through binding?, so calls made without a view do
        // nothing.
        binding = FragmentEacDetailsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Stops polling and Volley traffic before the fragment goes away. This keeps a late response
     * from touching a dismissed dialog or a detached fragment.
     */
    override fun onDestroy() {
        // A null token removes every pending runnable, including the self-reposting poll.
        handler.removeCallbacksAndMessages(null)
        // The predicate matches all requests, so every in-flight status check is cancelled and its
        // listener is not called.
        statusQueue?.cancelAll { true }
        statusQueue?.stop()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Helpers are created here rather than as field initialisers; ZingbusProgressHelper is
        // created again in showHideProgressBar if missing.
        zingbusProgressHelper = ZingbusProgressHelper()
        zingbusAppStorage = ZingbusAppStorage()
        val sharedPreferencesManager = SharedPreferencesManager.getInstance(context)
        profileStorageManager = ProfileStorageManager(context, sharedPreferencesManager)

        // A missing argument gives an empty id, which matches no card in the view model list.
        id = arguments?.getString("id") ?: ""
        showPassFromLink = arguments?.getBoolean("showPassFromLink", false) ?: false
        // Both containers stay hidden until setData has picked a card and made clMain visible.
        binding?.clMain?.visibility = View.GONE
        binding?.clViewApplicable?.visibility = View.GONE
        showConnection = false
        // Draws once at once. If the LiveData already holds a value, observe delivers it right
        // away, so setData can run twice at start; each run simply rebuilds the same views.
        setData()
        // The link path reads only from storage, so no observer is added and view model updates
        // never redraw it.
        if (!showPassFromLink)
            viewModel.data.observe(viewLifecycleOwner) { setData() }

        clickListeners()
    }

    /**
     * Closes both expandable panels and resets their arrows. Each panel's open branch calls this
     * first, so at most one panel is open at a time.
     */
    private fun collapseAll() {
        showConnection = false
        binding?.clViewApplicable?.visibility = View.GONE
        binding?.imgApplicableRoutes?.setImageResource(R.drawable.ic_eac_arrow_down)
        isOpenTermsCondition = false
        binding?.rvTermsCondition?.visibility = View.GONE
        binding?.imgTermsCondition?.setImageResource(R.drawable.ic_eac_arrow_down)
    }

    private fun clickListeners() {
        binding?.tvNotActiveBack?.setOnClickListener {
            activity?.onBackPressed()
        }
        binding?.tvActiveBack?.setOnClickListener {
            activity?.onBackPressed()
        }
        // Logs the buy event with card id and price before starting the purchase. A null price is
        // logged as the text "null" because toString is called on a nullable value.
        binding?.tvBuy?.setOnClickListener {
            val eventMaster = EventMaster()
            var updatedEventMaster = hitEventHelper.addKeyForEvents(eventMaster, "view_from", "EAC Page")
            updatedEventMaster = hitEventHelper.addKeyForEvents(updatedEventMaster, "card_id", earlyAccessCard?._id)
            updatedEventMaster = hitEventHelper.addKeyForEvents(updatedEventMaster, "card_price", earlyAccessCard?.cardPrice.toString())
            hitEventHelper.hitEvent("EAC Buy Now", updatedEventMaster)
            buyEac()
        }
        binding?.clApplicableRoute?.setOnClickListener {
            // Tapping an open panel only closes it. Tapping a closed one closes the other panel,
            // logs an analytics event and opens this one.
            if (showConnection) {
                showConnection = false
                binding?.clViewApplicable?.visibility = View.GONE
                binding?.imgApplicableRoutes?.setImageResource(R.drawable.ic_eac_arrow_down)
            } else {
                collapseAll()

                val eventMaster = EventMaster()
                var updatedEventMaster = hitEventHelper.addKeyForEvents(eventMaster, "view_from", "EAC Page")
                updatedEventMaster = hitEventHelper.addKeyForEvents(updatedEventMaster, "card_id", earlyAccessCard?._id)
                hitEventHelper.hitEvent("EAC Applicable Route", updatedEventMaster)

                showConnection = true
                binding?.imgApplicableRoutes?.setImageResource(R.drawable.ic_eac_arrow_up)
                binding?.clViewApplicable?.visibility = View.VISIBLE
            }
        }
        binding?.clTermsCondition?.setOnClickListener {
            if (isOpenTermsCondition) {
                isOpenTermsCondition = false
                binding?.rvTermsCondition?.visibility = View.GONE
                binding?.imgTermsCondition?.setImageResource(R.drawable.ic_eac_arrow_down)
            } else {
                collapseAll()

                val eventMaster = EventMaster()
                var updatedEventMaster = hitEventHelper.addKeyForEvents(eventMaster, "view_from", "EAC Page")
                updatedEventMaster = hitEventHelper.addKeyForEvents(updatedEventMaster, "card_id", earlyAccessCard?._id)
                hitEventHelper.hitEvent("EAC TnC", updatedEventMaster)

                isOpenTermsCondition = true
                binding?.imgTermsCondition?.setImageResource(R.drawable.ic_eac_arrow_up)
                binding?.rvTermsCondition?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Starts a purchase: shows the progress dialog, prepares a fresh payment SDK holder, then
     * posts the purchase request. The result comes back as event 91 in getApiData.
     */
    private fun buyEac() {
        zingbusProgressHelper?.showProgressDialog(context)
        // The SDK is set up before the request, so the holder exists when the purchase response
        // hands it a payload.
        initializeDortaRixSdk()
        val jsonObject = JSONObject()
        jsonObject.put("earlyAccessCardStoreId", earlyAccessCard?._id)
        jsonObject.put("demandSource", "B2CANDROID")
        jsonObject.put("mixpanelDistinct", zingbusAppStorage?.distinctId)
        // The controller is created lazily and shared with getEacData; it reports back through
        // this fragment's ApiResponse methods.
        if (apiController == null) apiController = EacApiController(context, this)
        // With no stored token the request is skipped, and the progress dialog shown above stays
        // up.
        zingbusAppStorage?.token?.let { apiController?.purchaseEac(it, jsonObject) }
    }

    /**
     * Resolves the card and redraws everything. Callers include onViewCreated, the view model
     * observer and the event 90 refresh after a purchase from a link.
     */
    private fun setData() {
        if (showPassFromLink) {
            earlyAccessCard = EacStorage().getEac()
            // Keeps id in step with the stored card so the refresh in getApiData can find it
            // again.
            earlyAccessCard?._id?.let { id = it }
        }
        else {
            val size = viewModel.data.value?.size ?:0
            // Linear scan of the shared list; if ids repeat, the last match wins. If nothing
            // matches, earlyAccessCard keeps its earlier value, which is null on the first call.
            for (i in 0..<size)
                if (id == viewModel.data.value?.get(i)?._id)
                    earlyAccessCard = viewModel.data.value?.get(i)
        }
        binding?.clMain?.visibility = View.VISIBLE
        binding?.clNotActive?.visibility = View.GONE
        binding?.clActive?.visibility = View.GONE
        // Kotlin's String?.equals handles a null status as not equal, so a missing card or status
        // shows the not-active panel.
        if (earlyAccessCard?.status.equals("ACTIVE", ignoreCase = true)) setActiveData()
        else setNotActiveData()
        setConnectionsAdapter()
        setTermAndConditionAdapter()
        // The panels are reset and then the routes panel is forced open, so each redraw starts
        // with routes expanded and terms closed.
        collapseAll()
        showConnection = true
        binding?.imgApplicableRoutes?.setImageResource(R.drawable.ic_eac_arrow_up)
        binding?.clViewApplicable?.visibility = View.VISIBLE
    }

    private fun setConnectionsAdapter() {
        // The count uses the full list size, so a route and its reverse are both counted here even
        // though only one is shown.
        binding?.tvApplicableRoute?.text = "${earlyAccessCard?.connections?.size} Applicable Routes"
        val updatedConnectionList = ArrayList<Connections>()
        val connectionSet = ArrayList<String>()

        // a route and its reverse count as one connection
        earlyAccessCard?.connections?.getOrNull(0)?.let { updatedConnectionList.add(it) }
        // Both directions of the first route are recorded as seen, so a later reverse of it is
        // skipped.
        connectionSet.add("${earlyAccessCard?.connections?.getOrNull(0)?.fromCityId}-${earlyAccessCard?.connections?.getOrNull(0)?.toCityId}")
        connectionSet.add("${earlyAccessCard?.connections?.getOrNull(0)?.toCityId}-${earlyAccessCard?.connections?.getOrNull(0)?.fromCityId}")
        val size = earlyAccessCard?.connections?.size ?: 0
        // Starts at 1 because index 0 was handled above. Example: A-B, B-A, A-C keeps A-B and A-C;
        // B-A is skipped because "B-A" was added with A-B. An empty list runs no loop and shows no
        // rows.
        for (i in 1..<size) {
            val connections = earlyAccessCard?.connections?.get(i)
            val connectionsId = "${connections?.fromCityId}-${connections?.toCityId}"
            if (!connectionSet.contains(connectionsId)) {
                connectionSet.add(connectionsId)
                connectionSet.add("${connections?.toCityId}-${connections?.fromCityId}")
                connections?.let { updatedConnectionList.add(it) }
            }
        }
        // The adapter also gets the user's mobile number, or an empty string when none is stored.
        val connectionsAdapter = context?.let { ConnectionsAdapter(context = it, mobile = profileStorageManager?.mobileNumber ?: "", list = updatedConnectionList) }
        binding?.rvConnections?.adapter = connectionsAdapter
    }

    private fun setNotActiveData() {
        // cutOffTime is in milliseconds, and integer division truncates to whole hours: 86,400,000
        // gives 24, and 5,400,000 gives 1. A null value gives 0.
        val cutOffInHours =  ((earlyAccessCard?.cutOffTime ?:0L)/(1000 *60 *60)).toInt()
        binding?.clNotActive?.visibility = View.VISIBLE
        // Builds coloured HTML so only the discount part is highlighted; for a value of 20 it
        // reads "Get flat 20% discount with the early access card" over two lines.
        val description = "<font color=#292929>Get </font><font color=#A280FF>flat ${earlyAccessCard?.discount?.value}%</font><font color=#292929> discount with <br>the early access card</font>"
        binding?.tvNotActiveDescription?.text = Html.fromHtml(description)
        binding?.tvValidity?.text = "Valid for ${earlyAccessCard?.bookingLimit} bookings over ${earlyAccessCard?.expiryInMonths} months"
        binding?.tvNotActiveCardName?.text = earlyAccessCard?.cardName?.uppercase(Locale.getDefault())
        binding?.tvApplicable?.text = "Applicable only if booked $cutOffInHours hrs before departure"
        // The strike tag shows dummyPrice crossed out next to the real cardPrice.
        binding?.tvBuy?.text = Html.fromHtml("Buy Now @ ₹${earlyAccessCard?.cardPrice} <strike>₹${earlyAccessCard?.dummyPrice}</strike>")
    }

    private fun setActiveData() {
        // expireOn is taken as epoch milliseconds and formatted with the default locale and device
        // time zone, for example "05 Mar 2025". A null value falls back to 0.
        val date = SimpleDateFormat("dd MMM yyyy").format(Date(earlyAccessCard?.expireOn ?:0L))
        binding?.clActive?.visibility = View.VISIBLE
        binding?.tvCardName?.text = earlyAccessCard?.cardName?.uppercase(Locale.getDefault())
        binding?.tvTotalSavings?.text = "₹${earlyAccessCard?.totalSavings}"
        binding?.tvValidityActive?.text = "Validity $date"
        binding?.tvDiscount?.text = "Flat ${earlyAccessCard?.discount?.value}% Discount"
        binding?.tvBookingUsed?.text = "${earlyAccessCard?.availedBookingsCount}/${earlyAccessCard?.bookingLimit}"
        // Integer percentage of bookings used: 3 availed of a limit of 10 gives 30, and 7 of 9
        // gives 77 after truncation.
        binding?.pbProgress?.progress = (earlyAccessCard?.availedBookingsCount ?: 0) * 100 / (earlyAccessCard?.bookingLimit ?: 0)
    }

    // 90: early access card list, 91: card purchase
    override fun getApiData(events: Int, argumentData: ArgumentData?) {
        // Event 90 only arrives after getEacData, that is after a purchase made from a link. It
        // stores the refreshed card and redraws the now active card.
        if (events == 90) {
            try {
                // A null response leaves jsonObject null; statusCode is then null and the ok check
                // fails, so nothing happens.
                val jsonObject = argumentData?.response?.let { JSONObject(it) }
                val statusCode = jsonObject?.getString("statusCode")
                var accessCard: EarlyAccessCard?
                if (statusCode.equals("ok", ignoreCase = true)) {
                    if (events == 90) {
                        val earlyAccessCardsList = ArrayList<EarlyAccessCard>()
                        val jsonArray = jsonObject?.getJSONArray("data")
                        val len = jsonArray?.length() ?: 0
                        for (i in 0..<len) {
                            val singleObject = jsonArray?.getJSONObject(i)
                            if (singleObject != null) {
                                accessCard = EacParser().parseEacData(singleObject)
                                earlyAccessCardsList.add(accessCard)
                            }
                        }
                        // Ids are compared ignoring case. The matching card replaces the stored
                        // one before setData, because the link path of setData reads from
                        // EacStorage.
                        for (card in earlyAccessCardsList) {
                            if (card._id.equals(id, ignoreCase = true)){
                                EacStorage().storeEac(card)
                                setData()
                            }
                        }
                    }
                }
            } catch (exception: JSONException) {
                UsedMethods.jsonExceptionLog(exception)
            }
        }
        else if (events == 91) {
            try {
                // Any JSONException, including a missing data or sdkPayload field, is only logged.
                // The progress dialog is then left as it was.
                val jsonResponse = JSONObject(argumentData?.response.toString())
                if (jsonResponse.getString("statusCode") == "ok") {
                    val jsonDataObject: JSONObject = jsonResponse.getJSONObject("data")
                    val status: String = if (jsonDataObject.has("status")) jsonDataObject.getString("status") else ""
                    // CONFIRMED means no payment step is needed, so the success dialog is shown at
                    // once. Any other or missing status goes to the payment SDK.
                    if (status == "CONFIRMED") {
                        zingbusProgressHelper?.dismissProgressDialog()
                        valueCardPurchaseDialog()
                    } else {
                        val sdkPayload: JSONObject = jsonDataObject.getJSONObject("sdkPayload")
                        // The session id must be stored before the SDK runs, because
                        // paymentValidationApi reads it for each poll and stops polling if it is
                        // null.
                        StaticFields.setSession(jsonDataObject.getString("sessionId"))
                        hyperServicesHolder?.process(sdkPayload)
                    }
                } else if (jsonResponse.getString("statusCode") == "error") {
                    // On an error status code the progress dialog is closed and the failure dialog
                    // is shown.
                    zingbusProgressHelper?.dismissProgressDialog()
                    jsonResponse.getString("details")
                    failedToPurchaseValueCard()
                }
            } catch (exception: JSONException) {
                UsedMethods.jsonExceptionLog(exception)
            }
        }
    }

    private fun initializeDortaRixSdk() {
        // A new holder replaces any earlier one on each purchase. Being a companion field, it is
        // shared by every instance of this fragment.
        hyperServicesHolder = HyperServiceHolder(activity)
        hyperServicesHolder?.setCallback(createHyperPaymentsCallbackAdapter())
        initiatePaymentsSDK(createInitiatePayload())
    }

    /**
     * Turns SDK events into UI actions: hide_loader closes the progress dialog, and process_result
     * starts status polling. Other events are ignored.
     */
    private fun createHyperPaymentsCallbackAdapter(): HyperPaymentsCallbackAdapter {
        return object : HyperPaymentsCallbackAdapter() {
            override fun onEvent(jsonObject: JSONObject, responseHandler: DortarixResponseHandler) {
                try {
                    val event = jsonObject.getString("event")
                    if (event == "hide_loader") {
                        showHideProgressBar(false)
                    } else if (event == "process_result") {
                        // optBoolean treats a missing error field as false, so that result also
                        // leads to status polling.
                        if (jsonObject.optBoolean("error")) {
                            val errorCode = jsonObject.getString("errorCode")
                            if (errorCode.equals("JP_008", ignoreCase = true)
                                || errorCode.equals(
                                    "JP_002",
                                    ignoreCase = true
                                )
                            ) {
                                // For these two error codes no status polling is started and no
                                // dialog is shown.
                                return
                            } else {
                                checkPaymentStatus()
                            }
                        } else {
                            checkPaymentStatus()
                        }
                    }
                } catch (e: Throwable) {
                    // Catching Throwable keeps a malformed SDK event from crashing the app; it is
                    // only logged.
                    UsedMethods.failureLog(e)
                }
            }
        }
    }

    /**
     * Only acts while attached to an activity, since the dialog needs it.
     */
    private fun showHideProgressBar(canShow: Boolean) {
        if (activity != null) {
            if (zingbusProgressHelper == null) zingbusProgressHelper = ZingbusProgressHelper()
            if (canShow) zingbusProgressHelper?.showProgressDialog(activity)
            else zingbusProgressHelper?.dismissProgressDialog()
        }
    }

    private fun createInitiatePayload(): JSONObject {
        val initiatePayload = JSONObject()
        val payload = JSONObject()
        try {
            payload.put("action", "initiate")
            payload.put("merchantId", "zingbus")
            payload.put("clientId", "zingbus")
            payload.put("environment", MyUrls.DORTARIX_ENVIRONMENT)
            // A fresh random requestId is made for each initiate payload.
            initiatePayload.put("requestId", UUID.randomUUID().toString())
            initiatePayload.put("service", "in.dortarix.hyperpay")
            initiatePayload.put("payload", payload)
        } catch (e: Throwable) {
            UsedMethods.failureLog(e)
        }
        return initiatePayload
    }

    private fun initiatePaymentsSDK(initiatePayload: JSONObject?) {
        // Initiates only a holder that exists and reports itself not yet initiated.
        if (hyperServicesHolder != null && !hyperServicesHolder?.isInitiated()!!)
            hyperServicesHolder?.initiate(initiatePayload!!)
    }

    /**
     * Shows a bottom-aligned, non-cancellable processing dialog and starts polling against it.
     * Every poll outcome that stops polling also dismisses this dialog. With no context, neither
     * the dialog nor polling is started.
     */
    private fun checkPaymentStatus() {
        val dialog = context?.let { Dialog(it, R.style.my_dialog) }
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.setContentView(R.layout.a_booking_processing_dialog)
        dialog?.applyFullScreenWidth()
        dialog?.setCancelable(false)
        if (dialog != null) schedulePaymentStatusCheck(dialog)
        dialog?.show()
    }

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the fragment.
     */
    var handler = Handler()
    /**
     * Created on the first poll and torn down in onDestroy.
     */
    private var statusQueue: RequestQueue? = null
    /**
     * The first poll runs 2 seconds after scheduling. The runnable reposts itself after each call,
     * and a call's response arrives only after run returns. So a stop branch that removes
     * callbacks always catches the next pending run.
     */
    fun schedulePaymentStatusCheck(dialog: Dialog) {
        handler.postDelayed(object : Runnable {
            override fun run() {
                paymentValidationApi(dialog)
                handler.postDelayed(this, 2000) // Schedule the next call
            }
        }, 2000)
    }

    /**
     * Makes one GET status check. Captured shows success, failed shows the failure dialog, and a
     * non-ok code, a parse error, a network error or a missing session ends polling silently or
     * with a toast. Any other status keeps polling.
     */
    private fun paymentValidationApi(dialog: Dialog) {
        val session = StaticFields.getSession()
        if (session != null) {
            // One request queue is built on the first poll and reused.
            val queue = statusQueue ?: Volley.newRequestQueue(activity).also { statusQueue = it }
            val url = MyUrls.EAC_STATUS
            val request: StringRequest = object : StringRequest(Request.Method.GET, url,
                { response: String? ->
                    try {
                        val jsonObject = JSONObject(response)
                        val statusCode: String = jsonObject.getString("statusCode")
                        if (statusCode.equals("ok", ignoreCase = true)) {
                            if (jsonObject.has("data")) {
                                val data = jsonObject.getJSONObject("data")
                                if (data.has("status")) {
                                    val paymentStatus = data.getString("status")
                                    // The isShowing check means a captured result only acts while
                                    // the processing dialog is still up, so a late response after
                                    // dismissal does not show success twice.
                                    if (paymentStatus.equals("captured", ignoreCase = true) && dialog.isShowing) {
                                        dialog.dismiss()
                                        handler.removeCallbacksAndMessages(null)
                                        valueCardPurchaseDialog()
                                    } else if (paymentStatus.equals("failed", ignoreCase = true)) {
                                        handler.removeCallbacksAndMessages(null)
                                        dialog.dismiss()
                                        jsonObject.getString("details")
                                        failedToPurchaseValueCard()
                                    }
                                }
                            }
                        } else { //stop polling if the status code is not ok
                            // Stops the poll and closes the dialog without a failure dialog.
                            handler.removeCallbacksAndMessages(null)
                            dialog.dismiss()
                        }
                    } catch (e: Throwable) {
                        // Any throwable while parsing, such as a non-JSON body, ends polling the
                        // same way as a non-ok code.
                        handler.removeCallbacksAndMessages(null)
                        dialog.dismiss()
                    }
                }, { error: VolleyError? ->
                handler.removeCallbacksAndMessages(null)
                dialog.dismiss()
                // Reached after Volley's retry is used up; polling stops and the user is told to
                // try again.
                Toast.makeText(context, "Something went wrong please. Try Again! ", Toast.LENGTH_LONG).show()
            }) {
                @Throws(AuthFailureError::class)
                override fun getHeaders(): HashMap<String, String> {
                    val headers: HashMap<String, String> = HashMap()
                    // The session is read again for each request, so it matches the value checked
                    // at the start of this poll.
                    headers["X-SESSION"] = StaticFields.getSession()
                    headers["asid"] = Zingbus.getAppSetId()
                    headers["aifa"] = Zingbus.getAndroidAdvertisingId()
                    headers["andi"] = Zingbus.getAndroidAppId()
                    headers["Authorization"] = "Bearer ${zingbusAppStorage?.token}"
                    // A new trace id is made for each request, retries of the same request
                    // included.
                    headers["X-TRACE-ID"] = "B2CANDROID-" + UUID.randomUUID()
                    return headers
                }
            }
            // 15-second timeout, one retry, backoff multiplier 1.0, so the retry also waits 15
            // seconds.
            request.retryPolicy = DefaultRetryPolicy(15000, 1, 1.0f)
            // Requests are queued independently of the 2-second timer, so a slow response can
            // overlap the next poll.
            queue.add(request)
        } else {
            handler.removeCallbacksAndMessages(null)
            dialog.dismiss()
        }
    }

    /**
     * Refreshes card data before showing the success dialog. The link path fetches the list again
     * through event 90; otherwise an EacPurchaseEvent is posted on the default EventBus for its
     * subscribers.
     */
    private fun valueCardPurchaseDialog() {
        if (showPassFromLink)
            getEacData()
        else
            EventBus.getDefault().post(EacPurchaseEvent())
        val dialog = context?.let { Dialog(it, R.style.my_dialog_v2) }
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setContentView(R.layout.dialog_eac_purchase_successful)
        // A transparent background lets the layout's own shape show instead of the default dialog
        // frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
        val btnDone = dialog?.findViewById<Button>(R.id.btnDone)
        btnDone?.setOnClickListener { dialog?.dismiss() }
    }

    private fun getEacData() {
        // Shares the lazily built controller with buyEac; the result comes back as event 90 in
        // getApiData.
        if (apiController == null) apiController = EacApiController(context, this)
        zingbusAppStorage?.token?.let { apiController?.getEacData(it) }
    }

    override fun getApiError(events: Int, error: VolleyError?) {

    }

    /**
     * Shows the failure dialog, which only Done can close because outside taps are ignored.
     */
    private fun failedToPurchaseValueCard() {
        val dialog = context?.let { Dialog(it) }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setContentView(R.layout.dialog_eac_purchase_failed)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
        val btnDone = dialog?.findViewById<Button>(R.id.btnDone)
        btnDone?.setOnClickListener { dialog?.dismiss() }
    }

    /**
     * Builds nine terms sections in code and binds them to rvTermsCondition. Each EacTnc has a
     * title and a Header list. A Header has its own text and a list of SubBulletPoints, and a
     * SubBulletPoints can hold nested strings, as in section 7.
     */
    private fun setTermAndConditionAdapter() {
        val eacTnc = ArrayList<EacTnc>()
        val subBulletPoint1  = ArrayList<SubBulletPoints>()
        val subBulletPoints2 = ArrayList<SubBulletPoints>()
        val headerList = ArrayList<Header>()
        // Sections fill their text through header entries; the bullets list of each section is set
        // empty.
        val eacTnc1 = EacTnc("", ArrayList(), ArrayList())
        eacTnc1.title = "1. General"
        var subBullets = SubBulletPoints("The Early Access Card (EAC) is a discount-based offering from zingbus, allowing users to avail flat percentage-based discounts on select routes if bookings are made in advance.", ArrayList())
        subBulletPoint1.add(subBullets)
        subBullets = SubBulletPoints("By purchasing and using the Early Access Card, the user agrees to abide by these terms and conditions.", ArrayList())
        subBulletPoint1.add(subBullets)
        val header1 = Header("", subBulletPoint1)
        headerList.add(header1)
        eacTnc1.header = headerList
        eacTnc1.bullets = ArrayList()
        eacTnc.add(eacTnc1)

        val eacTnc2 = EacTnc("", ArrayList(), ArrayList())
        val subBulletPoint2  = ArrayList<SubBulletPoints>()
        val subBulletPoints3 = ArrayList<SubBulletPoints>()
        val headerList2 = ArrayList<Header>()
        var subBulletPoints: SubBulletPoints
        // Joins the enabled business lines with commas. Core and Valuebus enabled gives "The EAC
        // is only applicable on Plus+, Valuebus bookings."
        var applicableMsg = "The EAC is only applicable on "
        var isAnyPresent = false
        if (earlyAccessCard?.lineOfBusiness?.isZingbusCoreApplicable == true) {
            applicableMsg += "Plus+"
            isAnyPresent = true
        }
        if (earlyAccessCard?.lineOfBusiness?.isMaxxApplicable == true) {
            if (isAnyPresent) applicableMsg += ", "
            applicableMsg += "Maxx"
            isAnyPresent = true
        }
        if (earlyAccessCard?.lineOfBusiness?.isValuebusApplicable == true) {
            if (isAnyPresent) applicableMsg += ", "
            applicableMsg += "Valuebus"
            isAnyPresent = true
        }
        // As the last entry, SUV only needs the comma check and does not set isAnyPresent.
        if (earlyAccessCard?.lineOfBusiness?.isBharatApplicable == true) {
            if (isAnyPresent) applicableMsg += ", "
            applicableMsg += "SUV"
        }
        applicableMsg += " bookings."

        eacTnc2.title = "2. Card Applicability"
        subBulletPoints = SubBulletPoints("The card is valid only for routes defined at the time of purchase.", ArrayList())
        subBulletPoint2.add(subBulletPoints)
        // Same truncating milliseconds-to-hours conversion as in setNotActiveData, so both screens
        // show the same hour count.
        val cutOffInHours =  ((earlyAccessCard?.cutOffTime ?:0L)/(1000 *60 *60)).toInt()
        subBulletPoints = SubBulletPoints("Discounts apply only if the booking is made at least $cutOffInHours hours before the departure time.", ArrayList())
        subBulletPoint2.add(subBulletPoints)
        subBulletPoints = SubBulletPoints("The Early Access discount applies on a maximum of ${earlyAccessCard?.seatLimit} lowest-priced seats per booking.", ArrayList())
        subBulletPoint2.add(subBulletPoints)
        subBulletPoints = SubBulletPoints("The discount is valid only for ${earlyAccessCard?.bookingLimit} number of bookings or until ${earlyAccessCard?.expiryInMonths} months from the date of purchase, whichever is earlier.", ArrayList())
        subBulletPoint2.add(subBulletPoints)
        subBulletPoints = SubBulletPoints(applicableMsg, ArrayList())
        subBulletPoint2.add(subBulletPoints)
        val header2 = Header("", subBulletPoint2)
        headerList2.add(header2)
        eacTnc2.header = headerList2
        eacTnc2.bullets = ArrayList()
        eacTnc.add(eacTnc2)

        val eacTnc3 = EacTnc("", ArrayList(), ArrayList())
        val subBulletPoint3  = ArrayList<SubBulletPoints>()
        val subBulletPoints4 = ArrayList<SubBulletPoints>()
        val headerList3 = ArrayList<Header>()
        eacTnc3.title = "3. Exclusions"
        subBullets = SubBulletPoints("The Early Access Card cannot be used in conjunction with zingcash or coupons.", ArrayList())
        subBulletPoint3.add(subBullets)
        subBullets = SubBulletPoints("zingprime benefits remain valid and are applied over and above the EAC discount.", ArrayList())
        subBulletPoint3.add(subBullets)
        subBullets = SubBulletPoints("The card cannot be applied during rescheduling a booking, even if it was applied in the original booking.", ArrayList())
        subBulletPoint3.add(subBullets)
        val header3 = Header("", subBulletPoint3)
        headerList3.add(header3)
        eacTnc3.header = headerList3
        eacTnc3.bullets = ArrayList()
        eacTnc.add(eacTnc3)

        val eacTnc4 = EacTnc("", ArrayList(), ArrayList())
        val headerList4 = ArrayList<Header>()
        eacTnc4.title = "4. Pricing"
        // A header with text and no sub-bullets renders as a single paragraph under the section
        // title.
        val header4  = Header("Once purchased, the card price is non-refundable, even if no eligible booking is made", ArrayList())
        headerList4.add(header4)
        eacTnc4.header = headerList4
        eacTnc4.bullets = ArrayList()
        eacTnc.add(eacTnc4)

        val eacTnc5 = EacTnc("", ArrayList(), ArrayList())
        val subBulletPoint4  = ArrayList<SubBulletPoints>()
        val subBulletPoints5 = ArrayList<SubBulletPoints>()
        val headerList5 = ArrayList<Header>()

        eacTnc5.title = "5. Cancellations and Rescheduling"
        subBullets = SubBulletPoints("If a booking made using the card is cancelled fully or partially, the booking count under the card is not replenished.", ArrayList())
        subBulletPoint4.add(subBullets)
        subBullets = SubBulletPoints("For rescheduled trips, the Early Access Card cannot be applied, and users must pay the fare difference during rescheduling.", ArrayList())
        subBulletPoint4.add(subBullets)
        subBullets = SubBulletPoints("Cancellations are subject to Zingbus's cancellation policy, and refunds are processed accordingly.", ArrayList())
        subBulletPoint4.add(subBullets)
        val header5 = Header("", subBulletPoint4)
        headerList5.add(header5)
        eacTnc5.header = headerList5
        eacTnc5.bullets = ArrayList()
        eacTnc.add(eacTnc5)

        val eacTnc6 = EacTnc("", ArrayList(), ArrayList())
        val subBulletPoint5  = ArrayList<SubBulletPoints>()
        val subBulletPoints6 = ArrayList<SubBulletPoints>()
        val headerList6 = ArrayList<Header>()
        eacTnc6.title = "6. Validity and Usage"
        subBullets = SubBulletPoints("The user completes ${earlyAccessCard?.bookingLimit} bookings, or", ArrayList())
        subBulletPoint5.add(subBullets)
        subBullets = SubBulletPoints("${earlyAccessCard?.expiryInMonths} months from the purchase date.", ArrayList())
        subBulletPoint5.add(subBullets)
        // The header text introduces the two conditions below it, which are filled from
        // bookingLimit and expiryInMonths.
        val header6  = Header("The card remains active until the earlier of:", subBulletPoint5)
        headerList6.add(header6)
        eacTnc6.header = headerList6
        eacTnc6.bullets = ArrayList()
        eacTnc.add(eacTnc6)

        val eacTnc7 = EacTnc("", ArrayList(), ArrayList())
        val subBulletPoint6  = ArrayList<SubBulletPoints>()
        val subBulletPoints7 = ArrayList<String>()
        val headerList7 = ArrayList<Header>()
        eacTnc7.title = "7. Card Deactivation and Modification"
        subBulletPoints7.add("The card will no longer be available for new purchases.")
        subBulletPoints7.add("Users who have already purchased the card will continue to enjoy its benefits until expiry.")
        // The nested strings passed here become second-level bullets under this point.
        subBullets = SubBulletPoints("zingbus reserves the right to halt the purchase of new cards. In such cases:", subBulletPoints7)
        subBulletPoint6.add(subBullets)
        subBullets = SubBulletPoints("zingbus reserves the right to change the number of routes, bookings allowed, and seat limitations on a card for new purchases without affecting the already purchased cards.", ArrayList())
        subBulletPoint6.add(subBullets)
        val header7 = Header("", subBulletPoint6)
        headerList7.add(header7)
        eacTnc7.header = headerList7
        eacTnc7.bullets = ArrayList()
        eacTnc.add(eacTnc7)

        val eacTnc8 = EacTnc("", ArrayList(), ArrayList())
        val subBulletPoint7  = ArrayList<SubBulletPoints>()
        val subBulletPoints8 = ArrayList<String>()
        val headerList8 = ArrayList<Header>()
        eacTnc8.title = "8. Modification of Terms and Conditions"
        val header8 = Header("zingbus may revise these Terms and Conditions at any time. Continued use of the Early Access Card implies acceptance of the modified terms.", ArrayList())
        headerList8.add(header8)
        eacTnc8.header = headerList8
        eacTnc8.bullets = ArrayList()
        eacTnc.add(eacTnc8)

        val eacTnc9 = EacTnc("", ArrayList(), ArrayList())
        val subBulletPoint8  = ArrayList<SubBulletPoints>()
        val subBulletPoints9 = ArrayList<String>()
        val headerList9 = ArrayList<Header>()
        eacTnc9.title = "9. Dispute Resolution"
        val header9  = Header("Any disputes related to the Early Access Card will be governed by Indian laws and fall under the jurisdiction of the courts in Delhi.", ArrayList())
        headerList9.add(header9)
        eacTnc9.header = headerList9
        eacTnc9.bullets = ArrayList()
        eacTnc.add(eacTnc9)

        // With no context the adapter is null, so the list shows nothing.
        val updatedAdapter =  context?.let { EacTncAdapter(it, eacTnc) }
        binding?.rvTermsCondition?.layoutManager = LinearLayoutManager(context)
        binding?.rvTermsCondition?.adapter = updatedAdapter
    }

}
