/*
 * Carries two nullable lists of SingleStationModel together with city names, change-station dates,
 * coupon, wallet and trip flags, filled by Gson through the SerializedName keys and passed between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel form a strict
 * pair: each nullable non-string field goes out as a presence int (0 for null, 1 otherwise)
 * followed by its value only when present, while strings rely on Parcel's own null handling. The
 * reader consumes values in exactly the writer's order, so adding, removing or reordering a
 * property means editing both methods in step.
 */
package com.weltavik.zingbus.Model.BoardDropStationListModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.weltavik.zingbus.Model.ZingstoreProfile
import kotlinx.parcelize.parcelableCreator

/**
 * Only fromStation and toStation are mutable and defaulted to null; every other property has no
 * default, so direct callers must supply all 21 values.
 */
data class StationData(
    @SerializedName("fromStation")
    var fromStation: ArrayList<SingleStationModel>? = null,
    @SerializedName("toStation")
    var toStation: ArrayList<SingleStationModel>? = null,
    @SerializedName("changeCity")
    val changeCity: String?,
    @SerializedName("changeStationEndDate")
    val changeStationEndDate: Int?,
    @SerializedName("changeStationStartDate")
    val changeStationStartDate: Int?,
    @SerializedName("coupon")
    val coupon: Coupon?,
    @SerializedName("zingstore")
    val zingstore: ZingstoreProfile?,
    @SerializedName("fromCity")
    val fromCity: String?,
    @SerializedName("isGdsTrip")
    val isGdsTrip: Boolean?,
    @SerializedName("isMarketPlace")
    val isMarketPlace: Boolean?,
    @SerializedName("isPartialPaymentAllowed")
    val isPartialPaymentAllowed: Boolean?,
    @SerializedName("isVirtualTrip")
    val isVirtualTrip: Boolean?,
    @SerializedName("partialPaymentText")
    val partialPaymentText: String?,
    @SerializedName("service")
    val service: Service?,
    @SerializedName("showZingprimePopUp")
    val showZingprimePopUp: Boolean?,
    @SerializedName("toCity")
    val toCity: String?,
    @SerializedName("useCoupon")
    val useCoupon: Boolean?,
    @SerializedName("useZingCash")
    val useZingCash: Boolean?,
    @SerializedName("useZingpass")
    val useZingpass: Boolean?,
    @SerializedName("zingcash")
    val zingcash: Zingcash?,
    @SerializedName("zingprimeBenefits")
    val zingprimeBenefits: ZingprimeBenefits?
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is how the Android Parcelable
         * mechanism finds the creator when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<StationData> = object : Parcelable.Creator<StationData> {
            override fun createFromParcel(source: Parcel): StationData {
                // List layout is presence int, element count, then each element's own parcel data;
                // for two stations the stream holds 1, 2, station, station, while an empty list
                // holds 1, 0 and comes back empty rather than null.
                val fromStation = if (source.readInt() == 0) null else {
                    val size = source.readInt()
                    // The read count is used as the initial capacity so the list is sized once.
                    val list = ArrayList<SingleStationModel>(size)
                    repeat(size) { list.add(SingleStationModel.CREATOR.createFromParcel(source)) }
                    list
                }
                val toStation = if (source.readInt() == 0) null else {
                    val size = source.readInt()
                    val list = ArrayList<SingleStationModel>(size)
                    repeat(size) { list.add(SingleStationModel.CREATOR.createFromParcel(source)) }
                    list
                }
                // Strings carry no separate marker because writeString and readString already
                // encode null themselves.
                val changeCity = source.readString()
                // An absent date writes a single 0 and nothing else, so the value int is read only
                // after a nonzero marker.
                val changeStationEndDate = if (source.readInt() == 0) null else source.readInt()
                val changeStationStartDate = if (source.readInt() == 0) null else source.readInt()
                // Coupon and Service are rebuilt through kotlinx.parcelize's parcelableCreator
                // while the other nested types use their CREATOR field; either way the type is
                // fixed here, because the writer stores no class name.
                val coupon = if (source.readInt() == 0) null else parcelableCreator<Coupon>().createFromParcel(source)
                val zingstore = if (source.readInt() == 0) null else ZingstoreProfile.CREATOR.createFromParcel(source)
                val fromCity = source.readString()
                // Booleans use two ints: null becomes 0, false becomes 1 then 0, true becomes 1
                // then 1.
                val isGdsTrip = if (source.readInt() == 0) null else source.readInt() != 0
                val isMarketPlace = if (source.readInt() == 0) null else source.readInt() != 0
                val isPartialPaymentAllowed = if (source.readInt() == 0) null else source.readInt() != 0
                val isVirtualTrip = if (source.readInt() == 0) null else source.readInt() != 0
                val partialPaymentText = source.readString()
                val service = if (source.readInt() == 0) null else parcelableCreator<Service>().createFromParcel(source)
                val showZingprimePopUp = if (source.readInt() == 0) null else source.readInt() != 0
                val toCity = source.readString()
                val useCoupon = if (source.readInt() == 0) null else source.readInt() != 0
                val useZingCash = if (source.readInt() == 0) null else source.readInt() != 0
                val useZingpass = if (source.readInt() == 0) null else source.readInt() != 0
                val zingcash = if (source.readInt() == 0) null else Zingcash.CREATOR.createFromParcel(source)
                val zingprimeBenefits = if (source.readInt() == 0) null else ZingprimeBenefits.CREATOR.createFromParcel(source)
                
                // Arguments are positional, so their order must match the constructor's property
                // order exactly or values land in the wrong fields.
                return StationData(
                    fromStation, toStation, changeCity, changeStationEndDate, changeStationStartDate,
                    coupon, zingstore, fromCity, isGdsTrip, isMarketPlace, isPartialPaymentAllowed,
                    isVirtualTrip, partialPaymentText, service, showZingprimePopUp, toCity,
                    useCoupon, useZingCash, useZingpass, zingcash, zingprimeBenefits
                )
            }

            // Returns an array of the requested length with every slot null, as the
            // Parcelable.Creator contract expects.
            override fun newArray(size: Int) = Array<StationData?>(size) { null }
        }
    }

    override fun describeContents() = 0

    // Field order and markers here must mirror createFromParcel; flags is forwarded unchanged to
    // every nested writer.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (fromStation == null) 0 else 1)
        // Elements are written back to back without per-item markers, since only the list as a
        // whole can be null.
        fromStation?.let {
            parcel.writeInt(it.size)
            it.forEach { item -> item.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(if (toStation == null) 0 else 1)
        toStation?.let {
            parcel.writeInt(it.size)
            it.forEach { item -> item.writeToParcel(parcel, flags) }
        }
        parcel.writeString(changeCity)
        parcel.writeInt(if (changeStationEndDate == null) 0 else 1)
        // The value follows the marker only when present, matching the reader's conditional read.
        changeStationEndDate?.let { parcel.writeInt(it) }
        parcel.writeInt(if (changeStationStartDate == null) 0 else 1)
        changeStationStartDate?.let { parcel.writeInt(it) }
        parcel.writeInt(if (coupon == null) 0 else 1)
        // Calling the nested writeToParcel directly writes the coupon's fields inline after its
        // marker, with no type information.
        coupon?.writeToParcel(parcel, flags)
        parcel.writeInt(if (zingstore == null) 0 else 1)
        zingstore?.writeToParcel(parcel, flags)
        parcel.writeString(fromCity)
        parcel.writeInt(if (isGdsTrip == null) 0 else 1)
        // Writes 1 for true and 0 for false after the presence marker, matching the reader's != 0
        // test.
        isGdsTrip?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (isMarketPlace == null) 0 else 1)
        isMarketPlace?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (isPartialPaymentAllowed == null) 0 else 1)
        isPartialPaymentAllowed?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (isVirtualTrip == null) 0 else 1)
        isVirtualTrip?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(partialPaymentText)
        parcel.writeInt(if (service == null) 0 else 1)
        service?.writeToParcel(parcel, flags)
        parcel.writeInt(if (showZingprimePopUp == null) 0 else 1)
        showZingprimePopUp?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(toCity)
        parcel.writeInt(if (useCoupon == null) 0 else 1)
        useCoupon?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (useZingCash == null) 0 else 1)
        useZingCash?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (useZingpass == null) 0 else 1)
        useZingpass?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (zingcash == null) 0 else 1)
        zingcash?.writeToParcel(parcel, flags)
        parcel.writeInt(if (zingprimeBenefits == null) 0 else 1)
        // This is the last value written, and createFromParcel reads zingprimeBenefits last as
        // well.
        zingprimeBenefits?.writeToParcel(parcel, flags)
    }
}
