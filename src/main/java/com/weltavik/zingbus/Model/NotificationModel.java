/*
 * Carries the from and to city names and ids plus a date string.
 */
package com.weltavik.zingbus.Model;

public class NotificationModel {

    public String fromCity, toCity;
    public String fromCityId;
    public String toCityId;
    public String date;
}
