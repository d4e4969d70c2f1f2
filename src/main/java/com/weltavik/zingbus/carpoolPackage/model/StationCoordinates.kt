/*
 * Mutable latitude and longitude pair that Route stores as stationCoordinates.
 */
package com.weltavik.zingbus.carpoolPackage.model

data class StationCoordinates(var lat: Double, var lng: Double)
