/*
 * SerializedName lets Gson map the same JSON keys; CancellationParser builds these values by hand.
 */
package com.weltavik.zingbus.Fragments.tripsPageBottomSheet.model

import com.google.gson.annotations.SerializedName

data class Conditions (

    @SerializedName("maxCancellationAllowed")
    val maxCancellationAllowed: Int,
    @SerializedName("thresholdTime")
    val thresholdTime: Long


)
