/*
 * Holds one booking-history response: a nullable list of bookings plus status fields.
 */
package com.weltavik.zingbus.Fragments.bookingHistoryPackage.model

class BookingHistoryModel {
    var data: List<Data>? = null
    var endIndex: Long? = null
    var status: String? = null
    var statusCode: String? = null

}
