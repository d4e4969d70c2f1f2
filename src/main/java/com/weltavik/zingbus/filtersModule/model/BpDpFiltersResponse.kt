/*
 * Gson-mapped response holding a list of filtering stations and a status code kept as text.
 */
package com.weltavik.zingbus.filtersModule.model

import com.google.gson.annotations.SerializedName

data class BpDpFiltersResponse (
    @SerializedName("stations"    ) val stations    : ArrayList<FilteringStation>,
    @SerializedName("statusCode"  ) val statusCode  : String
)
