/*
 * Callbacks for a pass coupon sheet's host: a confirmed LoyaltyPass, purchase JSON that may throw
 * JSONException, and a skip.
 */
package com.weltavik.zingbus.loyaltyPass

import com.weltavik.zingbus.loyaltyPass.model.LoyaltyPass
import org.json.JSONException
import org.json.JSONObject

interface PassCouponBottomSheetInterface {
    fun isPassBuyConfirmed(loyaltyPass: LoyaltyPass)
    @Throws(JSONException::class)
    fun onPassPurchase(jsonObject: JSONObject)
    fun isSkipClicked()
}
