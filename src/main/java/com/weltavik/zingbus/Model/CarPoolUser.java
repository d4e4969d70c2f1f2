/*
 * Holds a pool user's gender, long mobile number, ids and status.
 */
package com.weltavik.zingbus.Model;

public class CarPoolUser {
    public String gender;
    public long mobileNo;
    public String _id;
    public String status;
    public String userId;
}
