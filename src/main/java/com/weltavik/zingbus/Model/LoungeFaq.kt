/*
 * Holds a question, an answer and an open flag, and writes them to an Android Parcel and reads
 * them back in the same order.
 */
package com.weltavik.zingbus.Model

import android.os.Parcel
import android.os.Parcelable

data class LoungeFaq(
    var q: String,
    var a: String,
    var isOpen : Boolean
) : Parcelable
{
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(q)
        dest.writeString(a)
        // The Boolean goes out as 1 or 0, and createFromParcel treats any non-zero int as true.
        dest.writeInt((if(isOpen) 1 else 0))

    }

    class Creator : Parcelable.Creator<LoungeFaq> {
        /**
         * The !! assertions throw if either string was read back as null.
         */
        override fun createFromParcel(source: Parcel): LoungeFaq {
            return LoungeFaq(
                source.readString()!!,
                source.readString()!!,
                source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LoungeFaq?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoungeFaq> = Creator()
    }
}
