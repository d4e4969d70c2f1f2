/*
 * Holds one offering entry with an id, header, title, image URLs and type, plus a static
 * comparator, shared by all callers, that orders entries by id.
 */
package com.weltavik.zingbus.Model;

import java.util.Comparator;

public class ZingbusOfferings {

    public int id;
    public String header, offeringTitle;
    public String backgroundImgUrl, foregroundImgUrl, offeringBrandImgUrl;
    public String offeringsType;

    /**
     * Subtracts the second id from the first, so ids 3 and 7 give -4 and 3 sorts first.
     */
    private static Comparator<ZingbusOfferings> priorityLowToHigh = new Comparator<ZingbusOfferings>() {
        @Override
        public int compare(ZingbusOfferings offerings, ZingbusOfferings t1) {
            return offerings.id - t1.id;
        }
    };

    public static Comparator<ZingbusOfferings> getPriorityLowToHigh() {
        return priorityLowToHigh;
    }

    /**
     * Replaces the shared comparator for every later call to getPriorityLowToHigh, because the
     * field is static.
     */
    public static void setPriorityLowToHigh(Comparator<ZingbusOfferings> priorityLowToHigh) {
        ZingbusOfferings.priorityLowToHigh = priorityLowToHigh;
    }
}
