/*
 * Passes a loyalty pass between Android components by flattening it into a Parcel and rebuilding
 * it. writeToParcel emits each field in declaration order, and the CREATOR companion reads them
 * back in exactly that order, because Parcel values carry no names; any change on one side must be
 * mirrored on the other. Lists are framed by a leading element count, and each Connections entry
 * is written and read through its own Parcelable methods on the same parcel.
 */
package com.weltavik.zingbus.loyaltyPass.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class LoyaltyPass(
    var _id: String,
    var name: ArrayList<String>,
    var status: String,
    var noOfMonthsValidFor: Int,
    var totalSavings: Int,
    var expiresOn: Long,
    var connections: ArrayList<Connections>,
    var blackoutDates: ArrayList<Long>,
    var seaterFare: Int,
    var singleSleeperFare: Int,
    var sleeperFare: Int,
    var noOfSeatsValidFor: Int,
    var noOfSeatsAppliedFor: Int,
    var seaterMaxDiscount: Int,
    var singleSleeperMaxDiscount: Int,
    var sleeperMaxDiscount: Int,
    var newPassSavings: Int,
    var amount: Int,
    var zingStoreId: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LoyaltyPass> {
        override fun createFromParcel(parcel: Parcel): LoyaltyPass {
            // The !! assertions throw if a null string is read, which can happen when reads drift
            // out of step with writes.
            return LoyaltyPass(
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                // lists are written as a count followed by their elements
                run {
                    val size = parcel.readInt()
                    ArrayList<Connections>(size).apply {
                        // The count read just before bounds the loop, so a zero count yields an
                        // empty list; each element consumes exactly what its own writeToParcel
                        // produced.
                        repeat(size) { add(parcelableCreator<Connections>().createFromParcel(parcel)) }
                    }
                },
                run {
                    val size = parcel.readInt()
                    ArrayList<Long>(size).apply {
                        // Example: blackoutDates [d1, d2] is written as 2, d1, d2, so size is 2
                        // and two longs are read.
                        repeat(size) { add(parcel.readLong()) }
                    }
                },
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LoyaltyPass?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // Returns 0, declaring no special contents such as file descriptors.
        return 0;
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        // Paired with createStringArrayList on the read side.
        parcel.writeStringList(name)
        parcel.writeString(status)
        parcel.writeInt(noOfMonthsValidFor)
        parcel.writeInt(totalSavings)
        parcel.writeLong(expiresOn)
        parcel.writeInt(connections.size)
        for (connection in connections) {
            // Written without any class marker, so the reader must already know the element type,
            // as createFromParcel does.
            connection.writeToParcel(parcel, flags)
        }
        parcel.writeInt(blackoutDates.size)
        for (blackoutDate in blackoutDates) {
            parcel.writeLong(blackoutDate)
        }
        // These ten Int writes must stay in this order to match the ten readInt calls before the
        // final readString.
        parcel.writeInt(seaterFare)
        parcel.writeInt(singleSleeperFare)
        parcel.writeInt(sleeperFare)
        parcel.writeInt(noOfSeatsValidFor)
        parcel.writeInt(noOfSeatsAppliedFor)
        parcel.writeInt(seaterMaxDiscount)
        parcel.writeInt(singleSleeperMaxDiscount)
        parcel.writeInt(sleeperMaxDiscount)
        parcel.writeInt(newPassSavings)
        parcel.writeInt(amount)
        parcel.writeString(zingStoreId)
    }

}
