/*
 * Holds home pickup data: marshal number, availability, int radius, long pickup time, rcNo, status
 * and station name.
 */
package com.weltavik.zingbus.Model;

public class HomePickupDetails {

  public   String marshalNo;

  public boolean isAvailable;

  public int  radius;

  public long pickupTime;

  public String rcNo;

  public String status;

  public String stationName;
}
