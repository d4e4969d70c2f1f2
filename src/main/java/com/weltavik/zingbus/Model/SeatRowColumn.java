/*
 * Holds three int counts: seater, sleeper and horizontal sleeper.
 */
package com.weltavik.zingbus.Model;

public class SeatRowColumn {
    public int seater;
    public int sleeper;
    public int horizontalSleeper;
}
