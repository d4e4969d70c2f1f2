/*
 * Shows the membership screen for one user and runs its purchase flow. The profile stored in
 * ZingFirstStorage drives the screen: setData draws the header, the bottom bar and the benefit
 * list from it, or first asks the server for it. Each profile response is parsed into that
 * storage, drawn, and then announced on EventBus, whose subscriber here calls setData again. A
 * purchase runs in a fixed order: the buy request returns either an immediate CONFIRMED result, or
 * a session plus a payload that is handed to the payment SDK. The SDK's process_result event opens
 * a dialog that polls a status endpoint every two seconds until the payment is captured or fails.
 * The main-thread Handler, the pending flag and the Volley queue hold the polling state, and
 * onDestroy tears all three down.
 */
package com.weltavik.zingbus.Fragments

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.facebook.FacebookSdk
import com.weltavik.zingbus.Model.ZingPrimePurchaseEvent
import com.weltavik.zingbus.Model.ZingPrimePurchaseWithCouponEvent
import com.weltavik.zingbus.Model.ZingstoreProfile
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.NetworkConnect.ArgumentData
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.MyUrls
import com.weltavik.zingbus.Utils.StaticFields
import com.weltavik.zingbus.Utils.UsedMethods
import com.weltavik.zingbus.Utils.Utility
import com.weltavik.zingbus.Utils.ZingbusProgressHelper
import com.weltavik.zingbus.Zingbus
import com.weltavik.zingbus.adapter.ZingprimeBenefitsHomeAdapter
import com.weltavik.zingbus.cleverTap.CTUtility
import com.weltavik.zingbus.databinding.FragmentZingprimeHomeBinding
import com.weltavik.zingbus.extensions.applyFullScreenWidth
import com.weltavik.zingbus.extensions.checkIsEmptyOrNull
import com.weltavik.zingbus.dortarixHelper.HyperServiceHolder
import com.weltavik.zingbus.storage.ProfileStorageManager
import com.weltavik.zingbus.storage.SharedPreferencesManager
import com.weltavik.zingbus.storage.ZingCashStorage
import com.weltavik.zingbus.storage.ZingbusAppStorage
import com.weltavik.zingbus.zingFirst.ZingFirstApiController
import com.weltavik.zingbus.zingFirst.activity.ZingFirstTermsCondActivityV2
import com.weltavik.zingbus.zingFirst.activity.ZingPrimeRedemptionActivityV2
import com.weltavik.zingbus.zingFirst.parser.ZingPrimeBenefitsParser
import com.weltavik.zingbus.zingFirst.storage.ZingFirstStorage

import `in`.dortarix.hypersdk.data.DortarixResponseHandler
import `in`.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter

import java.util.UUID

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * Receives server answers through ApiResponse. getApiData routes successful responses by event id,
 * and getApiError handles failures of any request made through ZingFirstApiController.
 */
class ZingprimeHomeFragment : Fragment(), ApiResponse {
    /**
     * Holds the current profile. In this class the parsers in getApiData write it, and setData,
     * the buy click and the captured-payment branch read it.
     */
    var zingStoreStorage = ZingFirstStorage()
    var hitEventHelper: HitEventHelper? = null
    /**
     * Created with the fragment on the thread that constructs it, which is normally the main
     * thread. It carries the two-second polling runnable, and calling
     * removeCallbacksAndMessages(null) on it is how polling stops.
     */
    var handler: Handler = Handler()
    /**
     * True from queue.add until either Volley listener runs. A tick that lands while a request is
     * still out skips sending another.
     */
    private var statusRequestPending = false
    /**
     * Created on the first status poll and reused for later polls; onDestroy stops it.
     */
    private var statusQueue: RequestQueue? = null
    var TAG = ""
    var zingbusAppStorage: ZingbusAppStorage? = null
    private var zingbusProgressHelper: ZingbusProgressHelper? = null
    private var zingFirstApiController: ZingFirstApiController? = null
    var profileStorageManager: ProfileStorageManager? = null
    val zingCashStorage = ZingCashStorage()
    /**
     * Null until onCreateView runs. Every view access goes through ?., so a call made without a
     * view does nothing.
     */
    var binding: FragmentZingprimeHomeBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentZingprimeHomeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * The helpers are built here, before setData and clickEvents use them. ProfileStorageManager
     * needs the activity's shared preferences.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hitEventHelper = HitEventHelper()
        zingbusAppStorage = ZingbusAppStorage()
        zingbusProgressHelper = ZingbusProgressHelper()
        val preferencesManager = SharedPreferencesManager.getInstance(activity)
        profileStorageManager = ProfileStorageManager(activity, preferencesManager)

        setData()
        clickEvents()
    }

    private fun setData() {
        // Stored only by the newer login and the ticket; otherwise asked for here and drawn on its answer (74).
        val profile = zingStoreStorage.zingPrimeProfile ?: return zingPrimeProfile()

        when (profile.status) {
            "ACTIVE" -> {
            }

            "NEW" -> {
            }

            "RENEW" -> {}
        }

        // These three calls each read only the given profile and set their own views, so their
        // order does not matter.
        setHeaderData(profile)
        setBottomData(profile)
        setAdapter(profile)
    }

    private fun clickEvents() {
        binding?.imgBack?.setOnClickListener {
            activity?.onBackPressed()
        }

        binding?.tvZingPrimeTermsAndConditions?.setOnClickListener {

            // Each field is added to masterData before hitEvent sends it: the current cash balance
            // and the source screen.
            val masterData = EventMaster()
            hitEventHelper?.addKeyForEvents(
                masterData,
                HitEventHelper.getZingcashBalance(),
                "" + zingCashStorage.zingCash
            )
            hitEventHelper?.addKeyForEvents(
                masterData,
                HitEventHelper.getViewFrom(),
                "zingprime screen"
            )
            hitEventHelper?.hitEvent("View terms and conditions clicked", masterData)
            context?.startActivity(Intent(activity, ZingFirstTermsCondActivityV2::class.java))

        }

        // Logs the click with the user's mobile number, then opens the redemption screen.
        binding?.clPurchaseDetails?.setOnClickListener {
            val masterData = EventMaster()
            hitEventHelper?.addKeyForEvents(
                masterData,
                "mobile_number",
                "" + profileStorageManager?.mobileNumber
            )
            hitEventHelper?.addKeyForEvents(
                masterData,
                HitEventHelper.getViewFrom(),
                "zingprime screen"
            )
            hitEventHelper?.hitEvent("Purchase details clicked", masterData)
            context?.startActivity(Intent(activity, ZingPrimeRedemptionActivityV2::class.java))
        }

        binding?.clRedeemCoupon?.setOnClickListener {
            val masterData = EventMaster()
            hitEventHelper?.addKeyForEvents(masterData, HitEventHelper.getZingcashBalance(), "" + zingCashStorage.zingCash)
            hitEventHelper?.addKeyForEvents(masterData, HitEventHelper.getViewFrom(),"Zingstore screen")
            hitEventHelper?.addKeyForEvents(masterData, "mobile_number", profileStorageManager?.mobileNumber)
            hitEventHelper?.hitEvent("Free Zingprime Redemption Click", masterData)

            // Analytics failures are caught and logged, so the coupon bottom sheet below still
            // opens.
            try {
                val clevertapMap = HashMap<String, Any>()
                clevertapMap["view_from"] = "zingStore"
                clevertapMap["mobile_number"] = profileStorageManager?.mobileNumber ?: ""
                CTUtility.hitEvent("Zingprime Have Coupon Code Clicked", clevertapMap)
            } catch (e: Throwable) {
                UsedMethods.failureLog(e)
            }

            // Show coupon code bottom sheet
            val couponBottomSheet = ZingprimeCouponCodeBottomSheet()
            // With no activity there is no fragment manager, and the sheet is not shown.
            activity?.supportFragmentManager?.let {
                couponBottomSheet.show(it, "ZingprimeCouponCodeBottomSheet")
            }
        }

        binding?.clZingPrimeAdd?.setOnClickListener {
            // The profile is read at click time, so it reflects the newest stored response rather
            // than the one drawn earlier.
            val profile = zingStoreStorage.zingPrimeProfile
            val masterData = EventMaster()
            hitEventHelper?.addKeyForEvents(
                masterData,
                "mobile_number",
                "" + profileStorageManager?.mobileNumber
            )
            hitEventHelper?.addKeyForEvents(
                masterData,
                HitEventHelper.getViewFrom(),
                "zingprime screen"
            )
            hitEventHelper?.addKeyForEvents(
                masterData,
                "display_price",
                "" + profile.displayPrice
            )
            hitEventHelper?.addKeyForEvents(
                masterData,
                "purchase_price",
                "" + profile.discountedPrice
            )
            // Only RENEW counts as a renewal; NEW, ACTIVE and any other status log the purchase
            // event instead.
            if (profile.status == "RENEW")
                hitEventHelper?.hitEvent("Renew zingprime clicked", masterData)
            else
                hitEventHelper?.hitEvent("Get zingprime clicked", masterData)


            try {
                val clevertapMap = HashMap<String, Any>()
                clevertapMap["view_from"] = "zingStore"
                clevertapMap["mobile_number"] = profileStorageManager?.mobileNumber ?: ""
                clevertapMap["purchase_price"] = profile.discountedPrice ?: 0
                if (profile.status == "RENEW")
                    CTUtility.hitEvent("Zingprime Renew Now Clicked", clevertapMap)
                else
                    CTUtility.hitEvent("Zingprime Purchase Now Clicked", clevertapMap)
            } catch (e: Throwable) {
                UsedMethods.failureLog(e)
            }

            // Runs after the analytics calls whether or not the analytics block threw.
            zingPrimeBuy()

        }
    }

    /**
     * Starts by hiding every optional view, so a status change such as RENEW after ACTIVE leaves
     * nothing stale on screen. A status outside the three handled cases ends with all of these
     * views hidden.
     */
    private fun setBottomData(profile: ZingstoreProfile) {
        binding?.clBottom?.visibility = GONE
        binding?.clPurchaseDetails?.visibility = GONE
        binding?.clRedeemCoupon?.visibility = GONE
        binding?.cut?.visibility = GONE
        binding?.tvDiscountPercentage?.visibility = GONE
        binding?.tvZingPrimeAddActualAmount?.visibility = GONE
        binding?.tvLimitedTime?.visibility = GONE

        when (profile.status) {
            "ACTIVE" -> {
                // ACTIVE shows only the purchase-details row; the buy bar stays hidden.
                binding?.clBottom?.visibility = GONE
                binding?.clPurchaseDetails?.visibility = VISIBLE
            }
            "RENEW" -> {
                // A null, zero or negative discountedPrice is shown as Free. For example, 299
                // gives "Renew zingprime for ₹299", and 0 gives "Renew zingprime for Free".
                if ((profile.discountedPrice ?: 0) > 0) {
                    binding?.tvZingPrimeAddDiscountedAmount?.text =
                        "Renew zingprime for ₹" + profile.discountedPrice
                } else {
                    binding?.tvZingPrimeAddDiscountedAmount?.text = "Renew zingprime for Free"
                }
                binding?.tvZingPrimeAddActualAmount?.text = "₹" + profile.displayPrice
                // Integer percentage off, with a zero display price mapped to 0 to avoid division
                // by zero. For example, displayPrice 499 and discountedPrice 299 give
                // (499-299)*100/499 = 20000/499 = 40, so the text reads "40% OFF".
                val discountPercentage = if ((profile.displayPrice ?: 0) == 0) 0 else
                    ((profile.displayPrice ?: 0) - (profile.discountedPrice ?: 0)) * 100 / (profile.displayPrice
                        ?: 0)
                binding?.tvDiscountPercentage?.text = discountPercentage.toString() + "% OFF"
                binding?.clBottom?.visibility = VISIBLE
                binding?.clPurchaseDetails?.visibility = VISIBLE
                binding?.clRedeemCoupon?.visibility = VISIBLE
                // The struck-through price, the percentage and the offer text appear only when the
                // discount is positive. With 299 and 299 the difference is 0, so they stay hidden
                // even though their texts were already set above.
                if ((profile.displayPrice ?: 0) - (profile.discountedPrice ?: 0) > 0) {
                    binding?.cut?.visibility = VISIBLE
                    binding?.tvDiscountPercentage?.visibility = VISIBLE
                    binding?.tvZingPrimeAddActualAmount?.visibility = VISIBLE
                    binding?.tvLimitedTime?.text =
                        "Limited Time Offer. Valid for " + profile.noOfMonthsValidFor + " months"
                    binding?.tvLimitedTime?.visibility = VISIBLE
                }
            }
            "NEW" -> {
                // Same as RENEW except for the wording and for the purchase-details row, which
                // stays hidden for NEW.
                if ((profile.discountedPrice ?: 0) > 0) {
                    binding?.tvZingPrimeAddDiscountedAmount?.text =
                        "Get zingprime for ₹" + profile.discountedPrice
                } else {
                    binding?.tvZingPrimeAddDiscountedAmount?.text = "Get zingprime for Free"
                }
                binding?.tvZingPrimeAddActualAmount?.text = "₹" + profile.displayPrice
                // Same computation as RENEW. For example, displayPrice 100 and discountedPrice 0
                // give 100*100/100 = 100, so the text reads "100% OFF".
                val discountPercentage = if ((profile.displayPrice ?: 0) == 0) 0 else
                    ((profile.displayPrice
                        ?: 0) - (profile.discountedPrice ?: 0)) * 100 / (profile.displayPrice
                        ?: 0)
                binding?.tvDiscountPercentage?.text = discountPercentage.toString() + "% OFF"
                binding?.clBottom?.visibility = VISIBLE
                binding?.clRedeemCoupon?.visibility = VISIBLE
                if ((profile.displayPrice ?: 0) - (profile.discountedPrice ?: 0) > 0) {
                    binding?.cut?.visibility = VISIBLE
                    binding?.tvDiscountPercentage?.visibility = VISIBLE
                    binding?.tvZingPrimeAddActualAmount?.visibility = VISIBLE
                    binding?.tvLimitedTime?.text =
                        "Limited Time Offer. Valid for " + profile.noOfMonthsValidFor + " months"
                    binding?.tvLimitedTime?.visibility = VISIBLE
                }
            }
        }
    }

    /**
     * Hides the optional header views first, so only those set by the matching status are visible.
     * An unknown status leaves the header empty.
     */
    private fun setHeaderData(profile: ZingstoreProfile) {
        binding?.tvZingPrimeStatus?.visibility = GONE
        binding?.clTotalSaving?.visibility = GONE
        binding?.tvAvailable?.visibility = GONE
        binding?.tvExpirydate?.visibility = GONE
        when (profile.status) {
            "ACTIVE" -> {
                binding?.tvZingPrimeStatus?.text = "Congratulations! You are a zingprime user"
                binding?.tvTotalSaving?.text = "₹" + profile.totalSavings
                binding?.tvExpirydate?.text =
                    "Membership is valid till " + Utility.timeStampToHeaderDateYYYY(profile.expiresOn ?: 0L)
                // Remaining uses are total minus used, with nulls counted as 0. For example,
                // totalRides 10 and usedRides 3 give "7 of 10 uses available".
                binding?.tvAvailable?.text =
                    ((profile.totalRides ?: 0) - (profile.usedRides ?: 0)).toString() + " of " + profile.totalRides + " uses available"

                binding?.tvZingPrimeStatus?.visibility = VISIBLE
                binding?.clTotalSaving?.visibility = VISIBLE
                binding?.tvAvailable?.visibility = VISIBLE
                binding?.tvExpirydate?.visibility = VISIBLE
            }
            "RENEW" -> {
                binding?.tvZingPrimeStatus?.text = "Oops! zingprime has expired"
                binding?.tvTotalSaving?.text = "₹" + profile.totalSavings
                // RENEW takes its date from pastPrimeExpiredDate, not from expiresOn, and the uses
                // line stays hidden.
                binding?.tvExpirydate?.text =
                    "Membership expired on " + Utility.timeStampToHeaderDateYYYY(
                        profile.pastPrimeExpiredDate ?: 0L
                    )

                binding?.tvZingPrimeStatus?.visibility = VISIBLE
                binding?.clTotalSaving?.visibility = VISIBLE
                binding?.tvExpirydate?.visibility = VISIBLE
            }
            "NEW" -> {
                binding?.tvZingPrimeStatus?.text = "One pass many benefits"
                // NEW reuses the expiry view to show the ride count. For example, totalRides 10
                // gives "Usage is valid for 10 bus rides".
                binding?.tvExpirydate?.text = "Usage is valid for " + profile.totalRides + " bus rides"

                binding?.tvZingPrimeStatus?.visibility = VISIBLE
                binding?.tvExpirydate?.visibility = VISIBLE
            }
        }
    }


    /**
     * Rebuilds the list on each call. The four strings are fixed; only the profile passed to the
     * adapter varies. With no context the adapter is null, which clears the list.
     */
    fun setAdapter(profile: ZingstoreProfile) {
        val benefitsList = ArrayList<String>()
        benefitsList.add(getString(R.string.up_to_extra_off))
        benefitsList.add(getString(R.string.on_time_gurantee))
        benefitsList.add(getString(R.string.free_cancellation))
        benefitsList.add(getString(R.string.free_travel_insurance_))

        val adapter = context?.let { ZingprimeBenefitsHomeAdapter(it, benefitsList, profile) }
        binding?.rvZingPrimeBenefits?.adapter = adapter
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws if the same subscriber registers twice, and onStart can run again after
        // onStop, so this check is needed. Unregistering happens only in onDestroy, so events
        // still arrive while the fragment is stopped.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault()
            .register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the polling runnable and stopping the status queue keeps polls and responses
        // from running after the fragment is gone.
        EventBus.getDefault().unregister(this)
        handler.removeCallbacksAndMessages(null)
        statusQueue?.stop()
    }

    /**
     * Delivered on the main thread, so the UI work it triggers is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ZingPrimePurchaseWithCouponEvent) {
        zingPrimeProfile() // a redeemed code: the profile asked for again, stored and drawn as after a paid purchase
    }

    /**
     * This fragment's own posts in getApiData also trigger this subscriber. Each profile response
     * is therefore drawn twice: once there, and once here through setData, which now finds the
     * stored profile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ZingPrimePurchaseEvent) {
        // Update UI with latest data
        setData()
    }


    /**
     * A new holder is created on each buy and stored in the companion. Its callback is set before
     * initiate, so SDK events reach this fragment's adapter.
     */
    private fun initializeDortaRixSdk() {
        hyperServicesHolder = HyperServiceHolder(activity)
        hyperServicesHolder!!.setCallback(createHyperPaymentsCallbackAdapter())
        val initiatePayload = createInitiatePayload()
        initiatePaymentsSDK(initiatePayload)
    }

    /**
     * requestId is a fresh random UUID on each call. If a put throws, the partly filled payload is
     * still returned.
     */
    private fun createInitiatePayload(): JSONObject {
        val payload = JSONObject()
        val innerObj = JSONObject()
        try {
            innerObj.put("action", "initiate")
            innerObj.put("merchantId", "zingbus")
            innerObj.put("clientId", "zingbus")
            innerObj.put("environment", MyUrls.DORTARIX_ENVIRONMENT)
            payload.put("requestId", "" + UUID.randomUUID())
            payload.put("service", "in.dortarix.hyperpay")
            payload.put("payload", innerObj)
        } catch (e: Throwable) {
            UsedMethods.failureLog(e)
        }
        return payload
    }

    /**
     * Skips initiate when the holder reports it is already initiated.
     */
    private fun initiatePaymentsSDK(initiatePayload: JSONObject) {
        if (hyperServicesHolder != null && !hyperServicesHolder!!.isInitiated) {
            hyperServicesHolder!!.initiate(initiatePayload)
        }
    }

    private fun createHyperPaymentsCallbackAdapter(): HyperPaymentsCallbackAdapter {
        return object : HyperPaymentsCallbackAdapter() {
            /**
             * A missing "event" key throws; the exception is logged and the event is ignored.
             */
            override fun onEvent(jsonObject: JSONObject, responseHandler: DortarixResponseHandler) {
                try {
                    val event = jsonObject.getString("event")
                    if (event == "hide_loader") {
                        // Hide loader
                        showHideProgressBar(false)
                    } else if (event == "process_result") {
                        // optBoolean yields false when "error" is absent, so such results go
                        // straight to the status check.
                        val error = jsonObject.optBoolean("error")
                        if (error) {
                            // A missing errorCode throws here, so that result is logged and no
                            // status check starts.
                            val errorCode = jsonObject.getString("errorCode")
                            // For these two codes, compared ignoring case, nothing happens: no
                            // status dialog opens and no polling starts. Any other code still
                            // starts the status check.
                            if (errorCode.equals("JP_008", true) || errorCode.equals(
                                    "JP_002",
                                    true
                                )
                            ) {
                            } else checkPaymentStatus()

                        } else {
                            checkPaymentStatus()
                        }
                    }
                } catch (e: Throwable) {
                    UsedMethods.failureLog(e)
                }
            }
        }
    }

    /**
     * Shows a non-cancelable dialog at the bottom of the screen. Only an outcome in
     * paymentValidationApi closes it. Scheduling happens before show, but the first poll waits two
     * seconds either way.
     */
    private fun checkPaymentStatus() {
        val progressDialog = context?.let { Dialog(it, R.style.my_dialog) }
        progressDialog?.window?.setGravity(Gravity.BOTTOM)
        progressDialog?.setContentView(R.layout.a_booking_processing_dialog)
        progressDialog.applyFullScreenWidth()
        progressDialog?.setCancelable(false)
        progressDialog?.let { schedulePaymentStatusCheck(it) }
        progressDialog?.show()
    }

    /**
     * Each run sends a request unless one is pending, then reposts itself, so polling repeats
     * every 2000 ms until handler.removeCallbacksAndMessages(null) is called. For example, a
     * request sent at 2 s that answers at 5 s makes the 4 s tick skip, and the 6 s tick sends the
     * next request.
     */
    fun schedulePaymentStatusCheck(progressDialog: Dialog) {
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (!statusRequestPending) paymentValidationApi(progressDialog)
                handler.postDelayed(this, 2000)
            }
        }, 2000)
    }

    /**
     * The progress dialog shown first is dismissed by a CONFIRMED response, an error response,
     * getApiError or the SDK's hide_loader event. The SDK is initiated before the request, so the
     * holder exists when the response hands it the payload.
     */
    private fun zingPrimeBuy() {
        zingbusProgressHelper?.showProgressDialog(context)
        initializeDortaRixSdk()
        // Created on first use and shared with zingPrimeProfile. This fragment is passed in as the
        // receiver of its answers.
        if (zingFirstApiController == null)
            zingFirstApiController = ZingFirstApiController(context, this)

        val jsonObject = JSONObject()
        jsonObject.put("mixpanelDistinct", zingbusAppStorage?.distinctId)
        jsonObject.put("screenName", "ZINGSTORE")
        zingFirstApiController?.getPrimeBenefitsBuy(
            jsonObject, zingbusAppStorage?.token,
            MyUrls.ZING_STORE_BUY
        )
    }

    private fun zingPrimeProfile() {
        if (zingFirstApiController == null)
            zingFirstApiController = ZingFirstApiController(context, this)

        zingFirstApiController?.getPrimeBenefitsV3(zingbusAppStorage?.token)
    }

    /**
     * Ids other than 75 and 74 are ignored.
     */
    override fun getApiData(events: Int, argumentData: ArgumentData?) {
        when (events) {
            // Only JSONException is caught in this branch. The request and screen name come from
            // zingPrimeBuy's body.
            75 -> try {
                val jsonObject = JSONObject(argumentData?.response.toString())
                // "ok" branches on data.status, and "error" shows the failure dialog with the
                // details text. Any other statusCode does nothing.
                if (jsonObject.getString("statusCode") == "ok") {
                    val dataObj = jsonObject.getJSONObject("data")
                    var status = ""
                    if (dataObj.has("status")) {
                        status = dataObj.getString("status")
                    }
                    // CONFIRMED needs no payment step: the profile in data is parsed and drawn at
                    // once, then the success dialog opens. Otherwise data must carry rewardId,
                    // amountToPay, order, paymentPage, sdkPayload and sessionId. A missing key
                    // throws before the SDK is called.
                    if (status == "CONFIRMED") {
                        zingbusProgressHelper?.dismissProgressDialog()
                        ZingPrimeBenefitsParser.parseFreeProfileData(dataObj, zingStoreStorage)
                        val profile = zingStoreStorage.zingPrimeProfile
                        setHeaderData(profile)
                        setBottomData(profile)
                        setAdapter(profile)


                        // Post an event when data is received
                        EventBus.getDefault().post(ZingPrimePurchaseEvent())
                        valueCardPurchaseDialog()
                    } else {
                        val rewardId = dataObj.getString("rewardId")
                        val amountToPay = dataObj.getInt("amountToPay")
                        val order = dataObj.getString("order")
                        val paymentPage = dataObj.getString("paymentPage")
                        val sdkPayLoad = dataObj.getJSONObject("sdkPayload")
                        val session = dataObj.getString("sessionId")
                        // Set session
                        StaticFields.setSession(session)
                        // The SDK reports back through the callback adapter, whose process_result
                        // event starts polling. A null holder means the payload is not processed.
                        hyperServicesHolder?.process(sdkPayLoad)
                    }
                } else if (jsonObject.getString("statusCode") == "error") {
                    zingbusProgressHelper?.dismissProgressDialog()
                    val reason = jsonObject.getString("details")
                    failedToPurchaseValueCard(reason)
                }
            } catch (e: JSONException) {
                UsedMethods.jsonExceptionLog(e)
            }

            // Unlike 75, this branch catches any Throwable and checks no statusCode; it reads data
            // directly.
            74 -> try {
                val jsonObject = JSONObject(argumentData?.response.toString())
                val dataObj = jsonObject.getJSONObject("data")
                ZingPrimeBenefitsParser.parseProfileData(dataObj, zingStoreStorage)
                val profile = zingStoreStorage.zingPrimeProfile
                setHeaderData(profile)
                setBottomData(profile)
                setAdapter(profile)

                // Post an event when data is received
                EventBus.getDefault().post(ZingPrimePurchaseEvent())

            } catch (e: Throwable) {
                UsedMethods.failureLog(e)
            }
        }
    }

    /**
     * Shares the layout with the success dialog but hides the background image and shows the
     * failure icon. Both the close icon and the okay button only dismiss it.
     */
    private fun failedToPurchaseValueCard(message: String) {
        val dialog = context?.let { Dialog(it) }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setContentView(R.layout.zing_first_purchase_conf_dialog)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCanceledOnTouchOutside(false)
        // Shown before the views are looked up; setContentView has already created them.
        dialog?.show()

        val title = dialog?.findViewById<TextView>(R.id.tvTitle)
        val image = dialog?.findViewById<ImageView>(R.id.success_iV)
        val description = dialog?.findViewById<TextView>(R.id.tvDescription)
        val bgImage = dialog?.findViewById<ImageView>(R.id.bgImg)

        bgImage?.visibility = GONE
        title?.text = getString(R.string.oops)
        // Falls back to the generic failure text when the extension reports the message as empty
        // or null.
        if (message.checkIsEmptyOrNull()) description?.text =
            getString(R.string.zing_card_purchase_failed)
        else description?.text = message
        image?.setImageDrawable(
            context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.failed_coupon_ic
                )
            }
        )
        val close = dialog?.findViewById<ImageView>(R.id.imageClose)
        close?.setOnClickListener {
            dialog?.dismiss()
        }
        val btnOkay = dialog?.findViewById<TextView>(R.id.btnOkay)
        btnOkay?.setOnClickListener {
            dialog?.dismiss()
        }
    }

    /**
     * Sends one GET to the status endpoint. Captured and failed end polling; any other status
     * leaves polling running for the next tick. A non-ok code, a parse error, a network error or a
     * missing session also stops polling and closes the dialog.
     */
    private fun paymentValidationApi(progressDialog: Dialog) {
        if (StaticFields.getSession() != null) {
            // The queue is created once with the activity and reused by later ticks.
            val queue = statusQueue ?: Volley.newRequestQueue(activity).also { statusQueue = it }
            val stringRequest: StringRequest = object : StringRequest(
                Request.Method.GET, MyUrls.PRIME_STATUS,
                Response.Listener { response ->
                    statusRequestPending = false
                    try {
                        val result = JSONObject(response)
                        if (result.getString("statusCode").equals("ok", true)) {
                            if (result.has("data")) {
                                val dataObj = result.getJSONObject("data")
                                if (dataObj.has("status")) {
                                    val status = dataObj.getString("status")

                                    // Compared ignoring case. Captured stops polling, logs the
                                    // purchase, fetches the profile again and shows the success
                                    // dialog.
                                    if (status.equals("captured", true)) {
                                        progressDialog.dismiss()
                                        handler.removeCallbacksAndMessages(null)
                                        // This is still the profile stored before payment, so the
                                        // logged prices match the ones shown on the buy button.
                                        val profile = zingStoreStorage.zingPrimeProfile

                                        val masterData = EventMaster()
                                        hitEventHelper?.addKeyForEvents(
                                            masterData,
                                            "mobile_number",
                                            "" + profileStorageManager?.mobileNumber
                                        )
                                        hitEventHelper?.addKeyForEvents(
                                            masterData,
                                            HitEventHelper.getViewFrom(),
                                            "zingprime screen"
                                        )
                                        hitEventHelper?.addKeyForEvents(
                                            masterData,
                                            "display_price",
                                            "" + profile.displayPrice
                                        )
                                        hitEventHelper?.addKeyForEvents(
                                            masterData,
                                            "purchase_price",
                                            "" + profile.discountedPrice
                                        )
                                        hitEventHelper?.hitEvent(
                                            "zingprime purchase successful",
                                            masterData
                                        )

                                        try {
                                            val clevertapMap = HashMap<String, Any>()
                                            clevertapMap["view_from"] = "zingStore"
                                            clevertapMap["mobile_number"] = profileStorageManager?.mobileNumber ?: ""
                                            clevertapMap["purchase_price"] = profile.discountedPrice ?: 0
                                            CTUtility.hitEvent("Zingprime Purchase Successful", clevertapMap)
                                        } catch (e: Throwable) {
                                            UsedMethods.failureLog(e)
                                        }

                                        // Fetches the profile again so the stored one reflects the
                                        // purchase. The success dialog below opens without waiting
                                        // for it.
                                        zingPrimeProfile()

                                        valueCardPurchaseDialog()
                                    } else if (status.equals("failed", true)) {
                                        handler.removeCallbacksAndMessages(null)
                                        progressDialog.dismiss()

                                        // details is read from the top level of the response, not
                                        // from data. If it is missing, the throw lands in the
                                        // catch below and only closes the dialog.
                                        val reason = result.getString("details")
                                        failedToPurchaseValueCard(reason)
                                    }
                                }
                            }
                        } else {
                            // A statusCode other than ok ends polling without a message.
                            handler.removeCallbacksAndMessages(null)
                            progressDialog.dismiss()
                        }
                    } catch (e: Throwable) {
                        handler.removeCallbacksAndMessages(null)
                        progressDialog.dismiss()
                    }
                },
                Response.ErrorListener { // error
                    // Any network error ends polling at once. By this point Volley's retry policy
                    // has already made its retries.
                    statusRequestPending = false
                    handler.removeCallbacksAndMessages(null)
                    progressDialog.dismiss()
                    Toast.makeText(
                        FacebookSdk.getApplicationContext(),
                        "Something went wrong please. Try Again! ",
                        Toast.LENGTH_LONG
                    ).show()
                }) {

                // Built on each send: the session from the buy response, three device identifiers,
                // the bearer token and a fresh trace id for every request.
                @Throws(AuthFailureError::class)
                override fun getHeaders(): HashMap<String, String>? {
                    val params = HashMap<String, String>()
                    params["X-SESSION"] = StaticFields.getSession()
                    params["asid"] = Zingbus.getAppSetId()
                    params["aifa"] = Zingbus.getAndroidAdvertisingId()
                    params["andi"] = Zingbus.getAndroidAppId()
                    params["Authorization"] = "Bearer " + zingbusAppStorage?.token
                    params["X-TRACE-ID"] = "B2CANDROID-" + UUID.randomUUID()
                    return params
                }
            }
            // A 15 s timeout per attempt, with Volley's default retry count and backoff
            // multiplier.
            stringRequest.retryPolicy = DefaultRetryPolicy(
                15000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            // Set before add, so the next tick sees the request as pending.
            statusRequestPending = true
            queue.add(stringRequest)
        } else {
            // Without a session there is nothing to poll, so the loop and the dialog end at once.
            handler.removeCallbacksAndMessages(null)
            progressDialog.dismiss()
        }
    }

    /**
     * Success dialog on the shared layout, with the purchased text. Both the close icon and the
     * okay button only dismiss it.
     */
    private fun valueCardPurchaseDialog() {
        val dialog = context?.let { Dialog(it) }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setContentView(R.layout.zing_first_purchase_conf_dialog)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()

        val title = dialog?.findViewById<TextView>(R.id.tvTitle)
        val description = dialog?.findViewById<TextView>(R.id.tvDescription)
        description?.text = getString(R.string.value_card_purchased)

        val close = dialog?.findViewById<ImageView>(R.id.imageClose)
        close?.setOnClickListener {
            dialog?.dismiss()
        }
        val btnOkay = dialog?.findViewById<TextView>(R.id.btnOkay)
        btnOkay?.setOnClickListener {
            dialog?.dismiss()
        }
    }

    /**
     * Does nothing when the fragment has no activity. The helper is created here if onViewCreated
     * has not yet run.
     */
    private fun showHideProgressBar(canShow: Boolean) {
        if (activity != null) {
            if (zingbusProgressHelper == null) zingbusProgressHelper = ZingbusProgressHelper()
            if (canShow) zingbusProgressHelper?.showProgressDialog(activity) else zingbusProgressHelper?.dismissProgressDialog()
        }
    }

    /**
     * Called for any failed request from the controller, including profile fetches, so it also
     * closes the purchase progress dialog. It shows the error message when one is present and a
     * fallback text otherwise.
     */
    override fun getApiError(events: Int, error: VolleyError?) {
        zingbusProgressHelper?.dismissProgressDialog()
        if (error?.message != null && error.message!!.isNotEmpty()) {
            Toast.makeText(
                context,
                error.message,
                Toast.LENGTH_SHORT
            ).show()
        } else {
            Toast.makeText(
                context,
                "something went wrong!!",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    companion object {
        /**
         * Lives in the companion, so one holder is shared by all instances and outlives any single
         * fragment. initializeDortaRixSdk replaces it on every buy.
         */
        var hyperServicesHolder: HyperServiceHolder? = null
    }

}
