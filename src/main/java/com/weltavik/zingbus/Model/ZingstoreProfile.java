/*
 * Holds one membership snapshot. The eleven private fields have getters but no setters, so they
 * are filled only when the object is built, by Gson, the full constructor or the Parcel
 * constructor. Parcel transport writes the fields in a fixed sequence, and the Parcel constructor
 * reads them back in that same sequence. The two longs, expiresOn and pastPrimeExpiredDate, keep
 * their own slots in it.
 */
package com.weltavik.zingbus.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user's prime (zing store) membership: price, discount, validity and ride counts. Read by
 * Gson from "zingstore" (field names are the JSON keys) and built by ZingPrimeBenefitsParser;
 * Parcelable inside StationData.
 */
public class ZingstoreProfile implements Parcelable {
    private int discountValue;
    private int discountedPrice;
    private int displayPrice;
    private long expiresOn;
    private int maxDiscount;
    private String status;
    private int totalRides;
    private int totalSavings;
    private int usedRides;
    private long pastPrimeExpiredDate;
    private int noOfMonthsValidFor;

    /**
     * Parameter order follows the field order. A call that swaps two ints of the same type, such
     * as totalRides and usedRides, still compiles.
     */
    public ZingstoreProfile(int discountValue, int discountedPrice, int displayPrice, long expiresOn, int maxDiscount, String status, int totalRides, int totalSavings, int usedRides, long pastPrimeExpiredDate, int noOfMonthsValidFor) {
        this.discountValue = discountValue;
        this.discountedPrice = discountedPrice;
        this.displayPrice = displayPrice;
        this.expiresOn = expiresOn;
        this.maxDiscount = maxDiscount;
        this.status = status;
        this.totalRides = totalRides;
        this.totalSavings = totalSavings;
        this.usedRides = usedRides;
        this.pastPrimeExpiredDate = pastPrimeExpiredDate;
        this.noOfMonthsValidFor = noOfMonthsValidFor;
    }

    /**
     * Reads must mirror writeToParcel slot for slot, because a Parcel carries no field names.
     * Inserting a field in one method only would shift every later value, and reading expiresOn as
     * an int would misalign everything after it.
     */
    protected ZingstoreProfile(Parcel in) {
        discountValue = in.readInt();
        discountedPrice = in.readInt();
        displayPrice = in.readInt();
        expiresOn = in.readLong();
        maxDiscount = in.readInt();
        // readString gives null back when null was written, so status may be null after transport.
        status = in.readString();
        totalRides = in.readInt();
        totalSavings = in.readInt();
        usedRides = in.readInt();
        pastPrimeExpiredDate = in.readLong();
        noOfMonthsValidFor = in.readInt();
    }

    public int getDiscountValue() {
        return discountValue;
    }

    public int getDiscountedPrice() {
        return discountedPrice;
    }

    public int getDisplayPrice() {
        return displayPrice;
    }

    public long getExpiresOn() {
        return expiresOn;
    }

    public int getMaxDiscount() {
        return maxDiscount;
    }

    public String getStatus() {
        return status;
    }

    public int getTotalRides() {
        return totalRides;
    }

    public int getTotalSavings() {
        return totalSavings;
    }

    public int getUsedRides() {
        return usedRides;
    }

    public long getPastPrimeExpiredDate() {
        return pastPrimeExpiredDate;
    }

    public int getNoOfMonthsValidFor() {
        return noOfMonthsValidFor;
    }

    /**
     * Same order as the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(discountValue);
        dest.writeInt(discountedPrice);
        dest.writeInt(displayPrice);
        dest.writeLong(expiresOn);
        dest.writeInt(maxDiscount);
        dest.writeString(status);
        dest.writeInt(totalRides);
        dest.writeInt(totalSavings);
        dest.writeInt(usedRides);
        dest.writeLong(pastPrimeExpiredDate);
        dest.writeInt(noOfMonthsValidFor);
    }

    /**
     * 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this public static field named CREATOR. The platform finds it by name to
     * rebuild instances and to size arrays through newArray.
     */
    public static final Creator<ZingstoreProfile> CREATOR = new Creator<ZingstoreProfile>() {
        @Override
        public ZingstoreProfile createFromParcel(Parcel in) {
            return new ZingstoreProfile(in);
        }

        @Override
        public ZingstoreProfile[] newArray(int size) {
            return new ZingstoreProfile[size];
        }
    };
}
