/*
 * Holds two public String fields, gender and img, with no behavior.
 */
package com.weltavik.zingbus.profile.model;

public class ProfileImagesModel {

    public String gender;
    public String img;
}
