/*
 * One stop on a route timeline, with coordinates, station data, layover and its offset from the
 * start.
 */
package com.weltavik.zingbus.Model;

import java.util.Comparator;

public class Timeline {

    public boolean isPrimary;
    public String type;
    public long millisFromStart;
    public Double lat;
    public Double lng;
    public String address;
    public String name;
    public String cityId;
    public String stationId;
    public String stationImagemain;
    public String stationImageopposite;
    public String timeline_address;
    public boolean isChangePoint;
    public long layoverTime;

    /**
     * Orders stops by millisFromStart, ascending. For example, 3000 against 5000 gives -2000, so
     * the 3000 stop sorts first.
     */
    public static Comparator<Timeline> stationSort = new Comparator<Timeline>() {
        @Override
        public int compare(Timeline o1, Timeline o2) {
            return (int) (o1.millisFromStart - o2.millisFromStart);
        }
    };
}
