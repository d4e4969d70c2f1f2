/*
 * Holds one vehicle's brand, model, type, fuel, colour and manufacture year, plus its rc, status,
 * attempt count and Long timestamps.
 */
package com.weltavik.zingbus.Fragments.bookingHistoryPackage.model

/**
 * All sixteen properties are non-null vals, so every one must be supplied when an instance is
 * built.
 */
data class VehicleDetails(
    val attempt: Int,
    val brand: String,
    val carType: String,
    val color: String,
    val createdOn: Long,
    val fuelType: String,
    val lastModifiedDate: Long,
    val lastModifiedOn: Long,
    val model: String,
    val modifiedByUserId: String,
    val name: String,
    val rc: String,
    val status: String,
    val type: String,
    val uploadDate: Long,
    val yearManufacture: Int
)
