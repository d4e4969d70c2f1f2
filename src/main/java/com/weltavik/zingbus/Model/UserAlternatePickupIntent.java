/*
 * Holds alternate-pickup availability, an intent city and flag, and a list of StationsArr
 * stations, each field mapped to its JSON key by Gson annotations.
 */
package com.weltavik.zingbus.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserAlternatePickupIntent {
    @SerializedName("isAlternatePickupsAvailable")
    @Expose
    public Boolean isAlternatePickupsAvailable;
    @SerializedName("cityIfIntentSet")
    @Expose
    public String cityIfIntentSet;
    @SerializedName("isIntentSet")
    @Expose
    public Boolean isIntentSet;
    /**
     * Stays null when absent, as the boxed flags do, which is not the same as empty or false.
     */
    @SerializedName("stationsArr")
    @Expose
    public List<StationsArr> stationsArr = null;

}
