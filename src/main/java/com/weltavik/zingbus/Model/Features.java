/*
 * Holds one feature entry with an int id, a title, a description and an image string.
 */
package com.weltavik.zingbus.Model;

public class Features {
    public int id;
    public String title;
    public String description;
    public String img;

}
