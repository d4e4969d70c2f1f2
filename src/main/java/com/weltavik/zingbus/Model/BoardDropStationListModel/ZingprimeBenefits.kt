/*
 * Carries a benefits payload that Gson fills from JSON by the @SerializedName keys, and lets it
 * cross Android Parcels. The outer class nests four Parcelable types, and ZingBusProtection nests
 * two more, so one top-level write walks the whole tree. Each writeToParcel emits its fields in
 * declaration order, and each Parcel constructor reads them back in that same order, handing
 * nested objects to their CREATOR. A Parcel holds no field names or sizes, so the read and write
 * sequences must stay identical field for field: reordering, adding or removing a field on one
 * side alone shifts every later read.
 */
package com.weltavik.zingbus.Model.BoardDropStationListModel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

// Nullable fields are parcelled with a leading presence flag: 0 for null, 1 followed by the value.
data class ZingprimeBenefits(
    @SerializedName("freeCancellation")
    val freeCancellation: Int?,
    @SerializedName("freeCancellationCycleDays")
    val freeCancellationCycleDays: Int?,
    @SerializedName("freeCancellationForNonPrimeUser")
    val freeCancellationForNonPrimeUser: Int?,
    @SerializedName("freeCancellationRefund")
    val freeCancellationRefund: FreeCancellationRefund?,
    @SerializedName("freeTravelInsurance")
    val freeTravelInsurance: FreeTravelInsurance?,
    @SerializedName("noOfZingprimeUsers")
    val noOfZingprimeUsers: String?,
    @SerializedName("zingBusProtection")
    val zingBusProtection: ZingBusProtection?,
    @SerializedName("zingpassDetails")
    val zingpassDetails: ZingpassDetails?
) : Parcelable {
    /**
     * Mirrors writeToParcel step by step. Each readInt() == 0 consumes a presence flag, and any
     * non-zero flag means the value or nested object comes next. For example, freeCancellation = 5
     * with freeCancellationCycleDays = null is read from the ints 1, 5, 0, and the reader then
     * moves straight on to the third field's flag.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else FreeCancellationRefund.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else FreeTravelInsurance.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ZingBusProtection.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ZingpassDetails.CREATOR.createFromParcel(parcel)) {
    }

    /**
     * Writes the eight fields in constructor order. A value with every field null comes out as
     * five 0 flags around a null string, then two more 0 flags, with nothing else written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (freeCancellation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(freeCancellation)
        }
        if (freeCancellationCycleDays == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(freeCancellationCycleDays)
        }
        if (freeCancellationForNonPrimeUser == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(freeCancellationForNonPrimeUser)
        }
        if (freeCancellationRefund == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes its own fields inline with no length prefix, so
            // FreeCancellationRefund.CREATOR must read exactly those fields for the flag of
            // freeTravelInsurance to line up.
            freeCancellationRefund.writeToParcel(parcel, flags)
        }
        if (freeTravelInsurance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            freeTravelInsurance.writeToParcel(parcel, flags)
        }
        // The string gets no presence flag because Parcel.writeString encodes null itself and
        // readString returns it. The constructor reads it directly as the sixth item.
        parcel.writeString(noOfZingprimeUsers)
        if (zingBusProtection == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            zingBusProtection.writeToParcel(parcel, flags)
        }
        if (zingpassDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            zingpassDetails.writeToParcel(parcel, flags)
        }
    }

    /**
     * 0 means the parcelled data holds no special objects such as file descriptors, and nested
     * objects write only plain ints and strings.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Pass details: one string followed by eight nullable ints. Each int is parcelled as a flag
     * plus an optional value.
     */
    data class ZingpassDetails(
        @SerializedName("discountType")
        val discountType: String?,
        @SerializedName("discountValue")
        val discountValue: Int?,
        @SerializedName("maxDiscount")
        val maxDiscount: Int?,
        @SerializedName("noOfDaysValidFor")
        val noOfDaysValidFor: Int?,
        @SerializedName("zingCash")
        val zingCash: Int?,
        @SerializedName("zingpassBaseFareLimit")
        val zingpassBaseFareLimit: Int?,
        @SerializedName("zingpassHighPrice")
        val zingpassHighPrice: Int?,
        @SerializedName("zingpassLowPrice")
        val zingpassLowPrice: Int?,
        @SerializedName("zingpassSavingsUpto")
        val zingpassSavingsUpto: Int?
    ) : Parcelable {
        /**
         * Reads discountType first with no flag, then eight flag-and-value pairs in field order.
         * An instance whose ints are all null reads eight 0 ints after the string.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt()) {
        }

        /**
         * The order must match the constructor: string first, then discountValue through
         * zingpassSavingsUpto. With discountValue = 10 and every other int null, the ints written
         * after the string are 1, 10 followed by seven 0s.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(discountType)
            if (discountValue == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(discountValue)
            }
            if (maxDiscount == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(maxDiscount)
            }
            if (noOfDaysValidFor == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(noOfDaysValidFor)
            }
            if (zingCash == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(zingCash)
            }
            if (zingpassBaseFareLimit == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(zingpassBaseFareLimit)
            }
            if (zingpassHighPrice == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(zingpassHighPrice)
            }
            if (zingpassLowPrice == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(zingpassLowPrice)
            }
            if (zingpassSavingsUpto == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(zingpassSavingsUpto)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field that the Android
         * Parcelable contract looks up. The outer constructor also calls ZingpassDetails.CREATOR
         * directly when the zingpassDetails flag is non-zero.
         */
        companion object CREATOR : Parcelable.Creator<ZingpassDetails> {
            override fun createFromParcel(parcel: Parcel): ZingpassDetails {
                return ZingpassDetails(parcel)
            }

            /**
             * Returns an array of the requested size filled with nulls, which the
             * Parcelable.Creator contract allows for typed arrays.
             */
            override fun newArray(size: Int): Array<ZingpassDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Insurance cover values: three nullable ints with a nullable string between the second and
     * third. The string's position is fixed in both directions.
     */
    data class FreeTravelInsurance(
        @SerializedName("accidentalCover")
        val accidentalCover: Int?,
        @SerializedName("baggageLossClaim")
        val baggageLossClaim: Int?,
        @SerializedName("coverage")
        val coverage: String?,
        @SerializedName("medicalCover")
        val medicalCover: Int?
    ) : Parcelable {
        /**
         * Order: flag and accidentalCover, flag and baggageLossClaim, coverage string, flag and
         * medicalCover. For example, accidentalCover = null and baggageLossClaim = 3 start as the
         * ints 0, 1, 3 before the string is read.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt()) {
        }

        /**
         * A 0 flag is written for each null int so the reader can skip to the next field without
         * guessing a default.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (accidentalCover == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(accidentalCover)
            }
            if (baggageLossClaim == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(baggageLossClaim)
            }
            parcel.writeString(coverage)
            if (medicalCover == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(medicalCover)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * This CREATOR is the one the outer Parcel constructor calls after a non-zero
         * freeTravelInsurance flag.
         */
        companion object CREATOR : Parcelable.Creator<FreeTravelInsurance> {
            override fun createFromParcel(parcel: Parcel): FreeTravelInsurance {
                return FreeTravelInsurance(parcel)
            }

            override fun newArray(size: Int): Array<FreeTravelInsurance?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Mixes two nested Parcelables with scalar fields. Each nested object's bytes sit between its
     * own flag and the next field's data.
     */
    data class ZingBusProtection(
        @SerializedName("extraDiscountCoupon")
        val extraDiscountCoupon: ExtraDiscountCoupon?,
        @SerializedName("maxDiscount")
        val maxDiscount: Int?,
        @SerializedName("refund")
        val refund: Refund?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("value")
        val value: Int?
    ) : Parcelable {
        /**
         * Reads the coupon flag and the coupon itself before maxDiscount, then the refund flag and
         * the refund. The type string follows with no flag, and value is read last. Because the
         * nested objects carry no length, a mismatch inside ExtraDiscountCoupon or Refund corrupts
         * the maxDiscount read and everything after it.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else ExtraDiscountCoupon.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else Refund.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt()) {
        }

        /**
         * Writes in the same five-field order the constructor reads. Passing flags down unchanged
         * keeps nested writes consistent with the caller's request.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (extraDiscountCoupon == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                extraDiscountCoupon.writeToParcel(parcel, flags)
            }
            if (maxDiscount == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(maxDiscount)
            }
            if (refund == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                refund.writeToParcel(parcel, flags)
            }
            parcel.writeString(type)
            if (value == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(value)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * A type string and a nullable int value: the string is written without a flag, the int
         * with one.
         */
        data class ExtraDiscountCoupon(
            @SerializedName("type")
            val type: String?,
            @SerializedName("value")
            val value: Int?
        ):Parcelable {
            /**
             * Consumes exactly one string and one or two ints, so the outer reader resumes at the
             * maxDiscount flag.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()) {
            }

            /**
             * A coupon with value null is written as the type string and then 0. With value 15 it
             * is the string, then 1, 15.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(type)
                if (value == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(value)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<ExtraDiscountCoupon> {
                override fun createFromParcel(parcel: Parcel): ExtraDiscountCoupon {
                    return ExtraDiscountCoupon(parcel)
                }

                override fun newArray(size: Int): Array<ExtraDiscountCoupon?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Has the same parcelled layout as ExtraDiscountCoupon and FreeCancellationRefund, but it
         * is a separate type, read through its own CREATOR only after the refund flag in
         * ZingBusProtection.
         */
        data class Refund(
            @SerializedName("type")
            val type: String?,
            @SerializedName("value")
            val value: Int?
        ):Parcelable {
            /**
             * Reads the type string, then a flag, then the value only if the flag is non-zero.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()) {
            }

            /**
             * Writes the string before the flagged int, matching the read order above.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(type)
                if (value == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(value)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Refund> {
                override fun createFromParcel(parcel: Parcel): Refund {
                    return Refund(parcel)
                }

                override fun newArray(size: Int): Array<Refund?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Used by the outer Parcel constructor after a non-zero zingBusProtection flag. It reads
         * the nested coupon and refund through their own creators.
         */
        companion object CREATOR : Parcelable.Creator<ZingBusProtection> {
            override fun createFromParcel(parcel: Parcel): ZingBusProtection {
                return ZingBusProtection(parcel)
            }

            override fun newArray(size: Int): Array<ZingBusProtection?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Refund terms for free cancellation, parcelled as a type string followed by a flagged int
     * value.
     */
    data class FreeCancellationRefund(
        @SerializedName("type")
        val type: String?,
        @SerializedName("value")
        val value: Int?
    ) : Parcelable {
        /**
         * Reads the type string, then the value only when its flag is non-zero. This leaves the
         * parcel positioned at the freeTravelInsurance flag of the outer object.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt()) {
        }

        /**
         * The value is written as 0 when null, or as 1 followed by the value.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type)
            if (value == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(value)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FreeCancellationRefund> {
            override fun createFromParcel(parcel: Parcel): FreeCancellationRefund {
                return FreeCancellationRefund(parcel)
            }

            override fun newArray(size: Int): Array<FreeCancellationRefund?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The entry point for rebuilding the whole tree from a Parcel. The Parcel must be positioned
     * where a matching writeToParcel began, because reading starts at the freeCancellation flag.
     */
    companion object CREATOR : Parcelable.Creator<ZingprimeBenefits> {
        override fun createFromParcel(parcel: Parcel): ZingprimeBenefits {
            return ZingprimeBenefits(parcel)
        }

        /**
         * Returns a null-filled array of the given size; callers fill the entries themselves.
         */
        override fun newArray(size: Int): Array<ZingprimeBenefits?> {
            return arrayOfNulls(size)
        }
    }
}
