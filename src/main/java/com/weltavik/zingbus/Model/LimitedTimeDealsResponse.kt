/*
 * Gson fills these nested data classes from a limited-time deals JSON response. The top level
 * holds a status code and a data object. That object wraps the special coupon details: banner
 * images, description, applicability flag, timer and a coupon. The coupon carries its code, value
 * and maximum discount.
 */
package com.weltavik.zingbus.Model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null for callers
 * to check.
 */
data class LimitedTimeDealsResponse(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("statusCode")
    val statusCode: String?
) {
    data class Data(
        @SerializedName("specialCouponDetails")
        val specialCouponDetails: SpecialCouponDetails?
    ) {
        data class SpecialCouponDetails(
            @SerializedName("bgBannerImage")
            val bgBannerImage: String?,
            @SerializedName("tripsPageBgBannerImage")
            val tripsPageBgBannerImage: String?,
            @SerializedName("couponDetails")
            val couponDetails: CouponDetails?,
            @SerializedName("description")
            val description: String?,
            @SerializedName("isApplicable")
            val isApplicable: Boolean?,
            @SerializedName("timer")
            val timer: Int?
        ) {
            data class CouponDetails(
                @SerializedName("couponCode")
                val couponCode: String?,
                @SerializedName("couponValue")
                val couponValue: Int?,
                @SerializedName("maxDiscount")
                val maxDiscount: Int?
            )
        }
    }
}
