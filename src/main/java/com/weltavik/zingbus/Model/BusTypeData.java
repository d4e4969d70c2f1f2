/*
 * Plain holder for a bus type; isAc is a String, not a boolean.
 */
package com.weltavik.zingbus.Model;

public class BusTypeData {

    public int createdOn;
    public int lastModifiedOn;
    public String name;
    public String isAc;
    public String seatArrangementTypeId;
    public String _id;
}
