/*
 * Keeps one OffersModel in shared preferences under the key coupons_offer. It writes the model as
 * JSON with Gson and parses it back on read.
 */
package com.weltavik.zingbus.checkoutPackage.storage

import com.google.gson.Gson
import com.weltavik.zingbus.checkoutPackage.model.offersModel.OffersModel
import com.weltavik.zingbus.storage.SharedPreferencesManager

class CouponsStorage (
    var sharedPreferencesManager: SharedPreferencesManager?,
) {

    var gson: Gson = Gson()

    fun setOffersData(data: OffersModel?) {
        val data = gson.toJson(data)
        sharedPreferencesManager?.saveStringValue("coupons_offer", data)
    }

    fun getOffersData(): OffersModel? {
        val data = sharedPreferencesManager?.getStringValue("coupons_offer", null)
        // If nothing was saved or the manager is null, data is null and Gson returns null instead
        // of throwing.
        return gson.fromJson(data, OffersModel::class.java)
    }
}
