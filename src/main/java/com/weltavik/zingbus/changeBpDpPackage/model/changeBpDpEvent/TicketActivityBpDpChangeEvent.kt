/*
 * Same four mutable fields as BookingConfBpDpChangeEvent, but a separate type, so instances of the
 * two never compare equal.
 */
package com.weltavik.zingbus.changeBpDpPackage.model.changeBpDpEvent

data class TicketActivityBpDpChangeEvent(
    var boardingPointName: String,
    var dropPointName: String,
    var showChangeBp: Boolean,
    var showChangeDp: Boolean
) {


}
