/*
 * Moves an early-access card's booking data between Android components by flattening it into a
 * Parcel and rebuilding it later. writeToParcel writes strings and numbers directly, and it has
 * the nested Discounts, each Connection and LineOfBusiness write themselves into the same parcel.
 * CREATOR reads the values back in exactly the same sequence. Adding, removing or reordering a
 * field must therefore change both methods together.
 */
package com.weltavik.zingbus.earlyAccessCard.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class EacBooking (
    var _id: String,
    var accessRewardCardId: String,
    var isCardActive: Boolean,
    var cardName: String,
    var discount: Discounts,
    var cardPrice: Int,
    var cutOffTime: Long,
    var expiryInMonths: Int,
    var seatLimit: Int,
    var status: String,
    var dummyPrice: Int,
    var bookingLimit: Int,
    var connections: ArrayList<Connection>,
    var lineOfBusiness: LineOfBusiness
) : Parcelable {
    /**
     * Returns 0, which declares that the parcelled contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(accessRewardCardId)
        // Booleans travel as an int, 1 for true and 0 for false; the reader treats any nonzero
        // value as true.
        parcel.writeInt(if (isCardActive) 1 else 0)
        parcel.writeString(cardName)
        // Nested objects are written inline with no length or type header, so the reader must call
        // the matching creator at exactly this position.
        discount.writeToParcel(parcel, flags)
        parcel.writeInt(cardPrice)
        parcel.writeLong(cutOffTime)
        parcel.writeInt(expiryInMonths)
        parcel.writeInt(seatLimit)
        parcel.writeString(status)
        parcel.writeInt(dummyPrice)
        parcel.writeInt(bookingLimit)
        // The list is prefixed with its size so the reader knows how many to rebuild; for example,
        // two connections write 2 followed by two connection payloads.
        parcel.writeInt(connections.size)
        for (connection in connections) {
            connection.writeToParcel(parcel, flags)
        }
        lineOfBusiness.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<EacBooking> {
        override fun createFromParcel(parcel: Parcel): EacBooking {
            // Each read mirrors the write order above, and the !! throws if the parcel holds null
            // where a string is expected.
            val id = parcel.readString()!!
            val accessRewardCardId = parcel.readString()!!
            val isCardActive = parcel.readInt() != 0
            val cardName = parcel.readString()!!
            val discount = parcelableCreator<Discounts>().createFromParcel(parcel)
            val cardPrice = parcel.readInt()
            val cutOffTime = parcel.readLong()
            val expiryInMonths = parcel.readInt()
            val seatLimit = parcel.readInt()
            val status = parcel.readString()!!
            val dummyPrice = parcel.readInt()
            val bookingLimit = parcel.readInt()
            val connectionCount = parcel.readInt()
            // The list is pre-sized to the count that was read; a negative count would make the
            // ArrayList constructor throw.
            val connections = ArrayList<Connection>(connectionCount)
            for (i in 0 until connectionCount) {
                connections.add(parcelableCreator<Connection>().createFromParcel(parcel))
            }
            val lineOfBusiness = parcelableCreator<LineOfBusiness>().createFromParcel(parcel)
            return EacBooking(
                id,
                accessRewardCardId,
                isCardActive,
                cardName,
                discount,
                cardPrice,
                cutOffTime,
                expiryInMonths,
                seatLimit,
                status,
                dummyPrice,
                bookingLimit,
                connections,
                lineOfBusiness
            )
        }

        /**
         * Supplies an all-null array of the requested length, as the Creator contract requires.
         */
        override fun newArray(size: Int): Array<EacBooking?> {
            return arrayOfNulls(size)
        }
    }
}
