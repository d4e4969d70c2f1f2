/*
 * Saves one LoyaltyPass as JSON in shared preferences under a single fixed key and reads it back.
 * Each storePass call overwrites the value that getPass returns next.
 */
package com.weltavik.zingbus.loyaltyPass.storage

import com.google.gson.Gson
import com.weltavik.zingbus.Zingbus
import com.weltavik.zingbus.loyaltyPass.model.LoyaltyPass
import com.weltavik.zingbus.storage.SharedPreferencesManager

class LoyaltyPassStorage {
    private val loyaltyPass: String = "loyaltyPass"
    var gson: Gson? = Gson()
    private var sharedPreferencesManager: SharedPreferencesManager? = SharedPreferencesManager
        .getInstance(Zingbus.getZingBusAppContext())

    init {
        if (gson == null) {
            gson = Gson()
        }
    }
    fun storePass(value: LoyaltyPass) {
        val json: String? = gson?.toJson(value)
        sharedPreferencesManager?.saveStringValue(this.loyaltyPass, json)
    }
    fun getPass(): LoyaltyPass? {
        // If nothing has been stored, the read falls back to an empty string, which is passed to
        // Gson unchanged.
        val json = sharedPreferencesManager?.getStringValue(this.loyaltyPass, "")
        return gson?.fromJson(json, LoyaltyPass::class.java)
    }
}
