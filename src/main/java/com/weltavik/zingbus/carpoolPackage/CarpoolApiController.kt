package com.weltavik.zingbus.carpoolPackage

import android.content.Context

import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.NetworkConnect.NetworkConnections
import com.weltavik.zingbus.Utils.MyUrls

import java.util.HashMap

import org.json.JSONObject

/**
 * If context is null at construction, networkConnections is never created and every method here
 * silently sends nothing.
 */
class CarpoolApiController(var context: Context?, var apiResponse: ApiResponse?) {
    private var networkConnections: NetworkConnections? = null

    init {
        if (context != null) {
            networkConnections = NetworkConnections(context)
        }
    }

    // this method is to get trip search data
    fun getTripSearch(userToken : String, url : String) {
        // Each method passes its own number (55, 46, 45, …, all distinct in this class); string
        // requests pass 0 next, JSON requests pass 1.
        context?.let { apiResponse?.let { it1 -> networkConnections?.stringRequestWithHeader(it1,
            55, 0,url, userToken) } }
    }

    // this method is to get ride detail data
    fun getRideDetails(userToken: String, id : String, fromCity: String, toCity: String) {
        // Path parts are appended raw: id "7", from "Delhi", to "Manali" gives CARPOOL_DETAILS +
        // "7/Delhi/Manali", so values holding "/" change the path.
        context?.let { apiResponse?.let { it1 -> networkConnections?.stringRequestWithHeader(it1,
            46, 0,
            MyUrls.CARPOOL_DETAILS+id+"/"+fromCity+"/"+toCity, userToken) } }
    }

    // this method is for carpool booking
    fun createBooking(userToken: String, jsonObject : JSONObject) {
        context?.let { apiResponse?.let { it1 -> networkConnections?.JsonReqWithHeader(it1,
            45, 1,
            MyUrls.CARPOOL_BOOKING,jsonObject, userToken) } }
    }

    // this is to get aadhar otp
    fun carpoolGetAadharOtp(userToken: String, jsonObject : JSONObject){
        context?.let { apiResponse?.let { it1 -> networkConnections?.JsonReqWithHeader(it1,
            47, 1,
            MyUrls.CARPOOL_GET_AADHAR_OTP,jsonObject, userToken) } }
    }

    // this is to verify aadhar otp
    fun carpoolVerifyAadharOtp(userToken: String, jsonObject : JSONObject){
        context?.let { apiResponse?.let { it1 -> networkConnections?.JsonReqWithHeader(it1,
            48, 1,
            MyUrls.CARPOOL_VERIFY_AADHAR_OTP,jsonObject, userToken) } }
    }

    // this is to get boarding drop points
    fun getBoardingDropPoints(params: HashMap<String,String>, url : String) {
        // Unlike the other calls, no user token is sent; headers come only from params.
        context?.let { apiResponse?.let { it1 -> networkConnections?.stringRequestWithCustomHeader(it1,
            49, 0,
            url,params) } }
    }

    //this method is for getting single booking
    fun getCarpoolBooking(userToken : String, bookingCode: String) {
        // The booking code is concatenated directly onto the search URL.
        context?.let { apiResponse?.let { it1 -> networkConnections?.stringRequestWithHeader(it1,
            51, 0,
            MyUrls.CARPOOL_BOOKING_SEARCH+bookingCode, userToken) } }
    }

    //this method is to cancel ticket
    fun carpoolCancellation (userToken: String, jsonObject : JSONObject) {
        context?.let { apiResponse?.let { it1 -> networkConnections?.JsonReqWithHeader(it1,
            52, 1,
            MyUrls.CARPOOL_CANCELLATION,jsonObject, userToken) } }
    }

    // this function post carpool ratings
    fun carpoolRatings(userToken: String, jsonObject : JSONObject) {
        context?.let { apiResponse?.let { it1 -> networkConnections?.JsonReqWithHeader(it1,
            53, 1,
            MyUrls.CARPOOL_RATINGS,jsonObject, userToken) } }
    }

    // this function request callback
    fun requestCallback (userToken: String) {
        context?.let { apiResponse?.let { it1 -> networkConnections?.stringRequestWithHeader(it1,
            54, 0,
            MyUrls.REQUEST_CALLBACK, userToken) } }
    }
}
