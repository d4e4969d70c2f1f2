/*
 * Describes one stop: its address, its coordinates, distance and duration as display text and as
 * numbers, and flags for closest and primary.
 */
package com.weltavik.zingbus.Model.BoardDropStationListModel

/**
 * Fields carry no SerializedName annotations, so any JSON mapping depends on the property names as
 * written.
 */
data class Data(
    val _id: String,
    val address: String,
    val cityId: String,
    val distanceText: String,
    val distanceValue:Double,
    val durationText: String,
    val durationValue: Double,
    val isClosest: Boolean,
    val isPrimary: Boolean,
    val lat: Double,
    val lng: Double,
    val name: String,
    val oppLat: Double,
    val oppLng: Double,
    val status: String,
    val time: Long,
    val type: String
)
