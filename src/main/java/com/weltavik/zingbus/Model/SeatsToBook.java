/*
 * One seat to book with its passenger's name, gender, and age held as a String.
 */
package com.weltavik.zingbus.Model;

public class SeatsToBook {
    public String seatChartId;
    public String name;
    public String age;
    public int seatAmount;
    public String gender;
}
