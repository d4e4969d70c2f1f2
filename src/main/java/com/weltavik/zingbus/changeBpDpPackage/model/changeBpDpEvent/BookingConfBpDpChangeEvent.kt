/*
 * Mutable data holder; equals, hashCode and copy cover both point names and both show flags.
 */
package com.weltavik.zingbus.changeBpDpPackage.model.changeBpDpEvent

data class BookingConfBpDpChangeEvent(
    var boardingPointName: String,
    var dropPointName: String,
    var showChangeBp: Boolean,
    var showChangeDp: Boolean
) {


}
