/*
 * Represents a lounge as a data class in which every field accepts null, and makes it Parcelable
 * so it can be passed in a Parcel. The Parcel constructor and writeToParcel must handle the fields
 * in the same order. Nullable doubles and the FAQ list are each preceded by a 0/1 presence flag.
 * CREATOR rebuilds instances through the secondary constructor.
 */
package com.weltavik.zingbus.Model

import android.os.Parcel
import android.os.Parcelable

data class WaitingLounges(
    var _id: String?,
    var name: String?,
    var address: String?,
    var cityName: String?,
    var loungeImages: ArrayList<String>?,
    var timings: String?,
    var lat: Double?,
    var lng: Double?,
    var days: String?,
    var faqs: ArrayList<LoungeFaq>?,
    var amenities: ArrayList<String>?,
) : Parcelable {
    /**
     * Reads the fields back in exactly the order writeToParcel wrote them; reordering either side
     * shifts every later read onto the wrong bytes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        // Nullable values are preceded by a presence flag (0 = null)
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // After a flag of 1 comes the count, so a count of 3 makes the loop read three
            // LoungeFaq records.
            val size = parcel.readInt()
            ArrayList<LoungeFaq>(size).apply {
                // Each record is decoded by LoungeFaq's own CREATOR, so LoungeFaq's write and read
                // orders must match as well.
                repeat(size) { add(LoungeFaq.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.createStringArrayList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeString(cityName)
        // writeStringList records null as a length of -1, which createStringArrayList reads back
        // as null, so this list needs no separate flag.
        parcel.writeStringList(loungeImages)
        parcel.writeString(timings)
        // Copies the var property into a local so the null check can smart-cast it.
        val lat = this.lat
        if (lat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lat)
        }
        val lng = this.lng
        if (lng == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lng)
        }
        parcel.writeString(days)
        val faqs = this.faqs
        if (faqs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writes the size before the items so the reader knows how many records to consume; an
            // empty list writes 1 and then 0.
            parcel.writeInt(faqs.size)
            for (faq in faqs) {
                faq.writeToParcel(parcel, flags)
            }
        }
        parcel.writeStringList(amenities)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcelable contract requires a CREATOR field for unmarshalling, which this named
     * companion object provides.
     */
    companion object CREATOR : Parcelable.Creator<WaitingLounges> {
        override fun createFromParcel(parcel: Parcel): WaitingLounges {
            return WaitingLounges(parcel)
        }

        override fun newArray(size: Int): Array<WaitingLounges?> {
            return arrayOfNulls(size)
        }
    }
}
