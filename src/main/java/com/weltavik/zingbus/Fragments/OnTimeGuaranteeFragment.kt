/*
 * Shows the on-time guarantee screen and sends a guarantee claim for a booking to the server.
 * `onViewCreated` reads the bundle arguments and sets up the helpers, and its type argument
 * decides whether the raise-request prompt or the already-raised state is shown. A claim starts in
 * one of two ways: confirming the apology dialog, or a `ClaimTypeEvent` arriving on the EventBus.
 * Both end in `claimGuarantee`, whose result returns through `getApiData` or `getApiError`. A
 * successful result closes the screen and posts a `ClaimEvent`.
 */
package com.weltavik.zingbus.Fragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.android.volley.VolleyError
import com.weltavik.zingbus.Model.ClaimEvent
import com.weltavik.zingbus.Model.ClaimTypeEvent
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.NetworkConnect.ArgumentData
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.Utility
import com.weltavik.zingbus.Utils.ZingbusLogger
import com.weltavik.zingbus.Utils.ZingbusProgressHelper
import com.weltavik.zingbus.api.controller.ZingbusApiController
import com.weltavik.zingbus.databinding.FragmentOnTimeGuaranteeBinding
import com.weltavik.zingbus.storage.ZingbusAppStorage

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

class OnTimeGuaranteeFragment : Fragment(), ApiResponse{

    /**
     * Assigned in `onCreateView` and read null-safely everywhere, so view calls do nothing while
     * it is null.
     */
    private var binding : FragmentOnTimeGuaranteeBinding?=null

    private var zingbusProgressHelper: ZingbusProgressHelper? = null
    private var zingbusAppStorage: ZingbusAppStorage? = null
    private var zingbusApiController: ZingbusApiController? = null

    /**
     * These four values are overwritten from the arguments in `onViewCreated`, and each falls back
     * to an empty string when its key is absent.
     */
    var onTimeCashBackValue: String = ""
    var onTimeCouponValue: String = ""
    var bookingId: String = ""
    var claimOtgId: String = ""

    private val logger : ZingbusLogger = ZingbusLogger()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOnTimeGuaranteeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the two exact strings checked below change the layout; a null or any other value
        // leaves the inflated defaults untouched.
        val onTimeGuaranteeType = arguments?.getString("OnTimeGuaranteeType")
        onTimeCashBackValue = arguments?.getString("onTimeCashBackValue") ?: ""
        onTimeCouponValue = arguments?.getString("onTimeCouponValue") ?: ""
        bookingId = arguments?.getString("bookingId") ?: ""
        claimOtgId = arguments?.getString("claimOtgId") ?: ""

        zingbusProgressHelper = ZingbusProgressHelper()
        zingbusApiController = ZingbusApiController(context, this)
        zingbusAppStorage = ZingbusAppStorage()

        if (onTimeGuaranteeType == "Raise Request") {
            binding?.OnTimeGuarantee?.text = getString(R.string.was_your_bus_delayed)
            binding?.tvOnTime?.text = getString(R.string.if_yourbus_is_late_by_mins_you_can_claim_your_refund_coupon_here)
            binding?.btnRaiseRequest?.visibility = View.VISIBLE
            binding?.btnOk?.visibility = View.GONE
        } else if (onTimeGuaranteeType == "Raised Successfully") {
            // The already-raised state hides the explanation text and the bottom section and shows
            // the claim-request block instead.
            binding?.tvOnTime?.visibility = View.GONE
            binding?.clClaimRequest?.visibility = View.VISIBLE
            binding?.clBottom?.visibility = View.GONE
        }

        binding?.imgBack?.setOnClickListener {
            activity?.onBackPressed()
        }

        binding?.btnOk?.setOnClickListener {
            activity?.onBackPressed()
        }

        // Tapping raise request sends no claim by itself; the claim goes out only when the
        // dialog's OK button is pressed.
        binding?.btnRaiseRequest?.setOnClickListener {
            hitEvents("My Bookings Raise Claim Request Clicked")
            showDelayApologyDialog()
        }

        // Opens the cancellation policies screen in `R.id.frameLayout`, passing "On time" as its
        // `cancellationType` argument.
        binding?.tvTerm?.setOnClickListener {
            hitEvents("ZG Terms and Conditions Clicked")
            val args = Bundle().apply {
                putString("cancellationType",  "On time")
            }

            val fragment = CancellationPoliciesFragment().apply {
                arguments = args
            }

            Utility.addReplaceFragment(
                activity,
                fragment,
                R.id.frameLayout,
                true,
                true
            )
        }
    }

    /**
     * With no context, `dialog` is null and nothing is shown. Pressing OK dismisses the dialog
     * before `claimGuarantee("Coupon")` starts, so the progress dialog does not appear behind it.
     */
    private fun showDelayApologyDialog() {
        val dialog = context?.let { Dialog(it) }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.setContentView(R.layout.dailog_delay_apology)
        val btnOk = dialog?.findViewById<Button>(R.id.btnOk)

        btnOk?.setOnClickListener {
            dialog?.dismiss()
            claimGuarantee("Coupon")
        }

        dialog?.show()
    }

    /**
     * Every tracked event carries the same two keys, the view-from key and `ZG_name`, both set to
     * "On Time Guarantee".
     */
    private fun hitEvents(eventName: String) {
        val eventUtility = HitEventHelper()
        var eventMaster = EventMaster()
        eventMaster = eventUtility.addKeyForEvents(eventMaster, HitEventHelper.getViewFrom(), "On Time Guarantee")
        eventMaster = eventUtility.addKeyForEvents(eventMaster, "ZG_name", "On Time Guarantee")

        eventUtility.hitEvent(eventName, eventMaster)
    }
    override fun onStart() {
        super.onStart()
        // The `isRegistered` check matters because `onStart` can run several times before
        // `onDestroy`, and EventBus rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Unregistering in `onDestroy` rather than `onStop` keeps events arriving while the fragment
     * is stopped but not yet destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread, so it can safely show the progress dialog. A null event or a null
     * `type` sends nothing; otherwise `type` becomes the `refundType` of the claim.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ClaimTypeEvent?) {
        if ((event != null)) {
            event?.type?.let { claimGuarantee(it) }
        }
    }

    /**
     * The progress dialog is shown first and is dismissed only in `getApiData` or `getApiError`.
     * The JSON sends `claimOtgId` under the key "bookingId".
     */
    private fun claimGuarantee(refundType: String) {
        zingbusProgressHelper?.showProgressDialog(context)
        try {
            val args = JSONObject()
            args.put("bookingId", claimOtgId)
            args.put("refundType", refundType)
            // Rebuilds the controller if it is null, so a claim can still be sent when the
            // controller was never set up.
            if (zingbusApiController == null) {
                zingbusApiController = ZingbusApiController(context, this)
            }
            val token = zingbusAppStorage?.token
            // The request is sent only when a token is stored.
            if (token != null) {
                zingbusApiController?.claimGaruntee(
                    token!!, args
                )
            }
        } catch (e: JSONException) {
            logger.errorLog(e.toString())
        }
    }

    /**
     * The progress dialog is dismissed first, for every event code, before the response is
     * examined.
     */
    override fun getApiData(events: Int, argumentData: ArgumentData?) {
        zingbusProgressHelper?.dismissProgressDialog()
        when (events) {
            // claim guarantee request
            57 -> try {
                val jsonObject = argumentData?.response?.let { JSONObject(it) }
                // The check ignores case. A null response makes `jsonObject` null, and null
                // `equals` "ok" is false, so nothing happens. A missing `statusCode` key throws
                // `JSONException`, which shows the toast.
                if (jsonObject?.getString("statusCode")
                        .equals("ok", ignoreCase = true)
                ) {
                    activity?.onBackPressed()
                    EventBus.getDefault().post(ClaimEvent())
                }
            } catch (e: JSONException) {
                context?.let { Toast.makeText(it, "Something went wrong please. Try Again! ", Toast.LENGTH_LONG).show() }
            }
        }
    }

    /**
     * For this event code a network failure gets the same toast as an unreadable response.
     */
    override fun getApiError(events: Int, error: VolleyError?) {
        zingbusProgressHelper?.dismissProgressDialog()
        when (events) {
            // claim guarantee request
            57 -> context?.let { Toast.makeText(it, "Something went wrong please. Try Again! ", Toast.LENGTH_LONG).show() }
        }
    }
}
