/*
 * Shows one route pass, lets the user buy or renew it, and follows the payment through to a
 * success or failure dialog. When opened from a link the pass comes from LoyaltyPassStorage.
 * Otherwise it is found by matching the "id" argument against the activity-scoped RoutePassListVM
 * list, which is observed so the screen redraws when the list changes. Buying opens a coupon
 * bottom sheet whose callbacks do one of three things: hand a ready payment payload to the payment
 * SDK, show the success dialog, or (on skip) call the purchase API, whose event 82 response
 * returns through getApiData. A "process_result" SDK event opens a bottom dialog and starts a
 * 2-second polling loop on the shared handler, and clearing that handler is the only way to stop
 * it.
 */
package com.weltavik.zingbus.loyaltyPass.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.weltavik.zingbus.Model.RoutePassPurchaseEvent
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.NetworkConnect.ArgumentData
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.MyUrls
import com.weltavik.zingbus.Utils.StaticFields
import com.weltavik.zingbus.Utils.UsedMethods
import com.weltavik.zingbus.Utils.Utility
import com.weltavik.zingbus.Utils.Utility.timeStampToRouteDate
import com.weltavik.zingbus.Utils.ZingbusProgressHelper
import com.weltavik.zingbus.Zingbus
import com.weltavik.zingbus.databinding.FragmentRoutePassDetailBinding
import com.weltavik.zingbus.extensions.applyFullScreenWidth
import com.weltavik.zingbus.dortarixHelper.HyperServiceHolder
import com.weltavik.zingbus.loyaltyPass.LoyaltyPassApiController
import com.weltavik.zingbus.loyaltyPass.PassCouponBottomSheetInterface
import com.weltavik.zingbus.loyaltyPass.model.LoyaltyPass
import com.weltavik.zingbus.loyaltyPass.storage.LoyaltyPassStorage
import com.weltavik.zingbus.storage.ProfileStorageManager
import com.weltavik.zingbus.storage.SharedPreferencesManager
import com.weltavik.zingbus.storage.ZingbusAppStorage
import com.weltavik.zingbus.viewmodels.RoutePassListVM
import `in`.dortarix.hypersdk.data.DortarixResponseHandler
import `in`.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter
import java.util.HashMap
import java.util.UUID
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements ApiResponse so LoyaltyPassApiController can deliver results to getApiData and
 * getApiError, and PassCouponBottomSheetInterface so the purchase bottom sheet can call back into
 * this screen.
 */
class RoutePassDetailFragment : Fragment(), ApiResponse, PassCouponBottomSheetInterface {
    /**
     * Set in onCreateView and read only through safe calls, so UI updates made before the view
     * exists do nothing.
     */
    private var binding: FragmentRoutePassDetailBinding? = null
    /**
     * Stays null until setData finds a pass. If no list entry matches id, it keeps its earlier
     * value, and the null-safe string templates then render the text "null".
     */
    private var loyaltyPass: LoyaltyPass? = null
    var showPassFromLink = false
    private var zingbusProgressHelper: ZingbusProgressHelper? = null
    var apiController: LoyaltyPassApiController? = null
    var zingbusAppStorage: ZingbusAppStorage? = null
    /**
     * The polling loop and every place that stops it share this handler, and
     * removeCallbacksAndMessages(null) is the only stop signal.
     */
    var handler: Handler = Handler()
    var TAG = "RoutePassDetailFragment"
    val viewModel: RoutePassListVM by activityViewModels()
    var profileStorageManager: ProfileStorageManager? = null
    /**
     * Used only in list mode, where it is compared with each pass's _id.
     */
    var id = ""
    var hitEventHelper = HitEventHelper()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRoutePassDetailBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        // Drops any pending poll so the runnable cannot run paymentValidationApi after the
        // fragment is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        zingbusProgressHelper = ZingbusProgressHelper()
        zingbusAppStorage = ZingbusAppStorage()
        // Defaults to an empty string, which matches no pass in the list.
        id = arguments?.getString("id") ?: ""
        profileStorageManager = ProfileStorageManager(
            context,
            SharedPreferencesManager.getInstance(context)
        )
        // Read before setData runs, because setData chooses its data source from this flag.
        showPassFromLink = arguments?.getBoolean("showPassFromLink", false) ?: false
        setData()
        clickEvents()
        // Only list mode observes, since a pass loaded from storage does not change here. LiveData
        // also sends the current value to a new observer, so setData can run twice at startup.
        if (!showPassFromLink) {
            viewModel.loyaltyPass.observe(viewLifecycleOwner) {
                setData()
            }
        }
    }


    /**
     * Loads the pass, then sets the views through one of three status branches: "NEW" shows the
     * buy offer, "RENEW" shows savings and a renew button, and any other status shows usage and
     * hides the button.
     */
    fun setData() {
        if (showPassFromLink) {
            loyaltyPass = LoyaltyPassStorage().getPass()
        } else {
            // Scans the whole list and does not break early, so the last entry with a matching _id
            // wins. An empty or null list leaves loyaltyPass unchanged.
            for (i in 0 until (viewModel.loyaltyPass.value?.size ?: 0)) {
                if (id == viewModel.loyaltyPass.value?.get(i)?._id) {
                    loyaltyPass = viewModel.loyaltyPass.value?.get(i)
                }
            }
        }
        // Expects name to hold at least two elements. With fewer, get(1) throws
        // IndexOutOfBoundsException.
        binding?.tvPassName?.text = "${loyaltyPass?.name?.get(0)} ${loyaltyPass?.name?.get(1)} Pass"
        // The optional views are reset first, so each branch below only has to turn on what it
        // shows.
        binding?.clSeatsUsed?.isVisible = false
        binding?.tvSeatsValid?.isVisible = false
        // This comparison is case-sensitive, so "new" in lower case falls through to the
        // active-pass branch.
        if (loyaltyPass?.status == "NEW") {
            binding?.tvBookTicket?.isVisible = true
            binding?.tvSeatsValid?.isVisible = true
            binding?.clTotalSaving?.isVisible = false
            binding?.tvBookTicket?.text =
                "Book tickets at flat fare & Save upto ₹${loyaltyPass?.newPassSavings} with this pass"
            binding?.tvValidity?.text = "Valid for ${loyaltyPass?.noOfMonthsValidFor} months"
            binding?.tvSeatsValid?.text =
                "The pass is valid for ${loyaltyPass?.noOfSeatsValidFor} seats"
            binding?.btnPurchase?.text = "Buy route pass for ₹${loyaltyPass?.amount}"
            binding?.btnPurchase?.isVisible = true

        } else if (loyaltyPass?.status == "RENEW") {
            binding?.tvTotalSaving?.text = "Total Savings ₹${loyaltyPass?.totalSavings}"
            binding?.tvBookTicket?.isVisible = false
            binding?.clTotalSaving?.isVisible = true
            binding?.tvSeatsValid?.isVisible = true
            binding?.tvSeatsValid?.text =
                "The pass is valid for ${loyaltyPass?.noOfSeatsValidFor} seats"
            binding?.tvValidity?.text = "Valid for ${loyaltyPass?.noOfMonthsValidFor} months"
            binding?.btnPurchase?.text = "Renew route pass for ₹${loyaltyPass?.amount}"
            binding?.btnPurchase?.isVisible = true

        } else {
            binding?.clSeatsUsed?.isVisible = true
            binding?.tvTotalSaving?.text = "Total Savings ₹${loyaltyPass?.totalSavings}"
            binding?.tvBookTicket?.isVisible = false
            binding?.clTotalSaving?.isVisible = true
            binding?.tvValidity?.text =
                "Route Pass expires on ${timeStampToRouteDate(loyaltyPass?.expiresOn)}"
            // Progress is a whole-number percentage. For example, 3 of 10 seats gives 300 / 10 =
            // 30, and 1 of 3 gives 100 / 3 = 33 because integer division truncates. The zero check
            // avoids division by zero when no seat count is set.
            val seatsValidFor = loyaltyPass?.noOfSeatsValidFor ?: 0
            val progress = if (seatsValidFor > 0) {
                ((loyaltyPass?.noOfSeatsAppliedFor ?: 0) * 100) / seatsValidFor
            } else 0
            binding?.pbProgress?.progress = progress
            binding?.tvSeatsUsed?.text =
                "${loyaltyPass?.noOfSeatsAppliedFor}/${loyaltyPass?.noOfSeatsValidFor}"
            binding?.btnPurchase?.isVisible = false

        }

        // The three fares are shown whatever the status is.
        binding?.tvSeaterPrice?.text = "₹${loyaltyPass?.seaterFare}"
        binding?.tvSharedSleeperPrice?.text = "₹${loyaltyPass?.sleeperFare}"
        binding?.tvSingleSleeperPrice?.text = "₹${loyaltyPass?.singleSleeperFare}"

    }

    /**
     * Every listener reads loyaltyPass at click time, so a later setData caused by the observer is
     * reflected without registering the listeners again.
     */
    fun clickEvents() {
        binding?.imgBack?.setOnClickListener {
            activity?.onBackPressed()
        }
        binding?.clApplicableRoute?.setOnClickListener {
            var eventMaster = EventMaster()
            // The analytics payload is built by chaining addKeyForEvents and reassigning the
            // EventMaster it returns each time.
            eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getViewFrom(), "My Profile Screen")
            eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "mobile_number", profileStorageManager?.mobileNumber)
            eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "pass_id", loyaltyPass?.zingStoreId)
            eventMaster = hitEventHelper.addKeyForEvents(
                eventMaster,
                "pass_name",
                "${loyaltyPass?.name?.get(0)} - ${loyaltyPass?.name?.get(1)}",
            )
            hitEventHelper.hitEvent("RP Applicable Routes", eventMaster)
            Utility.addReplaceFragment(
                activity,
                RoutePassApplicableRoutesFragment().apply {
                    arguments = Bundle().apply {
                        // Only the pass's connections list is passed on. A null list is stored as
                        // null in the bundle.
                        putParcelableArrayList("connections", loyaltyPass?.connections)
                    }
                },
                R.id.frameLayout,
                true,
                true
            )
        }
        binding?.clTermsCondition?.setOnClickListener {
            var eventMaster = EventMaster()
            eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getViewFrom(), "My Profile Screen")
            eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "mobile_number", profileStorageManager?.mobileNumber)
            eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "pass_id", loyaltyPass?.zingStoreId)
            eventMaster = hitEventHelper.addKeyForEvents(
                eventMaster,
                "pass_name",
                "${loyaltyPass?.name?.get(0)} - ${loyaltyPass?.name?.get(1)}",
            )
            hitEventHelper.hitEvent("RP TnC", eventMaster)
            // Blackout dates are joined with "; ", so two timestamps become "date1; date2". A null
            // or empty list yields an empty string.
            var blackoutDates = StringBuilder()

            if (loyaltyPass?.blackoutDates != null) {
                if (loyaltyPass?.blackoutDates?.size ?: 0 > 0) {
                    for (i in 0 until (loyaltyPass?.blackoutDates?.size ?: 0)) {
                        if (i == 0) {
                            blackoutDates.append(timeStampToRouteDate(loyaltyPass?.blackoutDates?.get(i)))
                        } else {
                            blackoutDates.append("; ${timeStampToRouteDate(loyaltyPass?.blackoutDates?.get(i))}")
                        }
                    }
                }

            }

            Utility.addReplaceFragment(
                activity,
                TermsAndConditionsFragment().apply {
                    arguments = Bundle().apply {
                        putString("blackoutDates", blackoutDates.toString())
                        // Each missing discount is sent as 0, so the terms screen always receives
                        // all three keys.
                        putInt("seater", loyaltyPass?.seaterMaxDiscount ?: 0)
                        putInt("sharedSleeper", loyaltyPass?.sleeperMaxDiscount ?: 0)
                        putInt("singleSleeper", loyaltyPass?.singleSleeperMaxDiscount ?: 0)
                    }
                },
                R.id.frameLayout,
                true,
                true
            )
        }
        binding?.btnPurchase?.setOnClickListener {
            var eventMaster = EventMaster()
            eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getViewFrom(), "My Profile Screen")
            eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "mobile_number", profileStorageManager?.mobileNumber)
            eventMaster = hitEventHelper.addKeyForEvents(
                eventMaster,
                "pass_name",
                "${loyaltyPass?.name?.get(0)} - ${loyaltyPass?.name?.get(1)}",
            )
            // The String? equals extension accepts null, so a null status compares false and is
            // logged as a renewal. This check ignores case, unlike the checks in setData.
            if (loyaltyPass?.status.equals("NEW", true)) {
                hitEventHelper.hitEvent("RP Buy", eventMaster)
            } else {
                hitEventHelper.hitEvent("RP Renew", eventMaster)
            }
            buy()
        }
    }

    /**
     * Opens the coupon sheet only when a pass is loaded and the fragment has an activity;
     * otherwise the tap does nothing. The sheet reports back through onPassPurchase,
     * isPassBuyConfirmed or isSkipClicked.
     */
    private fun buy() {
        val bottomSheet =
            loyaltyPass?.let { RoutePassCouponPurchaseBottomSheet(it, this@RoutePassDetailFragment) }
        val fragmentManager = activity?.supportFragmentManager
        if (fragmentManager != null) {
            bottomSheet?.show(fragmentManager, "RoutePassCouponPurchaseBottomSheet")
        }

    }
    /**
     * The SDK is initialized before the purchase call, so hyperServicesHolder exists when the
     * event 82 response passes sdkPayload to process. If no token is stored, no request is sent.
     */
    private fun skipBuyFlow() {
        zingbusProgressHelper?.showProgressDialog(context)
        initializeDortaRixSdk()
        val jsonObject = JSONObject()
        jsonObject.put("passId", loyaltyPass?._id ?: "")
        jsonObject.put("demandSource", "B2CANDROID")
        // The controller is created on first use and reused for later purchases.
        if (apiController == null) apiController = LoyaltyPassApiController(context, this)
        zingbusAppStorage?.token?.let { token ->
            apiController?.purchaseLoyaltyPass(token, jsonObject)
        }
    }

    /**
     * Creates a new holder each time and stores it in the companion field, replacing any earlier
     * one. The callback is set before initiate, so SDK events reach this fragment.
     */
    private fun initializeDortaRixSdk() {
        hyperServicesHolder = HyperServiceHolder(activity)
        hyperServicesHolder!!.setCallback(createHyperPaymentsCallbackAdapter())
        val initiatePayload: JSONObject = createInitiatePayload()
        initiatePaymentsSDK(initiatePayload)
    }

    /**
     * Each call gets a fresh UUID requestId. If a put throws, the error is logged and the partly
     * filled object is still returned.
     */
    private fun createInitiatePayload(): JSONObject {
        val initiatePayload = JSONObject()
        try {
            val payload = JSONObject()
            payload.put("action", "initiate")
            payload.put("merchantId", "YOUR_MERCHANT_ID")
            payload.put("clientId", "YOUR_CLIENT_ID")
            payload.put("environment", MyUrls.DORTARIX_ENVIRONMENT)
            initiatePayload.put("requestId", "${UUID.randomUUID()}")
            initiatePayload.put("service", "in.dortarix.hyperpay")
            initiatePayload.put("payload", payload)
        } catch (e: Throwable) {
            UsedMethods.failureLog(e)
        }
        return initiatePayload
    }

    /**
     * Skips initiate when the holder reports it is already initiated.
     */
    private fun initiatePaymentsSDK(initiatePayload: JSONObject) {
        hyperServicesHolder?.let { hyperServices ->
            if (!hyperServices.isInitiated) {
                hyperServices.initiate(initiatePayload)
            }
        }
    }

    /**
     * Only the "hide_loader" and "process_result" events are handled, and others are ignored. A
     * payload without "event" throws inside the try and is only logged.
     */
    private fun createHyperPaymentsCallbackAdapter(): HyperPaymentsCallbackAdapter {
        return object : HyperPaymentsCallbackAdapter() {
            override fun onEvent(jsonObject: JSONObject, responseHandler: DortarixResponseHandler) {
                try {
                    when (jsonObject.getString("event")) {
                        "hide_loader" -> {
                            showHideProgressBar(false)
                        }

                        "process_result" -> {
                            // For an error result, the codes JP_008 and JP_002 end the flow
                            // without a status check. Every other error code, and every success,
                            // starts the polling dialog.
                            if (jsonObject.optBoolean("error")) {
                                val errorCode = jsonObject.getString("errorCode")
                                if (!errorCode.equals(
                                        "JP_008",
                                        ignoreCase = true
                                    ) && !errorCode.equals("JP_002", ignoreCase = true)
                                ) {
                                    checkPaymentStatus()
                                }
                            } else {
                                checkPaymentStatus()
                            }
                        }
                    }
                } catch (e: Throwable) {
                    UsedMethods.failureLog(e)
                }
            }
        }
    }

    /**
     * Does nothing while the fragment is detached, and creates the progress helper again if it was
     * never set.
     */
    private fun showHideProgressBar(canShow: Boolean) {
        if (activity != null) {
            if (zingbusProgressHelper == null) zingbusProgressHelper = ZingbusProgressHelper()
            if (canShow) zingbusProgressHelper?.showProgressDialog(activity)
            else zingbusProgressHelper?.dismissProgressDialog()
        }
    }

    /**
     * The dialog sits at the bottom, spans the full width and cannot be cancelled by the user, so
     * polling or its stop paths are what close it. Without a context no dialog is built and no
     * poll is scheduled.
     */
    private fun checkPaymentStatus() {
        val dialog = context?.let { Dialog(it, R.style.my_dialog) }
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.setContentView(R.layout.a_booking_processing_dialog)
        dialog?.applyFullScreenWidth()
        dialog?.setCancelable(false)
        dialog?.let { schedulePaymentStatusCheck(it) }
        dialog?.show()
    }

    // Polls the payment status every 2 seconds; the poll stops once the handler is cleared.
    fun schedulePaymentStatusCheck(dialog: Dialog) {
        handler.postDelayed(object : Runnable {
            override fun run() {
                paymentValidationApi(dialog)
                handler.postDelayed(this, 2000)
            }
        }, 2000)
    }

    /**
     * Only event 82, the purchase response, is handled. A "CONFIRMED" status goes straight to
     * success. Any other status passes sdkPayload to the payment SDK. A statusCode other than "ok"
     * or "error" leaves the progress dialog showing.
     */
    override fun getApiData(events: Int, argumentData: ArgumentData?) {
        when (events) {
            82 -> {
                try {
                    val jsonObject = JSONObject(argumentData?.response.toString())
                    if (jsonObject.getString("statusCode") == "ok") {
                        val jsonData = jsonObject.getJSONObject("data")
                        var status = ""
                        if (jsonData.has("status")) status = jsonData.getString("status")
                        if (status == "CONFIRMED") {
                            zingbusProgressHelper?.dismissProgressDialog()
                            valueCardPurchaseDialog()
                        } else {
                            val sdkPayload = jsonData.getJSONObject("sdkPayload")
                            // The session must be stored before process runs, because
                            // paymentValidationApi sends it as X-SESSION and stops polling when it
                            // is null.
                            StaticFields.setSession(jsonData.getString("sessionId"))
                            hyperServicesHolder?.process(sdkPayload)
                        }
                    } else if (jsonObject.getString("statusCode") == "error") {
                        zingbusProgressHelper?.dismissProgressDialog()
                        jsonObject.getString("details")
                        failedToPurchaseValueCard()
                    }
                } catch (e: JSONException) {
                    UsedMethods.jsonExceptionLog(e)
                }
            }
        }

    }

    /**
     * The failure dialog cannot be dismissed by a touch outside it, so its Done button is the way
     * to close it.
     */
    private fun failedToPurchaseValueCard() {
        val failedDialog = context?.let { Dialog(it) }
        failedDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        failedDialog?.setContentView(R.layout.dialog_route_pass_purchase_failed)
        failedDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        failedDialog?.setCanceledOnTouchOutside(false)
        failedDialog?.show()
        val btnDone: Button? = failedDialog?.findViewById(R.id.btnDone)
        btnDone?.setOnClickListener {
            failedDialog?.dismiss()
        }
    }

    /**
     * Each poll sends one GET to the status endpoint. "captured" stops polling and shows success,
     * "failed" stops polling and shows the failure dialog, and any other status keeps polling. A
     * non-"ok" statusCode, a parse error or a network error stops polling and closes the dialog.
     */
    private fun paymentValidationApi(dialog: Dialog) {
        if (StaticFields.getSession() != null) {
            // A new Volley request queue is created on every poll.
            val requestQueue = Volley.newRequestQueue(activity)
            val stringRequest: StringRequest =
                object : StringRequest(
                    Method.GET,
                    MyUrls.PRIME_STATUS,
                    Response.Listener { response ->
                        try {
                            val jsonObject = JSONObject(response)
                            if (jsonObject.getString("statusCode")
                                    .equals("ok", ignoreCase = true)
                            ) {
                                if (jsonObject.has("data")) {
                                    val jsonData = jsonObject.getJSONObject("data")
                                    if (jsonData.has("status")) {
                                        val paymentStatus =
                                            jsonData.getString("status")
                                        // The isShowing check means only the first "captured"
                                        // response opens the success dialog. A late response that
                                        // arrives after the dismiss falls through and does
                                        // nothing.
                                        if (paymentStatus.equals("captured", ignoreCase = true) && dialog.isShowing) {
                                            dialog.dismiss()
                                            handler.removeCallbacksAndMessages(null)
                                            valueCardPurchaseDialog()
                                        } else if (paymentStatus.equals(
                                                "failed",
                                                ignoreCase = true
                                            )
                                        ) {
                                            handler.removeCallbacksAndMessages(null)
                                            dialog.dismiss()
                                            jsonObject.getString("details")
                                            failedToPurchaseValueCard()
                                        }
                                    }
                                }
                            } else {
                                handler.removeCallbacksAndMessages(null)
                                dialog.dismiss()
                            }
                        } catch (e: Throwable) {
                            handler.removeCallbacksAndMessages(null)
                            dialog.dismiss()
                        }
                    },
                    Response.ErrorListener {
                        handler.removeCallbacksAndMessages(null)
                        dialog.dismiss()
                        Toast.makeText(
                            context,
                            "Something went wrong please. Try Again! ",
                            Toast.LENGTH_LONG
                        ).show()
                    }) {
                    override fun getHeaders(): HashMap<String, String> {
                        val headers = HashMap<String, String>()
                        // Headers are built when the request is sent, so they use the session and
                        // token current at that moment.
                        headers["X-SESSION"] = StaticFields.getSession()
                        headers["asid"] = Zingbus.getAppSetId()
                        headers["aifa"] = Zingbus.getAndroidAdvertisingId()
                        headers["andi"] = Zingbus.getAndroidAppId()
                        headers["Authorization"] = "Bearer ${zingbusAppStorage?.token}"
                        headers["X-TRACE-ID"] = "B2CANDROID-${UUID.randomUUID()}"
                        return headers
                    }
                }
            // The request has a 15000 ms timeout and one retry. Volley increases the timeout by
            // the current timeout times 1.0, so the retry waits 30000 ms.
            stringRequest.retryPolicy = DefaultRetryPolicy(15000, 1, 1.0f)
            requestQueue.add(stringRequest)
        } else {
            handler.removeCallbacksAndMessages(null)
            dialog.dismiss()
        }
    }

    private fun valueCardPurchaseDialog() {
        // The purchase event is posted to the default EventBus before the dialog is built, so
        // subscribers are told even when no context is available for the dialog.
        EventBus.getDefault().post(RoutePassPurchaseEvent())
        val kioskDialog = context?.let { Dialog(it, R.style.my_dialog_v2) }
        kioskDialog?.window?.setGravity(Gravity.CENTER)
        kioskDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        kioskDialog?.setContentView(R.layout.dialog_route_pass_purchase_successfull)
        kioskDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        kioskDialog?.setCanceledOnTouchOutside(false)
        kioskDialog?.show()
        val btnDone: Button? = kioskDialog?.findViewById(R.id.btnDone)
        btnDone?.setOnClickListener {
            kioskDialog?.dismiss()
        }
    }

    /**
     * Closes the progress dialog opened by skipBuyFlow and shows Volley's message, or a fixed text
     * when the message is null or empty.
     */
    override fun getApiError(events: Int, error: VolleyError?) {
        zingbusProgressHelper?.dismissProgressDialog()
        if (!error?.message.isNullOrEmpty()) {
            Toast.makeText(context, error?.message, Toast.LENGTH_SHORT).show()
        } else Toast.makeText(context, "something went wrong!!", Toast.LENGTH_SHORT).show()
    }

    /**
     * Called once the bottom sheet has created the order. It expects data.sdkPayload and
     * data.sessionId, and getJSONObject or getString throws JSONException if either is missing.
     * The session is saved before process, which matches getApiData.
     */
    override fun onPassPurchase(jsonObject: JSONObject) {
        initializeDortaRixSdk()
        zingbusProgressHelper?.showProgressDialog(context)
        val jsonData = jsonObject.getJSONObject("data")
        val sdkPayload = jsonData.getJSONObject("sdkPayload")
        StaticFields.setSession(jsonData.getString("sessionId"))
        hyperServicesHolder?.process(sdkPayload)
    }

    /**
     * The pass argument is ignored, and the pass is treated as already bought.
     */
    override fun isPassBuyConfirmed(loyaltyPass: LoyaltyPass) {
        valueCardPurchaseDialog()
    }

    /**
     * Skipping the coupon step sends the purchase request from this fragment instead.
     */
    override fun isSkipClicked() {
        skipBuyFlow()
    }

    companion object {
        /**
         * This field lives in the companion, so all instances share it. The most recent
         * initializeDortaRixSdk call decides which fragment receives SDK events.
         */
        var hyperServicesHolder: HyperServiceHolder? = null
    }
}
