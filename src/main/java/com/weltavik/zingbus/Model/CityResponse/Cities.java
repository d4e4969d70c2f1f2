/*
 * Holds a city's name, value and id as strings, and lets Android pass the object between
 * components through a Parcel. writeToParcel writes the three strings, and the protected
 * constructor reads them back in the same order.
 */
package com.weltavik.zingbus.Model.CityResponse;

import android.os.Parcel;
import android.os.Parcelable;

public class Cities implements Parcelable {
    public String name;
    public String value;
    public String _id;

    public Cities() {
    }

    /**
     * Reads must follow the order writeToParcel uses (name, value, _id). Reordering either side
     * swaps the fields on the way back.
     */
    protected Cities(Parcel in) {
        name = in.readString();
        value = in.readString();
        _id = in.readString();
    }

    public static final Creator<Cities> CREATOR = new Creator<Cities>() {
        @Override
        public Cities createFromParcel(Parcel in) {
            return new Cities(in);
        }

        @Override
        public Cities[] newArray(int size) {
            return new Cities[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(value);
        parcel.writeString(_id);
    }
}
