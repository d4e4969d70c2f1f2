/*
 * Holds a co-passenger's name, gender and rating as a double.
 */
package com.weltavik.zingbus.Model;

public class CarPoolCoPassengers {
    public String name;
    public String gender;
    public double ratings;
}
