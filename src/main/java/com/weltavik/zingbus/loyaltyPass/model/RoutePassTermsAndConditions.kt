package com.weltavik.zingbus.loyaltyPass.model

/**
 * A titled group of terms lines. Both fields are mutable and non-null.
 */
data class RoutePassTermsAndConditions(
    var title: String,
    var list: ArrayList<String>
) {
    // callers that build the lines as a MutableList, or name them data
    constructor(title: String, data: MutableList<String>) : this(title, data as? ArrayList<String> ?: ArrayList(data))
}
