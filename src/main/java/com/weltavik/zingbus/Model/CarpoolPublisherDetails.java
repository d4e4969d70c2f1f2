/*
 * Describes a carpool publisher: rating, mobile number, id, profile image, gender and name.
 */
package com.weltavik.zingbus.Model;

public class CarpoolPublisherDetails {
    public double ratings;
    public long mobileNo;
    public String _id;
    public ProfileImg profileImg;
    public String gender;
    public String name;
}
