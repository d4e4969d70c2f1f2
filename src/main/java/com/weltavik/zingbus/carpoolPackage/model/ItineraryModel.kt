/*
 * One stop of an itinerary: city, station name, pick-up and drop flags, and a Long time. It is
 * Serializable but not a data class, so equality is by reference.
 */
package com.weltavik.zingbus.carpoolPackage.model

import java.io.Serializable

class ItineraryModel(
    var city:String,
    var stationName:String,
    var isPickUpStation:Boolean,
    var isDropStation:Boolean,
    var time:Long
):Serializable
