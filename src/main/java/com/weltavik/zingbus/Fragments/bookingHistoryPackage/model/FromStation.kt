/*
 * Describes the departure station of a booking: city and state, address, name, and a non-null
 * StationCoordinates position.
 */
package com.weltavik.zingbus.Fragments.bookingHistoryPackage.model

data class FromStation(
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
