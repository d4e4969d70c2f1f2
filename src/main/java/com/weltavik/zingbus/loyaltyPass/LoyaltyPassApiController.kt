/*
 * Maps loyalty-pass operations onto NetworkConnections calls, each with its own code (80, 81, 82,
 * 87, 88) that the shared ApiResponse sees. The NetworkConnections instance is built once in init,
 * and only when a context is given. Every method does nothing unless context, apiResponse and that
 * instance are all non-null. Two calls are GETs that carry only the user token. The other three
 * are POSTs that send a JSON body along with the token.
 */
package com.weltavik.zingbus.loyaltyPass

import android.content.Context
import com.android.volley.Request
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.NetworkConnect.NetworkConnections
import com.weltavik.zingbus.Utils.MyUrls
import org.json.JSONObject

class LoyaltyPassApiController(var context: Context?, var apiResponse: ApiResponse?) {
    private var networkConnections: NetworkConnections? = null

    /**
     * context and apiResponse are public vars, but networkConnections is created only here;
     * assigning a context later leaves it null, and every call then does nothing.
     */
    init {
        if (context != null) {
            networkConnections = NetworkConnections(context)
        }
    }

    // The numeric argument is the request code the response is delivered with
    fun getLoyaltyPass(userToken: String){
        // apiResponse is a mutable property, so Kotlin cannot smart-cast it after this check; that
        // is why the call below uses !!.
        if (context != null && apiResponse != null && networkConnections != null) {
            networkConnections?.stringRequestWithHeader(apiResponse!!, 80,
                Request.Method.GET, MyUrls.GetLoyaltyPass, userToken)
        }
    }

    fun getLoyaltyPassTransaction(userToken: String){
        if (context != null && apiResponse != null && networkConnections != null) {
            networkConnections?.stringRequestWithHeader(apiResponse!!, 81,
                Request.Method.GET, MyUrls.GetLoyaltyPassTransaction, userToken)
        }
    }

    fun purchaseLoyaltyPass(userToken: String, jsonObject: JSONObject){
        if (context != null && apiResponse != null && networkConnections != null) {
            networkConnections?.JsonReqWithHeader(apiResponse!!, 82,
                Request.Method.POST, MyUrls.PurchaseLoyaltyPass,jsonObject, userToken)
        }
    }

    fun passCouponValidation(userToken: String, jsonObject: JSONObject){
        if (context != null && apiResponse != null && networkConnections != null) {
            networkConnections?.JsonReqWithHeader(apiResponse!!, 87,
                Request.Method.POST, MyUrls.PASS_COUPON_VALIDATION,jsonObject, userToken)
        }
    }

    /**
     * Same shape as purchaseLoyaltyPass, but it uses a different endpoint and code, so handlers
     * must tell 82 and 88 apart.
     */
    fun buyLoyaltyPass(userToken: String, jsonObject: JSONObject){
        if (context != null && apiResponse != null && networkConnections != null) {
            networkConnections?.JsonReqWithHeader(apiResponse!!, 88,
                Request.Method.POST, MyUrls.BUY_PASS,jsonObject, userToken)
        }
    }
}
