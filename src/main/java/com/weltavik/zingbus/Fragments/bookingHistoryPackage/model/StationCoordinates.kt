/*
 * Holds a station's latitude and longitude as two Double values.
 */
package com.weltavik.zingbus.Fragments.bookingHistoryPackage.model

data class StationCoordinates(
    val lat: Double,
    val lng: Double
)
