/*
 * Mutable vehicle record with string fields, Int yearManufacture and attempt, and a Long
 * uploadDate.
 */
package com.weltavik.zingbus.carpoolPackage.model

data class VehicleDetails(
    var brand: String,
    var model: String,
    var color: String,
    var fuelType: String,
    var yearManufacture: Int,
    var carType: String,
    var RC: String,
    var status: String,
    var attempt: Int,
    var uploadDate: Long
)
