/*
 * Holds one boarding or drop station, filled by Gson from the JSON keys given in the annotations,
 * and implements Parcelable so it can travel inside Android bundles and intents. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them. Each nullable Double,
 * Boolean or nested object is preceded by an int flag (0 for null, 1 for present), and the value
 * follows only when the flag is 1. The nested changeStation and WaitingLounges objects write
 * themselves into the same parcel and are read back through their own CREATOR.
 */
package com.weltavik.zingbus.Model.BoardDropStationListModel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.weltavik.zingbus.Model.WaitingLounges

data class SingleStationModel(

    @SerializedName("_id")
    var stationId: String?,

    @SerializedName("cityId")
    var cityId: String?,

    @SerializedName("lat")
    var latitude: Double?,

    @SerializedName("lng")
    var longitude: Double?,

    @SerializedName("name")
    var stationName: String?,

    @SerializedName("type")
    var type: String?,

    @SerializedName("isLounge")
    var isLounge: Boolean?,

    var isPrimary: Boolean,

    var time: Long,

    var distanceText: String? = null,

    var distanceValue: Double = 0.0,

    var isClosest: Boolean? = false,

    var address: String? = null,

    var stationStartTime: String?,

    var stationEndTime: String?,

    var isChecked: Boolean = false,

    @SerializedName("amenities")
    var amenities: ArrayList<String>? = null,

    var isCabStation: Boolean = false,

    var changeStation: changeStation?,

    var seatSelectionLimit: Int = 0,

    var isRecommended: Boolean,

    var loungeDetails: WaitingLounges?

) : Parcelable {
    /**
     * Any reordering here without the same change in writeToParcel makes later reads pick up the
     * wrong bytes, so the two lists must stay in step.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().run { if (this == 0) null else parcel.readDouble() },
        parcel.readInt().run { if (this == 0) null else parcel.readDouble() },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().run { if (this == 0) null else parcel.readInt() != 0 },
        parcel.readInt() != 0,
        parcel.readLong(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readInt().run { if (this == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.createStringArrayList(),
        parcel.readInt() != 0,
        parcel.readInt().run { if (this == 0) null else com.weltavik.zingbus.Model.BoardDropStationListModel.changeStation.CREATOR.createFromParcel(parcel) },
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt().run { if (this == 0) null else com.weltavik.zingbus.Model.WaitingLounges.CREATOR.createFromParcel(parcel) })

    /**
     * Non-null Booleans are written as plain 0/1 ints, while nullable ones get a presence flag
     * first. This mirrors the constructor one field at a time.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(stationId)
        parcel.writeString(cityId)
        parcel.writeInt(latitude.run { if (this == null) 0 else 1 })
        latitude?.let { parcel.writeDouble(it) }
        parcel.writeInt(longitude.run { if (this == null) 0 else 1 })
        longitude?.let { parcel.writeDouble(it) }
        parcel.writeString(stationName)
        parcel.writeString(type)
        parcel.writeInt(isLounge.run { if (this == null) 0 else 1 })
        isLounge?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (isPrimary) 1 else 0)
        parcel.writeLong(time)
        parcel.writeString(distanceText)
        parcel.writeDouble(distanceValue)
        parcel.writeInt(isClosest.run { if (this == null) 0 else 1 })
        isClosest?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(address)
        parcel.writeString(stationStartTime)
        parcel.writeString(stationEndTime)
        parcel.writeInt(if (isChecked) 1 else 0)
        parcel.writeStringList(amenities)
        parcel.writeInt(if (isCabStation) 1 else 0)
        parcel.writeInt(changeStation.run { if (this == null) 0 else 1 })
        // Passes the same flags down so the nested object is appended in place.
        changeStation?.writeToParcel(parcel, flags)
        parcel.writeInt(seatSelectionLimit)
        parcel.writeInt(if (isRecommended) 1 else 0)
        parcel.writeInt(loungeDetails.run { if (this == null) 0 else 1 })
        loungeDetails?.writeToParcel(parcel, flags)
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the Android framework finds the static CREATOR field that
     * Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<SingleStationModel> {
        override fun createFromParcel(parcel: Parcel): SingleStationModel {
            return SingleStationModel(parcel)
        }

        override fun newArray(size: Int): Array<SingleStationModel?> {
            return arrayOfNulls(size)
        }
    }

}
