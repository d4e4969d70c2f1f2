/*
 * Holds one station's id, type, name, address and city id, plus two image strings, all null until
 * set.
 */
package com.weltavik.zingbus.Model.tripDetailsBottomSheet;

public class TripDetailsStation {

    public String _id;
    public String type;
    public String name;
    public String address;
    public String cityId;
    public String stationImagemain;
    public String stationImageopposite;
}
