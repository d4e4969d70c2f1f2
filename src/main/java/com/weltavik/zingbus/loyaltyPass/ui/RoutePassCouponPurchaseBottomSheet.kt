/*
 * Shows a bottom sheet where a user can check a coupon against a loyalty pass and then buy the
 * pass. Redeem and Pay clicks build JSON bodies and send them through LoyaltyPassApiController,
 * which reports back to this fragment as its ApiResponse listener. getApiData tells the replies
 * apart by event number: 87 for coupon validation and 88 for purchase. The couponCode field links
 * the two calls, since it is set when a code is sent for checking and read when the purchase is
 * sent. Results leave the sheet through buyInterface, for a skip, a confirmed purchase or a
 * purchase response passed on to the caller.
 */
package com.weltavik.zingbus.loyaltyPass.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.android.volley.VolleyError
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.NetworkConnect.ArgumentData
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.UsedMethods
import com.weltavik.zingbus.Utils.ZingbusProgressHelper
import com.weltavik.zingbus.databinding.BottomsheetRoutePassCouponPurchaseBinding
import com.weltavik.zingbus.loyaltyPass.LoyaltyPassApiController
import com.weltavik.zingbus.loyaltyPass.PassCouponBottomSheetInterface
import com.weltavik.zingbus.loyaltyPass.model.LoyaltyPass
import com.weltavik.zingbus.storage.ZingbusAppStorage

import org.json.JSONObject

import java.util.Locale

/**
 * The pass supplies the store id sent to both calls and the full amount used to work out the
 * discount shown; buyInterface receives every outcome before the sheet closes.
 */
class RoutePassCouponPurchaseBottomSheet(
    var loyaltyPass: LoyaltyPass,
    var buyInterface: PassCouponBottomSheetInterface
) : BottomSheetDialogFragment(),
    ApiResponse {
    /**
     * Stays null until onCreateView inflates the layout, so every view access goes through safe
     * calls.
     */
    private var binding: BottomsheetRoutePassCouponPurchaseBinding? = null
    private var apiController: LoyaltyPassApiController? = null
    private var zingbusProgressHelper: ZingbusProgressHelper? = null
    private var appStorage = ZingbusAppStorage()
    private var isCouponApplied: Boolean = false
    /**
     * Holds the last code sent for validation, upper-cased, and is empty until one is sent;
     * buyPassApi sends it as it stands.
     */
    private var couponCode: String = ""
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottomsheet_route_pass_coupon_purchase,
            container,
            false
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing this makes getApiData and getApiError receive the replies to both requests.
        apiController = LoyaltyPassApiController(context, this)
        zingbusProgressHelper = ZingbusProgressHelper()
        couponCode = ""
        isCouponApplied = false
        // With error false the sheet only shows the coupon entry section with the error hidden, so
        // the message argument is not displayed.
        showCouponNotAppliedUI(false, "Error Message")
        clickEvents()

    }

    private fun clickEvents() {
        binding?.etCoupon?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Typing hides any earlier error so a stale message does not sit under a new code.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding?.tvErrorMessage?.visibility = View.GONE
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding?.tvRedeemCoupon?.setOnClickListener {
            val coupon: String? = binding?.etCoupon?.text.toString()
            // An empty field shows a prompt instead of calling the server.
            if (coupon.isNullOrEmpty()) {
                binding?.tvErrorMessage?.visibility = View.VISIBLE
                binding?.tvErrorMessage?.text = "Add coupon code"
            } else {
                // Upper-cased with the device locale, so "save50" is sent as "SAVE50".
                val coupon = coupon.uppercase(Locale.getDefault())
                hitCouponApi(coupon)
            }
        }

        binding?.tvSkip?.setOnClickListener {
            buyInterface.isSkipClicked()
            dismiss()
        }

        binding?.tvPay?.setOnClickListener {
            buyPassApi()
        }
    }

    private fun buyPassApi() {
        try {
            val params = JSONObject()
            // Sends couponCode as stored, which is empty if no code was sent for checking.
            params.put("couponCode", couponCode)
            params.put("demandSource", "B2CANDROID")
            params.put("mixpanelDistinct", appStorage.distinctId)
            params.put("passId", loyaltyPass.zingStoreId)

            // The progress dialog needs a context, and the dismiss calls in the reply handlers are
            // guarded the same way.
            if (context != null)
                zingbusProgressHelper?.showProgressDialog(context)
            apiController?.buyLoyaltyPass(userToken = appStorage.token, jsonObject = params)

        } catch (e: Throwable) {
            UsedMethods.failureLog(e)
            if (context != null)
                zingbusProgressHelper?.dismissProgressDialog()
        }
    }

    private fun hitCouponApi(coupon: String) {
        try {
            val params = JSONObject()
            // Stored before the request is sent, so the purchase uses this code whatever the
            // validation reply turns out to be.
            couponCode = coupon
            params.put("couponCode", coupon)
            params.put("zingStoreId", loyaltyPass.zingStoreId)

            if (context != null)
                zingbusProgressHelper?.showProgressDialog(context)
            apiController?.passCouponValidation(userToken = appStorage.token, jsonObject = params)

        } catch (e: Throwable) {
            UsedMethods.failureLog(e)
            if (context != null)
                zingbusProgressHelper?.dismissProgressDialog()
        }
    }

    private fun showCouponAppliedUI(remainingAmount: Int) {
        binding?.clHaveACouponCode?.visibility = View.GONE
        binding?.ivConfetti?.visibility = View.GONE
        binding?.ivTick?.visibility = View.GONE
        binding?.clCouponApplied?.visibility = View.VISIBLE


        // The discount is the pass amount minus what is left to pay; for an amount of 499 and
        // remainingAmount 200 the text reads "₹299 discount" and the button reads "Pay Remaining
        // ₹200 Now".
        if (remainingAmount > 0) {
            binding?.ivConfetti?.visibility = View.VISIBLE
            binding?.tvAppliedDsc?.text =
                "You've received ₹${loyaltyPass.amount - remainingAmount} discount with the coupon"
            binding?.tvPay?.text = "Pay Remaining ₹$remainingAmount Now "

        } else {
            binding?.ivTick?.visibility = View.VISIBLE
            binding?.tvAppliedDsc?.text = "You've received a free route pass with the coupon!"
            binding?.tvPay?.text = "Got it"
        }
    }

    /**
     * Resets the sheet to the coupon entry state and shows errorMsg only when error is true.
     */
    private fun showCouponNotAppliedUI(error: Boolean, errorMsg: String) {
        binding?.clCouponApplied?.visibility = View.GONE
        binding?.clHaveACouponCode?.visibility = View.VISIBLE
        binding?.tvErrorMessage?.visibility = View.GONE

        if (error) {
            binding?.tvErrorMessage?.text = errorMsg
            binding?.tvErrorMessage?.visibility = View.VISIBLE
        }
    }

    override fun getApiData(events: Int, arg: ArgumentData?) {
        try {
            // The raw response is parsed as a JSON object; a parse failure falls to the catch
            // below.
            val response = JSONObject(
                arg?.response.toString()
            )
            when (events) {
                // coupon validation response
                87 -> {
                    if (context != null)
                        zingbusProgressHelper?.dismissProgressDialog()

                    val statusCode = response.getString("statusCode")
                    // Any statusCode other than "ok" is treated as a rejection, with "data" read
                    // as the message text.
                    if (statusCode == "ok") {
                        isCouponApplied = true
                        val amountRemaining = response.getJSONObject("data")
                            .getInt("remainingAmount")
                        showCouponAppliedUI(amountRemaining)
                    } else {
                        val errorMsg = response.getString("data")
                        binding?.tvErrorMessage?.text = errorMsg
                        binding?.tvErrorMessage?.visibility = View.VISIBLE
                    }
                }

                // pass purchase response
                88 -> {
                    if (context != null)
                        zingbusProgressHelper?.dismissProgressDialog()

                    if (response.getString("statusCode") == "ok") {
                        val amountToPay = response
                            .getJSONObject("data")
                            .getInt("amountToPay")

                        // A "CONFIRMED" status means the purchase is complete; any other status
                        // hands the whole response to the caller through onPassPurchase.
                        if (response
                                .getJSONObject("data")
                                .getString("status") == "CONFIRMED"
                        ) {
                            buyInterface.isPassBuyConfirmed(loyaltyPass)
                            dismiss()
                        } else {
                            buyInterface.onPassPurchase(response)
                            dismiss()
                        }
                        dismiss()
                    } else {
                        // On a failed purchase the sheet stays open and shows the server message
                        // as a toast.
                        val errorMessage = response.getString("data")
                        context?.let { Toast.makeText(it, errorMessage, Toast.LENGTH_SHORT).show() }
                    }
                }
            }
        } catch (e: Throwable) {
            // Any exception while reading a reply is logged and the progress dialog is closed, so
            // the spinner is not left showing.
            UsedMethods.failureLog(e)
            if (context != null)
                zingbusProgressHelper?.dismissProgressDialog()
        }

    }

    /**
     * Network failures for either event get the same generic toast.
     */
    override fun getApiError(events: Int, arg: VolleyError?) {
        if (context != null)
            zingbusProgressHelper?.dismissProgressDialog()

        context?.let { Toast.makeText(it, "Something went wrong try again later", Toast.LENGTH_SHORT).show() }

    }

    /**
     * Applies the app's own bottom sheet style instead of the default dialog theme.
     */
    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }
}
