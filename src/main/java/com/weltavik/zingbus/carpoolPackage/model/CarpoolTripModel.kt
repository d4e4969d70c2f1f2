/*
 * Holds one published carpool trip offer (its endpoint cities, routes, times, fare, vehicle,
 * publisher and seat counts) as a plain value with no behaviour of its own.
 */
package com.weltavik.zingbus.carpoolPackage.model

/**
 * Every property is a non-null var, so each must be supplied at construction, and equality,
 * hashing and copy() cover all of them, including the mutable route list.
 */
data class CarpoolTripModel(
    var fromCityId:String,
    var toCityId:String,
    var fromRouteId:String,
    var toRouteId:String,
    var fromStationDate:Long,
    var toStationDate:Long,
    var fromStationDateString:String,
    var toStationDateString:String,
    var timeDiff:String,
    var fromCityGroupId:String,
    var toCityGroupId:String,
    var poolTripId:String,
    var fare: Fare,
    var fromCity:City,
    var toCity:City,
    var route:ArrayList<Route>,
    var vehicleDetails: VehicleDetails,
    var noOfSeatsOffered: Int,
    var poolPublisherId: String,
    var seatAvailable:Int,
    var publisherDetails: PublisherDetails,
    var acceptRideAutomatically:Boolean
)
