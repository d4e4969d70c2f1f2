/*
 * Plain holder for a drop stop; the boxed lat and lng may be null.
 */
package com.weltavik.zingbus.Model;

public class DropPointData {

    public String name;
    public int time;
    public String address;
    public String city;
    public Float lat;
    public Float lng;
}
