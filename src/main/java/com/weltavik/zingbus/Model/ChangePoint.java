/*
 * Holds a change point's name, address, city, and time as a long.
 */
package com.weltavik.zingbus.Model;

public class ChangePoint {

    public String name;
    public long time;
    public String address;
    public String city;
}
