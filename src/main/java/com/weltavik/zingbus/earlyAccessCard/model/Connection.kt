/*
 * Parcelable pair of departure and destination city ids and names, passable through an Intent or
 * Bundle.
 */
package com.weltavik.zingbus.earlyAccessCard.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Connection(var fromCityId:String,
                      var fromCityName:String,
                      var toCityId:String,
                      var toCityName:String): Parcelable {
}
