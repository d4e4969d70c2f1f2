/*
 * Describes a carpool vehicle: colour, model, brand, year, status, car type and fuel type.
 */
package com.weltavik.zingbus.Model;

public class CarpoolVehicleDetails {
    public int attempt;
    public String color;
    public String RC;
    public String model;
    public String brand;
    public int yearManufacture;
    public String status;
    public String carType;
    public String fuelType;

    /**
     * Returns the public RC field through a getter name.
     */
    public String getRc() {
        return RC;
    }
}
