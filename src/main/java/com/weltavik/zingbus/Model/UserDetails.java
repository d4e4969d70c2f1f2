/*
 * Holds one passenger's status, chart code, age, gender, int seat amount, name and id.
 */
package com.weltavik.zingbus.Model;

public class UserDetails {
    public String status;
    public String tripChartCode;
    public String age;
    public String gender;
    public int seatAmount;
    public String name;
    public String _id;
}
