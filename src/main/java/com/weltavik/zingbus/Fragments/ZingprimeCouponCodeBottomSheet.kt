/*
 * Takes a coupon code, sends a purchase request for the stored pass, and handles the reply through
 * the ApiResponse callbacks. Tapping apply builds the JSON body, shows a progress dialog and calls
 * the controller, which answers through getApiData or getApiError; both close the progress dialog.
 * A CONFIRMED transaction fires analytics events, saves the parsed pass, dismisses the sheet and
 * shows a congrats dialog. Closing that dialog posts an EventBus event, while a failed transaction
 * or an error status shows the expired-coupon label instead.
 */
package com.weltavik.zingbus.Fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.android.volley.VolleyError
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltavik.zingbus.Model.ZingPrimePurchaseWithCouponEvent
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.NetworkConnect.ArgumentData
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.EventMaster
import com.weltavik.zingbus.Utils.HitEventHelper
import com.weltavik.zingbus.Utils.UsedMethods
import com.weltavik.zingbus.Utils.ZingbusProgressHelper
import com.weltavik.zingbus.cleverTap.CTUtility
import com.weltavik.zingbus.databinding.BottomsheetZingprimeCouponCodeBinding
import com.weltavik.zingbus.storage.ProfileStorageManager
import com.weltavik.zingbus.storage.SharedPreferencesManager
import com.weltavik.zingbus.storage.ZingCashStorage
import com.weltavik.zingbus.storage.ZingbusAppStorage
import com.weltavik.zingbus.zingFirst.ZingFirstApiController
import com.weltavik.zingbus.zingFirst.parser.PurchaseParser
import com.weltavik.zingbus.zingFirst.storage.ZingFirstStorage
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class ZingprimeCouponCodeBottomSheet : BottomSheetDialogFragment(), ApiResponse {
    //Controller
    private var zingFirstApiController: ZingFirstApiController? = null

    // Storage
    var zingbusAppStorage: ZingbusAppStorage? = null
    private var zingFirstStorage: ZingFirstStorage? = null

    //Binding Variables
    var binding: BottomsheetZingprimeCouponCodeBinding? = null

    private var zingbusProgressHelper: ZingbusProgressHelper? = null
    override fun getTheme() = R.style.CustomBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottomsheet_zingprime_coupon_code, container, false
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes this fragment as the receiver, so the controller's replies arrive in getApiData
        // and getApiError below.
        zingFirstApiController = ZingFirstApiController(context, this)
        zingbusAppStorage = ZingbusAppStorage()
        zingbusProgressHelper = ZingbusProgressHelper()
        zingFirstStorage = ZingFirstStorage()

        binding?.imgClose?.setOnClickListener {
            dismiss()
        }

        binding?.btnApply?.setOnClickListener {
            val couponCode = binding?.etCouponCode?.text?.toString()?.trim()
            // A null, empty or whitespace-only code only shows a toast and sends no request.
            if (!couponCode.isNullOrBlank()) {
                val jsonObject = JSONObject()
                jsonObject.put("type", "PASS")
                // If no pass is stored the id is null, and Android's JSONObject.put with a null
                // value leaves the key out of the body.
                jsonObject.put("zingStoreItemId", zingFirstStorage?.zingPass?._id)
                jsonObject.put("zingpassPurchaseCode", couponCode)
                jsonObject.put("mixpanelDistinct", zingbusAppStorage?.distinctId)
                jsonObject.put("screenName", "ZINGSTORE")
                // The progress dialog opened here is closed on every reply path, including parse
                // failures and network errors.
                zingbusProgressHelper?.showProgressDialog(context)
                zingFirstApiController?.purchaseZingprimeWithCoupon(jsonObject, zingbusAppStorage?.token)
            } else {
                Toast.makeText(context,"Please enter coupon code", Toast.LENGTH_SHORT).show()
            }
        }


    }

    private fun showCongratsDialog() {
        // Returns without showing anything when the fragment has no activity.
        val customDialog = Dialog(activity ?: return)
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Together with setCanceledOnTouchOutside(false), the back key and outside taps cannot
        // close the dialog, so only the two buttons below close it.
        customDialog.setCancelable(false)
        customDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        customDialog.setCanceledOnTouchOutside(false)
        customDialog.window
            ?.setBackgroundDrawableResource(android.R.color.transparent)
        customDialog.setContentView(R.layout.dialog_zingprime_congrats)
        customDialog.findViewById<ImageView>(R.id.imgCross)?.setOnClickListener {
            customDialog.dismiss()
        }
        customDialog.findViewById<TextView>(R.id.tvOkay)?.setOnClickListener {
            customDialog.dismiss()
        }
        customDialog.show()
        // Whichever button closes the dialog, this listener posts the event so that subscribers
        // learn the coupon purchase went through.
        customDialog.setOnDismissListener {
            EventBus.getDefault().post(ZingPrimePurchaseWithCouponEvent())
        }
    }

    override fun getApiData(events: Int, argumentData: ArgumentData?) {
        // Any exception in parsing, such as a non-JSON body or a missing statusCode, goes to
        // onFailure. That path only closes the progress dialog and tells the user nothing.
        runCatching{
            zingbusProgressHelper?.dismissProgressDialog()
            // A null argumentData becomes the string "null", which fails to parse and ends in
            // onFailure.
            val jsonObject = JSONObject(argumentData?.response.toString())
            val statusCode = jsonObject.getString("statusCode")
            // The status match ignores case. An "ok" reply with no data, no transactionStatus, or
            // a status other than CONFIRMED or failed changes nothing on screen.
            if (statusCode.equals("ok", true)) {
                if (jsonObject.has("data")) {
                    val json = jsonObject.getJSONObject("data")
                    if (json.has("transactionStatus")) {
                        val transactionStatus = json.getString("transactionStatus")

                        if (transactionStatus.equals("CONFIRMED", true)) {
                            val zingCashStorage = ZingCashStorage()
                            val sharedPreferencesManager =
                                SharedPreferencesManager.getInstance(context)
                            val profileStorageManager =
                                ProfileStorageManager(context, sharedPreferencesManager)
                            val hitEventHelper = HitEventHelper()
                            val eventMaster =
                                EventMaster()
                            // Gathers properties for the redemption event: zing cash balance,
                            // source screen and mobile number.
                            hitEventHelper.addKeyForEvents(
                                eventMaster,
                                HitEventHelper.getZingcashBalance(),
                                zingCashStorage.getZingCash().toString() + ""
                            )
                            hitEventHelper.addKeyForEvents(
                                eventMaster,
                                HitEventHelper.getViewFrom(),
                                "Zingstore screen"
                            )
                            hitEventHelper.addKeyForEvents(
                                eventMaster,
                                "mobile_number",
                                profileStorageManager.mobileNumber
                            )
                            hitEventHelper.hitEvent(
                                "Free Zingprime Redemption Success",
                                eventMaster
                            )

                            // Has its own runCatching, so a failure in the CleverTap event is only
                            // logged and does not skip saving the pass below.
                            runCatching {
                                // Reads the field at reply time, so any text edited after tapping
                                // apply is what gets reported.
                                val couponCode = binding?.etCouponCode?.text?.toString()?.trim()

                                val properties = hashMapOf<String, Any>()

                                properties["view_from"] = "zingStore"
                                properties["mobile_number"] = profileStorageManager.mobileNumber ?: ""
                                properties["coupon_code"] = couponCode ?: ""

                                CTUtility.hitEvent("Zingprime Coupon Code Apply Clicked", properties)
                            }.onFailure {
                                UsedMethods.failureLog(it)
                            }

                            // Parses the same data object twice, once to store the pass and once
                            // to update it.
                            zingFirstStorage?.storeZingPass(PurchaseParser.parseData(json))
                            zingFirstStorage?.updateZingPass(PurchaseParser.parseData(json))
                            // The sheet is dismissed first; the congrats dialog is built on the
                            // activity, not on this sheet.
                            dismiss()
                            showCongratsDialog()
                        } else if(transactionStatus.equals("failed", true)){
                            // Nothing in this class hides the label again, so it stays visible if
                            // the user retries.
                            binding?.tvCouponExpired?.visibility = View.VISIBLE
                        }
                    }
                }
            } else if(statusCode.equals("error", true)){
                binding?.tvCouponExpired?.visibility = View.VISIBLE
            }

        }.onFailure {
            zingbusProgressHelper?.dismissProgressDialog()
        }
    }


    /**
     * A network error only closes the progress dialog; the sheet stays open with no message shown.
     */
    override fun getApiError(events: Int, error: VolleyError?) {
        zingbusProgressHelper?.dismissProgressDialog()
    }
}
