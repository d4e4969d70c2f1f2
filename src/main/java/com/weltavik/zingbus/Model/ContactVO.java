/*
 * Bean for one contact: an image, a name and three number fields. Each getter and setter reads or
 * writes its field directly with no checks, so any value, including null, is stored as given.
 */
package com.weltavik.zingbus.Model;

public class ContactVO {

    /**
     * Every field stays null until its setter is called.
     */
    private String ContactImage;
    private String ContactName;
    private String ContactNumber;
    private String ContactNumber1;
    private String ContactNumber2;

    public String getContactImage() {
        return ContactImage;
    }

    public void setContactImage(String contactImage) {
        this.ContactImage = contactImage;
    }

    public String getContactName() {
        return ContactName;
    }

    public void setContactName(String contactName) {
        this.ContactName = contactName;
    }

    public String getContactNumber() {
        return ContactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.ContactNumber = contactNumber;
    }

    public String getContactNumber1() {
        return ContactNumber1;
    }

    public void setContactNumber1(String contactNumber1) {
        this.ContactNumber1 = contactNumber1;
    }

    public String getContactNumber2() {
        return ContactNumber2;
    }

    public void setContactNumber2(String contactNumber2) {
        this.ContactNumber2 = contactNumber2;
    }
}
