/*
 * Mutable card record; its nested connections, discount and line-of-business objects travel inside
 * it whenever the card is parcelled.
 */
package com.weltavik.zingbus.earlyAccessCard.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import java.util.ArrayList

@Parcelize
data class EarlyAccessCard(
    var _id: String,
    var cardName: String,
    var status: String,
    var expiryInMonths: Int,
    var totalSavings: Int,
    var expireOn: Long,
    var connections: ArrayList<Connections>,
    var seatLimit: Int,
    var discount: Discount,
    var cardPrice: Int,
    var dummyPrice:Int,
    var cutOffTime: Long,
    var bookingLimit: Int,
    var availedBookingsCount:Int,
    var lineOfBusiness: LineOfBusiness,
):Parcelable
