/*
 * Carries a loyalty pass booking's names, fares, seat and discount limits, validity spans,
 * connections and blackout dates, and flattens them into an Android Parcel and back by hand.
 * writeToParcel writes each field in a fixed order, and CREATOR.createFromParcel reads them back
 * in exactly that order, so any change to one method must be mirrored in the other. Booleans
 * travel as ints, and both lists are written as a count followed by their elements.
 */
package com.weltavik.zingbus.loyaltyPass.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class LoyaltyPassBooking(
    var name: ArrayList<String>,
    var passName: String,
    var bannerAmount: Int,
    var isPassActive: Boolean,
    var defaultAddLoyaltyPassPurchase: Boolean,
    var seaterFare: Int,
    var singleSleeperFare: Int,
    var sleeperFare: Int,
    var noOfSeatsValidFor: Int,
    var noOfSeatsAppliedFor: Int,
    var seaterMaxDiscount: Int,
    var singleSleeperMaxDiscount: Int,
    var sleeperMaxDiscount: Int,
    var paidAmount: Int,
    var zingStoreId: String,
    var noOfDaysValidFor: Int,
    var noOfMonthsValidFor: Int,
    var connections: ArrayList<Connections>,
    var blackoutDates: ArrayList<Long>
): Parcelable {
    /**
     * Returning 0 reports that the written contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(name)
        parcel.writeString(passName)
        parcel.writeInt(bannerAmount)
        // Booleans are stored as ints, true as 1 and false as 0, and the reader treats any nonzero
        // value as true.
        parcel.writeInt(if (isPassActive) 1 else 0)
        parcel.writeInt(if (defaultAddLoyaltyPassPurchase) 1 else 0)
        parcel.writeInt(seaterFare)
        parcel.writeInt(singleSleeperFare)
        parcel.writeInt(sleeperFare)
        parcel.writeInt(noOfSeatsValidFor)
        parcel.writeInt(noOfSeatsAppliedFor)
        parcel.writeInt(seaterMaxDiscount)
        parcel.writeInt(singleSleeperMaxDiscount)
        parcel.writeInt(sleeperMaxDiscount)
        parcel.writeInt(paidAmount)
        parcel.writeString(zingStoreId)
        parcel.writeInt(noOfDaysValidFor)
        parcel.writeInt(noOfMonthsValidFor)
        // The count goes first so the reader knows how many Connections to rebuild, and an empty
        // list writes only a 0.
        parcel.writeInt(connections.size)
        for (connection in connections) {
            // Each connection writes its own fields into this same parcel, so its layout sits
            // between the connection count and the blackout date count.
            connection.writeToParcel(parcel, flags)
        }
        // Blackout dates follow as a count and one long per date, so two dates add an int 2 and
        // then two longs.
        parcel.writeInt(blackoutDates.size)
        for (date in blackoutDates) {
            parcel.writeLong(date)
        }
    }

    /**
     * Android finds this type's rebuilder through a static field named CREATOR, which is why the
     * companion object carries that name.
     */
    companion object CREATOR : Parcelable.Creator<LoyaltyPassBooking> {
        override fun createFromParcel(parcel: Parcel): LoyaltyPassBooking {
            // The non-null assertions throw a NullPointerException if the parcel holds null where
            // a list or string is expected.
            val name = parcel.createStringArrayList()!!
            val passName = parcel.readString()!!
            val bannerAmount = parcel.readInt()
            val isPassActive = parcel.readInt() != 0
            val defaultAddLoyaltyPassPurchase = parcel.readInt() != 0
            val seaterFare = parcel.readInt()
            val singleSleeperFare = parcel.readInt()
            val sleeperFare = parcel.readInt()
            val noOfSeatsValidFor = parcel.readInt()
            val noOfSeatsAppliedFor = parcel.readInt()
            val seaterMaxDiscount = parcel.readInt()
            val singleSleeperMaxDiscount = parcel.readInt()
            val sleeperMaxDiscount = parcel.readInt()
            val paidAmount = parcel.readInt()
            val zingStoreId = parcel.readString()!!
            val noOfDaysValidFor = parcel.readInt()
            val noOfMonthsValidFor = parcel.readInt()
            val connectionsSize = parcel.readInt()
            // The list is presized to the count that was read, and the loop runs zero times when
            // that count is 0.
            val connections = ArrayList<Connections>(connectionsSize)
            for (i in 0 until connectionsSize) {
                // The creator that parcelableCreator returns for Connections must consume exactly
                // the bytes that connection.writeToParcel wrote, or every later read is
                // misaligned.
                connections.add(parcelableCreator<Connections>().createFromParcel(parcel))
            }
            val blackoutDatesSize = parcel.readInt()
            val blackoutDates = ArrayList<Long>(blackoutDatesSize)
            for (i in 0 until blackoutDatesSize) {
                blackoutDates.add(parcel.readLong())
            }
            return LoyaltyPassBooking(
                name,
                passName,
                bannerAmount,
                isPassActive,
                defaultAddLoyaltyPassPurchase,
                seaterFare,
                singleSleeperFare,
                sleeperFare,
                noOfSeatsValidFor,
                noOfSeatsAppliedFor,
                seaterMaxDiscount,
                singleSleeperMaxDiscount,
                sleeperMaxDiscount,
                paidAmount,
                zingStoreId,
                noOfDaysValidFor,
                noOfMonthsValidFor,
                connections,
                blackoutDates
            )
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<LoyaltyPassBooking?> {
            return arrayOfNulls(size)
        }
    }
}
