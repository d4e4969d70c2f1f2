/*
 * Wraps a station-list response, with a status code, a status and a StationData payload parsed by
 * Gson. It parcels the two strings first, then the payload inline through StationData's own writer
 * and CREATOR.
 */
package com.weltavik.zingbus.Model.BoardDropStationListModel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StationModels(

    @SerializedName("statusCode")
    var statusCode: String? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("data")
    var data: StationData
) : Parcelable {

    /**
     * The payload is read with no presence flag, because data is non-null and writeToParcel always
     * writes it after the two strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        StationData.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(statusCode)
        parcel.writeString(status)
        // Must come last to match the constructor's read order.
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StationModels> {
        override fun createFromParcel(parcel: Parcel): StationModels {
            return StationModels(parcel)
        }

        override fun newArray(size: Int): Array<StationModels?> {
            return arrayOfNulls(size)
        }
    }
}
