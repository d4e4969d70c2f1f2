/*
 * Wraps checkout HTTP calls. Each method forwards to one NetworkConnections helper with a fixed
 * numeric code, an HTTP method and a URL that is either passed in or taken from MyUrls. Nothing is
 * returned; outcomes go to the stored apiResponse. The helpers differ in how they authenticate:
 * some send no token, some a user token, and some a header map supplied by the caller. With a null
 * context no helper is built, so every method does nothing because of the safe call.
 */
package com.weltavik.zingbus.checkoutPackage

import android.content.Context
import com.android.volley.Request
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.NetworkConnect.NetworkConnections
import com.weltavik.zingbus.Utils.MyUrls
import org.json.JSONObject

// The second argument of each request is the code passed back to ApiResponse to identify the call.
class CheckOutApiController(context: Context?, apiResponse: ApiResponse?) {
    /**
     * Each method reads this when it is called, so reassigning it after construction redirects the
     * responses of later calls only.
     */
    var apiResponse: ApiResponse? = null
    var context: Context? = null
    /**
     * Set only in init; assigning context later does not create it, so requests stay disabled.
     */
    private var networkConnections: NetworkConnections? = null

    init {
        this.context = context
        this.apiResponse = apiResponse
        if (context != null)
            networkConnections = NetworkConnections(context)
    }


    fun termAndCondition(url: String?) {
        networkConnections?.stringRequestWithOutToken(
            apiResponse,
            19,
            Request.Method.GET,
            url
        )
    }

    /**
     * GET with a user token: unlike termAndCondition, this request carries authentication.
     */
    fun checkSeatAvailability(url: String?,userToken: String?) {
        networkConnections?.stringRequestWithHeader(
            apiResponse,
            20,
            Request.Method.GET,
            url,userToken
        )

    }


    fun hitCoupon(url: String?, jsonObject: JSONObject,userToken: String?) {
        networkConnections?.JsonReqWithHeader(
            apiResponse,
            21,
            Request.Method.POST,
            url,
            jsonObject,userToken
        )
    }

    /**
     * Same request as hitCoupon; only code 30 instead of 21 lets the listener tell the two coupon
     * flows apart.
     */
    fun hitAdapterCoupon(url: String?, jsonObject: JSONObject,userToken: String?) {
        networkConnections?.JsonReqWithHeader(
            apiResponse,
            30,
            Request.Method.POST,
            url,
            jsonObject,userToken
        )
    }

    fun getCouponsList(url: String?, jsonObject: JSONObject, userToken: String?) {
        networkConnections?.JsonReqWithHeader(
            apiResponse,
            26,
            Request.Method.POST,
            url,
            jsonObject,
            userToken
        )
    }

    fun getPaymentStatus(url: String?, headers: HashMap<String, String>) {
        networkConnections?.stringRequestWithCustomHeader(
            apiResponse,
            22,
            Request.Method.GET,
            url,
            headers
        )
    }

    /**
     * POST to a fixed URL with caller headers but no body, unlike the other POSTs, which send a
     * JSONObject.
     */
    fun getPayLaterApi(headers: HashMap<String, String>) {
        networkConnections?.stringRequestWithCustomHeader(
            apiResponse,
            44,
            Request.Method.POST,
            MyUrls.BOOKING_PAY_LATER,
            headers
        )
    }

    fun bookingDetailsForPnr(booking_url: String, params: java.util.HashMap<String, String>) {
        networkConnections?.stringRequestWithCustomHeader(
            apiResponse,
            24,
            Request.Method.GET,
            booking_url,
            params
        )
    }

    /**
     * Identical to bookingDetailsForPnr except for code 25, so the listener can route the
     * logged-in case separately.
     */
    fun bookingDetailsForPnrLogin(booking_url: String, params: java.util.HashMap<String, String>) {
        networkConnections?.stringRequestWithCustomHeader(
            apiResponse,
            25,
            Request.Method.GET,
            booking_url,
            params
        )
    }

    fun createBookingApi(url: String?, jsonObject: JSONObject,userToken: String?) {
        networkConnections?.JsonReqWithHeader(
            apiResponse,
            27,
            Request.Method.POST,
            url,
            jsonObject,userToken
        )
    }

    /**
     * Same call shape as createBookingApi; only code 28 marks the ZingCash variant.
     */
    fun createBookingApiZingCash(url: String?, jsonObject: JSONObject,userToken: String?) {
        networkConnections?.JsonReqWithHeader(
            apiResponse,
            28,
            Request.Method.POST,
            url,
            jsonObject,userToken
        )
    }

    /**
     * Sent without a token, like termAndCondition.
     */
    fun removeCoupon(url: String) {
        networkConnections?.stringRequestWithOutToken(
            apiResponse,
            29,
            Request.Method.GET,
            url
        )
    }

    fun addPassenger(obj: JSONObject,userToken: String?) {
        networkConnections?.JsonReqWithHeader(
            apiResponse,
            31,
            Request.Method.POST,
            MyUrls.PASSENGER_ADD,
            obj,userToken
        )
    }

    fun updatePassenger(obj: JSONObject,userToken: String?) {
        networkConnections?.JsonReqWithHeader(
            apiResponse,
            32,
            Request.Method.PUT,
            MyUrls.PASSENGER_UPDATE,
            obj,userToken
        )
    }

    /**
     * data is appended to PASSENGER_DELETE with no separator added here: data "7" yields
     * PASSENGER_DELETE + "7".
     */
    fun deletePassenger(data: String,userToken: String?) {
        networkConnections?.CustomStringRequest(
            apiResponse,
            33,
            Request.Method.DELETE,
            MyUrls.PASSENGER_DELETE + data,userToken
        )
    }

    /**
     * GET with a header map, matching the helper used for getPaymentStatus, under code 23.
     */
    fun getAllPassenger(url: String, params: HashMap<String, String>) {
        networkConnections?.stringRequestWithCustomHeader(
            apiResponse,
            23,
            Request.Method.GET,
            url,
            params
        )
    }

    fun verifyCorporateEmail(url: String, jsonObject: JSONObject, userToken: String?) {
        networkConnections?.JsonReqWithHeader(
            apiResponse,
            42,
            Request.Method.POST,
            url,
            jsonObject,
            userToken
        )
    }

    /**
     * Second step after verifyCorporateEmail; codes 42 and 43 keep the two replies distinct.
     */
    fun verifyOtpForCorporateEmail(url: String, jsonObject: JSONObject, userToken: String?) {
        networkConnections?.JsonReqWithHeader(
            apiResponse,
            43,
            Request.Method.POST,
            url,
            jsonObject,
            userToken
        )
    }

    /**
     * Fixed URL MyUrls.DISCOUNT with the token, reported under code 61.
     */
    fun getGdsDiscount(jsonObject: JSONObject, userToken: String?) {
        networkConnections?.JsonReqWithHeader(
            apiResponse,
            61,
            Request.Method.POST,
            MyUrls.DISCOUNT,
            jsonObject,
            userToken
        )
    }

    fun submitReason(jsonObject: JSONObject, userToken: String?) {
        networkConnections?.JsonReqWithHeader(
            apiResponse,
            65,
            Request.Method.POST,
            MyUrls.WHAT_WENT_WRONG_SUBMIT_API,
            jsonObject,
            userToken
        )
    }
}
