/*
 * Declares Retrofit endpoints that fetch the boarding and dropping stations of a trip and the
 * station nearest to a position. Each one is a suspend function, so callers run it from a
 * coroutine and get the response body parsed into StationModels or NearestStopStationModel.
 */
package com.weltavik.zingbus.api.controller

import com.weltavik.zingbus.Model.BoardDropStationListModel.NearestStopStationModel
import com.weltavik.zingbus.Model.BoardDropStationListModel.StationModels
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface ApiInterface {

    /**
     * Each argument becomes a query parameter under the name in its annotation. Retrofit leaves
     * out a query whose value is null, so isGdsTrip and baseFare disappear from the URL when they
     * are null. scheduleId and couponCode default to the literal text undefined.
     */
    @GET("search/bus/bp-dp/")
    suspend fun getStations(
        @Query("demandSource") platform: String,
        @Query("fromCityId") fromCity: String,
        @Query("toCityId") toCity: String,
        @Query("tripId") orderSelectedTripId: String,
        @Query("scheduleId") scheduleId: String = "undefined",
        @Query("isGdsTrip") isGdsTrip: Boolean?,
        @Query("gdsType") tripType: String,
        @Query("tripDate") tripStartDate: String,
        @Query("couponCode") couponCode: String = "undefined",
        @Query("tripInventoryType") busType: String,
        @Query("baseFare") gstFare:Int?,
        @Query("csid") csid: String,
        @Header("Authorization") token: String,
        @Header("androidappversion") appVersion:String
    ) : StationModels

    /**
     * Uses the same path and parameters as getStations and adds userLat and userLng. The two
     * coordinates are non-null doubles, so they are always sent.
     */
    @GET("search/bus/bp-dp/")
    suspend fun getStationsWithLatLong(
        @Query("demandSource") platform: String,
        @Query("fromCityId") fromCity: String,
        @Query("toCityId") toCity: String,
        @Query("tripId") orderSelectedTripId: String,
        @Query("userLat") lat : Double,
        @Query("userLng") lon : Double,
        @Query("scheduleId") scheduleId: String = "undefined",
        @Query("isGdsTrip") isGdsTrip: Boolean?,
        @Query("gdsType") tripType: String,
        @Query("tripDate") tripStartDate: String,
        @Query("couponCode") couponCode: String = "undefined",
        @Query("tripInventoryType") busType: String,
        @Query("baseFare") gstFare:Int?,
        @Query("csid") csid: String,
        @Header("Authorization") token: String,
        @Header("androidappversion") appVersion:String
    ) : StationModels


    /**
     * Unlike the two station calls, this call sends no Authorization header. Its scheduleId
     * argument goes out under the query name tripId.
     */
    @GET("search/nearest/station/")
    suspend fun getNearestStation(
        @Query("fromCity") fromCity: String,
        @Query("toCity") toCity: String,
        @Query("tripId") scheduleId: String,
        @Query("currentLat") lat: Double,
        @Query("currentLng") lon: Double,
        @Query("type") type: String,
        @Query("isGdsTrip") isGdsTrip: Boolean?,
        @Query("gdsType") tripType: String,
        @Query("tripDate") tripStartDate: String,
        @Query("couponCode") couponCode: String = "undefined",
        @Query("tripInventoryType") busType: String,
        @Query("baseFare") gstFare:Int?,
        @Query("csid") csid: String,
        @Header("androidappversion") appVersion:String
    ): NearestStopStationModel
}
