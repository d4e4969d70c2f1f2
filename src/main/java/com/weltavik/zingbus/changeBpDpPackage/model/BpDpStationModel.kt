/*
 * Holds one stop of a route: its station, timing offsets, location type and status.
 */
package com.weltavik.zingbus.changeBpDpPackage.model

data class BpDpStationModel(

    val isChangePoint: Boolean?,
    val layoverTime: Long?,
    val locationType: String?,
    val millisFromStart: Long?,
    val station: Station?,
    val stationId: String?,
    val status: String?
)
