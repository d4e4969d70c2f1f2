/*
 * Gson model for one rule: a cancellation percentage, a separate prime percentage, and a from/to
 * time window held as Long values.
 */
package com.weltavik.zingbus.Fragments.tripsPageBottomSheet.model

import com.google.gson.annotations.SerializedName

data class Rule (
		@SerializedName("cancellationPercentage") val cancellationPercentage : Int,
		@SerializedName("primeCancellationPercentage") val primeCancellationPercentage : Int,
		@SerializedName("fromCancellationTime") val fromCancellationTime : Long,
		@SerializedName("toCancellationTime") val toCancellationTime : Long

)
