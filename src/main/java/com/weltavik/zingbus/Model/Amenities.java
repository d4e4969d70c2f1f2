package com.weltavik.zingbus.Model;

/**
 * One amenity of a bus: its name and icon address.
 */
public class Amenities {

    public String name;
    public String imageUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
