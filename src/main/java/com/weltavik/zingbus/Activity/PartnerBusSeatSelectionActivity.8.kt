package com.weltavik.zingbus.activity

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.transition.Slide
import android.transition.Transition
import android.transition.TransitionManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.facebook.FacebookSdk
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.MixPanelHelper
import com.weltavik.zingbus.Utils.MyUrls
import com.weltavik.zingbus.Utils.ZingbusLogger
import com.weltavik.zingbus.Utils.ZingbusProgressHelper
import com.weltavik.zingbus.databinding.ActivityPartnerBusSeatSelectionBinding
import com.weltavik.zingbus.extensions.applyFullScreenWidth
import com.weltavik.zingbus.storage.SelectedBusStorageManager
import com.weltavik.zingbus.storage.ZingbusAppStorage
import com.weltavik.zingbus.zingFirst.RedeemZingPrimeListener
import com.weltavik.zingbus.zingFirst.ZingFirstApiController
import com.weltavik.zingbus.zingFirst.storage.ZingFirstStorage
import org.json.JSONObject

/**
 * Seat selection screen for partner buses.
 */
class PartnerBusSeatSelectionActivity : AppCompatActivity(), RedeemZingPrimeListener,
    ApiResponse {
    private val logger: ZingbusLogger = ZingbusLogger()

    private var selectedBusStorageManager: SelectedBusStorageManager? = null
    private var zingFirstStorage: ZingFirstStorage? = null
    var zingbusAppStorage: ZingbusAppStorage? = null

    private var zingFirstApiController: ZingFirstApiController? = null
    private var mixPanelHelper: MixPanelHelper? = null
    private var zingbusProgressHelper: ZingbusProgressHelper? = null
    private var finalDate = ""

    override fun getApiError(events: Int, error: VolleyError?) {
        Toast.makeText(this, error?.message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Success dialog, shown after a value card is bought. The layout is shared with the failure
     * dialog below.
     */
    private fun valueCardPurchaseDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.zing_first_purchase_conf_dialog)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Outside taps are ignored, so the dialog closes only through its two buttons.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val tvDescription = dialog.findViewById<TextView>(R.id.tvDescription)
        tvDescription.text = getString(R.string.value_card_purchased)
        val imageClose = dialog.findViewById<ImageView>(R.id.imageClose)
        // Close and Okay do the same thing. Each reloads store data, which shows a progress
        // dialog, and flags Zing First for refresh before dismissing.
        imageClose.setOnClickListener {
            hitZingFirstApi()
            zingFirstStorage?.storeIsZingFirstRefreshRequired(true)
            dialog.dismiss()
        }

        val btnOkay = dialog.findViewById<TextView>(R.id.btnOkay)
        btnOkay.setOnClickListener {
            hitZingFirstApi()
            zingFirstStorage?.storeIsZingFirstRefreshRequired(true)
            dialog.dismiss()
        }
    }

    private fun failedToPurchaseValueCard(message: String?) {
        val context = this
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.zing_first_purchase_conf_dialog)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val ivSuccess = dialog.findViewById<ImageView>(R.id.success_iV)
        val tvDescription = dialog.findViewById<TextView>(R.id.tvDescription)
        val ivBg = dialog.findViewById<ImageView>(R.id.bgImg)
        // The background image is hidden only in the failure variant of the shared layout.
        ivBg.visibility = View.GONE
        tvTitle.text = getString(R.string.oops)
        // isEmpty covers both null and "", and either one falls back to the generic failure text.
        if (TextUtils.isEmpty(message)) {
            tvDescription.text = getString(R.string.zing_card_purchase_failed)
        } else {
            tvDescription.text = message
        }
        ivSuccess.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.failed_coupon_ic))
        val imageClose = dialog.findViewById<ImageView>(R.id.imageClose)
        imageClose.setOnClickListener { dialog.dismiss() }

        val btnOkay = dialog.findViewById<TextView>(R.id.btnOkay)
        btnOkay.setOnClickListener { dialog.dismiss() }
    }

    private fun hitZingFirstApi() {
        zingbusProgressHelper?.showProgressDialog(this)
        zingFirstApiController?.getStoreData(zingbusAppStorage?.getToken())
    }

    private fun hitCancellationPolicyApi() {
        zingbusProgressHelper?.showProgressDialog(this)
        val serviceId: String? = selectedBusStorageManager?.getSelectedBusObject()?.serviceId
        val fromCity: String? = selectedBusStorageManager?.getSelectedBusObject()?.fromCityId
        val toCity: String? = selectedBusStorageManager?.getSelectedBusObject()?.toCityId
        var url: String = MyUrls.TRIP_CANCELLATION_POLICY
        // Each part is appended with plain string concatenation, so a missing service, city or
        // Zing Prime flag ends up as the literal text "null". tripDate is whatever finalDate holds
        // at call time, and gdsName is always sent empty.
        url = url + "serviceId=" + serviceId +
                "&fromCityId=" + fromCity +
                "&toCityId=" + toCity +
                "&tripDate=" + finalDate +
                "&inventoryType=MARKETPLACE" +
                "&isZingPrimeUser=" + zingFirstStorage?.getIsZingpassActive() +
                "&gdsName=";
        // A new request queue is created on every call.
        val queue = Volley.newRequestQueue(this)
        val postRequest = StringRequest(com.android.volley.Request.Method.GET, url,
                Response.Listener { response: String ->
                    try {
                        // Dismissed before parsing, so a malformed body still clears the progress
                        // dialog.
                        zingbusProgressHelper?.let {
                            if (it != null) {
                                it.dismissProgressDialog()
                            }
                        }
                        val jsonObject = JSONObject(response)
                        // getString throws if the key is absent. That lands in the catch below,
                        // which only logs, so the user sees no toast in that case.
                        val statusCode = jsonObject.getString("statusCode")
                        // Any casing of "ok" counts as success. Any other status gets the generic
                        // toast.
                        if (statusCode.equals("ok", ignoreCase = true)) {
                            // "data" is HTML markup, rendered by the WebView in the policy dialog.
                            val string_policy = jsonObject.getString("data")
                            openCancellationPolicyDialog(string_policy)
                        } else {
                            Toast.makeText(FacebookSdk.getApplicationContext(), "Something went wrong please. Try Again! ", Toast.LENGTH_LONG).show()
                        }
                    } catch (e: Throwable) {
                        logger.errorLog(e.message)
                    }
                },
                Response.ErrorListener { error ->
                    zingbusProgressHelper?.let {
                        if (it != null) {
                            it.dismissProgressDialog()
                        }
                    }
                    Toast.makeText(FacebookSdk.getApplicationContext(), "Something went wrong please. Try Again! ", Toast.LENGTH_LONG).show()
                })
        // 15 s timeout with one retry. With a multiplier of 1 the retry's timeout doubles, so the
        // first attempt waits 15 s and the second 30 s.
        postRequest.retryPolicy = DefaultRetryPolicy(15000,
                1, 1f)
        queue.add(postRequest)
    }

    private fun openCancellationPolicyDialog(mCancellationPolicy: String?) {
        val context = this
        try {
            // The analytics event is wrapped so that a failure while reporting cannot stop the
            // policy dialog from opening.
            mixPanelHelper?.let {
                it.cancellation_policy(
                    selectedBusStorageManager?.getSelectedBusObject()?.fromCity, selectedBusStorageManager?.getSelectedBusObject()?.toCity,
                    selectedBusStorageManager?.getSelectedBusObject()?.serviceName, finalDate, selectedBusStorageManager?.getSelectedBusObject()?.vehicleType,
                    HitEventHelper.getPartnerBusesSeatSelectionScreen()
                )
            }
        } catch (e: Throwable) {
            logger.errorLog(e.message)
        }

        val dialog = Dialog(context, R.style.dialog_theme)
        // Anchored to the bottom and widened to full screen, so the dialog opens as a bottom
        // sheet.
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.setContentView(R.layout.dialog_cancellation_policy)
        dialog.applyFullScreenWidth()
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.setCancelable(true)

        val tvHTMLPolicy = dialog.findViewById<WebView>(R.id.tv_html_policy)
        // No base URL is given, so the HTML is loaded as UTF-8 text with no origin to resolve
        // relative links against.
        tvHTMLPolicy.loadDataWithBaseURL(null, mCancellationPolicy, "text/html", "utf-8", null)
        val cancel = dialog.findViewById<TextView>(R.id.tv_cross)
        val txtPolicy = dialog.findViewById<TextView>(R.id.textView)
        txtPolicy.background = ContextCompat.getDrawable(context, R.drawable.green_top_round_10)
        cancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun slideBottomBar(isShow: Boolean) {
        val transition: Transition = Slide(Gravity.BOTTOM)
        // Waits 600 ms before the transition starts.
        transition.duration = 600
        transition.addTarget(R.id.clBottom)
        // The transition must begin before the visibility change so that hiding or showing
        // clBottom slides from the bottom instead of snapping.
        TransitionManager.beginDelayedTransition(binding?.clMain as ViewGroup?, transition)
        binding?.clBottom?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private var binding: ActivityPartnerBusSeatSelectionBinding? = null

    companion object
}
