/*
 * Models a purchase-history response that Gson decodes by its SerializedName keys into a status
 * code and a list of purchased cards.
 */
package com.weltavik.zingbus.earlyAccessCard.model

import com.google.gson.annotations.SerializedName

data class EacPurchaseHistory(
    @SerializedName("data") val data: List<Data>?,
    @SerializedName("statusCode") val statusCode: String?
) {
    /**
     * Every field is nullable because Gson leaves keys that are missing from the JSON as null.
     */
    data class Data(
        @SerializedName("_id") val _id: String?,
        @SerializedName("cardName") val cardName: String?,
        @SerializedName("purchaseDate") val purchaseDate: Long?,
        @SerializedName("cardPrice") val cardPrice: Int?,
        @SerializedName("status") val status: String?,
        @SerializedName("expireOn") val expireOn: Long?
    )
}
