/*
 * Sends the app's store, prime-benefit, coupon, reward, FCM and history requests through one
 * shared NetworkConnections instance. GET endpoints go through stringRequestWithHeader with a
 * fixed MyUrls address, and POST endpoints go through JsonReqWithHeader with a caller-built
 * JSONObject body. Every call forwards the user token and the apiResponse listener, plus an
 * integer that differs for each method. The caller must supply both a non-null context and a
 * non-null listener at construction, or every method does nothing.
 */
package com.weltavik.zingbus.zingFirst

import android.content.Context
import com.android.volley.Request
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.NetworkConnect.NetworkConnections
import com.weltavik.zingbus.Utils.MyUrls
import org.json.JSONException
import org.json.JSONObject

public class ZingFirstApiController (var context: Context?, var apiResponse: ApiResponse?) {
    /**
     * This is created only in init, so it stays null if context was null at construction.
     * Assigning context later does not create it, because init runs once, and every method then
     * keeps returning early.
     */
    private var networkConnections: NetworkConnections? = null
    init {
        if (context != null){
            networkConnections = NetworkConnections(context)
        }
    }

    fun getStoreData(userToken: String?) {
        // These three guards open every method. The call returns silently with no callback and no
        // error, so the caller never learns that nothing was sent.
        if (context == null) return
        if (apiResponse == null) return
        if (networkConnections == null) return
        networkConnections!!.stringRequestWithHeader(apiResponse, 11  , Request.Method.GET , MyUrls.ZING_FIRST_STORE, userToken)
    }

    fun getPrimeBenefitsV3(userToken: String?) {
        if (context == null) return
        if (apiResponse == null) return
        if (networkConnections == null) return
        networkConnections!!.stringRequestWithHeader(apiResponse, 74  , Request.Method.GET , MyUrls.ZING_STORE_PROFILE, userToken)
    }

    /**
     * Unlike the GET methods, the URL comes from the caller and is passed on unchecked, even when
     * it is null.
     */
    fun getPrimeBenefitsBuy(jsonObject: JSONObject, userToken: String?, url: String?) {
        if (context == null) return
        if (apiResponse == null) return
        if (networkConnections == null) return
        networkConnections!!.JsonReqWithHeader(apiResponse, 75, Request.Method.POST, url, jsonObject, userToken)
    }

    fun getGoldCoupons(userToken: String?) {
        if (context == null) return
        if (apiResponse == null) return
        if (networkConnections == null) return
        networkConnections!!.stringRequestWithHeader(apiResponse, 36  , Request.Method.GET , MyUrls.GET_GOLD_COUPONS, userToken)
    }

    /**
     * JSONException is declared for Java callers, although this body builds no JSON itself.
     */
    @Throws(JSONException::class)
    fun purchase(jsonObject: JSONObject, userToken: String?, url: String?) {
        if (context == null) return
        if (apiResponse == null) return
        if (networkConnections == null) return

        networkConnections!!.JsonReqWithHeader(apiResponse, 12, Request.Method.POST, url, jsonObject, userToken)
    }

    /**
     * This is a plain GET with only the token header and no body.
     */
    fun getRewards(userToken: String?){
        if (context == null) return
        if (apiResponse == null) return
        if (networkConnections == null) return

        networkConnections!!.stringRequestWithHeader(apiResponse, 13 , Request.Method.GET , MyUrls.GET_REWARDS, userToken)
    }

    @Throws(JSONException::class)
    fun validateRewards(jsonObject: JSONObject, userToken: String){
        if (context == null) return
        if (apiResponse == null) return
        if (networkConnections == null) return

        networkConnections!!.JsonReqWithHeader(apiResponse,14, Request.Method.POST, MyUrls.VALIDATE_REWARDS, jsonObject, userToken)

    }

    @Throws(JSONException::class)
    fun updateFCM(jsonObject: JSONObject, userToken: String){
        if (context == null) return
        if (apiResponse == null) return
        if (networkConnections == null) return

        networkConnections!!.JsonReqWithHeader(apiResponse,63, Request.Method.POST, MyUrls.UPDATE_FCM, jsonObject, userToken)
    }

    /**
     * The purchase and redeem histories use separate endpoints and separate integers, so their
     * responses arrive separately.
     */
    fun getPurchaseHistory(userToken: String?) {
        if (context == null) return
        if (apiResponse == null) return
        if (networkConnections == null) return
        networkConnections!!.stringRequestWithHeader(apiResponse, 76  , Request.Method.GET , MyUrls.ZING_STORE_PURCHASE_HISTORY, userToken)
    }

    fun getRedeemHistory(userToken: String?) {
        if (context == null) return
        if (apiResponse == null) return
        if (networkConnections == null) return
        networkConnections!!.stringRequestWithHeader(apiResponse, 35  , Request.Method.GET , MyUrls.REDEEM_HISTORY, userToken)
    }

    /**
     * This POSTs the body to a fixed coupon-purchase URL instead of taking the URL from the
     * caller.
     */
    fun purchaseZingprimeWithCoupon(jsonObject: JSONObject, userToken: String?) {
        if (context == null) return
        if (apiResponse == null) return
        if (networkConnections == null) return
        networkConnections!!.JsonReqWithHeader(apiResponse ,67 , Request.Method.POST , MyUrls.ZINGPASS_PURCHASE_WITH_COUPON, jsonObject, userToken)
    }
}
