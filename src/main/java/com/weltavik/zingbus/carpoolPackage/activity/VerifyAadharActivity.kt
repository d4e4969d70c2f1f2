/*
 * Takes a 12-digit Aadhar number, adds dashes as it is typed, and asks the carpool API for an OTP.
 * The done button strips the dashes and calls getAadharOtp. Its reply comes back through
 * getApiData or getApiError. A good reply either opens VerifyAadharOtpBottomSheetFragment with the
 * returned decentroTxnId or, when retryRemaining is -1, goes straight to closeAndRefresh. The
 * sheet can also call closeAndRefresh through RefreshListener, which posts RefreshTripDetails on
 * EventBus and closes the screen.
 */
package com.weltavik.zingbus.carpoolPackage.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.android.volley.VolleyError
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.NetworkConnect.ArgumentData
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.ZingbusProgressHelper
import com.weltavik.zingbus.carpoolPackage.CarpoolApiController
import com.weltavik.zingbus.carpoolPackage.fragment.VerifyAadharOtpBottomSheetFragment
import com.weltavik.zingbus.carpoolPackage.model.RefreshTripDetails
import com.weltavik.zingbus.databinding.ActivityVerifyAadharBinding
import com.weltavik.zingbus.storage.ZingbusAppStorage

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

class VerifyAadharActivity : AppCompatActivity(), ApiResponse,
    VerifyAadharOtpBottomSheetFragment.RefreshListener {
    var binding: ActivityVerifyAadharBinding? = null
    var progressHelper = ZingbusProgressHelper()
    /**
     * Filled from the OTP reply and passed to the bottom sheet.
     */
    var decentroTxnId: String? = ""
    var carpoolApiController: CarpoolApiController? = null
    var zingbusAppStorage: ZingbusAppStorage? = null
    /**
     * Text length just before each edit. beforeTextChanged writes it and afterTextChanged reads it
     * to tell typing apart from deleting.
     */
    var prevCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_aadhar)
        progressHelper = ZingbusProgressHelper()
        // This activity is the ApiResponse receiver, so replies land in getApiData or getApiError.
        carpoolApiController = CarpoolApiController(this, this)
        zingbusAppStorage = ZingbusAppStorage()
        setClickListeners()
    }

    private fun setClickListeners() {
        binding?.etAadharNumber?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                prevCount = s?.length ?: 0
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Puts a dash before the 5th and 10th typed character, so "12345" becomes "1234-5" and
            // "1234-56789" becomes "1234-5678-9". setText runs this watcher again, but prevCount
            // is then 5 and the length 6, so no second dash is added. Deleting makes the length
            // fall below prevCount, so a removed dash is not put back. Once the text reaches 14
            // characters ("1234-5678-9012"), no more formatting is done.
            override fun afterTextChanged(text: Editable?) {
                val plainText = text.toString()
                if (!TextUtils.isEmpty(plainText)) {
                    if ((plainText.length < 14) && (plainText.length > prevCount)) {
                        if (plainText.length == 5 || plainText.length == 10) {
                            val formattedText: String = plainText.substring(
                                0,
                                plainText.length - 1
                            ) + "-" + plainText.toCharArray()[plainText.length - 1]
                            binding?.etAadharNumber?.setText(formattedText)
                            binding?.etAadharNumber?.setSelection(formattedText.length)
                        }
                    }
                }
            }
        })

        binding?.btnDone?.setOnClickListener {
            val aadharNumber = binding?.etAadharNumber?.text.toString()
            if (!TextUtils.isEmpty(aadharNumber)) {
                //trim aadhar number
                val trimmedNo= aadharNumber.replace("-","")
                if (trimmedNo.length==12) {
                    getAadharOtp(trimmedNo)
                } else {
                    Toast.makeText(this, "Enter 12 digit AADHAR number", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(
                    this,
                    "Enter your AADHAR number",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        binding?.backBtn?.setOnClickListener { finish() }
    }

    /**
     * The progress dialog shown here is dismissed by getApiData or getApiError. The request goes
     * out only when a token is stored.
     */
    private fun getAadharOtp(trimmedNo: String) {
        progressHelper.showProgressDialog(this)
        val jsonObject = JSONObject()
        jsonObject.put("aadharNumber", trimmedNo)

        zingbusAppStorage?.getToken()?.let {
            carpoolApiController?.carpoolGetAadharOtp(
                it, jsonObject
            )
        }
    }

    /**
     * Only event 47 is handled. A missing key throws JSONException, which is caught below. A null
     * response leaves statusCode null, which leads to the error toast.
     */
    override fun getApiData(events: Int, argumentData: ArgumentData?) {
        progressHelper.dismissProgressDialog()
        when (events) {
            47 -> {
                try {
                    val jsonObject = argumentData?.response?.let { JSONObject(it) }
                    val statusCode = jsonObject?.getString("statusCode")
                    if ("ok".equals(statusCode, ignoreCase = true)) {
                        val data = jsonObject?.getJSONObject("data")
                        // True when data.retryRemaining is -1. The OTP sheet is then skipped, and
                        // the screen closes with a refresh.
                        val numberOfRetries = data?.getInt("retryRemaining") == -1
                        if (!numberOfRetries) {
                            decentroTxnId = jsonObject?.getJSONObject("data")
                                ?.getString("decentroTxnId")
                            showOtpInputDialog()
                        } else {
                            closeAndRefresh()
                        }
                    } else {
                        //show error
                        Toast.makeText(
                            this,
                            "Something went wrong. Please Try again",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: JSONException) {
                    Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun getApiError(events: Int, error: VolleyError?) {
        progressHelper.dismissProgressDialog()
        when (events) {
            47 -> {
                Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Passes the transaction id under "decentroTxnId" and sets this activity as listener, so the
     * sheet can call closeAndRefresh.
     */
    public fun showOtpInputDialog() {
        val bottomSheetFragment = VerifyAadharOtpBottomSheetFragment()
        val bundle = Bundle()
        bundle.putString("decentroTxnId", decentroTxnId)
        bottomSheetFragment.arguments = bundle
        bottomSheetFragment.listener = this
        bottomSheetFragment.show(supportFragmentManager, "TAG")
    }

    /**
     * Posts the refresh before finishing, so subscribers reload trip details as this screen
     * closes.
     */
    override fun closeAndRefresh() {
        //refresh trip details
        val refreshTripDetails = RefreshTripDetails()
        EventBus.getDefault().post(refreshTripDetails)
        finish()
    }
}
