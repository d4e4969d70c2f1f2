/*
 * Carries a discount's type, maxDiscount and value as a Parcelable so it can be passed between
 * Android components. writeToParcel and CREATOR must agree on field order: first the type string,
 * then a flag and an optional int for maxDiscount, then the same pair for value.
 */
package com.weltavik.zingbus.Model.BoardDropStationListModel

import android.os.Parcel
import android.os.Parcelable

data class Zingcash(var type: String?, var maxDiscount: Int?, var value: Int?) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Nullable ints are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        val maxDiscount = this.maxDiscount
        if (maxDiscount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxDiscount)
        }
        val value = this.value
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Zingcash> = object : Parcelable.Creator<Zingcash> {
            override fun createFromParcel(source: Parcel): Zingcash {
                // Reads back in write order. Each flag is read before its int, so a zero flag
                // consumes no value and yields null.
                return Zingcash(
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() != 0) source.readInt() else null
                )
            }

            override fun newArray(size: Int): Array<Zingcash?> {
                return arrayOfNulls(size)
            }
        }
    }

}
