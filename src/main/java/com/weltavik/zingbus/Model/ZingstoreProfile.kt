package com.weltavik.zingbus.Model

import android.os.Parcel
import android.os.Parcelable

/**
 * The user's prime (zing store) membership: price, discount, validity and ride counts. Read by
 * Gson from "zingstore" and built by ZingPrimeBenefitsParser; Parcelable inside StationData.
 */
data class ZingstoreProfile(
    var discountValue: Int,
    var discountedPrice: Int,
    var displayPrice: Int,
    var expiresOn: Long,
    var maxDiscount: Int,
    var status: String?,
    var totalRides: Int,
    var totalSavings: Int,
    var usedRides: Int,
    var pastPrimeExpiredDate: Long,
    var noOfMonthsValidFor: Int
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt()
    )

    /**
     * Same order as the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(discountValue)
        parcel.writeInt(discountedPrice)
        parcel.writeInt(displayPrice)
        parcel.writeLong(expiresOn)
        parcel.writeInt(maxDiscount)
        parcel.writeString(status)
        parcel.writeInt(totalRides)
        parcel.writeInt(totalSavings)
        parcel.writeInt(usedRides)
        parcel.writeLong(pastPrimeExpiredDate)
        parcel.writeInt(noOfMonthsValidFor)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ZingstoreProfile> {
        override fun createFromParcel(parcel: Parcel): ZingstoreProfile = ZingstoreProfile(parcel)

        override fun newArray(size: Int): Array<ZingstoreProfile?> = arrayOfNulls(size)
    }
}
