/*
 * Models an offers response as a list of Data entries plus details and statusCode strings. Data
 * and its nested Specification implement Serializable, but the outer response does not.
 */
package com.weltavik.zingbus.Model

import java.io.Serializable
import java.util.ArrayList

data class AllOffersResponse(
    val data: ArrayList<Data>,
    val details: String,
    val statusCode: String
) {
    data class Data(
        val _id: String,
        val category: String,
        val code: String?,
        val isConditionalOffer: Boolean,
        val sameSearchCount: Int,
        val description: String,
        val endDate: String,
        val labelInfo: String?,
        val offerTag: String,
        val priority: Int,
        val specification: ArrayList<Specification>,
        val title: String,
        val type: String
    ) :Serializable{
        data class Specification(
            val body: String,
            val title: String
        ) :Serializable
    }
}
