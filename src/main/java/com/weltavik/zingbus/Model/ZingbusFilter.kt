/*
 * Groups four string filter values and one Boolean seat flag in a data class.
 */
package com.weltavik.zingbus.Model

data class ZingbusFilter(
    var vehicleFilter: String,
    var seatFilter: Boolean,
    var boardingFilter: String,
    var dropFilter: String,
    var departureTime: String,
)
