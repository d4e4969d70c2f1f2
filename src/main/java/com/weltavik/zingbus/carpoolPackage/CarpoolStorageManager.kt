/*
 * Keeps one carpool trip in shared preferences as Gson JSON under a single fixed key and reads it
 * back, so each storeTrip replaces the trip saved before it.
 */
package com.weltavik.zingbus.carpoolPackage

import com.google.gson.Gson
import com.weltavik.zingbus.Zingbus
import com.weltavik.zingbus.carpoolPackage.model.CarpoolTripModel
import com.weltavik.zingbus.storage.SharedPreferencesManager

class CarpoolStorageManager {
    /**
     * Taken from the application context, so the stored trip does not depend on any Activity.
     */
    private var sharedPreferencesManager : SharedPreferencesManager ?= null
    var gson : Gson ? = null
    val CARPOOL_TRIP = "CARPOOL_TRIP"
    init {
        sharedPreferencesManager = SharedPreferencesManager.getInstance(Zingbus.getZingBusAppContext())
        if (gson == null) {
            gson = Gson()
        }

    }

    // to store trip details in shared preferences as json
    fun storeTrip(value : CarpoolTripModel) {
        val jsonFormat = gson?.toJson(value)

        sharedPreferencesManager?.saveStringValue(CARPOOL_TRIP, jsonFormat)
    }

    // to get trip details
    fun getTrip() : CarpoolTripModel? {
        val gsonData = sharedPreferencesManager?.getStringValue(CARPOOL_TRIP, "")
        // Gson rebuilds the model from the JSON written by storeTrip.
        return gson?.fromJson(gsonData, CarpoolTripModel::class.java)
    }

    fun CarpoolStorageManager() {}
}
