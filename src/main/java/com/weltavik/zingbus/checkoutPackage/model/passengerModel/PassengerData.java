package com.weltavik.zingbus.checkoutPackage.model.passengerModel;

/**
 * Name, gender and age of the passenger in one checkout row, stored as JSON by
 * SeatAndPassengerDetailStorageManager.
 */
public class PassengerData {
    private String name;
    private String gender;
    private String age;

    public PassengerData(String name, String gender, String age) {
        this.name = name;
        this.gender = gender;
        this.age = age;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }
}
