/*
 * Models a story section that Gson fills from JSON keys named by SerializedName, and that Android
 * components pass between them as a Parcelable. StorySection nests one CtaData and a list of Story
 * entries. Its writeToParcel hands off to each nested type's writeToParcel. Its Parcel constructor
 * reads them back through their CREATOR objects, so the writing and reading sides must handle
 * fields in exactly the same order.
 */
package com.weltavik.zingbus.Model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StorySection(
    @SerializedName("ctaData")
    val ctaData: CtaData?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("priority")
    val priority: Int?,
    @SerializedName("sectionName")
    val sectionName: String?,
    @SerializedName("stories")
    val stories: ArrayList<Story>?,
    @SerializedName("thumbnailImg")
    val thumbnailImg: String?
): Parcelable {
    // Nullable values are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else CtaData.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<Story>(size).apply {
                // Reads exactly the count written before the list, then one Story per slot; a size
                // of 2 reads two Story records before thumbnailImg is read.
                repeat(size) { add(Story.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString()
    ) {
    }

    /**
     * Writes ctaData, id, priority, sectionName, stories and thumbnailImg in that order, which
     * must match the Parcel constructor, or every later field is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (ctaData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // CtaData writes its three strings inline here, so the constructor reads them right
            // after the flag of 1.
            ctaData.writeToParcel(parcel, flags)
        }
        // writeString records null itself, so plain strings need no presence flag.
        parcel.writeString(id)
        if (priority == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(priority)
        }
        parcel.writeString(sectionName)
        if (stories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the items so the reader knows how many Story records to read;
            // an empty list writes flag 1 and size 0 and reads back as an empty list, not null.
            parcel.writeInt(stories.size)
            for (story in stories) {
                story.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(thumbnailImg)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this object by the name CREATOR to rebuild StorySection instances,
     * including ones nested inside other parcels.
     */
    companion object CREATOR : Parcelable.Creator<StorySection> {
        override fun createFromParcel(parcel: Parcel): StorySection {
            return StorySection(parcel)
        }

        override fun newArray(size: Int): Array<StorySection?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Call-to-action data made of three nullable strings, parcelled as name, type and value with
     * no presence flags.
     */
    data class CtaData(
        @SerializedName("name")
        val name: String?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("value")
        val value: String?
    ): Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(type)
            parcel.writeString(value)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CtaData> {
            override fun createFromParcel(parcel: Parcel): CtaData {
                return CtaData(parcel)
            }

            override fun newArray(size: Int): Array<CtaData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A single story item; isSeen is a mutable var that can be changed after decoding, and unlike
     * the other fields it is non-null.
     */
    data class Story(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("assetType")
        val assetType: String?,
        @SerializedName("assetUrl")
        val assetUrl: String?,
        @SerializedName("isSeen")
        var isSeen: Boolean
    ): Parcelable {
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(id)
            }
            parcel.writeString(assetType)
            parcel.writeString(assetUrl)
            // Stores the boolean as 1 or 0; the constructor treats any nonzero value as true.
            parcel.writeInt(if (isSeen) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Story> {
            override fun createFromParcel(parcel: Parcel): Story {
                return Story(parcel)
            }

            override fun newArray(size: Int): Array<Story?> {
                return arrayOfNulls(size)
            }
        }
    }
}
