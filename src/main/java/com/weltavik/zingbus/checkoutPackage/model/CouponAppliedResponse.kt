/*
 * Bundles a coupon response payload with its coupon type and event count.
 */
package com.weltavik.zingbus.checkoutPackage.model

import com.weltavik.zingbus.NetworkConnect.ArgumentData

data class CouponAppliedResponse(
    var response: ArgumentData,
    var coupon_type: String,
    var events: Int
)
