/*
 * Parcelable holder with the same four city id and name fields as Connection.
 */
package com.weltavik.zingbus.earlyAccessCard.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Connections(var fromCityId: String,
                       var fromCityName: String,
                       var toCityId: String,
                       var toCityName: String) : Parcelable {

}
