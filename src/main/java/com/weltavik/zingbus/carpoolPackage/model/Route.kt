package com.weltavik.zingbus.carpoolPackage.model

/**
 * Every field, isChecked included, feeds equals and hashCode, so toggling isChecked while stored
 * in a HashSet loses the entry.
 */
data class Route(
    var stationName: String,
    var stationAddress: String,
    var stationCoordinates: StationCoordinates,
    var cityName: String,
    var stateName: String,
    var expectedReachingTime: Long,
    var kmsFromStart: Int,
    var cityGroupId: String,
    var _id: String, //station city combination id in database,
    var cityId: String, //individual city id,
    var isChecked: Boolean, //did person checked checkbox,
    var distanceText: String, //if any constraint is in distances to stations in the city eg. within 10 kms
    var seatsAvailable: Int,
)
