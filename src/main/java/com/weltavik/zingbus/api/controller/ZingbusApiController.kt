/*
 * Builds request addresses for the bus-booking backend and hands each one, usually with the user's
 * token, to NetworkConnections, which reports the outcome to the caller's ApiResponse. A caller
 * constructs the controller with a context and a listener, then calls one method per request. The
 * fixed number each method passes lets a single listener tell the responses apart. The only state
 * the methods share is the NetworkConnections instance made in init, which every method checks
 * before sending. Query strings are built by plain concatenation onto MyUrls prefixes, and only
 * city names are run through Uri.encode.
 */
package com.weltavik.zingbus.api.controller

import android.content.Context
import android.net.Uri
import com.android.volley.Request
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.NetworkConnect.NetworkConnections
import com.weltavik.zingbus.Utils.MyUrls
import org.json.JSONObject

/**
 * Each method sends one request through NetworkConnections and passes its own fixed number with
 * it. Results go to apiResponse. String requests here always pass Request.Method.GET, and
 * JSON-body requests always pass Request.Method.POST.
 */
class ZingbusApiController(var context: Context?, var apiResponse: ApiResponse?) {

    /**
     * Stays null when the controller is built with a null context. It is created only in init, so
     * assigning context afterwards does not create it, and every request method then returns
     * without sending anything.
     */
    private var networkConnections: NetworkConnections? = null

    init {
        if (context != null) {
            networkConnections = NetworkConnections(context)
        }
    }

    /**
     * Sends url exactly as given, so the caller must supply the full address including any query
     * string.
     */
    fun getTripSearchData(userToken: String, url: String){
        // Every method opens with this same three-part check. A missing context, listener or
        // connection makes the call a silent no-op, so nothing is reported to apiResponse in that
        // case.
        if (context == null || apiResponse == null || networkConnections == null) return
        networkConnections!!.stringRequestWithHeader(apiResponse!!, 16, Request.Method.GET, url, userToken)

    }

    fun getPass(userToken: String,fromCityId: String,toCityId: String){
        if (context == null || apiResponse == null || networkConnections == null) return
        // For fromCityId "12" and toCityId "34", this appends
        // "fromCityId=12&toCityId=34&demandSource=B2CANDROID" to MyUrls.GET_PASS. The IDs are
        // inserted without encoding, so they must already be URL-safe.
        val otherUserUrl = MyUrls.GET_PASS+"fromCityId="+fromCityId+"&toCityId="+toCityId+"&demandSource=B2CANDROID"
        networkConnections!!.stringRequestWithHeader(apiResponse!!,84,Request.Method.GET,otherUserUrl,userToken)
    }

    fun getEacCard(userToken: String,earlyAccessCardStoreId: String) {
        if (context == null || apiResponse == null || networkConnections == null) return
        // The store ID is appended directly to MyUrls.GET_EAC_CARD with no separator or key added,
        // so the ID follows whatever that prefix ends with.
        val eacCardUrl = MyUrls.GET_EAC_CARD+earlyAccessCardStoreId
        networkConnections!!.stringRequestWithHeader(apiResponse!!,93,Request.Method.GET,eacCardUrl,userToken)
    }

    fun getCityObject(userToken: String,fromCityId: String,toCityId: String){
        if (context == null || apiResponse == null || networkConnections == null) return
        // Uses the same query shape as getPass but sends it to MyUrls.GET_CITY_OBJECT. It is
        // answered under its own number, so a listener handling both can distinguish the two
        // responses.
        val cityObjectUrl = MyUrls.GET_CITY_OBJECT + "fromCityId=" + fromCityId + "&toCityId=" + toCityId + "&demandSource=B2CANDROID"
        networkConnections!!.stringRequestWithHeader(apiResponse!!,85,Request.Method.GET,cityObjectUrl,userToken)
    }

    fun getValueBusSearchData(userToken: String, url: String){
        if (context == null || apiResponse == null || networkConnections == null) return
        networkConnections!!.stringRequestWithHeader(apiResponse!!, 60, Request.Method.GET, url, userToken)
    }

    fun getBottomSheetApiData(userToken: String,tripId: String,serviceId: String,loungeId: String,fromCityId: String,
                              toCityId: String,tripDate: String,gdsName: String,inventoryType: String,fromCityName: String,
                              toCityName: String,isZingPrimeUser: Boolean,csid: String) {
        if (context == null || apiResponse == null || networkConnections == null) return
        // Only fromCityName and toCityName pass through Uri.encode; for example, "New Delhi"
        // becomes "New%20Delhi". The other values go in raw, and isZingPrimeUser is written as
        // "true" or "false" by string concatenation.
        val defaultBottomSheetUrl = MyUrls.AMENITIES_ALL +
                "tripId=" + tripId + "&serviceId=" + serviceId + "&loungeId=" + loungeId + "&fromCityId=" + fromCityId + "&toCityId=" + toCityId +
                "&tripDate="+tripDate+"&gdsName=" + gdsName + "&inventoryType=" + inventoryType + "&fromCityName=" + Uri.encode(fromCityName) + "&toCityName=" + Uri.encode(toCityName)+
                "&isZingPrimeUser=" + isZingPrimeUser +"&csid="+csid

        networkConnections!!.stringRequestWithHeader(apiResponse!!, 71, Request.Method.GET, defaultBottomSheetUrl, userToken)
    }

    fun hitCitiesDetailsApi(userToken: String,jsonObject: JSONObject) {
        if (context == null || apiResponse == null || networkConnections == null) return
        networkConnections!!.JsonReqWithHeader(apiResponse!!, 68, Request.Method.POST, MyUrls.CITIES_DETAILS,jsonObject, userToken)
    }


    fun hitRatingValidation(userToken: String,jsonObject: JSONObject) {
        if (context == null || apiResponse == null || networkConnections == null) return
        networkConnections!!.JsonReqWithHeader(apiResponse!!, 59, Request.Method.POST, MyUrls.RATING_VALIDATION,jsonObject, userToken)
    }

    fun hitRatingsApi(userToken: String) {
        if (context == null || apiResponse == null || networkConnections == null) return
        networkConnections!!.stringRequestWithHeader(apiResponse!!, 17, Request.Method.GET, MyUrls.GET_RATINGS, userToken)
    }

    fun submitRatings(userToken: String,jsonObject: JSONObject) {
        if (context == null || apiResponse == null || networkConnections == null) return
        networkConnections!!.JsonReqWithHeader(apiResponse!!, 18, Request.Method.POST, MyUrls.SUBMIT_RATINGS,jsonObject, userToken)
    }

    fun carpoolRedirection(userToken: String,jsonObject: JSONObject){
        if (context == null || apiResponse == null || networkConnections == null) return
        networkConnections!!.JsonReqWithHeader(apiResponse!!, 50, Request.Method.POST, MyUrls.CARPOOL_REDIRECTION,jsonObject, userToken)
    }

    fun notificationValidationApi(userToken: String,jsonObject: JSONObject) {
        if (context == null || apiResponse == null || networkConnections == null) return
        networkConnections!!.JsonReqWithHeader(apiResponse!!, 19, Request.Method.POST, MyUrls.NOTIFICATION_VALIDATION,jsonObject, userToken)
    }

    /**
     * Takes url before userToken, the reverse of getTripSearchData and getValueBusSearchData.
     * Swapped arguments would still compile but would send the token as the address.
     */
    fun checkoutInitialApi(url: String,userToken: String) {
        if (context == null || apiResponse == null || networkConnections == null) return
        networkConnections!!.stringRequestWithHeader(apiResponse!!, 20, Request.Method.GET, url,userToken)

    }

    fun hitWhatsNewUrl(userToken: String) {
        if (context == null || apiResponse == null || networkConnections == null) return
        networkConnections!!.stringRequestWithHeader(apiResponse!!, 37, Request.Method.GET, MyUrls.WHATS_NEW,userToken)

    }

    fun cancellationSurvey(userToken: String,jsonObject: JSONObject) {
        if (context == null || apiResponse == null || networkConnections == null) return
        networkConnections!!.JsonReqWithHeader(apiResponse!!, 38, Request.Method.POST, MyUrls.CANCELLATION_SURVEY,jsonObject,userToken)

    }

    fun getBookingCount(userToken: String) {
        if (context == null || apiResponse == null || networkConnections == null) return
        networkConnections!!.stringRequestWithHeader(apiResponse!!, 64, Request.Method.GET, MyUrls.BOOKING_COUNT,userToken)

    }

    fun getBpDpList(userToken: String,jsonObject: JSONObject) {
        if (context == null || apiResponse == null || networkConnections == null) return
        networkConnections!!.JsonReqWithHeader(apiResponse!!, 40, Request.Method.POST, MyUrls.GET_BP_DP_POINTS,jsonObject, userToken)

    }

    fun changeBpDpPoints(userToken: String,jsonObject: JSONObject) {
        if (context == null || apiResponse == null || networkConnections == null) return
        networkConnections!!.JsonReqWithHeader(apiResponse!!, 41, Request.Method.POST, MyUrls.CHANGE_BP_DP_POINTS,jsonObject, userToken)

    }

    fun claimGaruntee(userToken: String,jsonObject: JSONObject) {
        if (context == null || apiResponse == null || networkConnections == null) return
        networkConnections!!.JsonReqWithHeader(apiResponse!!, 57, Request.Method.POST, MyUrls.CLAIM_GARUNTEE,jsonObject,userToken)

    }

    fun hitUserVariablesUrl(userToken: String) {
        if (context == null || apiResponse == null || networkConnections == null) return
        networkConnections!!.stringRequestWithHeader(apiResponse!!, 39, Request.Method.GET, MyUrls.USER_VARIABLES,userToken)

    }

    fun hitZingbusOfferingsDetailsPage(userToken: String,offeringsType: String) {
        if (context == null || apiResponse == null || networkConnections == null) return
        // offeringsType is appended straight onto MyUrls.ZINGBUS_OFFERINGS_DETAILS_PAGE with no
        // key and no encoding.
        networkConnections!!.stringRequestWithHeader(apiResponse!!, 70, Request.Method.GET, MyUrls.ZINGBUS_OFFERINGS_DETAILS_PAGE + offeringsType,userToken)

    }

    fun fetchBooking(userToken: String,bookingCollection: String,pnr: String) {
        if (context == null || apiResponse == null || networkConnections == null) return
        // The address is MyUrls.FETCH_BOOKING, then bookingCollection, then "&pnr=" and the pnr.
        // For bookingCollection "abc" and pnr "X1", the tail is "abc&pnr=X1", so the collection
        // value follows whatever the prefix ends with.
        networkConnections!!.stringRequestWithHeader(apiResponse!!, 56, Request.Method.GET, MyUrls.FETCH_BOOKING + bookingCollection + "&pnr=" + pnr,userToken)

    }

    /**
     * This is the only method that takes a headers map instead of a user token. The map is passed
     * as given to stringRequestWithCustomHeader, so any header the server needs must already be in
     * it.
     */
    fun fetchAfterBooking(bookingCollection: String,pnr: String,headers : HashMap<String,String>) {
        if (context == null || apiResponse == null || networkConnections == null) return
        // Uses the same collection-and-pnr tail as fetchBooking, plus "&demandSource=B2CANDROID",
        // but against MyUrls.AFTER_BOOKING.
        val fetchAfterBookingUrl = MyUrls.AFTER_BOOKING + bookingCollection + "&pnr=" + pnr + "&demandSource=B2CANDROID"

        networkConnections!!.stringRequestWithCustomHeader(apiResponse!!, 62, Request.Method.GET, fetchAfterBookingUrl, headers)

    }

    fun hitMarketplaceConnectionsApi(userToken: String) {
        if (context == null || apiResponse == null || networkConnections == null) return
        networkConnections!!.stringRequestWithHeader(apiResponse!!, 66, Request.Method.GET, MyUrls.MARKETPLACE_CONNECTION,userToken)

    }

    fun cabBooking(userToken: String,jsonObject: JSONObject) {
        if (context == null || apiResponse == null || networkConnections == null) return
        networkConnections!!.JsonReqWithHeader(apiResponse!!, 69, Request.Method.POST, MyUrls.CAB_BOOKING,jsonObject,userToken)

    }

    fun homePickupDistance(userToken: String,jsonObject: JSONObject) {
        if (context == null || apiResponse == null || networkConnections == null) return
        networkConnections!!.JsonReqWithHeader(apiResponse!!, 77, Request.Method.POST, MyUrls.HOME_PICKUP_DISTANCE,jsonObject,userToken)

    }

    fun homePickupCheckout(userToken: String,jsonObject: JSONObject) {
        if (context == null || apiResponse == null || networkConnections == null) return
        networkConnections!!.JsonReqWithHeader(apiResponse!!, 78, Request.Method.POST, MyUrls.HOME_PICKUP_CHECKOUT,jsonObject,userToken)

    }

    fun homePickupBooking(userToken: String,jsonObject: JSONObject) {
        if (context == null || apiResponse == null || networkConnections == null) return
        networkConnections!!.JsonReqWithHeader(apiResponse!!, 79, Request.Method.POST, MyUrls.HOME_PICKUP_BOOKING,jsonObject,userToken)

    }

    fun limitedTimeDeals(userToken: String,lastMinuteCouponCode: String) {
        if (context == null || apiResponse == null || networkConnections == null) return
        // lastMinuteCouponCode is appended raw to MyUrls.LIMITED_TIME_DEALS, so a code containing
        // reserved URL characters is not escaped here.
        networkConnections!!.stringRequestWithHeader(apiResponse!!, 72, Request.Method.GET, MyUrls.LIMITED_TIME_DEALS + lastMinuteCouponCode,userToken)

    }

    fun searchFilters(userToken: String,fromCity: String,toCity: String,
                      tripDate: String,type: String) {
        if (context == null || apiResponse == null || networkConnections == null) return
        // The first parameter is added with a leading "&", so MyUrls.SEARCH_FILTERS supplies
        // whatever comes before it. City names are encoded while tripDate and type go in raw. For
        // "Pune" to "Goa" with type "x", the tail reads
        // "&fromCity=Pune&toCity=Goa&tripDate=...&type=x&demandSource=B2CANDROID".
        val searchFiltersUrl = MyUrls.SEARCH_FILTERS + "&fromCity=" + Uri.encode(fromCity) +
                "&toCity=" + Uri.encode(toCity) + "&tripDate=" + tripDate + "&type=" + type + "&demandSource=B2CANDROID"

        networkConnections!!.stringRequestWithHeader(apiResponse!!, 73, Request.Method.GET,searchFiltersUrl, userToken)

    }

    fun hitReferralInvite(userToken: String) {
        if (context == null || apiResponse == null || networkConnections == null) return
        networkConnections!!.stringRequestWithHeader(apiResponse!!, 83, Request.Method.GET, MyUrls.REFERRAL_INVITE, userToken)

    }

    fun getUpComingTrip(userToken: String) {
        if (context == null || apiResponse == null || networkConnections == null) return
        networkConnections!!.stringRequestWithHeader(apiResponse!!, 89, Request.Method.GET, MyUrls.UPCOMING_TRIP,userToken)

    }

    /**
     * This is the only request here sent through stringRequestWithOutToken and it takes no
     * arguments at all. It still keeps the same guard on context, listener and connection, so a
     * controller built with a null context never sends it.
     */
    fun getOffBeatsPlaces() {
        if (context == null || apiResponse == null || networkConnections == null) return
        networkConnections!!.stringRequestWithOutToken(apiResponse!!,86, Request.Method.GET,MyUrls.OFF_BEAT_PLACES)
    }



}
