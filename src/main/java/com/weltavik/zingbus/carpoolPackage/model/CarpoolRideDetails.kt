/*
 * Gathers one carpool ride's schedule, seats, fare, route, vehicle, publisher, co-passengers and
 * Aadhar status into a single mutable record, which, unlike CarPoolRoute, is not Serializable.
 */
package com.weltavik.zingbus.carpoolPackage.model

import java.util.ArrayList

/**
 * The generated equals compares every field, and compares the lists element by element.
 */
data class CarpoolRideDetails(
        var _id: String,
        var poolPublisherId: String,
        var status: String,
        var noOfSeatsOffered: Int,
        var startTime: Long,
        var endTime: Long,
        var fromCity: String,
        var route: ArrayList<Route>,
        var toCity: String,
        var acceptRideAutomatically: Boolean,
        var routePolyline: String,
        var seatFare: Int,
        var vehicleDetails: VehicleDetails,
        var poolPublisher: PoolPublisher,
        var coPassengers: ArrayList<CoPassengers>,
        var aadharDetails: AadharDetails,
        var canUserMakeBooking: Boolean,
        var seatsAvailable: Int,
        var zingpoolTripSeatManagementCombinations:ArrayList<ZingpoolTripSeatManagementCombinations>
)
