package com.weltavik.zingbus.loyaltyPass.model

/**
 * A titled group of terms lines. Both fields are mutable and non-null.
 */
data class RoutePassTermsAndConditions(
    var title: String,
    var list: ArrayList<String>
)
