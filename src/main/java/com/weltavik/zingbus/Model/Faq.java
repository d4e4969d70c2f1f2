package com.weltavik.zingbus.Model;

/**
 * One question of an expandable FAQ list; isOpen holds its expanded state.
 */
public class Faq {

    public int id;
    public String title;
    public String description;
    public boolean isOpen;

    public Faq() {
    }

    public Faq(int id, String title, String description, boolean isOpen) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.isOpen = isOpen;
    }
}
