package com.weltavik.zingbus.carpoolPackage.model

//model for zingpoolTripSeatCombinations data class
data class ZingpoolTripSeatManagementCombinations(
    var _id: String,
    var seatsAvailable: Int
)
