/*
 * Holds one coupon's terms as Gson reads them from JSON, with each property bound to the key in
 * its SerializedName annotation. It is Parcelable, so it can be passed between Android components
 * in an Intent or Bundle.
 */
package com.weltavik.zingbus.Model.BoardDropStationListModel

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable, so a key missing from the JSON leaves that field null; callers must
 * null-check before using it.
 */
@Parcelize
data class Coupon(
    @SerializedName("isApplicableWithZingCash")
    val isApplicableWithZingCash: Boolean?,
    @SerializedName("totalCouponZingcashCapping")
    val totalCouponZingcashCapping: Int?,
    @SerializedName("couponCode")
    val couponCode: String?,
    @SerializedName("couponValue")
    val couponValue: Int?,
    @SerializedName("isSeatLevel")
    val isSeatLevel: Boolean?,
    @SerializedName("maxDiscount")
    val maxDiscount: Int?,
    @SerializedName("percentDiscount")
    val percentDiscount: Int?,
    @SerializedName("percentDiscout")
    val percentDiscout: Int?,
    @SerializedName("type")
    val type: String?
) : Parcelable
