/*
 * Lists the user's redeemed prime items fetched from the server. onCreate shows a progress dialog
 * and asks ZingFirstApiController for the purchase history using the stored token. The reply comes
 * back through the ApiResponse callbacks, each of which dismisses the dialog first. An ok reply is
 * parsed into ZingPrimeRedemptionModel items and bound to the RecyclerView, while a non-ok status
 * or a network error closes the screen.
 */
package com.weltavik.zingbus.zingFirst.activity

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.android.volley.VolleyError
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.NetworkConnect.ArgumentData
import com.weltavik.zingbus.R
import com.weltavik.zingbus.Utils.UsedMethods
import com.weltavik.zingbus.Utils.ZingbusProgressHelper
import com.weltavik.zingbus.databinding.ActivityZingPrimeRedemptionV2Binding
import com.weltavik.zingbus.storage.ZingbusAppStorage
import com.weltavik.zingbus.zingFirst.ZingFirstApiController
import com.weltavik.zingbus.zingFirst.parser.ZingFirstItemParser
import com.weltavik.zingbus.zingFirst.response.primeRedemptionModel.ZingPrimeRedemptionModel
import org.json.JSONException
import org.json.JSONObject

class ZingPrimeRedemptionActivityV2 : AppCompatActivity(), ApiResponse {

    var binding : ActivityZingPrimeRedemptionV2Binding? = null
    private var zingFirstApiController: ZingFirstApiController? = null

    var zingbusAppStorage: ZingbusAppStorage? = ZingbusAppStorage()

    private var zingbusProgressHelper: ZingbusProgressHelper? = ZingbusProgressHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this@ZingPrimeRedemptionActivityV2,R.layout.activity_zing_prime_redemption_v2)

        // Created only once; the activity is passed as the ApiResponse receiver for the calls
        // below.
        if (null == zingFirstApiController) {
            zingFirstApiController = ZingFirstApiController(this, this)
        }

        zingbusProgressHelper?.showProgressDialog(this)
        zingFirstApiController?.getPurchaseHistory(zingbusAppStorage?.token)


        binding?.backBtn?.setOnClickListener { finish() }

    }

    override fun getApiData(events: Int, argumentData: ArgumentData?) {
        zingbusProgressHelper?.dismissProgressDialog()

        // Only event 76 is handled; any other event just dismisses the dialog.
        when (events) {
            76 -> {
                try {
                    // A null response leaves resobj null, so the status check compares null with
                    // ok, yields false and closes the screen.
                    val resobj = if (null != argumentData?.response) JSONObject(
                        argumentData.response
                    ) else null
                    // Case-insensitive, so OK also counts as success; a reply without statusCode
                    // throws JSONException, which is logged and leaves the screen open with no
                    // list.
                    if (resobj?.getString("statusCode").equals("ok",true)) {
                        val itemRedeemed = ZingFirstItemParser.parseRedeemData(resobj?.getJSONArray("data"))
                        setAdapter(itemRedeemed)
                    } else {
                        finish()
                    }
                } catch (ex: JSONException) {
                    UsedMethods.exceptionLog(ex)
                }
            }

        }
    }



    fun setAdapter(data: List<ZingPrimeRedemptionModel>){

        // A new adapter is built on each call; if binding is null the apply receiver is null and
        // nothing is attached.
        var primeRedemptionAdapterV2 = PrimeRedemptionAdapterV2(this,data)

        binding?.redeemedPrimeRv.apply {
            this?.adapter = primeRedemptionAdapterV2
        }

    }


    override fun getApiError(events: Int, error: VolleyError?) {
        zingbusProgressHelper?.dismissProgressDialog()
        Toast.makeText(this@ZingPrimeRedemptionActivityV2,error?.message, Toast.LENGTH_SHORT).show()
        // Closing after the toast means a failed request never leaves an empty list on screen.
        finish()
    }
}
