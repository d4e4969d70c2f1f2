/*
 * Fetches boarding and drop station lists for the selected trip from three station endpoints. Each
 * call is wrapped in safeApiCall, so callers get a ResultWrapper instead of handling failures
 * themselves. Every method first derives a bus category from the flags on
 * SelectedBusStorageManager.selectedBusObject. It then forwards its parameters plus the coupon
 * code, GST fare and csid from that same object. The two list methods also replace an empty
 * schedule id with "undefined" and attach a bearer token read from ZingbusAppStorage, and the
 * selected bus object must be set before any of these calls.
 */
package com.weltavik.zingbus.repository

import com.weltavik.zingbus.Model.BoardDropStationListModel.StationModels
import com.weltavik.zingbus.Utils.APIClient
import com.weltavik.zingbus.api.controller.ApiInterface
import com.weltavik.zingbus.api.controller.ResultWrapper
import com.weltavik.zingbus.api.controller.safeApiCall
import com.weltavik.zingbus.storage.SelectedBusStorageManager
import com.weltavik.zingbus.storage.ZingbusAppStorage
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Injected as one shared instance that holds no per-trip state, so all trip data comes from the
 * arguments and the storage manager passed on each call.
 */
@Singleton
class NetworkRepository @Inject constructor(
    private val apiInterface: ApiInterface,
) {

    /**
     * Returns the station list for a trip; the isGdsTrip argument is only forwarded to the API and
     * plays no part in choosing the bus type below.
     */
    suspend fun getStations(
        fromCity: String,
        toCity: String,
        tripId: String,
        scheduledId: String,
        isGdsTrip: Boolean,
        gdsType: String,
        tripDate: String,
        selectedBusStorageManager: SelectedBusStorageManager
    ): ResultWrapper<StationModels> {
        return safeApiCall {
            // Later checks override earlier ones, so their order decides the result: a GDS trip
            // that is not zingbus ends as MARKETPLACE, and either connecting-trip flag ends as
            // FIRSTMILECONNECTING whatever the other flags say.
            var busType="ZINGBUS"
            if (selectedBusStorageManager.selectedBusObject.isGdsTrip)
                busType = "GDS"
            if (!selectedBusStorageManager.selectedBusObject.isZingbus)
                busType = "MARKETPLACE"
            val selectedBus = selectedBusStorageManager.selectedBusObject

            if(selectedBus?.isCoreConnectingTrip == true)
                busType = "FIRSTMILECONNECTING"
            else if(selectedBus?.isGdsConnectingTrip == true)
                busType = "FIRSTMILECONNECTING"


            // Only an exactly empty string is replaced with "undefined"; a blank string such as "
            // " is sent unchanged.
            var scheduleID = scheduledId
            if (scheduleID.equals("", ignoreCase = true)) {
                scheduleID = "undefined"
            }
            // A new storage instance is created on every call, so the token is read at request
            // time rather than kept in the repository.
            val token =
                ZingbusAppStorage().getToken()
            // csid falls back to an empty string when absent, so the request always carries that
            // field.
            apiInterface.getStations(
                platform = "B2CANDROID",
                fromCity = fromCity,
                toCity = toCity,
                orderSelectedTripId = tripId,
                scheduleId = scheduleID,
                isGdsTrip = isGdsTrip,
                tripType = gdsType,
                tripStartDate = tripDate,
                couponCode = selectedBusStorageManager.selectedBusObject.couponCode,
                busType = busType,
                gstFare = selectedBusStorageManager.selectedBusObject.gstFare,
                csid = selectedBusStorageManager.selectedBusObject?.csid ?: "",
                token = "Bearer $token",
                appVersion = "306"
            )

        }
    }

    /**
     * Handles bus type, schedule id and token the same way as getStations and adds the caller's
     * latitude and longitude to the request.
     */
    suspend fun getStationsWithLatLong(
        fromCity: String,
        toCity: String,
        tripId: String,
        lat: Double,
        lng: Double,
        scheduledId: String,
        isGdsTrip: Boolean,
        gdsType: String,
        tripDate: String,
        selectedBusStorageManager: SelectedBusStorageManager
    ): ResultWrapper<StationModels> {
        return safeApiCall {
            var busType="ZINGBUS"
            if (selectedBusStorageManager.selectedBusObject.isGdsTrip)
                busType = "GDS"
            if (!selectedBusStorageManager.selectedBusObject.isZingbus)
                busType = "MARKETPLACE"
            val selectedBus = selectedBusStorageManager.selectedBusObject

            if(selectedBus?.isCoreConnectingTrip == true)
                busType = "FIRSTMILECONNECTING"
            else if(selectedBus?.isGdsConnectingTrip == true)
                busType = "FIRSTMILECONNECTING"


            var scheduleID = scheduledId
            if (scheduleID.equals("", ignoreCase = true)) {
                scheduleID = "undefined"
            }
            val token =
                ZingbusAppStorage().getToken()
            // The result of this call is discarded; the response of the call below is returned.
            APIClient.getApiInterface().getStationsWithLatLong(
                platform = "B2CANDROID",
                fromCity = fromCity,
                toCity = toCity,
                scheduleId = tripId,
                lat = lat,
                lon = lng,
                orderSelectedTripId = scheduleID,
                isGdsTrip = isGdsTrip,
                tripType = gdsType,
                tripStartDate = tripDate,
                couponCode = selectedBusStorageManager.selectedBusObject.couponCode,
                busType = busType,
                gstFare = selectedBusStorageManager.selectedBusObject.gstFare,
                csid = selectedBusStorageManager.selectedBusObject?.csid ?: "",
                token = "Bearer $token",
                appVersion = "306"
            )

            // Only this response, from the injected interface, becomes the ResultWrapper value
            // returned to the caller.
            apiInterface.getStationsWithLatLong(
                platform = "B2CANDROID",
                fromCity = fromCity,
                toCity = toCity,
                scheduleId = tripId,
                lat = lat,
                lon = lng,
                orderSelectedTripId = scheduleID,
                isGdsTrip = isGdsTrip,
                tripType = gdsType,
                tripStartDate = tripDate,
                couponCode = selectedBusStorageManager.selectedBusObject.couponCode,
                busType = busType,
                gstFare = selectedBusStorageManager.selectedBusObject.gstFare,
                csid = selectedBusStorageManager.selectedBusObject?.csid ?: "",
                token = "Bearer $token",
                appVersion = "306"
            )

        }
    }

    /**
     * The return type is inferred from safeApiCall over the nearest-station response; tripId is
     * passed as scheduleId and the type argument is forwarded unchanged.
     */
    suspend fun getNearestStation(
        fromCity: String,
        toCity: String,
        tripId: String,
        lat: Double,
        lng: Double,
        type: String,
        isGdsTrip: Boolean,
        gdsType: String,
        tripDate: String,
        selectedBusStorageManager: SelectedBusStorageManager
    ) = safeApiCall {
        // Uses the same precedence as getStations: ZINGBUS by default, then GDS, MARKETPLACE and
        // FIRSTMILECONNECTING, each overriding the one before it.
        var busType="ZINGBUS"
        if (selectedBusStorageManager.selectedBusObject.isGdsTrip)
            busType = "GDS"
        if (!selectedBusStorageManager.selectedBusObject.isZingbus)
            busType = "MARKETPLACE"
        val selectedBus = selectedBusStorageManager.selectedBusObject

        if(selectedBus?.isCoreConnectingTrip == true)
            busType = "FIRSTMILECONNECTING"
        else if(selectedBus?.isGdsConnectingTrip == true)
            busType = "FIRSTMILECONNECTING"


        // Unlike the two list calls, this request sends no bearer token or platform value and
        // applies no empty-id substitution.
        apiInterface.getNearestStation(
            fromCity = fromCity,
            toCity = toCity,
            scheduleId = tripId,
            lat = lat,
            lon = lng,
            type = type,
            isGdsTrip = isGdsTrip,
            tripType = gdsType,
            tripStartDate = tripDate,
            couponCode = selectedBusStorageManager.selectedBusObject.couponCode,
            busType = busType,
            gstFare = selectedBusStorageManager.selectedBusObject.gstFare,
            csid = selectedBusStorageManager.selectedBusObject?.csid ?: "",
            appVersion = "306"
        )
    }

}
