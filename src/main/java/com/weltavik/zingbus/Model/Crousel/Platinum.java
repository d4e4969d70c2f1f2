/*
 * A public-field carousel record plus one shared comparator that carousel lists can be sorted by
 * priority with.
 */
package com.weltavik.zingbus.Model.Crousel;

import java.util.Comparator;

/**
 * One home carousel item (IMAGE or VIDEO); SEARCH links carry the two cities.
 */
public class Platinum {

    public String _id;
    public String assetType;
    public String link;
    public String popupLink;
    public String couponCode;
    public String type;
    public String description;
    public long fromDate;
    public long toDate;
    public String linkType;
    public int priority;
    public String status;
    public String from_id;
    public String from_name;
    public String to_id;
    public String to_name;
    public String hyperlink;
    public String video_id;

    /**
     * Lowest priority first.
     */
    public static Comparator<Platinum> prioritySort = new Comparator<Platinum>() {
        @Override
        public int compare(Platinum p1, Platinum p2) {
            // Integer.compare orders ascending without overflow, so priority 1 precedes 5. Equal
            // priorities compare as 0 and keep their order under a stable sort.
            return Integer.compare(p1.priority, p2.priority);
        }
    };
}
