/*
 * Parcelable pair of from and to cities; @Parcelize generates the parcel code.
 */
package com.weltavik.zingbus.loyaltyPass.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Connections(var fromCity:String,var toCity:String): Parcelable
