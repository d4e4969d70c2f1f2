/*
 * Keeps one EarlyAccessCard in shared preferences as a JSON string under a single fixed key. Gson
 * turns the card into JSON when it is stored and back into an object when it is read. Each
 * instance gets the preferences manager from the app context when it is built.
 */
package com.weltavik.zingbus.earlyAccessCard.storage

import com.google.gson.Gson
import com.weltavik.zingbus.Zingbus
import com.weltavik.zingbus.earlyAccessCard.model.EarlyAccessCard
import com.weltavik.zingbus.storage.SharedPreferencesManager

class EacStorage {
    private val eac = "eac"
    var gson: Gson? = Gson()
    private var sharedPreferencesManager: SharedPreferencesManager? = null

    init {
        sharedPreferencesManager = SharedPreferencesManager.getInstance(Zingbus.getZingBusAppContext())
        if (gson == null) {
            gson = Gson()
        }
    }
    fun storeEac(value: EarlyAccessCard?) {
        sharedPreferencesManager?.saveStringValue(eac, gson?.toJson(value))
    }
    fun getEac(): EarlyAccessCard? {
        return gson?.fromJson(sharedPreferencesManager?.getStringValue(eac, ""), EarlyAccessCard::class.java)
    }

}
