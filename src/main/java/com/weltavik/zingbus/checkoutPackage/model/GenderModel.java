package com.weltavik.zingbus.checkoutPackage.model;

/**
 * One gender entry ("M", "F" or "FM") of the saved gender list, stored as JSON by
 * SeatAndPassengerDetailStorageManager.
 */
public class GenderModel {
    private String gender;

    public GenderModel(String gender) {
        this.gender = gender;
    }

    public String getGender() {
        return gender;
    }
}
