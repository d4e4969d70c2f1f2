/*
 * A plain mutable passenger record with one getter and setter per field and no checks; an unset id
 * or age reads as 0 and an unset name or gender as null.
 */
package com.weltavik.zingbus.Model;

/**
 * One saved passenger of the user's passenger history; gender is "M" / "F".
 */
public class AllPassenger {

    private int id;
    private String name;
    private String gender;
    private int age;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }
}
