/*
 * Holds a boxed longitude and latitude, and either one may be null.
 */
package com.weltavik.zingbus.Model;

public class CarpoolStationCoordinates {
    public Double lng;
    public Double lat;
}
