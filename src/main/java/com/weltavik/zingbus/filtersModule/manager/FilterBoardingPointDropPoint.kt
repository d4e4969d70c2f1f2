/*
 * Pairs a mutable list of filtering stations with a free-form type string.
 */
package com.weltavik.zingbus.filtersModule.manager

import com.weltavik.zingbus.filtersModule.model.FilteringStation

data class FilterBoardingPointDropPoint(
    var list: ArrayList<FilteringStation>,
    var type: String
)
