/*
 * Plain holder for a boarding stop; the boxed lat and lng may be null.
 */
package com.weltavik.zingbus.Model;

public class BoardingPointData {

    public String name;
    public int time;
    public String address;
    public String city;
    public Float lat;
    public Float lng;
}
