/*
 * Holds a station's identity, address, city, coordinates, display name, type and scheduled time in
 * milliseconds.
 */
package com.weltavik.zingbus.changeBpDpPackage.model

data class Station(
    val _id: String,
    val address: String,
    val cityId: String,
    val lat: Double,
    val lng: Double,
    val name: String,
    val stationImageopposite: String,
    val stationTimeInMills: Long,
    val type: String
)
