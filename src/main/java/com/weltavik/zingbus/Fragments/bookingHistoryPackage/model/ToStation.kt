/*
 * Holds one destination station's city and state identifiers and names, its address, coordinates,
 * expected reaching time and distance from start.
 */
package com.weltavik.zingbus.Fragments.bookingHistoryPackage.model

/**
 * As a data class, equals, hashCode and copy are generated from all ten constructor properties.
 */
data class ToStation(
    val cityGroupId: String,
    val cityId: String,
    val cityName: String,
    val expectedReachingTime: Long,
    val id: String,
    val kmsFromStart: Int,
    val stateName: String,
    val stationAddress: String,
    val stationCoordinates: StationCoordinates,
    val stationName: String
)
