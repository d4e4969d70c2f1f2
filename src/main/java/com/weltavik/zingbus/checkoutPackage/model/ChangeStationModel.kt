/*
 * Holds one change station's name, times, city, address, coordinates, lounge flag and optional
 * waiting lounges, and makes it Parcelable so it can travel in Bundles and Intents. writeToParcel
 * and the Parcel constructor mirror each other field by field, so the write order and the read
 * order must always change together. Android rebuilds instances through the CREATOR companion.
 */
package com.weltavik.zingbus.checkoutPackage.model

import android.os.Parcel
import android.os.Parcelable

import com.weltavik.zingbus.Model.WaitingLounges

data class ChangeStationModel(
    var name: String?,
    var changeStationTime: Long?,
    var city: String?,
    var layoverTime: Long?,
    var isLounge: Boolean?,
    var address: String?,
    var lat: Double?,
    var lng: Double?,
    var waitingLounges: WaitingLounges?
    ): Parcelable {
    // Nullable fields are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() != 0) WaitingLounges.CREATOR.createFromParcel(parcel) else null) {
    }

    /**
     * Writes fields in constructor order. Strings go straight through writeString, which records
     * null itself; every other nullable field gets a flag first. For example, isLounge = false
     * writes 1 then 0, while null writes a lone 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Copying the var into a local lets the compiler smart-cast it to non-null, since a
        // mutable property could change between the check and the write.
        val changeStationTime = changeStationTime
        if (changeStationTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(changeStationTime)
        }
        parcel.writeString(city)
        val layoverTime = layoverTime
        if (layoverTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(layoverTime)
        }
        val isLounge = isLounge
        if (isLounge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isLounge) 1 else 0)
        }
        parcel.writeString(address)
        val lat = lat
        if (lat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lat)
        }
        val lng = lng
        if (lng == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lng)
        }
        val waitingLounges = waitingLounges
        if (waitingLounges == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The lounge data is nested inline, so WaitingLounges.CREATOR must read back exactly
            // what this writes.
            waitingLounges.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returning 0 declares that the written contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChangeStationModel> {
        override fun createFromParcel(parcel: Parcel): ChangeStationModel {
            return ChangeStationModel(parcel)
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<ChangeStationModel?> {
            return arrayOfNulls(size)
        }
    }
}
