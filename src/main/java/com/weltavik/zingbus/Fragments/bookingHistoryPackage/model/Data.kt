/*
 * Describes one booking in the history list, with route, dates, times, amount and display flags.
 */
package com.weltavik.zingbus.Fragments.bookingHistoryPackage.model

/**
 * Only showRateNow is a var, so it is the one field that can change after construction;
 * fromStation, toStation, vehicleDetails and alternatePickupsAvailable may be null.
 */
data class Data(
    val arrivalDate: String,
    val arrivalTime: String,
    val bookingAmount: Int,
    val bookingCode: String,
    val bookingCollection: String,
    val departureDate: String,
    val departureTime: String,
    val fromCity: String,
    val fromStation: FromStation?,
    val fromStationDate: Long,
    val id: String,
    val status: String,
    val toCity: String,
    val toStation: ToStation?,
    val toStationDate: Long,
    val vehicleDetails: VehicleDetails?,
    val zingPoolBookingCode: String,
    val zingpoolBooking: Boolean,
    var showRateNow: Boolean?,
    val alternatePickupsAvailable: List<String>?,
    val showOnTimeClaimBanner: Boolean,
    val isMaxxService: Boolean,
)
