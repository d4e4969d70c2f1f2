/*
 * Holds one Serializable station entry with an id, name, boxed time, city and cab service name.
 * Gson annotations give each field its JSON key and mark it with @Expose, which matters only when
 * Gson is built to skip fields that lack that annotation.
 */
package com.weltavik.zingbus.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StationsArr  implements Serializable {
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("stationName")
    @Expose
    public String stationName;
    @SerializedName("stationTime")
    @Expose
    public Long stationTime;
    @SerializedName("cityName")
    @Expose
    public String cityName;
    @SerializedName("cabServiceName")
    @Expose
    public String cabServiceName;
    /**
     * Starts as false and has no getter or setter, unlike the other fields; a JSON payload can
     * still overwrite it.
     */
    @SerializedName("isChecked")
    @Expose
    public Boolean isChecked = false;

    /**
     * Leaves every field null except isChecked, which keeps its false initial value.
     */
    public StationsArr() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    /**
     * Returns the boxed Long, which may be null; unboxing a null value to a long throws
     * NullPointerException.
     */
    public Long getStationTime() {
        return stationTime;
    }

    public void setStationTime(Long stationTime) {
        this.stationTime = stationTime;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCabServiceName() {
        return cabServiceName;
    }

    public void setCabServiceName(String cabServiceName) {
        this.cabServiceName = cabServiceName;
    }
}
