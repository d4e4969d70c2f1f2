package com.weltavik.zingbus.Utils;

public class UsedMethods {

    /**
     * Wall-clock milliseconds since the epoch; the value jumps if the device clock is changed.
     */
    public static long getCurrentMillies() {

        long currenttime = System.currentTimeMillis();

        return currenttime;
    }
}
