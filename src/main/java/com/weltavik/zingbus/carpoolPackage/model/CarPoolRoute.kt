/*
 * Describes one route station with address, expected reaching time, kilometres from start and
 * coordinates.
 */
package com.weltavik.zingbus.carpoolPackage.model

import java.io.Serializable

/**
 * A plain class rather than a data class, so equality is by identity.
 */
class CarPoolRoute(
    var stationName: String,
    var stationAddress: String,
    var cityName: String,
    var stateName: String,
    var expectedReachingTime: Long,
    var kmsFromStart: Int,
    var cityGroupId: String,
    var _id: String,
    var cityId: String,
    var lat: Double,
    var lng: Double
): Serializable
