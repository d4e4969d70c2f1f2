/*
 * Gson-mapped response for route pass purchases, holding a status code and a list of purchase
 * records; every field is nullable, so any JSON key may be absent.
 */
package com.weltavik.zingbus.loyaltyPass.model

import com.google.gson.annotations.SerializedName

data class RoutePassPurchaseResponse(
    @SerializedName("data") val data : List<Data>?,
    @SerializedName("statusCode") val statusCode : String?
) {
    /**
     * One purchase record; expiresOn and purchasedDate are kept as raw Long values.
     */
    data class Data(
        @SerializedName("expiresOn")    val expiresOn : Long?,
        @SerializedName("_id")  val id : String?,
        @SerializedName("name") val name : List<String>?,
        @SerializedName("paidAmount")   val paidAmount : Int?,
        @SerializedName("purchasedDate")    val purchasedDate : Long?,
        @SerializedName("status")   val status : String?
    )
}
