/*
 * Holds one saved search as a from city and a to city, and implements Parcelable so Android can
 * pass it in a Parcel; the same class is also turned into JSON by Gson for storage.
 */
package com.weltavik.zingbus.storage.citySearchStorage;

import android.os.Parcel;
import android.os.Parcelable;

import com.weltavik.zingbus.Model.CityResponse.Cities;

public class CitySearchStorageModal implements Parcelable {
    public Cities fromCity;
    public Cities toCity;

    public CitySearchStorageModal() {

    }

    /**
     * Reads the two cities in the same order writeToParcel writes them; changing one order without
     * the other swaps the fields.
     */
    protected CitySearchStorageModal(Parcel in) {
        fromCity = in.readParcelable(Cities.class.getClassLoader());
        toCity = in.readParcelable(Cities.class.getClassLoader());
    }

    public static final Creator<CitySearchStorageModal> CREATOR = new Creator<CitySearchStorageModal>() {
        @Override
        public CitySearchStorageModal createFromParcel(Parcel in) {
            return new CitySearchStorageModal(in);
        }

        @Override
        public CitySearchStorageModal[] newArray(int size) {
            return new CitySearchStorageModal[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(fromCity,flags);
        dest.writeParcelable(toCity,flags);
    }
}
