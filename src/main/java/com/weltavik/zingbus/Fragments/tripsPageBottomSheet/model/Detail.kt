/*
 * Gson model that pairs a Conditions object with the list of Rule entries read from JSON.
 */
package com.weltavik.zingbus.Fragments.tripsPageBottomSheet.model

import com.google.gson.annotations.SerializedName

data class Detail (
		@SerializedName("conditions") val conditions : Conditions,
		@SerializedName("rule") val rule : List<Rule>
)
