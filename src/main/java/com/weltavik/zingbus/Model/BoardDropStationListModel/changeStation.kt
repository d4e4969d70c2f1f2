package com.weltavik.zingbus.Model.BoardDropStationListModel

import android.os.Parcel
import android.os.Parcelable
import com.weltavik.zingbus.Model.WaitingLounges

/**
 * The change (interchange) station of a connecting station in the bp-dp list: its name, time,
 * layover and lounge. Gson model inside SingleStationModel, parcelled with it.
 */
data class changeStation(
    var name: String?,
    var changeStationTime: Long?,
    var isLounge: Boolean?,
    var layoverTime: Long?,
    var loungeDetails: WaitingLounges?
) : Parcelable {

    // Nullable non-string values carry a 0/1 presence flag, as writeToParcel writes them.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else WaitingLounges.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(if (changeStationTime == null) 0 else 1)
        changeStationTime?.let { parcel.writeLong(it) }
        parcel.writeInt(if (isLounge == null) 0 else 1)
        isLounge?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (layoverTime == null) 0 else 1)
        layoverTime?.let { parcel.writeLong(it) }
        parcel.writeInt(if (loungeDetails == null) 0 else 1)
        loungeDetails?.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<changeStation> {
        override fun createFromParcel(parcel: Parcel): changeStation = changeStation(parcel)

        override fun newArray(size: Int): Array<changeStation?> = arrayOfNulls(size)
    }
}
