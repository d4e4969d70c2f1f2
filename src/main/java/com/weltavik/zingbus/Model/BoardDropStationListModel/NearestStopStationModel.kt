/*
 * Wraps a list of Data stops with the response's status and status code.
 */
package com.weltavik.zingbus.Model.BoardDropStationListModel

data class NearestStopStationModel(
    val data: List<Data>,
    val status: String,
    val statusCode: String
)
