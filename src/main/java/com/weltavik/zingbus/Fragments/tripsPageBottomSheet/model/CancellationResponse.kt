/*
 * Holds parsed policy details in source order, together with their itemsArr strings.
 */
package com.weltavik.zingbus.Fragments.tripsPageBottomSheet.model

data class CancellationResponse (
        var details : ArrayList<Detail>,
        var itemsArr : ArrayList<String>

)
